// Stands in for the NewbieGuide library's entry point (obfuscated names).
package OooO0OO.OooO0O0.OooO00o.OooO00o;

import android.app.Activity;

public class OooO00o_2 {
    /** with */
    public static com.app.hubert.guide.core.OooO00o_2 OooO00o(Activity activity) { return new com.app.hubert.guide.core.OooO00o_2(activity); }
}
