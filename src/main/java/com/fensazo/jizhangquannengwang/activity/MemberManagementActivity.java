/*
 * Lists the members of the current book and lets the user remove one after a confirmation dialog.
 * initViews wires the return button, a RecyclerView whose adapter shares the members list, and the
 * remove handler, then calls loadMembers. loadMembers and removeMember both call ApiClient with an
 * Answer callback: the loading dialog is shown before the request and dismissed on success, error
 * or failure, and succeeded turns a failed result into a toast. A successful removal calls
 * loadMembers again, so the list is refilled from the server rather than edited in place.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.fensazo.jizhangquannengwang.adapter.MemberAdapter;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.MemberManagementBean;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/** 成员管理: the members of the current book from the server; "移除" takes one out and reloads the list. */
public class MemberManagementActivity extends BaseActivity {
    /**
     * Backs the adapter directly; loadMembers clears and refills this same instance and hands it
     * back through setNewData.
     */
    private final List<MemberManagementBean> members = new ArrayList<>();
    private MemberAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_member_management);
        findViewById(R.id.mm_iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(MemberManagementActivity.this).playBulingSound();
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.mm_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberAdapter(this, R.layout.member_management_item, members);
        adapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter while members is empty, for example before the first load returns
        // or when the book has no members.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_layout, null));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Captured as final before the dialog opens, so the runnable removes the member
                // object that was tapped.
                final MemberManagementBean member = members.get(position);
                FundDetailsActivity.showConfirmDialog(MemberManagementActivity.this, "您确定移除该成员吗？", new Runnable() {
                    @Override
                    public void run() {
                        removeMember(member);
                    }
                });
            }
        });
        loadMembers();
    }

    private void loadMembers() {
        ApiClient.getInstance().getBookMembers(SettingsStore.getInstance().getBookId(), new Answer<CommonValueBean<List<MemberManagementBean>>>() {
            @Override
            public void onSuccess(Response response, CommonValueBean<List<MemberManagementBean>> bean) {
                LoadingDialog.dismiss();
                // On a failed result the old list stays on screen; succeeded has already shown the
                // toast.
                if (!succeeded(bean)) return;
                members.clear();
                // A null data field leaves the list empty, so the empty view appears.
                if (bean.getData() != null) members.addAll(bean.getData());
                adapter.setNewData(members);
            }
        });
    }

    private void removeMember(MemberManagementBean member) {
        // With a signed-in user id of 42, tapping the row of member 42 sends type "2", and any
        // other row sends "1".
        long me = SettingsStore.getInstance().getUserId();
        // remove_type: 1 the member is removed by another, 2 the user leaves the book.
        ApiClient.getInstance().removeBookMember(SettingsStore.getInstance().getBookId(), member.getUser_id() + "",
                member.getUser_id() == me ? "2" : "1", new Answer<CommonValueBean>() {
                    @Override
                    public void onSuccess(Response response, CommonValueBean bean) {
                        LoadingDialog.dismiss();
                        if (!succeeded(bean)) return;
                        showToast("移除成功");
                        // The row is not removed locally; the reload brings the list in line with
                        // the server.
                        loadMembers();
                    }
                });
    }

    /**
     * Returns bean.issucc(); on failure code "0x1002" shows the re-login message and any other
     * failure shows the server's msg.
     */
    private boolean succeeded(CommonValueBean bean) {
        if (!bean.issucc()) showToast("0x1002".equals(bean.getCode()) ? "登录信息失效,请重新登录" : bean.getMsg());
        return bean.issucc();
    }

    /**
     * Shared callback base; success handlers dismiss the loading dialog themselves, while errors
     * and failures end in onFailure, which dismisses it.
     */
    private abstract class Answer<T> extends BaseCallback<T> {
        @Override
        public void onError(Response response, int code, Exception e) {
            // An error response is handled like a network failure: logged, dialog dismissed,
            // generic toast.
            onFailure(null, e);
        }

        @Override
        public void onFailure(Request request, Exception e) {
            Logger.log("成员管理:" + e);
            LoadingDialog.dismiss();
            showToast("网络异常，请稍后重试");
        }

        @Override
        public void onRequestBefore() {
            // Skipped while the activity is finishing, so no dialog is opened on a closing window.
            if (!isFinishing()) LoadingDialog.show(MemberManagementActivity.this);
        }
    }
}
