/*
 * Declares the newest-goods list's calls: setup, loading by code and position display.
 */
package com.renvivik.shoppingguide.presenter.fragment.contract;

/**
 * 新上货
 */
public interface TodayNewsArrivalPresenter {

    void setPosition(int position);

    void init();

    void requestData(int code);
}
