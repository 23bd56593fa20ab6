// Stand-in for DBFlow's ModelSaver: save() updates the row if it exists, else inserts it and writes the id back.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {
    /**
     * Unlike DBFlow's ModelSaver, this stub sends no model-change notification after a successful
     * insert or update.
     */
    public boolean save(ModelAdapter<T> adapter, T model) {
        DatabaseDefinition db = FlowManager.getDatabaseForTable(adapter.getModelClass());
        synchronized (db) {
            DatabaseWrapper wrapper = db.getWritableDatabase();
            if (adapter.exists(model, wrapper)) {
                try (DatabaseStatement s = wrapper.compile(adapter.getUpdateStatementQuery())) {
                    adapter.bindToUpdateStatement(s, model);
                    if (s.executeUpdateDelete() > 0) return true;
                }
            }
            Number id = adapter.getAutoIncrementingId(model);
            boolean withId = id != null && id.longValue() > 0;
            try (DatabaseStatement s = wrapper.compile(withId ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery())) {
                if (withId) adapter.bindToStatement(s, model);
                else adapter.bindToInsertStatement(s, model, 0);
                long rowId = s.executeInsert();
                if (rowId > -1) adapter.updateAutoIncrement(model, rowId);
                return rowId > -1;
            }
        }
    }
}
