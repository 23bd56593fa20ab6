/*
 * Shows one asset account passed in the intent, with its bills and totals, and lets the user edit
 * or delete it. initViews reads the AssetStewardLisrBean once, and showTotals draws from that
 * bean. An edit writes the new name and amount to AssetDao and renames the account on its bills.
 * It then updates the in-memory bean and redraws. showConfirmDialog is also used by other screens,
 * such as the invoice list, for yes/no prompts.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.adapter.BillDetailAdapter;
import com.fensazo.jizhangquannengwang.bean.AssetStewardBeanEA;
import com.fensazo.jizhangquannengwang.bean.AssetStewardLisrBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.database.AssetDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One asset account (extra "assetStewardLisrBean"): its bills and totals; rename it, change its
 * amount, or delete it after a confirm.
 */
public class FundDetailsActivity extends BaseActivity implements View.OnClickListener {
    private AssetStewardLisrBean listBean;
    private TextView fdtName;
    private TextView fdtAmount;
    private TextView fdtIncome;
    private TextView fdtExpenditure;
    private TextView fdtBalance;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_fund_details);
        // The extra arrives as a deserialized copy. Edits here update the database and this copy,
        // but not the objects of the screen that started this one.
        listBean = (AssetStewardLisrBean) getIntent().getSerializableExtra("assetStewardLisrBean");
        fdtName = findViewById(R.id.fdt_name);
        fdtAmount = findViewById(R.id.fdt_amount);
        fdtIncome = findViewById(R.id.fdt_income);
        fdtExpenditure = findViewById(R.id.fdt_expenditure);
        fdtBalance = findViewById(R.id.fdt_balance);
        for (int id : new int[]{R.id.fdt_iv_return, R.id.fdt_edit, R.id.fdt_delete}) findViewById(id).setOnClickListener(this);
        // A bean without a bill list gets an empty list, so the adapter shows its empty view
        // instead of failing.
        List<WritePenBeanEA> bills = listBean.getWritePenBeans() == null ? new ArrayList<WritePenBeanEA>() : listBean.getWritePenBeans();
        RecyclerView recyclerView = findViewById(R.id.fdt_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BillDetailAdapter adapter = new BillDetailAdapter(this, R.layout.fund_details_item, bills);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout, null));
        showTotals();
    }

    /**
     * With a stored amount of 100, income 50 and expense 30, the balance shows 120. The income and
     * expense totals come from the bean and are not recomputed after an edit.
     */
    private void showTotals() {
        AssetStewardBeanEA asset = listBean.getAssetStewardBean();
        fdtName.setText(asset.getAs_name());
        fdtAmount.setText(DateUtil.getNumberFormat().format(asset.getAs_amount()));
        fdtIncome.setText(DateUtil.getNumberFormat().format(listBean.getTotal_revenue()));
        fdtExpenditure.setText(DateUtil.getNumberFormat().format(listBean.getTotal_expenses()));
        // Balance as the asset list reckons it: stored amount + income - expense.
        fdtBalance.setText(DateUtil.getNumberFormat().format(asset.getAs_amount() + listBean.getTotal_revenue() - listBean.getTotal_expenses()));
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance(this).playBulingSound();
        int id = view.getId();
        if (id == R.id.fdt_iv_return) finish();
        else if (id == R.id.fdt_edit) showEditDialog();
        else if (id == R.id.fdt_delete) showDeleteDialog();
    }

    private void showEditDialog() {
        final AssetStewardBeanEA asset = listBean.getAssetStewardBean();
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint("账户名称");
        name.setText(asset.getAs_name());
        final EditText amount = new EditText(this);
        amount.setHint("金额");
        // Signed decimal input lets the user type negative amounts such as -250.5.
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // String.valueOf shows a whole amount with a trailing .0, so 100 appears as 100.0.
        amount.setText(String.valueOf(asset.getAs_amount()));
        form.addView(name);
        form.addView(amount);
        new AlertDialog.Builder(this).setTitle("修改账户").setView(form).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = name.getText().toString().trim();
                        double money;
                        try {
                            // An empty field also fails to parse, so here the amount cannot be
                            // left blank, unlike in the add form. The positive button has already
                            // closed the dialog, so the typed values are gone after this toast.
                            money = Double.parseDouble(amount.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            showToast("请输入正确的金额");
                            return;
                        }
                        if (TextUtils.isEmpty(newName)) {
                            showToast("账户名称不能为空");
                        } else if (!newName.equals(asset.getAs_name()) && AssetDao.existsByName(newName)) {
                            showToast("该账户已存在");
                        } else {
                            // The row is found by its timestamp, so the update does not depend on
                            // the old name.
                            AssetDao.updateAssetByTimestamp(asset.getAs_timestamp(), newName, money);
                            // Bills refer to their account by name, so this call must use the old
                            // name before the bean is changed on the next line.
                            WritePenDataAccess.renameSaccountType(asset.getAs_name(), newName);
                            asset.setAs_name(newName);
                            asset.setAs_amount(money);
                            // The totals are redrawn from the updated bean. The name, stored
                            // amount and balance change, while income and expense stay as they
                            // were.
                            showTotals();
                            showToast("修改成功");
                        }
                    }
                }).show();
    }

    private void showDeleteDialog() {
        showConfirmDialog(this, "您确定删除该账户吗？", new Runnable() {
            @Override
            public void run() {
                // This runs only after the user confirms. The screen closes right after, so it
                // never redraws the deleted account.
                AssetDao.deleteAssetByTimestamp(listBean.getAssetStewardBean().getAs_timestamp());
                showToast("删除成功");
                finish();
            }
        });
    }

    /** The app's fund_delete_dialog confirm: cancel closes it, submit closes it and runs onSubmit. */
    static void showConfirmDialog(final BaseActivity activity, String text, final Runnable onSubmit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        View deleteDialog = LayoutInflater.from(activity).inflate(R.layout.fund_delete_dialog, null);
        ((TextView) deleteDialog.findViewById(R.id.fd_link)).setText(text);
        builder.setView(deleteDialog);
        // With setCancelable(false), back presses and outside taps leave the dialog open, so only
        // the two buttons close it.
        builder.setCancelable(false);
        // show builds and displays the dialog in one call. The returned handle is the one both
        // buttons dismiss.
        final AlertDialog dialog = builder.show();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(activity).playBulingSound();
                // The dialog is dismissed before onSubmit runs, so it is already gone if the
                // action finishes the activity.
                dialog.dismiss();
                if (view.getId() == R.id.fd_submit) onSubmit.run();
            }
        };
        deleteDialog.findViewById(R.id.fd_cancel).setOnClickListener(click);
        deleteDialog.findViewById(R.id.fd_submit).setOnClickListener(click);
    }
}
