/*
 * Hosts two report tabs in a ViewPager and keeps the four report settings, date, period, chart and
 * book, in fields. Each control that changes one of them updates its field and calls reload: the
 * period and chart radio groups, the date picker, the book dialog and a tab switch. reload hands
 * all four values to both fragments. The date starts as today and the book as the current one, and
 * chooseBook lists the books from BookDao after a fixed first entry for the current book.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.adapter.MainPagerAdapter;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.fragment.ReportStatistics.ExpenditureFragment;
import com.fensazo.jizhangquannengwang.fragment.ReportStatistics.IncomeFragment;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateFormatter;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateTimePicker;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表: expenditure and income tabs; the period (0 year, 1 month, 2 week, 3 day), chart (0 pie,
 * 1 bar, 2 line), date and book chosen here are handed to both fragments.
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Position in this array becomes periodType: index 0 is year and 3 is day, as passed to the
     * fragments.
     */
    private static final int[] PERIOD_IDS = {R.id.report_year, R.id.report_month, R.id.report_week, R.id.report_day};
    /**
     * Position in this array becomes chartType: 0 pie, 1 bar, 2 line.
     */
    private static final int[] CHART_IDS = {R.id.report_pie, R.id.report_bar, R.id.report_line};
    private ExpenditureFragment expenditureFragment;
    private IncomeFragment incomeFragment;
    private TextView reportDate;
    private TextView reportBook;
    private DateTimePicker datePicker;
    /**
     * Both start at 0, year and pie, until a radio button changes them.
     */
    private int periodType = 0;
    private int chartType = 0;
    private String date;
    // "" stands for the current book, as the fragments read it.
    private String bookId = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_report);
        reportDate = findViewById(R.id.report_date);
        reportBook = findViewById(R.id.report_book);
        expenditureFragment = new ExpenditureFragment();
        incomeFragment = new IncomeFragment();
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("支出");
        titles.add("收入");
        fragments.add(expenditureFragment);
        fragments.add(incomeFragment);
        ViewPager viewPager = findViewById(R.id.report_viewPager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), titles, fragments));
        SmartTabLayout tabLayout = findViewById(R.id.report_smartTabLayout);
        tabLayout.setViewPager(viewPager);
        // Reloads on a tab switch, so the newly shown fragment gets the current choices even if
        // its view was not made when they last changed.
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                reload();
            }
        });
        // Today's date as yyyy-MM-dd; it is shown and passed to reload until the picker changes
        // it.
        date = DateUtil.formatNow("yyyy-MM-dd");
        reportDate.setText(date);
        ((RadioGroup) findViewById(R.id.report_period)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id not in PERIOD_IDS falls back to 0 through indexOf.
                periodType = indexOf(PERIOD_IDS, checkedId);
                reload();
            }
        });
        ((RadioGroup) findViewById(R.id.report_chart)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                chartType = indexOf(CHART_IDS, checkedId);
                reload();
            }
        });
        findViewById(R.id.report_iv_return).setOnClickListener(this);
        reportDate.setOnClickListener(this);
        reportBook.setOnClickListener(this);
        // Dates can be picked from the fixed start date in this call up to the moment the picker
        // is built; each pick is formatted, shown and reloaded.
        datePicker = new DateTimePicker(this, new DateTimePicker.OnDateSetListener() {
            @Override
            public void onDateSet(long timestamp) {
                date = DateFormatter.formatMillis(timestamp, false);
                reportDate.setText(date);
                reload();
            }
        }, DateFormatter.parseToMillis("2009-01-01", false), System.currentTimeMillis());
        // Date only, without time fields.
        datePicker.setShowTime(false);
        datePicker.setShowYear(true);
    }

    /**
     * Linear search for the position of id; an unknown id maps to 0, which means year or pie
     * rather than an error.
     */
    private static int indexOf(int[] ids, int id) {
        for (int i = 0; i < ids.length; i++) if (ids[i] == id) return i;
        return 0;
    }

    /** Loads both tabs with the current choices; a fragment whose view is not made yet ignores it. */
    private void reload() {
        // Expenditure and income get the same arguments, so both tabs follow the same period,
        // chart, date and book.
        expenditureFragment.loadData(date, periodType, chartType, bookId);
        incomeFragment.loadReport(date, periodType, chartType, bookId);
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance(this).playBulingSound();
        int id = view.getId();
        if (id == R.id.report_iv_return) {
            finish();
        } else if (id == R.id.report_date) {
            // Opens the picker at the date now in use.
            datePicker.show(date);
        } else if (id == R.id.report_book) {
            chooseBook();
        }
    }

    private void chooseBook() {
        // Read each time the dialog opens, so books added since the last time are listed.
        final List<BookBeanEA> books = BookDao.queryBooks();
        // One extra slot: item 0 is the current book and item i is books[i - 1], so with two
        // books, item 2 picks the second.
        String[] names = new String[books.size() + 1];
        names[0] = "当前账本";
        for (int i = 0; i < books.size(); i++) names[i + 1] = books.get(i).getBook_name();
        new AlertDialog.Builder(this).setTitle("选择账本").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A book's timestamp serves as its id; item 0 sets "" again for the current book.
                bookId = which == 0 ? "" : String.valueOf(books.get(which - 1).getBook_timestamp());
                reportBook.setText(which == 0 ? "当前账本" : books.get(which - 1).getBook_name());
                reload();
            }
        }).show();
    }
}
