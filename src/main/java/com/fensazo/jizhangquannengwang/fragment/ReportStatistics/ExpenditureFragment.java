/*
 * Builds the spending report of one account book for a chosen period, shown as a pie, bar or line
 * chart above a grouped list and the period total. onCreateView binds the views, configures the
 * three charts and the list, then draws the pie for the current time with period type 0; after
 * that, loadData picks the chart. Each update method shows its own chart, hides the other two,
 * empties the shared reportItems, sourceNames and records, and works out the period's start and
 * end from the base date. It then queries WritePenDataAccess for records of type 0 and builds
 * ReportFragment01Bean groups, each holding ReportFragment02Bean children. Those groups go to the
 * adapter, the chart, its axis formatter and, for the line chart, the marker. The pie and bar
 * group records by source, while the line chart groups them by month, day or hour.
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
import com.github.mikephil.charting.components.MarkerView;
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
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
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
 * Des:支出图表统计
 */
public class ExpenditureFragment extends BaseFragment {
    /**
     * Pattern for every date string passed to DateUtil in this class, except the hourly windows of
     * the day line chart, which parse with "yyyy-MM-dd HH:mm" instead.
     */
    private static String dateFormat="yyyy-MM-dd";
    /**
     * Loaded from assets in onCreateView before any init method runs, because those methods read
     * this field for axes, legends, entry labels and value text.
     */
    private Typeface typeface;
    /**
     * ButterKnife fills these view fields during bind in onCreateView and clears them on unbind,
     * so the update methods test their chart field for null before touching views.
     */
    @BindView(R.id.expenditure_pie_chart)
    PieChart expenditurePieChart;
    @BindView(R.id.expenditure_bar_chart)
    BarChart expenditureBarChart;
    @BindView(R.id.expenditure_line_chart)
    LineChart expenditureLineChart;
    @BindView(R.id.expenditure_recyclerview)
    RecyclerView expenditureRecyclerview;
    /**
     * Shows the period total as "￥ " followed by the raw double, so a total of 12.5 reads "￥ 12.5"
     * and zero reads "￥ 0.0".
     */
    @BindView(R.id.expenditure_total)
    TextView expenditureTotal;
    /**
     * Shown or hidden together with the active chart: hidden when a load produces no chart
     * entries, shown again when it does.
     */
    @BindView(R.id.expenditure_amount)
    LinearLayout expenditureAmount;
    /**
     * One list shared by the adapter, both axis formatters and the line marker; every update
     * clears it, refills it and hands the same list back through setNewData and setData.
     */
    private ArrayList<MultiItemEntity> reportItems = new ArrayList<>();
    private ReportAdapter adapter;
    /**
     * Source names taken from the grouped query, one per returned row, in query order; cleared at
     * the start of each pie or bar update.
     */
    private List<String> sourceNames = new ArrayList<>();
    /**
     * All type-0 records of the current period and book; their summed amounts form the total that
     * every share is divided by.
     */
    private List<WritePenBeanEA> records = new ArrayList<>();
    /**
     * Label formatter for the bar x axis, also handed to the bar marker; after each bar update it
     * receives reportItems in the same order as the bars, whose x values start at 1.
     */
    private ReportTypeFormatter barAxisFormatter;
    /**
     * Created in initLineChart and shared with the line marker; updateLineChart installs a
     * different axis formatter on each load but still passes this object the new groups.
     */
    private ReportTypeFormatter lineAxisFormatter;
    /**
     * X-axis captions for the line chart, one per bucket and in bucket order, so caption i belongs
     * to the point at x = i + 1.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment framework
        // attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_expenditure, container, false);
        // Binding must happen first, since every init method below dereferences the bound chart
        // and list fields.
        unbinder = ButterKnife.bind(this, inflate);
        //设置文本格式
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"OpenSans-Regular.ttf");
        // The chart set-up must follow the font load, because the init methods read the typeface
        // field when styling text.
        initPieChart();
        //初始化柱形视图
        initBarChart();
        //初始化折线图
        initLineChart();
        //设置列表视图
        initRecyclerView();
        // The base date here carries hours and minutes; with period type 0 the first screen shows
        // the pie for the year around the current date.
        String date = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
        //加载饼图数据
         updatePieChart(date,0,SettingsStore.getInstance().getBookId());
        return inflate;
    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {
        //显示描述
        expenditureLineChart.getDescription().setEnabled(true);
        //不显示网格
        expenditureLineChart.setDrawGridBackground(false);
        //设置描述文本
        expenditureLineChart.getDescription().setText("");
        //用类名形象化x轴
        lineAxisFormatter = new ReportTypeFormatter(expenditureLineChart);
        //获取x轴
        XAxis xAxis = expenditureLineChart.getXAxis();
        //设置轴位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置文本样式
        xAxis.setTypeface(typeface);
        //设置不显示垂直网格
        xAxis.setDrawGridLines(false);
        //显示轴线
        xAxis.setDrawAxisLine(true);
        //x轴图表设置数据
        xAxis.setValueFormatter(lineAxisFormatter);
        //获取左侧y轴
        YAxis leftAxis = expenditureLineChart.getAxisLeft();
        //设置文本样式
        leftAxis.setTypeface(typeface);
        //设置文本显示
        leftAxis.setLabelCount(5, false);
        //设置轴起始值为0
        leftAxis.setAxisMinimum(0f);

        //获取右侧y轴
        YAxis rightAxis = expenditureLineChart.getAxisRight();
        //设置文本样式
        rightAxis.setTypeface(typeface);
        //设置文本显示
        rightAxis.setLabelCount(5, false);
        //设置不显示水平网格
        rightAxis.setDrawGridLines(false);
        //设置轴起始值为0
        rightAxis.setAxisMinimum(0f);
        //获取图例
        Legend legend = expenditureLineChart.getLegend();
        //设置样式为线条
        legend.setForm(Legend.LegendForm.LINE);
        //设置文本样式
        legend.setTypeface(typeface);
        //设置文本大小
        legend.setTextSize(11f);
        // Legend text is black; its single entry takes the data set name "支出" given in
        // updateLineChart.
        legend.setTextColor(Color.BLACK);
        //垂直对齐底部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平对齐在左侧
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //设置图表比例与对应轴数据显示在一列中
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置不在图内显示,在图下方显示
        legend.setDrawInside(false);
        //指示器视图
        MarkerView mv = new XYLineChartMarkerView(getActivity(), lineAxisFormatter);
        // setChartView links the marker to this chart before it is installed; the marker keeps
        // lineAxisFormatter, so its captions come from that object even after the axis formatter
        // is swapped.
        mv.setChartView(expenditureLineChart);
        expenditureLineChart.setMarker(mv);

    }
    //初始化列表视图
    private void initRecyclerView() {
        //1.创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A vertical linear layout lists the group rows one under another.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expenditureRecyclerview.setLayoutManager(layoutManager);
        // The adapter works on the reportItems list itself; the update methods refill that list
        // and hand it back with setNewData.
        adapter = new ReportAdapter(reportItems,getActivity());
        expenditureRecyclerview.setAdapter(adapter);
        // Selects one of the adapter library's built-in load animations by its numeric constant;
        // isFirstOnly(false) replays it each time a row scrolls into view, not only the first
        // time.
        adapter.openLoadAnimation(2);
        adapter.isFirstOnly(false);
        // bindToRecyclerView ties the adapter to this list so the empty view can be shown inside
        // it; the empty layout appears whenever reportItems has no rows, such as for a period
        // without records.
        adapter.bindToRecyclerView(expenditureRecyclerview);
        //加空数据视图
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(empty);
    }
    //初始化柱形图
    private void initBarChart() {
        //隐藏描述
        expenditureBarChart.setDrawBarShadow(false);
        // Value labels are drawn above each bar; bar shadows and the chart description stay off.
        expenditureBarChart.setDrawValueAboveBar(true);
        expenditureBarChart.getDescription().setEnabled(false);
        // 如果禁用，缩放值作为数字
        expenditureBarChart.setMaxVisibleValueCount(60);
        // 是否可以双向调整大小
        expenditureBarChart.setPinchZoom(true);
        //表格是否绘制区域
        expenditureBarChart.setDrawGridBackground(false);
        //用类名形象化x轴
        barAxisFormatter = new ReportTypeFormatter(expenditureBarChart);
        //获取x轴
        XAxis xAxis = expenditureBarChart.getXAxis();
        //设置轴位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置文本样式
        xAxis.setTypeface(typeface);
        //设置不显示垂直网格
        xAxis.setDrawGridLines(false);
        //设置粒度
        xAxis.setGranularity(1f);
        //设置数据标签显示的个数
        xAxis.setLabelCount(7);
        // Granularity 1 keeps at most one label per whole x value, which matches the bar positions
        // 1, 2, 3 and so on that updateBarChart assigns.
        xAxis.setValueFormatter(barAxisFormatter);

        // One formatter instance, built with "￥", serves both y axes so the left and right labels
        // look alike; both axes start at 0 because bar amounts are never plotted below zero here.
        SuffixValueFormatter custom = new SuffixValueFormatter("￥");
        //设置左侧y轴
        YAxis leftAxis = expenditureBarChart.getAxisLeft();
        //设置文本样式
        leftAxis.setTypeface(typeface);
        //设置文本显示
        leftAxis.setLabelCount(8, false);
        //设置文本格式
        leftAxis.setValueFormatter(custom);
        //设置在图外
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置空间
        leftAxis.setSpaceTop(15f);
        //设置轴起始值为0
        leftAxis.setAxisMinimum(0f);
       //设置右侧y轴
        YAxis rightAxis = expenditureBarChart.getAxisRight();
        //设置不显示水平网格
        rightAxis.setDrawGridLines(false);
        //设置文本样式
        rightAxis.setTypeface(typeface);
        //设置文本显示
        rightAxis.setLabelCount(8, false);
        //设置文本格式
        rightAxis.setValueFormatter(custom);
        //设置空间
        rightAxis.setSpaceTop(15f);
        //设置轴起始值为0
        rightAxis.setAxisMinimum(0f);
        //获取图例
        Legend l = expenditureBarChart.getLegend();
        //垂直对齐底部
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平对齐在左侧
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //设置图表比例与对应轴数据显示在一列中
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置不在图内显示,在图下方显示
        l.setDrawInside(false);
        //图表比例框设置矩形
        l.setForm(Legend.LegendForm.SQUARE);
        //图表比例框大小
        l.setFormSize(9f);
        //不显示图例
        l.setEnabled(false);
        //图例文本大小
        l.setTextSize(11f);
        //图表比例框x轴方向上偏差大小
        l.setXEntrySpace(4f);

        //指示器视图
        MarkerView mv = new XYMarkerView(getActivity(), barAxisFormatter);
        // The bar marker is linked to this chart and shares barAxisFormatter, so its popup
        // captions follow the same group data as the axis.
        mv.setChartView(expenditureBarChart);
        expenditureBarChart.setMarker(mv);
    }

    /**
     * 初始化饼图
     */
    private void initPieChart() {
        //显示用户百分比值视图
        expenditurePieChart.setUsePercentValues(true);
        //是否显示分析 默认显示
        expenditurePieChart.getDescription().setEnabled(false);
        //图表框边离的空间
        expenditurePieChart.setExtraOffsets(5, 10, 5, 5);
        // A friction coefficient of 0.95 lets a flung pie keep turning for a while before it
        // stops; the second setExtraOffsets call below replaces the offsets set just above.
        expenditurePieChart.setDragDecelerationFrictionCoef(0.95f);
        // 设置额外的偏移量
        expenditurePieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        //设置不显示孔
        expenditurePieChart.setDrawHoleEnabled(false);
        //设置孔颜色为白色
        expenditurePieChart.setHoleColor(Color.WHITE);
        //设置透明圈为白色
        expenditurePieChart.setTransparentCircleColor(Color.WHITE);
        //设置 arc_angle透明圈的透明度
        expenditurePieChart.setTransparentCircleAlpha(110);
        //绘制文本框半径
        expenditurePieChart.setHoleRadius(58f);
        //绘制透明圆半径
        expenditurePieChart.setTransparentCircleRadius(61f);
        //设置绘制中心文本
        expenditurePieChart.setDrawCenterText(true);
        //设置中心文本颜色
        expenditurePieChart.setCenterTextColor(Color.GREEN);
        // Slice name labels use the theme colour; updatePieChart gives the same colour to the
        // percentage values.
        expenditurePieChart.setEntryLabelColor(getResources().getColor(R.color.themeColor));
        expenditurePieChart.setRotationAngle(0);
        // 可以旋转
        expenditurePieChart.setRotationEnabled(true);
        // 在抽接上突出显示
        expenditurePieChart.setHighlightPerTapEnabled(true);
        // 添加事件监听器
        expenditurePieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Both selection callbacks are empty, so tapping a slice only highlights it.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // A 1.4 second vertical entry animation at set-up; each later pie update starts its own
        // animateXY.
        expenditurePieChart.animateY(1400, Easing.EaseInOutQuad);

        // 设置图表帮助
        Legend l = expenditurePieChart.getLegend();
        // 垂直对齐底部
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setForm(Legend.LegendForm.DEFAULT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        // The legend is configured but disabled, so slice names appear only as entry labels beside
        // the slices.
        l.setEnabled(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setWordWrapEnabled(true);

        l.isDrawInsideEnabled();

        // Entry labels share the loaded typeface and a 12 size with the value text set in
        // updatePieChart.
        expenditurePieChart.setEntryLabelTypeface(typeface);
        expenditurePieChart.setEntryLabelTextSize(12f);
    }

    //加载数据
    public void loadData(String baseDate, int periodType, int chartType,String bookId) {
        //饼状图
        if (chartType == 0) {
            // chartType selects the chart: 0 pie, 1 bar, 2 line; any other value leaves the screen
            // as it was. baseDate, periodType and bookId pass through unchanged.
            updatePieChart(baseDate, periodType,bookId);
        }
        //柱形图
        else if (chartType == 1) {
            updateBarChart(baseDate, periodType,bookId);
        }
        //折线图
        else if (chartType == 2) {
            updateLineChart(baseDate, periodType,bookId);
        }
    }

    /**
     * 加载支出饼图数据
     */
    private void updatePieChart(String baseDate, int periodType,String bookId) {
        // Skips all work once onDestroyView has unbound the views and cleared this field.
        if (expenditurePieChart != null) {
            expenditurePieChart.setVisibility(View.VISIBLE);
            expenditureBarChart.setVisibility(View.GONE);
            expenditureLineChart.setVisibility(View.GONE);
            // The list is emptied and pushed to the adapter first, so it shows the empty view
            // instead of stale groups when this period has no records.
            reportItems.clear();
            adapter.setNewData(reportItems);
            sourceNames.clear();
            records.clear();
            Date startDate = null;
            Date endDate=null;
            String startpDate = baseDate;
            String endpDate = baseDate;
            // Period type 2 is the week, and its start is moved back to that week's Monday. With
            // Calendar.SUNDAY = 1 and MONDAY = 2, a Wednesday (4) shifts by 2 - 4 = -2 days, a
            // Sunday by -6, and a Monday stays put.
            if(periodType==2){
                //周开始时间
                int dayOfWeek = DateUtil.getDayOfWeek(baseDate,dateFormat);
                if (dayOfWeek == java.util.Calendar.SUNDAY) {
                    startpDate = DateUtil.addDays(baseDate, -6,dateFormat);
                } else if (dayOfWeek != java.util.Calendar.MONDAY) {
                    startpDate = DateUtil.addDays(baseDate,(2-dayOfWeek),dateFormat);
                }
                //周结束时间
                endpDate = DateUtil.getPeriodBound(startpDate, periodType, true);
                // The end bound was taken from the Monday rather than from baseDate, so the range
                // covers that Monday's week; both bounds parse with the day pattern.
                startDate = DateUtil.parseDate(startpDate, dateFormat);
                endDate = DateUtil.parseDate(endpDate, dateFormat);
            }else{

                // Other period types ask DateUtil for the start (false) and end (true) bound of
                // the period around baseDate.
                startpDate = DateUtil.getPeriodBound(baseDate, periodType, false);
                endpDate = DateUtil.getPeriodBound(baseDate, periodType, true);
                startDate = DateUtil.parseDate(startpDate, dateFormat);
                endDate = DateUtil.parseDate(endpDate, dateFormat);
            }
            Logger.log("开始时间:"+startpDate+";结束时间"+endpDate);
            // Every type-0 record of the period and book comes back here; these give the total and
            // the group members, while the second query below only supplies source names.
            records = WritePenDataAccess.listByTypeDateRangeBook(0, startDate, endDate,bookId);
            for (WritePenBeanEA record : records) {
                Logger.log("=======11==="+record.toString());
            }
            // total stays 0 for an empty period; no group is built in that case, so no share
            // divides by zero.
            double total=0;
            if (records.size() != 0) {
                for (int i = 0; i < records.size(); i++) {
                    WritePenBeanEA writePenBean = records.get(i);
                    total = total + writePenBean.getWp_amount_money();
                }
                //统计支出来源
                List<WritePenBeanEA> writePenBeans = WritePenDataAccess.listByTypeDateBookSource(0, startDate, endDate,bookId);
                for (WritePenBeanEA record : writePenBeans) {
                    Logger.log("=======22==="+record.toString());
                }
                // Each row of the grouped query adds its source name; that order only sets the
                // provisional index before sorting.
                if (writePenBeans != null && writePenBeans.size() > 0) {
                    for (int i = 0; i < writePenBeans.size(); i++) {
                        WritePenBeanEA writePenBeanEA = writePenBeans.get(i);
                        sourceNames.add(writePenBeanEA.getWp_source_use());
                    }
                    // For each source, the inner scan over all records counts matches, sums their
                    // amounts and attaches each match as a child row, so the work grows with
                    // sources times records. A record whose source is null or unlisted joins no
                    // group but still counts in total.
                    for (int i = 0; i < sourceNames.size(); i++) {
                        String sources = sourceNames.get(i);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        int scount = 0;
                        double sourceTotal = 0;
                        for (int j = 0; j < records.size(); j++) {
                            WritePenBeanEA writePen = records.get(j);
                            String wp_source_use = writePen.getWp_source_use();
                            if (sources.equals(wp_source_use)) {
                                scount++;
                                sourceTotal = sourceTotal + writePen.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePen);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                        }
                        reportFragment01Bean.setSe_size(scount);
                        reportFragment01Bean.setSe_total_amount(sourceTotal);
                        reportFragment01Bean.setSe_type(sources);
                        // The index is set again after the sort below, as the rank by share.
                        reportFragment01Bean.setSize(i+1);
                        // Share as a percentage of the period total: 30 out of 120 gives 30 *
                        // 10000 / 120 = 2500, cast to float and divided by 100 = 25.0.
                        reportFragment01Bean.setSe_total_proportion((float) (sourceTotal * 10000.0 / total) / 100);
                        reportItems.add(reportFragment01Bean);
                    }

                    //按占比从大到小排序
                    Collections.sort(reportItems, new Comparator<MultiItemEntity>() {
                        @Override
                        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                            // Arguments are compared in reverse so larger shares sort first;
                            // Float.compare gives a consistent result even when two shares are
                            // equal.
                            return Float.compare(((ReportFragment01Bean)o2).getSe_total_proportion(), ((ReportFragment01Bean)o1).getSe_total_proportion());
                        }
                    });
                    for (int k = 0; k < reportItems.size(); k++) ((ReportFragment01Bean) reportItems.get(k)).setSize(k + 1); // the rank follows the sort
                    // The total text is only written when groups exist; for an empty period
                    // expenditureAmount is hidden below instead.
                    expenditureTotal.setText("￥ " +total);
                    adapter.setNewData(reportItems);
                }
            }
            // Groups above 4 % get their own slice, and the rest are pooled into one "其它" slice
            // whose share is recomputed from the summed amounts. Shares of 60, 37 and 3 give
            // slices 60, 37 and an "其它" slice of 3; a group at exactly 4 is pooled.
            double other=0;
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            for (int i = 0; i < reportItems.size(); i++) {
                ReportFragment01Bean reportFragment01Bean = (ReportFragment01Bean) reportItems.get(i);
                if(reportFragment01Bean.getSe_total_proportion()>4) {
                    entries.add(new PieEntry(reportFragment01Bean.getSe_total_proportion(), reportFragment01Bean.getSe_type()));
                }else{
                    other=other+reportFragment01Bean.getSe_total_amount();
                }
            }
            // The pooled slice only appears when at least one small group had a positive amount.
            if(other>0){
                float proportion = (float) (other * 10000.0 / total) / 100;
                entries.add(new PieEntry(proportion, "其它"));
            }
            // With no entries the pie and the amount row are hidden rather than drawing an empty
            // chart.
            if(entries.size()>0) {
                expenditurePieChart.setVisibility(View.VISIBLE);
                PieDataSet dataSet = new PieDataSet(entries, "");

                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);

                // 添加自定义颜色
                ArrayList<Integer> colors = new ArrayList<Integer>();

                // Colours come from AssetTables.pieColors with holo blue appended; the chart
                // cycles through this list when there are more slices than colours.
                for (int color : AssetTables.pieColors) {
                    colors.add(color);
                }
                colors.add(ColorTemplate.getHoloBlue());
                dataSet.setColors(colors);
                // Names and values sit outside the slices, joined to them by two-part leader lines
                // drawn in each slice's own colour.
                dataSet.setValueLinePart1OffsetPercentage(80.f);
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.4f);
                dataSet.setUsingSliceColorAsValueLineColor(true);
                dataSet.setValueTextColor(getResources().getColor(R.color.themeColor));
                dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                PieData data = new PieData(dataSet);
                // Because the chart uses percent values, each entry is converted to its share of
                // the slice sum; PercentFormatter prints it with a percent sign.
                data.setValueFormatter(new PercentFormatter());
                data.setValueTextSize(11f);
                data.setValueTypeface(typeface);
                expenditurePieChart.setData(data);

                // undo all highlights
                expenditurePieChart.highlightValues(null);
                // invalidate redraws with the new data, then the 1 second animation on both axes
                // replays the pie's build-up.
                expenditurePieChart.invalidate();
                expenditurePieChart.animateXY(1000,1000);
                expenditureAmount.setVisibility(View.VISIBLE);
            }else{
                expenditurePieChart.setVisibility(View.GONE);
                expenditureAmount.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Uses the same period, query and source grouping steps as updatePieChart, then draws one bar
     * per source at x = rank, with bar height equal to the source's amount in ￥.
     */
    private void updateBarChart(String baseDate, int periodType,String bookId) {
        if (expenditureBarChart != null) {
            expenditurePieChart.setVisibility(View.GONE);
            expenditureBarChart.setVisibility(View.VISIBLE);
            expenditureLineChart.setVisibility(View.GONE);
            reportItems.clear();
            adapter.setNewData(reportItems);
            sourceNames.clear();
            records.clear();
            Date startDate = null;
            Date endDate=null;
            String startpDate = baseDate;
            String endpDate = baseDate;
            if(periodType==2){
                //周开始时间
                int dayOfWeek = DateUtil.getDayOfWeek(baseDate,dateFormat);
                if (dayOfWeek == java.util.Calendar.SUNDAY) {
                    startpDate = DateUtil.addDays(baseDate, -6,dateFormat);
                } else if (dayOfWeek != java.util.Calendar.MONDAY) {
                    startpDate = DateUtil.addDays(baseDate,(2-dayOfWeek),dateFormat);
                }
                //周结束时间
                endpDate = DateUtil.getPeriodBound(startpDate, periodType, true);
                startDate = DateUtil.parseDate(startpDate, dateFormat);
                endDate = DateUtil.parseDate(endpDate, dateFormat);
            }else{

                startpDate = DateUtil.getPeriodBound(baseDate, periodType, false);
                endpDate = DateUtil.getPeriodBound(baseDate, periodType, true);
                startDate = DateUtil.parseDate(startpDate, dateFormat);
                endDate = DateUtil.parseDate(endpDate, dateFormat);
            }
            // Here the total is local to the non-empty branch, and shares divide by it just as in
            // the pie.
            records = WritePenDataAccess.listByTypeDateRangeBook(0, startDate, endDate,bookId);
            if (records.size() != 0) {
                double total=0;
                for (int i = 0; i < records.size(); i++) {
                    WritePenBeanEA writePenBean = records.get(i);
                    total = total + writePenBean.getWp_amount_money();
                }
                //统计支出来源
                List<WritePenBeanEA> writePenBeans = WritePenDataAccess.listByTypeDateBookSource(0, startDate, endDate,bookId);
                if (writePenBeans != null && writePenBeans.size() > 0) {
                    for (int i = 0; i < writePenBeans.size(); i++) {
                        WritePenBeanEA writePenBeanEA = writePenBeans.get(i);
                        sourceNames.add(writePenBeanEA.getWp_source_use());
                    }
                    for (int i = 0; i < sourceNames.size(); i++) {
                        String sources = sourceNames.get(i);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        int scount = 0;
                        double sourceTotal = 0;
                        for (int j = 0; j < records.size(); j++) {
                            WritePenBeanEA writePen = records.get(j);
                            String wp_source_use = writePen.getWp_source_use();
                            if (sources.equals(wp_source_use)) {
                                scount++;
                                sourceTotal = sourceTotal + writePen.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePen);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                        }
                        reportFragment01Bean.setSe_size(scount);
                        reportFragment01Bean.setSe_total_amount(sourceTotal);
                        reportFragment01Bean.setSe_type(sources);
                        // This provisional index is overwritten by the rank loop after sorting.
                        reportFragment01Bean.setSize(i+1);
                        reportFragment01Bean.setSe_total_proportion((float) (sourceTotal * 10000.0 / total) / 100);
                        reportItems.add(reportFragment01Bean);
                    }
                    //按占比从大到小排序
                    Collections.sort(reportItems, new Comparator<MultiItemEntity>() {
                        @Override
                        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                            return Float.compare(((ReportFragment01Bean)o2).getSe_total_proportion(), ((ReportFragment01Bean)o1).getSe_total_proportion());
                        }
                    });
                    for (int k = 0; k < reportItems.size(); k++) ((ReportFragment01Bean) reportItems.get(k)).setSize(k + 1); // the rank follows the sort
                    expenditureTotal.setText("￥ " +total);
                    adapter.setNewData(reportItems);
                }
            }
            // The formatter receives the sorted groups before the bars are built, so its data
            // lines up with bar x values 1 to n.
            if (barAxisFormatter != null) {
                barAxisFormatter.setData(reportItems);
            }
            ArrayList<BarEntry> values = new ArrayList<BarEntry>();

            for (int i = 0; i < reportItems.size(); i++) {
                ReportFragment01Bean reportFragment01Bean = (ReportFragment01Bean) reportItems.get(i);
                // Each bar's height is the group's amount, not its share, placed at x = i + 1, so
                // the source with the largest share becomes bar 1.
                values.add(new BarEntry(i+1, (float) reportFragment01Bean.getSe_total_amount()));
            }
            BarDataSet set1;
            //判断是否有数据
            if(values.size()>0){
                expenditureBarChart.setVisibility(View.VISIBLE);
                //不足8个时用空柱补齐
                if(values.size()<8){
                    // Fewer than 8 groups are padded with zero-height bars up to x = 8: three
                    // groups add empty bars at x 4 through 8, which keeps bar widths steady across
                    // loads.
                    int size = values.size();
                    for(int i=0;i<8-size;i++){
                        values.add(new BarEntry(size+1+i, 0f));
                    }
                }
                // A chart that already holds a data set keeps it along with its gradient styling;
                // only the values are swapped, and both the data and the chart are notified so the
                // axis ranges are recalculated.
                if (expenditureBarChart.getData() != null &&
                        expenditureBarChart.getData().getDataSetCount() > 0) {
                    set1 = (BarDataSet)expenditureBarChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    expenditureBarChart.getData().notifyDataChanged();
                    expenditureBarChart.notifyDataSetChanged();
                } else {
                    set1 = new BarDataSet(values,"");
                    set1.setDrawIcons(false);
                    // Five start and end colour pairs form gradients; the library cycles them by
                    // bar index, so the sixth bar repeats the first gradient.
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
                    ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                    dataSets.add(set1);
                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    data.setValueTypeface(typeface);
                    // A bar width of 0.9 of the unit spacing leaves a small gap between
                    // neighbouring x values.
                    data.setBarWidth(0.9f);
                    expenditureBarChart.setData(data);
                }
                // After padding this ratio is never below 1. Eight bars give 1.0 and twelve give
                // 1.5, so about eight bars span the width and the rest lie outside the view. The
                // pivot 0,0 anchors the zoom at the left edge. zoom multiplies the current scale, so
                // the earlier load's zoom is reset first.
                float ratios = values.size()/8f;
                //缩放：x,y为比例值
                //第三个参数: X坐标轴的中心点
                //第四个参数: Y坐标轴的中心点
                expenditureBarChart.fitScreen();
                // The zoom from the left edge and the invalidate must follow fitScreen so the
                // chart is redrawn at the new scale before animating.
                expenditureBarChart.zoom(ratios, 1, 0, 0);
                expenditureBarChart.invalidate();
                expenditureBarChart.animateXY(1000,1000);
                // The amount row appears with the chart; its text was set when the groups were
                // built.
                expenditureAmount.setVisibility(View.VISIBLE);
            }else{
                // No groups means no bars, so padding is skipped and both the chart and the amount
                // row are hidden.
                expenditureBarChart.setVisibility(View.GONE);
                expenditureAmount.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 更新支出折线图
     * @param baseDate 基础日期
     * @param periodType 周期类型
     */
    private void updateLineChart(String baseDate, int periodType,String bookId) {
        // Skips all work once onDestroyView has unbound the views and cleared this field.
        if (expenditureLineChart != null) {
            expenditurePieChart.setVisibility(View.GONE);
            expenditureBarChart.setVisibility(View.GONE);
            expenditureLineChart.setVisibility(View.VISIBLE);
            reportItems.clear();
            adapter.setNewData(reportItems);
            sourceNames.clear();
            records.clear();
            // labels must be cleared along with the groups, because the x-axis formatter built
            // below reads it directly.
            labels.clear();
            Date startDate = null;
            Date endDate=null;
            String startpDate = baseDate;
            String endpDate = baseDate;
            if(periodType==2){
                //周开始时间
                int dayOfWeek = DateUtil.getDayOfWeek(baseDate, dateFormat );
                if (dayOfWeek == java.util.Calendar.SUNDAY) {
                    startpDate = DateUtil.addDays(baseDate, -6,dateFormat);
                } else if (dayOfWeek != java.util.Calendar.MONDAY) {
                    startpDate =DateUtil.addDays(baseDate,(2-dayOfWeek),dateFormat);
                }
                //周结束时间
                endpDate = DateUtil.getPeriodBound(startpDate, periodType, true);
                startDate = DateUtil.parseDate(startpDate, dateFormat);
                endDate = DateUtil.parseDate(endpDate,dateFormat);
            }else{

                startpDate = DateUtil.getPeriodBound(baseDate, periodType, false);
                endpDate = DateUtil.getPeriodBound(baseDate, periodType, true);
                startDate = DateUtil.parseDate(startpDate, dateFormat);
                endDate = DateUtil.parseDate(endpDate, dateFormat);
            }
            // This query only supplies the period total; every bucket below runs its own range
            // query for the same book.
            records = WritePenDataAccess.listByTypeDateRangeBook(0, startDate, endDate,bookId);
            // total is declared outside the check, so the total text below is written even for an
            // empty period, showing "￥ 0.0".
            double total=0;
            if (records.size() != 0) {
                for (int i = 0; i < records.size(); i++) {
                    WritePenBeanEA writePenBean = records.get(i);
                    total = total + writePenBean.getWp_amount_money();
                }
                // Year view: twelve monthly buckets. Each month's end bound becomes the next
                // month's start, so month i begins where month i - 1 ended.
                if(periodType==0){
                    //年开始时间
                    startpDate = DateUtil.getPeriodBound(baseDate, periodType, false);
                    // The year string from this call prefixes every month label.
                    String year = DateUtil.getDateField(baseDate, 2, dateFormat);
                    for(int i=1;i<13;i++) {
                        //每月结束时间
                        endpDate = DateUtil.getPeriodBound(startpDate, 1, true);
                        startDate = DateUtil.parseDate(startpDate, dateFormat);
                        endDate = DateUtil.parseDate(endpDate, dateFormat );
                        // Months below 10 get a leading zero so labels keep two digits, such as
                        // "-03" beside "-11".
                        if(i<10){
                            labels.add(year+"-0"+i);
                        }else{
                            labels.add(year+"-"+i);
                        }
                        List<WritePenBeanEA> dayList = WritePenDataAccess.listByTypeDateRangeBook(0, startDate, endDate, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        float proportion=0;
                        //判断列表中有无数据
                        if (dayList.size() != 0) {
                            double dayTotal=0;
                            for (WritePenBeanEA writePen:dayList) {
                                dayTotal = dayTotal + writePen.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePen);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(dayList.size());
                            reportFragment01Bean.setSe_total_amount(dayTotal);
                            reportFragment01Bean.setSe_type(i+"月");
                            // setSize is only given a value for months that have records.
                            reportFragment01Bean.setSize(i);
                            // Share of the year total: 50 spent in a month out of a 200 total
                            // gives 25.0.
                            proportion = (float) (dayTotal * 10000.0 / total) / 100;
                        }else{
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                            reportFragment01Bean.setSe_type(i+"月");
                        }
                        reportFragment01Bean.setSe_total_proportion(proportion);
                        reportItems.add(reportFragment01Bean);
                        // The next month starts at this month's end bound.
                        startpDate = endpDate;
                    }
                }else if(periodType==1){
                    //月开始时间
                     startpDate = DateUtil.getPeriodBound(baseDate, periodType, false );
                     // The month number is zero-padded once, so 3 becomes "03" and prefixes each
                     // day label, as in "03-07".
                     int month = Integer.parseInt(DateUtil.getDateField(baseDate, 3, dateFormat));
                     String timeStr = month < 10 ? "0" + month : "" + month;
                    //获取本月天数
                    int daysOfMonth = DateUtil.getDaysOfMonth(startpDate, dateFormat);
                    //获取本月每日数据
                    for( int i=1;i<=daysOfMonth;i++){
                        // Each day's window runs from startpDate to the end bound DateUtil returns
                        // for period type 3, and that end starts the following day.
                        endpDate = DateUtil.getPeriodBound(startpDate, 3, true);
                        List<WritePenBeanEA> dayList = WritePenDataAccess.listByTypeDateRangeBook(0, DateUtil.parseDate(startpDate, dateFormat), DateUtil.parseDate(endpDate, dateFormat), bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        float proportion=0;
                        //判断列表中有无数据
                        if (dayList.size() != 0) {
                            double dayTotal=0;
                            for (WritePenBeanEA writePen:dayList) {
                                dayTotal = dayTotal + writePen.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePen);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(dayList.size());
                            reportFragment01Bean.setSe_total_amount(dayTotal);
                            proportion = (float) (dayTotal * 10000.0 / total) / 100;
                        }else{
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                        }
                        reportFragment01Bean.setSe_total_proportion(proportion);
                        // Days below 10 get a leading zero so every label reads month then
                        // two-digit day, such as "03-07".
                        if(i<10){
                            reportFragment01Bean.setSe_type(timeStr+"-0"+i);
                            labels.add(timeStr+"-0"+i);
                        }else{
                            reportFragment01Bean.setSe_type(timeStr+"-"+i);
                            labels.add(timeStr+"-"+i);
                        }
                        reportItems.add(reportFragment01Bean);
                        startpDate=endpDate;
                    }
                }else if(periodType==2){
                    //每周循环
                    for( int i=1;i<=7;i++){
                        // Week view: seven daily buckets starting from the Monday worked out
                        // above, which startpDate still holds.
                        endpDate = DateUtil.getPeriodBound(startpDate, 3, true);
                        startDate = DateUtil.parseDate(startpDate, dateFormat);
                        endDate = DateUtil.parseDate(endpDate, dateFormat);
                        Logger.log("周开始时间"+startpDate+"===周结束时间"+endpDate);
                        List<WritePenBeanEA> dayList = WritePenDataAccess.listByTypeDateRangeBook(0, startDate, endDate, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        float proportion=0;
                        //判断列表中有无数据
                        if (dayList.size() != 0) {
                            double dayTotal=0;
                            for (WritePenBeanEA writePen:dayList) {
                                dayTotal = dayTotal + writePen.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePen);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(dayList.size());
                            reportFragment01Bean.setSe_total_amount(dayTotal);
                            proportion = (float) (dayTotal * 10000.0 / total) / 100;
                        }else{
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                        }
                        reportFragment01Bean.setSe_total_proportion(proportion);
                        // The caption is a date field of the bucket's start date from DateUtil,
                        // used both as the axis label and as the group name.
                        String dayNameOfWeek = DateUtil.getDateField(startpDate, 9, dateFormat);
                        labels.add(dayNameOfWeek);
                        reportFragment01Bean.setSe_type(dayNameOfWeek);
                        reportItems.add(reportFragment01Bean);
                        startpDate=endpDate;
                    }
                }else if(periodType==3){
                    //按小时循环
                    for( int i=0;i<24;i++){
                        //天开始时间
                        String starTime;
                        //天结束时间
                        String endTime;
                        // Hour windows are built by appending zero-padded times to startpDate: i =
                        // 7 gives "… 07:00" to "… 08:00". The inner check is needed because at i =
                        // 9 the end hour 10 already has two digits.
                        if(i<10){
                            starTime=startpDate+" 0"+i+":00";
                            if(i<9){
                                endTime=startpDate+" 0"+(i+1)+":00";
                            }else{
                                endTime=startpDate+" "+(i+1)+":00";
                            }
                            labels.add("0"+i+":00");
                        }else{
                            starTime=startpDate+" "+i+":00";
                            endTime=startpDate+" "+(i+1)+":00";
                            labels.add(i+":00");
                        }
                        // These strings carry hours and minutes, so they are parsed with
                        // "yyyy-MM-dd HH:mm" instead of dateFormat.
                        startDate = DateUtil.parseDate(starTime, "yyyy-MM-dd HH:mm");
                        endDate = DateUtil.parseDate(endTime, "yyyy-MM-dd HH:mm");
                        Logger.log("天开始时间"+starTime+"===天结束时间"+endTime);
                        List<WritePenBeanEA> dayList = WritePenDataAccess.listByTypeDateRangeBook(0, startDate, endDate, bookId);
                        ReportFragment01Bean reportFragment01Bean = new ReportFragment01Bean();
                        float proportion=0;
                        //判断列表中有无数据
                        if (dayList.size() != 0) {
                            double dayTotal=0;
                            for (WritePenBeanEA writePen:dayList) {
                                dayTotal = dayTotal + writePen.getWp_amount_money();
                                ReportFragment02Bean reportFragment02Bean = new ReportFragment02Bean();
                                reportFragment02Bean.setWritePenBean(writePen);
                                reportFragment01Bean.addSubItem(reportFragment02Bean);
                            }
                            reportFragment01Bean.setSe_size(dayList.size());
                            reportFragment01Bean.setSe_total_amount(dayTotal);
                            proportion = (float) (dayTotal * 10000.0 / total) / 100;
                        }else{
                            reportFragment01Bean.setSe_size(0);
                            reportFragment01Bean.setSe_total_amount(0);
                        }
                        reportFragment01Bean.setSe_total_proportion(proportion);
                        // The group name matches the padded hour label added to labels above, such
                        // as "07:00".
                        String hourLabel = i < 10 ? ("0" + i + ":00") : (i + ":00");
                        reportFragment01Bean.setSe_type(hourLabel);
                        reportItems.add(reportFragment01Bean);
                    }
                }
                // The adapter gets every bucket, including empty ones, so the list has one row per
                // month, day or hour of the period.
                adapter.setNewData(reportItems);
            }
            expenditureTotal.setText("￥ " +total);
            // The shared formatter receives the buckets even though the axis is switched to the
            // labels formatter below; the marker still uses this object.
            if (lineAxisFormatter != null) {
                lineAxisFormatter.setData(reportItems);
            }
            // The cast holds because initLineChart installed an XYLineChartMarkerView; the marker
            // gets the same buckets as the chart.
            XYLineChartMarkerView mv = (XYLineChartMarkerView) expenditureLineChart.getMarker();
            if (mv != null) {
                mv.setData(reportItems);
            }
            LineDataSet set1;
            ArrayList<Entry> values = new ArrayList<Entry>();

            for (int i = 0; i < reportItems.size(); i++) {
                ReportFragment01Bean reportFragment01Bean = (ReportFragment01Bean) reportItems.get(i);
                // Points sit at x = i + 1 with the bucket amount; empty buckets still yield zero
                // points, so the series has no gaps.
                values.add(new Entry(i+1, (float) reportFragment01Bean.getSe_total_amount()));
            }
            if(values.size()>0){
                // An existing data set keeps its styling; only its values are swapped, and the
                // set, the data and the chart are each notified so the ranges are recomputed.
                if (expenditureLineChart.getData() != null &&
                        expenditureLineChart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet)expenditureLineChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    set1.notifyDataSetChanged();
                    expenditureLineChart.getData().notifyDataChanged();
                    expenditureLineChart.notifyDataSetChanged();
                } else {
                    // create a dataset and give it a type
                    set1 = new LineDataSet(values, "支出");
                    set1.setDrawIcons(false);

                    // line thickness and point size
                    set1.setLineWidth(1f);
                    set1.setCircleRadius(3f);

                    // draw points as solid circles
                    set1.setDrawCircleHole(true);

                    // customize legend entry
                    set1.setFormLineWidth(1f);
                    // The legend line is drawn dashed: 10 on, 5 off, with no phase offset.
                    set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                    set1.setFormSize(15.f);

                    // text size of values
                    set1.setValueTextSize(9f);

                    // draw selection line as dashed
                    set1.enableDashedHighlightLine(10f, 5f, 0f);

                    // set the filled area
                    set1.setDrawFilled(false);

                    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                    dataSets.add(set1); // add the data sets

                    // create a data object with the data sets
                    LineData data = new LineData(dataSets);
                    // set data
                    expenditureLineChart.setData(data);
                }
                //设置x轴的数据标签
                XAxis xAxis = expenditureLineChart.getXAxis();
                // A fresh formatter replaces lineAxisFormatter on the axis on each load. It maps x
                // back to labels by value - 1, so x = 3 reads labels.get(2); values outside 1 to
                // size fall back to the number as text, such as "13.0".
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if(labels!=null&&labels.size()>0&&value-1>=0&&value-1< labels.size()){
                            return labels.get((int)value-1);
                        }
                        return value+"";
                    }
                });
                // Only the x direction is animated, so the line draws from left to right over 750
                // ms.
                expenditureLineChart.animateX(750);
                expenditureAmount.setVisibility(View.VISIBLE);
            }else{
                // Reached when no buckets were built, such as for a period with no records.
                expenditureLineChart.setVisibility(View.GONE);
                expenditureAmount.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife view fields, so later update calls stop at their null
        // checks.
        unbinder.unbind();
    }
}
