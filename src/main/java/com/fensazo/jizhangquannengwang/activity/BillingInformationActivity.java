/*
 * Main ledger screen: it settles which account book is current, builds a strip of the days of a
 * month, and shows a seven-day bar chart of income against expenditure together with the records
 * of the selected day. initViews wires views, chart, picker and adapters, and initBookList fetches
 * or creates books on the server before handing over to checkCurrentBook, which settles the stored
 * book id and calls loadMonth. loadMonth queries each day of the strip into dailyData and then
 * calls loadChartData. loadChartData sums a seven-day window into chartData, updates the totals
 * and the chart, and finally calls updateDayRecords to fill the list from dailyData at
 * selectedIndex. currentMonth, selectedIndex and the per-day lists are shared by these steps, so a
 * tap on a day reruns only loadChartData against the month already loaded, while onResume and
 * EventBus messages re-enter the chain from loadMonth or checkCurrentBook.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.app.hubert.guide.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.fensazo.jizhangquannengwang.adapter.DateAdapter;
import com.fensazo.jizhangquannengwang.adapter.WritePenAdapter;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.ScrollToggleListener;
import com.fensazo.jizhangquannengwang.ui.ScrollCallback;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.BookHttpBean;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.MonthlyBillingDataBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.service.SynchronizeService;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.fensazo.jizhangquannengwang.widget.UserAgreementDialog;
import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;
import com.fensazo.jizhangquannengwang.widget.custom.MonthlyDayFormatter;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateFormatter;
import com.fensazo.jizhangquannengwang.widget.datepicker.DateTimePicker;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ScrollCallback is met by hideAddButton and showAddButton, which slide the write-note button;
 * setupAdapters hands this activity to the record list's ScrollToggleListener.
 */
public class BillingInformationActivity extends BaseActivity implements ScrollCallback {
    /**
     * Pattern shared by every DateUtil call here that works on full day strings; only the month
     * comparison in loadMonth uses yyyy-MM instead.
     */
    private static String datePattern = "yyyy-MM-dd";
    @BindView(R.id.bi_top)
    TextView        biTop;
    @BindView(R.id.bi_income)
    RiseNumberTextView   biIncome;
    @BindView(R.id.bi_expenditure)
    RiseNumberTextView biExpenditure;
    @BindView(R.id.bi_chart)
    BarChart        biChart;

    @BindView(R.id.bi_account)
    RecyclerView    biAccount;
    @BindView(R.id.bi_ll)
    LinearLayout    biLl;
    @BindView(R.id.yszc_bg)
    View            yszcBg;
    @BindView(R.id.bi_cl)
    ConstraintLayout biCl;
    @BindView(R.id.bi_iv_statistics)
    ImageView       biIvStatistics;
    @BindView(R.id.bi_recyclerview)
    RecyclerView    biRecyclerview;
    @BindView(R.id.bi_personal_center)
    ImageView       biPersonalCenter;
    @BindView(R.id.bi_write_note)
    ImageView       biWriteNote;
    @BindView(R.id.bi_iv_fmw)
    ImageView       biIvFmw;

    private DateAdapter      monthAdapter;
    /**
     * Built once in initDatePicker and shown from the bi_top click.
     */
    private DateTimePicker   datePicker;
    /**
     * Loaded in initViews before initChart, because every axis and the bar value labels take it.
     */
    private Typeface         typeface;
    /**
     * Despite its name, this holds a full yyyy-MM-dd date once initViews sets it to today; the day
     * strip and the picker also store full dates here. The starting value matches the lower bound
     * parsed in initDatePicker.
     */
    private                         String                    currentMonth   = "2009-01-01";
    /**
     * One entry per day of the strip, filled by loadMonth with that day's records and totals;
     * updateDayRecords reads it by selectedIndex.
     */
    private                         List<MonthlyBillingDataBean> dailyData    = new ArrayList<>();
    /**
     * Seven entries for the chart window, rebuilt by each loadChartData and handed to the x-axis
     * formatter.
     */
    private                         List<MonthlyBillingDataBean> chartData    = new ArrayList<>();
    /**
     * Labels for the horizontal day strip, zero-padded, one per day from 1 up to the day count
     * chosen in loadMonth.
     */
    private                         List<String>                 dateStrings = new ArrayList<>();
    /**
     * Zero-based position of the selected day in dateStrings and dailyData, set from a number
     * parsed out of currentMonth minus one.
     */
    private                         int                                 selectedIndex = 0;
    /**
     * Created in initChart and fed chartData by loadChartData, which checks it for null first.
     */
    private                         MonthlyDayFormatter  xAxisFormatter;
    /**
     * The WritePenAdapter holds this same list instance and the details screen receives it, so it
     * is cleared and refilled in place rather than replaced.
     */
    private                         ArrayList<WritePenBeanEA>  dayRecords = new ArrayList<>();
    private                         WritePenAdapter recordAdapter;
    /**
     * Kept as a field so the runnable posted in loadMonth can scroll the day strip.
     */
    private                         LinearLayoutManager accountLayoutManager;


