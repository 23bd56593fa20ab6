/*
 * Wraps the support and logout endpoints. Each public method posts the map built by RequestParams
 * to a URL formed by buildUrl and hands the parsed result to the given callback, whose bean type
 * matches what the endpoint returns. The method-name constants are the only per-endpoint part of
 * the address.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

public class FeedApi {
    private static String addServiceMethod = "sup.add_service_oss";
    private static String getServiceMethod = "sup.get_service";
    private static String getServiceDetailsMethod = "sup.get_service_details_oss";
    private static String addReplyMethod = "sup.add_reply_oss";
    private static String userLogoutMethod = "sms.userlogout";

    public static void addService(String title, String describe, String type,String imgUrl,BaseCallback<ResultBean> callback){
        HttpClient.getInstance().post(buildUrl(addServiceMethod),
                RequestParams.buildFeedParams(title,describe,type,imgUrl),
                callback);
    }

    public static void addReply(int serviceId, String desc,String imgUrl ,BaseCallback<ResultBean> callback){
        HttpClient.getInstance().post(buildUrl(addReplyMethod),
                RequestParams.buildServiceParams(serviceId,desc,imgUrl),
                callback);
    }

    public static void getServiceDetails(int id,BaseCallback<DataResultBean<ServiceDetailBean>> callback){
        HttpClient.getInstance().post(buildUrl(getServiceDetailsMethod),
                RequestParams.buildIdParams(id),
                callback);
    }

    public static void getServiceList(int page, int limit,BaseCallback<ListResultBean<ServiceItemBean>> callback){
        HttpClient.getInstance().post(buildUrl(getServiceMethod),
                RequestParams.buildPageParams(page,limit),
                callback);
    }
    /**
     * Used by the account logout dialog: tel is the stored mobile number, smscode the code the
     * user typed, and smskey the code value returned when the SMS was sent.
     */
    public static void userLogout(String tel, String smscode,String smskey,BaseCallback<ResultBean> callback){
        HttpClient.getInstance().post(buildUrl(userLogoutMethod),
                RequestParams.buildSmsParams(tel,smscode,smskey),
                callback);
    }

    /**
     * Appends the action to the base address saved under common_url, or to a built-in fallback
     * when none is stored. Nothing is inserted between the two, so the base must end with a slash;
     * a base ending in api/ plus sms.userlogout gives api/sms.userlogout.
     */
    public static String buildUrl(String action){
        return SpUtils.getInstance().getString("common_url","http://service.example/api/") + action;
    }


}
