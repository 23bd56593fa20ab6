/*
 * Base callback for the feedback requests. A loading dialog on the given activity is shown before
 * each request and dismissed on every outcome. Only a result whose isIssucc is true reaches the
 * subclass's onResult; any other outcome becomes a toast.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import com.fensazo.jizhangquannengwang.activity.BaseActivity;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 反馈请求的回调：请求时显示加载框，成功的结果交给 onResult，其余情况提示原因
 */
abstract class FeedCallback<T extends ResultBean> extends BaseCallback<T> {
    private final BaseActivity activity;

    FeedCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs only after the dialog has been dismissed and only for a successful result, so
     * subclasses may finish the activity or start another request from here.
     */
    abstract void onResult(T bean);

    @Override
    public void onRequestBefore() {
        LoadingDialog.show(activity);
    }

    @Override
    public void onSuccess(Response response, T bean) {
        LoadingDialog.dismiss();
        if (bean.isIssucc()) {
            onResult(bean);
        } else {
            // The server's own msg is shown for a refused request, while the handlers below use
            // fixed texts for HTTP errors and connection failures.
            activity.showToast(bean.getMsg());
        }
    }

    @Override
    public void onError(Response response, int errorCode, Exception e) {
        LoadingDialog.dismiss();
        activity.showToast("请求失败，请稍后再试");
    }

    @Override
    public void onFailure(Request request, Exception e) {
        LoadingDialog.dismiss();
        activity.showToast("网络连接出错");
    }
}
