// Stand-in for DBFlow's FlowCursor: reads a column by name, with a default when it is missing or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * DBFlow's FlowCursor also has by-index getters and getters that take a default; this stub has
 * neither.
 */
public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int index(String column) {
        int i = getColumnIndex(column);
        return i != -1 && !isNull(i) ? i : -1;
    }

    public int getIntOrDefault(String column) {
        int i = index(column);
        return i == -1 ? 0 : getInt(i);
    }

    public long getLongOrDefault(String column) {
        int i = index(column);
        return i == -1 ? 0 : getLong(i);
    }

    public double getDoubleOrDefault(String column) {
        int i = index(column);
        return i == -1 ? 0 : getDouble(i);
    }

    public String getStringOrDefault(String column) {
        int i = index(column);
        return i == -1 ? null : getString(i);
    }
}
