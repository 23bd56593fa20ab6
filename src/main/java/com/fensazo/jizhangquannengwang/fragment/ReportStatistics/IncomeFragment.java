/*
 * Builds the income report screen: for a chosen date and period it queries one book's income
 * records (query type 1), totals them, groups them into report rows and draws them as a pie, bar
 * or line chart above a list whose rows carry the matching records as sub-items. loadReport picks
 * one of three loaders; each shows its own chart, hides the other two, clears the shared lists
 * reportItems, sourceUses and records, then refills them from WritePenDataAccess queries. The pie
 * and bar loaders make one row per category and sort rows by share, largest first, while the line
 * loader splits the period into month, day or hour buckets. reportItems is the list handed to the
 * adapter, the formatters and the line marker, so every loader rewrites it in place. onCreateView
 * must run the setup methods before any load, because the loaders use the adapter and formatters
 * those methods create.
 */
package com.fensazo.jizhangquannengwang.fragment.ReportStatistics;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fensazo.jizhangquannengwang.adapter.ReportAdapter;
import com.fensazo.jizhangquannengwang.fragment.BaseFragment;
import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.fensazo.jizhangquannengwang.bean.ReportFragment02Bean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.widget.custom.ReportTypeFormatter;
import com.fensazo.jizhangquannengwang.widget.custom.SuffixValueFormatter;
import com.fensazo.jizhangquannengwang.widget.custom.XYLineChartMarkerView;
import com.fensazo.jizhangquannengwang.widget.custom.XYMarkerView;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 收入统计页面
 */
public class IncomeFragment extends BaseFragment {
    /**
     * Pattern for the date strings passed to and returned by DateUtil; the day view builds hour
     * strings and parses them with its own hour-and-minute pattern instead.
     */
    private static String DATE_FORMAT = "yyyy-MM-dd";
    @BindView(R.id.income_pie_chart)
    PieChart incomePieChart;
    @BindView(R.id.income_bar_chart)
    BarChart incomeBarChart;
    @BindView(R.id.income_line_chart)
    LineChart incomeLineChart;
    @BindView(R.id.income_recyclerview)
    RecyclerView incomeRecyclerview;
    @BindView(R.id.income_total)
    TextView incomeTotal;
    @BindView(R.id.income_amount)
    LinearLayout incomeAmount;
    /**
     * Holds the ButterKnife bindings made in onCreateView; unbinding in onDestroyView clears the
     * view fields, which the null checks at the top of each loader rely on.
     */
    Unbinder unbinder;
    /**
     * Font loaded from assets in onCreateView before the setup methods run, so chart axes, legends
     * and labels pick it up.
     */
    private Typeface typeface;
    /**
     * Created in setupRecyclerView; every loader calls setNewData on it, so that setup must run
     * before the first load.
     */
    private ReportAdapter reportAdapter;
    /**
     * Report rows for the current chart, each a ReportFragment01Bean. The same list goes to the
     * adapter, the formatters and the line marker, and every load empties and rebuilds it. Chart
     * entries sit at x = row index plus one.
     */
    private ArrayList<MultiItemEntity> reportItems = new ArrayList<>();
    /**
     * Category names in the order the category query returns them; the pie and bar loaders build
     * one row per name, so a repeated name yields a repeated row.
     */
    private List<String> sourceUses = new ArrayList<>();
    /**
     * Every income record in the selected period; the sum of its amounts is the total that each
     * row's share is divided by.
     */
    private List<WritePenBeanEA> records = new ArrayList<>();
    /**
     * Line chart x-axis labels, one per bucket in the same order as reportItems, looked up by x
     * value minus one.
     */
    private List<String> xLabels = new ArrayList<>();
    /**
     * Category formatters for the bar and line x axes, created by the setup methods and handed the
     * new rows after each load.
     */
    private ReportTypeFormatter barFormatter, lineFormatter;

    /**
     * 初始化柱状图
     */
    private void setupBarChart() {
        BarChart chart = incomeBarChart;
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 entries are visible, so zooming out past
        // that hides the numbers on the bars.
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(true);
        chart.setDrawGridBackground(false);

        // 分类统计
        barFormatter = new ReportTypeFormatter(chart);
        // Bars are placed at x = 1, 2, 3 and so on, and granularity 1 keeps the axis from
        // labelling fractional positions between them.
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(barFormatter);

        // One formatter built with the yuan sign serves both Y axes, so the left and right scales
        // read alike.
        SuffixValueFormatter leftFormat = new SuffixValueFormatter("￥");
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(leftFormat);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both Y axes start at zero so bars grow from the baseline; spaceTop leaves 15 percent of
        // the range as headroom above the tallest bar.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(typeface);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(leftFormat);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        // Disabled; the alignment, form and spacing set around it apply only if it is turned back
        // on.
        l.setEnabled(false);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        // The tap marker is given the same barFormatter that loadBarChart refreshes with rows
        // after each load.
        XYMarkerView mv = new XYMarkerView(getActivity(), barFormatter);
        mv.setChartView(chart);
        chart.setMarker(mv); // Set the marker to the chart

    }

