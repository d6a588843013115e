/*
 * Connects the personal-center layout to the fragment's view fields and later releases them.
 * ButterKnife.bind on the fragment reaches bind here, which resolves fifteen resource ids against
 * the inflated view and stores each result, cast to its declared widget type, into the matching
 * package-visible field of the target. ButterKnife.unbind reaches unbind, which sets those same
 * fields back to null. Both methods must cover the same fields, so adding a bound view means
 * adding a lookup in bind and a reset in unbind.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;

/**
 * T is bounded to the personal fragment so every assignment below can write the fragment's fields
 * directly, without reflection or extra casts on the target.
 */
public class IndexPersonalFragment$$ViewBinder<T extends com.renvivik.shoppingguide.ui.fragment.index.IndexPersonalFragment>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Every view is required. findRequiredView fails with the quoted field description in its
     * error when the id is absent from source, and castView fails the same way when the found view
     * has another type. A layout edit that drops or retypes one of these ids therefore breaks
     * binding at runtime instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // view is only scratch space reused for each lookup; the cast result stored on the target
        // is what the fragment keeps.
        View view;
        view = (View) finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'");
        target.linearToMyorder = (LinearLayout) finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyorder'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
        target.linearToMycar = (LinearLayout) finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
        target.linearToLogistics = (LinearLayout) finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
        view = (View) finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        target.linearToAfterSale = (LinearLayout) finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        target.linearPersonalClearCache = (LinearLayout) finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
        view = (View) finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        target.linearPersonalUpdate = (LinearLayout) finder.castView(view, R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        // The one ImageView and two TextViews bound from here are the widgets the fragment later
        // hands to its presenter through the ItemViews getters.
        view = (View) finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        target.imagePersonalTopLogo = (ImageView) finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        target.tvPersonalCacheSize = (TextView) finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        view = (View) finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        target.tvPersonalVersionName = (TextView) finder.castView(view, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        view = (View) finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'");
        target.linearVersionName = (LinearLayout) finder.castView(view, R.id.linear_version_name, "field 'linearVersionName'");
    }

    /**
     * Nulls each bound field so the fragment stops holding views once its view is destroyed. Any
     * access to these fields after this throws NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.linearToMyorder = null;
        target.linearToMycar = null;
        target.linearToLogistics = null;
        target.linearToAfterSale = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linearPersonalAboutUs = null;
        target.linearPersonalClearCache = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdate = null;
        target.imagePersonalTopLogo = null;
        target.tvPersonalCacheSize = null;
        target.tvPersonalVersionName = null;
        target.linearVersionName = null;
    }
}
