/*
 * Shows the goods of one category, chosen by the cid argument, in a two-column grid with
 * pull-to-refresh. It exposes its views to a TodayCategoryPresenterImpl through the RadioGridViews
 * getters. onCreateView binds the fields, createView inflates the layout and reads cid, and
 * setListeners creates the presenter. initData then sets up the grid, marks the fragment loaded
 * and starts loadData. Because loadData and onRefresh use presenter and the bound views, binding
 * and setListeners must come before initData. onDestroyView unbinds and clears loaded.
 */
package com.renvivik.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.GoodsListLoader;
import com.renvivik.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.renvivik.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.RadioGridViews;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;
import com.renvivik.shoppingguide.util.SpaceItemDecoration;

/**
 * 分类列表
 */

public class TodayCategoryFragment extends BaseFragment
        implements OnRefreshListener,
        OnItemClickListener,
        RadioGridViews {

    /**
     * Category id from the arguments. It stays "" when the argument is missing or empty, and
     * getTitle returns it.
     */
    private String cid = "";
    /**
     * Set only in setListeners. loadData and onRefresh dereference it, so they need setListeners
     * to have run first.
     */
    private TodayCategoryPresenter presenter;
    /**
     * Built in initData. loadData reads its last visible position, and the presenter gets it
     * through getLayoutManager.
     */
    private GridLayoutManager layoutManager;
    /**
     * The float-button and divider getters below are static: called through this instance, they
     * return the views of the IndexTodayNewsFragment whose pager holds this page.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

    /*所有控件*/
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//商品列表

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;//排序

    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;//平均

    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;//最新

    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;//销量

    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;//价格

    /**
     * Container of the order bar, handed out by getOrderLayout.
     */
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;// 空，异常情况下的图片

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;// 空，异常情况下的提示语

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;// 错误或空，的按钮操作

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Loading indicator container, handed out by getLoadingLayout.
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * tabName is accepted but not stored; only cid goes into the arguments, under the key "cid"
     * that createView reads back. For example, newInstance("x", "12") gives a fragment whose
     * getTitle returns "12".
     */
    public static TodayCategoryFragment newInstance(String tabName, String cid) {
        Bundle arguments = new Bundle();
        arguments.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until ButterKnife.bind runs on the view the base class
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getArguments() is read without a null check, so the fragment expects to be created
        // through newInstance.
        String cId = getArguments().getString("cid");
        // A null or empty cid leaves the default "" in place.
        if (!TextUtils.isEmpty(cId)) {
            this.cid = cId;
        }
        Log.e("tabName------------>>>", "cid" + cid);
    }

    @Override
    protected void initData() {
        // initData uses the bound views, so it must run only after ButterKnife.bind in
        // onCreateView.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);//两列
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        // Registering this fragment makes a pull gesture call onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // loaded must be true before loadData, which does nothing while it is false.
        loaded = true;
        loadData();
    }

    @Override
    public void setListeners() {
        // The presenter receives this fragment as its view and reads the widgets through the
        // getters below.
        presenter = new TodayCategoryPresenterImpl(this);

    }

    @Override
    protected void loadData() {
        // Both flags must hold: visibleToUser comes from BaseFragment and loaded from initData. A
        // call while the page is hidden or has no view returns without touching the presenter.
        if (visibleToUser && loaded) {
            // Position is reset to 1 on every load, and the else branch overwrites it. For
            // example, it becomes 9 when the tenth item is the last one visible.
            this.presenter.setPosition(1);
            //首次加载
            if (recyclerGoodsList.getAdapter() == null) {
                // A missing adapter marks the first load. The presenter is initialised, prepared
                // and asked for code 70002, in that order.
                this.presenter.init();
                this.presenter.prepare();
                this.presenter.requestData(70002);
            } else {
                // With data already present, position is taken from layoutManager.findLastVisibleItemPosition() and no
                // request is sent.
                this.presenter.setPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super. Afterwards every @Bind field is null, so loadData waits for
        // the next view.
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

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends CODE_REFRESH, not the 70002 used by the first load.
        this.presenter.requestData(GoodsListLoader.CODE_REFRESH);
    }


    @Override
    public BetterRecyclerView getRecyclerView() {
        return this.recyclerGoodsList;
    }

    /**
     * Returns the category id, not the tab name passed to newInstance.
     */
    @Override
    public String getTitle() {
        return this.cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return this.mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return newsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return newsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return newsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return newsFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return newsFragment.getFloatBtnToTopLayout();
    }

    /**
     * This and the next four getters hand the presenter views bound in this fragment's own layout.
     */
    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getOrderLayout() {
        return linearOrder;
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * The divider the presenter receives is IndexTodayNewsFragment's cut-line view.
     */
    @Override
    public View getDividerView() {
        return newsFragment.getCutLineView();
    }
}