    /**
     * Online, this fetches all account books: a non-empty list is synced into BookDao, an empty
     * one leads to creating a default type 1 book, and both success paths end in checkCurrentBook.
     * Network errors and the offline branch also end in checkCurrentBook and work from books
     * already stored locally. A server reply that is not successful only shows a toast and loads
     * nothing.
     */
    private void  initBookList(){
        if (DateUtil.isNetworkAvailable(this))  ApiClient.getInstance().getAccountBooks(new BaseCallback<CommonValueBean<List<BookHttpBean>>>() {
            @Override
            public void onSuccess(Response response, CommonValueBean<List<BookHttpBean>> bookHttpBeanCommonValueBean) {
                LoadingDialog.dismiss();
                Logger.log("所有账本数据:"+bookHttpBeanCommonValueBean.toString());
                //拿到所有的账本
                if (bookHttpBeanCommonValueBean.issucc()) {
                    List<BookHttpBean> data = bookHttpBeanCommonValueBean.getData();
                    if (data != null && data.size() > 0) {
                        // Local books must be synced before checkCurrentBook runs, because it
                        // picks the current book from BookDao.
                        BookDao.syncBooks(data);
                        checkCurrentBook();
                    } else {
                        // The server returned no books, so one default book of type 1 is created.
                        ApiClient.getInstance().createAccountBook("个人账本", 1, new BaseCallback<CommonValueBean>() {
                            @Override
                            public void onSuccess(Response response, CommonValueBean commonValueBean) {
                                LoadingDialog.dismiss();
                                //创建账本
                                Logger.log("创建账本:" + commonValueBean.toString());
                                if (commonValueBean.issucc()) {
                                    // The reply's code field carries the new book id. It is parsed
                                    // as a long for the local row and stored as a string in
                                    // SettingsStore, matching how checkCurrentBook compares
                                    // timestamps as strings.
                                    BookDao.addBook(Long.parseLong(commonValueBean.getCode()), "个人账本", 1);
                                    SettingsStore.getInstance().setFirstOpen(true);
                                    SettingsStore.getInstance().setBookId(commonValueBean.getCode());
                                    SettingsStore.getInstance().setBookType(1);
                                    checkCurrentBook();
                                } else {
                                    // One specific code gets a fixed re-login message and any
                                    // other failure shows the server's own message; this path does
                                    // not call checkCurrentBook.
                                    if (commonValueBean.getCode().equals("0x1002")) {
                                        showToast("登录信息失效,请重新登录");
                                    } else {
                                        showToast(commonValueBean.getMsg());
                                    }

                                }
                            }

                            // A failed creation shows a toast and hides the dialog; it leaves no
                            // book chosen and does not call checkCurrentBook.
                            @Override
                            public void onError(Response response, int code, Exception e) {
                                showToast("初始化账本失败");
                                Logger.log("创建账本:" + e.toString());
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                showToast("初始化账本失败");
                                Logger.log("创建账本:" + e.toString());
                                LoadingDialog.dismiss();
                            }

                            @Override
                            public void onRequestBefore() {
                                LoadingDialog.show(BillingInformationActivity.this);
                            }
                        });
                    }
                }else {
                    if (bookHttpBeanCommonValueBean.getCode().equals("0x1002")){
                        showToast("登录信息失效,请重新登录");
                    }else {
                        showToast(bookHttpBeanCommonValueBean.getMsg());
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Transport errors fall back to the books already in the local database.
                LoadingDialog.dismiss();
                showToast("初始化账本失败");
                checkCurrentBook();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LoadingDialog.dismiss();
                showToast("初始化账本失败");
                checkCurrentBook();
            }

            @Override
            public void onRequestBefore() {
                // A dialog cannot be shown for an activity that is finishing or destroyed, so the
                // loading dialog is skipped in that case.
                if (isFinishing()||isDestroyed()){
                    return;
                }
                LoadingDialog.show(BillingInformationActivity.this);
            }
        });else {
            // Without a network the local books decide the current book, and the toast says that
            // initialization needs a connection.
            checkCurrentBook();
            showToast("当前网络不可用，初始化账本需要网络");
        }
    }
    /**
     * Builds the vertical record list and the horizontal day strip and wires their clicks. It must
     * run before loadMonth or updateDayRecords touch monthAdapter or recordAdapter.
     */
    private void setupAdapters() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BillingInformationActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        biRecyclerview.setLayoutManager(layoutManager);
        // The adapter wraps dayRecords itself, which is why updateDayRecords refills that list
        // rather than building a new one.
        recordAdapter = new WritePenAdapter(BillingInformationActivity.this,R.layout.billing_information_item,dayRecords);
        biRecyclerview.setAdapter(recordAdapter);
        biRecyclerview.addOnScrollListener(new ScrollToggleListener(BillingInformationActivity.this));
        recordAdapter.openLoadAnimation(2);
        // With isFirstOnly set to false, BaseQuickAdapter replays the load animation each time an
        // item appears, not only on its first display.
        recordAdapter.isFirstOnly(false);
        recordAdapter.bindToRecyclerView(biRecyclerview);
        View layout = LayoutInflater.from(BillingInformationActivity.this).inflate(R.layout.empty_layout, null);
        // The adapter shows this view while dayRecords is empty.
        recordAdapter.setEmptyView(layout);
        accountLayoutManager = new LinearLayoutManager(BillingInformationActivity.this);
        accountLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        biAccount.setLayoutManager(accountLayoutManager);
        monthAdapter = new DateAdapter(BillingInformationActivity.this, biAccount);
        biAccount.setAdapter(monthAdapter);
        monthAdapter.setListener(new DateAdapter.DateSelectListener() {
            // A tap on a day stores the tapped full date and its index, then redraws only the
            // chart window and the record list. dailyData still comes from the last loadMonth, so
            // no month-wide query runs.
            @Override
            public void onDateSelected(String yearMonth, int position, View view) {
                SoundPlayer.getInstance(BillingInformationActivity.this).playBulingSound();
                biTop.setText(yearMonth);
                currentMonth = yearMonth;
                // The parsed part is one-based, so a value of 1 maps to index 0 and 15 maps to
                // index 14.
                selectedIndex = Integer.parseInt(DateUtil.getDatePart(currentMonth, 4, datePattern)) - 1;
                loadChartData(currentMonth);
            }
        });
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPlayer.getInstance(BillingInformationActivity.this).playBulingSound();
                // An ArrayList extra goes through the Serializable overload of putExtra, so the
                // records must be serializable; the details screen gets the whole day list plus
                // the tapped position.
                Intent transit = new Intent(BillingInformationActivity.this, BillingDetailsActivty.class);
                transit.putExtra("position", position);
                transit.putExtra("writePenBeans", dayRecords);
                startActivity(transit);
            }
        });

    }
    /**
     * Sets up the month picker, bounded from a fixed start to the millis computed from
     * currentMonth. A chosen date is cut to the part returned by getDatePart with 8, has "-01"
     * appended, and is passed to loadMonth.
     */
    private  void initDatePicker(){
        long dateStart= DateFormatter.parseToMillis("2009-01-01",false);
        long currentDate = DateUtil.toMillis(currentMonth+"-01","yyyy-MM-dd");
        biTop.setText(DateFormatter.formatMillis(currentDate,false));
        datePicker = new DateTimePicker(this, new DateTimePicker.OnDateSetListener() {
            @Override
            public void  onDateSet(long timestamp) {
                String date= DateFormatter.formatMillis(timestamp,false);
                String rest = DateUtil.getDatePart(date,8,"yyyy-MM-dd");
                LogUtil.d("得到日期"+rest);
                loadMonth(rest+"-01");
            }
        },dateStart,currentDate);
        datePicker.setCancelable(false);
        datePicker.setLoopScroll(true);
        datePicker.setShowTime(false);
        datePicker.setAnimationEnabled(true);
        datePicker.setShowYear(true);
    }

    /**
     * Configures the bar chart once: white labels, no grid or axis lines, a disabled legend and a
     * wide line at zero on the left axis. It runs after typeface is loaded; the data arrives later
     * through loadChartData.
     */
    private void initChart(){
        biChart.setDrawBarShadow(false);
        biChart.setDrawValueAboveBar(true);
        biChart.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only while the visible entry count stays below this
        // limit, and this chart holds at most fourteen entries, two per day.
        biChart.setMaxVisibleValueCount(60);
        biChart.setPinchZoom(true);
        //是否开启由标签高亮BarData
        biChart.setHighlightFullBarEnabled(false);
        //背景网格关闭
        biChart.setDrawGridBackground(false);
        //图表缩放
        biChart.zoom(1f, 1f, 0f, 0f);

        /** X轴配置*/
       xAxisFormatter = new MonthlyDayFormatter(biChart);
        // The formatter kept in xAxisFormatter receives chartData on every load, so the labels
        // follow the current window.
        XAxis xAxis = biChart.getXAxis();
        //设置x坐标轴位置 默认为TOP
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        //将此视图中的网格线绘制到图表中。
        xAxis.setDrawGridLines(false);
        //X轴间的刻度间隔
        xAxis.setGranularity(1f);
        //为此轴设置最大标签数。这些标签将通过等距计算。
        xAxis.setLabelCount(10);
        //设置一个可以自定义x轴值的格式化程序。
        xAxis.setValueFormatter(xAxisFormatter);
        // Centred labels fall at half steps between the unit grid positions, the same x positions
        // as the bars placed at index + 1.5.
        xAxis.setCenterAxisLabels(true);
        //设置像素中此axisline的宽度。如果axisLineColor为transparent，或者axisLineWidth<=0 则不会绘制。
        xAxis.setAxisLineWidth(0);
        //启用/禁用此轴和上面的所有垂直偏移量 (禁用时不会绘制任何轴线)
        xAxis.setEnabled(true);
        //启用/禁用轴的绘制。
        xAxis.setDrawAxisLine(false);
        //设置要显示的轴标签的颜色。
        xAxis.setTextColor(Color.WHITE);


        /**左边Y设置*/
        YAxis leftAxis = biChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        // The false flag lets the axis pick round label steps instead of forcing exactly eight
        // labels.
        leftAxis.setLabelCount(8, false);
        leftAxis.setDrawGridLines(false);//将此视图中的网格线绘制到图表中。
        leftAxis.setGranularityEnabled(true);//是启用禁用轴的粒度(标签之间的间隔)
        //标签之间的最小间隔
        leftAxis.setGranularity(2f);
        //网格线宽度设为0
        leftAxis.setGridLineWidth(0);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisLineWidth(0);
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);




        /**右边Y*/
        YAxis rightAxis = biChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(typeface);
        rightAxis.setLabelCount(7, false);
        rightAxis.setGranularity(2f);
        rightAxis.setTextColor(Color.WHITE);
        rightAxis.setGridLineWidth(0);
        rightAxis.setAxisLineWidth(0);
        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(false);
        // The bars use the left axis by default. The limit line at value 0 on that axis marks the
        // boundary between income bars above and negated expense bars below, drawn in the bi_bg
        // color with a wide stroke.
        LimitLine ll = new LimitLine(0f,"");
        ll.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll.setLineWidth(40);
        ll.setLineColor(getResources().getColor(R.color.bi_bg));
        leftAxis.addLimitLine(ll);



        /**图例设置*/
        Legend l = biChart.getLegend();
        //垂直位置设置底部
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平位置设置左
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //方位设置为水平
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //图例不绘制在图表内部
        l.setDrawInside(false);
        //该形式定义了“<labeltext>”的形状(或标签之前的字符)。
        l.setForm(Legend.LegendForm.SQUARE);
        //图例形状的大小
        l.setFormSize(9f);
        //关闭图例，并设置其文本大小。
        l.setEnabled(false);
        // While setEnabled(false) holds, these legend settings have no visible effect; they matter
        // only if the legend is turned back on.
        l.setTextSize(11f);

    }



    /**
     * Rebuilds the seven-day window for the date in yearMonth. Each day is queried from
     * WritePenDataAccess, summed into chartData and shown as two bars, and the window totals
     * animate into the income and expense views. The method ends by calling updateDayRecords, so
     * it relies on dailyData from loadMonth. Any exception is caught and logged, and the previous
     * chart stays on screen.
     */
    private void loadChartData(String yearMonth) {
        Logger.log("开始设置BarChart数据");

        try {
            currentMonth = yearMonth;
            chartData.clear();
            biTop.setText(yearMonth);
            // Day count of the month, used to clamp the end of the window.
            int maxDate = DateUtil.getDaysInMonth(currentMonth, datePattern);
            int currentNumberS =Integer.parseInt(DateUtil.getDatePart(currentMonth,4,datePattern));
            Logger.log("maxDate:"+maxDate+"currentNumberS"+currentNumberS);
            String startTime,endTime;
            // Builds a seven-day window around the selected day. currentMonth here holds a full
            // date from the day strip. Near the start of the month the window begins on the 1st,
            // near its end it ends on the month's last day (the month's last seven days).
            // In the middle it runs from three days before to three days after, e.g. day 15 gives
            // days 12 to 18.
            if (currentNumberS<4){
                 startTime = DateUtil.getDatePart(currentMonth,8,datePattern)+"-"+"01";
                 endTime = DateUtil.addDays(startTime,6,datePattern);
            }else  if (maxDate-currentNumberS<4){
                 endTime = DateUtil.getDatePart(currentMonth,8,datePattern)+"-"+maxDate;
                 startTime = DateUtil.addDays(endTime,-6,datePattern);
            }else {
                 startTime = DateUtil.addDays(currentMonth,-3,datePattern);
                 endTime = DateUtil.addDays(currentMonth,3,datePattern);
            }

            // When compareDate reports 1 for the window's end against today, the start moves to
            // six days before today. endTime is not read after this point; the loop below works
            // only from startTime.
            int between = DateUtil.compareDate(endTime, DateUtil.getCurrentDate(datePattern), datePattern);
            if (between==1){
                startTime = DateUtil.addDays(DateUtil.getCurrentDate(datePattern),-6,datePattern);
            }


            // Header totals; they sum only the seven queried days, not the whole month.
            double total_e =0;
            double total_r=0;
            String tempzTime = startTime;
            // Exactly seven passes. Each covers tempzTime up to the next date from
            // getRelativeDate, and that date becomes the start of the next pass.
            for (int i = 1; i <= 7; i++) {
                MonthlyBillingDataBean dailyIncomeExpense = new MonthlyBillingDataBean();
                String nextDay = DateUtil.getRelativeDate(tempzTime, 3, true);
                Date start = DateUtil.parseDate(tempzTime, datePattern);
                Date end = DateUtil.parseDate(nextDay, datePattern);
                // A date part that fails to parse leaves the day unset, but that day's bars are
                // still added.
                try {
                    dailyIncomeExpense.setDay(Integer.parseInt(DateUtil.getDatePart(tempzTime,4,datePattern)));
                }catch (Exception e){
                    Logger.log("警告异常："+e.toString());
                }
                // Type 0 fills the expenditure side and type 1 the income side of the same day.
                List<WritePenBeanEA> expenditure = WritePenDataAccess.listByTypeAndDateRange(0, start, end);
                List<WritePenBeanEA> income = WritePenDataAccess.listByTypeAndDateRange(1, start, end);
                dailyIncomeExpense.setwPBEASexpenditure(expenditure);
                dailyIncomeExpense.setwPBEASincome(income);
                // Amounts are summed as doubles, so records of 30 and 15.5 give 45.5; an empty
                // list stores 0.
                if (expenditure.size() != 0) {
                    double total = 0;
                    for (WritePenBeanEA item : expenditure) {
                        total += item.getWp_amount_money();
                    }
                    dailyIncomeExpense.setTotal_expenses(total);
                    total_e+=total;
                } else {
                    dailyIncomeExpense.setTotal_expenses(0);
                }
                if (income.size() != 0) {
                    double total = 0;
                    for (WritePenBeanEA item : income) {
                        total += item.getWp_amount_money();
                    }
                    dailyIncomeExpense.setTotal_revenue(total);
                    total_r+=total;
                } else {
                    dailyIncomeExpense.setTotal_revenue(0);
                }

                chartData.add(dailyIncomeExpense);
                tempzTime = nextDay;
            }
            try {
                // The number currently shown is parsed as the animation's start and the new total
                // is its end. If the text does not parse, Double.valueOf throws and the catch
                // writes both formatted totals without animation.
                biIncome.setFloat(Double.valueOf(biIncome.getText().toString()),total_r);
                biIncome.start();
                biExpenditure.setFloat(Double.valueOf(biExpenditure.getText().toString()),total_e);
                biExpenditure.start();
            }catch (Exception e){
                String message = e.getMessage();
                biIncome.setText(DateUtil.getDecimalFormat().format(total_r));
                biExpenditure.setText(DateUtil.getDecimalFormat().format(total_e));
            }
            if (xAxisFormatter!=null)
                xAxisFormatter.setData(chartData,DateUtil.getDatePart(currentMonth,3,datePattern));
            // Both entries for a day share one x position: index 0 gives x 1.5 and index 6 gives
            // 7.5. Income stays positive and expenses are negated, so income 120 and expense 45
            // become (1.5, 120) and (1.5, -45).
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            int index = 0;
            while (index < chartData.size()) {
                MonthlyBillingDataBean item = chartData.get(index);
                barEntries.add(new BarEntry(index + 1 + 0.5f, (float) item.getTotal_revenue()));
                barEntries.add(new BarEntry(index + 1 + 0.5f, (float) -item.getTotal_expenses()));
                index++;
            }
            // Seven completed passes always yield fourteen entries, so this branch runs whenever
            // the loop finished.
            if (barEntries.size() > 0) {
                biChart.setVisibility(View.VISIBLE);
                // An existing data set is updated in place so it keeps its styling; both notify
                // calls are needed so the data and then the chart recompute their bounds.
                if (biChart.getData() != null && biChart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) (biChart.getData()).getDataSetByIndex(0);
                    set1.setValues(barEntries);
                    //将“set1”数据更改为新数据，然后调用 此方法更新图表：
                    (biChart.getData()).notifyDataChanged();
                    //让图表知道它的数据已经修改
                    biChart.notifyDataSetChanged();
                } else {
                    //初始化设置图表数据
                    BaseDataSet<BarEntry> barDataSet = new BarDataSet(barEntries, "");
                    barDataSet.setDrawIcons(false);
                    int startColor1 = ContextCompat.getColor(this, android.R.color.white);
                    int endColor2 = ContextCompat.getColor(this, android.R.color.white);
                    // MPAndroidChart picks a gradient by bar index modulo the list size. Because
                    // entries alternate income, expense, income bars get white and expense bars
                    // get white_04.
                    List<GradientColor> gradientColors = new ArrayList<>();
                    gradientColors.add(new GradientColor(startColor1, endColor2));
                    gradientColors.add(new GradientColor(getResources().getColor(R.color.white_04),
                            getResources().getColor(R.color.white_04)));
                    barDataSet.setGradientColors(gradientColors);
                    barDataSet.setValueTextColor(Color.WHITE);
                    // Zero values print nothing, so empty days carry no labels; any other value
                    // prints as the float, for example -45.0.
                    barDataSet.setValueFormatter(new IndexAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            if (value == 0) {
                                return "";
                            } else {
                                return "" + value;
                            }

                        }
                    });
                    ArrayList dataSet = new ArrayList<>();
                    dataSet.add(barDataSet);
                    BarData barData = new BarData(dataSet);
                    barData.setValueTextSize(10f);
                    barData.setValueTypeface(typeface);
                    // Bars half a unit wide leave a gap between neighbouring days, which sit one
                    // unit apart.
                    barData.setBarWidth(0.5f);
                    biChart.setData(barData);
                }
                if (biChart.getData() != null)
                    biChart.getData().setHighlightEnabled(!biChart.getData().isHighlightEnabled());

                biChart.invalidate();
                // The chart is redrawn with the new data, and a one-second build-up is replayed on
                // both axes.
                biChart.animateXY(1000, 1000);
                biChart.setVisibility(View.VISIBLE);
                // The record list follows the chart, using selectedIndex as the caller left it.
                updateDayRecords();
            }
        } catch (Exception e) {
            Logger.log("设置BarChart数据异常：" + e.toString());
        }

    }
    /**
     * Makes the stored book id point at an existing type 1 book, then always reloads the month. An
     * empty or "0" id, or one matching no book's timestamp, is replaced by the first book's
     * timestamp and type; with no books the setting is left unchanged.
     */
    private  void checkCurrentBook(){
        List<BookBeanEA> bookBeanEAS = BookDao.queryBooksByType(1);
        String  bookId =SettingsStore.getInstance().getBookId();
        Logger.log("当前选中的账本id："+":"+bookId);
        if (TextUtils.isEmpty(bookId)||bookId.equals("0")){
            if(bookBeanEAS!=null&&bookBeanEAS.size()>0){
                SettingsStore.getInstance().setBookId(bookBeanEAS.get(0).getBook_timestamp()+"");
                SettingsStore.getInstance().setBookType(bookBeanEAS.get(0).getBook_type());
                Logger.log("设置新的账本id："+":"+bookId);
            }
        }else {
            if(bookBeanEAS!=null&&bookBeanEAS.size()>0){
                boolean flay =false;
                // Ids are compared as strings of book_timestamp, the same form that setBookId
                // stores.
                for (BookBeanEA bookBeanEA:bookBeanEAS){
                    if (bookBeanEA!=null){
                        String s = bookBeanEA.getBook_timestamp() + "";
                        if (s.equals(bookId)){
                            flay=true;
                        }
                    }

                }
                if (!flay){
                    SettingsStore.getInstance().setBookId(bookBeanEAS.get(0).getBook_timestamp()+"");
                    SettingsStore.getInstance().setBookType(bookBeanEAS.get(0).getBook_type());
                    Logger.log("不存在账本数据中,设置新的账本id："+":"+bookId);
                }
            }

        }


        // This runs whatever the outcome above, so every caller ends with the month redrawn.
        loadMonth(currentMonth);
    }

    /**
     * Rebuilds the day strip and dailyData for the month of yearMonth, then hands over to
     * loadChartData. Each day's records are queried once here and kept, so later taps on a day
     * reuse them. Exceptions are caught and logged.
     */
    private void loadMonth(String yearMonth) {
        try {
            currentMonth = yearMonth;
            dailyData.clear();
            biTop.setText(yearMonth);
            dateStrings.clear();
            int maxDate =0;
            String tempCurrentMonth = DateUtil.getCurrentDate("yyyy-MM");
            // Compared at yyyy-MM granularity. A result of 3 gives the strip the full month; any
            // other result limits it to a number parsed from today's date.
            int between = DateUtil.compareDate(currentMonth,tempCurrentMonth , "yyyy-MM");
            if (between==3){
                maxDate = DateUtil.getDaysInMonth(currentMonth, datePattern);
            }else {
                try {
                    // If parsing fails, maxDate stays 0, which leaves both the strip and dailyData
                    // empty.
                    maxDate = Integer.parseInt(DateUtil.getDatePart(DateUtil.getCurrentDate(datePattern), 4, datePattern));
                }catch (Exception e){
                    Logger.log("警告异常："+e.toString());
                }



            }
            String monthPrefix = DateUtil.getDatePart(currentMonth,8,datePattern);
            Logger.log("得到年月:"+monthPrefix);
            selectedIndex = Integer.parseInt(DateUtil.getDatePart(currentMonth, 4, datePattern)) - 1;
            for (int i = 1; i <= maxDate ; i++) {
                    // Days below 10 get a leading zero, so with prefix P day 7 becomes P-07 and
                    // day 12 becomes P-12.
                    if (i<10){
                        dateStrings.add(monthPrefix+"-0"+i);
                    }else {
                        dateStrings.add(monthPrefix+"-"+i);
                    }
            }
            monthAdapter.setDates(dateStrings, selectedIndex);
            // The scroll is posted so it runs after the strip has laid out its new dates; any
            // error there is swallowed.
            biAccount.post(new Runnable() {
                @Override
                public void run() {
                    monthAdapter.scrollToSelected();
                    try {
                        // Away from the ends, the strip scrolls to one day before the selection so
                        // that a neighbour stays visible; index 10 of 30 scrolls to position 9.
                        // Near either end it scrolls to the selection itself.
                        if (selectedIndex>2&&selectedIndex<dateStrings.size()-2) {
                            accountLayoutManager.scrollToPositionWithOffset(selectedIndex - 1, 0);
                        }else  {
                            accountLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                        }
                        accountLayoutManager.setStackFromEnd(true);
                    }catch (Exception e){
                        e.getMessage();
                    }

                }
            });
            String startTime = DateUtil.getRelativeDate(currentMonth, 1, false);
            Date start, end;
            DateUtil.getDaysInMonth(startTime, datePattern);
            String tempzTime = startTime;
            // Each pass covers startTime up to the next date and then moves both startTime and
            // tempzTime to it, so the days follow each other without gaps. setDay(i) numbers them
            // from 1.
            for (int i = 1; i <= maxDate; i++) {
                String nextDay = DateUtil.getRelativeDate(tempzTime, 3, true);
                start = DateUtil.parseDate(startTime, datePattern);
                end = DateUtil.parseDate(nextDay, datePattern);
                tempzTime = nextDay;
                List<WritePenBeanEA> expenditureList = WritePenDataAccess.listByTypeAndDateRange(0, start, end);
                List<WritePenBeanEA> incomeList = WritePenDataAccess.listByTypeAndDateRange(1, start, end);
                MonthlyBillingDataBean dailyIncomeExpense = new MonthlyBillingDataBean();
                dailyIncomeExpense.setwPBEASexpenditure(expenditureList);
                dailyIncomeExpense.setwPBEASincome(incomeList);
                dailyIncomeExpense.setDay(i);
                if (expenditureList.size() != 0) {
                    double total = 0;
                    for (WritePenBeanEA item : expenditureList) {
                        total += item.getWp_amount_money();
                    }
                    dailyIncomeExpense.setTotal_expenses(total);
                } else {
                    dailyIncomeExpense.setTotal_expenses(0);
                }
                if (incomeList.size() != 0) {
                    double total = 0;
                    for (WritePenBeanEA item : incomeList) {
                        total += item.getWp_amount_money();
                    }
                    dailyIncomeExpense.setTotal_revenue(total);
                } else {
                    dailyIncomeExpense.setTotal_revenue(0);
                }
                dailyData.add(dailyIncomeExpense);
                startTime = nextDay;

            }
            // The chart is built from the same yearMonth, so the chart and the list refresh from
            // the month just loaded.
            loadChartData(yearMonth);
        } catch (Exception e) {
            String s = e.toString();
            Logger.log("警告异常"+e.toString());

        }

    }



    /**
     * Refills dayRecords with the selected day's expenditure and then its income, sorts them with
     * WritePenDateComparator, and pushes the same list to the adapter. With dailyData empty, the
     * list is only cleared. An index beyond dailyData throws, and the catch in loadChartData logs
     * it.
     */
    private void updateDayRecords() {
        dayRecords.clear();
        if (dailyData != null && dailyData.size() > 0) {
            MonthlyBillingDataBean dailyIncomeExpense = dailyData.get(selectedIndex);
            dayRecords.addAll(dailyIncomeExpense.getwPBEASexpenditure());
            dayRecords.addAll(dailyIncomeExpense.getwPBEASincome());
            if (dayRecords.size() > 0) {
                WritePenDateComparator comparator = new WritePenDateComparator();
                Collections.sort(dayRecords, comparator);
            }
        }

        recordAdapter.setNewData(dayRecords);
    }

    public void onPostInit() {

    }

    /**
     * Order matters here. Views are bound before any of them is touched, the typeface exists
     * before initChart reads it, and currentMonth holds today's date before the picker and the
     * first loads use it. initBookList may answer later through its network callbacks.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_billing_information);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onSSMessage receives the posted messages.
        EventBus.getDefault().register(this);
        typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        currentMonth = DateUtil.getCurrentDate(datePattern);
        initBookList();
        initChart();
        initDatePicker();
        setupAdapters();
        // ConstantsBean.vip holds "membership is out", so sync starts only for members.
        if (!ConstantsBean.vip)
            startService(new Intent(this, SynchronizeService.class));
        String bookId = SettingsStore.getInstance().getBookId();
        // The first chart is drawn here only when a book id is already stored; otherwise loading
        // comes through checkCurrentBook or onResume.
        if (!TextUtils.isEmpty(bookId)&&!bookId.equals("0")){
            loadChartData(currentMonth);
        }
        onPostInit();
    }
    /**
     * The agreement and picker cases act in place and return. The other cases only choose a target
     * class, so that a single startActivity call opens it. Unknown ids return without doing
     * anything.
     */
    @OnClick({R.id.bi_iv_statistics,  R.id.bi_personal_center, R.id.bi_top, R.id.yszc_bg, R.id.bi_write_note, R.id.bi_iv_fmw})
    public void onViewClicked(View view) {
        Class c;
        switch (view.getId()) {
            case R.id.yszc_bg:
                UserAgreementDialog.showUserAgreement(this, yszcBg);
                return;
            case R.id.bi_top:
                SoundPlayer.getInstance(this).playBulingSound();
                // The picker opens on currentMonth with "-01" appended.
                datePicker.show(currentMonth +"-01");
                return;
            case R.id.bi_iv_statistics:
                SoundPlayer.getInstance(this).playBulingSound();
                c = ReportActivity.class;
                break;
            case R.id.bi_iv_fmw:
                SoundPlayer.getInstance(this).playBulingSound();
                c = MemberManagementActivity.class;
                break;
            case R.id.bi_personal_center:
                SoundPlayer.getInstance(this).playBulingSound();
                c = PersonalCenterActivity.class;
                break;
            case R.id.bi_write_note:
                SoundPlayer.getInstance(this).playBulingSound();
                c = WriteAnAccountActivity.class;
                break;
            default:
                return;
        }
        startActivity(c);
    }


    /**
     * Moves the button down by its height plus its bottom margin, so 56 px and 16 px give 72 px
     * and place it fully below its resting spot. The accelerating curve starts slowly and speeds
     * up.
     */
    @Override
    public void hideAddButton() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) biWriteNote.getLayoutParams();
        biWriteNote.animate()
                .translationY(biWriteNote.getHeight() + layoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3));
    }

    /**
     * Returns the button to translation 0 on a decelerating curve, the reverse of hideAddButton.
     */
    @Override
    public void showAddButton() {
        biWriteNote.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
    }

    /**
     * Dismissing here keeps a loading dialog from outliving the activity, and unregistering pairs
     * with the registration in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts at 0, so the first back press always takes the toast branch.
     */
    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A second press within 2000 ms exits: presses at 0 ms and 1500 ms exit, while
                // presses at 0 ms and 2500 ms show the toast again. The first press also
                // broadcasts an app widget update.
                if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
                    showToast("再按一次退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                    Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    sendBroadcast(intent);
                } else {
                    // Closes the activities tracked by ActivityCollector, then this one.
                    ActivityCollector.finishAll();
                    finish();
                }
                // Back is consumed in both branches, so the default handling never runs for it.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the month on each return, so records added on other screens appear. The agreement
     * dialog call also runs every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMonth(currentMonth);
        UserAgreementDialog.showUserAgreement(this, yszcBg);
    }

    /**
     * Delivered on the main thread because the handlers touch views. Status 666 waits 2000 ms
     * before re-checking the book, 777 re-checks at once, 888 and 999 reload the month only when a
     * book id is stored, and 555 logs and may start the sync service under the same vip check as
     * initViews. Other statuses and null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean ssMessageBean) {
        if (ssMessageBean != null) {
            if (ssMessageBean.getStatus() == 666) {
                // The Handler is created on the main thread, so the delayed check runs there as
                // well.
                new android.os.Handler().postDelayed(
                        () -> checkCurrentBook(),
                        2000
                );
            }else  if (ssMessageBean.getStatus() == 777) {
                checkCurrentBook();
            } else if (ssMessageBean.getStatus() == 888 || ssMessageBean.getStatus() == 999) {
                String    bookId =SettingsStore.getInstance().getBookId();
                if (!TextUtils.isEmpty(bookId)&&!bookId.equals("0"))
                    loadMonth(currentMonth);
            } else if (ssMessageBean.getStatus() == 555) {
                Logger.log("更新了数据");
                if (!ConstantsBean.vip)
                    startService(new Intent(this, SynchronizeService.class));
            }
        }
    }

    /**
     * Orders records by wp_data, newest first; equal dates compare as 0.
     */
    public class WritePenDateComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // The casts assume each element is a WritePenBeanEA, which holds for dayRecords.
            WritePenBeanEA s1 = (WritePenBeanEA) o1;
            WritePenBeanEA s2 = (WritePenBeanEA) o2;
            // Returning 1 when s1 is earlier puts later records first; both records need a
            // non-null wp_data.
            if (s1.getWp_data().before(s2.getWp_data())) {
                return 1;
            } else if (s1.getWp_data().equals(s2.getWp_data())) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
