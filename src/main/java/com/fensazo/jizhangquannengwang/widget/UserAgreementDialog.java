/*
 * Shows a non-cancelable dialog that asks for agreement to the privacy policy and user agreement,
 * and keeps showing it on each call until the user accepts. The choice is stored through SpUtils
 * under "is_confirm_user_agreement". The view passed in is made visible while agreement is missing
 * and hidden once it is given. Two clickable spans in the text open BrowserUsActivity with a URL
 * and a title. The static dialog field stops a second call from stacking a dialog while one is
 * showing, and the button listeners use it to dismiss.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.jizhangquannengwang.activity.BrowserUsActivity;
import com.sm.jz.cy.R;

public class UserAgreementDialog {
    private static android.support.v7.app.AlertDialog agreementDialog;

    public static void showUserAgreement(Activity activity,View view) {
        if (agreementDialog != null && agreementDialog.isShowing()) {
            return;
        }
        // The default of false means the dialog appears when nothing has been stored yet.
        boolean isConfirmUserAgreement = SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false);
        if (!isConfirmUserAgreement) {
            view.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.dialog);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null);
            TextView saContent = (TextView) inflate.findViewById(R.id.sa_content);
            SpannableStringBuilder builderTwo = new SpannableStringBuilder();
            String s = "欢迎使用本软件！！！";
            String s2 = "为了保护您的隐私，请认真阅读《隐私政策》和《用户协议》，只有当您阅读并同意所有条款后才可以使用本软件。";
            builderTwo.append(s);
            builderTwo.append("\n");
            builderTwo.append(s2);

            // updateDrawState does not call super, so the span gets no default link colour or
            // underline; the blue comes from the colour spans added below.
            ClickableSpan rclickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent mIntent = new  Intent(activity,  BrowserUsActivity.class);
                    mIntent.putExtra("URL",  "https://cdn.example/privacy_policy.html");
                    mIntent.putExtra("name",  "隐私政策");
                    activity.startActivity(mIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan emclickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent mIntent = new  Intent(activity,  BrowserUsActivity.class);
                    mIntent.putExtra("URL",  "https://cdn.example/user_agreemen.html");
                    mIntent.putExtra("name",  "用户协议");
                    activity.startActivity(mIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            // 偏移量以拼接后的完整文本计算：《隐私政策》为 25-31，《用户协议》为 32-38
            builderTwo.setSpan(rclickableSpan, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The offsets are fixed numbers, so any change to s or s2 needs both click ranges and
            // the matching colour and size ranges recomputed.
            builderTwo.setSpan(emclickableSpan, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The later setText, made after the colour and size spans are added, replaces this
            // text.
            saContent.setText(builderTwo);
            // The title gets black text at 1.3 times the size, and both link ranges get blue at
            // 1.2 times, over the same ranges as the click spans.
            builderTwo.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderTwo.setSpan(new ForegroundColorSpan(Color.parseColor("#0077fc")), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderTwo.setSpan(new ForegroundColorSpan(Color.parseColor("#0077fc")), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderTwo.setSpan(new RelativeSizeSpan(1.3f), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderTwo.setSpan(new RelativeSizeSpan(1.2f), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderTwo.setSpan(new RelativeSizeSpan(1.2f), 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // ClickableSpan taps only fire with LinkMovementMethod set, and the transparent
            // highlight hides the tap flash.
            saContent.setMovementMethod(LinkMovementMethod.getInstance());
            saContent.setHighlightColor(Color.parseColor("#00000000"));
            saContent.setText(builderTwo);
            builder.setView(inflate);
            // Back and outside touches cannot close the dialog, so it ends only through the three
            // buttons.
            builder.setCancelable(false);
            // The window attributes are changed after show, with the width set to 95% of the
            // display; a 1080-pixel screen gives 1026.
            agreementDialog = builder.show();
            WindowManager m = activity.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = agreementDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕的0.95

            agreementDialog.getWindow().setAttributes(p);     //设置生效


            inflate.findViewById(R.id.sa_disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disagreeing stores false and leaves the view visible, so the next call shows
                    // the dialog again.
                    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
                    view.setVisibility(View.VISIBLE);
                   agreementDialog.dismiss();
                }
            });


            inflate.findViewById(R.id.sa_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing true sends every later call straight to the branch that only hides
                    // the view.
                    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
                    view.setVisibility(View.GONE);
                    agreementDialog.dismiss();
                }
            });

            // This second disagree control behaves exactly like the first.
            inflate.findViewById(R.id.sa_disagree_cl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
                    view.setVisibility(View.VISIBLE);
                    agreementDialog.dismiss();
                }
            });
        }else {
            // Once agreement is stored, the dialog is skipped and the view is hidden.
            view.setVisibility(View.GONE);
        }
    }
}
