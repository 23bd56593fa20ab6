package com.fensazo.jizhangquannengwang.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live activities (BaseActivity adds/removes itself) so all can be finished at once. */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
