// Stand-in for DBFlow's OperatorGroup: conditions joined with AND, in parentheses.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0;

import java.util.ArrayList;
import java.util.List;

public class Oooo000 implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    /** clause() */
    public static Oooo000 OooOOo() {
        return new Oooo000();
    }

    /** and(condition) */
    public Oooo000 OooOOOo(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public String toSql(List<Object> args, boolean assignment) {
        return "(" + join(conditions, " AND ", false, args) + ")";
    }

    static String join(List<SQLOperator> operators, String separator, boolean assignment, List<Object> args) {
        StringBuilder b = new StringBuilder();
        for (SQLOperator o : operators) b.append(b.length() == 0 ? "" : separator).append(o.toSql(args, assignment));
        return b.toString();
    }
}
