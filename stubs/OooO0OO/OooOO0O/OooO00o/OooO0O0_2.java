// Stands in for the Matisse image picker's MimeType (obfuscated names).
package OooO0OO.OooOO0O.OooO00o;

import java.util.EnumSet;
import java.util.Set;

public enum OooO0O0_2 {
    JPEG("image/jpeg"), PNG("image/png");

    public final String mimeType;

    OooO0O0_2(String mimeType) { this.mimeType = mimeType; }

    /** of */
    public static Set<OooO0O0_2> OooO0O0(OooO0O0_2 type, OooO0O0_2... rest) { return EnumSet.of(type, rest); }
}
