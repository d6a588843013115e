/*
 * Runs the newest-goods list through a GoodsListLoader with an empty query and sort 1, the second
 * position in bindSort's order. Only a reload layout is passed, so the loader shows no loading
 * layout and wires no reload button. A tap anywhere on the reload layout is handed to views.reset
 * instead.
 */
package com.renvivik.shoppingguide.presenter.fragment;

import android.view.View;

import com.renvivik.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.ScrollViews;

/**
 * 新上货：newest goods first. When they fail to load the reload layout shows; a tap on it resets.
 */
public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {

    private final GoodsListLoader loader;

    public TodayNewsArrivalPresenterImpl(final ScrollViews views) {
        loader = new GoodsListLoader(views.getActivity(), views.getRecyclerView(), views.getSwipeLayout(), "")
                .setStateViews(views.getReloadLayout(), null, null)
                .setFloatButton(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatBtnToTopLayout());
        // The sort is set before any request, so the first page already uses it.
        loader.setSort(1);
        views.getReloadLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.reset();
            }
        });
    }

    @Override
    public void setPosition(int position) {
        loader.setCurrent(position);
    }

    @Override
    public void init() {
        loader.initAdapter();
    }

    @Override
    public void requestData(int code) {
        loader.load(code);
    }
}
