/*
 * Hosts a two-tab pager that shows the personal and shared account books. initViews binds the
 * views, builds one fragment per tab, and hands parallel title and fragment lists to a
 * MainPagerAdapter. It then links the SmartTabLayout to the ViewPager. The return icon plays a
 * click sound and closes the screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.adapter.MainPagerAdapter;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.PersonalAccountBookFragment;
import com.fensazo.jizhangquannengwang.fragment.BookManagement.SharedLledgerFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Desciption :账本管理
 */
public class BookManagementActivity extends BaseActivity {
    @BindView(R.id.bm_iv_return)
    ImageView bmIvReturn;
    @BindView(R.id.bm_rl_name)
    TextView bmRlName;
    @BindView(R.id.bm_top)
    RelativeLayout bmTop;
    @BindView(R.id.bm_smartTabLayout)
    SmartTabLayout bmSmartTabLayout;
    @BindView(R.id.bm_viewPager)
    ViewPager bmViewPager;
    private MainPagerAdapter pagerAdapter;
    /**
     * Titles and fragments are parallel lists: the title at index i labels the fragment at index
     * i. For example, "个人账本" at 0 labels personalFragment and "共享账本" at 1 labels sharedFragment,
     * so both lists must be filled in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private PersonalAccountBookFragment personalFragment;
    private SharedLledgerFragment sharedFragment;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_book_management);
        ButterKnife.bind(this);
        personalFragment = new PersonalAccountBookFragment();
        sharedFragment = new SharedLledgerFragment();
        titles.add("个人账本");
        titles.add("共享账本");
        fragments.add(personalFragment);
        fragments.add(sharedFragment);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), titles, fragments);
        bmViewPager.setAdapter(pagerAdapter);
        // The tab layout is linked to the pager only after the pager's adapter is set, so it can
        // build its tabs from that adapter's titles.
        bmSmartTabLayout.setViewPager(bmViewPager);
        // The page listener is registered through the tab layout, which receives the pager's page
        // events.
        bmSmartTabLayout.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * All three callbacks are empty, so switching tabs does nothing beyond the pager's own page
     * change.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    @OnClick(R.id.bm_iv_return)
    public void onViewClicked() {
        SoundPlayer.getInstance(this).playBulingSound();
        finish();
    }
}
