package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.widget.HackyViewPager;
import com.renvivik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views of a screen that pages content with a HackyViewPager and a CustomTabLayout.
 * getBaseFragment returns the project's BaseFragment type.
 */
public interface FragmentViews {

    LinearLayout getTopLayout();

    TextView getTitleTextView();

    ImageView getImageView();

    Activity getHostActivity();

    BaseFragment getBaseFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    GridView getGridView();

    LinearLayout getReloadLayout();

}
