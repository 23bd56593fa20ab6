/*
 * Connects WritePenBeanEA to its SQLite table for DBFlow. It declares typed column properties for
 * queries, supplies the create, insert and update SQL, binds bean fields to statement
 * placeholders, loads beans from cursors and tests whether a row exists. The bill date is the one
 * field that needs conversion: the constructor takes the Date converter from the database holder,
 * and every bind and load path sends wp_data through it. A first save inserts without wp_id, the
 * auto-increment saver writes the new key back, and later saves update by that key.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps WritePenBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class WritePenBeanEA_Table extends ModelAdapter<WritePenBeanEA> {
    public static final Property<Integer> wp_id = new Property<>(WritePenBeanEA.class, "wp_id");

    public static final Property<Long> wp_timestamp = new Property<>(WritePenBeanEA.class, "wp_timestamp");

    /**
     * The static property cannot reach the instance converter directly. When a query needs the
     * converter, this getter looks up the adapter registered for the model class and borrows its
     * converter.
     */
    public static final TypeConvertedProperty<Long, Date> wp_data = new TypeConvertedProperty<>(WritePenBeanEA.class, "wp_data", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((WritePenBeanEA_Table) FlowManager.getModelAdapter(modelClass)).global_typeConverterDateConverter;
        }
    });

    public static final Property<Double> wp_amount_money = new Property<>(WritePenBeanEA.class, "wp_amount_money");

    public static final Property<Integer> wp_type = new Property<>(WritePenBeanEA.class, "wp_type");

    public static final Property<String> wp_book_id = new Property<>(WritePenBeanEA.class, "wp_book_id");

    public static final Property<String> wp_user_id = new Property<>(WritePenBeanEA.class, "wp_user_id");

    public static final Property<String> wp_source_use = new Property<>(WritePenBeanEA.class, "wp_source_use");

    public static final Property<String> wp_saccount_type = new Property<>(WritePenBeanEA.class, "wp_saccount_type");

    public static final Property<String> wp_remarks = new Property<>(WritePenBeanEA.class, "wp_remarks");

    public static final Property<Integer> wp_synchronization_status = new Property<>(WritePenBeanEA.class, "wp_synchronization_status");

    /**
     * Set once in the constructor and shared by every bind and load call of this adapter.
     */
    private final DateConverter global_typeConverterDateConverter;

    public WritePenBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Casts the holder's converter for Date. This requires the registered converter to be a
        // DateConverter; any other type makes construction throw ClassCastException.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `WritePenBeanEA`(`wp_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wp_timestamp` INTEGER, `wp_data` INTEGER, `wp_amount_money` REAL, `wp_type` INTEGER, `wp_book_id` TEXT, `wp_user_id` TEXT, `wp_source_use` TEXT, `wp_saccount_type` TEXT, `wp_remarks` TEXT, `wp_synchronization_status` INTEGER)";
    }

    /**
     * Writes the ten non-key columns at start+1 to start+10, in the column order of
     * getInsertStatementQuery. Start is 0 for a plain insert and 1 after bindToStatement has bound
     * the key.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, WritePenBeanEA model, int start) {
        statement.bindLong(start + 1, model.getWp_timestamp());
        // A null date binds SQL NULL; otherwise the converter turns the Date into the number
        // stored in the INTEGER column.
        statement.bindNumberOrNull(start + 2, model.getWp_data() != null ? global_typeConverterDateConverter.getDBValue(model.getWp_data()) : null);
        statement.bindDouble(start + 3, model.getWp_amount_money());
        statement.bindLong(start + 4, model.getWp_type());
        statement.bindStringOrNull(start + 5, model.getWp_book_id());
        statement.bindStringOrNull(start + 6, model.getWp_user_id());
        statement.bindStringOrNull(start + 7, model.getWp_source_use());
        statement.bindStringOrNull(start + 8, model.getWp_saccount_type());
        statement.bindStringOrNull(start + 9, model.getWp_remarks());
        statement.bindLong(start + 10, model.getWp_synchronization_status());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, WritePenBeanEA model) {
        // The key at position 1, plus the ten shifted columns, fills the eleven placeholders of
        // getCompiledStatementQuery.
        statement.bindLong(1, model.getWp_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, WritePenBeanEA model) {
        // Binds twelve values: the eleven SET columns in table order, then wp_id again at position
        // 12 for the WHERE clause. The date binding repeats the null check of the insert path.
        statement.bindLong(1, model.getWp_id());
        statement.bindLong(2, model.getWp_timestamp());
        statement.bindNumberOrNull(3, model.getWp_data() != null ? global_typeConverterDateConverter.getDBValue(model.getWp_data()) : null);
        statement.bindDouble(4, model.getWp_amount_money());
        statement.bindLong(5, model.getWp_type());
        statement.bindStringOrNull(6, model.getWp_book_id());
        statement.bindStringOrNull(7, model.getWp_user_id());
        statement.bindStringOrNull(8, model.getWp_source_use());
        statement.bindStringOrNull(9, model.getWp_saccount_type());
        statement.bindStringOrNull(10, model.getWp_remarks());
        statement.bindLong(11, model.getWp_synchronization_status());
        statement.bindLong(12, model.getWp_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `WritePenBeanEA`(`wp_timestamp`,`wp_data`,`wp_amount_money`,`wp_type`,`wp_book_id`,`wp_user_id`,`wp_source_use`,`wp_saccount_type`,`wp_remarks`,`wp_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `WritePenBeanEA`(`wp_id`,`wp_timestamp`,`wp_data`,`wp_amount_money`,`wp_type`,`wp_book_id`,`wp_user_id`,`wp_source_use`,`wp_saccount_type`,`wp_remarks`,`wp_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `WritePenBeanEA` SET `wp_id`=?,`wp_timestamp`=?,`wp_data`=?,`wp_amount_money`=?,`wp_type`=?,`wp_book_id`=?,`wp_user_id`=?,`wp_source_use`=?,`wp_saccount_type`=?,`wp_remarks`=?,`wp_synchronization_status`=? WHERE `wp_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`WritePenBeanEA`";
    }

    @Override
    public final Number getAutoIncrementingId(WritePenBeanEA model) {
        return model.getWp_id();
    }

    @Override
    public final void updateAutoIncrement(WritePenBeanEA model, Number id) {
        // Receives the key SQLite assigned after the insert; intValue narrows it to the int field.
        model.setWp_id(id.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(WritePenBeanEA model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Rows are matched on wp_id only, so changing wp_timestamp on a saved bill does not change
        // which row an update touches.
        clause.and(wp_id.eq(model.getWp_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, WritePenBeanEA model) {
        model.setWp_id(cursor.getIntOrDefault("wp_id"));
        model.setWp_timestamp(cursor.getLongOrDefault("wp_timestamp"));
        // getColumnIndex returns -1 when the cursor lacks the column, as in a query that selects
        // only some columns. That case and a stored NULL both pass null to the converter, which
        // yields a null date.
        int index_wp_data = cursor.getColumnIndex("wp_data");
        model.setWp_data(global_typeConverterDateConverter.getModelValue(index_wp_data != -1 && !cursor.isNull(index_wp_data) ? cursor.getLong(index_wp_data) : null));
        // The OrDefault getters give 0, 0.0 or null for absent or NULL columns. For example, a
        // missing wp_type reads as 0, which counts as an expense.
        model.setWp_amount_money(cursor.getDoubleOrDefault("wp_amount_money"));
        model.setWp_type(cursor.getIntOrDefault("wp_type"));
        model.setWp_book_id(cursor.getStringOrDefault("wp_book_id"));
        model.setWp_user_id(cursor.getStringOrDefault("wp_user_id"));
        model.setWp_source_use(cursor.getStringOrDefault("wp_source_use"));
        model.setWp_saccount_type(cursor.getStringOrDefault("wp_saccount_type"));
        model.setWp_remarks(cursor.getStringOrDefault("wp_remarks"));
        model.setWp_synchronization_status(cursor.getIntOrDefault("wp_synchronization_status"));
    }

    @Override
    public final boolean exists(WritePenBeanEA model, DatabaseWrapper wrapper) {
        // Ids of zero or less skip the count query, so an unsaved bill is reported as absent and
        // gets saved by insert.
        return model.getWp_id() > 0 && SQLite.selectCountOf().from(WritePenBeanEA.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Class<WritePenBeanEA> getModelClass() {
        return WritePenBeanEA.class;
    }

    @Override
    public final WritePenBeanEA newInstance() {
        return new WritePenBeanEA();
    }

    /**
     * This saver inserts the bill, then hands the new key to updateAutoIncrement, which keeps
     * wp_id in step with the row.
     */
    @Override
    public final ModelSaver<WritePenBeanEA> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }
}
