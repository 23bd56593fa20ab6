// Stands in for the vendor SDK's store of the last update info (kept in the SDK's preferences).
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

public class AppDataStore {
    private static final AppDataStore instance = new AppDataStore();

    public static AppDataStore getInstance() { return instance; }

    public UpdateBean getUpdate() { return new Gson().fromJson(SpUtils.getInstance().getString("update_info", null), UpdateBean.class); }

    public void setUpdate(UpdateBean bean) { SpUtils.getInstance().putString("update_info", new Gson().toJson(bean)); }
}
