/*
 * Shows the flash-sale lists as pager pages, one for each entry of the ddq_tab_name array, and
 * each page is built with its index. onCreate stores the five float-button views in static fields
 * before it creates the pages. A later instance's onCreate overwrites those fields. The pager
 * opens on the tab given by EXTRA_TAB, and the tab layout is bound only after the pager has its
 * adapter and current item.
 */
package com.renvivik.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.adapter.BaseFragmentAdapter;
import com.renvivik.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.widget.HackyViewPager;
import com.renvivik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.renvivik.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 限时抢购：one DdqGoodsListFragment a day of ddq_tab_name (昨天, 明天). The pages reach this
 * activity's float-button views through the static getters.
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Int extra: the tab to open on, 0 (yesterday) when missing.
     */
    public static final String EXTRA_TAB = "tab";

    ///////////////////////////////////////////////////////////////////////////
    // 悬浮按钮
    ///////////////////////////////////////////////////////////////////////////
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout numLayout;
    private static TextView numCurrentText;
    private static TextView numTotalText;
    private static LinearLayout toTopLayout;

    /**
     * These return views of the most recently created DdqActivity; null until onCreate has run.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // 悬浮按钮须在创建页面之前找到，页面的presenter在创建时取用
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        numCurrentText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        numTotalText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        CustomTabLayout tabLayout = (CustomTabLayout) findViewById(R.id.custom_smart_text_tab);

        // Tab names come from resources, so the number of pages follows the array's length.
        List<String> tabNames = Arrays.asList(getResources().getStringArray(R.array.ddq_tab_name));
        List<BaseFragment> pages = new ArrayList<>();
        List<TabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            // Page i is built with index i, which matches the tab title at i.
            pages.add(DdqGoodsListFragment.newInstance(i));
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(tabNames.get(i));
            tabEntities.add(tabEntity);
        }
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // The same names serve as pager titles, so page i has title i.
        pagerAdapter.setData(tabNames, pages);
        viewPager.setAdapter(pagerAdapter);
        // false skips the slide animation to the starting tab, and ViewPager clamps an index
        // outside 0 to count − 1.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB, 0), false);
        // Binding comes last, once the pager has its adapter and current item.
        tabLayout.setViewPager(viewPager, tabEntities);
    }
}
