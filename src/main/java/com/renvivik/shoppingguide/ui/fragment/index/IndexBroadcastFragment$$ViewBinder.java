/*
 * Binds the ten view fields of IndexBroadcastFragment to views found by id in a source, and clears
 * them again. bind looks up each id with findRequiredView, which in ButterKnife throws when the id
 * is absent, using the quoted field description in the message. castView then converts the found
 * view to the field's declared type. unbind nulls exactly the fields that bind set, so a field
 * added to one method must be added to the other. The fragment reaches these methods through
 * ButterKnife.bind(this, view) and ButterKnife.unbind(this).
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.widget.AvaterCircleImageView;

/**
 * The type parameter lets the same binder serve IndexBroadcastFragment or any subclass of it,
 * because every assignment goes through the fields that subclasses inherit.
 */
public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup, and each lookup is followed straight away by
        // the assignment that consumes it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
        // viewCutLine is declared as a plain View, so the found view is stored without going
        // through castView.
        target.viewCutLine = (View) view;
        view = (View) finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
        // In ButterKnife, castView turns a ClassCastException into an error that names the field.
        // A layout that puts a non-ImageView under image_bac fails here, during binding, and not
        // later when the field is used.
        target.imageBac = (ImageView) finder.castView(view, R.id.image_bac, "field 'imageBac'");
        view = (View) finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
        target.tvBac = (TextView) finder.castView(view, R.id.tv_bac, "field 'tvBac'");
        view = (View) finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
        target.itemFreeNextWeekRecyclerGoodsPic = (ImageView) finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
        view = (View) finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
        target.linearFreeNextWeekToTaobaoDetail = (LinearLayout) finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
        view = (View) finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
        target.itemFreeNextWeekRecyclerGoodsName = (TextView) finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
        target.itemFreeNextWeekRecyclerGoodsVoteRank = (TextView) finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
        target.tvItemDdqOriginPrice = (TextView) finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
        view = (View) finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
        // The fragment's initData later calls setProgress on this ProgressBar from a posted
        // Runnable.
        target.barProgressBar = (ProgressBar) finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
        // The project widget AvaterCircleImageView goes through castView in the same way as the
        // framework widgets.
        target.settingImgUserAvater = (AvaterCircleImageView) finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the destroyed view hierarchy. The
        // fragment calls this after super.onDestroyView().
        target.viewCutLine = null;
        target.imageBac = null;
        target.tvBac = null;
        target.itemFreeNextWeekRecyclerGoodsPic = null;
        target.linearFreeNextWeekToTaobaoDetail = null;
        target.itemFreeNextWeekRecyclerGoodsName = null;
        target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
        target.tvItemDdqOriginPrice = null;
        target.barProgressBar = null;
        target.settingImgUserAvater = null;
    }
}
