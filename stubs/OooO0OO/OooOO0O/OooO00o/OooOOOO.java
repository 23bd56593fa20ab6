// Stands in for the Matisse image picker's SelectionCreator (obfuscated names): opens the system's image picker.
package OooO0OO.OooOO0O.OooO00o;

import android.content.Intent;

import java.util.Set;

public class OooOOOO {
    /** The engine Matisse draws its own grid with; the system picker draws its own. */
    public interface Engine { }

    private final OooO00o_2 matisse;
    private final Set<OooO0O0_2> mimeTypes;
    private int maxSelectable = 1;

    OooOOOO(OooO00o_2 matisse, Set<OooO0O0_2> mimeTypes) { this.matisse = matisse; this.mimeTypes = mimeTypes; }

    /** maxSelectable */
    public OooOOOO OooO0oO(int max) { maxSelectable = max; return this; }

    /** forResult: opens the picker; the result comes to the activity's onActivityResult with this code */
    public void OooO0Oo(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (OooO0O0_2 t : mimeTypes) types[i++] = t.mimeType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.length == 1 ? types[0] : "image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }

    // Settings of Matisse's own picker screen, which the system picker does not have.
    /** countable */
    public OooOOOO OooO0OO(boolean countable) { return this; }

    /** gridExpectedSize */
    public OooOOOO OooO0o0(int size) { return this; }

    /** restrictOrientation */
    public OooOOOO OooO0oo(int orientation) { return this; }

    /** thumbnailScale */
    public OooOOOO OooOO0(float scale) { return this; }

    /** theme */
    public OooOOOO OooO(int themeId) { return this; }

    /** imageEngine */
    public OooOOOO OooO0o(Engine engine) { return this; }

    /** capture: the system picker offers no camera */
    public OooOOOO OooO00o(boolean enable) { return this; }

    /** captureStrategy */
    public OooOOOO OooO0O0(OooO0OO.OooOO0O.OooO00o.OooOOo.OooO00o.OooO0O0_2 strategy) { return this; }
}
