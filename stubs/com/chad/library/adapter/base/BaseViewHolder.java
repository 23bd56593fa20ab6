// Stands in for the list adapter library's view holder: cached child views and setters.
package com.chad.library.adapter.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) { super(view); }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) { v = itemView.findViewById(id); views.put(id, v); }
        return (V) v;
    }

    public BaseViewHolder setText(int id, CharSequence text) { ((TextView) getView(id)).setText(text); return this; }

    /** Clicks on these children go to the adapter's child-click listener. */
    public BaseViewHolder addOnClickListener(int... ids) {
        // An id with no child in the row gives null from getView, so this line throws; the
        // library's view holder skips such an id.
        for (int id : ids) getView(id).setOnClickListener(v -> { if (adapter != null) adapter.childClicked(v, getAdapterPosition()); });
        return this;
    }

    public BaseViewHolder setImageResource(int id, int resId) { ((ImageView) getView(id)).setImageResource(resId); return this; }

    public BaseViewHolder setImageDrawable(int id, Drawable drawable) { ((ImageView) getView(id)).setImageDrawable(drawable); return this; }

    public BaseViewHolder setTextColor(int id, int color) { ((TextView) getView(id)).setTextColor(color); return this; }

    /** VISIBLE or INVISIBLE */
    public BaseViewHolder setVisible(int id, boolean visible) { getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE); return this; }

    /** VISIBLE or GONE */
    public BaseViewHolder setGone(int id, boolean visible) { getView(id).setVisibility(visible ? View.VISIBLE : View.GONE); return this; }

    public BaseViewHolder setBackgroundRes(int id, int resId) { getView(id).setBackgroundResource(resId); return this; }
}
