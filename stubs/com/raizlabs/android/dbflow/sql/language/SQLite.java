// Stand-in for DBFlow's SQLite entry point and its Select.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Here every statement ends up as one Where. DBFlow instead returns separate Select, From and
 * Update objects.
 */
public final class SQLite {
    private final int kind;

    private SQLite(int kind) {
        this.kind = kind;
    }

    /** SELECT * */
    public static SQLite select() {
        return new SQLite(Where.SELECT);
    }

    /** SELECT COUNT(*) */
    public static SQLite selectCountOf() {
        return new SQLite(Where.COUNT);
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, kind);
    }

    public static <T> Where<T> delete(Class<T> table) {
        return new Where<>(table, Where.DELETE);
    }

    public static <T> Where<T> update(Class<T> table) {
        return new Where<>(table, Where.UPDATE);
    }
}
