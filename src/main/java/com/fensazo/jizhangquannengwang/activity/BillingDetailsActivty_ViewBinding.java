/*
 * Connects the billing details screen's name text, return icon, title bar and list to fields of a
 * BillingDetailsActivty, and sends debounced clicks on the return icon to its onViewClicked.
 * unbind clears those four fields and removes the listener, and it throws if the binding was
 * already cleared.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class BillingDetailsActivty_ViewBinding implements Unbinder {
  private BillingDetailsActivty target;

  /**
   * Held so unbind can still detach the listener after it has cleared target.bdIvReturn.
   */
  private View viewBdIvReturn;

  public BillingDetailsActivty_ViewBinding(final BillingDetailsActivty target, View source) {
    this.target = target;

    View view;
    target.bdRlName = Utils.findRequiredViewAsType(source, R.id.bd_rl_name, "field 'bdRlName'", TextView.class);
    // If this id is missing from the layout, or holds a view of another type, binding throws an
    // error that uses this description.
    view = Utils.findRequiredView(source, R.id.bd_iv_return, "field 'bdIvReturn' and method 'onViewClicked'");
    target.bdIvReturn = Utils.castView(view, R.id.bd_iv_return, "field 'bdIvReturn'", ImageView.class);
    viewBdIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bdRlTitle = Utils.findRequiredViewAsType(source, R.id.bd_rl_title, "field 'bdRlTitle'", RelativeLayout.class);
    target.bdRecyclerview = Utils.findRequiredViewAsType(source, R.id.bd_recyclerview, "field 'bdRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillingDetailsActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bdRlName = null;
    target.bdIvReturn = null;
    target.bdRlTitle = null;
    target.bdRecyclerview = null;

    viewBdIvReturn.setOnClickListener(null);
    viewBdIvReturn = null;
  }
}
