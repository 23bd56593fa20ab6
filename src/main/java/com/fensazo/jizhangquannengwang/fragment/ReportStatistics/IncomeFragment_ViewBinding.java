/*
 * Wires the six views of IncomeFragment into its fields: pie, bar and line charts, the total text,
 * the recycler and the amount layout. unbind sets each field back to null. Every lookup is
 * required, so a layout lacking any of the ids throws during binding. Because unbind forgets the
 * fragment first, calling it a second time throws IllegalStateException.
 */
package com.fensazo.jizhangquannengwang.fragment.ReportStatistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sm.jz.cy.R;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // Views are found in this order, so a missing id stops binding at that point and the remaining
    // fields are left unset.
    target.incomePieChart = Utils.findRequiredViewAsType(source, R.id.income_pie_chart, "field 'incomePieChart'", PieChart.class);
    target.incomeBarChart = Utils.findRequiredViewAsType(source, R.id.income_bar_chart, "field 'incomeBarChart'", BarChart.class);
    target.incomeLineChart = Utils.findRequiredViewAsType(source, R.id.income_line_chart, "field 'incomeLineChart'", LineChart.class);
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.income_total, "field 'incomeTotal'", TextView.class);
    target.incomeRecyclerview = Utils.findRequiredViewAsType(source, R.id.income_recyclerview, "field 'incomeRecyclerview'", RecyclerView.class);
    target.incomeAmount = Utils.findRequiredViewAsType(source, R.id.income_amount, "field 'incomeAmount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomePieChart = null;
    target.incomeBarChart = null;
    target.incomeLineChart = null;
    target.incomeTotal = null;
    target.incomeRecyclerview = null;
    target.incomeAmount = null;
  }
}
