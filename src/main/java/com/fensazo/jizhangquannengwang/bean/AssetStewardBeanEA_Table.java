package com.fensazo.jizhangquannengwang.bean;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0OO.OooOO0_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0OO.OooOOO0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.Oooo000;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO00o_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0O0_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0OO_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o0OoOo0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00O0O;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOOOO;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

/**
 * Maps AssetStewardBeanEA to its SQLite table. Every statement below binds by position, so the
 * placeholder order must match the column list of its SQL string.
 */
public final class AssetStewardBeanEA_Table extends o00O0O<AssetStewardBeanEA> {
    public static final OooO0O0_2<Integer> as_id = new OooO0O0_2<>(AssetStewardBeanEA.class, "as_id");

    public static final OooO0O0_2<Long> as_timestamp = new OooO0O0_2<>(AssetStewardBeanEA.class, "as_timestamp");

    public static final OooO0O0_2<Double> as_amount = new OooO0O0_2<>(AssetStewardBeanEA.class, "as_amount");

    public static final OooO0O0_2<Integer> as_customize = new OooO0O0_2<>(AssetStewardBeanEA.class, "as_customize");

    public static final OooO0O0_2<String> as_name = new OooO0O0_2<>(AssetStewardBeanEA.class, "as_name");

    /**
     * Resolved lazily through the adapter registered for the model class, which must be this
     * table, to reach its Date converter.
     */
    public static final OooO0OO_2<Long, Date> as_data = new OooO0OO_2<>(AssetStewardBeanEA.class, "as_data", true, new OooO0OO_2.OooO00o_2() {
        @Override
        public OooOOO0 getTypeConverter(Class<?> modelClass) {
            return ((AssetStewardBeanEA_Table) FlowManager.OooO0Oo(modelClass)).global_typeConverterDateConverter;
        }
    });

    /**
     * Same order as the columns in getCreationQuery.
     */
    public static final OooO00o_2[] ALL_COLUMN_PROPERTIES = new OooO00o_2[]{as_id, as_timestamp, as_amount, as_customize, as_name, as_data};

    private final OooOO0_2 global_typeConverterDateConverter;

