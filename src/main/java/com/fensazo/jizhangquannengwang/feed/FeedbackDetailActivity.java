/*
 * Shows one feedback entry, identified by the "id" extra that the list screen puts on its intent.
 * load fetches the details and fills the title, the type and time line, the description, the image
 * grid and the reply list; reply posts the typed text with an empty image argument and, on
 * success, clears the input and calls load again, so the new reply appears from the server's data.
 */
package com.fensazo.jizhangquannengwang.feed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.activity.BaseActivity;
import com.fensazo.jizhangquannengwang.adapter.ReplyAdapter;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.sm.jz.cy.R;

import java.util.ArrayList;

/**
 * 反馈详情：反馈内容、图片和往来回复（点回复里的图片可查看大图），底部发送回复
 */
public class FeedbackDetailActivity extends BaseActivity {
    private int id;
    private ImageChooseAdapter imageAdapter;
    private ReplyAdapter replyAdapter;
    private EditText input;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_feedback_detail);
        // If the extra is missing, id falls back to 0 and that value is sent as is.
        id = getIntent().getIntExtra("id", 0);
        input = findViewById(R.id.fbd_input);
        findViewById(R.id.fbd_return).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            finish();
        });
        findViewById(R.id.fbd_send).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            reply();
        });
        RecyclerView images = findViewById(R.id.fbd_images);
        images.setLayoutManager(new GridLayoutManager(this, 3));
        // Both adapters start empty and are filled only when load's request succeeds.
        imageAdapter = new ImageChooseAdapter(new ArrayList<>(), this);
        images.setAdapter(imageAdapter);
        RecyclerView replies = findViewById(R.id.fbd_replies);
        replies.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new ReplyAdapter(new ArrayList<>());
        replies.setAdapter(replyAdapter);
        load();
    }

    private void load() {
        FeedApi.getServiceDetails(id, new FeedCallback<DataResultBean<ServiceDetailBean>>(this) {
            @Override
            void onResult(DataResultBean<ServiceDetailBean> bean) {
                ServiceDetailBean detail = bean.getData();
                ((TextView) findViewById(R.id.fbd_title)).setText(detail.getTitle());
                ((TextView) findViewById(R.id.fbd_info)).setText("类型：" + detail.getType() + "    " + detail.getAddtime());
                ((TextView) findViewById(R.id.fbd_describe)).setText(detail.getDescribe());
                // setNewData replaces the previous contents, so reloading after a reply shows each
                // reply once rather than appending duplicates.
                imageAdapter.setNewData(detail.getImg());
                replyAdapter.setNewData(detail.getReplies());
            }
        });
    }

    private void reply() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only text is rejected before any request is made.
        if (TextUtils.isEmpty(text)) {
            showToast("请填写回复内容");
            return;
        }
        FeedApi.addReply(id, text, "", new FeedCallback<ResultBean>(this) {
            @Override
            void onResult(ResultBean bean) {
                // The input is cleared only after the server accepts the reply, so a failed send
                // keeps the typed text.
                input.setText("");
                load();
            }
        });
    }
}
