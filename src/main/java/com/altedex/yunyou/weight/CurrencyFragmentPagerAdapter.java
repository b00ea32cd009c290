/*
 * Serves fragments straight from a list given at construction, and passes the behavior flag
 * through to FragmentPagerAdapter.
 */
package com.altedex.yunyou.weight;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager adapter over a fixed list of fragments.
 */
public class CurrencyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public CurrencyFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        super(fm, behavior);
        // The list is kept by reference; after changing it, notifyDataSetChanged is needed.
        // FragmentPagerAdapter reuses a fragment it already created for a position rather than
        // calling getItem again.
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
