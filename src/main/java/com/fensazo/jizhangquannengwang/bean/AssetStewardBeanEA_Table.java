/*
 * DBFlow ModelAdapter that maps AssetStewardBeanEA objects to the AssetStewardBeanEA SQLite table.
 * Static Property fields name each column for building queries, and the SQL strings define
 * creation, insert, update and delete. The bind methods fill the ? placeholders from the model's
 * getters in the same column order. loadFromCursor copies a row back through the setters, turning
 * the stored number into a Date with the DateConverter taken from the database holder. The
 * AutoIncrementModelSaver it returns writes the new row id back through updateAutoIncrement.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AssetStewardBeanEA_Table extends ModelAdapter<AssetStewardBeanEA> {
    /**
     * Typed column handles used in where clauses; for example, getPrimaryConditionClause builds
     * as_id = model id from this one.
     */
    public static final Property<Integer> as_id = new Property<>(AssetStewardBeanEA.class, "as_id");

    public static final Property<Long> as_timestamp = new Property<>(AssetStewardBeanEA.class, "as_timestamp");

    public static final Property<Double> as_amount = new Property<>(AssetStewardBeanEA.class, "as_amount");

    public static final Property<Integer> as_customize = new Property<>(AssetStewardBeanEA.class, "as_customize");

    public static final Property<String> as_name = new Property<>(AssetStewardBeanEA.class, "as_name");

    public static final TypeConvertedProperty<Long, Date> as_data = new TypeConvertedProperty<>(AssetStewardBeanEA.class, "as_data", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // Looks up the registered adapter for the model class and returns its DateConverter,
            // so FlowManager must be initialized before this property converts values.
            return ((AssetStewardBeanEA_Table) FlowManager.getModelAdapter(modelClass)).global_typeConverterDateConverter;
        }
    });

    /**
     * The order matches the columns of the creation query and the compiled insert query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{as_id, as_timestamp, as_amount, as_customize, as_name, as_data};

    private final DateConverter global_typeConverterDateConverter;

    public AssetStewardBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast expects the holder to register a DateConverter for Date; any other converter
        // type throws ClassCastException here.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `AssetStewardBeanEA`(`as_id` INTEGER PRIMARY KEY AUTOINCREMENT, `as_timestamp` INTEGER, `as_amount` REAL, `as_customize` INTEGER, `as_name` TEXT, `as_data` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AssetStewardBeanEA model, int start) {
        statement.bindLong(start + 1, model.getAs_timestamp());
        statement.bindDouble(start + 2, model.getAs_amount());
        statement.bindLong(start + 3, model.getAs_customize());
        statement.bindStringOrNull(start + 4, model.getAs_name());
        // A null date binds SQL NULL; otherwise the converter's numeric value is stored.
        statement.bindNumberOrNull(start + 5, model.getAs_data() != null ? global_typeConverterDateConverter.getDBValue((model.getAs_data())) : null);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, AssetStewardBeanEA model) {
        // Keys carry the same backquotes as the SQL column names. as_id is left out, so an insert
        // lets SQLite assign it.
        values.put("`as_timestamp`", model.getAs_timestamp());
        values.put("`as_amount`", model.getAs_amount());
        values.put("`as_customize`", model.getAs_customize());
        values.put("`as_name`", model.getAs_name());
        values.put("`as_data`", model.getAs_data() != null ? global_typeConverterDateConverter.getDBValue((model.getAs_data())) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, AssetStewardBeanEA model) {
        statement.bindLong(1, model.getAs_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, AssetStewardBeanEA model) {
        // Seven placeholders: positions 1 to 6 set every column including as_id, and 7 repeats the
        // id for the WHERE clause. The row is therefore matched by the id the model currently
        // holds.
        statement.bindLong(1, model.getAs_id());
        statement.bindLong(2, model.getAs_timestamp());
        statement.bindDouble(3, model.getAs_amount());
        statement.bindLong(4, model.getAs_customize());
        statement.bindStringOrNull(5, model.getAs_name());
        statement.bindNumberOrNull(6, model.getAs_data() != null ? global_typeConverterDateConverter.getDBValue((model.getAs_data())) : null);
        statement.bindLong(7, model.getAs_id());
    }

    @Override
    public final void bindToContentValues(ContentValues values, AssetStewardBeanEA model) {
        // Adds the id on top of the insert values, giving all six columns.
        values.put("`as_id`", model.getAs_id());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, AssetStewardBeanEA model) {
        statement.bindLong(1, model.getAs_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        // as_id is left out so the AUTOINCREMENT column receives a new id.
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
        // intValue narrows the id, so a row id above Integer.MAX_VALUE would not fit the int
        // field.
        model.setAs_id(id.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AssetStewardBeanEA model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(as_id.eq(model.getAs_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AssetStewardBeanEA model) {
        // The OrDefault getters return the type's default (0 or null) when the column is missing
        // from the cursor or holds NULL. A null name then becomes empty through setAs_name.
        model.setAs_id(cursor.getIntOrDefault("as_id"));
        model.setAs_timestamp(cursor.getLongOrDefault("as_timestamp"));
        model.setAs_amount(cursor.getDoubleOrDefault("as_amount"));
        model.setAs_customize(cursor.getIntOrDefault("as_customize"));
        model.setAs_name(cursor.getStringOrDefault("as_name"));
        // An index of -1 means the query did not select as_data; that case and a NULL value both
        // pass null to the converter.
        int index_as_data = cursor.getColumnIndex("as_data");
        if (index_as_data != -1 && !cursor.isNull(index_as_data)) {
            model.setAs_data(global_typeConverterDateConverter.getModelValue((cursor.getLong(index_as_data))));
        } else {
            model.setAs_data(global_typeConverterDateConverter.getModelValue((null)));
        }
    }

    @Override
    public final boolean exists(AssetStewardBeanEA model, DatabaseWrapper wrapper) {
        // An id of 0 or less returns false without a query, so a new object counts as not stored.
        // Otherwise one count query checks for a row with that id.
        return model.getAs_id() > 0 && SQLite.selectCountOf().from(AssetStewardBeanEA.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backquotes when they are missing, so as_id and `as_id` both match.
        // Any other name throws IllegalArgumentException.
        String columnNameToQuery = QueryBuilder.quoteIfNeeded(columnName);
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
    public final ModelSaver<AssetStewardBeanEA> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }
}
