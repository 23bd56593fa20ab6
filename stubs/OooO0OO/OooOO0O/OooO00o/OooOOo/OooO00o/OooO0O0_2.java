// Stands in for the Matisse image picker's CaptureStrategy (obfuscated names): where camera shots would be stored.
package OooO0OO.OooOO0O.OooO00o.OooOOo.OooO00o;

public class OooO0O0_2 {
    public OooO0O0_2(boolean isPublic, String authority) {}
}
