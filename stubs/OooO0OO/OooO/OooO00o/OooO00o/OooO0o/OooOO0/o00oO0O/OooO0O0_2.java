// Stand-in for DBFlow's Property: a table column that builds conditions and assignments.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooO0OO_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.Operator;

import java.util.Date;

public class OooO0O0_2<T> implements OooO00o_2 {
    protected final Class<?> table;
    private final String name;

    public OooO0O0_2(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    /** eq(value) */
    public Operator<T> OooO0o0(T value) {
        return new Operator<>(this, "=", value);
    }

    /** is(value): the same SQL as eq */
    public Operator<T> OooO0oO(T value) {
        return new Operator<>(this, "=", value);
    }

    /** notEq(value) */
    public Operator<T> OooO(T value) {
        return new Operator<>(this, "!=", value);
    }

    /** between(start), ended by Operator.OooOOOo(end) */
    public Operator<T> OooO0O0(T start) {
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
        return OooO0OO_2.OooOOoo(name);
    }
}
