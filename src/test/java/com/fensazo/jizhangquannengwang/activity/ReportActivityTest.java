package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.github.mikephil.charting.charts.LineChart;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sm.jz.cy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private static String rows(Activity a, int list) {
        return AppDriver.texts(a.findViewById(list)).toString();
    }

    @Test
    public void theChosenChartAndBookReachBothTabsAndAnEmptyBookShowsNoRows() throws Exception {
        FlowManager.init(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setBookId("100");
        BookDao.addBook(200, "旅行", 1);
        assertTrue(WritePenDataAccess.saveRecord(30, 0, "餐饮", "现金", new Date(), "100", ""));
        Thread.sleep(2);
        assertTrue(WritePenDataAccess.saveRecord(500, 1, "工资", "现金", new Date(), "100", ""));
        Activity a = Robolectric.buildActivity(ReportActivity.class).setup().visible().get();
        AppDriver.pump(1500);
        assertTrue(rows(a, R.id.expenditure_recyclerview), rows(a, R.id.expenditure_recyclerview).contains("餐饮."));

        a.findViewById(R.id.report_line).performClick();
        AppDriver.pump(1500);
        assertEquals("收入", ((LineChart) a.findViewById(R.id.income_line_chart)).getData().getDataSetByIndex(0).getLabel());

        a.findViewById(R.id.report_pie).performClick();
        a.findViewById(R.id.report_book).performClick();
        AlertDialog books = (AlertDialog) AppDriver.dialog();
        ListAdapter names = books.getListView().getAdapter();
        for (int i = 0; i < names.getCount(); i++) {
            if ("旅行".equals(String.valueOf(names.getItem(i)))) books.getListView().performItemClick(null, i, i);
        }
        AppDriver.pump(1500);
        assertFalse(rows(a, R.id.expenditure_recyclerview), rows(a, R.id.expenditure_recyclerview).contains("餐饮."));
    }
}
