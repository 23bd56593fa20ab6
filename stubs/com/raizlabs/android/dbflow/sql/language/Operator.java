// Stand-in for DBFlow's Operator and Between: `column` op ? (or BETWEEN ? AND ?, both ends included).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final Property<T> property;
    private final String operation;
    private final T value;
    private T end;

    public Operator(Property<T> property, String operation, T value) {
        this.property = property;
        this.operation = operation;
        this.value = value;
    }

    /** The end of a BETWEEN */
    public Operator<T> and(T end) {
        this.end = end;
        return this;
    }

    @Override
    public String toSql(List<Object> args, boolean assignment) {
        // In a condition, null compares as IS NULL / IS NOT NULL.
        if (value == null && !assignment && !" BETWEEN ".equals(operation)) return property + ("=".equals(operation) ? " IS NULL" : " IS NOT NULL");
        args.add(property.toDb(value));
        if (!" BETWEEN ".equals(operation)) return property + operation + "?";
        args.add(property.toDb(end));
        return property + " BETWEEN ? AND ?";
    }
}
