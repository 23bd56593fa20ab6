/*
 * Drives the app's lock screens under Robolectric. Each test stores an unlock type and password in
 * SettingsStore and opens a screen with a "type" extra. It then feeds the screen drawn patterns,
 * taps or fake fingerprint results, and checks the toasts, label texts, the stored lock and the
 * next started activity. setUp clears the SettingsStore singleton and the static state, then
 * starts StandInServer; tearDown stops it, so no test sees another's lock. The last test walks
 * from the splash screen through the agreement dialog and lock gate to the ledger. It then calls
 * onStop/onStart through Instrumentation to act out leaving the app and coming back.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.sm.jz.cy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/** The gesture and fingerprint lock screens, and the lock that MyApplication puts up when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {
    /**
     * The stored form of a pattern: cell indexes (0 to 8, row by row) each followed by a comma, as
     * the "6,4,2,5," check in the first test shows; this one is cells 0, 1, 2 and 5.
     */
    private static final String PATTERN = "0,1,2,5,";
    /**
     * Used only to call onStop and onStart on activities directly, which is how the tests act out
     * the app going to the background and returning.
     */
    private final Instrumentation host = new Instrumentation();

    @Before
    public void setUp() throws Exception {
        // The singleton is cleared by reflection so that a lock stored by an earlier test does not
        // carry into this one.
        ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
        ConstantsBean.mUpdateBean = null;
        BaseActivity.toast = null;
        // The server is up before any screen opens, since the launch test runs the real splash and
        // ledger screens.
        StandInServer.start(0);
        StandInServer.pointJvmAt();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * setup() runs the activity through create, start and resume, so the screen has read its
     * "type" extra and laid out its views before the test touches it.
     */
    private static Activity open(Class<? extends Activity> screen, int type) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type)).setup().get();
    }

    /**
     * Type codes seen in these tests: 0 none, 1 fingerprint, 2 gesture, 3 numeric.
     */
    private static void lock(int type, String password) {
        SettingsStore.getInstance().setUnlockType(type);
        SettingsStore.getInstance().setUnlockPassword(password);
    }

    /** The last activity the app asked for, as "Class:type" (another app's by its action), or null. */
    private static String started() {
        // Drains the whole queue of started intents and keeps the last, so a later call sees only
        // activities started after this one.
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        // An implicit intent has no component and is reported by its action, e.g.
        // Settings.ACTION_SECURITY_SETTINGS; a missing "type" extra shows as -1, as the ledger's
        // does.
        return last == null ? null : last.getComponent() == null ? last.getAction() : last.getComponent().getClassName() + ":" + last.getIntExtra("type", -1);
    }

    private static String name(Class<?> screen, int type) {
        return screen.getName() + ":" + type;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger put on the first cell's circle, moved over the others and lifted. */
    private static void draw(Activity a, int... cells) {
        View v = a.findViewById(R.id.gesture_password_pwd);
        // The grid is taken as three square cells across the shorter side, centred in the view.
        // For a 900x1200 view, c is 300, the x offset is 0 and the y offset is 150. Cell 5 (column
        // 2, row 1) is then touched at x = 750, y = 600.
        float c = Math.min(v.getWidth(), v.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // The loop runs one step past the last cell: step 0 is DOWN on the first cell, the middle
        // steps are MOVEs, and the extra step lifts the finger on the last cell again, which the
        // clamped index repeats.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times grow by 1 ms a step, so every event is later than the one before it.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, (v.getWidth() - 3 * c) / 2 + (cell % 3 + .5f) * c, (v.getHeight() - 3 * c) / 2 + (cell / 3 + .5f) * c, 0));
        }
        AppDriver.pump(0); // toasts posted to the main thread
    }

    /** A tap; the looper runs after it, as ButterKnife's one-click-a-frame guard needs. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.pump(0);
    }

    // ---- 1. gesture lock ----

    @Test
    public void aGestureLockIsStoredOnlyWhenAPatternOfFourOrMorePointsIsDrawnTheSameTwice() {
        lock(0, "");
        Activity a = open(GesturePasswordActivity.class, 0);
        // Three points are too few, so only a toast comes back and nothing is stored.
        draw(a, 0, 1, 2);
        assertEquals("请输入4个点以上", ShadowToast.getTextOfLatestToast());
        draw(a, 0, 1, 2, 5);
        assertEquals("请再次绘制解锁图案", text(a, R.id.gesture_password_text));
        draw(a, 0, 1, 2, 4); // not the same: nothing kept, the user starts over
        assertEquals(0, SettingsStore.getInstance().getUnlockType());
        assertFalse(a.isFinishing());
        // After the mismatch the screen is back at its first step, so these two draws are a
        // complete new create.
        draw(a, 6, 4, 2, 5);
        draw(a, 6, 4, 2, 5);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SettingsStore.getInstance().getUnlockType());
        assertEquals("6,4,2,5,", SettingsStore.getInstance().getUnlockPassword());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theStoredPatternIsAskedBeforeTheGestureLockIsTurnedOffChangedOrSwapped() {
        lock(2, PATTERN);
        // Type 1 turns the lock off, but only after the stored pattern is drawn; a wrong one
        // leaves type 2 in place and keeps the screen open.
        Activity off = open(GesturePasswordActivity.class, 1);
        draw(off, 0, 1, 2, 4);
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SettingsStore.getInstance().getUnlockType());
        assertFalse(off.isFinishing());
        draw(off, 0, 1, 2, 5);
        assertEquals("关闭手势密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SettingsStore.getInstance().getUnlockType());
        assertTrue(off.isFinishing());

        lock(2, PATTERN);
        // Type 2 asks for the old pattern, then takes the new one twice, as in create.
        Activity change = open(GesturePasswordActivity.class, 2);
        draw(change, 0, 1, 2, 5);
        assertEquals("请输入新的解锁图案", text(change, R.id.gesture_password_text));
        draw(change, 8, 7, 6, 3);
        draw(change, 8, 7, 6, 3);
        assertEquals(2, SettingsStore.getInstance().getUnlockType());
        assertEquals("8,7,6,3,", SettingsStore.getInstance().getUnlockPassword());

        // Type 3 hands over to the fingerprint create screen and type 4 to the numeric one, so
        // kinds[type - 3] is the screen expected; in both cases the gesture lock is cleared to 0
        // first.
        Class<?>[] kinds = {FingerprintActivity.class, NumericPasswordActivity.class};
        for (int type = 3; type <= 4; type++) {
            lock(2, PATTERN);
            Activity swap = open(GesturePasswordActivity.class, type);
            draw(swap, 0, 1, 2, 5);
            assertEquals(name(kinds[type - 3], 0), started()); // the other kind's create screen
            assertEquals(0, SettingsStore.getInstance().getUnlockType());
            assertTrue(swap.isFinishing());
        }
    }

    // ---- 2. fingerprint lock ----

    @Test
    public void theFingerprintScreenNeedsASensorAndAFingerThenDoesWhatItsTypeSays() {
        // The shadow starts with no hardware detected, so the first open only toasts that the
        // device has no sensor.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        lock(0, "");
        open(FingerprintActivity.class, 0);
        assertEquals("此设备不支持指纹解锁", ShadowToast.getTextOfLatestToast());
        // With a sensor but no enrolled fingerprint, the screen sends the user to the system
        // security settings.
        sensor.setIsHardwareDetected(true);
        open(FingerprintActivity.class, 0);
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, started());

        sensor.setDefaultFingerprints(1);
        Activity on = open(FingerprintActivity.class, 0);
        sensor.authenticationFails();
        assertEquals("指纹识别失败，请重试", text(on, R.id.fingerprint_tv));
        // The failure text is put back to the prompt within 1000 ms of looper time, and the lock
        // stays at 0 until a success.
        AppDriver.pump(1000);
        assertEquals("请开始指纹验证", text(on, R.id.fingerprint_tv));
        assertEquals(0, SettingsStore.getInstance().getUnlockType());
        sensor.authenticationSucceeds();
        assertEquals(1, SettingsStore.getInstance().getUnlockType());
        assertTrue(on.isFinishing());

        // Type 5 is the launch screen: forget opens login with type 1, and a match opens the
        // ledger with no type extra instead of storing a lock.
        Activity atLaunch = open(FingerprintActivity.class, 5);
        tap(atLaunch, R.id.f_forget_password);
        assertEquals(name(LogInActivity.class, 1), started());
        sensor.authenticationSucceeds();
        assertEquals(name(BillingInformationActivity.class, -1), started());
        assertTrue(atLaunch.isFinishing());
    }

    // ---- 3. gesture at launch, and the lock on return ----

    @Test
    public void turningTheScreenAsksForNoLockAndUpdatesNoWidget() {
        lock(2, PATTERN);
        // A lock is stored and enabled, so a lock screen here would come only from the rotation
        // being taken as a return to the app.
        MyApplication.getInstance().setPasswordEnabled(true);
        ActivityController<SettingNewActivitu> screen = Robolectric.buildActivity(SettingNewActivitu.class).setup();
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, screen.get().getResources().getConfiguration().orientation);
        assertNull(started());
        // Every broadcast sent so far is checked, not only the last one.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            assertFalse(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction()));
    }

    @Test
    public void theLockIsAskedAtLaunchAndOnEachReturnButTheOneFromTheCamera() {
        lock(2, PATTERN);
        Activity splash = AppDriver.launch();
        // The splash needs looper time before the agreement dialog exists.
        AppDriver.pump(300);
        Dialog agreement = AppDriver.dialog();
        agreement.findViewById(R.id.sa_agree).performClick();
        Activity gate = AppDriver.awaitNext(5000);
        assertTrue(gate instanceof GesturePasswordActivity);
        // Forget starts login but leaves the gate open, so the patterns below are still drawn on
        // the same screen.
        tap(gate, R.id.gp_forget_password);
        assertEquals(name(LogInActivity.class, 1), started());
        draw(gate, 0, 1, 2, 4);
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        draw(gate, 0, 1, 2, 5);
        Activity ledger = AppDriver.next();
        assertTrue(ledger instanceof BillingInformationActivity);
        host.callActivityOnStop(splash); // the finished screens have gone
        host.callActivityOnStop(gate);

        host.callActivityOnStop(ledger); // Home, then back to the app
        host.callActivityOnStart(ledger);
        Activity back = AppDriver.next();
        assertTrue(back instanceof GesturePasswordActivity);
        // The lock shown on return keeps the forget link visible.
        assertTrue(back.findViewById(R.id.gp_forget_password).isShown());
        draw(back, 0, 1, 2, 5);
        assertTrue(back.isFinishing()); // the ledger under it shows again
        host.callActivityOnStop(back);

        // the camera that SettingActivity opens for an avatar comes back with no lock
        SettingsStore.getInstance().setWayLogin(2);
        // Permissions are granted up front so the camera opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.s_head_portrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_avatar_camera_shooting).performClick();
        AppDriver.pump(200);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started());
        // The order mirrors the camera's return: setting and ledger stop, then the ledger and
        // setting start again; no lock is asked for afterwards.
        host.callActivityOnStop(setting);
        host.callActivityOnStop(ledger);
        host.callActivityOnStart(ledger);
        host.callActivityOnStart(setting);
        assertNull(started());

        // the next return asks again, on the screen of the lock now stored
        Class<?>[] screens = {FingerprintActivity.class, NumericPasswordActivity.class};
        // Stored type 1 (fingerprint) is expected to bring up FingerprintActivity with type 4, and
        // type 3 (numeric) NumericPasswordActivity with type 5; 2 * i + 1 yields 1 then 3.
        int[] types = {4, 5};
        for (int i = 0; i < 2; i++) {
            lock(2 * i + 1, "2580");
            host.callActivityOnStop(setting);
            host.callActivityOnStop(ledger);
            host.callActivityOnStart(ledger);
            assertEquals(name(screens[i], types[i]), started());
            host.callActivityOnStart(setting);
        }
    }
}
