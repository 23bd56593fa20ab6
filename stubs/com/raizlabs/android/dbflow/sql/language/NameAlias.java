// Stand-in for DBFlow's NameAlias: a column name, rendered backtick-quoted.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {
    private final String name;

    private NameAlias(String name) {
        this.name = name;
    }

    public static NameAlias of(String name) {
        return new NameAlias(name);
    }

    @Override
    public String toString() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
