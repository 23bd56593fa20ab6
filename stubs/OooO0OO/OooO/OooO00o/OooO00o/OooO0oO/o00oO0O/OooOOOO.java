// Stand-in for DBFlow's DatabaseStatement: a compiled SQLite statement.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O;

import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public class OooOOOO implements Closeable {
    private final SQLiteStatement statement;

    public OooOOOO(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void OooO0oo(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindDouble */
    public void OooO0oO(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** bindStringOrNull */
    public void OooO0Oo(int index, String value) {
        if (value == null) statement.bindNull(index);
        else statement.bindString(index, value);
    }

    /** bindNumberOrNull */
    public void OooO0o0(int index, Number value) {
        if (value == null) statement.bindNull(index);
        else statement.bindLong(index, value.longValue());
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void close() {
        statement.close();
    }
}
