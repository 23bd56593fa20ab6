// Stand-in for DBFlow's TypeConvertedProperty: values go through the model's type converter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<DB, M> extends Property<M> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String name, boolean convertToDB, TypeConverterGetter getter) {
        super(table, name);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object toDb(Object value) {
        return convertToDB && value != null ? getter.getTypeConverter(table).getDBValue(value) : super.toDb(value);
    }
}
