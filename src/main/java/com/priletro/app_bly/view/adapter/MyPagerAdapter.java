/*
 * Supplies the My tab's inner pager with its three fragments by position; each is created once and
 * then kept by FragmentPagerAdapter.
 */
package com.priletro.app_bly.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.priletro.app_bly.view.fragment.FmMyTob1;
import com.priletro.app_bly.view.fragment.FmMyTob2;
import com.priletro.app_bly.view.fragment.FmMyTob3;

/**
 * The three pages of the "My" tab, in the order of its indicator titles. Like MainPagerAdapter it
 * keeps setUserVisibleHint calls so each page loads its data when shown.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FmMyTob1.newInstance();
            case 1:
                return FmMyTob2.newInstance();
            default:
                // Position 2 and any higher value give FmMyTob3.
                return FmMyTob3.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Three, matching the indicator titles; a mismatch leaves a title without a page or a page
        // without a title.
        return 3;
    }
}
