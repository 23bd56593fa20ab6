// Stands in for a look-alike name of the list adapter library's adapter; the implementation is OooO0OO_2.
package lib.recycler.base.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0OO_2;

import java.util.List;

public abstract class BaseListAdapter<T, K extends BaseListViewHolder> extends OooO0OO_2<T, K> {
    public BaseListAdapter(int layoutResId, List<T> data) { super(layoutResId, data); }

    protected abstract void convert(K helper, T item);

    @Override
    protected void OooOOOo(K helper, T item) { convert(helper, item); }

    protected int getItemType(int position) { return super.OooOo0o(position); }

    @Override
    protected int OooOo0o(int position) { return getItemType(position); }

    public T getItemAt(int position) { return OooOoO.get(position); }

    protected K createItemHolder(ViewGroup parent, int viewType) { return super.onCreateDefViewHolder(parent, viewType); }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) { return createItemHolder(parent, viewType); }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) { return (K) new BaseListViewHolder(view); }
}
