/*
 * Before each test the server is started, login state and the sound switch are cleared, and the
 * update info is fetched through both HttpClient and PaymentManager, so switches and membership
 * data are in place. After each test the paid flag is reset and the server stopped. Helpers open
 * screens without making them visible, click and pump, collect every text in a window, wait for a
 * toast, and find views in the latest popup, which must be showing. Tests move between screens
 * with AppDriver.next and set server state through LedgerServer.call endpoints such as
 * test.set_switch and test.staff_reply.
 */
package com.fensazo.jizhangquannengwang.activity;

import static com.fensazo.jizhangquannengwang.LedgerServer.await;
import static com.fensazo.jizhangquannengwang.LedgerServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.LedgerServer;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.feed.FeedbackAddActivity;
import com.fensazo.jizhangquannengwang.feed.FeedbackDetailActivity;
import com.fensazo.jizhangquannengwang.feed.FeedbackListActivity;
import com.fensazo.jizhangquannengwang.network.PaymentManager;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.AppDataStore;
import com.gtdev5.geetolsdk.mylibrary.util.ParamUtils;
import com.sm.jz.cy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;
import okhttp3.Request;
import okhttp3.Response;
import pay.standin.PayStandIn;
import standin.server.StandInServer;

/** VIP centre and pay, sharing, feedback, app settings, about and the web pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VipFeedbackInfoTest {
    @Before
    public void setUp() throws Exception {
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        SettingsStore.getInstance().setWayLogin(0);
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setUkey("");
        SettingsStore.getInstance().setSoundSwitch(false);
        // Clearing the cached update bean lets the await below tell when the fresh fetch has
        // stored its result.
        ConstantsBean.mUpdateBean = null;
        // the update info as the splash (SDK, switches) and a login (PaymentManager, membership) fetch it
        HttpClient.getInstance().getUpdateInfo(new BaseCallback<UpdateBean>() {
            @Override public void onRequestBefore() { }
            @Override public void onSuccess(Response response, UpdateBean bean) { }
            @Override public void onError(Response response, int errorCode, Exception e) { }
            @Override public void onFailure(Request request, Exception e) { }
        });
        PaymentManager.getInstance(RuntimeEnvironment.getApplication()).checkUpdate();
        await(() -> ConstantsBean.mUpdateBean != null && AppDataStore.getInstance().getUpdate() != null);
    }

    @After
    public void tearDown() {
        PayStandIn.setPaidForTest(false);
        StandInServer.stop();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.pump(100);
    }

    private static List<String> texts(Activity a) {
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View popup(int id) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView().findViewById(id);
    }

    @Test
    public void vipCentrePaysUnpaidAndOnlyTheServerMakesAMember() throws Exception {
        MemberCentreActivity vip = open(MemberCentreActivity.class);
        RecyclerView cards = vip.findViewById(R.id.jm_recycler_view);
        // While nobody is logged in, tapping a plan card sends the user to LogInActivity with type
        // 1.
        assertEquals(3, cards.getAdapter().getItemCount());
        cards.getChildAt(1).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));

        long uid = LedgerServer.login("13900000021");
        // Logged in but with no pay switch on, paying ends in the failure toast.
        click(vip, R.id.mc_immediately);
        awaitToast("订单支付失败");

        // with WeChat pay on, the choice sheet; a paid answer (the test's own) refreshes, but only the server grants days
        call("test.set_switch", "name", "微信支付", "code", "S_WXPAY", "val1", "1");
        PaymentManager.getInstance(vip).checkUpdate();
        // The server's switch list grows to three once the new pay switch is fetched. Only then
        // does the pay button open the choice sheet.
        await(() -> ConstantsBean.mUpdateBean.getSwt().size() == 3);
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        PayStandIn.setPaidForTest(true);
        click(vip, R.id.mc_immediately);
        popup(R.id.cpt_alipay).performClick();
        awaitToast("支付成功");
        AppDriver.pump(1000);
        // A paid answer alone sets the local vip flag, but the centre still shows no expiry
        // because the server has granted no days.
        assertTrue(ConstantsBean.vip);
        assertFalse(texts(centre).toString(), texts(centre).toString().contains("会员到期时间"));

        // Once the server grants 30 days to this user, the next payment's refresh brings the
        // expiry into the personal centre.
        StandInServer.setVip(uid, 30);
        click(vip, R.id.mc_immediately);
        popup(R.id.cpt_wechat).performClick();
        await(() -> texts(centre).contains("会员到期时间：30天"));
        assertFalse(ConstantsBean.vip);
    }

    @Test
    public void shareListsInvitedFriendsByStateAndTheSheetCloses() throws Exception {
        ShareActivity empty = open(ShareActivity.class);
        AppDriver.pump(500);
        // With nobody logged in, the share screen shows the empty-invitation text.
        assertTrue(texts(empty).contains("暂无邀请记录"));

        long uid = LedgerServer.login("13900000022");
        // wx-old logs in once with no inviter, so its later login with the invite does not count
        // as activated, while wx-new, invited on its first login, does.
        call("pub_wechat_login", "open_id", "wx-old", "nickname", "老朋友");
        call("pub_wechat_login", "open_id", "wx-new", "nickname", "新朋友", "invite_uid", "" + uid);
        call("pub_wechat_login", "open_id", "wx-old", "nickname", "老朋友", "invite_uid", "" + uid);
        ShareActivity share = open(ShareActivity.class);
        await(() -> texts(share).contains("新朋友"));
        assertTrue(texts(share).contains("已激活"));
        assertFalse(texts(share).contains("老朋友"));
        // The default tab lists activated invitations. share_invitation_failed switches to the
        // inactive ones, so each friend appears under one tab only.
        click(share, R.id.share_invitation_failed);
        assertTrue(texts(share).contains("老朋友"));
        assertTrue(texts(share).contains("未激活"));
        assertFalse(texts(share).contains("新朋友"));

        click(share, R.id.share_get_right_now);
        // Choosing a target in the share sheet closes the popup.
        popup(R.id.csti_wechat).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void feedbackIsSentWithAnImageRepliedAndItsImageOpens() throws Exception {
        ActivityController<FeedbackListActivity> lc = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        FeedbackListActivity list = lc.get();
        // A user with no feedback yet gets the empty-list text.
        await(() -> texts(list).stream().anyMatch(t -> t.startsWith("还没有反馈")));

        click(list, R.id.fbl_add);
        FeedbackAddActivity add = (FeedbackAddActivity) AppDriver.next();
        ((RecyclerView) add.findViewById(R.id.fba_types)).getChildAt(3).performClick();
        ((EditText) add.findViewById(R.id.fba_title)).setText("导出失败");
        ((EditText) add.findViewById(R.id.fba_describe)).setText("导出文件时没有反应");
        RecyclerView grid = add.findViewById(R.id.fba_images);
        grid.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 4×4 PNG in the cache directory is returned as the picked image, so its byte
        // length can later be compared with the stored upload.
        File png = new File(add.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Empties the record of started intents, leaving the picker's intent behind.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.pump(200);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(add, R.id.fba_submit);
        await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The list reloads when resumed, so pausing and resuming picks up the new entry and later
        // its reply state.
        lc.pause().resume();
        await(() -> texts(list).contains("待回复"));
        assertTrue(texts(list).contains("类型：功能建议"));
        // The detail query needs the same device parameter the app sends, which is why it is read
        // from ParamUtils.
        String device = ParamUtils.getBaseParams().get("device");
        String img = call("sup.get_service_details_oss", "id", "1", "device", device).getAsJsonObject("data")
                .getAsJsonArray("img").get(0).getAsJsonObject().get("path").getAsString();
        HttpURLConnection stored = (HttpURLConnection) new URL(img).openConnection();
        // Downloads the stored image and checks that it has as many bytes as the file that was
        // picked.
        assertEquals(png.length(), stored.getInputStream().readAllBytes().length);
        // A staff reply carrying the uploaded image moves the entry from 待回复 to 已回复.
        call("test.staff_reply", "id", "1", "desc", "已修复，请更新", "img_url", img);
        lc.pause().resume();
        await(() -> texts(list).contains("已回复"));

        ((RecyclerView) list.findViewById(R.id.fbl_list)).getChildAt(0).performClick();
        FeedbackDetailActivity detail = (FeedbackDetailActivity) AppDriver.next();
        await(() -> texts(detail).contains("已修复，请更新"));
        assertTrue(texts(detail).contains("导出文件时没有反应"));
        ((EditText) detail.findViewById(R.id.fbd_input)).setText("谢谢");
        click(detail, R.id.fbd_send);
        await(() -> texts(detail).contains("谢谢"));

        RecyclerView replies = detail.findViewById(R.id.fbd_replies);
        ((RecyclerView) replies.getChildAt(0).findViewById(R.id.rc_img)).getChildAt(0).performClick();
        Activity viewer = AppDriver.next();
        assertTrue(viewer instanceof ImagesVIewActivity);
        assertTrue(texts(viewer).contains("1/1"));
    }

    @Test
    public void soundSwitchIsStoredAndKeySoundsObeyIt() throws Exception {
        // The SoundPlayer singleton's private pool is read by reflection, so the test can see
        // which sounds were played.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        android.media.SoundPool sounds = (android.media.SoundPool) pool.get(SoundPlayer.getInstance(RuntimeEnvironment.getApplication()));
        shadowOf(sounds).clearPlayed();
        SettingNewActivitu settings = open(SettingNewActivitu.class);
        Switch sound = settings.findViewById(R.id.sn_sw_sound_switch);
        assertFalse(sound.isChecked());
        // With the switch off, the tap plays nothing, yet it still opens the widget help page with
        // today's income at 0.00.
        click(settings, R.id.sn_desktop_widget);
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.buling));
        Activity help = AppDriver.next();
        assertTrue(help instanceof DesktopWidgetDescriptionActivity);
        assertTrue(texts(help).contains("今日收入 0.00"));
        assertTrue(texts(help).stream().anyMatch(t -> t.contains("添加方法")));

        // Checking the switch stores the setting at once: a new settings screen opens already
        // checked, and the same tap now plays its sound.
        sound.setChecked(true);
        assertTrue(SettingsStore.getInstance().isSoundSwitch());
        assertTrue(((Switch) open(SettingNewActivitu.class).findViewById(R.id.sn_sw_sound_switch)).isChecked());
        click(settings, R.id.sn_desktop_widget);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.buling));
    }

    @Test
    public void aboutShowsNameAndVersionAndWebPagesLoadTheirAddress() {
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        // The about page shows the app name and the version line.
        click(centre, R.id.pcn_on_app);
        Activity about = AppDriver.next();
        assertTrue(texts(about).contains("记账全能王"));
        assertTrue(texts(about).contains("版本 1.0"));

        click(centre, R.id.pcn_yhxy);
        Activity page = AppDriver.next();
        assertTrue(page instanceof BrowserUsActivity);
        assertTrue(texts(page).contains("用户协议"));
        // The agreement page shows its title and loads its address into the WebView.
        assertEquals("https://cdn.example/legal/user_agreement.html", shadowOf((WebView) page.findViewById(R.id.bu_webview)).getLastLoadedUrl());
        // The return icon finishes the page, and it starts no other screen.
        click(page, R.id.bu_iv_return);
        assertTrue(page.isFinishing());
        assertNull(AppDriver.next());
    }
}
