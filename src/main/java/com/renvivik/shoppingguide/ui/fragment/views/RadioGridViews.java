/*
 * Getters that a radio-filtered grid screen implements so that other code can drive its list,
 * swipe layout, float button, sort controls and reload or loading states. Every member is an
 * accessor; the interface adds no behaviour and keeps no state. The grid uses a GridLayoutManager
 * and the recycler is the project's BetterRecyclerView.
 */
package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Like RadioListViews, but with the sort bar's layout and a divider View.
 */
public interface RadioGridViews {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    /**
     * The RadioGroup holds the sort options, and getOrderLayout returns the bar that contains
     * them.
     */
    RadioGroup getRadioGroup();

    LinearLayout getOrderLayout();

    LinearLayout getReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

    /**
     * Returned as a plain View, because only its presence and visibility matter to callers, not a
     * widget type.
     */
    View getDividerView();

}
