/*
 * Reads and writes invoice-title rows with DBFlow's query builder. Each method catches every
 * exception and turns it into false, an empty list or a silent no-op. addInvoice stamps a new row
 * with the current time as its id, while update and delete find rows by that stamp. fill copies
 * the six text fields onto a row, so add and update share one field mapping.
 */
package com.fensazo.jizhangquannengwang.ui.database;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA_Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoice titles. A row is addressed by ia_timestamp, the id the invoice screens pass around.
 */
public class InvoiceDao {
    /**
     * 新增发票信息
     */
    public static boolean addInvoice(String name, String taxNumber, String unitAddress, String telephone, String bank, String bankAccount) {
        try {
            InvoiceAssistantBeanEA ia = new InvoiceAssistantBeanEA();
            // The id is the creation time in milliseconds, so two adds in the same millisecond
            // share an id and getInvoiceById then returns both rows.
            ia.setIa_timestamp(System.currentTimeMillis());
            // The result is the success flag returned by save.
            return fill(ia, name, taxNumber, unitAddress, telephone, bank, bankAccount).save();
        } catch (Exception e) {
            // The exception is swallowed here and control falls through to return false.
            e.getMessage();
        }
        return false;
    }

    /**
     * 根据时间序列号修改发票信息; false when no invoice has that id
     */
    public static boolean updateInvoice(long id, String name, String taxNumber, String unitAddress, String telephone, String bank, String bankAccount) {
        try {
            List<InvoiceAssistantBeanEA> invoices = getInvoiceById(id);
            // Only the first row with this id is changed. An empty list, from no match or from a
            // failed query, gives false without saving.
            return !invoices.isEmpty() && fill(invoices.get(0), name, taxNumber, unitAddress, telephone, bank, bankAccount).save();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 根据时间序列号查询发票信息
     */
    public static List<InvoiceAssistantBeanEA> getInvoiceById(long id) {
        try {
            return SQLite.select().from(InvoiceAssistantBeanEA.class).where(InvoiceAssistantBeanEA_Table.ia_timestamp.eq(id)).queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 查询所有的发票信息, oldest first
     */
    public static List<InvoiceAssistantBeanEA> getAllInvoices() {
        try {
            // true sorts ascending, so rows come back in the order they were created.
            return SQLite.select().from(InvoiceAssistantBeanEA.class).orderBy(InvoiceAssistantBeanEA_Table.ia_timestamp, true).queryList();
        } catch (Exception e) {
            e.getMessage();
        }
        return new ArrayList<>();
    }

    /**
     * 根据时间序列号删除发票信息
     */
    public static void deleteInvoiceById(long id) {
        try {
            SQLite.delete(InvoiceAssistantBeanEA.class).where(InvoiceAssistantBeanEA_Table.ia_timestamp.eq(id)).execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The row is changed in place and returned, so callers can chain save on it.
     */
    private static InvoiceAssistantBeanEA fill(InvoiceAssistantBeanEA ia, String name, String taxNumber, String unitAddress, String telephone, String bank, String bankAccount) {
        ia.setIa_name(name);
        ia.setIa_tax_number(taxNumber);
        ia.setIa_unit_address(unitAddress);
        ia.setIa_telephone_number(telephone);
        ia.setIa_bank_account(bank);
        ia.setIa_bank_account_number(bankAccount);
        return ia;
    }
}
