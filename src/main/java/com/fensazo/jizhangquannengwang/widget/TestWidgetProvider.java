/*
 * Fills a home-screen widget with today's income and expenditure totals from the current book, and
 * opens GuidePagesActivity when the widget is tapped. onUpdate builds the RemoteViews, fills the
 * totals, attaches a broadcast back to this provider with the "wangcai" action, and pushes the
 * views. onReceive handles that tap action and the plain update action. For both, it first calls
 * onUpdate if the cached remoteViews field is still null, then pushes the cached views to every
 * instance of this provider.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.sm.jz.cy.R;

import java.util.List;

public class TestWidgetProvider extends AppWidgetProvider {

    /**
     * Assigned only in onUpdate, so the onReceive branches rely on the null check that calls
     * onUpdate first.
     */
    private RemoteViews remoteViews;

    /**
     * Queries the records between the two day-boundary times and sums their amounts into the two
     * labels. For example, a type 0 record of 12.5 and a type 1 record of 30 show income 30 and
     * expenditure 12.5, each formatted by getMoneyFormat.
     */
    private void updateIncomeViews(RemoteViews views) {
        String  nowDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        String  startTime = DateUtil.getDayBoundaryTime(nowDate,2,false);
        String  endTime = DateUtil.getDayBoundaryTime(nowDate,2,true);
        List<WritePenBeanEA> data = WritePenDataAccess.listByDateRangeCurrentBook(
                DateUtil.parseDate(startTime,  "yyyy-MM-dd"),
                DateUtil.parseDate(endTime,  "yyyy-MM-dd"));

        double Expenditure=0,Income=0;
        // A null or empty result writes the fixed text 0.00 instead of going through the money
        // formatter.
        if (data!=null&&data.size()>0){
            for (WritePenBeanEA  mBeanEA:data){
                // Only type 0 counts as expenditure; any other type value is added to income.
                if (mBeanEA.getWp_type()==0) {
                    Expenditure +=mBeanEA.getWp_amount_money();
                }else {
                    Income += mBeanEA.getWp_amount_money();
                }
            }

            views.setTextViewText(R.id.wl_today_income,"今日收入 "+ DateUtil.getMoneyFormat().format(Income));
            views.setTextViewText(R.id.wl_expenditure_today,"今日支出 "+DateUtil.getMoneyFormat().format(Expenditure));

        }else {
            views.setTextViewText(R.id.wl_today_income,"今日收入 0.00");
            views.setTextViewText(R.id.wl_expenditure_today,"今日支出 0.00");
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * 每删除一次桌面小控件就调用一次，即在手机桌面上删除几个此应用的桌面小控件就调用几次。
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * 最后一个此应用的小控件被移除的时候调用
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * 第一个此应用的小控件使用的时候调用
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    /**
     * 这个方法是继承于BroadcastReceiver的 (根据不同的Action做相对的操作)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if ("wangcai".equals(intent.getAction())) {
            // A fresh receiver handles the click, so it builds the views as onUpdate does.
            if (remoteViews==null) {
                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, TestWidgetProvider.class)));
            }

            // The target activity is named by package and class strings, so renaming either breaks
            // the launch without a compile error.
            Intent mIntent = new Intent();
            mIntent.setComponent(new ComponentName("com.fensazo.jizhangquannengwang","com.fensazo.jizhangquannengwang.activity.GuidePagesActivity"));
            // NEW_TASK is needed because a broadcast receiver's context is not an activity.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
            ComponentName componentName = new ComponentName(context, TestWidgetProvider.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // On a tap the totals are not re-queried unless onUpdate has just run, so the widget
            // keeps the values last written into remoteViews.
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            // The app's own update broadcast carries no widget ids, so onUpdate has not run yet.
            if (remoteViews==null) {
                onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, TestWidgetProvider.class)));
            }

            // The totals are refilled on every update broadcast, even when onUpdate has just
            // filled them.
            updateIncomeViews(remoteViews);
            ComponentName componentName = new ComponentName(context, TestWidgetProvider.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Updating by ComponentName replaces the views of all instances of this provider, not
            // just some ids.
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each call replaces the cached views, which is what the onReceive branches push later.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        updateIncomeViews(remoteViews);
        // 桌面小控件的单击事件的实现
        Intent intent = new Intent();
        intent.setClass(context, TestWidgetProvider.class);
        intent.setAction("wangcai"); // 和onReceive()里面的保持一致
        // The fixed data URI is part of intent equality, so every widget instance shares the one
        // PendingIntent.
        intent.setData(Uri.parse("id:" + 10));
        // With request code 0, an equal existing PendingIntent is returned unchanged; Android 12+
        // requires FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Tapping the view with id wl sends the broadcast that onReceive handles.
        remoteViews.setOnClickPendingIntent(R.id.wl, pendingIntent);
        // Only the ids passed in are updated, so an empty array changes no widget.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
