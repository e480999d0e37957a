/*
 * Feeds the pager three pages, taking both the count and the titles from TITLES, so the array
 * alone decides how many pages there are.
 */
package ru.welrizo.ProfitButtonDemo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages in the order MyActivity's page switch names them. Each is a SettingsFragment.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    static final String[] TITLES = new String[] {"Shop", "Survey", "Advertising"};

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is not used here; FragmentPagerAdapter asks for an item only when it has
        // none cached for that position.
        return new SettingsFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
