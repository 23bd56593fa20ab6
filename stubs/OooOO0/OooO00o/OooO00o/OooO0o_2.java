// Stands in for the Luban image compressor's OnCompressListener (obfuscated names).
package OooOO0.OooO00o.OooO00o;

import java.io.File;

public interface OooO0o_2 {
    /** onStart */
    void OooO00o();

    /** onSuccess */
    void OooO0O0(File file);

    /** onError */
    void OooO0OO(Throwable e);
}
