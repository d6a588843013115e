/*
 * Checks the cart tab's web view and the broadcast tab of the main screen. The cart tests open tab
 * 4, call the web view client's callbacks by hand and read the results from Robolectric's shadows
 * of the web view and activity: back stepping through page history before the activity finishes, a
 * link of another scheme opening an app only once its package is installed, and the back-to-cart
 * bar. The last test reads the broadcast tab's progress bar.
 */
package com.renvivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.activity.IndexActivity;

import im.delight.android.webview.AdvancedWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

public class CartBroadcastTest extends AppTestCase {

    /**
     * The address the cart tab loads first; an address containing it counts as a cart page.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";

    private static AdvancedWebView cart(IndexActivity activity) {
        showTab(activity, 4);
        // Runs 200 ms of the main looper's clock so that work the tab posts on showing, such as
        // loading the cart, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return (AdvancedWebView) activity.findViewById(R.id.webview_shop_car);
    }

    @Test
    public void cartLoadsWhenShownAndBackGoesThroughItsHistory() {
        IndexActivity activity = startIndex();
        AdvancedWebView webView = cart(activity);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(CART, shadow.getLastLoadedUrl());

        // a tap on a link of the cart page, which the web view then shows
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://h5.m.taobao.com/item.html");
        // Two history entries give the web view a page to go back to.
        shadow.pushEntryToHistory(CART);
        shadow.pushEntryToHistory("http://h5.m.taobao.com/item.html");
        pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // This back press is not used by the cart tab, so it reaches the default handling, which
        // finishes the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherSchemeStartsItsAppOnlyWhenInstalled() {
        IndexActivity activity = startIndex();
        AdvancedWebView webView = cart(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String link = "taobao://item.taobao.com/item.htm?id=1";
        // The link is claimed even with nothing to open it, so the web view never loads it.
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registers a package under that name with Robolectric's package manager, so the second
        // call finds it installed and starts a view intent for the link.
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void pageStartShowsBackToCartOffTheCartAndItLoadsTheCartAgain() {
        IndexActivity activity = startIndex();
        AdvancedWebView webView = cart(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View backToCart = activity.findViewById(R.id.linear_shop_car_top_load_base);
        // Starting a page off the cart must show the bar and its text.
        client.onPageStarted(webView, "http://h5.m.taobao.com/item.html", null);
        assertTrue(backToCart.isShown());
        assertTrue(activity.findViewById(R.id.tv_fix).isShown());

        // Tapping the bar must load the cart again and clear the history, so back no longer leads
        // to the page left.
        backToCart.performClick();
        assertEquals(CART, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
        client.onPageStarted(webView, CART, null);
        assertFalse(backToCart.isShown());
    }

    @Test
    public void broadcastBarStandsAt48() {
        IndexActivity activity = startIndex();
        showTab(activity, 3);
        // 48 is the progress the tab's bar must show once the tab is open.
        assertEquals(48, ((ProgressBar) activity.findViewById(R.id.bar_ProgressBar)).getProgress());
    }
}
