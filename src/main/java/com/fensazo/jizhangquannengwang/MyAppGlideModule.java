package com.fensazo.jizhangquannengwang;

import com.bumptech.glide.annotation.GlideModule;

/** The app's one Glide module; Glide's annotation processor generates GlideApp and GlideRequest from it. */
@GlideModule
public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
