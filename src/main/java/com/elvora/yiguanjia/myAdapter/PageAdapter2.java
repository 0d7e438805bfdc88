/*
 * Pages a list of fragments with no titles. getItem and getCount read the list directly, so the
 * list stays the caller's.
 */
package com.elvora.yiguanjia.myAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PageAdapter2 extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public PageAdapter2(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws from List.get, so getCount must match the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
