// Stand-in for DBFlow's AlterTableMigration: adds columns to a model's table, skipping those that exist.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AlterTableMigration<T> {
    private final Class<T> table;
    private final Map<String, SQLiteType> columns = new LinkedHashMap<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    /** Subclasses declare their columns here */
    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String name) {
        columns.put(name, type);
        return this;
    }

    public void migrate(DatabaseWrapper db) {
        // This stub calls onPreMigrate from migrate itself; in DBFlow the database helper calls
        // onPreMigrate just before it calls migrate.
        onPreMigrate();
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        try (FlowCursor c = db.query("SELECT * FROM " + tableName + " LIMIT 0", new ArrayList<>())) {
            for (Map.Entry<String, SQLiteType> e : columns.entrySet()) {
                if (c.getColumnIndex(e.getKey()) == -1) {
                    db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + QueryBuilder.quoteIfNeeded(e.getKey()) + " " + e.getValue().name());
                }
            }
        }
    }
}
