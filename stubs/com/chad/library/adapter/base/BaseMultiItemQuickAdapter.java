// Stands in for the list adapter library's multi-item adapter: one layout per item type.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseMultiItemQuickAdapter(List<T> data) { super(data); }

    protected void addItemType(int type, int layoutResId) { layouts.put(type, layoutResId); }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : super.getDefItemViewType(position);
    }
}
