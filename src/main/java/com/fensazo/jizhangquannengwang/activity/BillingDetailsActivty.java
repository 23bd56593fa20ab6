/*
 * Shows a list of bill entries passed in through the launching intent and lets the user edit or
 * delete them. initViews sets up the RecyclerView with a BillListAdapter and wires the item-child
 * clicks. It then loads the serialized list from the "writePenBeans" extra and scrolls to the
 * "position" extra. Editing hands the chosen entry to WriteAnAccountActivity and closes this
 * screen. Deleting goes through a confirmation dialog that updates the stored record, trims the
 * local list, posts an event for other screens, and closes the screen once no entries remain.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fensazo.jizhangquannengwang.adapter.BillListAdapter;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillingDetailsActivty extends BaseActivity {

    @BindView(R.id.bd_rl_name)
    TextView bdRlName;
    @BindView(R.id.bd_iv_return)
    ImageView bdIvReturn;
    @BindView(R.id.bd_rl_title)
    RelativeLayout bdRlTitle;
    @BindView(R.id.bd_recyclerview)
    RecyclerView bdRecyclerview;
    private BillListAdapter billingAdapter;
    /**
     * Starts empty so the adapter can be built before the intent's list is read. initViews then
     * replaces it with that list.
     */
    private List<WritePenBeanEA> writePenBeans = new ArrayList<>();

    /**
     * position must be the row's index in writePenBeans. The dialog is not cancelable, so the back
     * key does not close it; only its cancel or submit button does.
     */
    private void showDeleteDialog(final WritePenBeanEA writePenBean, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View delete_dialog = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        TextView fd_link = delete_dialog.findViewById(R.id.fd_link);
        fd_link.setText("您确定删除该笔账单吗？");
        builder.setView(delete_dialog);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        delete_dialog.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(BillingDetailsActivty.this).playBulingSound();
                dialog.dismiss();
            }
        });
        delete_dialog.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SoundPlayer.getInstance(BillingDetailsActivty.this).playBulingSound();
                // The stored record is looked up by the entry's timestamp and its sync status is
                // set to 3. After that, the row is removed from the local list so the screen
                // matches.
                WritePenDataAccess.updateSyncStatus(writePenBean.getWp_timestamp(), 3);
                writePenBeans.remove(position);
                // Event code 999 is posted on the default EventBus so that subscribers elsewhere
                // can react to the deletion.
                EventBus.getDefault().post(new SSMessageBean(999));
                // Deleting the last entry closes the screen instead of showing an empty list.
                // Otherwise the adapter is given the trimmed list to redraw, and a "deleted
                // successfully" toast appears.
                if (writePenBeans == null || writePenBeans.size() <= 0) {
                    finish();
                } else {
                    billingAdapter.setNewData(writePenBeans);
                    showToast("删除成功");
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        bdRecyclerview.setLayoutManager(manager);
        billingAdapter = new BillListAdapter(this, R.layout.billing_billing_details_item, writePenBeans);
        bdRecyclerview.setAdapter(billingAdapter);
        // With isFirstOnly(false), the load animation runs each time a row scrolls into view, not
        // only the first time.
        billingAdapter.openLoadAnimation(2);
        billingAdapter.isFirstOnly(false);
        billingAdapter.bindToRecyclerView(bdRecyclerview);
        // The empty view appears whenever the adapter has no data, for example when no list extra
        // arrives.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout,null);
        billingAdapter.setEmptyView(emptyView);
        billingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Edit sends the chosen entry with type 1 to WriteAnAccountActivity. This
                    // screen finishes, so leaving the editor does not return here.
                    case R.id.bbdi_modify_bill:
                        SoundPlayer.getInstance(BillingDetailsActivty.this).playBulingSound();
                        Intent intent = new Intent(BillingDetailsActivty.this, WriteAnAccountActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("writePenBean", writePenBeans.get(position));
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.bbdi_delete:
                        // The entry is read from the adapter's data, but its index is later used
                        // on writePenBeans. Both must therefore hold the same rows in the same
                        // order.
                        WritePenBeanEA writePenBean = (WritePenBeanEA) adapter.getData().get(position);
                        showDeleteDialog(writePenBean, position);
                        break;
                }
            }
        });

        // If the extra is missing or empty, the adapter keeps its initial empty list and the empty
        // view shows.
        writePenBeans = (List<WritePenBeanEA>) getIntent().getSerializableExtra("writePenBeans");
        if (writePenBeans != null && writePenBeans.size() > 0) {
            billingAdapter.setNewData(writePenBeans);
            // Puts the row at the "position" extra at the top of the list; with no extra this is
            // row 0. setStackFromEnd then makes the list fill from the bottom.
            manager.scrollToPositionWithOffset(getIntent().getIntExtra("position", 0), 0);
            manager.setStackFromEnd(true);
        }
    }


    /**
     * Only the return icon is handled here: it plays the click sound and closes the screen.
     */
    @OnClick({R.id.bd_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bd_iv_return:
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                break;
        }
    }

}
