// Stands in for the NewbieGuide library's GuidePage (obfuscated names): highlighted views plus a guide layout.
package OooO0OO.OooO0O0.OooO00o.OooO00o.OooO0Oo;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OooOO0_2 {
    public final List<View> highLights = new ArrayList<>();
    public int layoutResId;
    public boolean everywhereCancelable = true;

    /** newInstance */
    public static OooOO0_2 OooOO0o() { return new OooOO0_2(); }

    /** addHighLight */
    public OooOO0_2 OooO00o(View view) { highLights.add(view); return this; }

    /** setLayoutRes */
    public OooOO0_2 OooOOO(int layoutResId) { this.layoutResId = layoutResId; return this; }

    /** setEverywhereCancelable */
    public OooOO0_2 OooOOO0(boolean cancelable) { everywhereCancelable = cancelable; return this; }
}
