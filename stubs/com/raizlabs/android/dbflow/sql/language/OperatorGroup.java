// Stand-in for DBFlow's OperatorGroup: conditions joined with AND, in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public String toSql(List<Object> args, boolean assignment) {
        return "(" + join(conditions, " AND ", false, args) + ")";
    }

    /**
     * Values go into args as ? placeholders, in the order they are rendered. DBFlow writes escaped
     * values straight into the SQL text instead.
     */
    static String join(List<SQLOperator> operators, String separator, boolean assignment, List<Object> args) {
        StringBuilder b = new StringBuilder();
        for (SQLOperator o : operators) b.append(b.length() == 0 ? "" : separator).append(o.toSql(args, assignment));
        return b.toString();
    }
}
