// Stands in for the NewbieGuide library's LogUtil (obfuscated names): a debug log line.
package OooO0OO.OooO0O0.OooO00o.OooO00o.OooO0o0;

import android.util.Log;

public class OooO_2 {
    /** d */
    public static void OooO0OO(String msg) { Log.d("NewbieGuide", String.valueOf(msg)); }
}
