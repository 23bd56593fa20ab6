// Stand-in for DBFlow's TypeConverter: a model value to its database value.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DB, M> {
    public abstract DB getDBValue(M model);
}
