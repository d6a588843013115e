/*
 * Searches the goods by a typed keyword and shows the results in a two-column grid. onCreate finds
 * the views, builds one GoodsListLoader around the grid, the swipe layout, the reload and loading
 * views and the floating counter button, then wires the search button, the keyboard's search
 * action and pull-to-refresh. Both search routes end in search(), which turns the trimmed keyword
 * into the loader's query. search() calls initAdapter only while the grid has no adapter, and the
 * refresh listener reads a missing adapter as nothing to refresh, so a search must come before any
 * refresh reaches the loader.
 */
package com.renvivik.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.GoodsListLoader;
import com.renvivik.shoppingguide.ui.fragment.views.GridListViews;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;
import com.renvivik.shoppingguide.util.SpaceItemDecoration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 商品搜索：the goods whose title holds the keyword typed, in a two-column grid.
 * <p>
 * Activity.getTitle() is final and returns a CharSequence, so the activity itself cannot
 * implement GridListViews; {@link #listViews} does it for the activity.
 */
public class GoodsSearchActivity extends FragmentActivity {

    private EditText editSearchKeyword;
    private Button btnSearch;
    private SwipeToLoadLayout swipeToLoadLayout;
    private BetterRecyclerView recyclerGoods;
    private GridLayoutManager layoutManager;
    //重新加载 / 循环加载
    private LinearLayout linearErrorReload;
    private LinearLayout linearLoading;
    private Button btnErrorReload;
    //悬浮按钮
    private RelativeLayout floatBtnLayout;
    private LinearLayout numLayout;
    private TextView numCurrentText;
    private TextView numTotalText;
    private LinearLayout toTopLayout;

    /**
     * Built once in onCreate with an empty query; search() sets a new query before each load, and
     * a refresh reuses the last one set.
     */
    private GoodsListLoader loader;

    /**
     * Lets code typed against GridListViews reach this activity's views; each getter returns a
     * field that onCreate fills, so they return null until those findViewById calls have run.
     */
    private final GridListViews listViews = new GridListViews() {
        @Override
        public Activity getActivity() {
            return GoodsSearchActivity.this;
        }

        @Override
        public BetterRecyclerView getRecyclerView() {
            return recyclerGoods;
        }

        /**
         * The keyword typed, trimmed.
         */
        @Override
        public String getTitle() {
            // Trimming turns a keyword of only spaces into an empty string, which search()
            // ignores; e.g. "  shoes " gives "shoes".
            return editSearchKeyword.getText().toString().trim();
        }

        @Override
        public SwipeToLoadLayout getSwipeLayout() {
            return swipeToLoadLayout;
        }

        @Override
        public GridLayoutManager getLayoutManager() {
            return layoutManager;
        }

        @Override
        public RelativeLayout getFloatBtnLayout() {
            return floatBtnLayout;
        }

        @Override
        public LinearLayout getReloadLayout() {
            return linearErrorReload;
        }

        @Override
        public TextView getFloatBtnNumCurrent() {
            return numCurrentText;
        }

        @Override
        public TextView getFloatBtnNumTotal() {
            return numTotalText;
        }

        @Override
        public LinearLayout getLoadingLayout() {
            return linearLoading;
        }

        @Override
        public LinearLayout getFloatBtnToTopLayout() {
            return toTopLayout;
        }

        @Override
        public Button getReloadButton() {
            return btnErrorReload;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        editSearchKeyword = (EditText) findViewById(R.id.edit_search_keyword);
        btnSearch = (Button) findViewById(R.id.btn_search);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        recyclerGoods = (BetterRecyclerView) findViewById(R.id.swipe_target);
        linearErrorReload = (LinearLayout) findViewById(R.id.linear_error_reload);
        linearLoading = (LinearLayout) findViewById(R.id.linear_loading);
        btnErrorReload = (Button) findViewById(R.id.btn_error_reload);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        numCurrentText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        numTotalText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        layoutManager = new GridLayoutManager(this, 2);//两列
        recyclerGoods.setLayoutManager(layoutManager);
        // 10006 is not the one-column code 10010, so the decoration uses its two-column split: 8
        // at the outer edges and 4 on each side of the middle gap.
        recyclerGoods.addItemDecoration(new SpaceItemDecoration(10006, 8));

        // The loader gets its views through listViews and starts with an empty query; nothing
        // loads here, so the grid stays empty until the first search.
        loader = new GoodsListLoader(listViews.getActivity(), listViews.getRecyclerView(),
                listViews.getSwipeLayout(), "")
                .setStateViews(listViews.getReloadLayout(), listViews.getLoadingLayout(), listViews.getReloadButton())
                .setFloatButton(listViews.getFloatBtnLayout(), numLayout, listViews.getFloatBtnNumCurrent(),
                        listViews.getFloatBtnNumTotal(), listViews.getFloatBtnToTopLayout());

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 尚未搜索时没有列表可刷新
                if (recyclerGoods.getAdapter() == null) {
                    // Turns the pull-to-refresh indicator off again, since no load runs that would
                    // end it.
                    swipeToLoadLayout.setRefreshing(false);
                    return;
                }
                // Reloads with whatever query the last search set.
                loader.load(GoodsListLoader.CODE_REFRESH);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        editSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves any
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    //按关键词搜索，关键词为空时不搜索
    private void search() {
        String keyword = listViews.getTitle();
        // An empty keyword leaves the current query and list as they are.
        if (keyword.isEmpty()) {
            return;
        }
        try {
            // URL-encoding as UTF-8 keeps spaces and non-ASCII text intact in the query: "red
            // shoes" becomes "keyword=red+shoes".
            loader.setQuery("keyword=" + URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return;
        }
        // The adapter is set up on the first search only; later searches reuse it and just load
        // again.
        if (recyclerGoods.getAdapter() == null) {
            loader.initAdapter();
        }
        // Every search, first or later, loads with code 70002.
        loader.load(70002);
    }
}
