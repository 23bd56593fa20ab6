/*
 * These tests exercise the local storage helpers against DBFlow: WritePenDataAccess for bills,
 * CategoryDbUtil for categories, BookDao for books and ExchangeRateDbUtil for rates. A final test
 * migrates a hand-built older database file. Every test starts as user 0 with book "100" selected,
 * and the bill queries without a book argument filter on that current user and book. Assertions
 * compare amounts or names in query order, so they also pin the order each query returns.
 */
package com.fensazo.jizhangquannengwang.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fensazo.jizhangquannengwang.app.AppDatabase;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Before
    public void setUp() {
        // Bill queries filter on this user id; one test switches it to 7 to prove that.
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setBookId("100");
    }

    /**
     * Month 0 is January in GregorianCalendar; the hour lets several bills fall on the same day.
     */
    private static Date jan(int day, int hour) {
        return new GregorianCalendar(2024, 0, day, hour, 0).getTime();
    }

    /** Saves an expense (type 0) or income bill; bills are keyed by the save time, so keep them apart. */
    private static void bill(double amount, int type, String category, Date date, String book) throws InterruptedException {
        assertTrue(WritePenDataAccess.saveRecord(amount, type, category, "现金", date, book, ""));
        Thread.sleep(2);
    }

    /**
     * Reduces bills to their amounts so a whole result, order included, is checked in one
     * assertion.
     */
    private static List<Object> amounts(List<WritePenBeanEA> bills) {
        List<Object> out = new ArrayList<>();
        for (WritePenBeanEA b : bills) out.add(b.getWp_amount_money());
        return out;
    }

    private static List<Object> names(List<CategoryBeanEA> categories) {
        List<Object> out = new ArrayList<>();
        for (CategoryBeanEA c : categories) out.add(c.getCategory_name());
        return out;
    }

    @Test
    public void billsAreReadByTypeInclusiveDateRangeBookAndOwner() throws Exception {
        // Three expenses in book 100 on days 1, 2 and 3, plus one income in book 100 and one
        // expense in book 200, all saved as user 0.
        bill(10, 0, "餐饮", jan(1, 0), "100");
        bill(20, 0, "交通", jan(2, 0), "100");
        bill(30, 0, "餐饮", jan(3, 0), "100");
        bill(40, 1, "工资", jan(1, 12), "100");
        bill(50, 0, "餐饮", jan(1, 12), "200");

        // A range from day 1 to day 2 at midnight keeps 10 and 20, so a bill exactly on the end
        // date counts. The 30 on day 3, the income 40 and book 200's 50 are left out.
        List<WritePenBeanEA> current = WritePenDataAccess.listByTypeAndDateRange(0, jan(1, 0), jan(2, 0));
        assertEquals(List.of(10.0, 20.0), amounts(current));
        // The stored date reads back equal to the date that was saved.
        assertEquals(jan(2, 0), current.get(1).getWp_data());
        assertEquals(List.of(40.0), amounts(WritePenDataAccess.listByTypeAndDateRange(1, jan(1, 0), jan(3, 0))));
        // This variant takes the book as an argument instead of using the current one, so it finds
        // only the 50.
        assertEquals(List.of(50.0), amounts(WritePenDataAccess.listByTypeDateRangeBook(0, jan(1, 0), jan(3, 0), "200")));

        // Another user sees none of user 0's bills.
        SettingsStore.getInstance().setUserId(7);
        assertTrue(WritePenDataAccess.listByTypeAndDateRange(0, jan(1, 0), jan(3, 0)).isEmpty());
    }

    @Test
    public void aReportGroupsByCategoryAndSoftDeletedBillsAreHidden() throws Exception {
        bill(10, 0, "餐饮", jan(1, 8), "100");
        bill(20, 0, "餐饮", jan(1, 9), "100");
        bill(30, 0, "交通", jan(1, 10), "100");

        // Three expenses in two categories come back as two rows, one per category, so the two
        // bills of the first category fold into one row.
        List<WritePenBeanEA> report = WritePenDataAccess.listByTypeDateBookSource(0, jan(1, 0), jan(2, 0), "100");
        assertEquals(2, report.size());
        assertEquals("餐饮", report.get(0).getWp_source_use());
        assertEquals("交通", report.get(1).getWp_source_use());

        // Status 3, set on the second category's only bill by the timestamp read from the report
        // row, hides that bill from the report.
        WritePenDataAccess.updateSyncStatus(report.get(1).getWp_timestamp(), 3);
        assertEquals(1, WritePenDataAccess.listByTypeDateBookSource(0, jan(1, 0), jan(2, 0), "100").size());
        // listByBookId hides it too, which leaves the two bills of the first category.
        assertEquals(List.of(10.0, 20.0), amounts(WritePenDataAccess.listByBookId("100")));
    }

    @Test
    public void categoriesAreAddedSortedHiddenAndRestored() {
        // Seeds two default expense categories and one income category; the custom one added after
        // them gets sort 2.
        CategoryDbUtil.initDefaultCategories(new String[]{"餐饮", "交通"}, new String[]{"工资"});
        assertTrue(CategoryDbUtil.addCategory("宠物", 0, 0, true, "pet"));
        List<CategoryBeanEA> expenses = CategoryDbUtil.getCategoriesByTypeAndState(0, 0);
        assertEquals(List.of("餐饮", "交通", "宠物"), names(expenses));
        CategoryBeanEA pet = expenses.get(2);
        assertEquals(2, pet.getCategory_sort());
        assertTrue(pet.isCategory_customize());
        // The lookup by name also finds income categories.
        assertTrue(CategoryDbUtil.isCategoryExists("工资"));

        // A sort of -1 puts the custom category ahead of the defaults, and display state 1 moves
        // the second default into the state-1 list.
        CategoryDbUtil.updateCategorySort(pet.getCategory_id(), -1);
        CategoryDbUtil.updateCategoryDisplayState(expenses.get(1).getCategory_id(), 1);
        assertEquals(List.of("宠物", "餐饮"), names(CategoryDbUtil.getCategoriesByTypeAndState(0, 0)));
        assertEquals(List.of("交通"), names(CategoryDbUtil.getCategoriesByTypeAndState(0, 1)));

        // Setting state 0 again brings back all three visible expense categories.
        CategoryDbUtil.updateCategoryDisplayState(expenses.get(1).getCategory_id(), 0);
        assertEquals(3, CategoryDbUtil.getCategoriesByTypeAndState(0, 0).size());
    }

    @Test
    public void booksAreListedByTypeWithoutThoseAwaitingDeletion() {
        // Two books of type 1 and one of type 2.
        assertTrue(BookDao.addBook(1001, "个人账本", 1));
        assertTrue(BookDao.addBook(1002, "旅行", 1));
        assertTrue(BookDao.addBook(2001, "家庭", 2));
        assertEquals(2, BookDao.queryBooksByType(1).size());

        // Sync status 2 on book 1002 drops it from the type listing, while the other type-1 book
        // stays.
        BookDao.updateSyncStatus(1002, 2);
        List<BookBeanEA> personal = BookDao.queryBooksByType(1);
        assertEquals(1, personal.size());
        assertEquals("个人账本", personal.get(0).getBook_name());
        assertEquals("家庭", BookDao.queryBooksByType(2).get(0).getBook_name());
    }

    @Test
    public void anExchangeRateSavedOffTheMainThreadIsUpdatedByName() throws Exception {
        // Starts true, and compareAndSet(true, x) can only turn it false: the first failed save
        // writes false, and no later true can undo that.
        AtomicBoolean saved = new AtomicBoolean(true);
        // The saves run on a separate thread, and join waits for all three before any check.
        Thread worker = new Thread(() -> {
            saved.compareAndSet(true, ExchangeRateDbUtil.saveExchangeRate("美元", "USD", "0", "7.1"));
            saved.compareAndSet(true, ExchangeRateDbUtil.saveExchangeRate("欧元", "EUR", "0", "7.8"));
            // Saving the same name again updates the existing rate instead of adding a third row,
            // so two rows remain and the first holds 7.2.
            saved.compareAndSet(true, ExchangeRateDbUtil.saveExchangeRate("美元", "USD", "0", "7.2"));
        });
        worker.start();
        worker.join();
        assertTrue(saved.get());

        List<ExchangeRateInformationBean> rates = ExchangeRateDbUtil.getAllExchangeRates();
        assertEquals(2, rates.size());
        assertEquals("美元", rates.get(0).getErif_name());
        assertEquals(7.2, rates.get(0).getErif_torenminbi(), 0);
    }

    @Test
    public void theMigrationAddsTheCategoryColumnsToAnOlderDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Deletes any existing file, then builds version 1 of the category table by hand, without
        // the newer columns, and puts one row in it.
        context.deleteDatabase(AppDatabase.NAME + ".db");
        SQLiteDatabase old = context.openOrCreateDatabase(AppDatabase.NAME + ".db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE `CategoryBeanEA`(`category_id` INTEGER PRIMARY KEY AUTOINCREMENT, `category_name` TEXT, `category_timestamp` INTEGER, `category_type` INTEGER, `category_display_state` INTEGER)");
        old.execSQL("INSERT INTO `CategoryBeanEA`(`category_name`, `category_timestamp`, `category_type`, `category_display_state`) VALUES ('餐饮', 1, 0, 0)");
        // Marking the file as version 1 lets FlowManager.init treat it as an older database to
        // upgrade.
        old.setVersion(1);
        old.close();
        FlowManager.init(context);

        // The new category's avatar and custom flag read back, so those columns now exist; the old
        // row survives and sorts first.
        assertTrue(CategoryDbUtil.addCategory("宠物", 0, 0, true, "pet"));
        List<CategoryBeanEA> expenses = CategoryDbUtil.getCategoriesByTypeAndState(0, 0);
        assertEquals(List.of("餐饮", "宠物"), names(expenses));
        assertEquals("pet", expenses.get(1).getCategory_avatar());
        assertTrue(expenses.get(1).isCategory_customize());
    }
}
