/*
 * Wires the settings screen's views into SettingActivity's fields and sends clicks on six of them
 * to its onViewClicked. The constructor looks up each view by id under source and casts it to the
 * field's type, failing if a view is absent. Views that take clicks are also kept in this object's
 * own fields. Each listener is a DebouncingOnClickListener that passes on the clicked view, so
 * onViewClicked must tell the views apart by id. unbind may run once: it clears the target's view
 * fields, detaches the six listeners and drops the target.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.sm.jz.cy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared so a second unbind throws.
   */
  private SettingActivity target;

  /**
   * This and the following View fields hold only the clickable views, so unbind can still remove
   * their listeners after the target's fields are cleared.
   */
  private View sIvReturnView;

  private View sHeadPortraitView;

  private View sChangePasswordView;

  private View sSignOutView;

  private View sRlWeChatNicknameView;

  private View sRlPhoneNumberView;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception thrown when
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.s_iv_return, "field 'sIvReturn' and method 'onViewClicked'");
    target.sIvReturn = Utils.castView(view, R.id.s_iv_return, "field 'sIvReturn'", ImageView.class);
    sIvReturnView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.s_title, "field 'sTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.s_head_portrait, "field 'sHeadPortrait' and method 'onViewClicked'");
    target.sHeadPortrait = Utils.castView(view, R.id.s_head_portrait, "field 'sHeadPortrait'", CircleImageView.class);
    sHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_change_password, "field 'sChangePassword' and method 'onViewClicked'");
    target.sChangePassword = Utils.castView(view, R.id.s_change_password, "field 'sChangePassword'", RelativeLayout.class);
    sChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sLl = Utils.findRequiredViewAsType(source, R.id.s_ll, "field 'sLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.s_sign_out, "field 'sSignOut' and method 'onViewClicked'");
    target.sSignOut = Utils.castView(view, R.id.s_sign_out, "field 'sSignOut'", Button.class);
    sSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sName = Utils.findRequiredViewAsType(source, R.id.s_name, "field 'sName'", TextView.class);
    target.sWeChatNickname = Utils.findRequiredViewAsType(source, R.id.s_weChat_nickname, "field 'sWeChatNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s_rl_weChat_nickname, "field 'sRlWeChatNickname' and method 'onViewClicked'");
    target.sRlWeChatNickname = Utils.castView(view, R.id.s_rl_weChat_nickname, "field 'sRlWeChatNickname'", RelativeLayout.class);
    sRlWeChatNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sPhoneNumber = Utils.findRequiredViewAsType(source, R.id.s_phone_number, "field 'sPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s_rl_phone_number, "field 'sRlPhoneNumber' and method 'onViewClicked'");
    target.sRlPhoneNumber = Utils.castView(view, R.id.s_rl_phone_number, "field 'sRlPhoneNumber'", RelativeLayout.class);
    sRlPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws if unbind already ran, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets it drop its view references; listeners are removed
    // separately below.
    target.sIvReturn = null;
    target.sTitle = null;
    target.sHeadPortrait = null;
    target.sChangePassword = null;
    target.sLl = null;
    target.sSignOut = null;
    target.sName = null;
    target.sWeChatNickname = null;
    target.sRlWeChatNickname = null;
    target.sPhoneNumber = null;
    target.sRlPhoneNumber = null;

    // Removing each listener also drops its reference to the activity, which it holds through the
    // captured target.
    sIvReturnView.setOnClickListener(null);
    sIvReturnView = null;
    sHeadPortraitView.setOnClickListener(null);
    sHeadPortraitView = null;
    sChangePasswordView.setOnClickListener(null);
    sChangePasswordView = null;
    sSignOutView.setOnClickListener(null);
    sSignOutView = null;
    sRlWeChatNicknameView.setOnClickListener(null);
    sRlWeChatNicknameView = null;
    sRlPhoneNumberView.setOnClickListener(null);
    sRlPhoneNumberView = null;
  }
}
