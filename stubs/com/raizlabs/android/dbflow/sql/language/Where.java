// Stand-in for DBFlow's From/Where/Update/Set: one statement whose clauses render in SQL's order, run on SQLite.
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One class serves SELECT, COUNT, DELETE and UPDATE alike, so set, where, groupBy and orderBy are
 * accepted in any order and on any kind of statement. sql still renders them in SQL's clause
 * order. DBFlow's separate builder types allow only SQL's sequence and only the clauses that fit
 * each statement.
 */
public class Where<T> {
    static final int SELECT = 0, COUNT = 1, DELETE = 2, UPDATE = 3;
    private static final String[] VERBS = {"SELECT * FROM ", "SELECT COUNT(*) FROM ", "DELETE FROM ", "UPDATE "};
    private final Class<T> table;
    private final int kind;
    private final List<SQLOperator> set = new ArrayList<>(), where = new ArrayList<>();
    private final List<String> groupBy = new ArrayList<>(), orderBy = new ArrayList<>();

    Where(Class<T> table, int kind) {
        this.table = table;
        this.kind = kind;
    }

    /** The SET of an UPDATE */
    public Where<T> set(SQLOperator... values) {
        set.addAll(Arrays.asList(values));
        return this;
    }

    /** Conditions joined with AND */
    public Where<T> where(SQLOperator... conditions) {
        where.addAll(Arrays.asList(conditions));
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> orderBy(OrderBy order) {
        orderBy.add(order.toString());
        return this;
    }

    public Where<T> groupBy(NameAlias... columns) {
        for (NameAlias c : columns) groupBy.add(c.toString());
        return this;
    }

    /** A new mutable list, never null */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        DatabaseDefinition db = FlowManager.getDatabaseForTable(table);
        List<Object> args = new ArrayList<>();
        String sql = sql(args);
        List<T> list = new ArrayList<>();
        synchronized (db) {
            try (FlowCursor cursor = db.getWritableDatabase().query(sql, args)) {
                while (cursor.moveToNext()) {
                    T model = adapter.newInstance();
                    adapter.loadFromCursor(cursor, model);
                    list.add(model);
                }
            }
        }
        return list;
    }

    /** Runs the UPDATE or DELETE */
    public void execute() {
        DatabaseDefinition db = FlowManager.getDatabaseForTable(table);
        List<Object> args = new ArrayList<>();
        String sql = sql(args);
        synchronized (db) {
            db.getWritableDatabase().execute(sql, args);
        }
    }

    /** The count is above 0 */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = sql(args);
        synchronized (FlowManager.getDatabaseForTable(table)) {
            return wrapper.count(sql, args) > 0;
        }
    }

    private String sql(List<Object> args) {
        StringBuilder b = new StringBuilder(VERBS[kind]).append(FlowManager.getModelAdapter(table).getTableName());
        if (!set.isEmpty()) b.append(" SET ").append(OperatorGroup.join(set, ",", true, args));
        if (!where.isEmpty()) b.append(" WHERE ").append(OperatorGroup.join(where, " AND ", false, args));
        if (!groupBy.isEmpty()) b.append(" GROUP BY ").append(TextUtils.join(",", groupBy));
        if (!orderBy.isEmpty()) b.append(" ORDER BY ").append(TextUtils.join(",", orderBy));
        return b.toString();
    }
}
