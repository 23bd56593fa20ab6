/*
 * Checks asset accounts kept in the local DBFlow database, with no server: adding one and refusing
 * a second of the same name, the details screen with its edit and delete, and the overview
 * screen's per-account figures and totals. Each test inits FlowManager, sets user 0 and book
 * "100", and saves bills with that same book id. Accounts are looked up by name through
 * AssetDao.queryAllAssets each time, so assertions read what is stored rather than what a screen
 * holds.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.fensazo.jizhangquannengwang.AppDriver;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardLisrBean;
import com.fensazo.jizhangquannengwang.database.AssetDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sm.jz.cy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AssetAccountsTest {
    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance().setUserId(0);
        SettingsStore.getInstance().setBookId("100");
    }

    private static AssetStewardBeanEA asset(String name) {
        // Returns the first account with that name, or null; null is how removals and renames are
        // checked.
        for (AssetStewardBeanEA a : AssetDao.queryAllAssets()) if (name.equals(a.getAs_name())) return a;
        return null;
    }

    private static Activity add(String name, String amount) {
        Activity a = Robolectric.buildActivity(AddAssetStewardActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.aas_name)).setText(name);
        ((EditText) a.findViewById(R.id.aas_amount)).setText(amount);
        // Liability is chosen before OK; the stored account then has customize value 2, as the
        // first test checks.
        a.findViewById(R.id.aas_kind_liability).performClick();
        a.findViewById(R.id.aas_ok).performClick();
        return a;
    }

    @Test
    public void anAddedAccountIsStoredAndASecondOneOfTheSameNameIsRefused() {
        assertTrue(add("公交卡", "50").isFinishing());
        assertEquals(50.0, asset("公交卡").getAs_amount(), 0);
        assertEquals(2, asset("公交卡").getAs_customize());
        // The duplicate is refused with a toast, the screen stays open, and the stored amount
        // stays at 50.
        Activity again = add("公交卡", "80");
        assertEquals("该账户已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(50.0, asset("公交卡").getAs_amount(), 0);
    }

    private static Activity details(String name) throws Exception {
        assertTrue(WritePenDataAccess.saveRecord(30, 0, "餐饮", name, new Date(), "100", ""));
        // The 2 ms pause keeps the two records' times apart.
        Thread.sleep(2);
        assertTrue(WritePenDataAccess.saveRecord(200, 1, "工资", name, new Date(), "100", ""));
        AssetStewardLisrBean bean = new AssetStewardLisrBean();
        bean.setAssetStewardBean(asset(name));
        bean.setWritePenBeans(WritePenDataAccess.listBySaccountType(name));
        // The totals go in by hand, matching the bills: expense 30 (type 0) and income 200 (type
        // 1).
        bean.setTotal_expenses(30);
        bean.setTotal_revenue(200);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundDetailsActivity.class).putExtra("assetStewardLisrBean", bean);
        // visible() attaches the window so the list lays out and its rows' texts can be read.
        Activity a = Robolectric.buildActivity(FundDetailsActivity.class, intent).setup().visible().get();
        AppDriver.pump(100);
        return a;
    }

    @Test
    public void theDetailsShowTheBillsAndTotalsAndAnEditRenamesTheAccount() throws Exception {
        AssetDao.addAsset(100, "钱包", 1);
        Activity a = details("钱包");
        String shown = AppDriver.texts(a.getWindow().getDecorView()).toString();
        // 270 is the stored 100 plus income 200 minus expense 30.
        assertTrue(shown, shown.contains("餐饮") && shown.contains("工资") && shown.contains("270"));
        a.findViewById(R.id.fdt_edit).performClick();
        AlertDialog dialog = (AlertDialog) AppDriver.dialog();
        // In view-tree order the dialog's first EditText is the name and the second the amount.
        EditText name = findEdit(dialog, 0);
        EditText amount = findEdit(dialog, 1);
        name.setText("零钱包");
        amount.setText("150");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.pump(100);
        assertEquals(150.0, asset("零钱包").getAs_amount(), 0);
        assertEquals(null, asset("钱包"));
        // Renaming moves the account's two bills under the new name.
        assertEquals(2, WritePenDataAccess.listBySaccountType("零钱包").size()); // its bills follow the name
    }

    private static EditText findEdit(Dialog dialog, int index) {
        java.util.List<EditText> edits = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), edits);
        return edits.get(index);
    }

    private static void collect(android.view.View v, java.util.List<EditText> out) {
        // Depth-first, in child order, which fixes the indexes findEdit uses.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void deletingAnAccountAsksFirstThenRemovesIt() throws Exception {
        AssetDao.addAsset(0, "旧卡", 1);
        Activity a = details("旧卡");
        a.findViewById(R.id.fdt_delete).performClick();
        // Cancelling keeps the account; submitting removes it and closes the details screen.
        AppDriver.dialog().findViewById(R.id.fd_cancel).performClick();
        assertTrue(asset("旧卡") != null);
        a.findViewById(R.id.fdt_delete).performClick();
        AppDriver.dialog().findViewById(R.id.fd_submit).performClick();
        assertEquals(null, asset("旧卡"));
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void eachAccountShowsItsBillsTotalsAndTheScreenTheBalancesAndYesterdaysNet() throws Exception {
        AssetDao.initDefaultAssets(AssetTables.defaultAssetNames); // a new user's seven nameless accounts
        AssetDao.addAsset(1000, "钱包", 1);
        AssetDao.addAsset(500, "储蓄卡", 1);
        Date now = new Date(), yesterday = new Date(now.getTime() - 24 * 3600 * 1000L);
        // A bill on an account that does not exist must count in yesterday's net but in no row.
        Object[][] bills = {{120.0, 0, "钱包", now}, {300.0, 1, "钱包", yesterday}, {80.0, 0, "储蓄卡", yesterday},
                {50.0, 0, "储蓄卡", yesterday}, {1000.0, 1, "别人的卡", yesterday}}; // two of one category; one of no account
        for (Object[] b : bills) {
            Thread.sleep(2);
            assertTrue(WritePenDataAccess.saveRecord((Double) b[0], (Integer) b[1], "餐饮", (String) b[2], (Date) b[3], "100", ""));
        }
        Activity a = Robolectric.buildActivity(AssetStewardActivity.class).setup().visible().get();
        AppDriver.pump(2000);
        String rows = AppDriver.texts(a.findViewById(R.id.asset_steward_recycler_view)).toString();
        // Rows read name, income, expenses, balance: the wallet has income 300 and expense 120
        // over a stored 1000; the savings card has expenses 80 + 50 = 130 over 500.
        assertTrue(rows, rows.contains("钱包, 300元, 120元, 1000元") && rows.contains("储蓄卡, 0元, 130元, 500元"));
        // The seven default accounts come first, each showing three zero figures (21 in all),
        // before the wallet.
        assertTrue(rows, rows.startsWith("[" + String.join(", ", Collections.nCopies(3 * 7, "0元")) + ", 钱包")); // each its own figures
        // Income counts only bills on existing accounts: 300 from the wallet, not the 1000 on the
        // unknown card.
        assertEquals("300.00", text(a, R.id.asset_steward_total_revenue));
        // Expenses are 120 + 80 + 50.
        assertEquals("250.00", text(a, R.id.asset_steward_total_expenses));
        assertEquals("1550.00", text(a, R.id.asset_steward_total_assets)); // stored 1500 + 300 - 250
        assertEquals("1170.00", text(a, R.id.asset_steward_yesterday_revenue)); // every bill of yesterday: 300 + 1000 - 80 - 50
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
