/*
 * Builds a new feedback entry from a chosen type, a title, a required description and up to
 * MAX_IMAGES picked images, then submits it through FeedApi.addService. Picking goes through
 * pickImages, which requests storage permission first on older Android and resumes once it is
 * granted; the shared remain field keeps the slot count across that round trip and trims the
 * picker's result. submit chooses the path: no images sends at once with an empty img_url,
 * otherwise the images are uploaded on a background thread (after fetching OSS settings if none
 * are cached) and their comma-joined URLs are sent.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.fensazo.jizhangquannengwang.activity.BaseActivity;
import com.fensazo.jizhangquannengwang.adapter.TypeAdapter;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.sm.jz.cy.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 新建反馈：类型、标题、描述和至多 MAX_IMAGES 张图片；图片先传到 OSS，地址以 img_url 随反馈提交
 */
public class FeedbackAddActivity extends BaseActivity {
    /**
     * PICK_IMAGES and STORAGE are the request codes matched in onActivityResult and passed with
     * the permission request; MAX_IMAGES is the cap handed to the image grid.
     */
    private static final int MAX_IMAGES = 3, PICK_IMAGES = 24, STORAGE = 25;
    private TypeAdapter typeAdapter;
    private ImageGridAdapter imageAdapter;
    private EditText title, describe;
    /**
     * Free image slots, saved by pickImages so a permission retry reopens the picker with the same
     * limit and onActivityResult can drop any surplus.
     */
    private int remain;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_feedback_add);
        title = findViewById(R.id.fba_title);
        describe = findViewById(R.id.fba_describe);
        findViewById(R.id.fba_return).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            finish();
        });
        findViewById(R.id.fba_submit).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            submit();
        });
        RecyclerView types = findViewById(R.id.fba_types);
        types.setLayoutManager(new GridLayoutManager(this, 3));
        // The label order fixes the positions that setSelectedPosition stores; send reads the
        // choice back through getSelectedType.
        typeAdapter = new TypeAdapter(Arrays.asList("程序BUG", "内容建议", "网络问题", "功能建议", "其他"));
        types.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((a, view, position) -> typeAdapter.setSelectedPosition(position));
        RecyclerView images = findViewById(R.id.fba_images);
        images.setLayoutManager(new GridLayoutManager(this, 4));
        // The grid reports how many slots are still free when its add cell is tapped; tapping an
        // existing image does nothing on this screen.
        imageAdapter = new ImageGridAdapter(this, MAX_IMAGES, null, new ImageGridAdapter.ImageActionListener() {
            @Override
            public void onAddClick(int remain) {
                pickImages(remain);
            }

            @Override
            public void onImageClick(int posi) {
            }
        });
        images.setAdapter(imageAdapter);
    }

    /**
     * On Android below 13, one missing storage permission is enough to request the whole set and
     * return; onRequestPermissionsResult then calls back in with the saved count.
     */
    private void pickImages(int count) {
        remain = count;
        for (String p : StoragePermissions.storagePermissions) {
            // Android 13 起系统选图不需要存储权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, StoragePermissions.storagePermissions, STORAGE);
                return;
            }
        }
        // maxSelectable keeps the picker within the free slots, and only JPEG and PNG are offered;
        // the result comes back under PICK_IMAGES.
        Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(count).forResult(PICK_IMAGES);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission ends with a toast; when all are granted the same count is retried,
        // which now passes the check and opens the picker.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                showToast("权限请求失败");
                return;
            }
        }
        pickImages(remain);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the grid unchanged.
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK) {
            List<String> paths = new ArrayList<>();
            for (Uri uri : Matisse.obtainResult(data)) {
                String path = DateUtil.getPathFromUri(this, uri);
                // Uris that DateUtil cannot turn into a path are skipped, and paths past remain
                // are dropped; for example, remain 2 with three returned Uris, one unresolvable,
                // adds the other two.
                if (path != null && paths.size() < remain) paths.add(path);
            }
            imageAdapter.addImages(paths);
        }
    }

    private void submit() {
        // Only the description is required; an empty title and the current type selection are sent
        // as they are.
        if (TextUtils.isEmpty(describe.getText().toString().trim())) {
            showToast("请填写问题描述");
        } else if (imageAdapter.getImages().isEmpty()) {
            // With no images the feedback goes out at once, and img_url is an empty string.
            send("");
        } else if (Utils.getAliOssBean() != null) {
            upload();
        } else {
            // 还没有 OSS 设置时先向 SDK 取
            HttpClient.getInstance().getOssSetting(new FeedCallback<ResultBean>(this) {
                @Override
                void onResult(ResultBean bean) {
                    upload();
                }
            });
        }
    }

    /** 逐张 PUT 到 OssUrlBuilder 给出的地址，全部成功后提交 */
    private void upload() {
        // The OSS settings and a copy of the image list are taken on the UI thread, so later grid
        // changes don't affect the upload loop.
        AliOssBean oss = Utils.getAliOssBean();
        List<String> paths = new ArrayList<>(imageAdapter.getImages());
        // On this path the dialog is dismissed either by the failure handler below or by the
        // handlers of send's FeedCallback.
        LoadingDialog.show(this);
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            OkHttpClient http = new OkHttpClient();
            try {
                for (String path : paths) {
                    // The object key joins the time, the running index and an extension: the
                    // second image "a.PNG" becomes feedback_<millis>_1.png. The index keeps keys
                    // distinct within one millisecond, and any path not ending in .png (ignoring
                    // case) gets .jpg.
                    String key = "feedback_" + System.currentTimeMillis() + "_" + urls.size() + (path.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
                    String url = OssUrlBuilder.buildOssUrl(oss.getBucket(), key);
                    Request put = new Request.Builder().url(url).put(RequestBody.create(MediaType.parse("image/*"), new File(path))).build();
                    // try-with-resources closes each response; a non-2xx status throws, which
                    // abandons the remaining images and submits nothing.
                    try (Response response = http.newCall(put).execute()) {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    }
                    urls.add(url);
                }
                // Submission only happens after every image has uploaded, back on the UI thread,
                // with the URLs joined by commas, e.g. "u1,u2".
                runOnUiThread(() -> send(TextUtils.join(",", urls)));
            } catch (IOException e) {
                runOnUiThread(() -> {
                    LoadingDialog.dismiss();
                    showToast("图片上传失败");
                });
            }
        }).start();
    }

    /**
     * Title and description are trimmed again at send time; on success the screen finishes, and
     * the list screen reloads in its onResume.
     */
    private void send(String imgUrl) {
        FeedApi.addService(title.getText().toString().trim(), describe.getText().toString().trim(), typeAdapter.getSelectedType(), imgUrl,
                new FeedCallback<ResultBean>(this) {
                    @Override
                    void onResult(ResultBean bean) {
                        showToast("提交成功");
                        finish();
                    }
                });
    }
}
