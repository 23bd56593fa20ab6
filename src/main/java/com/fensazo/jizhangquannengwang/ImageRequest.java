package com.fensazo.jizhangquannengwang;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** One image load over a Glide request; the app's default options crop to the view and cache on disk. */
public class ImageRequest<T> {
    private RequestBuilder<T> request;

    ImageRequest(RequestBuilder<T> request) { this.request = request; }

    public ImageRequest<T> applyDefaultOptions() {
        request = request.apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL));
        return this;
    }

    public void into(ImageView view) { request.into(view); }
}
