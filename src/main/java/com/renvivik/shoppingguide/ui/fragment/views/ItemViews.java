package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one item card (title, price, image and their container), plus the hosting Activity.
 */
public interface ItemViews {

    Activity getActivity();

    TextView getTitleTextView();

    TextView getPriceTextView();

    LinearLayout getContainerLayout();

    ImageView getImageView();
}
