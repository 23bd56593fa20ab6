/*
 * Connects GesturePasswordActivity's annotated fields to the views found in source, and sends
 * clicks on the return icon and the forgot link to onViewClicked. The constructor must run before
 * the activity uses those fields. unbind reverses everything and may run only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.widget.GesturePassword.LockPatternViewGroup;
import com.sm.jz.cy.R;

public class GesturePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private GesturePasswordActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View returnView;
    private View forgetPasswordView;

    public GesturePasswordActivity_ViewBinding(final GesturePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the id is absent from source, so a layout missing a
        // view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.gesture_password_iv_return, "field 'gesturePasswordIvReturn' and method 'onViewClicked'");
        target.gesturePasswordIvReturn = Utils.castView(view, R.id.gesture_password_iv_return, "field 'gesturePasswordIvReturn'", ImageView.class);
        returnView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gesturePasswordSelectedDate = Utils.findRequiredViewAsType(source, R.id.gesture_password_selected_date, "field 'gesturePasswordSelectedDate'", TextView.class);
        target.gesturePasswordTitle = Utils.findRequiredViewAsType(source, R.id.gesture_password_title, "field 'gesturePasswordTitle'", RelativeLayout.class);
        target.gesturePasswordText = Utils.findRequiredViewAsType(source, R.id.gesture_password_text, "field 'gesturePasswordText'", TextView.class);
        target.gesturePasswordPwd = Utils.findRequiredViewAsType(source, R.id.gesture_password_pwd, "field 'gesturePasswordPwd'", LockPatternViewGroup.class);
        view = Utils.findRequiredView(source, R.id.gp_forget_password, "field 'gpForgetPassword' and method 'onViewClicked'");
        target.gpForgetPassword = Utils.castView(view, R.id.gp_forget_password, "field 'gpForgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GesturePasswordActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gesturePasswordIvReturn = null;
        target.gesturePasswordSelectedDate = null;
        target.gesturePasswordTitle = null;
        target.gesturePasswordText = null;
        target.gesturePasswordPwd = null;
        target.gpForgetPassword = null;

        // Removing the listeners stops the views from holding a reference to the activity through
        // the anonymous click handlers.
        returnView.setOnClickListener(null);
        returnView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
