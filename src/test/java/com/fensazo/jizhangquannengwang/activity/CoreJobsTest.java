/*
 * Runs the app's main flows end to end under Robolectric, starting from the launcher or the ledger
 * screen, against a StandInServer that setUp starts fresh and tearDown stops. setUp also clears
 * the SettingsStore singleton and ConstantsBean.mUpdateBean, so no state from an earlier test
 * carries over. Helpers tap views, read texts and rows, walk RecyclerViews and dialogs, and write
 * bills straight through WritePenDataAccess with save(). save() returns the newest unsynced
 * timestamp, which bill() later uses as the key. Checks compare the screens with the local DAOs,
 * with the server's data, and with the home-screen widget that the WidgetHost shadow feeds.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.LedgerServer;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.database.AssetDao;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.CategoryDbUtil;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.widget.TestWidgetProvider;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonElement;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.sm.jz.cy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The core jobs, each driven from the launcher as a person does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = CoreJobsTest.WidgetHost.class)
public class CoreJobsTest {
    /**
     * Date strings in this pattern are sliced by position: substring(8) is the day, 0 to 4 the
     * year and 5 to 7 the month. For example, a string ending in -09 gives day 9.
     */
    private static final String DAY = "yyyy-MM-dd";
    /**
     * Used only to call lifecycle callbacks such as onResume and onStop directly on activities.
     */
    private final Instrumentation host = new Instrumentation();
    /**
     * Set by launch() so that the widget test can stop the splash itself.
     */
    private Activity splash;
    /**
     * Read once per test in setUp. Tests join it with a time, as in today + " 09:00".
     */
    private String today;

    /** The home screen's part of a widget update by provider: every placed widget of it gets the views. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Forwards the by-provider update to the by-id update, with every widget id placed for
         * that provider. This way a widget made with createWidget receives the views the app
         * pushes by ComponentName.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Before
    public void setUp() throws Exception {
        // a fresh process: nothing kept in statics from an earlier test in this JVM
        ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
        // Cleared as well, because the launch test waits for this field to become non-null again.
        ConstantsBean.mUpdateBean = null;
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        today = DateUtil.getCurrentDate(DAY);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    // ---- driving ----

    /** Taps the launcher icon, agrees when asked, and returns the screen the splash opens. */
    private Activity launch() {
        // The agreement is clicked only when the dialog has that button, since later launches show
        // no agreement. awaitNext then returns whatever screen the splash starts, which may be a
        // lock screen.
        splash = AppDriver.launch();
        AppDriver.pump(300);
        Dialog d = AppDriver.dialog();
        if (d != null && d.findViewById(R.id.sa_agree) != null) d.findViewById(R.id.sa_agree).performClick();
        return AppDriver.awaitNext(5000);
    }

    /** A user the server knows, first launch up to the ledger with its book in place. */
    private BillingInformationActivity ledger() throws Exception {
        // The login comes before the launch, so the first start finds this account on the server.
        // The await ends once a book id is stored, which is the sign that the ledger has its book.
        LedgerServer.login("13800000001");
        BillingInformationActivity ledger = (BillingInformationActivity) launch();
        LedgerServer.await(() -> !SettingsStore.getInstance().getBookId().isEmpty());
        AppDriver.pump(2000);
        return ledger;
    }

    /** The screen comes back to the front (the one above it closed). */
    private void back(Activity to) {
        // The screens reload their data in onResume, and the tests rely on that. This calls
        // onResume directly, with no other lifecycle step around it.
        host.callActivityOnResume(to);
        AppDriver.pump(2000);
    }

    private static void tap(Activity a, int... ids) {
        // Clicks each id in order with a short pump after each, so a sequence such as 1, 2, done
        // is keyed in as separate presses.
        for (int id : ids) {
            a.findViewById(id).performClick();
            AppDriver.pump(50);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // The reset after reading makes a later call return null unless a new toast appeared, so
        // an old message cannot satisfy a later check.
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    /** The row of a list showing this text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Scrolls to each position in turn, because a view holder exists only for a row that has
        // been laid out. Returns the first row whose texts contain the text; otherwise it fails
        // and lists the texts AppDriver finds in the list.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppDriver.pump(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            if (h != null && AppDriver.texts(h.itemView).contains(text)) return h.itemView;
        }
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads the given TextView from each laid-out child in layout order, without scrolling.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        // Collects every NumberPicker under v, depth first and in child order. The tests index
        // wheels by this order: 0 to 2 are year, month and day in the month picker, and 3 and 4
        // are hour and minute in the bill's date picker.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static long save(int type, double amount, String category, String when) {
        AppDriver.pump(5); // one bill a millisecond: the timestamp is its key
        // The bill goes into the current book without passing through the form. The test fails if
        // the write is refused.
        assertTrue(WritePenDataAccess.saveRecord(amount, type, category, "", DateUtil.parseDate(when), SettingsStore.getInstance().getBookId(), ""));
        // The largest unsynced timestamp counts as this bill's only while earlier bills are still
        // unsynced and older.
        return latest();
    }

    private static long latest() {
        // Stays 0 when there is no unsynced bill.
        long ts = 0;
        for (WritePenBeanEA b : WritePenDataAccess.listUnsynced()) ts = Math.max(ts, b.getWp_timestamp());
        return ts;
    }

    private static WritePenBeanEA bill(long ts) {
        // Searches only the unsynced list and returns null when the timestamp is not in it.
        for (WritePenBeanEA b : WritePenDataAccess.listUnsynced()) if (b.getWp_timestamp() == ts) return b;
        return null;
    }

    // ---- 1. launch ----

    @Test
    public void launchAsksForTheAgreementOnceThenOpensTheLedgerOrTheStoredLockAfterTheDelay() {
        // On the very first launch the agreement dialog must show.
        Activity first = AppDriver.launch();
        AppDriver.pump(300);
        Dialog agreement = AppDriver.dialog();
        assertNotNull(agreement.findViewById(R.id.sa_agree));
        agreement.findViewById(R.id.sa_agree).performClick();
        // After agreeing, waits until the server's update info has reached ConstantsBean.
        LedgerServer.await(() -> ConstantsBean.mUpdateBean != null);
        assertFalse(SpUtils.getInstance().getBoolean("geetol_first_register", true)); // device registered
        assertEquals(3, ConstantsBean.mUpdateBean.getGds().size()); // jumpToNext found the server's update info
        assertTrue(ConstantsBean.vip);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()); // the splash waits
        // The ledger must be started within awaitNext's 2000, and the splash must be finishing.
        assertTrue(AppDriver.awaitNext(2000) instanceof BillingInformationActivity);
        assertTrue(first.isFinishing());

        // later launches skip the agreement; the stored unlock type picks the lock screen
        Class<?>[] screens = {BillingInformationActivity.class, FingerprintActivity.class, GesturePasswordActivity.class, NumericPasswordActivity.class};
        // types[i] is the int extra "type" expected for unlock type i. Since -1 is also the
        // default for a missing extra, the ledger's case accepts either no extra or -1.
        int[] types = {-1, 5, 6, 6};
        // Stores unlock types 0 to 3 and relaunches each time: 0 opens the ledger, 1 fingerprint,
        // 2 gesture and 3 numeric.
        for (int unlock = 0; unlock < 4; unlock++) {
            SettingsStore.getInstance().setUnlockType(unlock);
            AppDriver.launch();
            AppDriver.pump(300);
            Dialog d = AppDriver.dialog();
            // A dialog may still show, but it must not be the agreement.
            assertTrue(d == null || d.findViewById(R.id.sa_agree) == null);
            Intent next = null;
            // Polls up to 50 rounds of pump(100) and takes the first started intent;
            // getNextStartedActivity consumes each intent it returns.
            for (int t = 0; t < 50 && next == null; t++) {
                AppDriver.pump(100);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(screens[unlock].getName(), next.getComponent().getClassName());
            assertEquals(types[unlock], next.getIntExtra("type", -1));
        }
    }

    // ---- 2. ledger ----

    @Test
    public void ledgerMakesThePersonalBookAndShowsTheMonthTheWeekAndTheChosenDay() throws Exception {
        // The first start makes exactly one personal book, named 个人账本, and stores its id as
        // current. The server's first book carries the same id.
        BillingInformationActivity ledger = ledger();
        List<BookBeanEA> books = BookDao.queryBooksByType(1);
        assertEquals(1, books.size());
        assertEquals("个人账本", books.get(0).getBook_name());
        assertEquals(books.get(0).getBook_timestamp() + "", SettingsStore.getInstance().getBookId());
        JsonElement onServer = LedgerServer.call("bookkeeping.get_all_account_book").getAsJsonArray("data").get(0);
        assertEquals(books.get(0).getBook_timestamp(), onServer.getAsJsonObject().get("id").getAsLong());

        RecyclerView strip = ledger.findViewById(R.id.bi_account);
        // The strip holds one item per day so far, for example 9 items on the ninth.
        assertEquals(Integer.parseInt(today.substring(8)), strip.getAdapter().getItemCount()); // the month up to today

        save(0, 20, "午餐", today + " 09:00");
        save(1, 100, "工资", today + " 18:30");
        save(0, 500, "房租", DateUtil.addDays(today, -10, DAY) + " 12:00"); // outside the 7 days
        // Runs onResume again so the ledger rereads the three bills.
        back(ledger);
        // The totals cover only the chosen day and show two decimals: 100 income and 20 expense.
        assertEquals("100.00", text(ledger, R.id.bi_income));
        assertEquals("20.00", text(ledger, R.id.bi_expenditure));
        // low starts at 0, so a chart with no negative bar would still give 0 and fail the -20
        // check.
        float high = 0, low = 0;
        IBarDataSet bars = ((BarChart) ledger.findViewById(R.id.bi_chart)).getData().getDataSetByIndex(0);
        for (int i = 0; i < bars.getEntryCount(); i++) {
            BarEntry e = bars.getEntryForIndex(i);
            high = Math.max(high, e.getY());
            low = Math.min(low, e.getY());
        }
        assertEquals(100f, high, 0); // income up, expense down; the bill 10 days ago is outside
        assertEquals(-20f, low, 0);
        // Times show the hour without a leading zero, as in 9:00.
        RecyclerView day = ledger.findViewById(R.id.bi_recyclerview);
        assertEquals(List.of("18:30", "9:00"), rows(day, R.id.bii_time)); // newest first

        // the month picker opens last month in full; a day in its last days shows that month's last 7 days
        String monthStart = DateUtil.getRelativeDate(today, 1, false), lastOfPrev = DateUtil.addDays(monthStart, -1, DAY);
        // monthStart is this month's first day, so lastOfPrev is the previous month's last day.
        // One bill goes on each side of the month boundary: 30 before it and 70 on the 1st.
        save(0, 30, "午餐", lastOfPrev + " 12:00");
        save(0, 70, "午餐", monthStart + " 12:00");
        tap(ledger, R.id.bi_top);
        AlertDialog picker = (AlertDialog) AppDriver.dialog();
        List<NumberPicker> w = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        w.get(0).setValue(Integer.parseInt(lastOfPrev.substring(0, 4)));
        w.get(1).setValue(Integer.parseInt(lastOfPrev.substring(5, 7)));
        // The day wheel is set to 1, yet the strip still holds the whole chosen month.
        w.get(2).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.pump(2000);
        // The last day's number is the month's length, for example 30 for a 30-day month, and the
        // strip must hold that many days.
        int days = Integer.parseInt(lastOfPrev.substring(8));
        assertEquals(days, strip.getAdapter().getItemCount());
        // Picking that day shows it in the top bar along with only its 30 expense and its single
        // 12:00 bill.
        row(strip, lastOfPrev).performClick();
        AppDriver.pump(2000);
        assertEquals(lastOfPrev, text(ledger, R.id.bi_top));
        assertEquals("30.00", text(ledger, R.id.bi_expenditure)); // not the next month's 1st
        assertEquals(List.of("12:00"), rows(day, R.id.bii_time));

        // the agreement overlay stays until the user agrees
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
        // With the agreement flag cleared, resuming shows the overlay and the agreement dialog.
        // Disagreeing keeps the overlay, tapping it brings the dialog back, and agreeing hides it.
        back(ledger);
        View overlay = ledger.findViewById(R.id.yszc_bg);
        AppDriver.dialog().findViewById(R.id.sa_disagree).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.performClick();
        AppDriver.dialog().findViewById(R.id.sa_agree).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        // a later start syncs the books the server has, and makes no second personal book
        LedgerServer.call("bookkeeping.create_account_book", "book_name", "旅行", "book_type", "1");
        // This book was created directly on the server, so the relaunch must pull it in, giving
        // two personal books.
        launch();
        LedgerServer.await(() -> BookDao.queryBooksByType(1).size() == 2);
        // Keeps pumping after the count reaches 2, so that a duplicate personal book made by the
        // start would still show in the count.
        AppDriver.pump(1000);
        assertEquals(2, BookDao.queryBooksByType(1).size());
    }

    // ---- 3. record a bill ----

    @Test
    public void aBillIsKeyedInWithCategoryDateAccountBookAndNoteAndShowsOnTheLedger() throws Exception {
        BillingInformationActivity ledger = (BillingInformationActivity) launch(); // a new user who has not logged in
        // Even without a login the ledger gets a book id and a personal book.
        LedgerServer.await(() -> !SettingsStore.getInstance().getBookId().isEmpty());
        AppDriver.pump(2000);
        assertEquals("个人账本", BookDao.queryBooksByType(1).get(0).getBook_name());
        // A second personal book with id 42 and the asset 工资卡 give the two popups something to
        // choose from.
        BookDao.addBook(42, "旅行", 1);
        AssetDao.addAsset(0, "工资卡", 1);
        tap(ledger, R.id.bi_write_note);
        WriteAnAccountActivity form = (WriteAnAccountActivity) AppDriver.next();
        tap(form, R.id.an_account_carry_out);
        // Done with no amount is refused first. After keying 12, the amount passes and the
        // category check fails.
        assertEquals("金额不能为零", toast());
        tap(form, R.id.keyboard_tv_1, R.id.keyboard_tv_2, R.id.an_account_carry_out);
        assertEquals("类别不能为空", toast()); // the built-in categories have no names

        RecyclerView grid = form.findViewById(R.id.an_account_recyclerview);
        // The 添加 tile opens category management. addCategory adds 午餐 to the expense tab, and
        // back(form) reloads the grid.
        row(grid, "添加").performClick();
        CategoryManagementActivity categories = (CategoryManagementActivity) AppDriver.next();
        addCategory(categories, "午餐");
        tap(categories, R.id.category_management_iv_return);
        back(form);
        tap(form, R.id.aa_cl2); // income: its own five
        // The five built-in income categories plus the add tile make 6 items.
        assertEquals(6, grid.getAdapter().getItemCount());
        tap(form, R.id.aa_cl1);
        row(grid, "午餐").performClick();
        assertEquals("午餐", text(form, R.id.wn_category_name));

        // The keys + and 3 leave 12+3 unresolved, so done is refused and the ok key reads = until
        // the sum is taken.
        tap(form, R.id.keyboard_tv_increase, R.id.keyboard_tv_3, R.id.an_account_carry_out);
        assertEquals("数据异常", toast()); // 12+3 not yet resolved
        assertEquals("=", text(form, R.id.keyboard_tv_ok));
        // Each = folds the running expression: 12+3 gives 15, ×2 gives 30, ÷4 gives 7.5 and −2
        // gives 5.5. After the last =, the key reads OK again.
        tap(form, R.id.keyboard_tv_ok, R.id.keyboard_tv_multiply, R.id.keyboard_tv_2, R.id.keyboard_tv_ok,
                R.id.keyboard_tv_except, R.id.keyboard_tv_4, R.id.keyboard_tv_ok, R.id.keyboard_tv_cut_back, R.id.keyboard_tv_2, R.id.keyboard_tv_ok);
        assertEquals("5.5", text(form, R.id.wn_amount)); // (12+3)×2÷4−2
        assertEquals("OK", text(form, R.id.keyboard_tv_ok));

        tap(form, R.id.keyboard_ll_date);
        AlertDialog picker = (AlertDialog) AppDriver.dialog();
        List<NumberPicker> w = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // Hour 0 and minute 1 give the 0:01 time that the ledger shows later.
        w.get(3).setValue(0);
        w.get(4).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(form, R.id.keyboard_tv_money_type);
        // Picking 工资卡 in the account popup sets the bill's account.
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.asb_item_recyclerview), "工资卡").performClick();
        // Picks 旅行 and then 个人账本 to check that the label follows each choice; the bill ends in the
        // current book.
        for (String book : new String[]{"旅行", "个人账本"}) {
            tap(form, R.id.keyboard_tv_bill_type);
            row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_book_item_recyclerview), book).performClick();
            assertEquals(book, text(form, R.id.keyboard_tv_bill_type));
        }
        ((EditText) form.findViewById(R.id.keyboard_et_remarks)).setText("同事聚餐");
        // With the expression resolved, this press saves the bill and closes the form.
        tap(form, R.id.keyboard_tv_ok);
        assertTrue(form.isFinishing());

        back(ledger);
        RecyclerView day = ledger.findViewById(R.id.bi_recyclerview);
        assertEquals(List.of("午餐"), rows(day, R.id.bii_category));
        assertEquals(List.of("0:01"), rows(day, R.id.bii_time));
        assertEquals("5.50", text(ledger, R.id.bi_expenditure));
        // The newest unsynced bill must be an expense (type 0) that carries the chosen account,
        // the note and the current book id.
        WritePenBeanEA saved = bill(latest());
        assertEquals("工资卡", saved.getWp_saccount_type());
        assertEquals("同事聚餐", saved.getWp_remarks());
        assertEquals(SettingsStore.getInstance().getBookId(), saved.getWp_book_id());
        assertEquals(0, saved.getWp_type());
    }

    @Test
    public void aBillIsSavedBeforeAnyBookIsStored() {
        // No launch runs here, so the categories are seeded directly and no book id is stored.
        CategoryDbUtil.initDefaultCategories(AssetTables.expenditureTitles, AssetTables.incomeTitles);
        CategoryDbUtil.addCategory("午餐", 0, 0, true, "其它");
        WriteAnAccountActivity form = Robolectric.buildActivity(WriteAnAccountActivity.class).setup().get(); // no book made yet
        row(form.findViewById(R.id.an_account_recyclerview), "午餐").performClick();
        tap(form, R.id.keyboard_tv_1, R.id.keyboard_tv_2, R.id.an_account_carry_out);
        assertTrue(form.isFinishing());
        // The bill is still written, with the 12 that was keyed in.
        assertEquals(12, bill(latest()).getWp_amount_money(), 0);
    }

    @Test
    public void aPickedCategoryDeletedMeanwhileIsNoLongerTheBillsCategory() throws Exception {
        BillingInformationActivity ledger = ledger();
        tap(ledger, R.id.bi_write_note);
        WriteAnAccountActivity form = (WriteAnAccountActivity) AppDriver.next();
        RecyclerView grid = form.findViewById(R.id.an_account_recyclerview);
        row(grid, "添加").performClick();
        CategoryManagementActivity screen = (CategoryManagementActivity) AppDriver.next();
        addCategory(screen, "午餐");
        tap(screen, R.id.category_management_iv_return);
        back(form);
        // 午餐 is picked and then deleted in category management while the form stays open. On
        // resuming, the form must drop the pick, so done with an amount of 1 gives the
        // empty-category toast.
        row(grid, "午餐").performClick(); // the last category
        row(grid, "添加").performClick();
        screen = (CategoryManagementActivity) AppDriver.next();
        row(screen.findViewById(R.id.category_management_recyclerview), "午餐").findViewById(R.id.cm_gn).performClick(); // unused: deleted
        tap(screen, R.id.category_management_iv_return);
        back(form);
        tap(form, R.id.keyboard_tv_1, R.id.an_account_carry_out);
        assertEquals("类别不能为空", toast());
    }

    /** In the category screen: names a new one in the current tab, picks the last icon, confirms. */
    private static void addCategory(CategoryManagementActivity screen, String name) {
        // The category goes into whichever tab the screen shows at the moment.
        tap(screen, R.id.category_management_add_category);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.etp_category_link)).setText(name);
        RecyclerView icons = popup.findViewById(R.id.etp_recycler);
        // Scrolls to the last icon first, because its view holder exists only once it is laid out.
        // etp_duei then confirms.
        icons.scrollToPosition(icons.getAdapter().getItemCount() - 1);
        AppDriver.pump(50);
        icons.findViewHolderForAdapterPosition(icons.getAdapter().getItemCount() - 1).itemView.performClick();
        popup.findViewById(R.id.etp_duei).performClick();
        AppDriver.pump(50);
    }

    // ---- 4. a day's bills ----

    @Test
    public void aDaysBillIsEditedInPlaceOrDeletedAfterAskingAndTheLedgerFollows() throws Exception {
        BillingInformationActivity ledger = ledger();
        CategoryDbUtil.initDefaultCategories(AssetTables.expenditureTitles, AssetTables.incomeTitles);
        CategoryDbUtil.addCategory("午餐", 0, 0, true, "其它"); // after the 31 built-in ones: off the first screen
        // lunch and pay keep the bills' timestamps so their sync status can be read later.
        long lunch = save(0, 20, "午餐", today + " 09:00");
        long pay = save(1, 100, "工资", today + " 18:30");
        back(ledger);
        RecyclerView day = ledger.findViewById(R.id.bi_recyclerview);

        row(day, "午餐").performClick();
        BillingDetailsActivty details = (BillingDetailsActivty) AppDriver.next();
        RecyclerView list = details.findViewById(R.id.bd_recyclerview);
        // The modify button closes the details screen and opens the form filled with that bill.
        row(list, "午餐").findViewById(R.id.bbdi_modify_bill).performClick();
        assertTrue(details.isFinishing());
        WriteAnAccountActivity form = (WriteAnAccountActivity) AppDriver.next();
        assertEquals("20.0", text(form, R.id.wn_amount));
        // Three deletes trim 20.0 to 2, and 8 then makes 28.
        tap(form, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_8, R.id.keyboard_tv_ok);
        assertEquals("修改成功", toast());
        back(ledger);
        assertEquals(List.of("100.00  元", "28.00  元"), rows(day, R.id.bii_amount));
        // The edited bill stays in the unsynced list with sync status 2.
        assertEquals(2, bill(lunch).getWp_synchronization_status());

        row(day, "工资").performClick();
        details = (BillingDetailsActivty) AppDriver.next();
        list = details.findViewById(R.id.bd_recyclerview);
        row(list, "工资").findViewById(R.id.bbdi_delete).performClick();
        AppDriver.dialog().findViewById(R.id.fd_cancel).performClick();
        // Cancel keeps both rows; only submit deletes.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, "工资").findViewById(R.id.bbdi_delete).performClick();
        AppDriver.dialog().findViewById(R.id.fd_submit).performClick();
        AppDriver.pump(2000);
        assertEquals("删除成功", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        // The deleted bill stays in the unsynced list with status 3, while the ledger's list and
        // income update without a back() call.
        assertEquals(3, bill(pay).getWp_synchronization_status());
        assertEquals(List.of("午餐"), rows(day, R.id.bii_category)); // the ledger heard 999
        assertEquals("0.00", text(ledger, R.id.bi_income));
        row(list, "午餐").findViewById(R.id.bbdi_delete).performClick();
        AppDriver.dialog().findViewById(R.id.fd_submit).performClick();
        // Deleting the last row closes the details screen.
        assertTrue(details.isFinishing()); // nothing left
    }

    // ---- 5. categories ----

    @Test
    public void categoriesAreAddedReorderedHiddenRestoredAndDeleted() throws Exception {
        BillingInformationActivity ledger = ledger();
        tap(ledger, R.id.bi_write_note);
        WriteAnAccountActivity form = (WriteAnAccountActivity) AppDriver.next();
        row(form.findViewById(R.id.an_account_recyclerview), "添加").performClick();
        CategoryManagementActivity screen = (CategoryManagementActivity) AppDriver.next();
        // The income tab starts with its five built-in categories.
        tap(screen, R.id.category_management_income);
        RecyclerView shown = screen.findViewById(R.id.category_management_recyclerview);
        RecyclerView hidden = screen.findViewById(R.id.category_management_hide);
        assertEquals(5, shown.getAdapter().getItemCount());

        addCategory(screen, "工资");
        assertEquals("新增成功", toast());
        addCategory(screen, "奖金");
        addCategory(screen, "工资");
        assertEquals("已存在此类别，无需新增", toast());
        // The second 工资 is refused, leaving 7 rows: five built-in ones plus 工资 and 奖金.
        assertEquals(7, shown.getAdapter().getItemCount());
        // Picking the last icon stores 其它 as the avatar.
        assertEquals("其它", income("工资").getCategory_avatar());

        drag(shown, 6, 5); // 奖金 above 工资, kept
        // incomeNames skips the unnamed built-in rows, so only the custom ones are listed, in
        // stored order.
        assertEquals(List.of("奖金", "工资"), incomeNames());
        drag(shown, 6, 5); // and back again, kept too
        assertEquals(List.of("工资", "奖金"), incomeNames());

        row(shown, "奖金").findViewById(R.id.cm_gn).performClick(); // custom, unused: deleted
        assertNull(income("奖金"));
        save(1, 100, "工资", today + " 09:00");
        row(shown, "工资").findViewById(R.id.cm_gn).performClick(); // custom, used: hidden
        assertEquals("该类别以存在数据，无法删除，已为您隐藏", toast());
        shown.getChildAt(0).findViewById(R.id.cm_gn).performClick(); // built-in: hidden
        AppDriver.pump(100);
        // After 奖金 is deleted and two categories are hidden, 4 rows remain shown (7 − 1 − 2), and
        // the hidden list holds 2, which makes its section visible.
        assertEquals(4, shown.getAdapter().getItemCount());
        assertEquals(2, hidden.getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.category_management_ll_hide).isShown());
        row(hidden, "工资").findViewById(R.id.cm_gn).performClick();
        AppDriver.pump(100);
        hidden.getChildAt(0).findViewById(R.id.cm_gn).performClick();
        AppDriver.pump(100);
        // Restoring both hidden categories brings the count back to 6 and hides the empty section
        // again.
        assertEquals(6, shown.getAdapter().getItemCount());
        assertFalse(screen.findViewById(R.id.category_management_ll_hide).isShown());
    }

    private static CategoryBeanEA income(String name) {
        // Searches only type 1 categories in state 0, and returns null when none has the name, as
        // after a deletion.
        for (CategoryBeanEA c : CategoryDbUtil.getCategoriesByTypeAndState(1, 0)) if (name.equals(c.getCategory_name())) return c;
        return null;
    }

    private static List<String> incomeNames() {
        List<String> out = new ArrayList<>();
        // Built-in categories have empty names and are skipped.
        for (CategoryBeanEA c : CategoryDbUtil.getCategoriesByTypeAndState(1, 0)) if (!c.getCategory_name().isEmpty()) out.add(c.getCategory_name());
        return out;
    }

    /** Long-presses the row's handle and moves the finger up row by row, then lifts it. */
    private static void drag(RecyclerView list, int from, int to) {
        list.scrollToPosition(from);
        AppDriver.pump(100);
        View item = list.findViewHolderForAdapterPosition(from).itemView;
        // Coordinates are relative to the list and start at the row's centre. Each move goes up a
        // quarter row.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f, step = item.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        item.findViewById(R.id.cm_itemView).performLongClick();
        // 4·(from−to)+2 moves overshoot the target by half a row. For 6 to 5 that is 6 moves, 1.5
        // rows up, which is past the midpoint of the row above.
        for (int i = 1; i <= 4 * (from - to) + 2; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - i * step, 0));
            AppDriver.pump(50);
        }
        // UP is sent at the last move's position, and the long pump comes before the new order is
        // read.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - (4 * (from - to) + 2) * step, 0));
        AppDriver.pump(1000);
    }

    // ---- 6. widget ----

    @Test
    public void theWidgetShowsTodaysTotalsOfTheBookWhenTheAppLeavesAndATapOpensTheSplash() throws Exception {
        BillingInformationActivity ledger = ledger();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Places a TestWidgetProvider widget. Before any bill exists, both totals read 0.00.
        int id = widgets.createWidget(TestWidgetProvider.class, R.layout.widget_layout);
        View widget = widgets.getViewFor(id);
        assertEquals(List.of("今日收入 0.00", "今日支出 0.00"), widgetTexts(widget));

        // Only today's bills in the current book count, 300 income and 12.5 expense. The bills
        // from the day before, the day after and book 42 must be left out.
        save(0, 12.5, "午餐", today + " 09:00");
        save(1, 300, "工资", today + " 10:00");
        save(0, 99, "午餐", DateUtil.addDays(today, -1, DAY) + " 09:00"); // other days, one of them in this week
        save(0, 88, "午餐", DateUtil.addDays(today, 1, DAY) + " 09:00");
        String book = SettingsStore.getInstance().getBookId();
        SettingsStore.getInstance().setBookId("42");
        save(0, 7, "午餐", today + " 09:00"); // another book
        SettingsStore.getInstance().setBookId(book);

        // Stopping both activities puts the app in the background, and only then must the widget
        // show the new totals.
        host.callActivityOnStop(splash); // the finished splash has gone
        host.callActivityOnStop(ledger); // Home: the app goes to the background
        AppDriver.pump(200);
        assertEquals(List.of("今日收入 300.00", "今日支出 12.50"), widgetTexts(widget));

        // A tap on the widget's root view starts GuidePagesActivity.
        widget.findViewById(R.id.wl).performClick();
        AppDriver.pump(200);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuidePagesActivity.class.getName(), opened.getComponent().getClassName());

        // the home screen draws the widget anew from the views the tap left: totals and the tap stay
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(id);
        // The view rebuilt from the last RemoteViews must keep both totals and the click that
        // opens GuidePagesActivity.
        widget = widgets.getViewFor(id);
        assertEquals(List.of("今日收入 300.00", "今日支出 12.50"), widgetTexts(widget));
        widget.findViewById(R.id.wl).performClick();
        AppDriver.pump(200);
        assertEquals(GuidePagesActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<String> widgetTexts(View widget) {
        // Returns income first and expense second, matching the order of the expected lists.
        return List.of(((TextView) widget.findViewById(R.id.wl_today_income)).getText().toString(),
                ((TextView) widget.findViewById(R.id.wl_expenditure_today)).getText().toString());
    }
}