    /**
     * 初始化折线图
     */
    private void setupLineChart() {
        LineChart chart = incomeLineChart;
        // Enabled but with empty text, so nothing is drawn in the description slot.
        chart.getDescription().setEnabled(true);
        chart.setDrawGridBackground(false);
        chart.getDescription().setText("");

        // 分类统计
        lineFormatter = new ReportTypeFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // lineFormatter is only the initial x formatter; loadLineChart installs its own formatter
        // over xLabels each time it draws data.
        xAxis.setValueFormatter(lineFormatter);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setLabelCount(5, false);
        // Both Y axes start at zero, so empty buckets sit on the baseline rather than pulling the
        // scale below it.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTypeface(typeface);
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        Legend lineLegend = chart.getLegend();
        lineLegend.setForm(Legend.LegendForm.LINE);
        lineLegend.setTypeface(typeface);
        lineLegend.setTextSize(11f);
        lineLegend.setTextColor(Color.BLACK);
        lineLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        lineLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        lineLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineLegend.setDrawInside(false);
        // loadLineChart later casts getMarker back to this type and hands it the rows, so
        // replacing the marker with another class would break that cast.
        XYLineChartMarkerView lineMV = new XYLineChartMarkerView(getActivity(), lineFormatter);
        lineMV.setChartView(chart);
        chart.setMarker(lineMV); // Set the marker to the chart


    }

