// Stand-in for DBFlow's FlowManager: loads the app's GeneratedDatabaseHolder and opens its databases.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashSet;

public final class FlowManager {
    private static volatile DatabaseHolder holder;

    /** Loads the holder anew and (re)opens its databases with this context. */
    public static synchronized void init(Context context) {
        if (holder != null) for (DatabaseDefinition d : new HashSet<>(holder.databaseForTable.values())) d.close();
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app has no GeneratedDatabaseHolder", e);
        }
        for (DatabaseDefinition d : new HashSet<>(holder.databaseForTable.values())) d.open(context.getApplicationContext());
    }

    /**
     * A table with no database throws IllegalArgumentException in this stub, where DBFlow throws
     * its own InvalidDBConfiguration.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseHolder h = holder;
        DatabaseDefinition d = h == null ? null : h.databaseForTable.get(table);
        if (d == null) throw new IllegalArgumentException("No table registered for " + table + "; call FlowManager.init first");
        return d;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> model) {
        return (ModelAdapter<T>) getDatabaseForTable(model).adapters.get(model);
    }
}
