// Stand-in for DBFlow's ModelAdapter: what a generated _Table supplies for its model (the concrete methods go unused here).
package OooO0OO.OooO.OooO00o.OooO00o.OooO0oO;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.Oooo000;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO00o_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0O0_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOOOO;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class o00O0O<T> {
    public o00O0O(DatabaseDefinition databaseDefinition) {
    }

    public OooO00o_2[] getAllColumnProperties() {
        throw new UnsupportedOperationException();
    }

    public abstract String getCreationQuery();

    public abstract void bindToInsertStatement(OooOOOO statement, T model, int start);

    public void bindToInsertValues(ContentValues values, T model) {
        throw new UnsupportedOperationException();
    }

    public abstract void bindToStatement(OooOOOO statement, T model);

    public abstract void bindToUpdateStatement(OooOOOO statement, T model);

    public void bindToContentValues(ContentValues values, T model) {
        throw new UnsupportedOperationException();
    }

    public void bindToDeleteStatement(OooOOOO statement, T model) {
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

    public abstract Oooo000 getPrimaryConditionClause(T model);

    public abstract void loadFromCursor(OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor, T model);

    public abstract boolean exists(T model, OooOo wrapper);

    public OooO0O0_2 getProperty(String columnName) {
        throw new UnsupportedOperationException();
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO0OO_2<T> createSingleModelSaver();
}
