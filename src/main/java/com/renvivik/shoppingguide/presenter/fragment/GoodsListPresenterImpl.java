/*
 * Feeds one tab's list through a GoodsListLoader whose query is ddq= followed by the tab index,
 * wired to the list's state views and float-button views. Each presenter method forwards to the
 * loader. initAdapter must run before loadGoods, because the loader's requests fill the adapter it
 * creates.
 */
package com.renvivik.shoppingguide.presenter.fragment;

import com.renvivik.shoppingguide.presenter.fragment.interfaces.GoodsListPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.LinearListViews;

/**
 * The goods of one DDQ tab: those whose ddq is the tab index.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final GoodsListLoader loader;

    public GoodsListPresenterImpl(LinearListViews views) {
        loader = new GoodsListLoader(views.getActivity(), views.getRecyclerView(), views.getSwipeLayout(),
                "ddq=" + views.getTabIndex())
                .setStateViews(views.getReloadLayout(), views.getLoadingLayout(), views.getReloadButton())
                .setFloatButton(views.getFloatBtnLayout(), views.getFloatBtnNumLayout(), views.getFloatBtnNumCurrent(),
                        views.getFloatBtnNumTotal(), views.getFloatBtnToTopLayout());
    }

    @Override
    public void setPage(int page) {
        // Only the float button's current count changes; this does not choose which page loads.
        loader.setCurrent(page);
    }

    @Override
    public void initAdapter() {
        loader.initAdapter();
    }

    @Override
    public void loadGoods(int code) {
        loader.load(code);
    }
}
