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
 * Maps BookBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class BookBeanEA_Table extends o00O0O<BookBeanEA> {
    public static final OooO0O0_2<Integer> book_id = new OooO0O0_2<>(BookBeanEA.class, "book_id");

    public static final OooO0O0_2<String> book_name = new OooO0O0_2<>(BookBeanEA.class, "book_name");

    public static final OooO0O0_2<Long> book_timestamp = new OooO0O0_2<>(BookBeanEA.class, "book_timestamp");

    public static final OooO0OO_2<Long, Date> book_data = new OooO0OO_2<>(BookBeanEA.class, "book_data", true, new OooO0OO_2.OooO00o_2() {
        @Override
        public OooOOO0 getTypeConverter(Class<?> modelClass) {
            return ((BookBeanEA_Table) FlowManager.OooO0Oo(modelClass)).global_typeConverterDateConverter;
        }
    });

    public static final OooO0O0_2<Integer> book_type = new OooO0O0_2<>(BookBeanEA.class, "book_type");

    public static final OooO0O0_2<String> book_user_id = new OooO0O0_2<>(BookBeanEA.class, "book_user_id");

    public static final OooO0O0_2<Integer> book_icon_type = new OooO0O0_2<>(BookBeanEA.class, "book_icon_type");

    public static final OooO0O0_2<Integer> book_synchronization_status = new OooO0O0_2<>(BookBeanEA.class, "book_synchronization_status");

    private final OooOO0_2 global_typeConverterDateConverter;

    public BookBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterDateConverter = (OooOO0_2) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `BookBeanEA`(`book_id` INTEGER PRIMARY KEY AUTOINCREMENT, `book_name` TEXT, `book_timestamp` INTEGER, `book_data` INTEGER, `book_type` INTEGER, `book_user_id` TEXT, `book_icon_type` INTEGER, `book_number_users` INTEGER, `book_synchronization_status` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(OooOOOO statement, BookBeanEA model, int start) {
        statement.OooO0Oo(start + 1, model.getBook_name());
        statement.OooO0oo(start + 2, model.getBook_timestamp());
        statement.OooO0o0(start + 3, model.getBook_data() != null ? global_typeConverterDateConverter.OooO00o(model.getBook_data()) : null);
        statement.OooO0oo(start + 4, model.getBook_type());
        statement.OooO0Oo(start + 5, model.getBook_user_id());
        statement.OooO0oo(start + 6, model.getBook_icon_type());
        statement.OooO0oo(start + 7, model.getBook_number_users());
        statement.OooO0oo(start + 8, model.getBook_synchronization_status());
    }

    @Override
    public final void bindToStatement(OooOOOO statement, BookBeanEA model) {
        statement.OooO0oo(1, model.getBook_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(OooOOOO statement, BookBeanEA model) {
        statement.OooO0oo(1, model.getBook_id());
        statement.OooO0Oo(2, model.getBook_name());
        statement.OooO0oo(3, model.getBook_timestamp());
        statement.OooO0o0(4, model.getBook_data() != null ? global_typeConverterDateConverter.OooO00o(model.getBook_data()) : null);
        statement.OooO0oo(5, model.getBook_type());
        statement.OooO0Oo(6, model.getBook_user_id());
        statement.OooO0oo(7, model.getBook_icon_type());
        statement.OooO0oo(8, model.getBook_number_users());
        statement.OooO0oo(9, model.getBook_synchronization_status());
        statement.OooO0oo(10, model.getBook_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `BookBeanEA`(`book_name`,`book_timestamp`,`book_data`,`book_type`,`book_user_id`,`book_icon_type`,`book_number_users`,`book_synchronization_status`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `BookBeanEA`(`book_id`,`book_name`,`book_timestamp`,`book_data`,`book_type`,`book_user_id`,`book_icon_type`,`book_number_users`,`book_synchronization_status`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `BookBeanEA` SET `book_id`=?,`book_name`=?,`book_timestamp`=?,`book_data`=?,`book_type`=?,`book_user_id`=?,`book_icon_type`=?,`book_number_users`=?,`book_synchronization_status`=? WHERE `book_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`BookBeanEA`";
    }

    @Override
    public final Number getAutoIncrementingId(BookBeanEA model) {
        return model.getBook_id();
    }

    @Override
    public final void updateAutoIncrement(BookBeanEA model, Number id) {
        model.setBook_id(id.intValue());
    }

    @Override
    public final Oooo000 getPrimaryConditionClause(BookBeanEA model) {
        Oooo000 clause = Oooo000.OooOOo();
        clause.OooOOOo(book_id.OooO0o0(model.getBook_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor, BookBeanEA model) {
        model.setBook_id(cursor.Oooo0o0("book_id"));
        model.setBook_name(cursor.Oooo("book_name"));
        model.setBook_timestamp(cursor.Oooo0oO("book_timestamp"));
        int index_book_data = cursor.getColumnIndex("book_data");
        model.setBook_data(global_typeConverterDateConverter.OooO0OO(index_book_data != -1 && !cursor.isNull(index_book_data) ? cursor.getLong(index_book_data) : null));
        model.setBook_type(cursor.Oooo0o0("book_type"));
        model.setBook_user_id(cursor.Oooo("book_user_id"));
        model.setBook_icon_type(cursor.Oooo0o0("book_icon_type"));
        model.setBook_number_users(cursor.Oooo0o0("book_number_users"));
        model.setBook_synchronization_status(cursor.Oooo0o0("book_synchronization_status"));
    }

    @Override
    public final boolean exists(BookBeanEA model, OooOo wrapper) {
        return model.getBook_id() > 0 && o0OoOo0.OooO0O0().OooO0O0(BookBeanEA.class).OooOOo(getPrimaryConditionClause(model)).OooO(wrapper);
    }

    @Override
    public final Class<BookBeanEA> getModelClass() {
        return BookBeanEA.class;
    }

    @Override
    public final BookBeanEA newInstance() {
        return new BookBeanEA();
    }

    @Override
    public final OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO0OO_2<BookBeanEA> createSingleModelSaver() {
        return new OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO00o_2<>();
    }
}
