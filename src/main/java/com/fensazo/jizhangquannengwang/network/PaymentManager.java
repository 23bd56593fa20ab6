/*
 * Turns payment results into toasts and, after a success, refreshes the user's membership data
 * from the server. A payment flow posts a Message with what 1 and a result map to payHandler. The
 * handler maps the result status to an internal code, shows the matching toast and, on success,
 * calls checkUpdate. checkUpdate stores the returned update data and VIP state in ConstantsBean
 * and shared preferences, then posts an EventBus event that other screens can react to. The one
 * instance from getInstance holds the context used for toasts and preferences.
 */
package com.fensazo.jizhangquannengwang.network;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 付款管理器
 */
public class PaymentManager {
    private static PaymentManager instance;
    /**
     * The context from the first getInstance call; contexts passed to later calls are ignored.
     */
    private Context context;

    private PaymentManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads cannot both create an instance; the handler is built during that
     * construction.
     */
    public static synchronized PaymentManager getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentManager(context);
        }
        return instance;
    }


    // 处理支付结果的Handler，保存在 payHandler 中供发送支付结果
    public final Handler payHandler;
    {
        // The no-argument Handler binds to the Looper of the thread that constructs the manager.
        // The first getInstance call therefore needs a thread with a Looper, and messages are then
        // handled on that thread.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only what 1 is handled and other messages are ignored; obj must be a Map<String,
                // String> or the cast fails.
                switch (msg.what) {
                    case 1: {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Log.i("getData", "PayResult: " + payResult.toString());
                        String resultStatus = payResult.getResultStatus();

                        // Judge resultStatus9000 to indicate successful payment
                        int status = 3;
                        // Each listed code overwrites the initial 3 and anything unlisted maps to
                        // -1, which reaches the generic failure toast; for example "5000" gives 3
                        // and the duplicate-request toast, while "1234" gives -1.
                        switch (resultStatus) {
                            case "9000":
                                status = 0;
                                break;
                            case "8000":
                                status = 1;
                                break;
                            case "4000":
                                status = 2;
                                break;
                            case "6001":
                                status = 4;
                                break;
                            case "6002":
                                status = 5;
                                break;
                            case "6004":
                                status = 6;
                                break;
                            case "5000":
                                status = 3;
                                break;
                            default:
                                //Unknown mistakes
                                status = -1;
                                break;
                        }
                        switch (status) {
                            case 0:
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();

                                // Only a successful payment triggers a refresh of the account
                                // data.
                                checkUpdate();
                                break;
                            case 1:
                            // Internal codes 1 and 6, reached from "8000" and "6004", share the
                            // processing toast.
                            case 6:
                                Toast.makeText(context, "正在处理中", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                Toast.makeText(context, "订单支付失败", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                Toast.makeText(context, "重复请求", Toast.LENGTH_SHORT).show();
                                break;
                            case 4:
                                Toast.makeText(context, "已取消支付", Toast.LENGTH_SHORT).show();
                                break;
                            case 5:
                                Toast.makeText(context, "网络连接出错", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    }
                }
            }
        };
    }


    public void checkUpdate() {

        ApiClient.getInstance().checkAppUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, UpdateBean  mUpdateBean) {
                Logger.log("更新数据:" + mUpdateBean.toString());
                // Kept in a static field for other screens; the loop below only logs the goods
                // names.
                ConstantsBean.mUpdateBean = mUpdateBean;
                if (mUpdateBean!=null&&mUpdateBean.getGds()!=null){
                    for (int i=0;i<mUpdateBean.getGds().size();i++){
                        Logger.log(mUpdateBean.getGds().get(i).getName());
                    }
                }
                // When VIP info is present it is copied into ConstantsBean and saved: vip_date
                // gets the time, or an empty string if that is null, and vip_is_out gets the
                // expiry flag.
                if (mUpdateBean.getVip() != null) {
                    ConstantsBean.mVip = mUpdateBean.getVip();
                    ConstantsBean.vip = mUpdateBean.getVip().isIsout();
                    SpUtil.getInstance(context).putString("vip_date", mUpdateBean.getVip().getTime() != null ? mUpdateBean.getVip().getTime() : "");
                    SpUtil.getInstance(context).putBoolean("vip_is_out", mUpdateBean.getVip().isIsout());
                }
                 // Posted after every successful response, with or without VIP data, so
                 // subscribers can reload membership state.
                 EventBus.getDefault().post(new SSMessageBean(555));
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Errors and failures are only logged; ConstantsBean, the preferences and the
                // subscribers are left untouched.
                Logger.log("更新数据失败:" + response.body().toString() + "\nerrorCode: " + errorCode + "\nError: " + e.toString());

            }

            @Override
            public void onFailure(Request request, Exception e) {
                Logger.log("更新数据失败:" + request.toString() +  "\nError: " + e.toString());

            }
        });
    }
}
