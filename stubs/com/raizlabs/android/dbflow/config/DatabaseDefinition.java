// Stand-in for DBFlow's DatabaseDefinition: one database's tables and migrations on one SQLiteOpenHelper.
package com.raizlabs.android.dbflow.config;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0O.OooO00o_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00O0O;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseDefinition {
    final Map<Class<?>, o00O0O<?>> adapters = new LinkedHashMap<>();
    private final Map<Integer, List<OooO00o_2<?>>> migrations = new TreeMap<>();
    private SQLiteOpenHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(o00O0O<?> adapter, DatabaseHolder holder) {
        adapters.put(adapter.getModelClass(), adapter);
        holder.databaseForTable.put(adapter.getModelClass(), this);
    }

    protected void addMigration(int version, OooO00o_2<?> migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    synchronized void open(Context context) {
        helper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                onUpgrade(db, -1, getDatabaseVersion());
            }

            // Creates missing tables, then runs the migrations of versions in (from, to].
            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
                OooOo wrapper = new OooOo(db);
                for (o00O0O<?> adapter : adapters.values()) wrapper.execSQL(adapter.getCreationQuery());
                for (Map.Entry<Integer, List<OooO00o_2<?>>> e : migrations.entrySet()) {
                    if (e.getKey() > from && e.getKey() <= to) for (OooO00o_2<?> m : e.getValue()) m.migrate(wrapper);
                }
            }
        };
    }

    synchronized void close() {
        if (helper != null) helper.close();
    }

    public synchronized OooOo getWritableDatabase() {
        return new OooOo(helper.getWritableDatabase());
    }
}
