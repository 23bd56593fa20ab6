package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.database.ExchangeRateDbUtil;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.database.InvoiceDao;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sm.jz.cy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setBookId("100");
    }

    private static <T extends Activity> T show(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().visible().get();
        AppDriver.pump(100);
        return a;
    }

    @Test
    public void currenciesAreListedUnderLetterHeadersAndATapReturnsTheChosenOne() {
        ExchangeRateDbUtil.saveExchangeRate("美元", "USD", "0", "7.1");
        ExchangeRateDbUtil.saveExchangeRate("澳元", "AUD", "0", "4.7");
        ExchangeRateDbUtil.saveExchangeRate("欧元", "EUR", "0", "7.8");
        Activity a = show(SwitchCurrencyActivity.class);
        assertEquals("[A, 澳元, AUD, M, 美元, USD, O, 欧元, EUR]",
                AppDriver.texts(a.findViewById(R.id.sc_recycler)).toString());
        RecyclerView list = a.findViewById(R.id.sc_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, shadowOf(a).getResultCode());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(13145, shadowOf(a).getResultCode());
        SwitchCurrencyPingyingBean chosen = (SwitchCurrencyPingyingBean) shadowOf(a).getResultIntent().getSerializableExtra("SwitchCurrencyPingyingBean");
        assertEquals("USD", chosen.getErif_abbreviation());
        assertEquals(7.1, chosen.getErif_torenminbi(), 0);
    }

    @Test
    public void invoiceTitlesAreListedAndOneIsDeletedAfterTheConfirm() {
        InvoiceDao.addInvoice("甲公司", "91310000TAX", "", "", "", "");
        Activity a = show(InvoiceAssistantActivity.class);
        assertTrue(AppDriver.texts(a.findViewById(R.id.ia_recycler)).contains("税号：91310000TAX"));
        ((RecyclerView) a.findViewById(R.id.ia_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog actions = (AlertDialog) AppDriver.dialog();
        actions.getListView().performItemClick(null, 1, 1);
        AppDriver.dialog().findViewById(R.id.fd_submit).performClick();
        AppDriver.pump(100);
        assertTrue(InvoiceDao.getAllInvoices().isEmpty());
        assertTrue(!AppDriver.texts(a.findViewById(R.id.ia_recycler)).contains("甲公司"));
    }

    @Test
    public void invoiceRowsOpenTheFormForEditingAndTheAddButtonForANewOne() {
        InvoiceDao.addInvoice("乙公司", "TAX2", "", "", "", "");
        long id = InvoiceDao.getAllInvoices().get(0).getIa_timestamp();
        Activity a = show(InvoiceAssistantActivity.class);
        ((RecyclerView) a.findViewById(R.id.ia_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 0, 0);
        android.content.Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddInvoiceAssistantActvity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", -1));
        assertEquals(id, edit.getLongExtra("id", 0));
        a.findViewById(R.id.ia_add).performClick();
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void exportWritesOneCsvRowPerBillAndShowsTheFile() throws Exception {
        Date when = new GregorianCalendar(2024, 4, 6, 9, 30).getTime();
        assertTrue(WritePenDataAccess.saveRecord(12.5, 0, "餐饮", "现金", when, "100", "早饭, 豆浆"));
        Thread.sleep(2);
        assertTrue(WritePenDataAccess.saveRecord(3000, 1, "工资", "银行卡", new GregorianCalendar(2024, 4, 7, 10, 0).getTime(), "100", ""));
        Activity a = show(ExportDataActivity.class);
        a.findViewById(R.id.ed_export).performClick();
        File[] files = a.getExternalFilesDir(null).listFiles();
        assertEquals(1, files.length);
        assertTrue(AppDriver.texts(a.getWindow().getDecorView()).toString().contains(files[0].getAbsolutePath()));
        List<String> lines = Files.readAllLines(files[0].toPath(), StandardCharsets.UTF_8);
        assertEquals("\uFEFF日期,类型,分类,金额,账户,备注,账本", lines.get(0));
        assertEquals("2024-05-06 09:30,支出,餐饮,12.5,现金,\"早饭, 豆浆\",100", lines.get(1));
        assertEquals("2024-05-07 10:00,收入,工资,3000.0,银行卡,,100", lines.get(2));
        assertEquals(3, lines.size());
    }
}
