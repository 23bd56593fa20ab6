// Stands in for the vendor SDK's config reader: values are the app's manifest meta-data.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.gtdev5.geetolsdk.mylibrary.init.SdkInit;

public class ConfigUtil {
    public static String getValue(String key) {
        Context c = SdkInit.context();
        try {
            Bundle meta = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null || meta.get(key) == null ? null : String.valueOf(meta.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
