// Stands in for the list adapter library's multi-item adapter: one layout per item type.
package OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o;

import java.util.List;

public abstract class OooO0O0_2<T, K extends OooO0o_2> extends OooO0OO_2<T, K> {
    public OooO0O0_2(List<T> data) { super(data); }

    /** addItemType */
    protected void o00Ooo(int type, int layoutResId) { layouts.put(type, layoutResId); }

    @Override
    protected int OooOo0o(int position) {
        T item = OooOoO.get(position);
        return item instanceof OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO.OooO0OO_2
                ? ((OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO.OooO0OO_2) item).getItemType() : super.OooOo0o(position);
    }
}
