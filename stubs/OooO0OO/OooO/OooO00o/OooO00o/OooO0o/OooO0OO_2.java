// Stand-in for DBFlow's QueryBuilder: quoteIfNeeded.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o;

public final class OooO0OO_2 {
    public static String OooOOoo(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
