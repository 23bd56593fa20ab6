// Stands in for the vendor SDK's base request parameters: appid, device id, app version.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.init.SdkInit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ParamUtils {
    public static Map<String, String> getBaseParams() {
        SpUtils sp = SpUtils.getInstance();
        String device = sp.getString("device_id", null);
        if (device == null) sp.putString("device_id", device = UUID.randomUUID().toString());
        Map<String, String> params = new HashMap<>();
        params.put("appid", ConfigUtil.getValue("appid"));
        params.put("device", device);
        Context c = SdkInit.context();
        try {
            params.put("ver", c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName);
        } catch (Exception e) {
            params.put("ver", "");
        }
        return params;
    }
}
