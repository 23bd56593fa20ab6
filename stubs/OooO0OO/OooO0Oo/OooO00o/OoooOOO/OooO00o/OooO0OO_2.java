// Stands in for the list adapter library's quick adapter (obfuscated names): the one implementation over RecyclerView.
package OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO.OooO0O0_2;

import java.util.ArrayList;
import java.util.List;

public abstract class OooO0OO_2<T, K extends OooO0o_2> extends BaseQuickAdapter<T, BaseViewHolder> {
    public static final int EMPTY_VIEW = 0x555;
    /** mContext, set when the first row is created */
    protected Context OooOo0o;
    /** mData: the caller's list, kept by reference */
    protected List<T> OooOoO;
    final SparseIntArray layouts = new SparseIntArray();
    private final int layoutResId;
    private OooOO0O itemClick;
    private OooOO0_2 childClick;
    private FrameLayout emptyLayout;
    private int animation;
    private boolean firstOnly = true;
    private int lastAnimated = -1;

    /** OnItemClickListener */
    public interface OooOO0O { void OooO00o(OooO0OO_2 adapter, View view, int position); }

    /** OnItemChildClickListener */
    public interface OooOO0_2 { void OooO00o(OooO0OO_2 adapter, View view, int position); }

    public OooO0OO_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        OooOoO = data == null ? new ArrayList<>() : data;
    }

    public OooO0OO_2(List<T> data) { this(0, data); }

    /** convert */
    protected abstract void OooOOOo(K helper, T item);

    /** getDefItemViewType */
    protected int OooOo0o(int position) { return 0; }

    /** openLoadAnimation: 1 alpha, 2 scale in, 3 slide in from the bottom */
    public void OoooOoo(int animationType) { animation = animationType; }

    /** isFirstOnly: animate each position only the first time it shows */
    public void Oooo(boolean firstOnly) { this.firstOnly = firstOnly; }

    /** bindToRecyclerView */
    public void OooOO0O(RecyclerView recyclerView) { recyclerView.setAdapter(this); }

    /** setEmptyView: shown as the only row while the data is empty */
    public void OooooOo(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** setNewData */
    public void Oooooo(List<T> data) {
        OooOoO = data == null ? new ArrayList<>() : data;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    /** getData */
    public List<T> OooOo0O() { return OooOoO; }

    /** setOnItemClickListener */
    public void o0OoOo0(OooOO0O listener) { itemClick = listener; }

    /** setOnItemChildClickListener */
    public void OoooooO(OooOO0_2 listener) { childClick = listener; }

    /** expand: inserts the item's sub-items (and those of expanded sub-items) after it; returns how many */
    public int OooOo00(int position) {
        T item = position >= 0 && position < OooOoO.size() ? OooOoO.get(position) : null;
        if (!(item instanceof OooO0O0_2) || ((OooO0O0_2<?>) item).isExpanded()) return 0;
        ((OooO0O0_2<?>) item).setExpanded(true);
        int n = insertSubItems(position + 1, (OooO0O0_2<?>) item);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, n);
        return n;
    }

    /** collapse: removes the rows expand put after the item; returns how many */
    public int OooOOO0(int position) {
        T item = position >= 0 && position < OooOoO.size() ? OooOoO.get(position) : null;
        if (!(item instanceof OooO0O0_2) || !((OooO0O0_2<?>) item).isExpanded()) return 0;
        int n = shownSubItems((OooO0O0_2<?>) item);
        OooOoO.subList(position + 1, position + 1 + n).clear();
        ((OooO0O0_2<?>) item).setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, n);
        return n;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int at, OooO0O0_2<?> parent) {
        int n = 0;
        if (parent.getSubItems() == null) return 0;
        for (Object sub : parent.getSubItems()) {
            OooOoO.add(at + n++, (T) sub);
            if (sub instanceof OooO0O0_2 && ((OooO0O0_2<?>) sub).isExpanded()) n += insertSubItems(at + n, (OooO0O0_2<?>) sub);
        }
        return n;
    }

    private int shownSubItems(OooO0O0_2<?> parent) {
        int n = 0;
        if (parent.getSubItems() == null) return 0;
        for (Object sub : parent.getSubItems()) {
            n++;
            if (sub instanceof OooO0O0_2 && ((OooO0O0_2<?>) sub).isExpanded()) n += shownSubItems((OooO0O0_2<?>) sub);
        }
        return n;
    }

    void childClicked(View view, int position) {
        if (childClick != null && position != RecyclerView.NO_POSITION) childClick.OooO00o(this, view, position);
    }

    private boolean showsEmpty() { return emptyLayout != null && OooOoO.isEmpty(); }

    @Override
    public int getItemCount() { return showsEmpty() ? 1 : OooOoO.size(); }

    @Override
    public int getItemViewType(int position) { return showsEmpty() ? EMPTY_VIEW : OooOo0o(position); }

    /** Create the holder for a row type; the look-alike adapters override them. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(layouts.get(viewType, layoutResId), parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) { return (K) new OooO0o_2(view); }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OooOo0o = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            return new BaseViewHolder(emptyLayout);
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) return;
        if (itemClick != null) holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) itemClick.OooO00o(this, v, p);
        });
        OooOOOo((K) holder, OooOoO.get(position));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        int p = holder.getLayoutPosition();
        if (animation == 0 || holder.getItemViewType() == EMPTY_VIEW || (firstOnly && p <= lastAnimated)) return;
        lastAnimated = Math.max(lastAnimated, p);
        View v = holder.itemView;
        if (animation == 1) { v.setAlpha(0f); v.animate().alpha(1f).setDuration(300).start(); }
        else if (animation == 2) { v.setScaleX(.5f); v.setScaleY(.5f); v.animate().scaleX(1f).scaleY(1f).setDuration(300).start(); }
        else { v.setTranslationY(v.getMeasuredHeight()); v.animate().translationY(0f).setDuration(400).start(); }
    }

    // The same members under their readable names (CategoryManagementActivity, Expenditure/IncomeFragment, ShareActivity).
    public void setNewData(List<T> data) { Oooooo(data); }

    @Override
    public List<T> getData() { return OooOo0O(); }

    public void remove(int position) {
        OooOoO.remove(position);
        if (showsEmpty()) { notifyDataSetChanged(); return; }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, OooOoO.size() - position);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) { o0OoOo0(listener == null ? null : listener::onItemClick); }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { OoooooO(listener == null ? null : listener::onItemChildClick); }

    public void openLoadAnimation(int animationType) { OoooOoo(animationType); }

    public void isFirstOnly(boolean firstOnly) { Oooo(firstOnly); }

    public void bindToRecyclerView(RecyclerView recyclerView) { OooOO0O(recyclerView); }

    public void setEmptyView(View emptyView) { OooooOo(emptyView); }
}