    public AssetStewardBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Fetched once per adapter, and every as_data bind and load goes through this converter.
        global_typeConverterDateConverter = (OooOO0_2) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final OooO00o_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `AssetStewardBeanEA`(`as_id` INTEGER PRIMARY KEY AUTOINCREMENT, `as_timestamp` INTEGER, `as_amount` REAL, `as_customize` INTEGER, `as_name` TEXT, `as_data` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(OooOOOO statement, AssetStewardBeanEA model, int start) {
        // as_id is not bound here, so SQLite's AUTOINCREMENT assigns it. With start 0, indexes 1
        // to 5 fill the five placeholders of getInsertStatementQuery.
        statement.OooO0oo(start + 1, model.getAs_timestamp());
        statement.OooO0oO(start + 2, model.getAs_amount());
        statement.OooO0oo(start + 3, model.getAs_customize());
        statement.OooO0Oo(start + 4, model.getAs_name());
        // A null date binds SQL NULL instead of calling the converter.
        statement.OooO0o0(start + 5, model.getAs_data() != null ? global_typeConverterDateConverter.OooO00o((model.getAs_data())) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AssetStewardBeanEA model) {
        values.put("`as_timestamp`", model.getAs_timestamp());
        values.put("`as_amount`", model.getAs_amount());
        values.put("`as_customize`", model.getAs_customize());
        values.put("`as_name`", model.getAs_name());
        values.put("`as_data`", model.getAs_data() != null ? global_typeConverterDateConverter.OooO00o((model.getAs_data())) : null);
    }

    @Override
    public final void bindToStatement(OooOOOO statement, AssetStewardBeanEA model) {
        // as_id takes index 1, then the shared binder runs with start 1, filling 2 to 6 for the
        // six placeholders of getCompiledStatementQuery.
        statement.OooO0oo(1, model.getAs_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(OooOOOO statement, AssetStewardBeanEA model) {
        // There are seven placeholders: 1 to 6 are the SET values in column order and 7 is the
        // WHERE as_id, so the id is bound twice.
        statement.OooO0oo(1, model.getAs_id());
        statement.OooO0oo(2, model.getAs_timestamp());
        statement.OooO0oO(3, model.getAs_amount());
        statement.OooO0oo(4, model.getAs_customize());
        statement.OooO0Oo(5, model.getAs_name());
        statement.OooO0o0(6, model.getAs_data() != null ? global_typeConverterDateConverter.OooO00o((model.getAs_data())) : null);
        statement.OooO0oo(7, model.getAs_id());
    }

    @Override
    public final void bindToContentValues(ContentValues values, AssetStewardBeanEA model) {
        // Same as bindToInsertValues plus the key, which inserts leave to AUTOINCREMENT.
        values.put("`as_id`", model.getAs_id());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToDeleteStatement(OooOOOO statement, AssetStewardBeanEA model) {
        statement.OooO0oo(1, model.getAs_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `AssetStewardBeanEA`(`as_timestamp`,`as_amount`,`as_customize`,`as_name`,`as_data`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AssetStewardBeanEA`(`as_id`,`as_timestamp`,`as_amount`,`as_customize`,`as_name`,`as_data`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AssetStewardBeanEA` SET `as_id`=?,`as_timestamp`=?,`as_amount`=?,`as_customize`=?,`as_name`=?,`as_data`=? WHERE `as_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AssetStewardBeanEA` WHERE `as_id`=?";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "as_id";
    }

    @Override
    public final String getTableName() {
        return "`AssetStewardBeanEA`";
    }

    @Override
    public final Number getAutoIncrementingId(AssetStewardBeanEA model) {
        return model.getAs_id();
    }

    @Override
    public final void updateAutoIncrement(AssetStewardBeanEA model, Number id) {
        // intValue keeps only the low 32 bits, so a row id above Integer.MAX_VALUE would not fit
        // in as_id.
        model.setAs_id(id.intValue());
    }

    @Override
    public final Oooo000 getPrimaryConditionClause(AssetStewardBeanEA model) {
        Oooo000 clause = Oooo000.OooOOo();
        clause.OooOOOo(as_id.OooO0o0(model.getAs_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor, AssetStewardBeanEA model) {
        model.setAs_id(cursor.Oooo0o0("as_id"));
        model.setAs_timestamp(cursor.Oooo0oO("as_timestamp"));
        model.setAs_amount(cursor.Oooo0O0("as_amount"));
        model.setAs_customize(cursor.Oooo0o0("as_customize"));
        model.setAs_name(cursor.Oooo("as_name"));
        int index_as_data = cursor.getColumnIndex("as_data");
        // getColumnIndex returns -1 when the cursor lacks the column. Both that case and a NULL
        // value pass null to the converter.
        if (index_as_data != -1 && !cursor.isNull(index_as_data)) {
            model.setAs_data(global_typeConverterDateConverter.OooO0OO((cursor.getLong(index_as_data))));
        } else {
            model.setAs_data(global_typeConverterDateConverter.OooO0OO((null)));
        }
    }

    @Override
    public final boolean exists(AssetStewardBeanEA model, OooOo wrapper) {
        // Ids of 0 or less return false without querying, since && stops before the lookup.
        return model.getAs_id() > 0 && o0OoOo0.OooO0O0().OooO0O0(AssetStewardBeanEA.class).OooOOo(getPrimaryConditionClause(model)).OooO(wrapper);
    }

    @Override
    public final OooO0O0_2 getProperty(String columnName) {
        String columnNameToQuery = OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooO0OO_2.OooOOoo(columnName);
        // Cases are backtick-quoted, and any other name throws IllegalArgumentException.
        switch (columnNameToQuery) {
            case "`as_id`": {
                return as_id;
            }
            case "`as_timestamp`": {
                return as_timestamp;
            }
            case "`as_amount`": {
                return as_amount;
            }
            case "`as_customize`": {
                return as_customize;
            }
            case "`as_name`": {
                return as_name;
            }
            case "`as_data`": {
                return as_data;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final Class<AssetStewardBeanEA> getModelClass() {
        return AssetStewardBeanEA.class;
    }

    @Override
    public final AssetStewardBeanEA newInstance() {
        return new AssetStewardBeanEA();
    }

    @Override
    public final OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO0OO_2<AssetStewardBeanEA> createSingleModelSaver() {
        return new OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO00o_2<>();
    }
}
