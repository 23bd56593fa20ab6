/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists, pairing them by
 * index. The page count comes from the fragment list alone.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so getItem and getPageTitle are never asked for a
        // position.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index; otherwise get throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
