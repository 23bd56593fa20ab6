/*
 * Binds FingerprintActivity's views from an inflated source view and sends clicks on the return
 * arrow and the forgot-password link to its onViewClicked. The constructor must run after the
 * layout exists, and unbind clears the fields and listeners it set, once only.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.sm.jz.cy.R;

public class FingerprintActivity_ViewBinding implements Unbinder {
  private FingerprintActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View fingerprintIvReturnView;

  private View forgetPasswordView;

  public FingerprintActivity_ViewBinding(final FingerprintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fingerprint_iv_return, "field 'fingerprintIvReturn' and method 'onViewClicked'");
    target.fingerprintIvReturn = Utils.castView(view, R.id.fingerprint_iv_return, "field 'fingerprintIvReturn'", ImageView.class);
    fingerprintIvReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.fingerprintSelectedDate = Utils.findRequiredViewAsType(source, R.id.fingerprint_selected_date, "field 'fingerprintSelectedDate'", TextView.class);
    target.fingerprintTitle = Utils.findRequiredViewAsType(source, R.id.fingerprint_title, "field 'fingerprintTitle'", RelativeLayout.class);
    target.fingerprintTv = Utils.findRequiredViewAsType(source, R.id.fingerprint_tv, "field 'fingerprintTv'", TextView.class);
    target.fingerprintIv = Utils.findRequiredViewAsType(source, R.id.fingerprint_iv, "field 'fingerprintIv'", ImageView.class);
    target.fHeadPortrait = Utils.findRequiredViewAsType(source, R.id.f_head_portrait, "field 'fHeadPortrait'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.f_forget_password, "field 'fForgetPassword' and method 'onViewClicked'");
    target.fForgetPassword = Utils.castView(view, R.id.f_forget_password, "field 'fForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    FingerprintActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerprintIvReturn = null;
    target.fingerprintSelectedDate = null;
    target.fingerprintTitle = null;
    target.fingerprintTv = null;
    target.fingerprintIv = null;
    target.fHeadPortrait = null;
    target.fForgetPassword = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    fingerprintIvReturnView.setOnClickListener(null);
    fingerprintIvReturnView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
