/*
 * Runs the today's-new tab of the home screen: it inflates its layout, gives its views to a
 * TodayNewsPresenter through the FragmentViews getters, and drives a drop-down grid of type
 * choices that sits over a tab strip and a view pager. View references come in two kinds: instance
 * fields that ButterKnife fills in onCreateView, and static fields that createView fills so that
 * static methods such as refreshTodayData, onBackKey and the float-button getters can reach them
 * from outside. The presenter is static too, created in setListeners, and onDestroyView nulls both
 * it and the static views, so after a view is destroyed static callers get null or fail.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.index.TodayNewsPresenter;
import com.renvivik.shoppingguide.ui.activity.GoodsSearchActivity;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.fragment.views.FragmentViews;
import com.renvivik.shoppingguide.ui.widget.DragFloatView;
import com.renvivik.shoppingguide.ui.widget.HackyViewPager;
import com.renvivik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.renvivik.shoppingguide.util.LogUtil;

/**
 * 功能描述：首页-今日新品
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, FragmentViews {

    /**************布局容器************/
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    /**
     * These views are static so the static getters, refreshTodayData and onBackKey can reach them
     * without an instance. Every createView call overwrites them, so they point at the most
     * recently inflated layout, and onDestroyView clears them.
     */
    private static LinearLayout todayPopLayout;
    private static LinearLayout titleNewLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;

    /**************图片控件************/
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    private static ImageView deployImage;

    /**************文字控件************/
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    private static TextView chosenTypeText;
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;

    /**************其他控件************/
    private static View popCloseView;
    private static View cutLineView;
    @Bind(R.id.tab)
    FrameLayout tab;
    private static GridView deployGrid;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    private CustomTabLayout customTabLayout;

    /**************动画资源************/
    private static Animation deployRotateAnim;
    private static Animation layoutDismissAnim;
    private static Animation gridPopAnim;

    /**************数据变量************/
    private static TodayNewsPresenter presenter;
    /**
     * It becomes 1 as soon as the opening branch runs, but becomes 0 only when the pop layout was
     * actually showing; initData resets it to 0 for each new view.
     */
    private static int popState;  //下拉菜单收起为0，展开为1

    /**
     * These static getters return whatever createView stored last: null before the first
     * createView and again after onDestroyView.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * 刷新今日数据
     */
    public static void refreshTodayData() {
        // presenter is static, set in setListeners and cleared in onDestroyView, so calling this
        // while no instance has a view throws a NullPointerException. Tabs are refreshed through
        // reloadTypeTabs here, while first setup in initData uses loadTypeTabs.
        presenter.initTitleLogo();
        presenter.initHotSearchDesc();
        presenter.reloadTypeTabs();
    }

    //选择今日新品类型
    private void selectPage(int currentPage) {
        // Closes the drop-down first, then scrolls smoothly to the page; the index is passed
        // unchanged as the pager position.
        toggleDeployPop(false);
        viewPagerTodayNew.setCurrentItem(currentPage, true);
    }

    /**
     * 切换下拉菜单状态
     *
     * @param showPopLayout 为true时展开，否则收起
     */
    private static void toggleDeployPop(boolean showPopLayout) {
        // Both branches call reset() on the current deployRotateAnim before replacing it, so that
        // field must already hold an animation; the deploy click handler in initData loads one
        // just before it calls this method.
        if (showPopLayout) {
            /*////布局展开动画////*/
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(deployRotateAnim);
            todayPopLayout.setVisibility(View.VISIBLE);
            gridPopAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(gridPopAnim);
            chosenTypeText.setVisibility(View.VISIBLE);
            //设置当前打开状态
            popState = 1;
        } else {
            // Closing does nothing unless the pop layout is currently shown, so the close calls
            // from the back key, the outside tap, search and grid selection leave popState
            // untouched when the drop-down is already closed.
            if (todayPopLayout.isShown()) {
                /*////布局关闭动画////*/
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(deployRotateAnim);
                gridPopAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(gridPopAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(deployImage.getContext(), R.anim.anim_pop_layout_dismiss);
                todayPopLayout.startAnimation(layoutDismissAnim);
                // The layout is hidden only when the grid's dismiss animation ends, but popState
                // drops to 0 right away below. While the animation runs, the state already reads
                // closed although the layout is still visible.
                gridPopAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            chosenTypeText.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            popCloseView.setClickable(true);
                            todayPopLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    }
                );
                //设置当前关闭状态
                popState = 0;
            }
        }
    }

    /**
     * 功能描述：窗口关闭监听
     */
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        // Returns false only for a back key while the pop layout is hidden; any other key, or a
        // back key that closes the open pop layout, returns true. It reads the static
        // todayPopLayout, so a fragment view must exist.
        boolean goOut = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayPopLayout.isShown()) {
                toggleDeployPop(false);
            } else {
                goOut = false;
            }
        }
        return goOut;
    }

    /**
     * 功能描述：弹窗点击监听事件
     */
    private void bindGridItemClick() {
        // Runs each time the drop-down opens, so the pop list is requested again from the
        // presenter on every opening and the item listener is set anew, replacing the previous
        // one.
        presenter.loadPopList(); //动态获取PopList
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The grid position goes straight to selectPage as the pager index, so the grid items
            // must be in the same order as the pager's pages; picking one also hides the floating
            // button layout.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //切换ViewPager选项
                selectPage(position);
                //控制显示
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 功能描述：进入搜索
     */
    private void openSearch() {
        toggleDeployPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored under the key tag; nothing in this class reads it back.
        args.putString("tag", tag);

        IndexTodayNewsFragment indexTodayNewFragment = new IndexTodayNewsFragment();
        //传入参数
        indexTodayNewFragment.setArguments(args);

        return indexTodayNewFragment;
    }

    /**************************************************************************************************/
    @Override
    public void setListeners() {
        // initData and bindGridItemClick call presenter methods, so setListeners has to run before
        // them.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled only from here on and are cleared again in onDestroyView().
        ButterKnife.bind(this, view);

        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * These FragmentViews getters give the presenter the views it fills. getTabLayout returns null
     * until initData has inflated the custom tab, and getGridView returns the static grid, which
     * is null after onDestroyView.
     */
    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    public TextView getTitleTextView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public LinearLayout getTopLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated without attaching it to container. The lookups below cast by id, so
        // a layout view whose class does not fit its cast fails here with a ClassCastException.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        titleNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }


    @Override
    protected void initData() {
        //动态添加Tab
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        // The custom tab layout is added to the tab frame and then found by id inside it, so
        // customTabLayout stays null until this step.
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        presenter.initTitleLogo();
        presenter.initHotSearchDesc();
        presenter.loadTypeTabs();
        linearTitleTodaySearch.setOnClickListener(this);
        // popState is static, so a view destroyed while the drop-down was open could leave it at
        // 1; resetting it here makes the next tap open the drop-down.
        popState = 0;
        //设置关闭弹窗
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        // Each tap first loads a fresh 0_180 rotation onto deployImage, which also gives
        // toggleDeployPop a non-null deployRotateAnim to reset; popState then decides whether to
        // open or close.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置下拉按钮变换
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(deployRotateAnim);

                if (popState == 0) {
                    //绑定弹窗按钮监听事件
                    bindGridItemClick();
                    toggleDeployPop(true);
                } else if (popState == 1) {
                    toggleDeployPop(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    //页面恢复显示
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }

    //视图销毁时解绑控件
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls only the @Bind fields, so the static fields below have to be
        // cleared by hand. The animation fields and popState are not cleared.
        ButterKnife.unbind(this);
        // The static views and presenter would keep this view tree and its activity alive.
        todayPopLayout = titleNewLayout = floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnLayout = null;
        deployImage = null;
        chosenTypeText = floatBtnNumCurrent = floatBtnNumTotal = null;
        popCloseView = cutLineView = deployGrid = null;
        presenter = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is registered with this listener, in initData; any other id falls
        // through and is ignored.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
        }
    }
}
