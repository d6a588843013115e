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
 * Like RadioListViews, but with a middle LinearLayout, a fourth numbered layout and a divider
 * View, and with no bottom layout.
 */
public interface RadioGridViews {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    String getTitle();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getTopLayout();

    LinearLayout getMiddleLayout();

    TextView getTopTextView();

    TextView getBottomTextView();

    LinearLayout getFirstLayout();

    RadioGroup getRadioGroup();

    LinearLayout getSecondLayout();

    LinearLayout getThirdLayout();

    LinearLayout getFourthLayout();

    Button getActionButton();

    View getDividerView();

}
