// Stands in for the list adapter library's draggable adapter: rows reorder by dragging with ItemTouchHelper.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemTouchHelper touchHelper;
    private int toggleViewId;
    private boolean dragOnLongPress = true;
    private OnItemDragListener dragListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) { super(layoutResId, data); }

    /** Drag starts from the toggle view (the whole row for 0), on a long press or on touch. */
    public void enableDragItem(ItemTouchHelper helper, int toggleViewId, boolean dragOnLongPress) {
        touchHelper = helper;
        this.toggleViewId = toggleViewId;
        this.dragOnLongPress = dragOnLongPress;
    }

    public void setOnItemDragListener(OnItemDragListener listener) { dragListener = listener; }

    public boolean isItemDraggable() { return touchHelper != null; }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        View toggle = touchHelper == null || holder.getItemViewType() == EMPTY_VIEW ? null
                : toggleViewId == 0 ? holder.itemView : holder.itemView.findViewById(toggleViewId);
        if (toggle == null) return;
        if (dragOnLongPress) toggle.setOnLongClickListener(v -> { touchHelper.startDrag(holder); return true; });
        else toggle.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) touchHelper.startDrag(holder);
            return false;
        });
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (dragListener != null) dragListener.onItemDragStart(holder, holder.getAdapterPosition());
    }

    /** Moves the dragged item in the data list to the target's place. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The holders' adapter positions are used here directly as indexes into mData, and the
        // listener gets those same numbers; the library's adapter first subtracts its header
        // count, so the two differ once a header view is added.
        int from = source.getAdapterPosition(), to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) return;
        mData.add(to, mData.remove(from));
        notifyItemMoved(from, to);
        if (dragListener != null) dragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (dragListener != null) dragListener.onItemDragEnd(holder, holder.getAdapterPosition());
    }
}
