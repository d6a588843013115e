/*
 * Shopping-cart screen that shows a web cart page in an AdvancedWebView with a title bar, a
 * progress bar, and refresh and reload rows. createView inflates the layout, stores the web view
 * and title in static fields, sets loaded and calls loadData. Once the fragment is visible,
 * loadData clears loaded and posts message 0, so the handler loads cartUrl 100 ms later. initData
 * wires the clicks and installs the WebViewClient and WebChromeClient that drive progress, title
 * and link routing. Because webView, titleView, cartUrl and reloadingCart are static, every
 * instance shares them, and the static onBackKeyPressed needs createView to have run.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.util.LogUtil;
import com.renvivik.shoppingguide.util.PackageUtils;
import com.renvivik.shoppingguide.util.WebViewHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * 功能：购物车页面
 */

public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;

    /**
     * Static so the static back-key handler can reach it without an instance; any call on it
     * before createView throws NullPointerException.
     */
    private static AdvancedWebView webView;
    private static TextView titleView;
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * Set when the cart has just been reopened, either by the reload row or by navigating to the
     * base cart page. While it is true, the next back press skips web history once.
     */
    private static boolean reloadingCart = false;

    /**
     * Bound to the looper of the thread that creates the fragment. Message 0 loads the cart, and
     * message 1 is accepted but does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //加载购物车地址
                    loadCartUrl();
                    break;
                case 1:
                    break;
            }
        }
    };

    private static void goBackIfPossible() {
        LogUtil.debug("true---->?", reloadingCart + "");
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void loadCartUrl() {
        if (cartUrl == null || "".equals(cartUrl)) {
            return;
        }
        if (cartUrl.startsWith("http://") || cartUrl.startsWith("https://")) {
            webView.loadUrl(cartUrl);
        } else if (cartUrl.startsWith("www.") || cartUrl.startsWith("m.") || cartUrl.startsWith("h5.")) {
            cartUrl = "http://" + cartUrl;
            webView.loadUrl(cartUrl);
        } else {
            webView.loadUrl(cartUrl);
        }
    }

    // Returns true when the back key was consumed by web history navigation
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        // Example: back is pressed with history and reloadingCart false, so the page goes back,
        // the title is refreshed and true is returned. With reloadingCart true, the call only
        // clears the flag and returns false, so pressing back again can step through history. Any
        // other key also clears the flag.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && (webView.canGoBack() && !reloadingCart)) {
            goBackIfPossible();
            titleView.setText(webView.getTitle());
            ret = true;
        } else {
            reloadingCart = false;
        }
        return ret;
    }

    /**
     * Only two schemes are recognised, each checked against one package through PackageUtils.
     * Every other scheme yields false, and its link is dropped.
     */
    private boolean isAppInstalled(String scheme) {
        boolean ret = false;
        if (scheme.equals("tmall")) {
            ret = PackageUtils.isInstalled("com.tmall.wireless");
        } else if (scheme.equals("taobao")) {
            ret = PackageUtils.isInstalled("com.taobao.taobao");
        }
        return ret;
    }

    @Override
    protected void loadData() {
        if (visibleToUser && loaded) {
            // Clearing loaded makes the cart load once per createView, even if loadData is called
            // again while the fragment stays visible.
            loaded = false;
            LogUtil.debug("Title", webView.getTitle() + "");
            // Message 0 defers loadCartUrl by 100 ms through the handler's queue instead of
            // loading inline.
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void initData() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);

        webView.setListener(getActivity(), this);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String realUrl = view.getUrl();
                // When the finished page is a cart address, history is cleared so the back key
                // cannot leave the cart for pages visited before it. The check uses the web view's
                // current URL rather than the url argument.
                if (realUrl.contains("http://h5.m.taobao.com/mlapp/cart.html")
                        || realUrl.contains("h5.m.taobao.com/awp/base/cart.html")
                        || realUrl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }

                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar appears on every navigation and is hidden again in
                // onPageFinished.
                progressShopCar.setVisibility(View.VISIBLE);
                WebViewHelper.handlePageStarted(getActivity(), url, webView,linearShopCarTopReload,tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigating to the base cart page sets reloadingCart; any other link clears it.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    reloadingCart = true;
                } else {
                    reloadingCart = false;
                }
                LogUtil.debug("url---->?", url + "");
                // http and https links load in this web view. Any other link becomes an
                // ACTION_VIEW intent, which starts only when isAppInstalled accepts its scheme.
                // The method then returns true, so the web view never tries to load such a link
                // itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is written straight into the bar.
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title row follows the page title as soon as it arrives, in addition to the
                // update in onPageFinished.
                titleView.setText(title);
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // Both views are kept in static fields, which the static onBackKeyPressed reads without an
        // instance.
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        // loaded is set here, so the cart load can be queued as soon as the view exists and the
        // fragment is visible.
        loaded = true;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_shop_car_top_refresh:
                // The refresh row reloads whatever page is showing. The reload row goes back to
                // cartUrl, drops history and sets reloadingCart, so the next back press does not
                // step through web history.
                webView.reload();
                break;
            case R.id.linear_shop_car_top_load_base:
                reloadingCart = true;
                loadCartUrl();
                webView.clearHistory();
                break;
        }
    }

    /**
     * These listener callbacks take no action; progress, title and link handling happen in the
     * clients installed in initData.
     */
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onPageStarted(String url, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }
}
