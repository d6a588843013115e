/*
 * Declares the actions the personal center screen calls, from cache clearing to opening pages by
 * code.
 */
package com.renvivik.shoppingguide.presenter.fragment.contract;

/**
 * 个人中心
 */
public interface PersonalPresenter {

    void loadInfo();

    void clearCache();

    void shareApp();

    void checkUpdate();

    void openPage(int code);

    void openTradePage(int code);
}
