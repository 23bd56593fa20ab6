/*
 * Lists the feedback entries returned by FeedApi.getServiceList and reloads them in every
 * onResume, so returning from the new-feedback or detail screen shows current data. Tapping an
 * item opens FeedbackDetailActivity with that item's id, and the add button opens
 * FeedbackAddActivity.
 */
package com.fensazo.jizhangquannengwang.feed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.fensazo.jizhangquannengwang.activity.BaseActivity;
import com.fensazo.jizhangquannengwang.adapter.ServiceItemAdapter;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.sm.jz.cy.R;

import java.util.ArrayList;

/**
 * 意见反馈：本机提交过的反馈（待回复/已回复/已解决），点一条看详情，右上角新建反馈
 */
public class FeedbackListActivity extends BaseActivity {
    private ServiceItemAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_feedback_list);
        findViewById(R.id.fbl_return).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            finish();
        });
        findViewById(R.id.fbl_add).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            startActivity(FeedbackAddActivity.class);
        });
        RecyclerView list = findViewById(R.id.fbl_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceItemAdapter(new ArrayList<>());
        list.setAdapter(adapter);
        // The empty layout is shown whenever the adapter has no data, including before the first
        // load completes.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.feedback_empty_layout, null));
        // The id comes from the item at the tapped position in the adapter's current data, which
        // is the "id" extra the detail screen reads.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, FeedbackDetailActivity.class)
                .putExtra("id", adapter.getData().get(position).getId())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从新建、详情返回时重新读取，状态随之更新
        FeedApi.getServiceList(1, 100, new FeedCallback<ListResultBean<ServiceItemBean>>(this) {
            @Override
            void onResult(ListResultBean<ServiceItemBean> bean) {
                // Replaces the whole list with each reload instead of adding to it.
                adapter.setNewData(bean.getData());
            }
        });
    }
}
