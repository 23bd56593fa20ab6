/*
 * Dashboard that lists every asset account with its own income and expense totals and shows
 * animated summary figures above the list. refreshData rebuilds listBeans from
 * AssetDao.queryAllAssets, adds up each account's records from WritePenDataAccess, pushes the list
 * to the adapter and animates the totals from their currently shown values. It runs on first
 * setup, on pull-to-refresh and in every onResume, so edits made in the add or detail screens show
 * up on return. Tapping a row opens FundDetailsActivity with that row's bean; the add icon opens
 * AddAssetStewardActivity.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.adapter.AssetStewardListAdapter;
import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.database.AssetDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardLisrBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

public class AssetStewardActivity extends BaseActivity {

    @BindView(R.id.asset_steward_iv_return)
    ImageView assetStewardIvReturn;
    @BindView(R.id.asset_steward_tv_total_revenue)
    TextView assetStewardTvTotalRevenue;
    @BindView(R.id.asset_steward_total_revenue)
    RiseNumberTextView assetStewardTotalRevenue;
    @BindView(R.id.asset_steward_total_expenses)
    RiseNumberTextView assetStewardTotalExpenses;
    @BindView(R.id.asset_steward_tv_total_expenses)
    TextView assetStewardTvTotalExpenses;
    @BindView(R.id.asset_steward_ll_total_assets)
    LinearLayout assetStewardLlTotalAssets;
    @BindView(R.id.asset_steward_total_assets)
    RiseNumberTextView assetStewardTotalAssets;
    @BindView(R.id.asset_steward_tv_total_assets)
    TextView assetStewardTvTotalAssets;
    @BindView(R.id.asset_steward_tv_yesterday_revenue)
    TextView assetStewardTvYesterdayRevenue;
    @BindView(R.id.asset_steward_yesterday_revenue)
    RiseNumberTextView assetStewardYesterdayRevenue;
    @BindView(R.id.asset_steward_ll2_total_assets)
    LinearLayout assetStewardLl2TotalAssets;
    @BindView(R.id.calendar_iv_add)
    ImageView calendarIvAdd;
    @BindView(R.id.asset_steward_selected_date)
    TextView assetStewardSelectedDate;
    @BindView(R.id.asset_steward_title)
    RelativeLayout assetStewardTitle;
    @BindView(R.id.asset_steward_recycler_view)
    RecyclerView assetStewardRecyclerView;
    @BindView(R.id.as_smartrefreshlayout)
    SmartRefreshLayout asSmartrefreshlayout;
    /**
     * Replaced wholesale by each refreshData call with the DAO result.
     */
    private List<AssetStewardBeanEA> stewardBeans = new ArrayList<>();
    /**
     * The same list instance is given to the adapter, so adapter positions index straight into
     * this list; refreshData clears and refills it in place.
     */
    private List<AssetStewardLisrBean> listBeans = new ArrayList<>();
    private AssetStewardListAdapter adapter;
    /**
     * Used both to format the end date and to parse the range bounds, so both sides of the date
     * query share one format.
     */
    private static String DATE_PATTERN = "yyyy-MM-dd";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_asset_steward);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        assetStewardRecyclerView.setLayoutManager(layoutManager);
        // Called with the AssetTables default name list before the first query, so the first
        // refreshData reads the accounts it sets up.
        AssetDao.initDefaultAssets(AssetTables.defaultAssetNames);
        adapter = new AssetStewardListAdapter(this, R.layout.asset_stewar_item_new, listBeans);
        assetStewardRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(3);
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(assetStewardRecyclerView);
        asSmartrefreshlayout.setPrimaryColors(getResources().getColor(R.color.themeColor));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPlayer.getInstance(AssetStewardActivity.this).playBulingSound();
                // Valid because the adapter shows listBeans itself; the bean is passed whole as an
                // intent extra.
                AssetStewardLisrBean listBean = listBeans.get(position);
                Intent intent = new Intent(AssetStewardActivity.this, FundDetailsActivity.class);
                intent.putExtra("assetStewardLisrBean", listBean);
                startActivity(intent);
            }
        });
        asSmartrefreshlayout.setEnableRefresh(true);
        asSmartrefreshlayout.setEnableLoadMore(false);
        asSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                // SmartRefreshLayout's finishRefresh(int) ends the refresh animation after a 1500
                // ms delay, even though refreshData has already finished synchronously.
                asSmartrefreshlayout.finishRefresh(1500);

            }
        });
        refreshData();
    }

    /**
     * Builds one list entry per non-null asset, with the records fetched by that asset's name.
     * Total assets are the sum of account amounts plus total revenue minus total expenses; for
     * example, accounts holding 1000 with 200 revenue and 50 expenses show 1150. A second pass
     * sums records between sdate and edate into the period net figure.
     */
    private void refreshData() {
        listBeans.clear();
        stewardBeans = AssetDao.queryAllAssets();
        double total_revenue = 0;
        double total_expenses = 0;
        double total_assets = 0;
        for (int i = 0; i < stewardBeans.size(); i++) {
            AssetStewardBeanEA assetStewardBeanEA = stewardBeans.get(i);
            if (assetStewardBeanEA != null) {
                AssetStewardLisrBean assetStewardLisrBean = new AssetStewardLisrBean();
                assetStewardLisrBean.setAssetStewardBean(assetStewardBeanEA);
                // Records are matched to an account by its as_name, so two accounts with the same
                // name get the same records.
                List<WritePenBeanEA> writePenBeans = WritePenDataAccess.listBySaccountType(assetStewardBeanEA.getAs_name());
                assetStewardLisrBean.setWritePenBeans(writePenBeans);
                double expenses = 0;
                double revenue = 0;
                for (int j = 0; j < writePenBeans.size(); j++) {
                    // Only type 0 counts as an expense here; every other type is added to revenue.
                    if (writePenBeans.get(j).getWp_type() == 0) {
                        //支出
                        expenses += writePenBeans.get(j).getWp_amount_money();
                    } else {
                        revenue += writePenBeans.get(j).getWp_amount_money();
                    }
                }
                assetStewardLisrBean.setTotal_expenses(expenses);
                assetStewardLisrBean.setTotal_revenue(revenue);
                listBeans.add(assetStewardLisrBean);
                total_expenses += expenses;
                total_revenue += revenue;
                total_assets += assetStewardBeanEA.getAs_amount();
            }
        }
        // Passes the same list the adapter already holds, so the new rows appear without building
        // a second list.
        adapter.setNewData(listBeans);
        try {

            // Each figure animates from the number now shown to the new total. If the text does
            // not parse as a double, Double.valueOf throws NumberFormatException and the catch
            // block writes the totals as plain formatted text instead.
            assetStewardTotalRevenue.setFloat(Double.valueOf(assetStewardTotalRevenue.getText().toString()), total_revenue);
            assetStewardTotalRevenue.start();
            assetStewardTotalExpenses.setFloat(Double.valueOf(assetStewardTotalExpenses.getText().toString()), total_expenses);

            assetStewardTotalExpenses.start();
            assetStewardTotalAssets.setFloat(Double.valueOf(assetStewardTotalAssets.getText().toString()), total_assets + total_revenue - total_expenses);
            assetStewardTotalAssets.start();

        } catch (Exception e) {
            // The message is read but not used; the fallback below does not depend on it.
            String message = e.getMessage();
            assetStewardTotalRevenue.setText(DateUtil.getDecimalFormat().format(total_revenue));

            assetStewardTotalExpenses.setText(DateUtil.getDecimalFormat().format(total_expenses));

            assetStewardTotalAssets.setText(DateUtil.getDecimalFormat().format(total_assets + total_revenue - total_expenses));
        }
        //统计 sdate 至 edate 区间内的收支差额
        String edate = DateUtil.formatNow(DATE_PATTERN);
        // edate is taken from DateUtil.shiftDays applied to today's date, and sdate is then
        // derived from edate, so both bounds follow from this call.
        edate = DateUtil.shiftDays(edate, 3, false);
        // sdate is edate shifted by -1 day in the same pattern, giving a one-day range for the
        // query.
        String sdate = DateUtil.shiftDaysWithPattern(edate, -1, DATE_PATTERN);

        Logger.log("开始时间:" + sdate + ";结束时间" + edate);
        List<WritePenBeanEA> writePenBeans = WritePenDataAccess.listByDateRange(DateUtil.parseDate(sdate, DATE_PATTERN), DateUtil.parseDate(edate, DATE_PATTERN));
        double revenue = 0;
        double expenses = 0;
        if (writePenBeans != null && writePenBeans.size() > 0) {
            for (WritePenBeanEA writePen : writePenBeans) {
                // Unlike the per-account loop, only type 1 counts as revenue here, so records of
                // any other type are left out of this figure.
                if (writePen.getWp_type() == 0) {
                    expenses += writePen.getWp_amount_money();
                } else if (writePen.getWp_type() == 1) {
                    revenue += writePen.getWp_amount_money();
                }
            }
        }
        try {

            // Shows revenue minus expenses, which can be negative; for example, 30 in and 80 out
            // shows -50. It uses the same animate-or-plain-text fallback as the totals above.
            assetStewardYesterdayRevenue.setFloat(Double.valueOf(assetStewardYesterdayRevenue.getText().toString()), revenue - expenses);
            assetStewardYesterdayRevenue.start();

        } catch (Exception e) {
            String message = e.getMessage();
            assetStewardYesterdayRevenue.setText(DateUtil.getDecimalFormat().format(revenue - expenses));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list and totals each time the screen returns to the foreground, picking up
        // any changes made in the screens it opened.
        refreshData();
    }
    @OnClick({R.id.asset_steward_iv_return, R.id.calendar_iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.asset_steward_iv_return:
                // This screen plays the buling sound through playSound with the raw resource id,
                // unlike the playBulingSound helper used elsewhere.
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                finish();
                break;
            case R.id.calendar_iv_add:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                startActivity(AddAssetStewardActivity.class);
                break;
        }
    }
}
