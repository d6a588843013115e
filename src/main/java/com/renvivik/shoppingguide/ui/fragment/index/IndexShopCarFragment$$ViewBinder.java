/*
 * Binds the shopping-cart fragment's four views by resource id and clears them again. bind looks
 * up each required view in source, casts it to a LinearLayout, TextView or ProgressBar and stores
 * it on the target. unbind resets the same four fields to null.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;

public class IndexShopCarFragment$$ViewBinder<T extends
        com.renvivik.shoppingguide.ui.fragment.index.IndexShopCarFragment>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.linear_shop_car_top_refresh,
                "field 'linearShopCarTopRefresh'");
        target.linearShopCarTopRefresh = (LinearLayout) finder.castView(view, R.id
                .linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
        // The field linearShopCarTopReload is filled from the id linear_shop_car_top_load_base.
        // The quoted description names the field rather than the id.
        view = (View) finder.findRequiredView(source, R.id.linear_shop_car_top_load_base,
                "field 'linearShopCarTopReload'");
        target.linearShopCarTopReload = (LinearLayout) finder.castView(view, R.id
                .linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
        view = (View) finder.findRequiredView(source, R.id.tv_fix, "field 'tvFix'");
        target.tvFix = (TextView) finder.castView(view, R.id.tv_fix, "field 'tvFix'");
        view = (View) finder.findRequiredView(source, R.id.progress_shop_car, "field " +
                "'progressShopCar'");
        target.progressShopCar = (ProgressBar) finder.castView(view, R.id.progress_shop_car,
                "field 'progressShopCar'");
    }

    @Override
    public void unbind(T target) {
        // Only these four annotated fields are reset. The fragment's web view and title view are
        // held elsewhere and are left untouched.
        target.linearShopCarTopRefresh = null;
        target.linearShopCarTopReload = null;
        target.tvFix = null;
        target.progressShopCar = null;
    }
}
