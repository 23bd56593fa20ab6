// Stand-in for DBFlow's Property: a table column that builds conditions and assignments.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Date;

public class Property<T> implements IProperty {
    protected final Class<?> table;
    private final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(this, "=", value);
    }

    /** The same SQL as eq */
    public Operator<T> is(T value) {
        return new Operator<>(this, "=", value);
    }

    public Operator<T> notEq(T value) {
        return new Operator<>(this, "!=", value);
    }

    /** Ended by Operator.and(end) */
    public Operator<T> between(T start) {
        return new Operator<>(this, " BETWEEN ", start);
    }

    /** The value as stored: a Date as epoch ms, a boolean as 1/0. */
    public Object toDb(Object value) {
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        return value;
    }

    @Override
    public String toString() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
