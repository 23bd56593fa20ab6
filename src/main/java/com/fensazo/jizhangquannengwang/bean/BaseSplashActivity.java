package com.fensazo.jizhangquannengwang.bean;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.fensazo.jizhangquannengwang.widget.UserAgreementDialog;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's splash: asks for the user agreement, registers the device on the first run, fetches the
 * update info into AppDataStore, then calls jumpToNext().
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    protected Context mContext;

    protected abstract int getLayoutID();

    protected abstract void jumpToNext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutID());
    }

    /**
     * UserAgreementDialog stores the answer and hides the given view on agree, which goes on to
     * initData(); declining (the view shown again after the dialog was up) closes the splash.
     */
    protected void showServiceAgreementDialog(Activity activity) {
        final boolean[] asked = {false};
        UserAgreementDialog.showUserAgreement(activity, new View(activity) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                if (visibility == GONE) initData();
                else if (asked[0]) activity.finish();
            }
        });
        asked[0] = true;
    }

    /** Registers the device; geetol_first_register turns false once it succeeds. Then the update info. */
    protected void initData() {
        HttpClient.getInstance().registerDevice(new Done<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean != null && bean.isIssucc()) SpUtils.getInstance().putBoolean("geetol_first_register", false);
                getUpdateInfo();
            }

            @Override
            void done() {
                getUpdateInfo();
            }
        });
    }

    /** Fetches the update info (the SDK keeps it in AppDataStore), then jumpToNext(). */
    protected void getUpdateInfo() {
        HttpClient.getInstance().getUpdateInfo(new Done<UpdateBean>() {
            @Override
            public void onSuccess(Response response, UpdateBean bean) {
                jumpToNext();
            }

            @Override
            void done() {
                jumpToNext();
            }
        });
    }

    /** A callback whose error and no-answer paths both end in done(). */
    private abstract static class Done<T> extends BaseCallback<T> {
        abstract void done();

        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            done();
        }

        @Override
        public void onFailure(Request request, Exception e) {
            done();
        }
    }
}
