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
 * Maps InvoiceAssistantBeanEA to its SQLite table, in the way of AssetStewardBeanEA_Table.
 */
public final class InvoiceAssistantBeanEA_Table extends o00O0O<InvoiceAssistantBeanEA> {
    public static final OooO0O0_2<Integer> ia_id = new OooO0O0_2<>(InvoiceAssistantBeanEA.class, "ia_id");

    public static final OooO0O0_2<Long> ia_timestamp = new OooO0O0_2<>(InvoiceAssistantBeanEA.class, "ia_timestamp");

    public InvoiceAssistantBeanEA_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `InvoiceAssistantBeanEA`(`ia_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ia_timestamp` INTEGER, `ia_name` TEXT, `ia_tax_number` TEXT, `ia_unit_address` TEXT, `ia_telephone_number` TEXT, `ia_bank_account` TEXT, `ia_bank_account_number` TEXT)";
    }

    @Override
    public final void bindToInsertStatement(OooOOOO statement, InvoiceAssistantBeanEA model, int start) {
        statement.OooO0oo(start + 1, model.getIa_timestamp());
        statement.OooO0Oo(start + 2, model.getIa_name());
        statement.OooO0Oo(start + 3, model.getIa_tax_number());
        statement.OooO0Oo(start + 4, model.getIa_unit_address());
        statement.OooO0Oo(start + 5, model.getIa_telephone_number());
        statement.OooO0Oo(start + 6, model.getIa_bank_account());
        statement.OooO0Oo(start + 7, model.getIa_bank_account_number());
    }

    @Override
    public final void bindToStatement(OooOOOO statement, InvoiceAssistantBeanEA model) {
        statement.OooO0oo(1, model.getIa_id());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(OooOOOO statement, InvoiceAssistantBeanEA model) {
        statement.OooO0oo(1, model.getIa_id());
        statement.OooO0oo(2, model.getIa_timestamp());
        statement.OooO0Oo(3, model.getIa_name());
        statement.OooO0Oo(4, model.getIa_tax_number());
        statement.OooO0Oo(5, model.getIa_unit_address());
        statement.OooO0Oo(6, model.getIa_telephone_number());
        statement.OooO0Oo(7, model.getIa_bank_account());
        statement.OooO0Oo(8, model.getIa_bank_account_number());
        statement.OooO0oo(9, model.getIa_id());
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
        model.setIa_id(id.intValue());
    }

    @Override
    public final Oooo000 getPrimaryConditionClause(InvoiceAssistantBeanEA model) {
        Oooo000 clause = Oooo000.OooOOo();
        clause.OooOOOo(ia_id.OooO0o0(model.getIa_id()));
        return clause;
    }

    @Override
    public final void loadFromCursor(OooO0OO.OooO.OooO00o.OooO00o.OooO0oO.o00oO0O.Oooo000 cursor, InvoiceAssistantBeanEA model) {
        model.setIa_id(cursor.Oooo0o0("ia_id"));
        model.setIa_timestamp(cursor.Oooo0oO("ia_timestamp"));
        model.setIa_name(cursor.Oooo("ia_name"));
        model.setIa_tax_number(cursor.Oooo("ia_tax_number"));
        model.setIa_unit_address(cursor.Oooo("ia_unit_address"));
        model.setIa_telephone_number(cursor.Oooo("ia_telephone_number"));
        model.setIa_bank_account(cursor.Oooo("ia_bank_account"));
        model.setIa_bank_account_number(cursor.Oooo("ia_bank_account_number"));
    }

    @Override
    public final boolean exists(InvoiceAssistantBeanEA model, OooOo wrapper) {
        return model.getIa_id() > 0 && o0OoOo0.OooO0O0().OooO0O0(InvoiceAssistantBeanEA.class).OooOOo(getPrimaryConditionClause(model)).OooO(wrapper);
    }

    @Override
    public final Class<InvoiceAssistantBeanEA> getModelClass() {
        return InvoiceAssistantBeanEA.class;
    }

    @Override
    public final InvoiceAssistantBeanEA newInstance() {
        return new InvoiceAssistantBeanEA();
    }

    @Override
    public final OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO0OO_2<InvoiceAssistantBeanEA> createSingleModelSaver() {
        return new OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOOO0.OooO00o_2<>();
    }
}
