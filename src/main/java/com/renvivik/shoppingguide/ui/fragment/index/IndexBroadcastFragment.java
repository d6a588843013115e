/*
 * Broadcast tab screen. createView inflates fragment_index_broadcast, ButterKnife fills ten view
 * fields, and initData posts a Runnable that sets the progress bar to 48.
 * BaseFragment.onCreateView fixes the order: createView, bind, setListeners, then initData.
 * onDestroyView unbinds, so every bound field is null from then on. loadData and setListeners have
 * empty bodies, so becoming visible triggers no loading here.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.widget.AvaterCircleImageView;

/**
 * 首页Tab 播报
 */

public class IndexBroadcastFragment extends BaseFragment {

    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

    /**
     * Returns true for every key code except KEYCODE_BACK, and the event is never read. For
     * example, KEYCODE_MENU gives true and KEYCODE_BACK gives false.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void loadData() {
    }

    /**
     * initData runs after binding, so barProgressBar is already set when the Runnable is created.
     */
    @Override
    protected void initData() {
        // Posting defers setProgress(48) until after the current message, so it runs once onCreateView() has
        // returned, not inline during initData.
        Handler handler = new Handler();
        // A Handler built with the no-argument constructor posts to the Looper of the calling
        // thread. During onCreateView that is the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                barProgressBar.setProgress(48);
            }
        });

    }

    @Override
    public void setListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // v is rootView, so this binds the same views that super.onCreateView already bound.
        View v = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    protected void createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false, so viewGroup only supplies layout parameters. The returned
        // rootView is attached by the fragment manager, not here.
        rootView = layoutInflater.inflate(R.layout.fragment_index_broadcast, viewGroup, false);
    }

    /**
     * Unbinding after super.onDestroyView() leaves every bound view field null once this returns.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated IndexBroadcastFragment$$ViewBinder.unbind does the work and nulls all ten
        // fields.
        ButterKnife.unbind(this);
    }
}
