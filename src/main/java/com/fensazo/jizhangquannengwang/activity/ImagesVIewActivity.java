/*
 * Image viewer that pages through a list of images passed as JSON in the "datas" extra, starting
 * at the "pos" extra. initViews sets the layout, binds the views, registers the page listener and
 * then loads the data into an ImagePagerAdapter; tapping a photo or the return button closes the
 * screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.fensazo.jizhangquannengwang.adapter.ImagePagerAdapter;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.MutipleTouchViewPager;
import com.sm.jz.cy.R;

import java.io.File;
import java.util.List;

public class ImagesVIewActivity extends BaseActivity {

    @BindView(R.id.vp_images)
    MutipleTouchViewPager vpImages;
    @BindView(R.id.tv_image_page)
    TextView tvImagePage;

    @BindView(R.id.siv_name)
    TextView sivName;
    @BindView(R.id.siv_return)
    ImageView sivReturn;
    @BindView(R.id.siv_title)
    RelativeLayout sivTitle;

    private List<ImageBean> imageList;
    private int currentPosition = 0;
    private ImagePagerAdapter imagesAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.su_activity_images_view);
        ButterKnife.bind(this);
        // The listener is registered before the adapter exists; it reads imagesAdapter only when a
        // page is selected, after initData has set it.
        setupPageListener();
        initData();


    }

    protected void setupPageListener() {
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: selecting position 2 of 5 images shows 3/5, with
                // File.separator supplying the slash.
                tvImagePage.setText(String.valueOf(position + 1) + File.separator
                        + String.valueOf(imagesAdapter.getImageCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 初始化数据
     */
    protected void initData() {
        currentPosition = getIntent().getIntExtra("pos", 0);
        String datas = getIntent().getStringExtra("datas");
        imageList = JsonUtils.jsonToList(datas, ImageBean.class);

        // A null or empty parsed list ends the screen before any view is filled.
        if (imageList == null || imageList.size() < 1) {
            showToast("参数错误");
            finish();
            return;
        }

        tvImagePage.setText("1" + File.separator + String.valueOf(imageList.size()));//本张/总数
        imagesAdapter = new ImagePagerAdapter(this, imageList);
        imagesAdapter.setOnPhotoClickListener(()-> finish());
        vpImages.setAdapter(imagesAdapter);
        // An out-of-range start falls back to the first image: pos 7 with 5 images opens image 1.
        vpImages.setCurrentItem(currentPosition < imageList.size() ? currentPosition : 0);
    }

    @OnClick(R.id.siv_return)
    public void onViewClicked() {
        // Plays a click sound before closing.
        SoundPlayer.getInstance(this).playBulingSound();
        finish();
    }
}
