/*
 * Holds picked image paths for a grid and adds one extra add-button cell while fewer than maxCount
 * images are held. Image cells show the picture with a delete mark, and the add cell reports
 * through ImageChooseListener how many more images fit. Callers append through addImages, swap one
 * through replaceImage and read the list back through getImages.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.jizhangquannengwang.ui.ImageLoader;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter2 extends RecyclerView.Adapter<ImageChooseAdapter2.ImageViewHolder> {
    private Context context;
    private List<String> images;
    private int maxCount;
    private ImageChooseListener listener;

    public interface ImageChooseListener {
        void onAddClick(int remainingCount);

        void onImageClick(int position);
    }

    /**
     * The given list is kept by reference and changed in place by delete and replace; null is
     * replaced by a new empty list.
     */
    public ImageChooseAdapter2(Context context, int maxCount, List<String> images, ImageChooseListener listener) {
        this.maxCount = maxCount;
        this.images = images;
        this.context = context;
        this.listener = listener;
        if (images == null) {
            this.images = new ArrayList<>();
        }

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout params of the root view in the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.su_item_image_choose_layout, null);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int i) {
        if (i >= images.size()) {
            holder.deleteView.setVisibility(View.GONE);
            // 添加图片按钮
            holder.imageView.setImageResource(R.mipmap.su_tianjia);
            // The remaining count is computed at click time; for example, maxCount 9 with 3 images
            // reports 6.
            holder.imageView.setOnClickListener(v -> listener.onAddClick(maxCount - images.size()));
        } else {

            ImageLoader.loadImage(context, images.get(i), R.mipmap.zx_head_portrait, holder.imageView);
            holder.imageView.setOnClickListener(v -> listener.onImageClick(i));
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(v -> {
                // Removes by the index captured at bind, then rebinds every cell so the later
                // cells pick up their new indices.
                images.remove(i);
                notifyDataSetChanged();
            });

        }
    }

    public void addImages(List<String> paths) {
        if (paths != null) {
            // No cap at maxCount is applied here; once the size reaches maxCount, getItemCount
            // drops the add cell.
            images.addAll(paths);
            notifyDataSetChanged();
        }
    }

    public List<String> getImages() {
        return images;
    }


    public void replaceImage(String newPath, int position) {

        // Empty paths and positions at or past the end are ignored; only the changed cell is
        // rebound.
        if (Utils.isNotEmpty(newPath) && position < images.size()) {
            images.remove(position);
            images.add(position, newPath);
            notifyItemChanged(position);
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

    @Override
    public int getItemCount() {
        // With maxCount 9, three images give 4 cells including the add button, and nine images
        // give 9 cells with no add button.
        if (images.size() < maxCount) {
            return images.size() + 1;
        } else {
            return images.size();
        }
    }
}
