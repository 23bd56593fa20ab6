// Stand-in for DBFlow's DatabaseWrapper: runs SQL on an SQLiteDatabase with typed bound values.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowLog;

import java.util.List;

/**
 * DBFlow's DatabaseWrapper is an interface with compileStatement and rawQuery; this class offers
 * compile, query, execute and count, which take a list of bound values instead.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase db;

    public DatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }

    public DatabaseStatement compile(String sql) {
        FlowLog.log(sql);
        return new DatabaseStatement(db.compileStatement(sql));
    }

    public void execSQL(String sql) {
        FlowLog.log(sql);
        db.execSQL(sql);
    }

    public FlowCursor query(String sql, List<Object> args) {
        FlowLog.log(sql);
        return new FlowCursor(db.rawQueryWithFactory((d, driver, table, q) -> {
            bind(q, args);
            return new SQLiteCursor(driver, table, q);
        }, sql, null, null));
    }

    public int execute(String sql, List<Object> args) {
        FlowLog.log(sql);
        try (SQLiteStatement s = db.compileStatement(sql)) {
            bind(s, args);
            return s.executeUpdateDelete();
        }
    }

    public long count(String sql, List<Object> args) {
        FlowLog.log(sql);
        try (SQLiteStatement s = db.compileStatement(sql)) {
            bind(s, args);
            return s.simpleQueryForLong();
        }
    }

    private static void bind(SQLiteProgram p, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object v = args.get(i);
            if (v == null) p.bindNull(i + 1);
            else if (v instanceof Double || v instanceof Float) p.bindDouble(i + 1, ((Number) v).doubleValue());
            else if (v instanceof Number) p.bindLong(i + 1, ((Number) v).longValue());
            else p.bindString(i + 1, v.toString());
        }
    }
}
