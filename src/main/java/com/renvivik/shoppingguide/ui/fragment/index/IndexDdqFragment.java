/*
 * Daily-deals fragment that inflates fragment_index_ddq_td and makes its two title rows open
 * DdqActivity on a chosen tab. BaseFragment.onCreateView runs createView, binds, calls
 * setListeners, and then calls initData. This order lets the listeners find their bound layouts,
 * and the LinearLayoutManager is built only after that. loadData is empty. onDestroyView unbinds,
 * so the four bound fields are null afterwards.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.activity.DdqActivity;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 首页Tab Ddq 子Tab 昨天/明天
 */
public class IndexDdqFragment extends BaseFragment {


    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayoutManager layoutManager;


    /**
     * Returns true for every key except KEYCODE_BACK and ignores the event. For example,
     * KEYCODE_VOLUME_UP gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void loadData() {
    }

    /**
     * initData only builds the layout manager and keeps it in a field.
     */
    @Override
    protected void initData() {
        // activity is the field that BaseFragment.onCreateView sets before initData runs, so it is
        // non-null here.
        layoutManager = new LinearLayoutManager(activity);
    }

    /**
     * setListeners runs after ButterKnife.bind in BaseFragment.onCreateView, so both title layouts
     * are non-null here.
     */
    @Override
    public void setListeners() {
        // 昨日抢购 opens the yesterday tab, 明日预告 the tomorrow tab
        View.OnClickListener openDdq = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read at click time, so the Intent uses the fragment's current
                // host.
                Intent intent = new Intent(getActivity(), DdqActivity.class);
                // The tab is chosen by comparing the clicked view with the bound field by
                // identity. Clicking linearTitleDdqToTmr gives 1. Clicking linearTitleDdqToYtd
                // fails the comparison and gives 0.
                intent.putExtra(DdqActivity.EXTRA_TAB, v == linearTitleDdqToTmr ? 1 : 0);
                startActivity(intent);
            }
        };
        // One shared listener serves both rows, and the v comparison inside onClick tells them
        // apart.
        linearTitleDdqToYtd.setOnClickListener(openDdq);
        linearTitleDdqToTmr.setOnClickListener(openDdq);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // v is rootView, so this repeats the bind already done in super.onCreateView.
        View v = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches rootView after onCreateView
        // returns it.
        rootView = layoutInflater.inflate(R.layout.fragment_index_ddq_td, viewGroup, false);
    }


    @Override
    public void onDestroyView() {
        // Unbinding after super.onDestroyView() leaves the four bound fields null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
