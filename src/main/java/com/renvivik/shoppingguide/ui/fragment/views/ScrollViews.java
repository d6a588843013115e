/*
 * Contract for a scrolling screen that exposes its recycler, swipe layout, float button parts,
 * divider and reload layout. It also declares reset, its only method that is not a getter.
 */
package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface ScrollViews {

    Activity getActivity();

    /**
     * Typed as a plain RecyclerView, not BetterRecyclerView, while getGridLayoutManager still
     * returns a grid manager.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    View getDividerView();

    LinearLayout getReloadLayout();

    /**
     * The only action in the interface. What it resets is left to the implementing screen.
     */
    void reset();

    GridLayoutManager getGridLayoutManager();
}
