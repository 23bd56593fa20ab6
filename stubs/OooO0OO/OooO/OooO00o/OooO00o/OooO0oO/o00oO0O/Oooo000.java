// Stand-in for DBFlow's FlowCursor: reads a column by name, with a default when it is missing or NULL.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O;

import android.database.Cursor;
import android.database.CursorWrapper;

public class Oooo000 extends CursorWrapper {
    public Oooo000(Cursor cursor) {
        super(cursor);
    }

    private int index(String column) {
        int i = getColumnIndex(column);
        return i != -1 && !isNull(i) ? i : -1;
    }

    /** getIntOrDefault */
    public int Oooo0o0(String column) {
        int i = index(column);
        return i == -1 ? 0 : getInt(i);
    }

    /** getLongOrDefault */
    public long Oooo0oO(String column) {
        int i = index(column);
        return i == -1 ? 0 : getLong(i);
    }

    /** getDoubleOrDefault */
    public double Oooo0O0(String column) {
        int i = index(column);
        return i == -1 ? 0 : getDouble(i);
    }

    /** getStringOrDefault */
    public String Oooo(String column) {
        int i = index(column);
        return i == -1 ? null : getString(i);
    }
}
