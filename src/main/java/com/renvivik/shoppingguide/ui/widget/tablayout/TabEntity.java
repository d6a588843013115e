/*
 * Plain holder of one tab title, read by CustomTabLayout.setViewPager for each tab's text.
 */
package com.renvivik.shoppingguide.ui.widget.tablayout;

/**
 * One tab's title.
 */
public class TabEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
