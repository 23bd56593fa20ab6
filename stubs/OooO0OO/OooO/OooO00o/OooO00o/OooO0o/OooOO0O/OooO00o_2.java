// Stand-in for DBFlow's AlterTableMigration: adds columns to a model's table, skipping those that exist.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0O;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooO0OO_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooO0o_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OooO00o_2<T> {
    private final Class<T> table;
    private final Map<String, OooO0o_2> columns = new LinkedHashMap<>();

    public OooO00o_2(Class<T> table) {
        this.table = table;
    }

    /** onPreMigrate(): subclasses declare their columns here */
    public void OooO0OO() {
    }

    /** addColumn(type, name) */
    public OooO00o_2<T> OooO0Oo(OooO0o_2 type, String name) {
        columns.put(name, type);
        return this;
    }

    public void migrate(OooOo db) {
        OooO0OO();
        String tableName = FlowManager.OooO0Oo(table).getTableName();
        try (Oooo000 c = db.query("SELECT * FROM " + tableName + " LIMIT 0", new ArrayList<>())) {
            for (Map.Entry<String, OooO0o_2> e : columns.entrySet()) {
                if (c.getColumnIndex(e.getKey()) == -1) {
                    db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + OooO0OO_2.OooOOoo(e.getKey()) + " " + e.getValue().name());
                }
            }
        }
    }
}
