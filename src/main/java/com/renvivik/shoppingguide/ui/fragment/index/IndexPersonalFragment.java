/*
 * Personal-center screen that shows a layout of entry rows and routes each tap to a
 * PersonalPresenter. It also exposes a few widgets through ItemViews so the presenter can fill
 * them in. createView inflates the layout into rootView, and onCreateView binds the @Bind fields
 * to it. setListeners builds the presenter with this fragment as its view, and initData attaches
 * click listeners, marks the fragment loaded and asks for data. loadData dereferences the
 * presenter, so setListeners must have run before loadData is reached with both inherited flags
 * set.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.renvivik.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.ItemViews;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 功能单元：个人中心
 */

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, ItemViews {
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;
    /**
     * Null until setListeners creates it; loadData and every onClick branch dereference it.
     */
    private PersonalPresenter presenter;

    // Returns false only for the back key
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        // event is never consulted, so the result depends on the key code alone.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores tag in the argument Bundle under the key "tag" before returning a fresh fragment;
     * nothing in this class reads it back.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Both inherited flags must hold. A visible fragment whose rows are not wired yet, or a
        // wired fragment that is off screen, loads nothing here.
        if (visibleToUser && loaded) {
            presenter.loadInfo();
        }
    }

    @Override
    protected void initData() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // loaded is set before the call so that, if the fragment is already visible, loadInfo runs
        // right away with the click listeners already in place.
        loaded = true;
        loadData();
    }

    @Override
    public void setListeners() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by super.onCreateView, which comes from the rootView set in
        // createView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the inflated
        // tree is returned unattached in rootView.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown leaves every bound field and every ItemViews getter
        // returning null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Four rows call openTradePage and four call openPage, each with a numeric code passed
        // through unchanged; what a code selects is decided by the presenter. Clear-cache, share
        // and update call their own presenter methods. An id with no case, such as the version row
        // or the logo, does nothing, and neither gets a listener in initData.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                //我的订单
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                //我的购物车
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                //物流查询
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                //售后服务
                presenter.openTradePage(30004);
                break;
            case R.id.linear_personal_foot:
                //我的足迹
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                //意见建议
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_service:
                //联系客服
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                //清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                //分享APP
                presenter.shareApp();
                break;
            case R.id.linear_personal_update:
                //APP升级
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                //关于我们
                presenter.openPage(20008);
                break;
        }
    }

    /**
     * These four getters are this fragment's side of the ItemViews contract. Each returns its
     * bound widget, which is null before binding and after onDestroyView.
     */
    @Override
    public ImageView getImageView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getCacheSizeTextView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameTextView() {
        return tvPersonalVersionName;
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

}