    /**
     * 初始化饼图
     */
    private void setupPieChart() {
        // Slice values are shown as percentages of their sum; the loader already feeds percent
        // shares, and PercentFormatter adds the percent sign.
        incomePieChart.setUsePercentValues(true);
        incomePieChart.getDescription().setEnabled(false);
        incomePieChart.setExtraOffsets(5, 10, 5, 5);

        // A coefficient close to 1 makes a flung chart keep spinning longer before it comes to
        // rest.
        incomePieChart.setDragDecelerationFrictionCoef(0.95f);

        incomePieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        incomePieChart.setDrawHoleEnabled(false);
        incomePieChart.setHoleColor(Color.WHITE);

        incomePieChart.setTransparentCircleColor(Color.WHITE);
        incomePieChart.setTransparentCircleAlpha(110);

        incomePieChart.setHoleRadius(58f);
        incomePieChart.setTransparentCircleRadius(61f);

        incomePieChart.setDrawCenterText(true);

        incomePieChart.setCenterTextColor(Color.GREEN);
        // Category names on the slices use the theme color from resources.
        incomePieChart.setEntryLabelColor(getResources().getColor(R.color.themeColor));
        incomePieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        incomePieChart.setRotationEnabled(true);
        // Tapping a slice highlights it, pushing it out by the selection shift of 5 set in
        // loadPieChart.
        incomePieChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        incomePieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Plays once at setup; loadPieChart runs its own animation after each data change.
        incomePieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = incomePieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setForm(Legend.LegendForm.DEFAULT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        // Legend off; slice names are drawn as entry labels instead, placed outside the slices by
        // the data set settings in loadPieChart.
        l.setEnabled(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        incomePieChart.setEntryLabelTypeface(typeface);
        incomePieChart.setEntryLabelTextSize(12f);

        l.setWordWrapEnabled(true);
        l.isDrawInsideEnabled();
    }

    /**
     * 初始化统计数据列表
     */
    private void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        incomeRecyclerview.setLayoutManager(lm);
        // The adapter is given the shared reportItems list; loaders clear and refill that list and
        // call setNewData so the list redraws.
        reportAdapter = new ReportAdapter(reportItems, getActivity());
        incomeRecyclerview.setAdapter(reportAdapter);
        // Load animation type 2, and isFirstOnly(false) below lets items animate each time they
        // appear, not only the first time.
        reportAdapter.openLoadAnimation(2);
        reportAdapter.isFirstOnly(false);
        reportAdapter.bindToRecyclerView(incomeRecyclerview);
        // Inflated with no parent and given to the adapter, which shows it whenever reportItems
        // has no rows, such as a period with no income.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        reportAdapter.setEmptyView(emptyView);

    }

    /**
     * 折线图数据更新
     *
     * @param date     开始时间，按传入periodType格式
     * @param periodType 统计周期 0年，1月，2周，3天
     * @param bookId      账本id
     */
    private void loadLineChart(String date, int periodType, String bookId) {
        String beginDate;
        String endDate;
        // Anchor used to compute the period bounds; only week mode moves it, back to that week's
        // Monday.
        String temp_date = date;
        // Does nothing once the view fields are unbound, as after onDestroyView.
        if (incomeLineChart != null) {
            // Only the line chart stays visible; the other loaders switch visibility the same way
            // for their own chart.
            incomePieChart.setVisibility(View.GONE);
            incomeBarChart.setVisibility(View.GONE);
            incomeLineChart.setVisibility(View.VISIBLE);
            // Clears all shared state before requerying, and pushes the emptied list to the
            // adapter so old rows vanish even when nothing is found.
            reportItems.clear();
            reportAdapter.setNewData(reportItems);
            sourceUses.clear();
            records.clear();
            xLabels.clear();

            if (periodType == 2) {
                // 说明计算周开始与结束时间
                int weekDay = DateUtil.getWeekday(date, DATE_FORMAT);
                if (weekDay == java.util.Calendar.SUNDAY) {
                    temp_date = DateUtil.addDays(date, -6, DATE_FORMAT);
                } else if (weekDay != java.util.Calendar.MONDAY) {
                    temp_date = DateUtil.addDays(date, 2 - weekDay, DATE_FORMAT);
                }
                // For weeks the begin date is that Monday; the other periods ask getPeriodDate for
                // both bounds, false for the start and true for the end.
                beginDate = temp_date;
                endDate = DateUtil.getPeriodDate(temp_date, periodType, true);
            } else {
                beginDate = DateUtil.getPeriodDate(temp_date, periodType, false);
                endDate = DateUtil.getPeriodDate(temp_date, periodType, true);
            }
            // Replaces the records list with every type 1 record in the whole period; the bucket
            // loops below query again per bucket.
            records = WritePenDataAccess.listByTypeDateRangeBook(1, DateUtil.parseDate(beginDate, DATE_FORMAT),
                    DateUtil.parseDate(endDate, DATE_FORMAT), bookId);
            // Total over the whole period; each bucket's share divides by it. It is also written
            // to the total text, reading 0.0 when nothing matched.
            double totalAmount = 0d;
            // With no records no rows or labels are built, so values stays empty and the chart and
            // amount panel are hidden below.
            if (records.size() != 0) {
                for (int i = 0; i < records.size(); i++) {
                    WritePenBeanEA bean = records.get(i);
                    totalAmount += bean.getWp_amount_money();
                }


                // Year mode: twelve month buckets, each running from its start to
                // getPeriodDate(start, 1, true), with the next month beginning at that end.
                if (periodType == 0) {
                    // 根据选定的年份，获取该年份最小时间，计算该年内12个月对应数据
                    String tempBeginDate = DateUtil.getPeriodDate(temp_date, periodType, false);
                    String tempEndDate;
                    String dateValue = DateUtil.getDatePart(temp_date, 2, DATE_FORMAT);
                    int tempMonth = 1;
                    while (tempMonth <= 12) {
                        tempEndDate = DateUtil.getPeriodDate(tempBeginDate, 1, true);
                        Date d1 = DateUtil.parseDate(tempBeginDate, DATE_FORMAT);
                        Date d2 = DateUtil.parseDate(tempEndDate, DATE_FORMAT);
                        // Months under 10 get a leading zero, so month 3 is labelled with the date
                        // part followed by -03 and month 11 by -11.
                        if (tempMonth < 10) {
                            xLabels.add(dateValue + "-0" + tempMonth);
                        } else {
                            xLabels.add(dateValue + "-" + tempMonth);
                        }
                        List<WritePenBeanEA> tempBeans = WritePenDataAccess.listByTypeDateRangeBook(1, d1, d2, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        float totalProportion = 0;
                        if (tempBeans.size() != 0) {
                            double tempReportAmount = 0d;
                            for (WritePenBeanEA tempBean : tempBeans) {
                                tempReportAmount += tempBean.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(tempBean);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(tempBeans.size());
                            reportFragment01Bean.setSe_total_amount(tempReportAmount);
                            reportFragment01Bean.setSe_type(tempMonth + "月");
                            // The month number is stored by setSize only for months that have
                            // records.
                            reportFragment01Bean.setSize(tempMonth);
                            // Share in percent: 250 out of a 1000 total gives 250 * 10000 / 1000 =
                            // 2500, then / 100 = 25.0.
                            totalProportion = (float) (tempReportAmount * 10000.0 / totalAmount) / 100.0F;
                        } else {
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0d);
                            reportFragment01Bean.setSe_type(tempMonth + "月");
                        }
                        // Months without records keep a zero share and amount, so the line still
                        // has a point for every month.
                        reportFragment01Bean.setSe_total_proportion(totalProportion);
                        reportItems.add(reportFragment01Bean);
                        // Chains buckets end to start, so the loop walks twelve consecutive months
                        // from the year's start.
                        tempBeginDate = tempEndDate;
                        tempMonth++;
                    }
                } else if (periodType == 1) {
                    // Month mode: one bucket per day, from the period start, for as many days as
                    // getDaysInMonth reports.
                    String tempBeginDate = DateUtil.getPeriodDate(temp_date, periodType, false);
                    String dateValue = DateUtil.getDatePart(date, 3, DATE_FORMAT);
                    String firstValue;
                    // Parsing and re-adding a zero below 10 pads the date part to two digits, so a
                    // part of 7 becomes 07.
                    if (Integer.parseInt(dateValue) < 10) {
                        firstValue = "0" + Integer.parseInt(dateValue);
                    } else {
                        firstValue = "" + Integer.parseInt(dateValue);
                    }
                    // The day count bounds the loop, so a 30-day month yields 30 rows and 30
                    // labels.
                    int tempDays = DateUtil.getDaysInMonth(tempBeginDate, DATE_FORMAT);
                    int tempDay = 1;
                    while (tempDay <= tempDays) {
                        // Each day runs from its start to getPeriodDate(start, 3, true) and the
                        // next day begins at that end; endDate is reused here and no longer holds
                        // the month end.
                        endDate = DateUtil.getPeriodDate(tempBeginDate, 3, true);
                        Date d1 = DateUtil.parseDate(tempBeginDate, DATE_FORMAT);
                        Date d2 = DateUtil.parseDate(endDate, DATE_FORMAT);
                        List<WritePenBeanEA> tempBeans = WritePenDataAccess.listByTypeDateRangeBook(1, d1, d2, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        float totalProportion = 0;
                        if (tempBeans.size() != 0) {
                            double tempReportAmount = 0d;
                            for (WritePenBeanEA tempBean : tempBeans) {
                                tempReportAmount += tempBean.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(tempBean);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(tempBeans.size());
                            reportFragment01Bean.setSe_total_amount(tempReportAmount);
                            totalProportion = (float) (tempReportAmount * 10000.0 / totalAmount) / 100.0F;
                        } else {
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0d);
                        }
                        reportFragment01Bean.setSe_total_proportion(totalProportion);
                        // Row title and x label get the same text, the padded date part joined to
                        // the day padded to two digits, as in 07-05 for day 5.
                        if (tempDay < 10) {
                            reportFragment01Bean.setSe_type(firstValue + "-0" + tempDay);
                            xLabels.add(firstValue + "-0" + tempDay);
                        } else {
                            reportFragment01Bean.setSe_type(firstValue + "-" + tempDay);
                            xLabels.add(firstValue + "-" + tempDay);
                        }
                        reportItems.add(reportFragment01Bean);
                        tempBeginDate = endDate;
                        tempDay++;
                    }
                } else if (periodType == 2) {
                    // Week mode: seven daily buckets starting at the Monday computed above, with
                    // beginDate advanced one bucket per pass.
                    int size = 1;
                    while (size <= 7) {
                        endDate = DateUtil.getPeriodDate(beginDate, 3, true);
                        Date d1 = DateUtil.parseDate(beginDate, DATE_FORMAT);
                        Date d2 = DateUtil.parseDate(endDate, DATE_FORMAT);
                        Logger.log("周开始时间" + beginDate + "===周结束时间" + endDate);
                        List<WritePenBeanEA> tempBeans = WritePenDataAccess.listByTypeDateRangeBook(1, d1, d2, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        float totalProportion = 0;
                        if (tempBeans.size() != 0) {
                            double tempReportAmount = 0d;
                            for (WritePenBeanEA tempBean : tempBeans) {
                                tempReportAmount += tempBean.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(tempBean);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(tempBeans.size());
                            reportFragment01Bean.setSe_total_amount(tempReportAmount);
                            totalProportion = (float) (tempReportAmount * 10000.0 / totalAmount) / 100.0F;
                        } else {
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0d);
                        }
                        reportFragment01Bean.setSe_total_proportion(totalProportion);
                        // The label is getDatePart with part 9 of the bucket start and serves as
                        // both axis label and row title.
                        String labelText = DateUtil.getDatePart(beginDate, 9, DATE_FORMAT);
                        xLabels.add(labelText);
                        reportFragment01Bean.setSe_type(labelText);
                        reportItems.add(reportFragment01Bean);
                        beginDate = endDate;
                        size++;
                    }
                } else if (periodType == 3) {
                    // Day mode: 24 hourly buckets, each bounded by hour strings built here and
                    // parsed with an hour-and-minute pattern.
                    for (int i = 0; i < 24; i++) {
                        String strDate;
                        String endStrDate;
                        if (i < 10) {
                            strDate = beginDate + " 0" + i + ":00";
                            // Hours below 10 need a leading zero; at i = 9 the start is 09:00 but
                            // the end hour 10 needs none, hence the inner branch.
                            if (i < 9) {
                                endStrDate = beginDate + " 0" + (i + 1) + ":00";
                            } else {
                                endStrDate = beginDate + " " + (i + 1) + ":00";
                            }
                            xLabels.add("0" + i + ":00");
                        } else {
                            strDate = beginDate + " " + i + ":00";
                            endStrDate = beginDate + " " + (i + 1) + ":00";
                            xLabels.add("" + i + ":00");
                        }
                        Date d1 = DateUtil.parseDate(strDate, "yyyy-MM-dd HH:mm");
                        Date d2 = DateUtil.parseDate(endStrDate, "yyyy-MM-dd HH:mm");
                        Logger.log("天开始时间" + strDate + "===天结束时间" + endStrDate);
                        List<WritePenBeanEA> tempBeans = WritePenDataAccess.listByTypeDateRangeBook(1, d1, d2, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        if (tempBeans.size() != 0) {
                            double tempReportAmount = 0d;
                            for (WritePenBeanEA tempBean : tempBeans) {
                                tempReportAmount += tempBean.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(tempBean);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(tempBeans.size());
                            reportFragment01Bean.setSe_total_amount(tempReportAmount);
                            reportFragment01Bean.setSe_total_proportion((float) (tempReportAmount * 10000.0 / totalAmount) / 100.0F);
                        } else {
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0d);
                            reportFragment01Bean.setSe_total_proportion(0f);
                        }
                        // The row title is the bucket's start hour, matching its x label.
                        if (i < 10) {
                            reportFragment01Bean.setSe_type("0" + i + ":00");
                        } else {
                            reportFragment01Bean.setSe_type("" + i + ":00");
                        }
                        reportItems.add(reportFragment01Bean);
                    }

                }
                // Pushes the rebuilt rows to the adapter; with no records this is skipped and the
                // list stays as cleared above.
                reportAdapter.setNewData(reportItems);
            }
            incomeTotal.setText("￥ " + totalAmount);

            // The initial x formatter and the marker both get this load's rows, so a tapped point
            // reads from current data.
            if (lineFormatter != null) {
                lineFormatter.setData(reportItems);
            }
            // The cast holds because setupLineChart installed an XYLineChartMarkerView as the
            // marker.
            XYLineChartMarkerView markerView = (XYLineChartMarkerView) incomeLineChart.getMarker();
            if (markerView != null) {
                markerView.setData(reportItems);
            }
            // One point per row at x = index + 1 with y the bucket amount; year mode gives 12
            // points, week mode 7 and day mode 24 whenever any record exists.
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < reportItems.size(); i++) {
                ReportFragment01Bean bean1 = (ReportFragment01Bean) reportItems.get(i);
                values.add(new Entry(i + 1, (float) bean1.getSe_total_amount()));
            }
            // An existing data set is updated in place so its styling is kept; only the first line
            // load builds and styles a new one.
            if (values.size() > 0) {
                if (incomeLineChart.getData() != null &&
                        incomeLineChart.getData().getDataSetCount() > 0) {
                    // Data set 0 is the only one this loader ever adds.
                    LineDataSet set1 = (LineDataSet) incomeLineChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    set1.notifyDataSetChanged();
                    incomeLineChart.getData().notifyDataChanged();
                    // Both the data and the chart are notified so the chart recomputes its ranges
                    // and entry count from the new values.
                    incomeLineChart.notifyDataSetChanged();
                } else {
                    // create a dataset
                    LineDataSet set1 = new LineDataSet(values, "收入");

                    set1.setDrawIcons(false);

                    // line thickness and point size
                    set1.setLineWidth(1f);
                    set1.setCircleRadius(3f);

                    // draw points with a hole
                    set1.setDrawCircleHole(true);

                    // customize legend entry
                    set1.setFormLineWidth(1f);
                    set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                    set1.setFormSize(15.f);

                    // text size of values
                    set1.setValueTextSize(9f);

                    // draw selection line as dashed
                    set1.enableDashedHighlightLine(10f, 5f, 0f);

                    // no filled area
                    set1.setDrawFilled(false);

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1); // add the data sets

                    // create a data object with the data sets
                    LineData data = new LineData(dataSets);


                    // set data
                    incomeLineChart.setData(data);
                }
                // Replaces the x formatter on every load, reading the current xLabels: value 1
                // maps to xLabels[0]. Positions with no label print as the raw float, so value 0
                // shows as 0.0.
                incomeLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (xLabels != null && xLabels.size() > 0) {
                            if (value - 1 >= 0 && value - 1 < xLabels.size()) {
                                return xLabels.get((int) value - 1);
                            }
                        }
                        return value + "";
                    }
                });
                // Animates the line along x over 750 ms, then shows the total panel.
                incomeLineChart.animateX(750);
                incomeAmount.setVisibility(View.VISIBLE);
            } else {
                // No points to draw, so both the chart and the total panel are hidden.
                incomeLineChart.setVisibility(View.GONE);
                incomeAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 柱状图数据更新
     *
     * @param date        开始时间，按传入periodType格式
     * @param periodType 统计周期 0年，1月，2周，3天
     * @param bookId       账本id
     */
    private void loadBarChart(String date, int periodType, String bookId) {
        // Same guard and visibility switch as the line loader, with the bar chart shown; xLabels
        // is left alone because bars are labelled through barFormatter.
        if (incomeBarChart != null) {
            incomePieChart.setVisibility(View.GONE);
            incomeBarChart.setVisibility(View.VISIBLE);
            incomeLineChart.setVisibility(View.GONE);
            reportItems.clear();
            reportAdapter.setNewData(reportItems);
            sourceUses.clear();
            records.clear();
            String temp_date = date;
            String beginDate;
            String endDate;
            // Week bounds are found as in loadLineChart, moving back to that week's Monday.
            if (periodType == 2) {
                // 说明计算周开始与结束时间
                int weekDay = DateUtil.getWeekday(date, DATE_FORMAT);
                if (weekDay == java.util.Calendar.SUNDAY) {
                    temp_date = DateUtil.addDays(date, -6, DATE_FORMAT);
                } else if (weekDay != java.util.Calendar.MONDAY) {
                    temp_date = DateUtil.addDays(date, 2 - weekDay, DATE_FORMAT);
                }
                beginDate = temp_date;
                endDate = DateUtil.getPeriodDate(temp_date, periodType, true);
            } else {
                beginDate = DateUtil.getPeriodDate(temp_date, periodType, false);
                endDate = DateUtil.getPeriodDate(temp_date, periodType, true);
            }
            // Both bounds are parsed once and used by the record query and the category query.
            Date d1 = DateUtil.parseDate(beginDate, DATE_FORMAT);
            Date d2 = DateUtil.parseDate(endDate, DATE_FORMAT);
            // 获取时间段内所有记录
            records = WritePenDataAccess.listByTypeDateRangeBook(1, d1, d2, bookId);
            // With no records, reportItems stays empty, the total text keeps its previous
            // contents, and the chart is hidden below.
            if (records.size() != 0) {
                // Total of all records in the period; each category's share divides by it.
                double totalAmount = 0d;
                for (int i = 0; i < records.size(); i++) {
                    WritePenBeanEA bean = records.get(i);
                    totalAmount += bean.getWp_amount_money();
                }
                // 获取时间内所有的分类
                List<WritePenBeanEA> beans = WritePenDataAccess.listByTypeDateBookSource(1, d1, d2, bookId);
                // The category query decides which rows exist; if it returns null or nothing, no
                // rows are built and the chart is hidden even though records exist.
                if (beans != null && beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        WritePenBeanEA bean = beans.get(i);
                        sourceUses.add(bean.getWp_source_use());
                    }
                    // For each category, scans every record for a matching source name, counting
                    // it, adding its amount and attaching it as a sub-item.
                    for (int i = 0; i < sourceUses.size(); i++) {
                        String sourceUse = sourceUses.get(i);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        double reportAmount = 0d;
                        int size = 0;
                        for (int j = 0; j < records.size(); j++) {
                            WritePenBeanEA bean = records.get(j);
                            if (sourceUse.equals(bean.getWp_source_use())) {
                                size++;
                                reportAmount += bean.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(bean);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                        }
                        reportFragment01Bean.setSe_size(size);
                        reportFragment01Bean.setSe_total_amount(reportAmount);
                        reportFragment01Bean.setSe_type(sourceUse);
                        // size is set again after the sort, as the rank by share.
                        reportFragment01Bean.setSize(i + 1);
                        // Share in percent: a category totalling 300 of 1200 gives 300 * 10000 /
                        // 1200 = 2500, then / 100 = 25.0.
                        reportFragment01Bean.setSe_total_proportion((float) (reportAmount * 10000.0 / totalAmount) / 100.0F);
                        reportItems.add(reportFragment01Bean);
                    }
                    //对数组进行排序
                    Collections.sort(reportItems, new Comparator<MultiItemEntity>() {
                        @Override
                        public int compare(MultiItemEntity reportItem1, MultiItemEntity reportItem2) {
                            ReportFragment01Bean b1 = (ReportFragment01Bean) reportItem1;
                            ReportFragment01Bean b2 = (ReportFragment01Bean) reportItem2;
                            // Arguments are swapped in Float.compare so the largest share sorts
                            // first.
                            return Float.compare(b2.getSe_total_proportion(), b1.getSe_total_proportion());
                        }
                    });
                    for (int k = 0; k < reportItems.size(); k++) ((ReportFragment01Bean) reportItems.get(k)).setSize(k + 1); // the rank follows the sort

                    incomeTotal.setText("￥ " + totalAmount);
                    reportAdapter.setNewData(reportItems);
                }
            }
            // The formatter gets the current rows even when they are empty.
            if (barFormatter != null) {
                barFormatter.setData(reportItems);
            }
            ArrayList<BarEntry> values = new ArrayList<>();
            // Bars start at x = 1 in sorted order, so the first bar is the largest category.
            for (int i = 0; i < reportItems.size(); i++) {
                ReportFragment01Bean bean1 = (ReportFragment01Bean) reportItems.get(i);
                values.add(new BarEntry(i + 1, (float) bean1.getSe_total_amount()));
            }
            if (values.size() > 0) {
                incomeBarChart.setVisibility(View.VISIBLE);
                // Fewer than 8 bars are padded with zero bars after the real ones, so 3 categories
                // add zero bars at x = 4 to 8 and the axis always spans at least 8 positions.
                if (values.size() < 8) {
                    // 补足数据
                    int count = values.size();
                    for (int i = 0; i < 8 - count; i++) {
                        values.add(new BarEntry(count + 1 + i, 0f));
                    }
                }
                // Reuses the existing data set to keep its gradient styling; only the first bar
                // load builds one.
                if (incomeBarChart.getData() != null && incomeBarChart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) incomeBarChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    incomeBarChart.getData().notifyDataChanged();
                    incomeBarChart.notifyDataSetChanged();
                } else {
                    BarDataSet set1;
                    set1 = new BarDataSet(values, "");
                    set1.setDrawIcons(false);
                    // Five start and end color pairs give five gradients, which the data set
                    // applies to the bars in turn, repeating after the fifth.
                    int startColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                    int startColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light);
                    int startColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                    int startColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);
                    int startColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_light);
                    int endColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);
                    int endColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_purple);
                    int endColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark);
                    int endColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark);
                    int endColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_dark);

                    List<GradientColor> gradientColors = new ArrayList<>();
                    gradientColors.add(new GradientColor(startColor1, endColor1));
                    gradientColors.add(new GradientColor(startColor2, endColor2));
                    gradientColors.add(new GradientColor(startColor3, endColor3));
                    gradientColors.add(new GradientColor(startColor4, endColor4));
                    gradientColors.add(new GradientColor(startColor5, endColor5));

                    set1.setGradientColors(gradientColors);

                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);

                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    data.setValueTypeface(typeface);
                    // Each bar takes 0.9 of an x unit, leaving a small gap between neighbours.
                    data.setBarWidth(0.9f);
                    incomeBarChart.setData(data);
                }
                // The scale is entries / 8. Up to 8 real bars are padded to 8, giving 1. Sixteen
                // bars give 2, so about 8 bars fit on screen at once. zoom multiplies the current
                // scale, so the earlier load's zoom is reset first.
                float xScale = values.size() / 8f + 0.0f;
                incomeBarChart.fitScreen();
                incomeBarChart.zoom(xScale, 1f, 0, 0);
                incomeBarChart.invalidate();
                incomeBarChart.animateXY(1000, 1000);
                incomeAmount.setVisibility(View.VISIBLE);

            } else {
                incomeBarChart.setVisibility(View.GONE);
                incomeAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 饼状图数据更新
     *
     * @param date        开始时间，按传入periodType格式
     * @param periodType 统计周期 0年，1月，2周，3天
     * @param bookId       账本id
     */
    private void loadPieChart(String date, int periodType, String bookId) {
        // Same guard and visibility switch as the other loaders, with the pie chart shown.
        if (incomePieChart != null) {
            incomePieChart.setVisibility(View.VISIBLE);
            incomeBarChart.setVisibility(View.GONE);
            incomeLineChart.setVisibility(View.GONE);
            reportItems.clear();
            reportAdapter.setNewData(reportItems);
            sourceUses.clear();
            records.clear();
            String temp_date = date;
            String beginDate;
            String endDate;
            if (periodType == 2) {
                // 说明计算周开始与结束时间
                int weekDay = DateUtil.getWeekday(date, DATE_FORMAT);
                if (weekDay == java.util.Calendar.SUNDAY) {
                    temp_date = DateUtil.addDays(date, -6, DATE_FORMAT);
                } else if (weekDay != java.util.Calendar.MONDAY) {
                    temp_date = DateUtil.addDays(date, 2 - weekDay, DATE_FORMAT);
                }
                beginDate = temp_date;
                endDate = DateUtil.getPeriodDate(temp_date, periodType, true);
            } else {
                beginDate = DateUtil.getPeriodDate(temp_date, periodType, false);
                endDate = DateUtil.getPeriodDate(temp_date, periodType, true);
            }
            Logger.log("开始时间:" + beginDate + ";结束时间" + endDate);
            Date d1 = DateUtil.parseDate(beginDate, DATE_FORMAT);
            Date d2 = DateUtil.parseDate(endDate, DATE_FORMAT);
            // 获取时间段内所有记录
            records = WritePenDataAccess.listByTypeDateRangeBook(1, d1, d2, bookId);
            // Declared outside the records check because the other slice below divides by it; it
            // stays 0 only when there are no rows, and then that division is never reached.
            double totalAmount = 0d;
            if (records.size() != 0) {
                for (int i = 0; i < records.size(); i++) {
                    WritePenBeanEA bean = records.get(i);
                    totalAmount += bean.getWp_amount_money();
                }

                // 获取时间内所有的分类
                List<WritePenBeanEA> beans = WritePenDataAccess.listByTypeDateBookSource(1, d1, d2, bookId);
                // As in the bar loader, a null or empty category result leaves no rows, so the pie
                // is hidden.
                if (beans != null && beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        WritePenBeanEA bean = beans.get(i);
                        sourceUses.add(bean.getWp_source_use());
                    }
                    for (int i = 0; i < sourceUses.size(); i++) {
                        String sourceUse = sourceUses.get(i);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        double reportAmount = 0d;
                        int size = 0;
                        for (int j = 0; j < records.size(); j++) {
                            WritePenBeanEA bean = records.get(j);
                            if (sourceUse.equals(bean.getWp_source_use())) {
                                size++;
                                reportAmount += bean.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(bean);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                        }
                        reportFragment01Bean.setSe_size(size);
                        reportFragment01Bean.setSe_total_amount(reportAmount);
                        reportFragment01Bean.setSe_type(sourceUse);
                        // Rank by query order; the loop after the sort overwrites it with the rank
                        // by share.
                        reportFragment01Bean.setSize(i + 1);
                        reportFragment01Bean.setSe_total_proportion((float) (reportAmount * 10000.0 / totalAmount) / 100.0F);
                        reportItems.add(reportFragment01Bean);
                    }
                    //对数组进行排序
                    Collections.sort(reportItems, new Comparator<MultiItemEntity>() {
                        @Override
                        public int compare(MultiItemEntity reportItem1, MultiItemEntity reportItem2) {
                            ReportFragment01Bean b1 = (ReportFragment01Bean) reportItem1;
                            ReportFragment01Bean b2 = (ReportFragment01Bean) reportItem2;
                            // Largest share first, so slices and list rows run from biggest to
                            // smallest.
                            return Float.compare(b2.getSe_total_proportion(), b1.getSe_total_proportion());
                        }
                    });
                    for (int k = 0; k < reportItems.size(); k++) ((ReportFragment01Bean) reportItems.get(k)).setSize(k + 1); // the rank follows the sort

                    incomeTotal.setText("￥ " + totalAmount);
                    reportAdapter.setNewData(reportItems);
                }
            }
            // 占比小于4%的分类合并为“其它”
            ArrayList<PieEntry> values = new ArrayList<>();
            // Sum of the amounts of small categories; their combined share is recomputed from this
            // sum, not added from the rounded row shares.
            double otherAmount = 0d;
            for (int i = 0; i < reportItems.size(); i++) {
                ReportFragment01Bean bean1 = (ReportFragment01Bean) reportItems.get(i);
                // Strictly above 4, so a category at exactly 4 percent goes into other. With
                // shares 60, 30, 6, 3 and 1, the first three become slices and the last two merge
                // into one 4 percent slice.
                if (bean1.getSe_total_proportion() > 4) {
                    values.add(new PieEntry(bean1.getSe_total_proportion(), bean1.getSe_type()));
                } else {
                    otherAmount += bean1.getSe_total_amount();
                }
            }
            // The other slice is added only when some small category had a positive amount; 40 out
            // of a 1000 total gives 40 * 10000 / 1000 / 100 = 4.0.
            if (otherAmount > 0) {
                float otherPro = (float) (otherAmount * 10000.0 / totalAmount) / 100.0F;
                values.add(new PieEntry(otherPro, "其它"));
            }

            if (values.size() > 0) {
                incomePieChart.setVisibility(View.VISIBLE);

                // A new data set is built on every load, unlike the bar and line loaders, so all
                // slice styling is set here each time.
                PieDataSet dataSet = new PieDataSet(values, "");
                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);
                // apply colors
                ArrayList<Integer> colors = new ArrayList<>();
                // Colors from AssetTables.pieColors, then holo blue; the chart cycles through this
                // list when there are more slices than colors.
                for (int c : AssetTables.pieColors)
                    colors.add(c);
                colors.add(ColorTemplate.getHoloBlue());
                dataSet.setColors(colors);

                dataSet.setValueLinePart1OffsetPercentage(80.f);
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.4f);
                dataSet.setUsingSliceColorAsValueLineColor(true);
                dataSet.setValueTextColor(getResources().getColor(R.color.themeColor));
                // Both category names and percentages sit outside the slices, joined by value
                // lines colored like their slice.
                dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter());
                data.setValueTextSize(11f);
                data.setValueTypeface(typeface);
                incomePieChart.setData(data);
                // undo all highlights
                incomePieChart.highlightValues(null);
                incomePieChart.invalidate();
                incomePieChart.animateXY(1000, 1000);
                incomeAmount.setVisibility(View.VISIBLE);
            } else {
                // No slices to draw, so both the pie and the total panel are hidden.
                incomePieChart.setVisibility(View.GONE);
                incomeAmount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param reportType 图表类型 0饼图，1柱状图，2折线图
     */
    public void loadReport(String date, int periodType, int reportType, String bookId) {
        // Dispatches on chart type; any other value does nothing and leaves the current chart and
        // rows as they are.
        if (reportType == 0) {
            loadPieChart(date, periodType, bookId);
        } else if (reportType == 1) {
            loadBarChart(date, periodType, bookId);
        } else if (reportType == 2) {
            loadLineChart(date, periodType, bookId);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income, container, false);
        // Binding first fills the view fields that every setup method and loader uses.
        unbinder = ButterKnife.bind(this, view);
        // The font is loaded before the setups, which apply it to axes, legends and labels.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        // Setups run before the first load because they create the formatters, markers and adapter
        // the loaders use.
        setupPieChart();
        setupBarChart();
        setupLineChart();
        setupRecyclerView();
        // Initial view: pie chart, period type 0 (a year per the parameter docs) around the
        // current time, for the book id held by SettingsStore.
        loadPieChart(DateUtil.formatNow("yyyy-MM-dd HH:mm"), 0,
                SettingsStore.getInstance().getBookId());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so a later loadReport call fails every loader's null
        // check and does nothing.
        unbinder.unbind();
    }

}
