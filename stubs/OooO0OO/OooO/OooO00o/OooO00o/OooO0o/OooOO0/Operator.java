// Stand-in for DBFlow's Operator and Between: `column` op ? (or BETWEEN ? AND ?, both ends included).
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0O0_2;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final OooO0O0_2<T> property;
    private final String operation;
    private final T value;
    private T end;

    public Operator(OooO0O0_2<T> property, String operation, T value) {
        this.property = property;
        this.operation = operation;
        this.value = value;
    }

    /** and(end) of a BETWEEN */
    public Operator<T> OooOOOo(T end) {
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
