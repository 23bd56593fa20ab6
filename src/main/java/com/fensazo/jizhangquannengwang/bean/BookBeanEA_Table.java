/*
 * Tells DBFlow how to create the BookBeanEA table and how to move a book between a row and a model
 * object. Inserts bind eight values without book_id so that SQLite assigns it. Updates bind nine
 * SET values plus the key, and loading reads each column by name. The Date column passes through
 * DBFlow's DateConverter in both directions, and the static Property fields are what queries use
 * to name columns.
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
 * Maps BookBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class BookBeanEA_Table extends ModelAdapter<BookBeanEA> {
    /**
     * Query handles for the columns; book_number_users has none, though it is stored.
     */
    public static final Property<Integer> book_id = new Property<>(BookBeanEA.class, "book_id");

    public static final Property<String> book_name = new Property<>(BookBeanEA.class, "book_name");

    public static final Property<Long> book_timestamp = new Property<>(BookBeanEA.class, "book_timestamp");

    /**
     * The converter is fetched from the registered adapter when the property is used, because this
     * static field exists before any adapter instance and its converter.
     */
    public static final TypeConvertedProperty<Long, Date> book_data = new TypeConvertedProperty<>(BookBeanEA.class, "book_data", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((BookBeanEA_Table) FlowManager.getModelAdapter(modelClass)).global_typeConverterDateConverter;
        }
    });

    public static final Property<Integer> book_type = new Property<>(BookBeanEA.class, "book_type");

    public static final Property<String> book_user_id = new Property<>(BookBeanEA.class, "book_user_id");

    public static final Property<Integer> book_icon_type = new Property<>(BookBeanEA.class, "book_icon_type");

    public static final Property<Integer> book_synchronization_status = new Property<>(BookBeanEA.class, "book_synchronization_status");

    private final DateConverter global_typeConverterDateConverter;

    public BookBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Taken from the holder's registered converter for Date, the same one used for binding and
        // loading.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows untouched, so a schema change here
        // does not reach installed files without a migration.
        return "CREATE TABLE IF NOT EXISTS `BookBeanEA`(`book_id` INTEGER PRIMARY KEY AUTOINCREMENT, `book_name` TEXT, `book_timestamp` INTEGER, `book_data` INTEGER, `book_type` INTEGER, `book_user_id` TEXT, `book_icon_type` INTEGER, `book_number_users` INTEGER, `book_synchronization_status` INTEGER)";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, BookBeanEA model, int start) {
        // Positions are offset by start. With start 0 they fill the eight placeholders of the
        // insert query (book_name at 1); with start 1 they follow book_id in the compiled query
        // (book_name at 2).
        statement.bindStringOrNull(start + 1, model.getBook_name());
        statement.bindLong(start + 2, model.getBook_timestamp());
        // A null date is bound as NULL; any other date is bound as the converter's millisecond
        // value.
        statement.bindNumberOrNull(start + 3, model.getBook_data() != null ? global_typeConverterDateConverter.getDBValue(model.getBook_data()) : null);
        statement.bindLong(start + 4, model.getBook_type());
        statement.bindStringOrNull(start + 5, model.getBook_user_id());
        statement.bindLong(start + 6, model.getBook_icon_type());
        statement.bindLong(start + 7, model.getBook_number_users());
        statement.bindLong(start + 8, model.getBook_synchronization_status());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, BookBeanEA model) {
        // Puts the key first so the nine-value compiled insert keeps the row's own id.
        statement.bindLong(1, model.getBook_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, BookBeanEA model) {
        // Binds ten values in the order of the update query: the nine columns, book_id included,
        // then book_id again for the WHERE clause. Reordering either side breaks the match.
        statement.bindLong(1, model.getBook_id());
        statement.bindStringOrNull(2, model.getBook_name());
        statement.bindLong(3, model.getBook_timestamp());
        statement.bindNumberOrNull(4, model.getBook_data() != null ? global_typeConverterDateConverter.getDBValue(model.getBook_data()) : null);
        statement.bindLong(5, model.getBook_type());
        statement.bindStringOrNull(6, model.getBook_user_id());
        statement.bindLong(7, model.getBook_icon_type());
        statement.bindLong(8, model.getBook_number_users());
        statement.bindLong(9, model.getBook_synchronization_status());
        statement.bindLong(10, model.getBook_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        // book_id is left out so that SQLite's AUTOINCREMENT picks it.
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
        // The saver reads this value to choose between the two insert queries.
        return model.getBook_id();
    }

    @Override
    public final void updateAutoIncrement(BookBeanEA model, Number id) {
        // Called after an insert with the new row id, narrowed to int.
        model.setBook_id(id.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(BookBeanEA model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(book_id.eq(model.getBook_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, BookBeanEA model) {
        // Missing or NULL columns come back as 0 or null from the OrDefault getters instead of
        // throwing.
        model.setBook_id(cursor.getIntOrDefault("book_id"));
        model.setBook_name(cursor.getStringOrDefault("book_name"));
        model.setBook_timestamp(cursor.getLongOrDefault("book_timestamp"));
        int index_book_data = cursor.getColumnIndex("book_data");
        // A missing or NULL column passes null to the converter, which gives a null Date.
        model.setBook_data(global_typeConverterDateConverter.getModelValue(index_book_data != -1 && !cursor.isNull(index_book_data) ? cursor.getLong(index_book_data) : null));
        model.setBook_type(cursor.getIntOrDefault("book_type"));
        model.setBook_user_id(cursor.getStringOrDefault("book_user_id"));
        model.setBook_icon_type(cursor.getIntOrDefault("book_icon_type"));
        model.setBook_number_users(cursor.getIntOrDefault("book_number_users"));
        model.setBook_synchronization_status(cursor.getIntOrDefault("book_synchronization_status"));
    }

    @Override
    public final boolean exists(BookBeanEA model, DatabaseWrapper wrapper) {
        // An id of 0 or below skips the query and counts as absent, so a new book is inserted
        // rather than updated.
        return model.getBook_id() > 0 && SQLite.selectCountOf().from(BookBeanEA.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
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
    public final ModelSaver<BookBeanEA> createSingleModelSaver() {
        // With an id of 0, this saver uses the insert query without book_id and stores the new id;
        // a positive id is written as given through the compiled query.
        return new AutoIncrementModelSaver<>();
    }
}
