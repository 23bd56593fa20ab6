// Stands in for the list adapter library's quick adapter: the one implementation over RecyclerView.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int EMPTY_VIEW = 0x555;
    /** Set when the first row is created. */
    protected Context mContext;
    /** The caller's list, kept by reference. */
    protected List<T> mData;
    final SparseIntArray layouts = new SparseIntArray();
    private final int layoutResId;
    private OnItemClickListener itemClick;
    private OnItemChildClickListener childClick;
    private FrameLayout emptyLayout;
    private int animation;
    private boolean firstOnly = true;
    private int lastAnimated = -1;

    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }

    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(List<T> data) { this(0, data); }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int position) { return 0; }

    /** 1 alpha, 2 scale in, 3 slide in from the bottom */
    public void openLoadAnimation(int animationType) { animation = animationType; }

    /** Animate each position only the first time it shows. */
    public void isFirstOnly(boolean firstOnly) { this.firstOnly = firstOnly; }

    public void bindToRecyclerView(RecyclerView recyclerView) { recyclerView.setAdapter(this); }

    /** Shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    public List<T> getData() { return mData; }

    /**
     * An out-of-range position throws IndexOutOfBoundsException in this stub, unlike the library,
     * which returns null.
     */
    public T getItem(int position) { return mData.get(position); }

    public void setOnItemClickListener(OnItemClickListener listener) { itemClick = listener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { childClick = listener; }

    public void remove(int position) {
        mData.remove(position);
        if (showsEmpty()) { notifyDataSetChanged(); return; }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /** Inserts the item's sub-items (and those of expanded sub-items) after it; returns how many. */
    public int expand(int position) {
        T item = position >= 0 && position < mData.size() ? mData.get(position) : null;
        if (!(item instanceof IExpandable) || ((IExpandable<?>) item).isExpanded()) return 0;
        ((IExpandable<?>) item).setExpanded(true);
        int n = insertSubItems(position + 1, (IExpandable<?>) item);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, n);
        return n;
    }

    /** Removes the rows expand put after the item; returns how many. */
    public int collapse(int position) {
        T item = position >= 0 && position < mData.size() ? mData.get(position) : null;
        if (!(item instanceof IExpandable) || !((IExpandable<?>) item).isExpanded()) return 0;
        int n = shownSubItems((IExpandable<?>) item);
        mData.subList(position + 1, position + 1 + n).clear();
        ((IExpandable<?>) item).setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, n);
        return n;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int at, IExpandable<?> parent) {
        int n = 0;
        if (parent.getSubItems() == null) return 0;
        for (Object sub : parent.getSubItems()) {
            mData.add(at + n++, (T) sub);
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) n += insertSubItems(at + n, (IExpandable<?>) sub);
        }
        return n;
    }

    private int shownSubItems(IExpandable<?> parent) {
        int n = 0;
        if (parent.getSubItems() == null) return 0;
        for (Object sub : parent.getSubItems()) {
            n++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) n += shownSubItems((IExpandable<?>) sub);
        }
        return n;
    }

    void childClicked(View view, int position) {
        if (childClick != null && position != RecyclerView.NO_POSITION) childClick.onItemChildClick(this, view, position);
    }

    private boolean showsEmpty() { return emptyLayout != null && mData.isEmpty(); }

    @Override
    public int getItemCount() { return showsEmpty() ? 1 : mData.size(); }

    @Override
    public int getItemViewType(int position) { return showsEmpty() ? EMPTY_VIEW : getDefItemViewType(position); }

    /** Creates the holder for a row type; adapters with their own holders override it. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(layouts.get(viewType, layoutResId), parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) { return (K) new BaseViewHolder(view); }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            return (K) new BaseViewHolder(emptyLayout);
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) return;
        if (itemClick != null) holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) itemClick.onItemClick(this, v, p);
        });
        convert(holder, mData.get(position));
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int p = holder.getLayoutPosition();
        if (animation == 0 || holder.getItemViewType() == EMPTY_VIEW || (firstOnly && p <= lastAnimated)) return;
        lastAnimated = Math.max(lastAnimated, p);
        View v = holder.itemView;
        // Any type other than 1 and 2 slides in from the bottom in this stub; in the library, 4
        // and 5 slide in from the left and right instead.
        if (animation == 1) { v.setAlpha(0f); v.animate().alpha(1f).setDuration(300).start(); }
        else if (animation == 2) { v.setScaleX(.5f); v.setScaleY(.5f); v.animate().scaleX(1f).scaleY(1f).setDuration(300).start(); }
        else { v.setTranslationY(v.getMeasuredHeight()); v.animate().translationY(0f).setDuration(400).start(); }
    }
}
