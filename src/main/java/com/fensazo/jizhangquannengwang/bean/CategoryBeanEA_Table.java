package com.fensazo.jizhangquannengwang.bean;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.Oooo000;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0O0_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o0OoOo0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00O0O;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOOOO;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Maps CategoryBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class CategoryBeanEA_Table extends o00O0O<CategoryBeanEA> {
    public static final OooO0O0_2<Integer> category_id = new OooO0O0_2<>(CategoryBeanEA.class, "category_id");

    public static final OooO0O0_2<String> category_name = new OooO0O0_2<>(CategoryBeanEA.class, "category_name");

    public static final OooO0O0_2<Integer> category_type = new OooO0O0_2<>(CategoryBeanEA.class, "category_type");

    public static final OooO0O0_2<Integer> category_sort = new OooO0O0_2<>(CategoryBeanEA.class, "category_sort");

    public static final OooO0O0_2<Integer> category_display_state = new OooO0O0_2<>(CategoryBeanEA.class, "category_display_state");

    public CategoryBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CategoryBeanEA`(`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_name` TEXT, `category_timestamp` INTEGER, `category_type` INTEGER, `category_sort` INTEGER, `category_customize` INTEGER, `category_avatar` TEXT, `category_display_state` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(OooOOOO statement, CategoryBeanEA model, int start) {
        statement.OooO0Oo(start + 1, model.getCategory_name());
        statement.OooO0oo(start + 2, model.getCategory_timestamp());
        statement.OooO0oo(start + 3, model.getCategory_type());
        statement.OooO0oo(start + 4, model.getCategory_sort());
        statement.OooO0oo(start + 5, model.isCategory_customize() ? 1 : 0);
        statement.OooO0Oo(start + 6, model.getCategory_avatar());
        statement.OooO0oo(start + 7, model.getCategory_display_state());
    }

    @Override
    public final void bindToStatement(OooOOOO statement, CategoryBeanEA model) {
        statement.OooO0oo(1, model.getCategory_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(OooOOOO statement, CategoryBeanEA model) {
        statement.OooO0oo(1, model.getCategory_id());
        statement.OooO0Oo(2, model.getCategory_name());
        statement.OooO0oo(3, model.getCategory_timestamp());
        statement.OooO0oo(4, model.getCategory_type());
        statement.OooO0oo(5, model.getCategory_sort());
        statement.OooO0oo(6, model.isCategory_customize() ? 1 : 0);
        statement.OooO0Oo(7, model.getCategory_avatar());
        statement.OooO0oo(8, model.getCategory_display_state());
        statement.OooO0oo(9, model.getCategory_id());
    }

    @Override
    public final String getInsertStatementQuery() {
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
        model.setCategory_id(id.intValue());
    }

    @Override
    public final Oooo000 getPrimaryConditionClause(CategoryBeanEA model) {
        Oooo000 clause = Oooo000.OooOOo();
        clause.OooOOOo(category_id.OooO0o0(model.getCategory_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor, CategoryBeanEA model) {
        model.setCategory_id(cursor.Oooo0o0("category_id"));
        model.setCategory_name(cursor.Oooo("category_name"));
        model.setCategory_timestamp(cursor.Oooo0oO("category_timestamp"));
        model.setCategory_type(cursor.Oooo0o0("category_type"));
        model.setCategory_sort(cursor.Oooo0o0("category_sort"));
        model.setCategory_customize(cursor.Oooo0o0("category_customize") == 1);
        model.setCategory_avatar(cursor.Oooo("category_avatar"));
        model.setCategory_display_state(cursor.Oooo0o0("category_display_state"));
    }

    @Override
    public final boolean exists(CategoryBeanEA model, OooOo wrapper) {
        return model.getCategory_id() > 0 && o0OoOo0.OooO0O0().OooO0O0(CategoryBeanEA.class).OooOOo(getPrimaryConditionClause(model)).OooO(wrapper);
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
    public final OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO0OO_2<CategoryBeanEA> createSingleModelSaver() {
        return new OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO00o_2<>();
    }
}
