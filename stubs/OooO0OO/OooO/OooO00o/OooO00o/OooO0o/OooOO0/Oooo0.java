// Stand-in for DBFlow's OrderBy: fromNameAlias orders descending, as DBFlow's default.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0;

public class Oooo0 {
    private final OooOo00 column;

    private Oooo0(OooOo00 column) {
        this.column = column;
    }

    /** fromNameAlias(alias) */
    public static Oooo0 OooO0O0(OooOo00 column) {
        return new Oooo0(column);
    }

    @Override
    public String toString() {
        return column + " DESC";
    }
}
