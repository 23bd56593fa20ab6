/*
 * Tells DBFlow how to create the CategoryBeanEA table and how to convert between its rows and
 * category objects. No type converter is used; the boolean is mapped to 1 or 0 by hand. Insert
 * binding leaves category_id to SQLite, update binding sets all eight columns and matches on the
 * key, and loading reads each column by name.
 */
package com.fensazo.jizhangquannengwang.bean;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps CategoryBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class CategoryBeanEA_Table extends ModelAdapter<CategoryBeanEA> {
    /**
     * Query handles exist for five columns only; category_timestamp, category_customize and
     * category_avatar are stored but have none.
     */
    public static final Property<Integer> category_id = new Property<>(CategoryBeanEA.class, "category_id");

    public static final Property<String> category_name = new Property<>(CategoryBeanEA.class, "category_name");

    public static final Property<Integer> category_type = new Property<>(CategoryBeanEA.class, "category_type");

    public static final Property<Integer> category_sort = new Property<>(CategoryBeanEA.class, "category_sort");

    public static final Property<Integer> category_display_state = new Property<>(CategoryBeanEA.class, "category_display_state");

    /**
     * The holder is not needed here, since no column needs a type converter.
     */
    public CategoryBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // Includes the columns that AppDatabase's version 2 migration adds; because of IF NOT
        // EXISTS, an older table is left to that migration rather than recreated.
        return "CREATE TABLE IF NOT EXISTS `CategoryBeanEA`(`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_name` TEXT, `category_timestamp` INTEGER, `category_type` INTEGER, `category_sort` INTEGER, `category_customize` INTEGER, `category_avatar` TEXT, `category_display_state` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CategoryBeanEA model, int start) {
        // With start 0 these fill the seven placeholders of the insert query (category_name at 1);
        // with start 1 they follow category_id in the compiled query (category_name at 2).
        statement.bindStringOrNull(start + 1, model.getCategory_name());
        statement.bindLong(start + 2, model.getCategory_timestamp());
        statement.bindLong(start + 3, model.getCategory_type());
        statement.bindLong(start + 4, model.getCategory_sort());
        // The boolean becomes 1 or 0, the form that loadFromCursor turns back into true or false.
        statement.bindLong(start + 5, model.isCategory_customize() ? 1 : 0);
        statement.bindStringOrNull(start + 6, model.getCategory_avatar());
        statement.bindLong(start + 7, model.getCategory_display_state());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, CategoryBeanEA model) {
        // Binding the key first lets an explicit positive id be kept on insert.
        statement.bindLong(1, model.getCategory_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CategoryBeanEA model) {
        // Binds nine values: the eight SET columns in query order, category_id included, then
        // category_id again for the WHERE clause. Both lists must stay in step with
        // getUpdateStatementQuery.
        statement.bindLong(1, model.getCategory_id());
        statement.bindStringOrNull(2, model.getCategory_name());
        statement.bindLong(3, model.getCategory_timestamp());
        statement.bindLong(4, model.getCategory_type());
        statement.bindLong(5, model.getCategory_sort());
        statement.bindLong(6, model.isCategory_customize() ? 1 : 0);
        statement.bindStringOrNull(7, model.getCategory_avatar());
        statement.bindLong(8, model.getCategory_display_state());
        statement.bindLong(9, model.getCategory_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        // category_id is omitted so that SQLite's AUTOINCREMENT assigns it.
        return "INSERT INTO `CategoryBeanEA`(`category_name`,`category_timestamp`,`category_type`,`category_sort`,`category_customize`,`category_avatar`,`category_display_state`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CategoryBeanEA`(`category_id`,`category_name`,`category_timestamp`,`category_type`,`category_sort`,`category_customize`,`category_avatar`,`category_display_state`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CategoryBeanEA` SET `category_id`=?,`category_name`=?,`category_timestamp`=?,`category_type`=?,`category_sort`=?,`category_customize`=?,`category_avatar`=?,`category_display_state`=? WHERE `category_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`CategoryBeanEA`";
    }

    @Override
    public final Number getAutoIncrementingId(CategoryBeanEA model) {
        return model.getCategory_id();
    }

    @Override
    public final void updateAutoIncrement(CategoryBeanEA model, Number id) {
        // Receives the row id of a fresh insert and stores it as an int.
        model.setCategory_id(id.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CategoryBeanEA model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Rows are identified by category_id alone.
        clause.and(category_id.eq(model.getCategory_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CategoryBeanEA model) {
        // Missing or NULL columns read as 0 or null rather than throwing, so a row from a table
        // that lacks a newer column still loads.
        model.setCategory_id(cursor.getIntOrDefault("category_id"));
        model.setCategory_name(cursor.getStringOrDefault("category_name"));
        model.setCategory_timestamp(cursor.getLongOrDefault("category_timestamp"));
        model.setCategory_type(cursor.getIntOrDefault("category_type"));
        model.setCategory_sort(cursor.getIntOrDefault("category_sort"));
        // Only 1 maps to true; 0, NULL or a missing column give false.
        model.setCategory_customize(cursor.getIntOrDefault("category_customize") == 1);
        model.setCategory_avatar(cursor.getStringOrDefault("category_avatar"));
        model.setCategory_display_state(cursor.getIntOrDefault("category_display_state"));
    }

    @Override
    public final boolean exists(CategoryBeanEA model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as absent without a query, so an unsaved category is
        // inserted.
        return model.getCategory_id() > 0 && SQLite.selectCountOf().from(CategoryBeanEA.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Class<CategoryBeanEA> getModelClass() {
        return CategoryBeanEA.class;
    }

    @Override
    public final CategoryBeanEA newInstance() {
        return new CategoryBeanEA();
    }

    @Override
    public final ModelSaver<CategoryBeanEA> createSingleModelSaver() {
        // Uses the insert query without an id when the id is 0 and writes back the new id; a
        // positive id is inserted as given.
        return new AutoIncrementModelSaver<>();
    }
}
