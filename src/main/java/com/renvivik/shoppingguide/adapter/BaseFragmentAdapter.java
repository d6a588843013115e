/*
 * Feeds a ViewPager from two parallel lists, titles and pages, which setData swaps in together.
 * getItem, getCount and getPageTitle read those lists by position. getItemId and getItemPosition
 * tie each page to its object instance, so after setData the pager keeps pages that are still
 * present and drops the rest.
 */
package com.renvivik.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of BaseFragments with their titles. setData may replace the pages: each page is known by
 * its own instance, so replaced ones leave the pager.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Entry i is the title of page i, so setData must get lists of matching length or getPageTitle
     * can go out of range.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
    }

    public void setData(List<String> titles, List<BaseFragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the page instance's identity hash; FragmentPagerAdapter tags its fragments by
        // this id, so a new instance at the same position counts as a different fragment.
        return System.identityHashCode(pages.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int position = pages.indexOf(object);
        // An object missing from pages gives POSITION_NONE, which makes the pager remove it after
        // notifyDataSetChanged.
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
