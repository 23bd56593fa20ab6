/*
 * Connects MemberCentreActivity's bound fields and its onViewClicked handler to the inflated
 * layout. The constructor finds each required view by id, casts it to the field's type and assigns
 * it to the target. It attaches debouncing click listeners to the return, pay and share views, and
 * all of them call onViewClicked. unbind clears those fields and listeners and can succeed only
 * once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.VerticalTextview;
import com.sm.jz.cy.R;

public class MemberCentreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MemberCentreActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View mcIvReturnView;

  private View mcImmediatelyView;

  private View mcGetRightNowView;

  public MemberCentreActivity_ViewBinding(final MemberCentreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has a different type.
    target.mcRlName = Utils.findRequiredViewAsType(source, R.id.mc_rl_name, "field 'mcRlName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mc_iv_return, "field 'mcIvReturn' and method 'onViewClicked'");
    target.mcIvReturn = Utils.castView(view, R.id.mc_iv_return, "field 'mcIvReturn'", ImageView.class);
    mcIvReturnView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jmRecyclerView = Utils.findRequiredViewAsType(source, R.id.jm_recycler_view, "field 'jmRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mc_immediately, "field 'mcImmediately' and method 'onViewClicked'");
    target.mcImmediately = Utils.castView(view, R.id.mc_immediately, "field 'mcImmediately'", Button.class);
    mcImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mc_get_right_now, "field 'mcGetRightNow' and method 'onViewClicked'");
    target.mcGetRightNow = Utils.castView(view, R.id.mc_get_right_now, "field 'mcGetRightNow'", Button.class);
    mcGetRightNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mcLl = Utils.findRequiredViewAsType(source, R.id.mc_ll, "field 'mcLl'", ConstraintLayout.class);
    target.mcVertical = Utils.findRequiredViewAsType(source, R.id.mc_vertical, "field 'mcVertical'", VerticalTextview.class);
    target.mcGift = Utils.findRequiredViewAsType(source, R.id.mc_gift, "field 'mcGift'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberCentreActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcRlName = null;
    target.mcIvReturn = null;
    target.jmRecyclerView = null;
    target.mcImmediately = null;
    target.mcGetRightNow = null;
    target.mcLl = null;
    target.mcVertical = null;
    target.mcGift = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    mcIvReturnView.setOnClickListener(null);
    mcIvReturnView = null;
    mcImmediatelyView.setOnClickListener(null);
    mcImmediatelyView = null;
    mcGetRightNowView.setOnClickListener(null);
    mcGetRightNowView = null;
  }
}
