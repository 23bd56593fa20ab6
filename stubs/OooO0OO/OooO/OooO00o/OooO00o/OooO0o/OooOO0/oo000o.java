// Stand-in for DBFlow's From/Where/Update/Set: one statement whose clauses render in SQL's order, run on SQLite.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO00o_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00O0O;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class oo000o<T> {
    static final int SELECT = 0, COUNT = 1, DELETE = 2, UPDATE = 3;
    private static final String[] VERBS = {"SELECT * FROM ", "SELECT COUNT(*) FROM ", "DELETE FROM ", "UPDATE "};
    private final Class<T> table;
    private final int kind;
    private final List<SQLOperator> set = new ArrayList<>(), where = new ArrayList<>();
    private final List<String> groupBy = new ArrayList<>(), orderBy = new ArrayList<>();

    oo000o(Class<T> table, int kind) {
        this.table = table;
        this.kind = kind;
    }

    /** set(...) of an UPDATE */
    public oo000o<T> OooO0O0(SQLOperator... values) {
        set.addAll(Arrays.asList(values));
        return this;
    }

    /** where(...): conditions joined with AND */
    public oo000o<T> OooOOo(SQLOperator... conditions) {
        where.addAll(Arrays.asList(conditions));
        return this;
    }

    /** orderBy(property, ascending) */
    public oo000o<T> OooOOo(OooO00o_2 property, boolean ascending) {
        orderBy.add(property + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public oo000o<T> OooOOo0(OooO00o_2 property, boolean ascending) {
        return OooOOo(property, ascending);
    }

    /** orderBy(OrderBy) */
    public oo000o<T> OooOOo0(Oooo0 order) {
        orderBy.add(order.toString());
        return this;
    }

    public oo000o<T> OooOOOo(Oooo0 order) {
        return OooOOo0(order);
    }

    /** groupBy(...) */
    public oo000o<T> OooOOOO(OooOo00... columns) {
        for (OooOo00 c : columns) groupBy.add(c.toString());
        return this;
    }

    public oo000o<T> OooOOO(OooOo00... columns) {
        return OooOOOO(columns);
    }

    /** queryList(): a new mutable list, never null */
    public List<T> OooOOO0() {
        o00O0O<T> adapter = FlowManager.OooO0Oo(table);
        DatabaseDefinition db = FlowManager.getDatabaseForTable(table);
        List<Object> args = new ArrayList<>();
        String sql = sql(args);
        List<T> list = new ArrayList<>();
        synchronized (db) {
            try (OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor = db.getWritableDatabase().query(sql, args)) {
                while (cursor.moveToNext()) {
                    T model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    list.add(model);
                }
            }
        }
        return list;
    }

    /** execute(): runs the UPDATE or DELETE */
    public void OooO0oO() {
        DatabaseDefinition db = FlowManager.getDatabaseForTable(table);
        List<Object> args = new ArrayList<>();
        String sql = sql(args);
        synchronized (db) {
            db.getWritableDatabase().execute(sql, args);
        }
    }

    /** hasData(wrapper): the count is above 0 */
    public boolean OooO(OooOo wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = sql(args);
        synchronized (FlowManager.getDatabaseForTable(table)) {
            return wrapper.count(sql, args) > 0;
        }
    }

    private String sql(List<Object> args) {
        StringBuilder b = new StringBuilder(VERBS[kind]).append(FlowManager.OooO0Oo(table).getTableName());
        if (!set.isEmpty()) b.append(" SET ").append(Oooo000.join(set, ",", true, args));
        if (!where.isEmpty()) b.append(" WHERE ").append(Oooo000.join(where, " AND ", false, args));
        if (!groupBy.isEmpty()) b.append(" GROUP BY ").append(TextUtils.join(",", groupBy));
        if (!orderBy.isEmpty()) b.append(" ORDER BY ").append(TextUtils.join(",", orderBy));
        return b.toString();
    }
}
