/*
 * Wires BookManagementActivity's views into its fields in the constructor and clears them in
 * unbind. Only the return view gets a click listener, and it forwards to the activity's
 * onViewClicked. The constructor needs every listed id in source, and unbind may run only once
 * after it.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sm.jz.cy.R;

public class BookManagementActivity_ViewBinding implements Unbinder {
  private BookManagementActivity target;

  private View viewBmIvReturn;

  public BookManagementActivity_ViewBinding(final BookManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.bm_iv_return, "field 'bmIvReturn' and method 'onViewClicked'");
    target.bmIvReturn = Utils.castView(view, R.id.bm_iv_return, "field 'bmIvReturn'", ImageView.class);
    // The view is held apart from the field so that unbind can still remove its listener after the
    // field is nulled.
    viewBmIvReturn = view;
    // The debouncing listener lets only one of several rapid clicks through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bmRlName = Utils.findRequiredViewAsType(source, R.id.bm_rl_name, "field 'bmRlName'", TextView.class);
    target.bmTop = Utils.findRequiredViewAsType(source, R.id.bm_top, "field 'bmTop'", RelativeLayout.class);
    target.bmSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.bm_smartTabLayout, "field 'bmSmartTabLayout'", SmartTabLayout.class);
    target.bmViewPager = Utils.findRequiredViewAsType(source, R.id.bm_viewPager, "field 'bmViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookManagementActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmIvReturn = null;
    target.bmRlName = null;
    target.bmTop = null;
    target.bmSmartTabLayout = null;
    target.bmViewPager = null;

    // Removing the listener stops a later click from calling into the unbound activity.
    viewBmIvReturn.setOnClickListener(null);
    viewBmIvReturn = null;
  }
}
