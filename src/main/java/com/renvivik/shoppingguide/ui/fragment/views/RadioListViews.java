/*
 * Accessors for a grid screen filtered by a RadioGroup. Through them, other code reaches the
 * recycler, swipe layout, float button parts, and reload and loading layouts. Implementations only
 * return their views, so the interface has no state and no call order of its own.
 */
package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * GridListViews with a RadioGroup and the float button's number layout added. The layout manager
 * is still a GridLayoutManager.
 */
public interface RadioListViews {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    /**
     * The radio selection is exposed as the whole RadioGroup, so callers can read the checked id
     * or register a change listener.
     */
    RadioGroup getRadioGroup();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnToTopLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getReloadLayout();

    LinearLayout getLoadingLayout();

    /**
     * The number layout groups the current and total counts returned by getFloatBtnNumCurrent and
     * getFloatBtnNumTotal.
     */
    LinearLayout getFloatBtnNumLayout();

    Button getReloadButton();

}
