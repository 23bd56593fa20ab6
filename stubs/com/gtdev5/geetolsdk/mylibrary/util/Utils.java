// Stands in for the vendor SDK's string checks and its stored object-storage settings.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;

public class Utils {
    public static boolean isEmpty(String s) { return s == null || s.trim().length() == 0; }

    public static boolean isNotEmpty(String s) { return !isEmpty(s); }

    public static AliOssBean getAliOssBean() { return new Gson().fromJson(SpUtils.getInstance().getString("ali_oss", null), AliOssBean.class); }
}
