/*
 * Lists the stored invoice titles and, for a logged-in user, reconciles them with the server each
 * time the screen resumes. onResume first shows InvoiceDao's rows. syncWithServer then fetches the
 * server list, saves titles found only there, uploads local titles that are absent or different
 * there, and redraws. Tapping a row offers edit, which opens the add screen with type 1 and the
 * row's timestamp, or delete. Delete confirms through FundDetailsActivity.showConfirmDialog and
 * removes the title locally and, when logged in, on the server. Sync callbacks only log, so the
 * next resume tries again.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.fensazo.jizhangquannengwang.adapter.InvoiceAssistantAdapter;
import com.fensazo.jizhangquannengwang.bean.AllNvoiceDataBean;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.database.InvoiceDao;
import com.sm.jz.cy.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 发票助手: the invoice titles kept by InvoiceDao (keyed by ia_timestamp). For a logged-in user the
 * list is joined with the ledger server's copy: titles only on the server are stored here, titles
 * missing or different there are uploaded, and deletes go to both.
 */
public class InvoiceAssistantActivity extends BaseActivity {
    /**
     * The adapter is given this same list. showLocal refills it in place, so the reference must
     * never be replaced.
     */
    private final List<InvoiceAssistantBeanEA> invoices = new ArrayList<>();
    private InvoiceAssistantAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_invoice_assistant);
        RecyclerView recyclerView = findViewById(R.id.ia_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceAssistantAdapter(this, R.layout.invoice_assistant_item, invoices);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                SoundPlayer.getInstance(InvoiceAssistantActivity.this).playBulingSound();
                // position indexes this list directly, which works because the adapter shows the
                // very same list.
                showActions(invoices.get(position));
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(InvoiceAssistantActivity.this).playBulingSound();
                // Any click other than return comes from the add view, which opens the add screen
                // with type 0 for a new title.
                if (view.getId() == R.id.ia_iv_return) finish();
                else startActivity(new Intent(InvoiceAssistantActivity.this, AddInvoiceAssistantActvity.class).putExtra("type", 0));
            }
        };
        findViewById(R.id.ia_iv_return).setOnClickListener(click);
        findViewById(R.id.ia_add).setOnClickListener(click);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The local rows are shown first so the screen fills at once. The sync redraws when the
        // server answers.
        showLocal();
        // A user id of 0 means no one is logged in, so only local data is shown and no request is
        // sent.
        if (SettingsStore.getInstance().getUserId() != 0) syncWithServer();
    }

    private void showLocal() {
        invoices.clear();
        invoices.addAll(InvoiceDao.getAllInvoices());
        adapter.setNewData(invoices);
    }

    private void showActions(final InvoiceAssistantBeanEA invoice) {
        new AlertDialog.Builder(this).setTitle(invoice.getIa_name()).setItems(new String[]{"修改", "删除"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is edit. Any other index is delete.
                if (which == 0) {
                    startActivity(new Intent(InvoiceAssistantActivity.this, AddInvoiceAssistantActvity.class)
                            .putExtra("type", 1).putExtra("id", invoice.getIa_timestamp()));
                } else {
                    confirmDelete(invoice);
                }
            }
        }).show();
    }

    private void confirmDelete(final InvoiceAssistantBeanEA invoice) {
        FundDetailsActivity.showConfirmDialog(this, "您确定删除该发票抬头吗？", new Runnable() {
            @Override
            public void run() {
                // The local row is removed first, whatever the server call later returns. The
                // server copy is deleted by the same timestamp sent as text.
                InvoiceDao.deleteInvoiceById(invoice.getIa_timestamp());
                if (SettingsStore.getInstance().getUserId() != 0) {
                    ApiClient.getInstance().deleteInvoice(String.valueOf(invoice.getIa_timestamp()), new LogCallback<CommonValueBean>() {});
                }
                showToast("删除成功");
                showLocal();
            }
        });
    }

    private void syncWithServer() {
        ApiClient.getInstance().getAllInvoices(new LogCallback<CommonValueBean<List<AllNvoiceDataBean>>>() {
            @Override
            public void onSuccess(Response response, CommonValueBean<List<AllNvoiceDataBean>> bean) {
                // The 0x1002 code gets the re-login message. Any other failure shows the server's
                // own text, and nothing is merged.
                if (!bean.issucc()) {
                    showToast("0x1002".equals(bean.getCode()) ? "登录信息失效,请重新登录" : bean.getMsg());
                    return;
                }
                // Both sides are keyed by the same timestamp: use_invoice_timestamp on the server
                // and ia_timestamp locally. If the server lists one timestamp twice, the later
                // entry wins.
                Map<Long, AllNvoiceDataBean> remote = new HashMap<>();
                if (bean.getData() != null) {
                    for (AllNvoiceDataBean r : bean.getData()) remote.put(r.getUse_invoice_timestamp(), r);
                }
                Map<Long, InvoiceAssistantBeanEA> local = new HashMap<>();
                // The local map is read before the inserts below, so titles just copied from the
                // server are not uploaded back.
                for (InvoiceAssistantBeanEA l : InvoiceDao.getAllInvoices()) local.put(l.getIa_timestamp(), l);
                for (AllNvoiceDataBean r : remote.values()) {
                    if (!local.containsKey(r.getUse_invoice_timestamp())) {
                        InvoiceAssistantBeanEA l = new InvoiceAssistantBeanEA();
                        l.setIa_timestamp(r.getUse_invoice_timestamp());
                        l.setIa_name(r.getUse_invoice_name());
                        l.setIa_tax_number(r.getUse_invoice_number());
                        l.setIa_unit_address(r.getUse_invoice_unit_address());
                        l.setIa_telephone_number(r.getUse_invoice_telephone_number());
                        l.setIa_bank_account(r.getUse_invoice_bank());
                        l.setIa_bank_account_number(r.getUse_invoice_silver_account());
                        // A title found only on the server is saved locally with all seven of its
                        // fields copied across.
                        l.save();
                    }
                }
                for (InvoiceAssistantBeanEA l : local.values()) {
                    // same returns false when the server lacks the title, so missing titles are
                    // uploaded along with titles that differ in any field. A differing local title
                    // is never overwritten by the server version.
                    if (!same(remote.get(l.getIa_timestamp()), l)) upload(l);
                }
                // Redraws so that titles just pulled from the server appear.
                showLocal();
            }
        });
    }

    /**
     * Local nulls count as empty strings, so a null local field matches an empty remote one.
     * Remote fields must be non-null here, since equals is called on them.
     */
    private static boolean same(AllNvoiceDataBean r, InvoiceAssistantBeanEA l) {
        return r != null && r.getUse_invoice_name().equals(text(l.getIa_name())) && r.getUse_invoice_number().equals(text(l.getIa_tax_number()))
                && r.getUse_invoice_unit_address().equals(text(l.getIa_unit_address())) && r.getUse_invoice_telephone_number().equals(text(l.getIa_telephone_number()))
                && r.getUse_invoice_bank().equals(text(l.getIa_bank_account())) && r.getUse_invoice_silver_account().equals(text(l.getIa_bank_account_number()));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Values go in RequestParams.buildUseInvoiceParams' order: timestamp, starting time, name, number, address, phone, bank, account. */
    private void upload(InvoiceAssistantBeanEA l) {
        // The starting time is the title's own timestamp formatted as date and time, so every
        // re-upload of one title sends the same value.
        String startingTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(l.getIa_timestamp()));
        // Nulls are sent as empty strings, the same text that same compares against on the next
        // sync.
        ApiClient.getInstance().addInvoice(String.valueOf(l.getIa_timestamp()), startingTime, text(l.getIa_name()), text(l.getIa_tax_number()),
                text(l.getIa_unit_address()), text(l.getIa_telephone_number()), text(l.getIa_bank_account()), text(l.getIa_bank_account_number()),
                new LogCallback<CommonValueBean>() {});
    }

    /** A callback that only logs (made anonymous where used, so the client sees T); the sync is retried on the next visit. */
    private static class LogCallback<T> extends BaseCallback<T> {
        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onSuccess(Response response, T t) {
            // Even a reply that the server marks as failed is only logged here. A title whose
            // upload failed is tried again on the next resume, because it still differs then.
            Logger.log("发票同步:" + t);
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            Logger.log("发票同步失败:" + errorCode);
        }

        @Override
        public void onFailure(Request request, Exception e) {
            Logger.log("发票同步失败:" + e);
        }
    }
}
