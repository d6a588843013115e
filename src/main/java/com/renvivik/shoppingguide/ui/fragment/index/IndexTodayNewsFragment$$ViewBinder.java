/*
 * Connects the fragment's view fields to the views of an inflated layout, then later lets them go.
 * bind finds each of fourteen views by resource id in the given source, casts it to the type of
 * the matching field and assigns it. unbind sets the same fourteen fields back to null. bind must
 * run before any of these fields is read, and after unbind they stay null until the next bind.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;

/**
 * 功能描述：控件注入绑定
 */
public class IndexTodayNewsFragment$$ViewBinder<Target extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<Target> {
    @Override
    public void bind(ButterKnife.Finder finder, Target target, Object source) {
        // Each lookup uses findRequiredView, so a layout that lacks the id fails here with an
        // exception whose message carries the quoted field description, instead of leaving a null
        // field to fail later. castView likewise fails with that description when the view's class
        // does not match the field's type.
        target.imageTitleTodayLogo = finder.castView(finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
        target.linearTitleTodaySearch = finder.castView(finder.findRequiredView(source, R.id.linear_title_today_search, "field 'linearTitleTodaySearch'"), R.id.linear_title_today_search, "field 'linearTitleTodaySearch'");
        target.linearIndexTitleLogo = finder.castView(finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
        target.tvTitleTodayHotSearchDesc = finder.castView(finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        // The pager field is bound to the id viewpager, not to an id built from its own name, so
        // the layout must keep that exact id.
        target.viewPagerTodayNew = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPagerTodayNew'"), R.id.viewpager, "field 'viewPagerTodayNew'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.imageFloatIndexAd = finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'"), R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
        target.dragFloatViewIndexAd = finder.castView(finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
    }

    @Override
    public void unbind(Target target) {
        // Exactly the fields assigned in bind are cleared here, so a field added to bind but not
        // cleared here would still hold its view after unbind.
        target.imageTitleTodayLogo = null;
        target.linearTitleTodaySearch = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;
        target.linearTab = null;
        target.tab = null;
        target.viewPagerTodayNew = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.imageFloatIndexAd = null;
        target.dragFloatViewIndexAd = null;
    }
}
