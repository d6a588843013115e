/*
 * Declares a price-capped list's calls: adapter setup, loading by code and page display.
 */
package com.renvivik.shoppingguide.presenter.fragment.interfaces;

/**
 * 9.9商品列表
 */
public interface NineNineListPresenter {

    void setPage(int page);

    void initAdapter();

    void loadGoods(int code);
}
