/*
 * Drives one paged goods list over ApiClient. Each request asks for goods with the page, the sort
 * and the list's query. The answer replaces the adapter's rows for page 1 and appends them for
 * later pages. Callers build it with the constructor and the chained setStateViews and
 * setFloatButton, then call initAdapter before load or bindSort, because requests fill the adapter
 * that initAdapter creates. A request counter lets only the newest answer change state, and the
 * loading flag stops the scroll listener from asking for the next page twice.
 */
package com.renvivik.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renvivik.shoppingguide.adapter.GoodsAdapter;
import com.renvivik.shoppingguide.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods-list loading that every list shares: first load, pull to refresh, next page, sort and
 * the float button. 70001 is the refresh; any other code is a first load that shows the loading
 * layout and, on failure, the reload layout.
 */
public class GoodsListLoader {

    public static final int CODE_REFRESH = 70001;

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private String query;
    private LinearLayout reloadLayout;
    private LinearLayout loadingLayout;
    private RelativeLayout floatLayout;
    private LinearLayout numLayout;
    private TextView currentText;
    private TextView totalText;
    private LinearLayout toTopLayout;
    private GoodsAdapter adapter;
    private int sort;
    /**
     * The last page that loaded successfully; the scroll listener asks for page + 1 next.
     */
    private int page;
    /**
     * The server's goods count from the last answer; paging stops once the adapter holds that many
     * rows.
     */
    private int total;
    /**
     * The code of the last load that was not a refresh; the reload button uses it again.
     */
    private int firstCode;
    /**
     * Numbers each request, so any answer whose id is not the latest is ignored.
     */
    private int requestCount;
    /**
     * Set true when a request starts and false only when the newest answer or error arrives.
     */
    private boolean loading;

    /**
     * @param query the list's filters for /goods, e.g. "ddq=1"
     */
    public GoodsListLoader(Activity activity, RecyclerView recyclerView, SwipeToLoadLayout swipeLayout, String query) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.query = query;
    }

    /**
     * @param reloadButton loads again; may be null where the caller handles the reload layout
     */
    public GoodsListLoader setStateViews(LinearLayout reloadLayout, LinearLayout loadingLayout, View reloadButton) {
        this.reloadLayout = reloadLayout;
        this.loadingLayout = loadingLayout;
        // A reload repeats the last first-load code, so the loading layout shows again.
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(firstCode);
                }
            });
        }
        return this;
    }

    public GoodsListLoader setFloatButton(RelativeLayout floatLayout, LinearLayout numLayout, TextView currentText,
                                          TextView totalText, LinearLayout toTopLayout) {
        this.floatLayout = floatLayout;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        return this;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The checked button sets the sort (its place in the group: average, latest, sales, price);
     * a change loads page 1 again.
     */
    public void bindSort(RadioGroup group) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The sort is the checked view's index among the group's children, so the buttons
                // must be direct children in sort order; for example, the third child gives sort
                // 2.
                sort = group.indexOfChild(group.findViewById(checkedId));
                // This calls request directly, so no loading layout shows; the new rows replace
                // the old ones when the answer comes.
                request(1);
            }
        });
    }

    public void initAdapter() {
        adapter = new GoodsAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass of
                // it.
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int last = layoutManager.findLastVisibleItemPosition();
                // The float button shows once the first visible row is past row 0. Its count is
                // one-based: last visible position 9 shows 10.
                showFloatButton(layoutManager.findFirstVisibleItemPosition() > 0, last + 1);
                // The next page is asked for only when no request is pending, the last row is in
                // view and fewer rows than total are loaded. For example, 20 rows of a total of
                // 45, with last visible position 19, asks for page + 1.
                if (!loading && last >= adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
                    request(page + 1);
                }
            }
        });
    }

    public void load(int code) {
        // A refresh keeps firstCode, so a reload still repeats the last first load, and it shows
        // no loading layout.
        if (code != CODE_REFRESH) {
            firstCode = code;
            setVisible(loadingLayout, true);
        }
        // Any earlier failure's reload layout is hidden before the new attempt.
        setVisible(reloadLayout, false);
        request(1);
    }

    /**
     * Shows n as the float button's current position.
     */
    public void setCurrent(int n) {
        if (currentText != null) {
            currentText.setText(String.valueOf(n));
        }
    }

    private void showFloatButton(boolean awayFromTop, int current) {
        if (floatLayout == null) {
            return;
        }
        setVisible(floatLayout, awayFromTop);
        setVisible(numLayout, awayFromTop);
        setCurrent(current);
        // totalText and toTopLayout are used without null checks, so setFloatButton must get all
        // five views whenever floatLayout is non-null.
        totalText.setText(String.valueOf(total));
        // The listener is set on every scroll, and each call replaces the previous one.
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                setVisible(floatLayout, false);
            }
        });
    }

    private void request(final int requestPage) {
        loading = true;
        // Incrementing the counter makes every earlier pending answer stale.
        final int requestId = ++requestCount;
        // Page 2 with sort 1 and query ddq=0 gives goods?page=2&sort=1&ddq=0.
        ApiClient.get(activity, "goods?page=" + requestPage + "&sort=" + sort + "&" + query, new ApiClient.Callback() {
            @Override
            public void onResult(JSONObject result) {
                // A stale answer returns before it touches total, the rows or loading, so a quick
                // sort change cannot mix two lists.
                if (requestId != requestCount) {
                    return;
                }
                total = result.optInt("total");
                JSONArray data = result.optJSONArray("data");
                List<JSONObject> goods = new ArrayList<>();
                // A missing data array gives an empty page instead of throwing.
                for (int i = 0; data != null && i < data.length(); i++) {
                    goods.add(data.optJSONObject(i));
                }
                if (requestPage == 1) {
                    adapter.setGoods(goods);
                } else {
                    adapter.addGoods(goods);
                }
                // page advances only on success, so a next page that failed is asked for again on
                // the next scroll.
                page = requestPage;
                finish();
            }

            @Override
            public void onError(Exception e) {
                if (requestId != requestCount) {
                    return;
                }
                finish();
                // The reload layout shows only when a page-1 load fails with no rows on screen; a
                // failed refresh or next page leaves the shown rows alone.
                if (requestPage == 1 && adapter.getItemCount() == 0) {
                    setVisible(reloadLayout, true);
                }
            }
        });
    }

    /**
     * Ends the loading state after both answers and errors: it clears loading, hides the loading
     * layout and stops the swipe indicator.
     */
    private void finish() {
        loading = false;
        setVisible(loadingLayout, false);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * A null view is skipped, so lists that pass no loading layout or float views still work.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
