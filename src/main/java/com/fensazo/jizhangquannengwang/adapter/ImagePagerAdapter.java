/*
 * Pages through a list of ImageBean, creating a zoomable PhotoView for each page on demand. Glide
 * loads each image with full disk caching, and the view is removed again on destroy. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.fensazo.jizhangquannengwang.GlideApp;
import com.fensazo.jizhangquannengwang.GlideRequest;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<ImageBean> images;
    private OnPhotoClickListener photoClickListener;


    public ImagePagerAdapter(Context context, List<ImageBean> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Same value as getCount; a null list counts as 0.
     */
    public int getImageCount() {
        return images != null ? images.size() : 0;
    }


    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        photoClickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view that instantiateItem returns.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(context);
        // The listener is read when a page is created, so pages made before
        // setOnPhotoClickListener get no click handler.
        if (photoClickListener != null) {
            imageView.setOnClickListener(v -> photoClickListener.onPhotoClick());
        }
        GlideRequest<Drawable> request = GlideApp.with(context)
                .load(images.get(position).getPath());

        // DiskCacheStrategy.ALL stores both the original data and the decoded resource on disk.
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(imageView);
        container.addView(imageView);
        return imageView;
    }
}
