/*
 * Backs a ViewPager2 with the fragment list given at construction. The adapter keeps the caller's
 * list rather than a copy, so the list's size is the page count.
 */
package com.lp.translate.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in list order.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance, not a new fragment, so a page that FragmentStateAdapter
        // asks for again gets the same object back.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
