// Stand-in for DBFlow's SQLOperator: a condition or assignment that renders itself with bound values.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** SQL with ? placeholders, their values appended to args; as a SET item when assignment. */
    String toSql(List<Object> args, boolean assignment);
}
