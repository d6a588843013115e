/*
 * Shows newly arrived goods in a two-column grid with pull-to-refresh, driven by a
 * TodayNewsArrivalPresenterImpl through the ScrollViews getters. onCreateView binds the fields,
 * createView inflates the layout, and setListeners creates the presenter. initData sets up the
 * grid, marks the fragment loaded and starts the first load through loadData. The floating-button
 * and divider getters, and reset, call static methods of IndexTodayNewsFragment, so they reach
 * views and data outside this fragment. onDestroyView unbinds and clears loaded.
 */
package com.renvivik.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.TodayNewsArrivalPresenterImpl;
import com.renvivik.shoppingguide.presenter.fragment.contract.TodayNewsArrivalPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.ScrollViews;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.renvivik.shoppingguide.util.SpaceItemDecoration;

/**
 * 新上货
 */
public class TodayNewsArrivalFragment extends BaseFragment
        implements AdapterView.OnItemClickListener,
        ViewPager.OnPageChangeListener,
        OnRefreshListener,
        ScrollViews {

    /**
     * Created in setListeners. loadData and onRefresh dereference it, so setListeners must run
     * before either.
     */
    private TodayNewsArrivalPresenter presenter;
    /**
     * Built in initData. It is read by loadData and handed to the presenter by
     * getGridLayoutManager.
     */
    private GridLayoutManager layoutManager;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;//新上货列表

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//空，异常情况下的图片

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//空，异常情况下的提示语

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;// 错误或空，的按钮操作

    /**
     * Error and empty-state container, handed out by getReloadLayout.
     */
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * The tag goes into the arguments under "tag", but nothing in this fragment reads it back.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled only after super.onCreateView returns the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; unlike the category fragment, there is no argument to read.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    protected void initData() {
        // initData uses the bound views, so it must run after ButterKnife.bind in onCreateView.
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);//两列
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // loaded is set before loadData, which does nothing while it is false.
        loaded = true;
        loadData();
        // The refresh listener is attached only after the first load has been requested.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // Runs only while visibleToUser, from BaseFragment, and loaded are both true. Otherwise it
        // returns without touching the presenter.
        if (visibleToUser && loaded) {
            // Position starts at 1 on every load, and the else branch replaces it. For example, it
            // becomes 4 when the fifth item is the last one visible.
            this.presenter.setPosition(1);
            //首次加载
            if (recyclerNewsArrival.getAdapter() == null) {
                // A missing adapter marks the first load. The presenter is initialised and asked
                // for code 60003, with no prepare step.
                this.presenter.init();
                this.presenter.requestData(60003);
            } else {
                // When an adapter already exists, position is taken from layoutManager.findLastVisibleItemPosition() and no
                // request is sent.
                this.presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every @Bind field is null, so loadData waits for the next view.
        ButterKnife.unbind(this);
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The item-click and page-change callbacks have empty bodies, so implementing those interfaces
     * adds no behaviour here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Refresh sends the same code 60003 as the first load.
     */
    @Override
    public void onRefresh() {
        this.presenter.requestData(60003);
    }


    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return this.mSwipeToLoadLayout;
    }

    /**
     * These getters are called on the class, not on an instance. They return whatever
     * IndexTodayNewsFragment's static methods hold.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getDividerView() {
        // The divider the presenter receives is IndexTodayNewsFragment's cut-line view.
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Resetting refreshes the today data through IndexTodayNewsFragment rather than reloading this
     * list directly.
     */
    @Override
    public void reset() {
        IndexTodayNewsFragment.refreshTodayData();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return this.layoutManager;
    }
}
