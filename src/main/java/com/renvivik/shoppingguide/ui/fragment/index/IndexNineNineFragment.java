/*
 * Two-page tabbed screen. createView inflates fragment_index_nine_nine and stores five
 * floating-button views in static fields that other classes reach through static getters. initData
 * inflates a tab indicator into the tab frame and builds two NineNineListFragment pages from the
 * first two entries of nine_nine_tab_name. It then connects a BaseFragmentAdapter and the
 * CustomTabLayout to the ViewPager. The static fields are shared by every instance, so they always
 * hold the views of the instance whose createView ran last, until an onDestroyView nulls them.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.adapter.BaseFragmentAdapter;
import com.renvivik.shoppingguide.ui.fragment.NineNineListFragment;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.renvivik.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment
        extends BaseFragment
        implements View.OnClickListener {


    /**
     * Filled from resources in initData. The array needs at least two entries, because tabNames[1]
     * is read.
     */
    private String[] tabNames;
    ///////////////////////////////////////////////////////////////////////////
    // 主TabLayout idicator
    ///////////////////////////////////////////////////////////////////////////
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Found inside the inflated indicator with findViewById, not bound by ButterKnife, so
     * ButterKnife.unbind leaves it set.
     */
    private CustomTabLayout tabLayout;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Created once per instance, and initData appends to it without clearing. If initData runs
     * again on the same instance, each call adds one more entry per tab name.
     */
    private List<TabEntity> tabEntities = new ArrayList<>();
    /**
     * Also appended to in each initData call, always two pages per call.
     */
    private List<BaseFragment> pageFragments = new ArrayList<>();


    ///////////////////////////////////////////////////////////////////////////
    // 悬浮按钮
    ///////////////////////////////////////////////////////////////////////////
    private static RelativeLayout floatBtnLayout;
    private static TextView numCurrentText;
    private static TextView numTotalText;
    private static LinearLayout numLayout;
    private static LinearLayout toTopLayout;

    /**
     * These static getters return views from the rootView of the most recently created instance.
     * They are null until createView has run, and onDestroyView clears them.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getNumCurrentText() {
        return numCurrentText;
    }

    public static TextView getNumTotalText() {
        return numTotalText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    /**
     * @param tag 参数Tag
     */
    public static IndexNineNineFragment newInstance(String tag) {
        // The name is stored under the key "tag". setArguments is called before the fragment is
        // returned, so the arguments are in place before any transaction attaches it.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void loadData() {

    }


    @Override
    protected void initData() {
        ///////////////////////////////////////////////////////////////////////////
        // 主TabLayout idicator
        ///////////////////////////////////////////////////////////////////////////

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // tab supplies layout parameters and attachToRoot is false, so the next line must add the
        // indicator explicitly.
        View tabIndicator = inflater.inflate(R.layout.layout_indicator_tab_nine, tab, false);
        tab.addView(tabIndicator);
        // The search runs inside the tab frame and therefore reaches the indicator just added. The
        // cast assumes custom_smart_text_tab in that layout is a CustomTabLayout.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Pages are created in the same index order as tabNames, so page 0 pairs with title 0.
        pageFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        pageFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // activity is the field that BaseFragment.onCreateView sets before initData runs.
        pagerAdapter = new BaseFragmentAdapter(
                getChildFragmentManager(),
                activity);
        // Arrays.asList gives a fixed-size list backed by tabNames, and the adapter receives this
        // list.
        List<String> tabs = Arrays.asList(tabNames);
        // The titles and pages are passed as parallel lists, matched by index.
        pagerAdapter.setData(tabs, pageFragments);
        viewpager.setAdapter(pagerAdapter);
        // One TabEntity is created per name, in array order, so tab i gets tabNames[i] as its
        // title.
        for (String tabName : tabs) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(tabName);
            tabEntities.add(tabEntity);
        }
        // The adapter is already set on the ViewPager when the tab layout is linked to it.
        tabLayout.setViewPager(viewpager, tabEntities);
        // A limit of 2 keeps up to two pages on each side of the current one. With only two pages,
        // both stay created while switching.
        viewpager.setOffscreenPageLimit(2);

    }


    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // This inflation runs before ButterKnife.bind in BaseFragment.onCreateView, so only plain
        // findViewById is available here.
        rootView = layoutInflater.inflate(R.layout.fragment_index_nine_nine, viewGroup, false);
        // Each new view overwrites the static fields, replacing any values left by an earlier
        // instance.
        numCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        numTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        // The order is super.onDestroyView(), then ButterKnife.unbind, then clearing the static
        // views.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A chained assignment sets both fields to null.
        numCurrentText = numTotalText = null;
        numLayout = toTopLayout = null;
        floatBtnLayout = null;
    }

    @Override
    public void onClick(View v) {

    }

}
