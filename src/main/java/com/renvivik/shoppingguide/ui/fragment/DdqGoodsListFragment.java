/*
 * Shows a vertical list of goods for one tab with pull-to-refresh, and hands the list's loading,
 * paging and error/empty states to a GoodsListPresenterImpl. The presenter reaches this fragment's
 * views through the LinearListViews getters. The presenter is built in setListeners and the list
 * is configured in initData, and loadData acts only once both visibleToUser and loaded are true.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the @Bind
 * fields are valid only between the two. The floating-button views come from static getters on
 * DdqActivity rather than from this fragment's layout.
 */
package com.renvivik.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.GoodsListLoader;
import com.renvivik.shoppingguide.presenter.fragment.GoodsListPresenterImpl;
import com.renvivik.shoppingguide.presenter.fragment.interfaces.GoodsListPresenter;
import com.renvivik.shoppingguide.ui.activity.DdqActivity;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.fragment.views.LinearListViews;
import com.renvivik.shoppingguide.ui.widget.BetterRecyclerView;
import com.renvivik.shoppingguide.util.LogUtil;
import com.renvivik.shoppingguide.util.SpaceItemDecoration;

public class DdqGoodsListFragment extends BaseFragment implements
		com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, LinearListViews {

	@Bind(R.id.swipe_target)
	BetterRecyclerView recyclerGoodsList;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;

	@Bind(R.id.relative_empty_base)
	RelativeLayout relativeEmptyBase;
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

	/**
	 * Created in initData; loadData reads its last visible position when the list already has an
	 * adapter.
	 */
	private LinearLayoutManager layoutManager;
	private GoodsListPresenter presenter;
	/**
	 * The tab index from the arguments, 0 when absent; getTabIndex returns it.
	 */
	private int typeTag = 0;
	private int loadCount = 0;

	/**
	 * Static, so all instances share one value. onResume() sets it to 0 and onPause() sets it to 1; the last
	 * call from any instance wins.
	 */
	public static int pageState = 0;

	/**
	 * Stores the tab index under the "typeTag" key that createView reads back; createView needs
	 * the arguments this sets.
	 */
	public static DdqGoodsListFragment newInstance(int typeTag) {
		Bundle bundle = new Bundle();
		bundle.putInt("typeTag", typeTag);
		DdqGoodsListFragment fragment = new DdqGoodsListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
		typeTag = getArguments().getInt("typeTag", 0);
	}

	@Override
	protected void loadData() {
		LogUtil.log("isVisible-->" + visibleToUser);
		// Both flags must hold: the fragment is shown and initData has configured the list.
		// Otherwise the call does nothing.
		if (visibleToUser && loaded) {
			presenter.setPage(1);
			// No adapter means this is the first load, so the presenter creates the adapter and
			// fetches the first page. With an adapter already set, the page is taken from the last
			// visible row instead of the 1 set above, for example 23 when row 23 is the last one
			// on screen.
			if (recyclerGoodsList.getAdapter() == null) {
				// Skipped when the fragment has no activity, which leaves the adapter null so a
				// later call takes this path again.
				if (activity != null) {
					presenter.initAdapter();
					presenter.loadGoods(70004);//初始化页面
				}
			} else {
				presenter.setPage(layoutManager.findLastVisibleItemPosition());
			}
		}
	}

	@Override
	protected void initData() {
		recyclerGoodsList.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerGoodsList.setLayoutManager(layoutManager);
		recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

		// loaded must be set before loadData, which returns early without it. The refresh listener
		// is attached only after the first load has been requested.
		loaded = true;
		loadData();
		mSwipeToLoadLayout.setOnRefreshListener(this);//设置下拉刷新
	}

	@Override
	public void setListeners() {
		// loadData and onRefresh both call this presenter, so it must exist before either of them
		// runs.
		presenter = new GoodsListPresenterImpl(this);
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
	public int getTabIndex() {
		return typeTag;
	}

	@Override
	public SwipeToLoadLayout getSwipeLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public LinearLayoutManager getLayoutManager() {
		return layoutManager;
	}

	@Override
	public void onResume() {
		super.onResume();
		pageState = 0;
		LogUtil.log("onFragment--->onResume"+pageState);
	}

	@Override
	public void onPause() {
		super.onPause();
		pageState = 1;
		LogUtil.log("onFragment--->onPause"+pageState);
	}

	@Override
	public RelativeLayout getEmptyLayout() {
		return relativeEmptyBase; //空页面
	}

	@Override
	public RelativeLayout getFloatBtnLayout() {
		// A static lookup on DdqActivity, so every instance of this fragment gets the same
		// floating-button views.
		return DdqActivity.getFloatBtnLayout();
	}

	@Override
	public LinearLayout getFloatBtnNumLayout() {
		return DdqActivity.getNumLayout();
	}

	@Override
	public TextView getFloatBtnNumCurrent() {
		return DdqActivity.getNumCurrentText();
	}

	@Override
	public TextView getFloatBtnNumTotal() {
		return DdqActivity.getNumTotalText();
	}

	@Override
	public LinearLayout getFloatBtnToTopLayout() {
		return DdqActivity.getToTopLayout();
	}

	@Override
	public LinearLayout getReloadLayout() {
		return linearErrorReload; //重新加载
	}

	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading; //循环加载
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
		// Runs after the superclass, so its teardown still sees the bound views. Afterwards every
		// @Bind field is null until the next onCreateView.
		ButterKnife.unbind(this);
	}
}
