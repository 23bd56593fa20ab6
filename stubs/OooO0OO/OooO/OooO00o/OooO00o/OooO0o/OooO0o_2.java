// Stand-in for DBFlow's SQLiteType: column types for migrations.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o;

public enum OooO0o_2 {
    INTEGER, TEXT
}
