package com.fensazo.jizhangquannengwang;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's image loader: with(context).load(path) gives an ImageRequest over Glide. */
public final class AppImageLoader {
    private final RequestManager glide;

    private AppImageLoader(RequestManager glide) { this.glide = glide; }

    public static AppImageLoader with(Context context) { return new AppImageLoader(Glide.with(context)); }

    public ImageRequest<Drawable> load(String path) { return new ImageRequest<>(glide.load(path)); }
}
