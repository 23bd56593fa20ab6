// Stand-in for DBFlow's ModelSaver: save() updates the row if it exists, else inserts it and writes the id back.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00O0O;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOOOO;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

public class OooO0OO_2<T> {
    public boolean save(o00O0O<T> adapter, T model) {
        DatabaseDefinition db = FlowManager.getDatabaseForTable(adapter.getModelClass());
        synchronized (db) {
            OooOo wrapper = db.getWritableDatabase();
            if (adapter.exists(model, wrapper)) {
                try (OooOOOO s = wrapper.compile(adapter.getUpdateStatementQuery())) {
                    adapter.bindToUpdateStatement(s, model);
                    if (s.executeUpdateDelete() > 0) return true;
                }
            }
            Number id = adapter.getAutoIncrementingId(model);
            boolean withId = id != null && id.longValue() > 0;
            try (OooOOOO s = wrapper.compile(withId ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery())) {
                if (withId) adapter.bindToStatement(s, model);
                else adapter.bindToInsertStatement(s, model, 0);
                long rowId = s.executeInsert();
                if (rowId > -1) adapter.updateAutoIncrement(model, rowId);
                return rowId > -1;
            }
        }
    }
}
