/*
 * Drives the app's account screens under Robolectric against a StandInServer started on a free
 * port for each test: phone and WeChat login, registration, password change and retrieval, phone
 * binding, avatar change, sign-out, account cancellation and the personal centre. Setup drops the
 * SettingsStore singleton and clears the LedgerServer statics, so nothing from an earlier test in
 * the same JVM carries over. Users and server state are made through LedgerServer.call, which
 * posts as LedgerServer.userId/ukey. Because most answers arrive asynchronously, tests pump the
 * main looper through await until a toast, a started activity or a store value shows up.
 */
package com.fensazo.jizhangquannengwang.activity;

import static com.fensazo.jizhangquannengwang.LedgerServer.await;
import static com.fensazo.jizhangquannengwang.LedgerServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.LedgerServer;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.feed.FeedbackListActivity;
import com.fensazo.jizhangquannengwang.network.PaymentManager;
import com.fensazo.jizhangquannengwang.ui.BitmapStorage;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.sm.jz.cy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The account jobs through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * PWD matches the password that LedgerServer.login registers with, so loggedIn can log the app
     * in with the same password.
     */
    private static final String TEL = "13800000001", PWD = "secret1";
    /**
     * Statuses of every SSMessageBean posted on the default EventBus during the test, in arrival
     * order; the avatar test looks for 777 after a change and 555 after sign-out.
     */
    private final List<Integer> events = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; LedgerServer.call reads it back through
        // StandInServer.port().
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        app = RuntimeEnvironment.getApplication();
        // a fresh process: the store reads this run's preferences
        Field store = SettingsStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        // Clearing the static field drops any instance an earlier test in this JVM left behind.
        store.set(null, null);
        // Left over from an earlier login, these would be sent as user_id/user_key with every
        // call.
        LedgerServer.userId = 0;
        LedgerServer.ukey = "";
        // Unregistered in tearDown, so the instance of a finished test stops collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        StandInServer.stop();
    }

    @Subscribe
    public void onEvent(SSMessageBean bean) {
        events.add(bean.getStatus());
    }

    /**
     * Each click pumps the main looper for 100 ms so that work the click posts runs before the
     * caller asserts; server replies may take longer, which is what awaitToast and awaitStarted
     * are for.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.pump(100);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Succeeds as soon as the latest toast has this text, so an identical earlier toast would
     * satisfy it at once; callers wait for texts that differ from the toast before.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The class of the last activity the app asked to start (null when none), as the host would see it. */
    private String started() {
        String name = null;
        // Drains the whole queue, so each call consumes every start so far: after A then B it
        // returns B and leaves nothing. An intent without a component, such as a picker, is
        // reported by its action.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            name = i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
        return name;
    }

    private String awaitStarted() {
        // Peeks instead of polling so the intent stays queued for started() to read.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started();
    }

    /** Refreshes the update info through the app and waits for it. */
    private void refreshUpdate() {
        // Cleared first, so the wait ends on this check's answer and not on a value an earlier
        // check left behind.
        ConstantsBean.mUpdateBean = null;
        PaymentManager.getInstance(app).checkUpdate();
        await(() -> ConstantsBean.mUpdateBean != null);
    }

    /** A phone user on the server, as another device would make one. */
    private static void serverUser(String tel) throws Exception {
        // The sms.send reply's "code" is the smskey that user.register expects along with the code
        // the server issued for tel. Unlike LedgerServer.login, SettingsStore is left untouched,
        // so the app still has no user.
        String key = call("sms.send", "tel", tel).get("code").getAsString();
        assertTrue(call("user.register", "tel", tel, "pwd", PWD, "smskey", key, "smscode", StandInServer.smsCode(tel)).get("issucc").getAsBoolean());
    }

    /** An avatar (a PNG) uploaded for the logged-in user straight to the server; its key. */
    private String serverAvatar() throws Exception {
        File png = new File(app.getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank 8x8 bitmap is enough for a valid PNG; its bytes go in as unwrapped Base64,
            // which call URL-encodes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String img = Base64.encodeToString(Files.readAllBytes(png.toPath()), Base64.NO_WRAP);
        // Sent as LedgerServer.userId/ukey, so a login must come first; the returned key is what
        // user.get_headimg and setAvatarFile take.
        return call("user.upload_headimg", "img", img, "filename", "a.png").get("code").getAsString();
    }

    private static String wrongCode(String tel) {
        // Picks whichever of two codes differs from the issued one, so the code is wrong whatever
        // the server chose.
        return "000000".equals(StandInServer.smsCode(tel)) ? "111111" : "000000";
    }

    /** Logs a phone user in the way the app does (ledger and vendor SDK). */
    private void loggedIn(String tel) throws Exception {
        // login() stores id, key, way 1 and phone but not the password, which is set next.
        LedgerServer.login(tel);
        SettingsStore.getInstance().setPassword(PWD);
        boolean[] done = {false};
        // The flag sits in an array because the lambda may only capture effectively final locals;
        // await fails after about 10 s if the callback never runs.
        LogInActivity.phoneLogin(tel, PWD, () -> done[0] = true);
        await(() -> done[0]);
    }

    /** Requests an SMS code on a form screen and fills it in. */
    private static void smsCode(Activity a, String tel) {
        type(a, R.id.sms_phone, tel);
        click(a, R.id.sms_get_code);
        awaitToast("验证码发送成功");
        // Once the request succeeds, the button is disabled and shows a countdown such as "59s".
        assertFalse(a.findViewById(R.id.sms_get_code).isEnabled());
        assertTrue(text(a.getWindow().getDecorView(), R.id.sms_get_code).matches("\\d+s"));
        type(a, R.id.sms_code, StandInServer.smsCode(tel));
    }

    @Test
    public void logInByPhoneAndPassword() throws Exception {
        serverUser(TEL);
        // Set to 2 so the assertion after the login shows that a phone login resets it to 0.
        SettingsStore.getInstance().setUnlockType(2);
        Activity login = Robolectric.buildActivity(LogInActivity.class, new Intent(app, LogInActivity.class).putExtra("type", 1)).setup().get();
        // An empty phone and then an empty password are rejected locally, so these toasts are
        // checked at once, without waiting for the server.
        click(login, R.id.login_but);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_registered_et_phone, TEL);
        click(login, R.id.login_but);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_registered_pwd, "wrong");
        click(login, R.id.login_but);
        awaitToast("密码错误");
        // A rejected password must not mark the app as logged in.
        assertEquals(0, SettingsStore.getInstance().getWayLogin());

        // Cleared so that the wait below proves the successful login started an update check.
        ConstantsBean.mUpdateBean = null;
        type(login, R.id.login_registered_pwd, PWD);
        click(login, R.id.login_but);
        assertEquals(BillingInformationActivity.class.getName(), awaitStarted());
        SettingsStore s = SettingsStore.getInstance();
        // Joined into one string so that a failure shows all four values: phone, password, way 1,
        // unlock type back to 0.
        assertEquals(TEL + "/" + PWD + "/1/0", s.getMobileNo() + "/" + s.getPassword() + "/" + s.getWayLogin() + "/" + s.getUnlockType());
        assertNotEquals(0, s.getUserId());
        await(() -> ConstantsBean.mUpdateBean != null);
        // The id and key the app stored must be accepted by the server for a ledger call.
        assertTrue(call("bookkeeping.get_all_account_book", "user_id", s.getUserId() + "", "user_key", s.getUkey()).get("issucc").getAsBoolean());

        // the next launch logs in again on its own
        long id = s.getUserId();
        // With id and key cleared and the user agreement already confirmed, a fresh launch must
        // log in again and restore the same id.
        s.setUserId(0L);
        s.setUkey("");
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        AppDriver.launch();
        await(() -> s.getUserId() == id && !s.getUkey().isEmpty());
    }

    @Test
    public void weChatBindThenLogIn() throws Exception {
        loggedIn(TEL);
        long id = SettingsStore.getInstance().getUserId();
        String avatar = serverAvatar();
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        click(setting.get(), R.id.s_rl_weChat_nickname);
        // The settings screen is paused while the sign-in activity runs and resumed afterwards, as
        // when the user comes back; the bind toast is awaited only after the resume.
        setting.pause();
        assertNotNull(AppDriver.next());        // the sign-in stand-in answers into MyApplication.wxMessage
        setting.resume();
        awaitToast("绑定成功");
        assertEquals("微信用户", SettingsStore.getInstance().getNickname());
        assertEquals("微信用户", text(setting.get().getWindow().getDecorView(), R.id.s_weChat_nickname));

        // Logs the app out locally while the server keeps the bound account, so the WeChat login
        // below has to restore everything from the server.
        SettingsStore.getInstance().setWayLogin(0);
        SettingsStore.getInstance().setUserId(0L);
        SettingsStore.getInstance().setUkey("");
        SettingsStore.getInstance().setNickname("");
        ActivityController<LogInActivity> login = Robolectric.buildActivity(LogInActivity.class).setup();
        click(login.get(), R.id.we_chat_login);
        login.pause();
        assertNotNull(AppDriver.next());
        login.resume();
        assertEquals(BillingInformationActivity.class.getName(), awaitStarted());
        SettingsStore s = SettingsStore.getInstance();
        // The WeChat login must land on the same user as the phone account, with way 2, and bring
        // back the nickname, the phone and the avatar key uploaded before binding.
        assertEquals(id + "/2/微信用户/" + TEL, s.getUserId() + "/" + s.getWayLogin() + "/" + s.getNickname() + "/" + s.getMobileNo());
        assertFalse(s.getUkey().isEmpty());
        assertEquals(avatar, s.getAvatarFile());
    }

    @Test
    public void registerRetrieveChangeAndBind() throws Exception {
        Activity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        click(login, R.id.login_change_password);
        Activity reg = AppDriver.next();
        assertTrue(reg instanceof RegisteredActivity);
        // An empty phone fails first; a code typed without a request then fails because no SMS key
        // exists yet.
        click(reg, R.id.reg_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.sms_phone, TEL);
        type(reg, R.id.sms_code, "123456");
        click(reg, R.id.reg_submit);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        smsCode(reg, TEL);
        type(reg, R.id.reg_pwd, PWD);
        click(reg, R.id.reg_submit);
        assertEquals(BillingInformationActivity.class.getName(), awaitStarted());
        SettingsStore s = SettingsStore.getInstance();
        assertEquals(TEL + "/" + PWD + "/1", s.getMobileNo() + "/" + s.getPassword() + "/" + s.getWayLogin());
        assertNotEquals(0, s.getUserId());

        // change: SettingActivity shows the row with a bound phone
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.s_change_password);
        Activity change = AppDriver.next();
        type(change, R.id.cp_old_pwd, "wrong");
        type(change, R.id.cp_new_pwd, "secret2");
        click(change, R.id.cp_submit);
        awaitToast("原密码错误");
        type(change, R.id.cp_old_pwd, PWD);
        click(change, R.id.cp_submit);
        // The change screen finishes on success, so finishing is the signal; the store must then
        // hold the new password.
        await(change::isFinishing);
        assertEquals("secret2", s.getPassword());

        // retrieve
        login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        click(login, R.id.login_forget_password);
        Activity retrieve = AppDriver.next();
        assertTrue(retrieve instanceof RetrievePasswordActivity);
        smsCode(retrieve, TEL);
        // The issued code is overwritten with a wrong one so the server refuses first; the right
        // code is typed back afterwards.
        type(retrieve, R.id.sms_code, wrongCode(TEL));
        type(retrieve, R.id.rp_pwd, "secret3");
        click(retrieve, R.id.rp_submit);
        awaitToast("验证码错误或已失效");
        type(retrieve, R.id.sms_code, StandInServer.smsCode(TEL));
        click(retrieve, R.id.rp_submit);
        await(retrieve::isFinishing);
        // A direct phone_login proves the server itself accepts the retrieved password.
        assertTrue(call("user.phone_login", "tel", TEL, "pwd", "secret3").get("issucc").getAsBoolean());

        // bind a phone to a WeChat user
        String tel2 = "13800000002";
        // A WeChat-only user made straight on the server is put in the store with no phone and way
        // 2, so settings shows the phone row as unbound.
        com.google.gson.JsonObject wx = call("pub_wechat_login", "open_id", "wx-test", "nickname", "微信用户").getAsJsonObject("data");
        s.setUserId(wx.get("user_id").getAsLong());
        s.setUkey(wx.get("ukey").getAsString());
        s.setMobileNo("");
        s.setWayLogin(2);
        ActivityController<SettingActivity> bindHost = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals("未绑定", text(bindHost.get().getWindow().getDecorView(), R.id.s_phone_number));
        click(bindHost.get(), R.id.s_rl_phone_number);
        // Paused while the binding screen runs; after resume, the row must show the newly bound
        // phone.
        bindHost.pause();
        Activity bind = AppDriver.next();
        assertTrue(bind instanceof PhoneNumberBindingActivity);
        smsCode(bind, tel2);
        click(bind, R.id.pnb_submit);
        await(bind::isFinishing);
        bindHost.resume();
        assertEquals(tel2, text(bindHost.get().getWindow().getDecorView(), R.id.s_phone_number));
    }

    @Test
    public void changeAvatarFromGalleryAndSignOut() throws Exception {
        loggedIn(TEL);
        // Granted up front so the album choice goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File png = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.s_head_portrait);
        // The avatar menu is a popup window, so its album entry is clicked through the latest
        // popup's content view.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.choose_avatar_album).performClick();
        AppDriver.pump(200);
        // The for-result record carries the request code that receiveResult needs; started() then
        // drains the same start from the application queue and reports the picker by its action.
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started());
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        awaitToast("修改头像成功");
        String key = SettingsStore.getInstance().getAvatarFile();
        // The server must have an image under the key the app stored, the local cache must hold
        // it, and a 777 status must have been posted.
        assertTrue(call("user.get_headimg", "key", key).get("issucc").getAsBoolean());
        assertNotNull(BitmapStorage.getBitmap(setting, "HeadPortrait", null));
        assertTrue(events.contains(777));

        click(setting, R.id.s_sign_out);
        Dialog ask = AppDriver.dialog();
        ask.findViewById(R.id.fd_submit).performClick();
        assertEquals(LogInActivity.class.getName(), awaitStarted());
        SettingsStore s = SettingsStore.getInstance();
        // Sign-out resets way and id to 0 and empties key and phone.
        assertEquals("0/0//", s.getWayLogin() + "/" + s.getUserId() + "/" + s.getUkey() + "/" + s.getMobileNo());
        assertNull(BitmapStorage.getBitmap(setting, "HeadPortrait", null));
        // Awaited rather than asserted because the 555 status may come after the login screen
        // starts.
        await(() -> events.contains(555));
    }

    @Test
    public void theCameraOpensOnceTheReasonForItsPermissionIsConfirmed() throws Exception {
        loggedIn(TEL);
        // With a rationale requested, the app first shows an explanation dialog; confirming it
        // leads to the library's own request activity.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.s_head_portrait);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.choose_avatar_camera_shooting).performClick();
        AppDriver.pump(200);
        AppDriver.dialog().findViewById(R.id.submit).performClick();
        AppDriver.pump(200);
        Activity ask = AppDriver.next();            // the library asks the system
        assertNotNull(ask);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        // An all-zero result array means each permission is granted, since PERMISSION_GRANTED is
        // 0.
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        AppDriver.pump(1000);
        Intent camera = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Camera results carry a bitmap in the "data" extra, as ACTION_IMAGE_CAPTURE returns a
        // thumbnail.
        shadowOf(setting).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        awaitToast("修改头像成功");
    }

    @Test
    public void cancelTheAccount() throws Exception {
        loggedIn(TEL);
        // Set to 2 so the final check shows that cancelling resets it to 0.
        SettingsStore.getInstance().setUnlockType(2);
        refreshUpdate();
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Three passes: an empty code is refused and the dialog cancelled; a wrong code is refused
        // at the last step and cancelled; the issued code (null) goes through and cancels the
        // account. Only the last pass reaches the login screen.
        for (String code : new String[]{"", "wrong", null}) {
            click(centre, R.id.login_out);
            AppDriver.dialog().findViewById(R.id.tv_next).performClick();
            Dialog codeDialog = AppDriver.dialog();
            ((EditText) codeDialog.findViewById(R.id.et_number)).setText(TEL);
            codeDialog.findViewById(R.id.tv_code).performClick();
            AppDriver.pump(200);
            assertFalse(codeDialog.findViewById(R.id.tv_code).isEnabled());
            // Just after the request the countdown reads in the fifties.
            assertTrue(text(codeDialog.getWindow().getDecorView(), R.id.tv_code).matches("5\\ds"));
            awaitToast("验证码发送成功");
            ((EditText) codeDialog.findViewById(R.id.edit_underline)).setText(code == null ? StandInServer.smsCode(TEL) : code.isEmpty() ? "" : wrongCode(TEL));
            codeDialog.findViewById(R.id.tv_next).performClick();
            AppDriver.pump(200);
            if ("".equals(code)) {
                awaitToast("请输入验证码");
                // the countdown runs out; a resend starts it again
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
                assertEquals("重新发送", text(codeDialog.getWindow().getDecorView(), R.id.tv_code));
                codeDialog.findViewById(R.id.tv_code).performClick();
                AppDriver.pump(200);
                assertFalse(codeDialog.findViewById(R.id.tv_code).isEnabled());
                // Closing the dialog lets the next pass start again from the login_out button.
                codeDialog.findViewById(R.id.tv_cancel).performClick();
                continue;
            }
            // A non-empty code leads to a last confirmation dialog, whose next submits the
            // cancellation.
            Dialog last = AppDriver.dialog();
            last.findViewById(R.id.tv_next).performClick();
            if (code != null) {
                awaitToast("验证码错误或已失效");
                // A refused code must leave no dialog, start no activity and keep the phone.
                assertNull(AppDriver.dialog());     // no spinner left over
                assertNull(started());
                assertEquals(TEL, SettingsStore.getInstance().getMobileNo());
                last.findViewById(R.id.tv_cancel).performClick();
            }
        }
        assertEquals(LogInActivity.class.getName(), awaitStarted());
        awaitToast("注销账号成功");
        SettingsStore s = SettingsStore.getInstance();
        // Way, id, phone and unlock type are all cleared.
        assertEquals("0/0//0", s.getWayLogin() + "/" + s.getUserId() + "/" + s.getMobileNo() + "/" + s.getUnlockType());
        // The cancelled account can no longer log in on the server.
        assertFalse(call("user.phone_login", "tel", TEL, "pwd", PWD).get("issucc").getAsBoolean());
    }

    @Test
    public void personalCentre() throws Exception {
        refreshUpdate();
        ActivityController<PersonalCenterActivity> c = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        // Logged out, the centre shows the login prompt and the share row, and its status tap
        // opens the login screen.
        assertEquals("登录/注册", text(root, R.id.pcn_login_status_tv));
        assertEquals("前往登录>>", text(root, R.id.pcn_remarks));
        assertEquals(View.VISIBLE, root.findViewById(R.id.pcn_share_it).getVisibility());
        click(c.get(), R.id.pcn_login_status_tv);
        assertEquals(LogInActivity.class.getName(), started());

        loggedIn(TEL);
        SettingsStore.getInstance().setAvatarFile(serverAvatar());
        // A 30-day VIP and the share switch set to "0" on the server must show up in a freshly
        // built centre as the phone, the days left and a hidden share row.
        StandInServer.setVip(LedgerServer.userId, 30);
        call("test.set_switch", "name", "分享", "code", "S2140001", "val1", "0");
        c = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        refreshUpdate();
        AppDriver.pump(200);
        root = c.get().getWindow().getDecorView();
        assertEquals(TEL, text(root, R.id.pcn_login_status_tv));
        assertEquals("会员到期时间：30天", text(root, R.id.pcn_remarks));
        assertEquals(View.GONE, root.findViewById(R.id.pcn_share_it).getVisibility());
        await(() -> BitmapStorage.getBitmap(app, "HeadPortrait", null) != null);   // downloaded and cached

        // Each row id is paired with the activity it must start; started() drains the queue after
        // each click, so each check sees only that click's start. Both agreement rows open
        // BrowserUsActivity.
        Object[][] menu = {{R.id.pcn_head_portrait, SettingActivity.class}, {R.id.pcn_setting, SettingNewActivitu.class},
                {R.id.pcn_member_centre, MemberCentreActivity.class}, {R.id.pcn_asset_management, AssetStewardActivity.class},
                {R.id.pcn_book_management, BookManagementActivity.class}, {R.id.pcn_invoice_generation, InvoiceAssistantActivity.class},
                {R.id.pcn_exchange_rate_conversion, ExchangeRateCalculatorActivity.class}, {R.id.pcn_calculator, CalculatorActivity.class},
                {R.id.pcn_export_file, ExportDataActivity.class}, {R.id.pcn_share_it, ShareActivity.class},
                {R.id.pcn_password_unlock, PasswordUnlockActivity.class}, {R.id.pcn_feedback, FeedbackListActivity.class},
                {R.id.pcn_on_app, AboutActivity.class}, {R.id.pcn_data_synchronization, SynchronousDataActviity.class},
                {R.id.pcn_yhxy, BrowserUsActivity.class}, {R.id.pcn_yszc, BrowserUsActivity.class}};
        for (Object[] m : menu) {
            click(c.get(), (Integer) m[0]);
            assertEquals(((Class<?>) m[1]).getName(), started());
        }
        click(c.get(), R.id.pcn_update);
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new android.content.pm.ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // A QQ package installed in the shadow package manager lets the customer-service dialog's
        // submit start a chat intent with the number the dialog shows.
        shadowOf(app.getPackageManager()).installPackage(qq);
        click(c.get(), R.id.pcn_customer_service);
        Dialog service = AppDriver.dialog();
        assertEquals("80001234", text(service.getWindow().getDecorView(), R.id.ccs_qq));
        service.findViewById(R.id.css_submit).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=80001234&version=1", chat.getDataString());
    }
}
