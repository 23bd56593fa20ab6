// Stand-in for DBFlow's DatabaseDefinition: one database's tables and migrations on one SQLiteOpenHelper.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class DatabaseDefinition {
    final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();
    private final Map<Integer, List<AlterTableMigration<?>>> migrations = new TreeMap<>();
    private SQLiteOpenHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter<?> adapter, DatabaseHolder holder) {
        adapters.put(adapter.getModelClass(), adapter);
        holder.databaseForTable.put(adapter.getModelClass(), this);
    }

    protected void addMigration(int version, AlterTableMigration<?> migration) {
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
                DatabaseWrapper wrapper = new DatabaseWrapper(db);
                for (ModelAdapter<?> adapter : adapters.values()) wrapper.execSQL(adapter.getCreationQuery());
                for (Map.Entry<Integer, List<AlterTableMigration<?>>> e : migrations.entrySet()) {
                    if (e.getKey() > from && e.getKey() <= to) for (AlterTableMigration<?> m : e.getValue()) m.migrate(wrapper);
                }
            }
        };
    }

    synchronized void close() {
        if (helper != null) helper.close();
    }

    /**
     * This stub has a helper only after FlowManager.init has called open. DBFlow builds its open
     * helper on first use instead.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }
}
