/*
 * Connects the asset steward screen's views to fields of an AssetStewardActivity, and sends clicks
 * on the return and add icons to the activity's onViewClicked. The constructor looks up each view
 * by id in the source view, casts it to the declared type and stores it on the target. The
 * activity must not touch these fields before the constructor has run. unbind reverses the work by
 * clearing all sixteen fields and detaching both click listeners, and it may run only once per
 * binding.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.jz.cy.R;

public class AssetStewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a second unbind call is detected.
   */
  private AssetStewardActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after it
   * has cleared target.assetStewardIvReturn.
   */
  private View viewAssetStewardIvReturn;

  private View viewCalendarIvAdd;

  public AssetStewardActivity_ViewBinding(final AssetStewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout lacks the
    // id. A layout change that drops the view therefore breaks binding when the screen opens, not
    // later through a null field.
    view = Utils.findRequiredView(source, R.id.asset_steward_iv_return, "field 'assetStewardIvReturn' and method 'onViewClicked'");
    target.assetStewardIvReturn = Utils.castView(view, R.id.asset_steward_iv_return, "field 'assetStewardIvReturn'", ImageView.class);
    viewAssetStewardIvReturn = view;
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // on the main thread, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.assetStewardSelectedDate = Utils.findRequiredViewAsType(source, R.id.asset_steward_selected_date, "field 'assetStewardSelectedDate'", TextView.class);
    // Both clickable icons share onViewClicked, so the activity has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.calendar_iv_add, "field 'calendarIvAdd' and method 'onViewClicked'");
    target.calendarIvAdd = Utils.castView(view, R.id.calendar_iv_add, "field 'calendarIvAdd'", ImageView.class);
    viewCalendarIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.assetStewardTitle = Utils.findRequiredViewAsType(source, R.id.asset_steward_title, "field 'assetStewardTitle'", RelativeLayout.class);
    // The amount fields are typed as RiseNumberTextView. The layout must declare that widget at
    // these ids, or the typed lookup fails instead of returning a plain TextView.
    target.assetStewardTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_assets, "field 'assetStewardTotalAssets'", RiseNumberTextView.class);
    target.assetStewardLlTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_ll_total_assets, "field 'assetStewardLlTotalAssets'", LinearLayout.class);
    target.assetStewardTotalRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_revenue, "field 'assetStewardTotalRevenue'", RiseNumberTextView.class);
    target.assetStewardTotalExpenses = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_expenses, "field 'assetStewardTotalExpenses'", RiseNumberTextView.class);
    target.assetStewardLl2TotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_ll2_total_assets, "field 'assetStewardLl2TotalAssets'", LinearLayout.class);
    target.assetStewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_steward_recycler_view, "field 'assetStewardRecyclerView'", RecyclerView.class);
    target.assetStewardTvTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_assets, "field 'assetStewardTvTotalAssets'", TextView.class);
    target.assetStewardTvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_revenue, "field 'assetStewardTvTotalRevenue'", TextView.class);
    target.assetStewardTvTotalExpenses = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_expenses, "field 'assetStewardTvTotalExpenses'", TextView.class);
    target.asSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.as_smartrefreshlayout, "field 'asSmartrefreshlayout'", SmartRefreshLayout.class);
    target.assetStewardTvYesterdayRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_yesterday_revenue, "field 'assetStewardTvYesterdayRevenue'", TextView.class);
    target.assetStewardYesterdayRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_yesterday_revenue, "field 'assetStewardYesterdayRevenue'", RiseNumberTextView.class);
  }

  @Override
  public void unbind() {
    AssetStewardActivity target = this.target;
    // A second call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.assetStewardIvReturn = null;
    target.assetStewardSelectedDate = null;
    target.calendarIvAdd = null;
    target.assetStewardTitle = null;
    target.assetStewardTotalAssets = null;
    target.assetStewardLlTotalAssets = null;
    target.assetStewardTotalRevenue = null;
    target.assetStewardTotalExpenses = null;
    target.assetStewardLl2TotalAssets = null;
    target.assetStewardRecyclerView = null;
    target.assetStewardTvTotalAssets = null;
    target.assetStewardTvTotalRevenue = null;
    target.assetStewardTvTotalExpenses = null;
    target.asSmartrefreshlayout = null;
    target.assetStewardTvYesterdayRevenue = null;
    target.assetStewardYesterdayRevenue = null;

    // Detaching the listeners removes the views' references back to the activity, which the
    // anonymous listener classes hold.
    viewAssetStewardIvReturn.setOnClickListener(null);
    viewAssetStewardIvReturn = null;
    viewCalendarIvAdd.setOnClickListener(null);
    viewCalendarIvAdd = null;
  }
}
