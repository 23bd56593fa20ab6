// Stands in for the list adapter library's view holder (obfuscated names): cached child views and setters.
package OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public class OooO0o_2 extends BaseViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    OooO0OO_2<?, ?> adapter;

    public OooO0o_2(View view) { super(view); }

    /** getView */
    @SuppressWarnings("unchecked")
    public <V extends View> V OooO0o0(int id) {
        View v = views.get(id);
        if (v == null) { v = itemView.findViewById(id); views.put(id, v); }
        return (V) v;
    }

    /** setText */
    public OooO0o_2 OooOO0O(int id, CharSequence text) { ((TextView) OooO0o0(id)).setText(text); return this; }

    /** addOnClickListener: clicks on these children go to the adapter's child-click listener */
    public OooO0o_2 OooO0OO(int... ids) {
        for (int id : ids) OooO0o0(id).setOnClickListener(v -> { if (adapter != null) adapter.childClicked(v, getAdapterPosition()); });
        return this;
    }

    /** setImageResource */
    public OooO0o_2 OooOO0(int id, int resId) { ((ImageView) OooO0o0(id)).setImageResource(resId); return this; }

    /** setImageDrawable */
    public OooO0o_2 OooO(int id, Drawable drawable) { ((ImageView) OooO0o0(id)).setImageDrawable(drawable); return this; }

    /** setTextColor */
    public OooO0o_2 OooOO0o(int id, int color) { ((TextView) OooO0o0(id)).setTextColor(color); return this; }

    /** setVisible: VISIBLE or INVISIBLE */
    public OooO0o_2 OooOOO0(int id, boolean visible) { OooO0o0(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE); return this; }

    /** setGone: VISIBLE or GONE */
    public OooO0o_2 OooO0oo(int id, boolean visible) { OooO0o0(id).setVisibility(visible ? View.VISIBLE : View.GONE); return this; }

    // The same members under their readable names (the look-alike holders).
    public OooO0o_2 setText(int id, CharSequence text) { return OooOO0O(id, text); }

    public <V extends View> V getView(int id) { return OooO0o0(id); }

    public OooO0o_2 setVisible(int id, boolean visible) { return OooOOO0(id, visible); }

    public OooO0o_2 addOnClickListener(int... ids) { return OooO0OO(ids); }

    public OooO0o_2 setBackgroundRes(int id, int resId) { OooO0o0(id).setBackgroundResource(resId); return this; }
}
