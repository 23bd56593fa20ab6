/*
 * Connects LogInActivity's annotated fields to the views in its layout and sends clicks on the six
 * clickable views to onViewClicked. The constructor looks each view up in source and casts it to
 * the field's type. For each clickable view, it also installs a DebouncingOnClickListener and
 * keeps the view so that unbind can detach the listener later. unbind is called once after the
 * constructor: it sets the activity's fields to null, removes the listeners and drops its own
 * references.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.jz.cy.R;

public class LogInActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a second unbind is detected.
   */
  private LogInActivity target;

  /**
   * The six view fields hold the clickable views only so that unbind can remove their listeners
   * after the activity's own fields have been cleared.
   */
  private View viewLoginIvReturn;

  private View viewLoginBut;

  private View viewLoginChangePassword;

  private View viewLoginForgetPassword;

  private View viewWeChatLogin;

  private View viewLoginUserPwd;

  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id. A missing or
    // renamed id therefore shows up at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.login_iv_return, "field 'loginIvReturn' and method 'onViewClicked'");
    target.loginIvReturn = Utils.castView(view, R.id.login_iv_return, "field 'loginIvReturn'", ImageView.class);
    viewLoginIvReturn = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked. This keeps a double tap from running a click action twice, such as posting
    // the login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginRegisteredEtPhone = Utils.findRequiredViewAsType(source, R.id.login_registered_et_phone, "field 'loginRegisteredEtPhone'", EditText.class);
    // The clear-phone icon gets no listener here, because setupEditTextClearButton in the activity
    // handles its clicks.
    target.loginRegisteredEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_phone, "field 'loginRegisteredEtDeletePhone'", ImageView.class);
    target.loginRegisteredPwd = Utils.findRequiredViewAsType(source, R.id.login_registered_pwd, "field 'loginRegisteredPwd'", EditText.class);
    target.logintLl = Utils.findRequiredViewAsType(source, R.id.logint_ll, "field 'logintLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_but, "field 'loginBut' and method 'onViewClicked'");
    target.loginBut = Utils.castView(view, R.id.login_but, "field 'loginBut'", Button.class);
    viewLoginBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    target.loginForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'", TextView.class);
    viewLoginForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_change_password, "field 'loginChangePassword' and method 'onViewClicked'");
    target.loginChangePassword = Utils.castView(view, R.id.login_change_password, "field 'loginChangePassword'", TextView.class);
    viewLoginChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat_login, "field 'weChatLogin' and method 'onViewClicked'");
    target.weChatLogin = Utils.castView(view, R.id.we_chat_login, "field 'weChatLogin'", ImageView.class);
    viewWeChatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable only get their field, so unbind has no listener to remove for
    // them.
    target.loginIvName = Utils.findRequiredViewAsType(source, R.id.login_iv_name, "field 'loginIvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_user_pwd, "field 'loginUserPwd' and method 'onViewClicked'");
    target.loginUserPwd = Utils.castView(view, R.id.login_user_pwd, "field 'loginUserPwd'", ImageView.class);
    viewLoginUserPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that reads these fields sees null.
    target.loginIvReturn = null;
    target.loginRegisteredEtPhone = null;
    target.loginRegisteredEtDeletePhone = null;
    target.loginRegisteredPwd = null;
    target.logintLl = null;
    target.loginBut = null;
    target.loginForgetPassword = null;
    target.loginChangePassword = null;
    target.weChatLogin = null;
    target.loginIvName = null;
    target.loginUserPwd = null;

    // Listeners are removed through the kept view references, because the activity's fields have
    // just been cleared.
    viewLoginIvReturn.setOnClickListener(null);
    viewLoginIvReturn = null;
    viewLoginBut.setOnClickListener(null);
    viewLoginBut = null;
    viewLoginForgetPassword.setOnClickListener(null);
    viewLoginForgetPassword = null;
    viewLoginChangePassword.setOnClickListener(null);
    viewLoginChangePassword = null;
    viewWeChatLogin.setOnClickListener(null);
    viewWeChatLogin = null;
    viewLoginUserPwd.setOnClickListener(null);
    viewLoginUserPwd = null;
  }
}
