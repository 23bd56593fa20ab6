/*
 * Fills the local DBFlow database with bills across categories, months and books, then opens
 * ReportActivity. It picks a date through the dialog's NumberPicker wheels and switches between
 * month and year periods, pie, bar and line charts, and books. After each step it reads totals,
 * rows and chart entries from the views. rows() joins the texts of each visible list row, and
 * entries() flattens a chart's first data set, so each assertion compares one string.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.CategoryDbUtil;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sm.jz.cy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private static void bill(int type, double amount, String category, String account, String when, String book) throws Exception {
        // The 2 ms pause keeps two saves from falling in the same millisecond and sharing a key.
        Thread.sleep(2); // the timestamp is the key
        // The time is parsed with "yyyy-MM-dd HH:mm", and the save must report success or the test
        // fails here.
        assertTrue(WritePenDataAccess.saveRecord(amount, type, category, account, DateUtil.parseDate(when, "yyyy-MM-dd HH:mm"), book, ""));
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Each tap gets 300 ms of looper time for the reload it starts.
        AppDriver.pump(300);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Each shown row of the list: its texts. */
    private static List<String> rows(Activity a, int list) {
        RecyclerView r = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) out.add(String.join(" ", AppDriver.texts(r.getChildAt(i))));
        return out;
    }

    /** The chart's first data set as "x=y" (a pie slice as "label=y"), zero bars and points left out. */
    private static String entries(Chart<?> chart) {
        // Only the first data set is read, and zero entries are dropped, so padded bars and days
        // without bills don't appear. For example, the line chart's day 15 reads as "15=600.0".
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getY() != 0) out.add((e instanceof PieEntry ? ((PieEntry) e).getLabel() : String.valueOf((int) e.getX())) + "=" + e.getY());
        }
        return String.join(" ", out);
    }

    /**
     * The wheels are taken in layout order as year, month and day. The month wheel is set to 5 for
     * May, as the bills below show.
     */
    private static void pickDate(Activity a, int year, int month, int day) {
        tap(a, R.id.report_date);
        AlertDialog picker = (AlertDialog) AppDriver.dialog();
        List<NumberPicker> w = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), w);
        w.get(0).setValue(year);
        w.get(1).setValue(month);
        w.get(2).setValue(day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.pump(300);
    }

    /**
     * Depth-first, so pickers are collected in the order they appear in the layout.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void eachChartShowsTheTotalsAndTheCategoriesByShareTheLineByDayARowOpensItsBillsAndAnEmptyPeriodShowsNothing() throws Exception {
        // DBFlow has to be initialised before any DAO or save call below.
        FlowManager.init(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setBookId("100");
        BookDao.addBook(200, "旅行", 1);
        // Five expense categories (type 0) and one income category (type 1), which the bills below
        // refer to by name.
        for (String c : new String[]{"餐饮", "交通", "购物", "娱乐", "书籍"}) CategoryDbUtil.addCategory(c, 0, 0, true, "其它");
        CategoryDbUtil.addCategory("工资", 1, 0, true, "其它");
        // May, book 100: 餐饮 200 + 300 = 500, 交通 300, 购物 150, 娱乐 30, 书籍 20, for 1000 in expenses;
        // income is 500.
        bill(0, 200, "餐饮", "现金", "2024-05-06 09:00", "100");
        bill(0, 300, "餐饮", "微信", "2024-05-15 12:00", "100");
        bill(0, 300, "交通", "现金", "2024-05-15 08:00", "100");
        bill(0, 150, "购物", "现金", "2024-05-20 10:00", "100");
        bill(0, 30, "娱乐", "现金", "2024-05-21 10:00", "100");
        bill(0, 20, "书籍", "现金", "2024-05-22 10:00", "100");
        bill(0, 999, "餐饮", "现金", "2024-04-30 12:00", "100"); // another month
        bill(0, 88, "交通", "现金", "2024-05-15 10:00", "200"); // another book
        bill(1, 500, "工资", "银行卡", "2024-05-15 09:00", "100");
        Activity a = Robolectric.buildActivity(ReportActivity.class).setup().visible().get();
        AppDriver.pump(500);
        // 15 May 2024 with the month period, so April and book 200 are left out.
        pickDate(a, 2024, 5, 15);
        tap(a, R.id.report_month);

        // pie: rows by share with counts and percentages; shares of 4% or less pooled into 其它
        assertEquals("￥ 1000.0", text(a, R.id.expenditure_total));
        assertEquals(List.of("1. 餐饮. 50% 2笔 500 元", "2. 交通. 30% 1笔 300 元", "3. 购物. 15% 1笔 150 元", "4. 娱乐. 3% 1笔 30 元", "5. 书籍. 2% 1笔 20 元"),
                rows(a, R.id.expenditure_recyclerview));
        // 娱乐 (3%) and 书籍 (2%) are each at most 4%, so they become one 其它 slice of (30 + 20) / 1000
        // = 5%; the rows still list all five.
        assertEquals("餐饮=50.0 交通=30.0 购物=15.0 其它=5.0", entries(a.findViewById(R.id.expenditure_pie_chart)));
        assertEquals("￥ 500.0", text(a, R.id.income_total));

        // a category row expands into its bills and folds again
        RecyclerView list = a.findViewById(R.id.expenditure_recyclerview);
        // The first row is 餐饮; its two bills appear with account, amount and time, and a second
        // tap folds back to five items.
        list.getChildAt(0).performClick();
        AppDriver.pump(300);
        String shown = rows(a, R.id.expenditure_recyclerview).toString();
        assertTrue(shown, shown.contains("微信 300 2024-05-15 12:00") && shown.contains("现金 200 2024-05-06 09:00"));
        list.getChildAt(0).performClick();
        AppDriver.pump(300);
        assertEquals(5, list.getAdapter().getItemCount());

        // bar: one bar a category, named on the axis, padded to 8
        tap(a, R.id.report_bar);
        BarChart bar = a.findViewById(R.id.expenditure_bar_chart);
        // Bars are numbered from 1 in share order; 5 real bars plus 3 zero ones make the 8
        // entries.
        assertEquals("1=500.0 2=300.0 3=150.0 4=30.0 5=20.0", entries(bar));
        assertEquals(8, bar.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("交通", bar.getXAxis().getValueFormatter().getFormattedValue(2));
        assertEquals("￥ 1000.0", text(a, R.id.expenditure_total));

        // line: one point a day of the month, rows in time order
        tap(a, R.id.report_line);
        LineChart line = a.findViewById(R.id.expenditure_line_chart);
        // Day 15 adds 交通 300 and 餐饮 300 for 600; May gives 31 points, and the first row is 1 May
        // at zero.
        assertEquals("6=200.0 15=600.0 20=150.0 21=30.0 22=20.0", entries(line));
        assertEquals(31, line.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("05-15", line.getXAxis().getValueFormatter().getFormattedValue(15));
        // substring(3) drops the row's leading "1. " index.
        assertEquals("05-01. 0% 0笔 0 元", rows(a, R.id.expenditure_recyclerview).get(0).substring(3));
        assertEquals("￥ 1000.0", text(a, R.id.expenditure_total));
        LineChart income = a.findViewById(R.id.income_line_chart);
        assertEquals("收入", income.getData().getDataSetByIndex(0).getLabel());
        assertEquals("15=500.0", entries(income));

        // a period with no records: the empty view, no chart
        tap(a, R.id.report_pie);
        // June has no bills, so the list shows only the empty row and the pie and amount views are
        // hidden.
        pickDate(a, 2024, 6, 15);
        assertEquals(List.of("暂无数据"), rows(a, R.id.expenditure_recyclerview));
        assertEquals(View.GONE, a.findViewById(R.id.expenditure_pie_chart).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.expenditure_amount).getVisibility());

        // the chosen book reaches the tabs
        pickDate(a, 2024, 5, 15);
        tap(a, R.id.report_book);
        android.support.v7.app.AlertDialog books = (android.support.v7.app.AlertDialog) AppDriver.dialog();
        ListAdapter names = books.getListView().getAdapter();
        for (int i = 0; i < names.getCount(); i++) {
            if ("旅行".equals(String.valueOf(names.getItem(i)))) books.getListView().performItemClick(null, i, i);
        }
        AppDriver.pump(300);
        assertEquals("￥ 88.0", text(a, R.id.expenditure_total));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aBarChartOfNineCategoriesFitsAboutEightBarsOnEachLoad() throws Exception {
        FlowManager.init(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setBookId("100");
        for (int i = 1; i <= 9; i++) {
            // Nine expense and nine income categories with amounts 1 to 9, all on one day, so each
            // chart has nine bars.
            bill(0, i, "支出" + i, "现金", "2024-05-15 09:00", "100");
            bill(1, i, "收入" + i, "现金", "2024-05-15 09:00", "100");
        }
        Activity a = Robolectric.buildActivity(ReportActivity.class).setup().visible().get();
        AppDriver.pump(500);
        pickDate(a, 2024, 5, 15);
        tap(a, R.id.report_bar);
        tap(a, R.id.report_month);
        tap(a, R.id.report_year);
        // After the month and then the year reload, both charts are still zoomed to 9 / 8 = 1.125,
        // so about eight of the nine bars fit on screen.
        assertEquals(9 / 8f, ((BarChart) a.findViewById(R.id.expenditure_bar_chart)).getScaleX(), 0.001f);
        assertEquals(9 / 8f, ((BarChart) a.findViewById(R.id.income_bar_chart)).getScaleX(), 0.001f);
    }
}
