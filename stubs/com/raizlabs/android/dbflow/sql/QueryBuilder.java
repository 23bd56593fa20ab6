// Stand-in for DBFlow's QueryBuilder: quoteIfNeeded.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
