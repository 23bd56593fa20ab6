package com.fensazo.jizhangquannengwang.ui.database;

import OooO0OO.OooO.OooO00o.OooO00o.OooO0o.OooOO0.o0OoOo0;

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
            ia.setIa_timestamp(System.currentTimeMillis());
            return fill(ia, name, taxNumber, unitAddress, telephone, bank, bankAccount).save();
        } catch (Exception e) {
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
            return o0OoOo0.OooO00o().OooO0O0(InvoiceAssistantBeanEA.class).OooOOo(InvoiceAssistantBeanEA_Table.ia_timestamp.OooO0o0(id)).OooOOO0();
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
            return o0OoOo0.OooO00o().OooO0O0(InvoiceAssistantBeanEA.class).OooOOo0(InvoiceAssistantBeanEA_Table.ia_timestamp, true).OooOOO0();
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
            o0OoOo0.delete(InvoiceAssistantBeanEA.class).OooOOo(InvoiceAssistantBeanEA_Table.ia_timestamp.OooO0o0(id)).OooO0oO();
        } catch (Exception e) {
            e.getMessage();
        }
    }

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
