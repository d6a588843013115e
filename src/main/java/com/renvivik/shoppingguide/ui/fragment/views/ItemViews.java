package com.renvivik.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The personal center's logo, cache size and version views, plus the hosting Activity.
 */
public interface ItemViews {

    Activity getActivity();

    TextView getCacheSizeTextView();

    TextView getVersionNameTextView();

    LinearLayout getVersionNameLayout();

    ImageView getImageView();
}
