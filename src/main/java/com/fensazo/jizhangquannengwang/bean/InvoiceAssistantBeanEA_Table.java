/*
 * Gives DBFlow the SQL and binding logic for InvoiceAssistantBeanEA rows: the create statement,
 * the insert and update strings, methods that copy bean fields into statement placeholders, cursor
 * loading and the existence test. A first save inserts without ia_id, SQLite assigns the key, and
 * the auto-increment saver writes it back, so later saves become updates keyed on ia_id. Only
 * ia_id and ia_timestamp are exposed as query properties, so code that filters by other columns
 * cannot use typed properties from this class.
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
 * Maps InvoiceAssistantBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class InvoiceAssistantBeanEA_Table extends ModelAdapter<InvoiceAssistantBeanEA> {
    /**
     * Used in where clauses: ia_id by getPrimaryConditionClause below, and ia_timestamp for
     * lookups outside the key.
     */
    public static final Property<Integer> ia_id = new Property<>(InvoiceAssistantBeanEA.class, "ia_id");

    public static final Property<Long> ia_timestamp = new Property<>(InvoiceAssistantBeanEA.class, "ia_timestamp");

    /**
     * The holder is not needed because every column here is a plain number or text.
     */
    public InvoiceAssistantBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `InvoiceAssistantBeanEA`(`ia_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ia_timestamp` INTEGER, `ia_name` TEXT, `ia_tax_number` TEXT, `ia_unit_address` TEXT, `ia_telephone_number` TEXT, `ia_bank_account` TEXT, `ia_bank_account_number` TEXT)";
    }

    /**
     * Fills positions start+1 to start+7 in the order of getInsertStatementQuery. Start is 0 for a
     * plain insert and 1 when bindToStatement has already put the key first.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, InvoiceAssistantBeanEA model, int start) {
        statement.bindLong(start + 1, model.getIa_timestamp());
        statement.bindStringOrNull(start + 2, model.getIa_name());
        statement.bindStringOrNull(start + 3, model.getIa_tax_number());
        statement.bindStringOrNull(start + 4, model.getIa_unit_address());
        statement.bindStringOrNull(start + 5, model.getIa_telephone_number());
        statement.bindStringOrNull(start + 6, model.getIa_bank_account());
        statement.bindStringOrNull(start + 7, model.getIa_bank_account_number());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, InvoiceAssistantBeanEA model) {
        // Putting ia_id at position 1 and shifting the rest by one matches the eight placeholders
        // of getCompiledStatementQuery.
        statement.bindLong(1, model.getIa_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, InvoiceAssistantBeanEA model) {
        // Binds nine values: the eight SET columns in table order, then ia_id again for the WHERE
        // clause at position 9. Adding a column means shifting the WHERE index too.
        statement.bindLong(1, model.getIa_id());
        statement.bindLong(2, model.getIa_timestamp());
        statement.bindStringOrNull(3, model.getIa_name());
        statement.bindStringOrNull(4, model.getIa_tax_number());
        statement.bindStringOrNull(5, model.getIa_unit_address());
        statement.bindStringOrNull(6, model.getIa_telephone_number());
        statement.bindStringOrNull(7, model.getIa_bank_account());
        statement.bindStringOrNull(8, model.getIa_bank_account_number());
        statement.bindLong(9, model.getIa_id());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `InvoiceAssistantBeanEA`(`ia_timestamp`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `InvoiceAssistantBeanEA`(`ia_id`,`ia_timestamp`,`ia_name`,`ia_tax_number`,`ia_unit_address`,`ia_telephone_number`,`ia_bank_account`,`ia_bank_account_number`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `InvoiceAssistantBeanEA` SET `ia_id`=?,`ia_timestamp`=?,`ia_name`=?,`ia_tax_number`=?,`ia_unit_address`=?,`ia_telephone_number`=?,`ia_bank_account`=?,`ia_bank_account_number`=? WHERE `ia_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`InvoiceAssistantBeanEA`";
    }

    @Override
    public final Number getAutoIncrementingId(InvoiceAssistantBeanEA model) {
        return model.getIa_id();
    }

    @Override
    public final void updateAutoIncrement(InvoiceAssistantBeanEA model, Number id) {
        // Takes the key SQLite returned after the insert; intValue narrows it to fit the bean's
        // int field.
        model.setIa_id(id.intValue());
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(InvoiceAssistantBeanEA model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ia_id.eq(model.getIa_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, InvoiceAssistantBeanEA model) {
        // Missing or NULL columns become 0 or null through the OrDefault getters rather than
        // throwing.
        model.setIa_id(cursor.getIntOrDefault("ia_id"));
        model.setIa_timestamp(cursor.getLongOrDefault("ia_timestamp"));
        model.setIa_name(cursor.getStringOrDefault("ia_name"));
        model.setIa_tax_number(cursor.getStringOrDefault("ia_tax_number"));
        model.setIa_unit_address(cursor.getStringOrDefault("ia_unit_address"));
        model.setIa_telephone_number(cursor.getStringOrDefault("ia_telephone_number"));
        model.setIa_bank_account(cursor.getStringOrDefault("ia_bank_account"));
        model.setIa_bank_account_number(cursor.getStringOrDefault("ia_bank_account_number"));
    }

    @Override
    public final boolean exists(InvoiceAssistantBeanEA model, DatabaseWrapper wrapper) {
        // A non-positive id marks an unsaved title and skips the count query entirely.
        return model.getIa_id() > 0 && SQLite.selectCountOf().from(InvoiceAssistantBeanEA.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Class<InvoiceAssistantBeanEA> getModelClass() {
        return InvoiceAssistantBeanEA.class;
    }

    @Override
    public final InvoiceAssistantBeanEA newInstance() {
        return new InvoiceAssistantBeanEA();
    }

    /**
     * The auto-increment saver is what calls updateAutoIncrement after inserting, which keeps
     * ia_id in step with the row.
     */
    @Override
    public final ModelSaver<InvoiceAssistantBeanEA> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }
}
