// Stands in for a look-alike name of the list adapter library's view holder; the members are OooO0o_2's.
package lib.adapter.base.recycler.quick;

import android.view.View;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0o_2;

public class BaseItemHolder extends OooO0o_2 {
    public BaseItemHolder(View view) { super(view); }
}
