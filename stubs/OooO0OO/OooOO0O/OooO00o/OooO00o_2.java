// Stands in for the Matisse image picker's entry point (obfuscated names); the picking is done by the system's picker.
package OooO0OO.OooOO0O.OooO00o;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OooO00o_2 {
    final Activity activity;

    private OooO00o_2(Activity activity) { this.activity = activity; }

    /** from */
    public static OooO00o_2 OooO0O0(Activity activity) { return new OooO00o_2(activity); }

    /** choose */
    public OooOOOO OooO00o(Set<OooO0O0_2> mimeTypes) { return new OooOOOO(this, mimeTypes); }

    /** obtainResult: the Uris the picker returned */
    public static List<Uri> OooO0Oo(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        return uris;
    }
}
