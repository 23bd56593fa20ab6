/*
 * Base for the app's activities: on creation it registers the activity with ActivityCollector,
 * colors the status bar with the stored theme color, then calls the subclass's initViews; on
 * destruction it releases the status bar setup and unregisters. It also offers a shared toast, a
 * back-key handler that finishes the activity, and a startActivity overload that takes a class.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.app.MyApplication;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Called at the end of onCreate, after themeColor is set and the status bar styled, so
     * implementations can read themeColor.
     */
    protected abstract void initViews();

    /**
     * One static Toast serves every activity. It holds the application context, not the first
     * activity. Later calls replace its text, so messages do not queue up.
     */
    public static Toast toast;

    public String themeColor;

    public void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }

        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String TAG = this.getClass().getSimpleName();
        MyApplication.getInstance();
        ActivityCollector.addActivity(this);

        // 状态栏跟随主题色，浅色主题时使用深色状态栏文字
        themeColor = SettingsStore.getInstance().getThemeColor();
        DateUtil.isLightColor(themeColor);

        // Both ImmersionBar chains run on the same activity; the second init sets the status bar
        // text color, dark when isLightColor reports the theme color as light.
        ImmersionBar.with(this).statusBarColorTransform(themeColor)
                .statusBarColor(themeColor)
                .init();
        ImmersionBar.with(this).statusBarDarkFont(DateUtil.isLightColor(themeColor) ? true : false, 0.2f).init();

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the add in onCreate; without removal the collector would keep a reference to
        // a destroyed activity.
        ImmersionBar.with(this).destroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key acts here, and super.onKeyDown is never called, so other keys get no
        // default handling from this class and every key is reported as unhandled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("onResume" + System.currentTimeMillis());
    }

    public void startActivity(Class<?> cls) {
        this.startActivity(new Intent(this, cls));
    }
}
