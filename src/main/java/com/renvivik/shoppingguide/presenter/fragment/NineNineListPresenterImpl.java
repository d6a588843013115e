/*
 * Runs one price-capped list through a GoodsListLoader whose query is max_price= followed by the
 * list's title, with its state views and float views. initAdapter also binds the radio group, so
 * checking another sort reloads page 1. loadGoods starts either the first load or a refresh.
 */
package com.renvivik.shoppingguide.presenter.fragment;

import com.renvivik.shoppingguide.presenter.fragment.interfaces.NineNineListPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.RadioListViews;

/**
 * Goods priced at most the list's title (a price cap such as 9.9), with the sort bar.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final RadioListViews views;
    private final GoodsListLoader loader;

    public NineNineListPresenterImpl(RadioListViews views) {
        this.views = views;
        loader = new GoodsListLoader(views.getActivity(), views.getRecyclerView(), views.getSwipeLayout(),
                "max_price=" + views.getTitle())
                .setStateViews(views.getReloadLayout(), views.getLoadingLayout(), views.getReloadButton())
                .setFloatButton(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatBtnToTopLayout());
    }

    @Override
    public void setPage(int page) {
        loader.setCurrent(page);
    }

    @Override
    public void initAdapter() {
        loader.initAdapter();
        // This has to follow initAdapter, because a sort change calls request at once and that
        // fills the adapter.
        loader.bindSort(views.getRadioGroup());
    }

    @Override
    public void loadGoods(int code) {
        loader.load(code);
    }
}
