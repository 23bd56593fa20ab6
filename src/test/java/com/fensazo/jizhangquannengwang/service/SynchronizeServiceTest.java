/*
 * These tests run the sync flow against StandInServer. A user logs in, creates a book on the
 * server and locally, and saves one expense; the test then checks membership and presses sync on
 * SynchronousDataActviity. The test object subscribes on EventBus and records the status of each
 * SSMessageBean, which is how it waits for the membership check and sees whether a sync completed.
 * One test grants membership and checks that bills and a renamed book are pushed, the server's
 * bill is pulled and the local unsynced lists are emptied. The other test never grants membership
 * and checks that nothing moves, whether sync starts from the screen or the service is started
 * directly.
 */
package com.fensazo.jizhangquannengwang.service;

import static com.fensazo.jizhangquannengwang.LedgerServer.await;
import static com.fensazo.jizhangquannengwang.LedgerServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.LedgerServer;
import com.fensazo.jizhangquannengwang.activity.SynchronousDataActviity;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.network.PaymentManager;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import standin.server.StandInServer;

/** Sync of bills and books with the ledger server, behind the membership check. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizeServiceTest {
    /**
     * Statuses from every SSMessageBean posted while this object is registered, in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();
    private long book;

    @Subscribe
    public void onMessage(SSMessageBean message) {
        events.add(message.getStatus());
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        ConstantsBean.vip = true;
        // Registration must come before checkMembership, or the status it waits for could be
        // posted unseen.
        EventBus.getDefault().register(this);
        // An old sync time, so a successful sync shows up as this value changing.
        SettingsStore.getInstance().setBillingSynchronizationTime("2000-01-01");
    }

    @After
    public void tearDown() {
        // EventBus.getDefault is one shared instance, so a test object left registered would keep
        // receiving later events.
        EventBus.getDefault().unregister(this);
        StandInServer.stop();
    }

    /** A logged-in user with one personal book (here and on the server) and one new expense in it; the app then asks for its membership. */
    private long userWithABill(String tel) throws Exception {
        long uid = LedgerServer.login(tel);
        // The server returns the new book's id in code, and the local book is saved under the same
        // id so both sides refer to one book.
        book = Long.parseLong(call("bookkeeping.create_account_book", "book_name", "个人账本", "book_type", "1").get("code").getAsString());
        BookDao.addBook(book, "个人账本", 1);
        SettingsStore.getInstance().setBookId(book + "");
        // This bill is saved locally only; its remark is what the first test searches for on the
        // server after syncing.
        WritePenDataAccess.saveRecord(12.5, 0, "餐饮", "现金", new GregorianCalendar(2024, 0, 1, 12, 0).getTime(), book + "", "午饭");
        return uid;
    }

    private void checkMembership() {
        PaymentManager.getInstance(RuntimeEnvironment.getApplication()).checkUpdate();
        // Blocks until status 555 has been posted.
        await(() -> events.contains(555));
    }

    private static String sync() {
        // Each call builds a fresh screen; the click starts the sync, and the result view stays
        // empty until an outcome is written into it.
        Activity screen = Robolectric.buildActivity(SynchronousDataActviity.class).setup().get();
        screen.findViewById(R.id.sd_synchronize).performClick();
        TextView result = screen.findViewById(R.id.sd_result);
        await(() -> result.length() > 0);
        return result.getText().toString();
    }

    @Test
    public void aMemberPushesBillsAndRenamedBooksAndGetsTheServersBills() throws Exception {
        long uid = userWithABill("13800000001");
        // The local rename has to reach the server through the sync for the later book-name check
        // to pass.
        BookDao.updateBook(book, 1, "家庭账本");
        // A bill created only on the server, with its own timestamp, for the sync to pull into the
        // local book.
        call("bookkeeping.upload_bill", "book_id", book + "", "wp_timestamp", "1700000000000", "wp_date", "2024-01-02 08:30:00",
                "wp_amount_money", "99.0", "wp_type", "1", "wp_source_use", "工资", "wp_saccount_type", "银行卡", "wp_remarks", "");
        // Membership is granted on the server before the check so that the check sees a member.
        StandInServer.setVip(uid, 30);
        checkMembership();

        assertEquals("同步成功", sync());

        JsonObject mine = null;
        // Picks out the pushed bill by its remark; the server-made bill has an empty one.
        for (JsonElement e : call("bookkeeping.get_all_bill", "book_id", book + "").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("wp_remarks").getAsString().equals("午饭")) mine = e.getAsJsonObject();
        // Date, amount, type, category and account must all survive the upload unchanged.
        assertEquals("2024-01-01 12:00:00|12.5|0|餐饮|现金", mine.get("wp_date").getAsString() + "|" + mine.get("wp_amount_money").getAsString() + "|"
                + mine.get("wp_type").getAsString() + "|" + mine.get("wp_source_use").getAsString() + "|" + mine.get("wp_saccount_type").getAsString());
        assertEquals("家庭账本", call("bookkeeping.get_all_account_book").getAsJsonArray("data").get(0).getAsJsonObject().get("book_name").getAsString());
        assertTrue(WritePenDataAccess.listUnsynced().isEmpty());
        assertTrue(BookDao.queryUnsyncedBooks().isEmpty());
        List<String> here = new ArrayList<>();
        // Local bills are tagged by timestamp: the pulled server bill shows its amount and
        // category, and every other bill shows as mine.
        for (WritePenBeanEA b : WritePenDataAccess.listByBookId(book + "")) here.add(b.getWp_timestamp() == 1700000000000L ? b.getWp_amount_money() + " " + b.getWp_source_use() : "mine");
        assertTrue(here.toString(), here.contains("99.0 工资"));
        // The stored sync time moves off its old value only after a sync that succeeded.
        assertNotEquals("2000-01-01", SettingsStore.getInstance().getBillingSynchronizationTime());
        assertTrue(events.contains(666));
    }

    @Test
    public void aUserWhoseMembershipIsOutSyncsNothing() throws Exception {
        userWithABill("13800000002");
        checkMembership();

        assertEquals("会员已过期，开通会员后才能同步数据", sync());
        // Starting the service directly, outside the screen, must also skip the upload; pump lets
        // its work run before the checks.
        Robolectric.buildService(SynchronizeService.class).create().startCommand(0, 1);
        AppDriver.pump(1000);

        // The one local bill is still waiting, and the server has received no bills.
        assertEquals(1, WritePenDataAccess.listUnsynced().size());
        assertEquals(0, call("bookkeeping.get_all_bill").getAsJsonArray("data").size());
        assertTrue(!events.contains(666));
    }
}
