/*
 * Checks the member list against LedgerServer. Two users log in: the second becomes owner of a new
 * shared book, and the first is added to it through a test call. The screen is then opened on that
 * book and its rows are read. One member is removed through the confirm dialog, and the list and
 * the server's member count are checked again.
 */
package com.fensazo.jizhangquannengwang.activity;

import static com.fensazo.jizhangquannengwang.LedgerServer.await;
import static com.fensazo.jizhangquannengwang.LedgerServer.call;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.LedgerServer;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.sm.jz.cy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The current book's members from the server, and removing one. */
@RunWith(RobolectricTestRunner.class)
public class MemberManagementActivityTest {
    @Before
    public void setUp() throws Exception {
        StandInServer.start(0);
        StandInServer.pointJvmAt();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Gives the account text, plus the administrator label only when that label is visible, e.g.
     * "13900000001 管理员".
     */
    private static String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        TextView admin = row.findViewById(R.id.mm_item_administrator);
        return ((TextView) row.findViewById(R.id.mm_item_account_number)).getText() + (admin.getVisibility() == View.VISIBLE ? " " + admin.getText() : "");
    }

    @Test
    public void theOwnerSeesTheMembersAndRemovesOne() throws Exception {
        LedgerServer.login("13900000002");
        // The member's id and key are captured before the owner logs in, because that login resets
        // LedgerServer.userId and ukey.
        String memberId = LedgerServer.userId + "", memberKey = LedgerServer.ukey;
        LedgerServer.login("13900000001");
        // The "code" field of the create reply is used as the new book's id.
        String book = call("bookkeeping.create_account_book", "book_name", "共享账本", "book_type", "2").get("code").getAsString();
        call("test.join_book", "user_id", memberId, "user_key", memberKey, "book_id", book);
        SettingsStore.getInstance().setBookId(book);

        MemberManagementActivity screen = Robolectric.buildActivity(MemberManagementActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mm_recyclerview);
        // The list loads asynchronously, so the check waits until both rows exist and are bound,
        // not just counted.
        await(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.mm_item_account_number) != null);
        assertEquals("13900000001 管理员", row(list, 0));
        assertEquals("13900000002", row(list, 1));

        list.getChildAt(1).findViewById(R.id.mm_remove_member).performClick();
        Dialog confirm = AppDriver.dialog();
        confirm.findViewById(R.id.fd_submit).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals("13900000001 管理员", row(list, 0));
        // The server is asked directly, confirming that the removal reached it and did not just
        // drop a row.
        assertEquals(1, call("bookkeeping.get_book_member", "book_id", book).getAsJsonArray("data").size());
    }
}
