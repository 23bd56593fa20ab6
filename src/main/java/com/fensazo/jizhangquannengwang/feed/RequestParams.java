/*
 * Builds the form fields for each FeedApi call. Every method copies the shared base fields from
 * ParamUtils into a new HashMap, so the source map is left untouched. It then adds its own keys,
 * with numbers written as decimal strings.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.gtdev5.geetolsdk.mylibrary.util.ParamUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数构建
 */

public class RequestParams {

    public static Map<String, String> buildFeedParams(String title, String describe, String type,String imgUrl){
        // A call-specific key with the same name as a base field replaces that field in the copy.
        Map<String, String> params = new HashMap<>(ParamUtils.getBaseParams());
        params.put("title", title);
        params.put("describe", describe);
        params.put("type", type);
        params.put("img_url", imgUrl);
        return params;
    }

    public static Map<String, String> buildServiceParams(int service_id, String desc,String imgUrl){
        Map<String, String> params = new HashMap<>(ParamUtils.getBaseParams());
        params.put("service_id", String.valueOf(service_id));
        params.put("desc", desc);
        params.put("img_url", imgUrl);
        return params;
    }

    public static Map<String, String> buildIdParams(int id){
        Map<String, String> params = new HashMap<>(ParamUtils.getBaseParams());
        params.put("id", String.valueOf(id));
        return params;
    }

    public static Map<String, String> buildPageParams(int page, int limit){
        Map<String, String> params = new HashMap<>(ParamUtils.getBaseParams());
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        return params;
    }
    /**
     * Fields for the logout request: the phone number, the code the user typed, and the key
     * returned by the SMS send.
     */
    public static Map<String, String> buildSmsParams(String tel, String smscode,String smskey){
        Map<String, String> params = new HashMap<>(ParamUtils.getBaseParams());
        params.put("tel", tel);
        params.put("smscode", smscode);
        params.put("smskey", smskey);
        return params;
    }

}
