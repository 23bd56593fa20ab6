// Stand-in for DBFlow's SQLite entry point (com.raizlabs.android.dbflow.sql.language.SQLite) and its Select.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0;

public final class o0OoOo0 {
    private final int kind;

    private o0OoOo0(int kind) {
        this.kind = kind;
    }

    /** select(): SELECT * */
    public static o0OoOo0 OooO00o() {
        return new o0OoOo0(oo000o.SELECT);
    }

    /** selectCountOf(): SELECT COUNT(*) */
    public static o0OoOo0 OooO0O0() {
        return new o0OoOo0(oo000o.COUNT);
    }

    /** from(table) */
    public <T> oo000o<T> OooO0O0(Class<T> table) {
        return new oo000o<>(table, kind);
    }

    public static <T> oo000o<T> delete(Class<T> table) {
        return new oo000o<>(table, oo000o.DELETE);
    }

    public static <T> oo000o<T> update(Class<T> table) {
        return new oo000o<>(table, oo000o.UPDATE);
    }
}
