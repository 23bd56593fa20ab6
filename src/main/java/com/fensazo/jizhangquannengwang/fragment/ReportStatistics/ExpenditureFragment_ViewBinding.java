/*
 * Wires the six views of ExpenditureFragment into its fields: pie, bar and line charts, the total
 * text, the recycler and the amount layout. unbind clears them again. Each lookup is required, so
 * a layout missing any of the six ids fails at bind time instead of leaving a null field. unbind
 * drops the fragment reference before clearing, so a second call throws IllegalStateException
 * rather than running again.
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

public class ExpenditureFragment_ViewBinding implements Unbinder {
  private ExpenditureFragment target;

  public ExpenditureFragment_ViewBinding(ExpenditureFragment target, View source) {
    this.target = target;

    // Lookups run in order, so if an id is missing, the exception stops binding and the fields
    // after it stay unassigned.
    target.expenditurePieChart = Utils.findRequiredViewAsType(source, R.id.expenditure_pie_chart, "field 'expenditurePieChart'", PieChart.class);
    target.expenditureBarChart = Utils.findRequiredViewAsType(source, R.id.expenditure_bar_chart, "field 'expenditureBarChart'", BarChart.class);
    target.expenditureLineChart = Utils.findRequiredViewAsType(source, R.id.expenditure_line_chart, "field 'expenditureLineChart'", LineChart.class);
    target.expenditureTotal = Utils.findRequiredViewAsType(source, R.id.expenditure_total, "field 'expenditureTotal'", TextView.class);
    target.expenditureRecyclerview = Utils.findRequiredViewAsType(source, R.id.expenditure_recyclerview, "field 'expenditureRecyclerview'", RecyclerView.class);
    target.expenditureAmount = Utils.findRequiredViewAsType(source, R.id.expenditure_amount, "field 'expenditureAmount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpenditureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent, which is what the check above relies on
    // for repeated calls.
    this.target = null;

    target.expenditurePieChart = null;
    target.expenditureBarChart = null;
    target.expenditureLineChart = null;
    target.expenditureTotal = null;
    target.expenditureRecyclerview = null;
    target.expenditureAmount = null;
  }
}
