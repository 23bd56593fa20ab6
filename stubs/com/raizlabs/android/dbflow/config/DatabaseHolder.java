// Stand-in for DBFlow's DatabaseHolder: the type converters and the database of each table.
package com.raizlabs.android.dbflow.config;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0OO.OooOOO0;

import java.util.HashMap;
import java.util.Map;

public class DatabaseHolder {
    protected final Map<Class<?>, OooOOO0> typeConverters = new HashMap<>();
    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    public OooOOO0 getTypeConverterForClass(Class<?> type) {
        return typeConverters.get(type);
    }
}
