/*
 * Checks the numeric lock and the lock chooser under Robolectric without a server. Each test
 * stores a lock in SettingsStore and opens NumericPasswordActivity or PasswordUnlockActivity, with
 * a "type" extra where one is needed. It presses digit keys or chooser buttons and checks the
 * stored lock, the label, the toast and the next started activity. Here started() takes one intent
 * off the queue, so each call reads the oldest start not yet read.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.sm.jz.cy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumericLockTest {
    /**
     * Indexed by digit, so KEYS[d] is the key for digit d.
     */
    private static final int[] KEYS = {R.id.np_key_0, R.id.np_key_1, R.id.np_key_2, R.id.np_key_3, R.id.np_key_4,
            R.id.np_key_5, R.id.np_key_6, R.id.np_key_7, R.id.np_key_8, R.id.np_key_9};

    private static Activity open(Class<? extends Activity> screen, int type) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type)).setup().get();
    }

    private static void type(Activity a, String pin) {
        // c - '0' turns a digit character into its index, e.g. '7' gives 7; only digits are valid
        // here.
        for (char c : pin.toCharArray()) a.findViewById(KEYS[c - '0']).performClick();
    }

    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing "type" extra shows as -1, as the ledger's does.
        return next == null ? null : next.getComponent().getClassName() + ":" + next.getIntExtra("type", -1);
    }

    private static void lock(int type, String password) {
        SettingsStore.getInstance().setUnlockType(type);
        SettingsStore.getInstance().setUnlockPassword(password);
    }

    @Test
    public void creatingAPinAsksTwiceAndTurnsTheNumericLockOn() {
        lock(0, "");
        Activity a = open(NumericPasswordActivity.class, 0);
        // After four digits the screen moves to its confirm step without another tap.
        type(a, "1234");
        assertEquals("请再次输入数字密码", ((TextView) a.findViewById(R.id.np_text)).getText().toString());
        type(a, "1234");
        assertEquals(3, SettingsStore.getInstance().getUnlockType());
        assertEquals("1234", SettingsStore.getInstance().getUnlockPassword());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDifferentConfirmationStoresNothingAndStartsOver() {
        lock(0, "");
        Activity a = open(NumericPasswordActivity.class, 0);
        type(a, "1234");
        // A confirmation that differs stores nothing and puts the label back to the first prompt.
        type(a, "4321");
        assertEquals(0, SettingsStore.getInstance().getUnlockType());
        assertEquals("请设置4位数字密码", ((TextView) a.findViewById(R.id.np_text)).getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void atLaunchAWrongPinIsRefusedAndTheRightOneOpensTheLedger() {
        lock(3, "2580");
        // Type 6 is the launch check: a wrong PIN only toasts, and the right one opens the ledger
        // with no type extra.
        Activity a = open(NumericPasswordActivity.class, 6);
        type(a, "1111");
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        type(a, "2580");
        assertEquals(BillingInformationActivity.class.getName() + ":-1", started());
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgotOpensLoginWithType1() {
        lock(3, "2580");
        Activity a = open(NumericPasswordActivity.class, 5);
        a.findViewById(R.id.np_forget_password).performClick();
        assertEquals(LogInActivity.class.getName() + ":1", started());
    }

    @Test
    public void choosingTheLockTurnsTheNumericLockOffAfterItsPinAndShowsTheNewState() {
        lock(3, "2580");
        // The controller is kept so the chooser can be paused and resumed around the turn-off
        // screen, which is when its state label is read again.
        ActivityController<PasswordUnlockActivity> controller = Robolectric.buildActivity(PasswordUnlockActivity.class).setup();
        Activity choose = controller.get();
        assertEquals("当前解锁方式：数字密码", ((TextView) choose.findViewById(R.id.pu_state)).getText().toString());
        // With the numeric lock on, closing opens the numeric screen with type 1, which asks for
        // the PIN before clearing the lock.
        choose.findViewById(R.id.pu_close).performClick();
        assertEquals(NumericPasswordActivity.class.getName() + ":1", started());
        controller.pause();
        Activity off = open(NumericPasswordActivity.class, 1);
        type(off, "2580");
        assertEquals(0, SettingsStore.getInstance().getUnlockType());
        controller.resume();
        assertEquals("当前解锁方式：未开启", ((TextView) choose.findViewById(R.id.pu_state)).getText().toString());
    }

    @Test
    public void choosingTheLockUsesEachScreensCreateAndSwitchCodes() {
        lock(0, "");
        Activity choose = open(PasswordUnlockActivity.class, 0);
        // With no lock, choosing gesture opens its create screen (type 0).
        choose.findViewById(R.id.pu_gesture).performClick();
        assertEquals(GesturePasswordActivity.class.getName() + ":0", started());
        lock(2, "0,1,2,5,");
        // With a gesture lock, choosing numeric goes through the gesture screen with type 4, so
        // the old pattern is asked first.
        choose.findViewById(R.id.pu_numeric).performClick();
        assertEquals(GesturePasswordActivity.class.getName() + ":4", started());
        lock(1, "");
        // With a fingerprint lock, choosing gesture goes through the fingerprint screen with type
        // 2.
        choose.findViewById(R.id.pu_gesture).performClick();
        assertEquals(FingerprintActivity.class.getName() + ":2", started());
    }
}
