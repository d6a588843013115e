package com.renvivik.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * 网页工具：the back-to-cart bar of the cart web view.
 */
public class WebViewHelper {

    /**
     * Shows the back-to-cart layout and its text when the started page is not a cart page, and
     * hides the layout on a cart page.
     */
    public static void handlePageStarted(Activity activity, String url, AdvancedWebView webView,
                                         LinearLayout backLayout, TextView backText) {
        if (isCartUrl(url)) {
            backLayout.setVisibility(View.GONE);
        } else {
            backLayout.setVisibility(View.VISIBLE);
            backText.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isCartUrl(String url) {
        return url.contains("h5.m.taobao.com/mlapp/cart.html") || url.contains("h5.m.taobao.com/awp/base/cart.html");
    }
}
