/*
 * Drives the account-book management screen under Robolectric against a local StandInServer. Each
 * action is checked both in the local BookDao store and in the server's
 * bookkeeping.get_all_account_book list. setUp starts the server, logs a user in, makes a personal
 * book (type 1) on the server and locally through book(), and stores it as the current book in
 * SettingsStore; tearDown stops the server. Each test opens a fresh BookManagementActivity through
 * tab(), finds a row by its visible name with names() and tap(), and presses buttons in the dialog
 * that follows with click(). Type 1 books appear in the personal tab and type 2 books in the
 * shared tab.
 */
package com.fensazo.jizhangquannengwang.activity;

import static com.fensazo.jizhangquannengwang.LedgerServer.await;
import static com.fensazo.jizhangquannengwang.LedgerServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.LedgerServer;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.PersonalAccountBookFragment;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.SharedLledgerFragment;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.google.gson.JsonElement;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sm.jz.cy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** 账本管理: create, rename, set current and delete in the personal tab; the shared tab's invitation QR. */
@RunWith(RobolectricTestRunner.class)
public class BookManagementTest {
    /**
     * Server id of the personal book made in setUp, which is also the current book id at the start
     * of every test.
     */
    private long personal;

    @Before
    public void setUp() throws Exception {
        // The server must be running before login and book(), because both of them call it.
        StandInServer.start(0);
        StandInServer.pointJvmAt();
        LedgerServer.login("13700000001");
        personal = book("个人账本", 1);
        // The id is stored as a decimal string, for example 1001 becomes "1001". The tests compare
        // getBookId() with id + "" in the same way.
        SettingsStore.getInstance().setBookId(personal + "");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** A book made on the server and kept here, as the ledger does at its start. */
    private static long book(String name, int type) throws Exception {
        // The code field of the reply holds the new book's id as a string, which is parsed to a
        // long. The local row is added only after the server call returns, under the same id, so
        // local and server rows can be matched by it.
        long id = Long.parseLong(call("bookkeeping.create_account_book", "book_name", name, "book_type", type + "").get("code").getAsString());
        BookDao.addBook(id, name, type);
        return id;
    }

    private static RecyclerView tab(Class<? extends Fragment> type) {
        // A new activity is built on every call, so the list shows the books stored at that
        // moment. A test that changes books in between calls tab again.
        BookManagementActivity screen = Robolectric.buildActivity(BookManagementActivity.class).setup().get();
        AppDriver.pump(200);
        // Returns the pa_recycler of the first attached fragment of the requested class. If no
        // such fragment is attached, it fails with an AssertionError naming the class.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.pa_recycler);
        throw new AssertionError("no tab " + type);
    }

    private static List<String> names(RecyclerView list) {
        AppDriver.pump(100);
        List<String> out = new ArrayList<>();
        // Reads only the rows currently laid out, in child order, not the whole adapter. The add
        // tile shows up here as an empty name.
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.personal_account_book_item_name)).getText().toString());
        return out;
    }

    /** Taps the row showing name ("" is the add tile). */
    private static void tap(RecyclerView list, String name) {
        // For a duplicate name the first row is tapped. A missing name gives index -1, getChildAt
        // returns null, and the click throws.
        list.getChildAt(names(list).indexOf(name)).performClick();
        AppDriver.pump(100);
    }

    private static void click(int id) {
        // Works only while AppDriver reports an open dialog, so it must follow a tap that opened
        // one.
        AppDriver.dialog().findViewById(id).performClick();
        AppDriver.pump(100);
    }

    private static String serverName(long id) throws Exception {
        // Finds the book in the server's full list by id. Returns null when the server has none,
        // as with the -1 left when no local book matched.
        for (JsonElement e : call("bookkeeping.get_all_account_book").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject().get("book_name").getAsString();
        return null;
    }

    @Test
    public void aNewBookIsMadeOnTheServerFirstThenHereWithItsId() throws Exception {
        RecyclerView list = tab(PersonalAccountBookFragment.class);
        // The empty name selects the add tile.
        tap(list, "");
        ((EditText) AppDriver.dialog().findViewById(R.id.nab_name)).setText("旅行");
        click(R.id.nab_modify);
        await(() -> names(list).contains("旅行"));

        // The id is read back from the local store. serverName then finds the same name only if
        // the book was stored locally under the server's id; if no local book matched, -1 stays
        // and the server lookup gives null.
        long id = -1;
        for (BookBeanEA b : BookDao.queryBooksByType(1)) if (b.getBook_name().equals("旅行")) id = b.getBook_timestamp();
        assertEquals("旅行", serverName(id));
    }

    @Test
    public void aRenameIsMadeHereAndOnTheServer() throws Exception {
        RecyclerView list = tab(PersonalAccountBookFragment.class);
        tap(list, "个人账本");
        click(R.id.bmd_book_edit);
        ((EditText) AppDriver.dialog().findViewById(R.id.nab_name)).setText("日常");
        click(R.id.nab_modify);
        // Also waits until no local book is left unsynced, so the server check below runs after
        // the rename has gone through.
        await(() -> names(list).contains("日常") && BookDao.queryUnsyncedBooks().isEmpty());
        assertEquals("日常", serverName(personal));
    }

    @Test
    public void theBookSetAsCurrentIsTheOneTheLedgerUses() throws Exception {
        long travel = book("旅行", 1);
        RecyclerView list = tab(PersonalAccountBookFragment.class);
        tap(list, "旅行");
        // The choice takes effect at once, so the stored id is checked without awaiting.
        click(R.id.bmd_book_selected);
        assertEquals(travel + "", SettingsStore.getInstance().getBookId());
        // The row is looked up again after names() re-reads the list, and its selection mark must
        // be visible.
        View mark = list.getChildAt(names(list).indexOf("旅行")).findViewById(R.id.personal_account_book_selected);
        assertEquals(View.VISIBLE, mark.getVisibility());
    }

    @Test
    public void theLastPersonalBookCannotBeDeleted() throws Exception {
        RecyclerView list = tab(PersonalAccountBookFragment.class);
        tap(list, "个人账本");
        click(R.id.bmd_book_delete);
        // Deleting the only type 1 book is refused with this toast, and the book stays both
        // locally and on the server.
        assertEquals("最后一个账本不能删除！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BookDao.queryBooksByType(1).size());
        assertEquals("个人账本", serverName(personal));
    }

    @Test
    public void theOnlySharedBookStaysAndADeletedCurrentBookGivesWayToALivePersonalOne() throws Exception {
        long shared = book("共享账本", 2);
        RecyclerView list = tab(SharedLledgerFragment.class);
        tap(list, "共享账本");
        click(R.id.bmd_book_delete);
        click(R.id.fd_submit);
        // With a single shared book, deleting and confirming still leave one type 2 book.
        assertEquals(1, BookDao.queryBooksByType(2).size());

        book("家庭", 2);
        // The shared book is made current before a second deletion, to check which book becomes
        // current instead.
        SettingsStore.getInstance().setBookId(shared + "");
        list = tab(SharedLledgerFragment.class);
        tap(list, "共享账本");
        click(R.id.bmd_book_delete);
        click(R.id.fd_submit);
        // After the deletion only 家庭 and the add tile remain, and the current id falls back to the
        // personal book rather than to the remaining shared book.
        assertEquals(List.of("家庭", ""), names(list));
        assertEquals(personal + "", SettingsStore.getInstance().getBookId());

        long travel = book("旅行", 1);
        RecyclerView mine = tab(PersonalAccountBookFragment.class);
        tap(mine, "个人账本");
        click(R.id.bmd_book_delete);
        click(R.id.fd_submit);
        // Deleting the current personal book while 旅行 exists makes 旅行 current.
        assertEquals(travel + "", SettingsStore.getInstance().getBookId());
    }

    @Test
    public void aSharedBooksInvitationShowsTheQrCodeOfItsId() throws Exception {
        long shared = book("共享账本", 2);
        RecyclerView list = tab(SharedLledgerFragment.class);
        tap(list, "共享账本");
        click(R.id.bmd_book_invite);
        // AppDriver.next returns the activity that the invite button started.
        Activity invite = AppDriver.next();
        assertTrue(invite instanceof InvitationJoinActivity);

        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.ij_img)).getDrawable()).getBitmap();
        // The pixels are copied row by row with a stride of one width into an ARGB array. ZXing
        // then binarizes them and decodes the QR code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must be this fixed prefix followed directly by the shared book's id in
        // decimal.
        assertEquals("bo$ok55k@eepi%n15g*vj564dns#dvbb@1241v%4815&" + shared, text);
    }
}
