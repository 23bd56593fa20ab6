// Stand-in for DBFlow's ModelAdapter: what a generated _Table supplies for its model (the concrete methods go unused here).
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    /**
     * The DatabaseDefinition is ignored here, while DBFlow's ModelAdapter reads its table config
     * from it.
     */
    public ModelAdapter(DatabaseDefinition databaseDefinition) {
    }

    /**
     * These bodies throw UnsupportedOperationException in this stub; in DBFlow, generated _Table
     * code supplies getAllColumnProperties, getProperty and the ContentValues binders.
     */
    public IProperty[] getAllColumnProperties() {
        throw new UnsupportedOperationException();
    }

    public abstract String getCreationQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public void bindToInsertValues(ContentValues values, T model) {
        throw new UnsupportedOperationException();
    }

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public void bindToContentValues(ContentValues values, T model) {
        throw new UnsupportedOperationException();
    }

    public void bindToDeleteStatement(DatabaseStatement statement, T model) {
        throw new UnsupportedOperationException();
    }

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public String getDeleteStatementQuery() {
        throw new UnsupportedOperationException();
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException();
    }

    public abstract String getTableName();

    public abstract Number getAutoIncrementingId(T model);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public Property getProperty(String columnName) {
        throw new UnsupportedOperationException();
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract ModelSaver<T> createSingleModelSaver();
}
