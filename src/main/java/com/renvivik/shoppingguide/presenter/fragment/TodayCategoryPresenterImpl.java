/*
 * Runs one category list through a GoodsListLoader whose query is cid= followed by the list's
 * title, with its state views and float views. The calls go init, which creates the adapter, then
 * prepare, which binds the sort group, then requestData for the first load or a refresh.
 * setPosition only updates the float button's count.
 */
package com.renvivik.shoppingguide.presenter.fragment;

import com.renvivik.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.RadioGridViews;

/**
 * The goods of one category (cid = the list's title), with the sort bar.
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {

    private final RadioGridViews views;
    private final GoodsListLoader loader;

    public TodayCategoryPresenterImpl(RadioGridViews views) {
        this.views = views;
        loader = new GoodsListLoader(views.getActivity(), views.getRecyclerView(), views.getSwipeLayout(),
                "cid=" + views.getTitle())
                .setStateViews(views.getReloadLayout(), views.getLoadingLayout(), views.getReloadButton())
                .setFloatButton(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatBtnToTopLayout());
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
    public void prepare() {
        // This needs the adapter from init, because a sort change requests page 1 straight away.
        loader.bindSort(views.getRadioGroup());
    }

    @Override
    public void requestData(int code) {
        loader.load(code);
    }
}
