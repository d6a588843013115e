package com.renvivik.shoppingguide.presenter.fragment;

import android.view.View;

import com.renvivik.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.ScrollViews;

/**
 * 新上货：newest goods first. When they fail to load the empty layout shows; a tap on it resets.
 */
public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {

    private final GoodsListLoader loader;

    public TodayNewsArrivalPresenterImpl(final ScrollViews views) {
        loader = new GoodsListLoader(views.getActivity(), views.getRecyclerView(), views.getSwipeLayout(), "")
                .setStateViews(views.getEmptyLayout(), null, null)
                .setFloatButton(views.getTopLayout(), views.getBottomLayout(), views.getTopTextView(),
                        views.getBottomTextView(), views.getFooterLayout());
        loader.setSort(1);
        views.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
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
