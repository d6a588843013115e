/*
 * Fills the home page's new-goods screen from server calls. initTitleLogo and initHotSearchDesc
 * each fetch config on their own and set the title image or the search text. loadTypeTabs fetches
 * categories and builds a 新上货 page followed by one page per category; showTabs hands these to a
 * single pager adapter and to the tab layout. A failure shows the reload layout, whose button
 * calls loadTypeTabs again. titles keeps the last tab titles so that loadPopList can show them in
 * the grid.
 */
package com.renvivik.shoppingguide.presenter.index;

import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.adapter.BaseFragmentAdapter;
import com.renvivik.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.renvivik.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.fragment.views.FragmentViews;
import com.renvivik.shoppingguide.ui.widget.tablayout.TabEntity;
import com.renvivik.shoppingguide.util.ApiClient;
import com.renvivik.shoppingguide.util.picload.ImageUrlHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-今日新品：title logo, hot search text and the category tabs, all read from the server.
 * Tab answers that arrive after the fragment has left are dropped.
 */
public class TodayNewsPresenter {

    /**
     * The title of the first page, which always comes before the categories.
     */
    private static final String NEWS_ARRIVAL_TITLE = "新上货";

    private final FragmentViews views;
    /**
     * Created on the first successful load and then kept, so later loads reuse it and setData
     * swaps its pages.
     */
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Replaced rather than changed on each load; it stays empty until the first categories answer,
     * so loadPopList before then shows an empty grid.
     */
    private List<String> titles = new ArrayList<>();

    public TodayNewsPresenter(FragmentViews views) {
        this.views = views;
    }

    /**
     * 标题Logo：config's logo into the title image.
     */
    public void initTitleLogo() {
        ApiClient.get(views.getHostActivity(), "config", new ApiClient.Callback() {
            @Override
            public void onResult(JSONObject result) {
                Glide.with(views.getHostActivity())
                        .load(ImageUrlHelper.normalizeUrl(result.optString("logo"), 0))
                        .into(views.getImageView());
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 热搜提示：config's hot_search into the search bar text.
     */
    public void initHotSearchDesc() {
        ApiClient.get(views.getHostActivity(), "config", new ApiClient.Callback() {
            @Override
            public void onResult(JSONObject result) {
                views.getTitleTextView().setText(result.optString("hot_search"));
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * First setup of the pages: 新上货, then one page a category.
     */
    public void loadTypeTabs() {
        ApiClient.get(views.getHostActivity(), "categories", new ApiClient.Callback() {
            @Override
            public void onResult(JSONObject result) {
                // The check comes before any parsing, so a late answer leaves titles and the pager
                // unchanged.
                if (!views.getBaseFragment().isAdded()) {
                    return;
                }
                JSONArray data = result.optJSONArray("data");
                List<String> newTitles = new ArrayList<>();
                List<BaseFragment> pages = new ArrayList<>();
                newTitles.add(NEWS_ARRIVAL_TITLE);
                pages.add(TodayNewsArrivalFragment.newInstance(NEWS_ARRIVAL_TITLE));
                // Categories keep the server's order after the 新上货 page, so category i becomes tab
                // i + 1; for example, three categories give four tabs.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject category = data.optJSONObject(i);
                    String name = category.optString("name");
                    newTitles.add(name);
                    // The tab shows name, while the page gets both name and cid.
                    pages.add(TodayCategoryFragment.newInstance(name, category.optString("cid")));
                }
                showTabs(newTitles, pages);
            }

            @Override
            public void onError(Exception e) {
                showReload();
            }
        });
    }

    /**
     * Requests the categories again and replaces the pages shown.
     */
    public void reloadTypeTabs() {
        // This sends the same request as the first load. showTabs reuses the existing adapter, and
        // its new page instances replace the old ones.
        loadTypeTabs();
    }

    /**
     * The current tab titles into the pop grid; item i is page i.
     */
    public void loadPopList() {
        // The grid gets its own copy, so changes made through the ArrayAdapter do not reach
        // titles.
        views.getGridView().setAdapter(new ArrayAdapter<>(views.getHostActivity(),
                android.R.layout.simple_list_item_1, new ArrayList<>(titles)));
    }

    private void showTabs(List<String> newTitles, List<BaseFragment> pages) {
        titles = newTitles;
        // 已有适配器时直接替换页面
        if (pagerAdapter == null) {
            pagerAdapter = new BaseFragmentAdapter(views.getBaseFragment().getChildFragmentManager(),
                    views.getHostActivity());
        }
        pagerAdapter.setData(newTitles, pages);
        // setAdapter runs only the first time; after that, notifyDataSetChanged inside setData
        // updates the pager in place.
        if (views.getViewPager().getAdapter() != pagerAdapter) {
            views.getViewPager().setAdapter(pagerAdapter);
        }
        List<TabEntity> tabEntities = new ArrayList<>();
        for (String title : newTitles) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(title);
            tabEntities.add(tabEntity);
        }
        // The tab layout is bound again on every load, so its tabs match the new titles.
        views.getTabLayout().setViewPager(views.getViewPager(), tabEntities);
        // A successful load hides any reload layout left by an earlier failure.
        views.getReloadLayout().setVisibility(View.GONE);
    }

    //加载失败，点击重新加载
    private void showReload() {
        views.getReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set on each failure and replaces the previous one, so one tap sends one
        // request.
        views.getReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTypeTabs();
            }
        });
    }
}
