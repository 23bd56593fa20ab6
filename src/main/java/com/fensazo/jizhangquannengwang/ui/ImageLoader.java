/*
 * Static wrappers that load a bitmap or a URL into an ImageView through Glide. Every call uses the
 * option set from options, so one drawable id covers the loading, failed and null cases.
 */
package com.fensazo.jizhangquannengwang.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Glide-backed image loading; the resource id is shown while loading and when there is no image. */
public class ImageLoader {

    public static void loadBitmap(Context context, Bitmap bitmap, int placeholder, ImageView view) {
        Glide.with(context).load(bitmap).apply(options(placeholder)).into(view);
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(url).apply(options(placeholder)).into(view);
    }

    public static void loadUrl(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, placeholder, view);
    }

    /**
     * Glide shows placeholder while a load runs, error when it fails and fallback when the model
     * passed to load is null; giving all three the same id means each case shows the same image.
     */
    private static RequestOptions options(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder);
    }
}
