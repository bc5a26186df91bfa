/*
 * Pager adapter that serves pages and tab titles in the order they were added.
 */
package com.tv.hd.tvprograme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {


    /**
     * fragments and titles are parallel lists that addFragment appends to together, so index i
     * pairs a page with its tab title.
     */
    ArrayList fragments = new ArrayList();
    ArrayList titles = new ArrayList();


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // An index outside 0 to getCount() minus 1 throws from ArrayList.get.
        return (Fragment) fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return (CharSequence) titles.get(i);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

}
