/*
 * Runs InvoiceDao's static methods under Robolectric through one add, read, edit and delete cycle.
 * The stored invoice's timestamp serves as its id throughout.
 */
package com.fensazo.jizhangquannengwang.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceDaoTest {
    @Test
    public void anInvoiceIsAddedReadBackEditedByIdAndDeleted() {
        assertTrue(InvoiceDao.addInvoice("甲公司", "TAX1", "北京路1号", "010-1", "工商银行", "6222"));
        List<InvoiceAssistantBeanEA> all = InvoiceDao.getAllInvoices();
        // Exactly one row after one add means the test relies on the store starting empty.
        assertEquals(1, all.size());
        // The timestamp is the key that updateInvoice, getInvoiceById and deleteInvoiceById all
        // take.
        long id = all.get(0).getIa_timestamp();

        assertTrue(InvoiceDao.updateInvoice(id, "乙公司", "TAX2", "", "", "建设银行", "6217"));
        // An id one past the stored one matches no row, so the update reports false and must leave
        // the row untouched, as the reads below confirm.
        assertFalse(InvoiceDao.updateInvoice(id + 1, "丙公司", "TAX3", "", "", "", ""));
        InvoiceAssistantBeanEA read = InvoiceDao.getInvoiceById(id).get(0);
        assertEquals("乙公司", read.getIa_name());
        assertEquals("TAX2", read.getIa_tax_number());
        assertEquals("6217", read.getIa_bank_account_number());
        // The edit must change the row in place rather than add a second one.
        assertEquals(1, InvoiceDao.getAllInvoices().size());

        InvoiceDao.deleteInvoiceById(id);
        assertTrue(InvoiceDao.getAllInvoices().isEmpty());
    }
}
