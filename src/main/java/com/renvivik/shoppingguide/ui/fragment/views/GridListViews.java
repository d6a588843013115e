/*
 * Contract through which other code reaches a grid-list fragment's parts. These are the Activity,
 * the recycler, the swipe layout, the grid layout manager, the title, and the float button, reload
 * and loading views. The interface holds no state; each getter returns whatever the implementing
 * screen provides.
 */
package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListViews {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * The layout manager here is a GridLayoutManager, which has a span count and is not a linear
     * list.
     */
    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getReloadLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getLoadingLayout();

    LinearLayout getFloatBtnToTopLayout();

    /**
     * The reload button sits apart from getReloadLayout, so code can hold the button itself, for
     * example to attach a click listener to it.
     */
    Button getReloadButton();

}
