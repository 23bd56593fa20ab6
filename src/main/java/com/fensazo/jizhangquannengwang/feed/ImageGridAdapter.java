/*
 * Backs an image picker grid. The first cells show the chosen paths, each with a delete icon, and
 * while fewer than maxCount are chosen one extra cell at the end offers to add more. Adding,
 * removing and replacing all edit the single images list, which getImages returns. The listener
 * receives add requests with the number of free slots, and taps on existing images with their
 * position. Each deletion also posts an ImageEvent on the default EventBus.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fensazo.jizhangquannengwang.GlideApp;
import com.fensazo.jizhangquannengwang.GlideRequest;
import com.fensazo.jizhangquannengwang.bean.ImageEvent;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private Context context;
    private int maxCount;
    private List<String> images;
    private  ImageActionListener listener;
    /**
     * The given list is kept and edited in place; a null list is replaced by a new empty one.
     */
    public ImageGridAdapter(Context context, int maxCount,List<String> images,ImageActionListener listener) {
        this.maxCount = maxCount;
        this.images = images;
        this.context = context;
        this.listener = listener;
        if(images == null){
            this.images = new ArrayList<>();
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, null);
        return new ImageViewHolder(view);
    }
    /**
     * A null list is ignored; once the count reaches maxCount, getItemCount stops showing the add
     * cell.
     */
    public void addImages(List<String> imgs){
        if(imgs != null){
            images.addAll(imgs);
            notifyDataSetChanged();
        }
    }
    public List<String> getImages(){
        return this.images;
    }
    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        // Positions past the last image belong to the add cell; with 2 images and maxCount 3,
        // position 2 is the add cell and a tap passes remaining 3 - 2 = 1.
        if(position >= images.size()){
            holder.deleteView.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.su_tianjia_new).into(holder.imageView);
            holder.imageView.setOnClickListener(view -> listener.onAddClick(maxCount - images.size()));
        } else{
            GlideRequest<Drawable> request = GlideApp.with(context).load(images.get(position));
            // The image is centre-cropped and cached on disk in all forms before being loaded into
            // the cell.
            request.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(holder.imageView);
            holder.imageView.setOnClickListener(view -> listener.onImageClick(position));
            holder.deleteView.setVisibility(View.VISIBLE);
            // Removes this path, redraws the whole grid so later cells shift down and the add cell
            // can return, then notifies EventBus subscribers.
            holder.deleteView.setOnClickListener(v -> {
                images.remove(position);
                notifyDataSetChanged();
                org.greenrobot.eventbus.EventBus.getDefault().post(new ImageEvent());
            });
        }
    }
    //替换图片路径
    public void replaceImage(String newPath,int position){
        //一，判断路径的有效性
        if(Utils.isNotEmpty(newPath) && position < images.size()){
            // Removing and then inserting at the same index keeps every other path in place; an
            // empty path or an index past the end does nothing.
            images.remove(position);
            images.add(position,newPath);
            notifyItemChanged(position);//更新界面
        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, two images give three cells, the last being the add cell, and three
        // images give three cells with no add cell.
        if (images.size() < maxCount) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            deleteView = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface ImageActionListener{
        //添加事件触发
        void onAddClick(int remain);
        //点击图片事件触发
        void onImageClick(int posi);
    }

}
