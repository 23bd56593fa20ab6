/*
 * Builds an http address of the form bucket.endpoint/imgUrl from the OSS endpoint held by Utils,
 * or returns null when no OSS config is available.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * OSS地址构建
 */

public class OssUrlBuilder {

    public static String buildOssUrl(String bucket, String imgUrl){
        AliOssBean aliOssBean = Utils.getAliOssBean();
        if(aliOssBean != null){
            return "http://"+bucket + "." + aliOssBean.getEndpoint()+"/"+imgUrl;
        }
        return null;
    }
}
