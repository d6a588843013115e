/*
 * Declares a category list's calls: setup through init and prepare, and loading through
 * requestData.
 */
package com.renvivik.shoppingguide.presenter.fragment.contract;

/**
 * 分类列表
 */
public interface TodayCategoryPresenter {

    void setPosition(int position);

    void init();

    void prepare();

    void requestData(int code);
}
