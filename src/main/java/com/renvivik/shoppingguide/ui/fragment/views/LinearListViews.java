package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Like GridListViews, but with a LinearLayoutManager and an int tab index instead of a String
 * title. It adds the empty layout and the float button's number layout.
 */
public interface LinearListViews {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    int getTabIndex();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

}
