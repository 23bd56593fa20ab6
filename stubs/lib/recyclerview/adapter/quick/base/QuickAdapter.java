// Stands in for a look-alike name of the list adapter library's adapter; the implementation is OooO0OO_2.
package lib.recyclerview.adapter.quick.base;

import android.view.View;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0OO_2;

import java.util.List;

public abstract class QuickAdapter<T, K extends QuickViewHolder> extends OooO0OO_2<T, K> {
    public QuickAdapter(int layoutResId, List<T> data) { super(layoutResId, data); }

    protected abstract void convert(K helper, T item);

    @Override
    protected void OooOOOo(K helper, T item) { convert(helper, item); }

    @SuppressWarnings("unchecked")
    @Override
    protected K createBaseViewHolder(View view) { return (K) new QuickViewHolder(view); }
}
