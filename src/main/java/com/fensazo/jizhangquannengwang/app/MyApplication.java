/*
 * Application subclass that holds app-wide state, lazily built title and icon tables, and the
 * logic that shows an unlock screen when the app comes back from the background. onCreate stores
 * the instance, registers the lifecycle callbacks, then sets up the SDK, the auth callback, DBFlow
 * and the sound player. The callbacks share startedActivityCount, firstLaunch,
 * configurationChanging and skipLockCheck: each start increments the count and each stop
 * decrements it. A start that finds the count at 0 after the first launch opens the unlock screen
 * picked by SettingsStore when passwordEnabled is set. The stop that empties the count broadcasts
 * a widget update.
 */
package com.fensazo.jizhangquannengwang.app;

import com.gtdev5.geetolsdk.mylibrary.init.SdkInit;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.activity.FingerprintActivity;
import com.fensazo.jizhangquannengwang.activity.GesturePasswordActivity;
import com.fensazo.jizhangquannengwang.activity.NumericPasswordActivity;
import com.fensazo.jizhangquannengwang.bean.EditTitleBean;
import com.fensazo.jizhangquannengwang.bean.WxMessageBean;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends android.support.multidex.MultiDexApplication {

    /**
     * Set to this in onCreate; until then getInstance fills it with a newly constructed object.
     */
    private static MyApplication instance;
    /**
     * Captured in onCreate; the unlock-screen intents are built with it.
     */
    public Context appContext;
    public WxMessageBean wxMessage;
    public boolean skipLockCheck = false;   // 是否关闭自动密码认证
    public boolean firstLaunch = true;      // 是否是进入app后的第一次进入activity界面标识
    public boolean passwordEnabled = false; // 是否设置了手势，数字，指纹密码
    public int startedActivityCount = 0;    // 是第几个展示再用户眼前的activity
    public boolean configurationChanging = false; // 最后停止的activity是否因旋转等配置变化而重建
    /**
     * Filled lazily by getTitleIconMap; it is public, so callers can also reach it directly.
     */
    public HashMap<String, Integer> titleIconMap = new HashMap<>();
    private List<EditTitleBean> editTitles = new ArrayList<>();

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    /**
     * Built on first call from every entry but the last of expenditureTitles and incomeTitles, each
     * paired by index with expenditureIcons and incomeIcons, then one "其它" entry. That entry keeps the
     * list non-empty, so it is built only once.
     */
    public List<EditTitleBean> getEditTitles() {
        if (editTitles.size() <= 0) {
            String[] expenditureTitles = AssetTables.expenditureTitles;
            int[] expenditureIcons = AssetTables.expenditureIcons;
            String[] incomeTitles = AssetTables.incomeTitles;
            int[] incomeIcons = AssetTables.incomeIcons;
            // length - 1 stops before the last title, and each icon array must be at least that
            // long. For example, five titles read icons 0 to 3, and an empty title array skips the
            // loop.
            for (int i = 0; i < expenditureTitles.length - 1; i++) {
                editTitles.add(new EditTitleBean(expenditureIcons[i], expenditureTitles[i]));
            }
            for (int i = 0; i < incomeTitles.length - 1; i++) {
                editTitles.add(new EditTitleBean(incomeIcons[i], incomeTitles[i]));
            }
            editTitles.add(new EditTitleBean(R.mipmap.s_5, "其它"));
        }
        return editTitles;
    }

    /**
     * Maps every title of both tables to the icon at its index. A title found in both keeps its
     * incomeIcons icon, because that table is put last. Empty tables leave the map empty, so it is
     * rebuilt on each call.
     */
    public HashMap<String, Integer> getTitleIconMap() {
        if (titleIconMap.isEmpty()) {
            String[] expenditureTitles = AssetTables.expenditureTitles;
            int[] expenditureIcons = AssetTables.expenditureIcons;
            String[] incomeTitles = AssetTables.incomeTitles;
            int[] incomeIcons = AssetTables.incomeIcons;
            // Unlike getEditTitles, every index is read, so each icon array needs at least as many
            // entries as its title array or put throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < expenditureTitles.length; i++) {
                titleIconMap.put(expenditureTitles[i], expenditureIcons[i]);
            }
            for (int i = 0; i < incomeTitles.length; i++) {
                titleIconMap.put(incomeTitles[i], incomeIcons[i]);
            }
        }
        return titleIconMap;
    }

    /**
     * Null until the callback registered in onCreate has parsed a message.
     */
    public WxMessageBean getWxMessage() {
        return wxMessage;
    }

    /**
     * Read by onActivityStarted on the next return from the background to decide whether to open
     * an unlock screen.
     */
    public void setPasswordEnabled(boolean enabled) {
        this.passwordEnabled = enabled;
    }

    /**
     * 生命周期回调监听
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.log("当前activity" + "Aount数量" + ActivityCollector.activities.size());
            // Only the start that takes the count from 0 to 1 after the first launch counts as a
            // return from the background, unless the stop before it was a rotation's recreate.
            if (!firstLaunch && startedActivityCount == 0 && !configurationChanging) {
                // A pending skip is used up here without opening anything. It is also cleared at
                // the end of every start, so it only covers the start that follows right after it
                // was set.
                if (skipLockCheck) {
                    Logger.log("系统内容界面，不是后台");
                    skipLockCheck = false;
                } else if (passwordEnabled) {
                    skipLockCheck = false;
                    Logger.log("有设置密码，开启密码页面");
                    // Values 1, 2 and 3 open the fingerprint, gesture and numeric screens; any
                    // other value opens nothing.
                    int type = SettingsStore.getInstance().getUnlockType();
                    if (type == 1) {
                        Intent intent = new Intent(appContext, FingerprintActivity.class);
                        // startActivity is called on the Application, not on an Activity, so
                        // Android requires FLAG_ACTIVITY_NEW_TASK here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(appContext, GesturePasswordActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 5);
                        startActivity(intent);
                    } else if (type == 3) {
                        Intent intent = new Intent(appContext, NumericPasswordActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 5);
                        startActivity(intent);
                    }
                }
            }
            // These resets and the increment come after the check, so the check sees the state
            // left by the previous stop. firstLaunch turns false on the very first start, so the
            // app's own launch never shows the lock.
            firstLaunch = false;
            configurationChanging = false;
            startedActivityCount++;
            skipLockCheck = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // A count of 1 means the last started activity is stopping, so the app is leaving the
            // foreground and widgets are asked to update; not when it stops only to be recreated.
            configurationChanging = activity.isChangingConfigurations();
            if (startedActivityCount == 1 && !configurationChanging) {
                Logger.log("切换到了后台");
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                sendBroadcast(intent);
            }
            // Example: the home key is pressed with one visible activity, so count 1 triggers the
            // broadcast and drops to 0, and the next start sees 0. When one activity opens
            // another, the new one starts (count 2) before the old one stops, so the count never
            // reaches 0.
            startedActivityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes classes in secondary dex files loadable. attachBaseContext runs before onCreate,
        // so this precedes every use below.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // From here on getInstance returns the real application object.
        instance = this;

        // Registered at startup so the first activity's start is counted and clears firstLaunch.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        SdkInit.init(this, "http://service.example/app/");
        // The callback parses the received user info as JSON with Gson into a WxMessageBean and
        // replaces wxMessage, which getWxMessage returns.
        wx.auth.WxAuth.register(userInfo -> wxMessage = new com.google.gson.Gson().fromJson(userInfo, WxMessageBean.class));
        // 初始化数据库flow
        FlowManager.init(this);

        // FlowManager.init above must run before any DBFlow query or adapter lookup, such as those
        // in AssetStewardBeanEA_Table. Level V lets every DBFlow log message through.
        com.raizlabs.android.dbflow.config.FlowLog.setMinimumLoggingLevel(com.raizlabs.android.dbflow.config.FlowLog.Level.V);

        // Called with the application for what getInstance does on its first call; the returned
        // object is not kept.
        SoundPlayer.getInstance(this);
    }
}
