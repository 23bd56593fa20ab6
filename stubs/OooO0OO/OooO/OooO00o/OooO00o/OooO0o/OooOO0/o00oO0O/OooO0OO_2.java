// Stand-in for DBFlow's TypeConvertedProperty: values go through the model's type converter.
package OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0OO.OooOOO0;

public class OooO0OO_2<DB, M> extends OooO0O0_2<M> {
    /** TypeConverterGetter */
    public interface OooO00o_2 {
        OooOOO0 getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final OooO00o_2 getter;

    public OooO0OO_2(Class<?> table, String name, boolean convertToDB, OooO00o_2 getter) {
        super(table, name);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object toDb(Object value) {
        return convertToDB && value != null ? getter.getTypeConverter(table).OooO00o(value) : super.toDb(value);
    }
}
