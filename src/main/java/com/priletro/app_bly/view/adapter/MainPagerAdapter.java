/*
 * Supplies IndexAct's main pager with its four tab fragments by position. FragmentPagerAdapter
 * keeps each fragment it creates attached and calls getItem only for a position that has no
 * fragment yet.
 */
package com.priletro.app_bly.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.priletro.app_bly.view.fragment.FmBleConnect;
import com.priletro.app_bly.view.fragment.FmBleDetail;
import com.priletro.app_bly.view.fragment.FmBleMy;
import com.priletro.app_bly.view.fragment.FmHistory;

/**
 * The four tabs of IndexAct, in the order of the bottom bar. The one-argument super constructor
 * keeps setUserVisibleHint calls, which LibBaseFm needs to run loadData when a page shows.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FmBleConnect.newInstance();
            case 1:
                return FmBleDetail.newInstance();
            case 2:
                return FmHistory.newInstance();
            default:
                // Position 3, the last tab, and any other value both give the My tab.
                return FmBleMy.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the number of tabs in the bar, or a tab is left without a page.
        return 4;
    }
}
