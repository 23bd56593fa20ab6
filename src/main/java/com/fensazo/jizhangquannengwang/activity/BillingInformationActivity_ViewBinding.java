/*
 * Connects the billing information screen's views to a BillingInformationActivity. These are the
 * income and expenditure amounts, a bar chart, two RecyclerViews, several layouts, and six
 * clickable views whose debounced clicks all go to the activity's onViewClicked. The constructor
 * looks up each view by id in the source view and fails if one is missing or of the wrong type.
 * unbind clears all thirteen fields and the six listeners, and may run only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;
import com.sm.jz.cy.R;

public class BillingInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which relies on that to reject a second call.
   */
  private BillingInformationActivity target;

  /**
   * Each clickable view is also kept in its own field, so its listener can be removed after the
   * matching activity field has been cleared.
   */
  private View viewBiTop;

  private View viewBiIvFmw;

  private View viewBiPersonalCenter;

  private View viewBiIvStatistics;

  private View viewBiWriteNote;

  private View viewYszcBg;

  public BillingInformationActivity_ViewBinding(final BillingInformationActivity target, View source) {
    this.target = target;

    View view;
    // biTop is a TextView, yet it takes clicks just like the icons do. onViewClicked must switch
    // on the view id to tell the six click sources apart.
    view = Utils.findRequiredView(source, R.id.bi_top, "field 'biTop' and method 'onViewClicked'");
    target.biTop = Utils.castView(view, R.id.bi_top, "field 'biTop'", TextView.class);
    viewBiTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bi_iv_fmw, "field 'biIvFmw' and method 'onViewClicked'");
    target.biIvFmw = Utils.castView(view, R.id.bi_iv_fmw, "field 'biIvFmw'", ImageView.class);
    viewBiIvFmw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bi_personal_center, "field 'biPersonalCenter' and method 'onViewClicked'");
    target.biPersonalCenter = Utils.castView(view, R.id.bi_personal_center, "field 'biPersonalCenter'", ImageView.class);
    viewBiPersonalCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bi_iv_statistics, "field 'biIvStatistics' and method 'onViewClicked'");
    target.biIvStatistics = Utils.castView(view, R.id.bi_iv_statistics, "field 'biIvStatistics'", ImageView.class);
    viewBiIvStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.biCl = Utils.findRequiredViewAsType(source, R.id.bi_cl, "field 'biCl'", ConstraintLayout.class);
    target.biIncome = Utils.findRequiredViewAsType(source, R.id.bi_income, "field 'biIncome'", RiseNumberTextView.class);
    target.biExpenditure = Utils.findRequiredViewAsType(source, R.id.bi_expenditure, "field 'biExpenditure'", RiseNumberTextView.class);
    // The chart is an MPAndroidChart BarChart, so the layout must use that class at bi_chart.
    target.biChart = Utils.findRequiredViewAsType(source, R.id.bi_chart, "field 'biChart'", BarChart.class);
    // Two separate lists are bound here, bi_account and bi_recyclerview, and they must not be
    // confused when changing either one.
    target.biAccount = Utils.findRequiredViewAsType(source, R.id.bi_account, "field 'biAccount'", RecyclerView.class);
    target.biLl = Utils.findRequiredViewAsType(source, R.id.bi_ll, "field 'biLl'", LinearLayout.class);
    target.biRecyclerview = Utils.findRequiredViewAsType(source, R.id.bi_recyclerview, "field 'biRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bi_write_note, "field 'biWriteNote' and method 'onViewClicked'");
    target.biWriteNote = Utils.castView(view, R.id.bi_write_note, "field 'biWriteNote'", ImageView.class);
    viewBiWriteNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // yszcBg is bound as a plain View with no cast, so any view type at this id binds without
    // error.
    view = Utils.findRequiredView(source, R.id.yszc_bg, "field 'yszcBg' and method 'onViewClicked'");
    target.yszcBg = view;
    viewYszcBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillingInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biTop = null;
    target.biIvFmw = null;
    target.biPersonalCenter = null;
    target.biIvStatistics = null;
    target.biCl = null;
    target.biIncome = null;
    target.biExpenditure = null;
    target.biChart = null;
    target.biAccount = null;
    target.biLl = null;
    target.biRecyclerview = null;
    target.biWriteNote = null;
    target.yszcBg = null;

    // Removing the six listeners drops the views' references to the activity, which the anonymous
    // listener classes hold.
    viewBiTop.setOnClickListener(null);
    viewBiTop = null;
    viewBiIvFmw.setOnClickListener(null);
    viewBiIvFmw = null;
    viewBiPersonalCenter.setOnClickListener(null);
    viewBiPersonalCenter = null;
    viewBiIvStatistics.setOnClickListener(null);
    viewBiIvStatistics = null;
    viewBiWriteNote.setOnClickListener(null);
    viewBiWriteNote = null;
    viewYszcBg.setOnClickListener(null);
    viewYszcBg = null;
  }
}
