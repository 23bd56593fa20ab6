/*
 * Drives the app's tool screens under Robolectric: the currency picker, the invoice list and form,
 * the CSV export, the exchange-rate calculator and the arithmetic calculator. Each test starts
 * from a reset SettingsStore singleton with book "100" and seeds the local database or the
 * StandInServer. It then opens a screen through show, taps its views and pumps the main looper
 * with AppDriver.pump, so posted work lands before the assertions. Tests that reach the network
 * start the server and point the JVM at it. LedgerServer.await polls until a background request's
 * effect shows, and tearDown stops the server after every test.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.SoundPool;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.LedgerServer;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.database.ExchangeRateDbUtil;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.database.InvoiceDao;
import com.google.gson.JsonElement;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sm.jz.cy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    @Before
    public void setUp() {
        // Clearing the static singleton makes the next getInstance build a new store, so settings
        // written by one test do not leak into the next.
        ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null); // a fresh process
        // DBFlow has to be initialised on the test application before ExchangeRateDbUtil,
        // InvoiceDao or WritePenDataAccess touch their tables.
        FlowManager.init(RuntimeEnvironment.getApplication());
        // User id 0 and book "100" are the baseline. The export test expects "100" as the book
        // column of each CSV row.
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setBookId("100");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Creates, starts, resumes and shows the screen, then pumps 100 ms so that work the screen
     * posts while opening has run before the caller looks at it.
     */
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
        // Rows are grouped under the first letter of each name's pinyin: 澳元 under A, 美元 under M,
        // 欧元 under O. Each currency row contributes its name and its code.
        assertEquals("[A, 澳元, AUD, M, 美元, USD, O, 欧元, EUR]",
                AppDriver.texts(a.findViewById(R.id.sc_recycler)).toString());
        RecyclerView list = a.findViewById(R.id.sc_recycler);
        // Position 0 is the "A" header. Tapping it sets no result, so the result code stays 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, shadowOf(a).getResultCode());
        // Position 3 is the 美元 row (0 A, 1 澳元, 2 M, 3 美元). Tapping it returns code 13145 with the
        // chosen bean, whose code and rate are the ones saved above.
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
        // Tapping an invoice row opens a list dialog. Item 1 leads to a confirm dialog, whose
        // fd_submit button deletes the invoice from the database and from the list.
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
        // The invoice's timestamp serves as its id. The edit intent must carry it, with type 1,
        // while the add button sends type 0.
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
        // Keeps the two saves at least a millisecond apart, so their save times differ.
        Thread.sleep(2);
        assertTrue(WritePenDataAccess.saveRecord(3000, 1, "工资", "银行卡", new GregorianCalendar(2024, 4, 7, 10, 0).getTime(), "100", ""));
        Activity a = show(ExportDataActivity.class);
        a.findViewById(R.id.ed_export).performClick();
        // The export writes exactly one file into the app's external files directory, and the
        // screen shows that file's absolute path.
        File[] files = a.getExternalFilesDir(null).listFiles();
        assertEquals(1, files.length);
        assertTrue(AppDriver.texts(a.getWindow().getDecorView()).toString().contains(files[0].getAbsolutePath()));
        List<String> lines = Files.readAllLines(files[0].toPath(), StandardCharsets.UTF_8);
        // The header starts with a UTF-8 byte order mark. Type 0 is written as 支出 and type 1 as
        // 收入. A note holding a comma is quoted. Amounts print as Java doubles, so 3000 becomes
        // 3000.0.
        assertEquals("\uFEFF日期,类型,分类,金额,账户,备注,账本", lines.get(0));
        assertEquals("2024-05-06 09:30,支出,餐饮,12.5,现金,\"早饭, 豆浆\",100", lines.get(1));
        assertEquals("2024-05-07 10:00,收入,工资,3000.0,银行卡,,100", lines.get(2));
        assertEquals(3, lines.size());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            AppDriver.pump(50);
        }
    }

    /**
     * Looks up a currency's rate to renminbi by name in the local table, giving -1 when no row has
     * that name.
     */
    private static double rate(String name) {
        for (ExchangeRateInformationBean r : ExchangeRateDbUtil.getAllExchangeRates()) if (name.equals(r.getErif_name())) return r.getErif_torenminbi();
        return -1;
    }

    @Test
    public void ratesComeFromTheDatabaseWhileFreshElseFromTheRatesPageAndConvertBothWays() throws Exception {
        // Port 0 lets the server pick a free port. pointJvmAt then routes the app's HTTP requests
        // to it.
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        ExchangeRateDbUtil.saveExchangeRate("人民币", "CNY", "0", "1");
        ExchangeRateDbUtil.saveExchangeRate("美元", "USD", "0", "7");
        // A rate timestamp 59 minutes old still counts as fresh, so the screen uses the stored
        // rows and fetches nothing. That is why 欧元 is still absent afterwards.
        SettingsStore.getInstance().setExchangeRate(System.currentTimeMillis() - 59 * 60000L);
        Activity a = show(ExchangeRateCalculatorActivity.class);
        AppDriver.pump(500);
        // 100 / 7 = 14.2857…, shown to two places as 14.29.
        assertEquals("14.29", ((EditText) a.findViewById(R.id.erc_et_2)).getHint().toString()); // 100 yuan at the stored 7
        assertEquals(-1, rate("欧元"), 0);

        long start = System.currentTimeMillis();
        // At 61 minutes the stored rates are stale. The screen fetches the rates page, saves every
        // currency on it (欧元 appears at 7.83) and stamps the new fetch time, so that time is no
        // earlier than start.
        SettingsStore.getInstance().setExchangeRate(start - 61 * 60000L);
        a = show(ExchangeRateCalculatorActivity.class);
        Activity shown = a;
        // The fetch runs in the background, hence the polling: 100 / 7.12 = 14.044… gives 14.04.
        LedgerServer.await(() -> "14.04".equals(((EditText) shown.findViewById(R.id.erc_et_2)).getHint().toString())); // the page's 7.12
        assertEquals(7.83, rate("欧元"), 0);
        assertTrue(SettingsStore.getInstance().getExchangeRate() >= start);

        EditText yuan = a.findViewById(R.id.erc_et_1), other = a.findViewById(R.id.erc_et_2);
        // Whichever field has focus is the source of the conversion. Typing 710 yuan gives 710 /
        // 7.12 = 99.719…, shown as 99.72, and typing 2 in the other field gives 2 × 7.12 = 14.24.
        yuan.requestFocus();
        yuan.setText("710");
        assertEquals("99.72", other.getText().toString());
        other.requestFocus();
        other.setText("2");
        assertEquals("14.24", yuan.getText().toString());

        // Tapping the second currency opens the picker for a result under request code 10082.
        tap(a, R.id.erc_ll_2);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10082, asked.requestCode);
        Activity list = Robolectric.buildActivity(SwitchCurrencyActivity.class, asked.intent).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.sc_recycler);
        // The RecyclerView only binds rows near the visible area, so each position is scrolled to
        // and pumped first. findViewHolderForAdapterPosition can still return null, which is
        // checked.
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            rows.scrollToPosition(p);
            AppDriver.pump(50);
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(p);
            if (h != null && AppDriver.texts(h.itemView).contains("EUR")) {
                h.itemView.performClick();
                break;
            }
        }
        // Hands the picker's result back to the calculator as it would arrive after the picker
        // closes.
        shadowOf(a).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("欧元", text(a, R.id.erc_name_2));
        // With 2 still in the other field, the new rate gives 2 × 7.83 = 15.66 yuan.
        assertEquals("15.66", yuan.getText().toString()); // 2 euros
        yuan.requestFocus();
        yuan.getText().clear(); // both reset to 0; typing goes on after the 0
        for (String key : new String[]{"7", "1", "0"}) yuan.getText().insert(yuan.getSelectionStart(), key);
        // 710 / 7.83 = 90.677…, shown as 90.68.
        assertEquals("90.68", other.getText().toString());
    }

    @Test
    public void theLoadingSpinnerGoesWhenTheRatesPageFailsOrNeverAnswers() throws Exception {
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        // Once the server is stopped, requests sent to its port are refused, and the loading
        // dialog has to close on that failure.
        StandInServer.stop(); // nothing listens there now
        show(ExchangeRateCalculatorActivity.class);
        LedgerServer.await(() -> AppDriver.dialog() == null);
        // The socket's backlog accepts the connection at the operating-system level, but nothing
        // ever reads from it or replies. The request therefore hangs until the client gives up.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) { // takes the connection, never answers
            // Overrides only the proxy port set by pointJvmAt, so the next request goes to the
            // silent socket.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            show(ExchangeRateCalculatorActivity.class);
            assertNotNull(AppDriver.dialog());
            // Pumps for up to 20 seconds. The dialog must close within that window once the
            // hanging request times out.
            for (long end = System.currentTimeMillis() + 20000; AppDriver.dialog() != null && System.currentTimeMillis() < end; ) AppDriver.pump(100);
            assertNull(AppDriver.dialog());
        }
    }

    @Test
    public void theCalculatorStopsItsSoundTimerWhenClosed() {
        ActivityController<CalculatorActivity> c = Robolectric.buildActivity(CalculatorActivity.class).setup();
        // The screen's private timer is read by reflection before teardown, so it can still be
        // probed after destroy.
        Timer timer = ReflectionHelpers.getField(c.get(), "timer");
        c.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0)); // a cancelled timer takes nothing more
    }

    @Test
    public void theCalculatorKeysGiveTheResultWithItsExpressionDeleteClearCopyAndSoundsOnlyWhenOn() {
        Activity a = show(CalculatorActivity.class);
        // Taps out 2+3×(4-1). Multiplication binds before addition: 3 × 3 = 9, plus 2 gives 11.
        // The record line keeps the expression as typed.
        tap(a, R.id.tv_2, R.id.tv_add, R.id.tv_3, R.id.tv_x, R.id.tv_kl, R.id.tv_4, R.id.tv_reduce, R.id.tv_1, R.id.tv_kr, R.id.tv_equal);
        assertEquals("11", text(a, R.id.tv_curent_number));
        assertEquals("2+3×(4-1)", text(a, R.id.tv_numberrecord));
        tap(a, R.id.tv_copy);
        assertEquals("11", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        tap(a, R.id.tv_clear);
        assertEquals("0", text(a, R.id.tv_curent_number));
        assertEquals("", text(a, R.id.tv_numberrecord));
        // After typing 123 and then these delete and clear keys, the display must read 12.
        tap(a, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.iv_delete, R.id.tv_c, R.id.iv_delete);
        assertEquals("12", text(a, R.id.tv_curent_number));

        // soundPlayer is set only once the sounds have loaded off the main thread. Its SoundPool
        // is read only after that.
        LedgerServer.await(() -> ReflectionHelpers.getField(a, "soundPlayer") != null); // the sounds load in the background
        SoundPool sounds = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "soundPlayer"), "soundPool");
        // Calculator sound is off from the fresh store, so a key plays nothing. iv_nosound flips
        // the stored setting, and each key plays its sound only while the setting is on.
        tap(a, R.id.tv_7);
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.num7));
        tap(a, R.id.iv_nosound, R.id.tv_7);
        assertTrue(SettingsStore.getInstance().isCalculatorSound());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.num7));
        shadowOf(sounds).clearPlayed();
        tap(a, R.id.iv_nosound, R.id.tv_7);
        assertFalse(SettingsStore.getInstance().isCalculatorSound());
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.num7));
    }

    /**
     * Asks the server for all invoices and flattens each into its six fields joined by commas, so
     * whole invoices can be compared as strings.
     */
    private static List<String> serverInvoices() throws Exception {
        List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : LedgerServer.call("bookkeeping.get_all_invoice").getAsJsonArray("data")) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            out.add(o.get("use_invoice_name").getAsString() + "," + o.get("use_invoice_number").getAsString() + "," + o.get("use_invoice_unit_address").getAsString()
                    + "," + o.get("use_invoice_telephone_number").getAsString() + "," + o.get("use_invoice_bank").getAsString() + "," + o.get("use_invoice_silver_account").getAsString());
        }
        return out;
    }

    @Test
    public void forALoggedInUserTheInvoiceListComesFromAndGoesToTheServer() throws Exception {
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        // Logging in switches the invoice screen to syncing with the server. One invoice is seeded
        // on the server and a different one only in the local database.
        LedgerServer.login("13800000012");
        LedgerServer.call("bookkeeping.add_invoice", "use_invoice_timestamp", "1700000000000", "use_invoice_starting_time", "2023-11-14 22:13:20",
                "use_invoice_name", "甲公司", "use_invoice_number", "TAX1", "use_invoice_unit_address", "", "use_invoice_telephone_number", "",
                "use_invoice_bank", "", "use_invoice_silver_account", "");
        InvoiceDao.addInvoice("乙公司", "TAX2", "北京路1号", "010-1", "工商银行", "6222");
        Activity a = show(InvoiceAssistantActivity.class);
        RecyclerView list = a.findViewById(R.id.ia_recycler);
        // Opening the screen merges both ways: the server invoice is downloaded into the list and
        // the local table (two rows), and the local one is uploaded, so the server also ends with
        // two.
        LedgerServer.await(() -> AppDriver.texts(list).contains("甲公司"));
        assertEquals(2, InvoiceDao.getAllInvoices().size());
        LedgerServer.await(() -> { try { return serverInvoices().size() == 2; } catch (Exception e) { return false; } });
        assertTrue(serverInvoices().contains("乙公司,TAX2,北京路1号,010-1,工商银行,6222"));

        // Rows are searched by text because the merged order is not fixed. Deleting 甲公司 through
        // the dialog removes it on the server and locally, leaving only 乙公司 on both sides.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (AppDriver.texts(list.findViewHolderForAdapterPosition(p).itemView).contains("甲公司")) {
                list.findViewHolderForAdapterPosition(p).itemView.performClick();
                break;
            }
        }
        ((AlertDialog) AppDriver.dialog()).getListView().performItemClick(null, 1, 1);
        AppDriver.dialog().findViewById(R.id.fd_submit).performClick();
        LedgerServer.await(() -> { try { return serverInvoices().size() == 1; } catch (Exception e) { return false; } });
        assertEquals(List.of("乙公司,TAX2,北京路1号,010-1,工商银行,6222"), serverInvoices());
        assertEquals(1, InvoiceDao.getAllInvoices().size());
    }

    @Test
    public void theInvoiceFormRequiresTheNameAndTheTaxNumber() {
        Activity f = show(AddInvoiceAssistantActvity.class);
        // The name is checked before the tax number. While either is empty, a toast explains which
        // one, the form stays open and nothing is saved.
        tap(f, R.id.aia_ok);
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.aia_name)).setText("丙公司");
        tap(f, R.id.aia_ok);
        assertEquals("税号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        assertTrue(InvoiceDao.getAllInvoices().isEmpty());
        ((EditText) f.findViewById(R.id.aia_tax_number)).setText("TAX3");
        // With both fields filled, the invoice is stored, a success toast shows and the form
        // finishes.
        tap(f, R.id.aia_ok);
        assertEquals("新建发票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
        assertEquals("TAX3", InvoiceDao.getAllInvoices().get(0).getIa_tax_number());
    }
}
