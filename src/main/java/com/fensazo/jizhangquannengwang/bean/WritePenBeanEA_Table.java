package com.fensazo.jizhangquannengwang.bean;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0OO.OooOO0_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0OO.OooOOO0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.Oooo000;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0O0_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o00oO0O.OooO0OO_2;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o0OoOo0;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00O0O;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOOOO;
import OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.OooOo;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Date;

/**
 * Maps WritePenBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class WritePenBeanEA_Table extends o00O0O<WritePenBeanEA> {
    public static final OooO0O0_2<Integer> wp_id = new OooO0O0_2<>(WritePenBeanEA.class, "wp_id");

    public static final OooO0O0_2<Long> wp_timestamp = new OooO0O0_2<>(WritePenBeanEA.class, "wp_timestamp");

    public static final OooO0OO_2<Long, Date> wp_data = new OooO0OO_2<>(WritePenBeanEA.class, "wp_data", true, new OooO0OO_2.OooO00o_2() {
        @Override
        public OooOOO0 getTypeConverter(Class<?> modelClass) {
            return ((WritePenBeanEA_Table) FlowManager.OooO0Oo(modelClass)).global_typeConverterDateConverter;
        }
    });

    public static final OooO0O0_2<Double> wp_amount_money = new OooO0O0_2<>(WritePenBeanEA.class, "wp_amount_money");

    public static final OooO0O0_2<Integer> wp_type = new OooO0O0_2<>(WritePenBeanEA.class, "wp_type");

    public static final OooO0O0_2<String> wp_book_id = new OooO0O0_2<>(WritePenBeanEA.class, "wp_book_id");

    public static final OooO0O0_2<String> wp_user_id = new OooO0O0_2<>(WritePenBeanEA.class, "wp_user_id");

    public static final OooO0O0_2<String> wp_source_use = new OooO0O0_2<>(WritePenBeanEA.class, "wp_source_use");

    public static final OooO0O0_2<String> wp_saccount_type = new OooO0O0_2<>(WritePenBeanEA.class, "wp_saccount_type");

    public static final OooO0O0_2<String> wp_remarks = new OooO0O0_2<>(WritePenBeanEA.class, "wp_remarks");

    public static final OooO0O0_2<Integer> wp_synchronization_status = new OooO0O0_2<>(WritePenBeanEA.class, "wp_synchronization_status");

    private final OooOO0_2 global_typeConverterDateConverter;

    public WritePenBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterDateConverter = (OooOO0_2) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `WritePenBeanEA`(`wp_id` INTEGER PRIMARY KEY AUTOINCREMENT, `wp_timestamp` INTEGER, `wp_data` INTEGER, `wp_amount_money` REAL, `wp_type` INTEGER, `wp_book_id` TEXT, `wp_user_id` TEXT, `wp_source_use` TEXT, `wp_saccount_type` TEXT, `wp_remarks` TEXT, `wp_synchronization_status` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(OooOOOO statement, WritePenBeanEA model, int start) {
        statement.OooO0oo(start + 1, model.getWp_timestamp());
        statement.OooO0o0(start + 2, model.getWp_data() != null ? global_typeConverterDateConverter.OooO00o(model.getWp_data()) : null);
        statement.OooO0oO(start + 3, model.getWp_amount_money());
        statement.OooO0oo(start + 4, model.getWp_type());
        statement.OooO0Oo(start + 5, model.getWp_book_id());
        statement.OooO0Oo(start + 6, model.getWp_user_id());
        statement.OooO0Oo(start + 7, model.getWp_source_use());
        statement.OooO0Oo(start + 8, model.getWp_saccount_type());
        statement.OooO0Oo(start + 9, model.getWp_remarks());
        statement.OooO0oo(start + 10, model.getWp_synchronization_status());
    }

    @Override
    public final void bindToStatement(OooOOOO statement, WritePenBeanEA model) {
        statement.OooO0oo(1, model.getWp_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(OooOOOO statement, WritePenBeanEA model) {
        statement.OooO0oo(1, model.getWp_id());
        statement.OooO0oo(2, model.getWp_timestamp());
        statement.OooO0o0(3, model.getWp_data() != null ? global_typeConverterDateConverter.OooO00o(model.getWp_data()) : null);
        statement.OooO0oO(4, model.getWp_amount_money());
        statement.OooO0oo(5, model.getWp_type());
        statement.OooO0Oo(6, model.getWp_book_id());
        statement.OooO0Oo(7, model.getWp_user_id());
        statement.OooO0Oo(8, model.getWp_source_use());
        statement.OooO0Oo(9, model.getWp_saccount_type());
        statement.OooO0Oo(10, model.getWp_remarks());
        statement.OooO0oo(11, model.getWp_synchronization_status());
        statement.OooO0oo(12, model.getWp_id());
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
        model.setWp_id(id.intValue());
    }

    @Override
    public final Oooo000 getPrimaryConditionClause(WritePenBeanEA model) {
        Oooo000 clause = Oooo000.OooOOo();
        clause.OooOOOo(wp_id.OooO0o0(model.getWp_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor, WritePenBeanEA model) {
        model.setWp_id(cursor.Oooo0o0("wp_id"));
        model.setWp_timestamp(cursor.Oooo0oO("wp_timestamp"));
        int index_wp_data = cursor.getColumnIndex("wp_data");
        model.setWp_data(global_typeConverterDateConverter.OooO0OO(index_wp_data != -1 && !cursor.isNull(index_wp_data) ? cursor.getLong(index_wp_data) : null));
        model.setWp_amount_money(cursor.Oooo0O0("wp_amount_money"));
        model.setWp_type(cursor.Oooo0o0("wp_type"));
        model.setWp_book_id(cursor.Oooo("wp_book_id"));
        model.setWp_user_id(cursor.Oooo("wp_user_id"));
        model.setWp_source_use(cursor.Oooo("wp_source_use"));
        model.setWp_saccount_type(cursor.Oooo("wp_saccount_type"));
        model.setWp_remarks(cursor.Oooo("wp_remarks"));
        model.setWp_synchronization_status(cursor.Oooo0o0("wp_synchronization_status"));
    }

    @Override
    public final boolean exists(WritePenBeanEA model, OooOo wrapper) {
        return model.getWp_id() > 0 && o0OoOo0.OooO0O0().OooO0O0(WritePenBeanEA.class).OooOOo(getPrimaryConditionClause(model)).OooO(wrapper);
    }

    @Override
    public final Class<WritePenBeanEA> getModelClass() {
        return WritePenBeanEA.class;
    }

    @Override
    public final WritePenBeanEA newInstance() {
        return new WritePenBeanEA();
    }

    @Override
    public final OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO0OO_2<WritePenBeanEA> createSingleModelSaver() {
        return new OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO00o_2<>();
    }
}
