/*
 * Connects CategoryManagementActivity to its layout. The constructor finds each view by id in the
 * source view, casts it, and stores it in the activity's matching field. It also wires four of
 * those views so a click calls onViewClicked. unbind reverses this: it clears the activity fields,
 * removes the four click listeners, and drops its reference to the activity. A second unbind call
 * fails with an exception.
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

import com.sm.jz.cy.R;

public class CategoryManagementActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields. It is set to null on unbind, which is what
   * makes a repeated call detectable.
   */
  private CategoryManagementActivity target;

  /**
   * The four clickable views are kept here, and not only on the activity, so unbind can still
   * detach their listeners after clearing the activity fields.
   */
  private View ivReturnView;
  private View expenditureView;
  private View incomeView;
  private View addCategoryView;

  public CategoryManagementActivity_ViewBinding(final CategoryManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails if the id is missing from the layout. The description string
    // names the field and method so the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.category_management_iv_return, "field 'categoryManagementIvReturn' and method 'onViewClicked'");
    target.categoryManagementIvReturn = Utils.castView(view, R.id.category_management_iv_return, "field 'categoryManagementIvReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryManagementCarryOut = Utils.findRequiredViewAsType(source, R.id.category_management_carry_out, "field 'categoryManagementCarryOut'", TextView.class);
    target.categoryManagementTitle = Utils.findRequiredViewAsType(source, R.id.category_management_title, "field 'categoryManagementTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.category_management_expenditure, "field 'categoryManagementExpenditure' and method 'onViewClicked'");
    target.categoryManagementExpenditure = Utils.castView(view, R.id.category_management_expenditure, "field 'categoryManagementExpenditure'", TextView.class);
    expenditureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_management_income, "field 'categoryManagementIncome' and method 'onViewClicked'");
    target.categoryManagementIncome = Utils.castView(view, R.id.category_management_income, "field 'categoryManagementIncome'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryManagementLl = Utils.findRequiredViewAsType(source, R.id.category_management_ll, "field 'categoryManagementLl'", LinearLayout.class);
    target.categoryManagementRecyclerview = Utils.findRequiredViewAsType(source, R.id.category_management_recyclerview, "field 'categoryManagementRecyclerview'", RecyclerView.class);
    // This field is a plain View, so no cast is needed.
    target.categoryManagementVi = Utils.findRequiredView(source, R.id.category_management_vi, "field 'categoryManagementVi'");
    view = Utils.findRequiredView(source, R.id.category_management_add_category, "field 'categoryManagementAddCategory' and method 'onViewClicked'");
    target.categoryManagementAddCategory = Utils.castView(view, R.id.category_management_add_category, "field 'categoryManagementAddCategory'", LinearLayout.class);
    addCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryManagementLlHide = Utils.findRequiredViewAsType(source, R.id.category_management_ll_hide, "field 'categoryManagementLlHide'", LinearLayout.class);
    target.categoryManagementHide = Utils.findRequiredViewAsType(source, R.id.category_management_hide, "field 'categoryManagementHide'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryManagementActivity target = this.target;
    // Guards against a second unbind, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryManagementIvReturn = null;
    target.categoryManagementCarryOut = null;
    target.categoryManagementTitle = null;
    target.categoryManagementExpenditure = null;
    target.categoryManagementIncome = null;
    target.categoryManagementLl = null;
    target.categoryManagementRecyclerview = null;
    target.categoryManagementVi = null;
    target.categoryManagementAddCategory = null;
    target.categoryManagementLlHide = null;
    target.categoryManagementHide = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    expenditureView.setOnClickListener(null);
    expenditureView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    addCategoryView.setOnClickListener(null);
    addCategoryView = null;
  }
}
