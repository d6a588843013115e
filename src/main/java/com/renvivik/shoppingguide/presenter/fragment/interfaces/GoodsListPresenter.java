/*
 * Declares a tab goods list's calls: adapter setup, loading by code and page display.
 */
package com.renvivik.shoppingguide.presenter.fragment.interfaces;

/**
 * 商品列表（按Tab）
 */
public interface GoodsListPresenter {

    void setPage(int page);

    void initAdapter();

    void loadGoods(int code);
}
