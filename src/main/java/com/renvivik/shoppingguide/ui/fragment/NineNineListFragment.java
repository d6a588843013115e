/*
 * Shows goods for one category in a two-column grid with pull-to-refresh and a sort-order radio
 * group. Loading, paging and error/empty states go to a NineNineListPresenterImpl, which reaches
 * the views through the RadioListViews getters, including the category as getTitle and the
 * RadioGroup. The presenter is created in setListeners and the grid is set up in initData, and
 * loadData acts only once the fragment is both visible and loaded. Views exist between
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.renvivik.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.GoodsListLoader;
import com.renvivik.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.renvivik.shoppingguide.presenter.fragment.interfaces.NineNineListPresenter;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.renvivik.shoppingguide.ui.fragment.views.RadioListViews;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;
import com.renvivik.shoppingguide.util.SpaceItemDecoration;

public class NineNineListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener,RadioListViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    //重新加载界面
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    //循环加载界面
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    //排序
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    /**
     * Created in initData; its last visible position becomes the page when loadData runs with an
     * adapter already attached.
     */
    private GridLayoutManager gridLayoutManager;
    private NineNineListPresenter presenter;
    /**
     * The category from the arguments, which keeps its empty default when the argument is missing
     * or empty; getTitle returns it.
     */
    private String category = "";

    /**
     * Stores the category under "categoryTag", the key createView reads; createView needs these
     * arguments to be set.
     */
    public static NineNineListFragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryTag", category);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        String categoryTag = getArguments().getString("categoryTag");
        // TextUtils.isEmpty treats null and an empty string alike, so a missing or blank tag keeps
        // the default.
        if (!TextUtils.isEmpty(categoryTag)) {
            category = categoryTag;
        }
    }

    @Override
    protected void loadData() {
        // Does nothing until the fragment is both visible and past initData; the presenter must
        // already exist from setListeners.
        if (visibleToUser && loaded) {
            presenter.setPage(1);
            // The first load creates the adapter and requests the initial page, but only when an
            // activity is attached; otherwise the adapter stays null and a later call tries again.
            // With an adapter present, the grid's last visible position replaces the page set to 1
            // above, for example 11 when item 11 is the last one shown.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initAdapter();
                    presenter.loadGoods(70002);//初始化页面
                }
            } else {
                presenter.setPage(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // A grid of two spans; findLastVisibleItemPosition on it returns an adapter position, not
        // a row number.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));

        // Set before loadData, which would otherwise return without loading. The refresh listener
        // is attached only after that first request.
        loaded = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);//设置下拉刷新
    }

    @Override
    public void setListeners() {
        // Must run before loadData or onRefresh, since both of them call this presenter.
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadGoods(GoodsListLoader.CODE_REFRESH);//更新数据
    }


    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getTitle() {
        return category;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * Shared views from IndexNineNineFragment's static getters; every instance returns the same
     * ones.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNineFragment.getNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexNineNineFragment.getNumCurrentText();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexNineNineFragment.getNumTotalText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;//重新加载
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;//循环加载
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;//点击重新加载按钮
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Fields bind to the view the superclass returns and are cleared again in onDestroyView().
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the superclass teardown; from here on every @Bind field is null until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }
}
