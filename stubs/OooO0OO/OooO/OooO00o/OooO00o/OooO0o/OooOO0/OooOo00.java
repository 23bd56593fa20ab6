// Stand-in for DBFlow's NameAlias: a column name, rendered backtick-quoted.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooO0OO_2;

public class OooOo00 {
    private final String name;

    private OooOo00(String name) {
        this.name = name;
    }

    /** of(name) */
    public static OooOo00 OooOO0(String name) {
        return new OooOo00(name);
    }

    @Override
    public String toString() {
        return OooO0OO_2.OooOOoo(name);
    }
}
