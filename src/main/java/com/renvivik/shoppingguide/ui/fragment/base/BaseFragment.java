package com.renvivik.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Subclasses assign rootView in createView. Then this class binds fields, runs setListeners and
 * runs initData, in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The Activity this fragment's view was last created in.
     */
    protected Activity activity;
    protected View rootView;
    protected boolean loaded;
    protected boolean visibleToUser;
    public final String className = getClass().getName();

    protected abstract void loadData();

    protected abstract void initData();

    public abstract void setListeners();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // createView must assign rootView before this returns, because ButterKnife binds against
        // rootView on the next lines.
        createView(layoutInflater, viewGroup, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        setListeners();
        initData();
        return rootView;
    }

    protected void onUserVisible() {
        loadData();
    }

    protected void onUserInvisible() {
        // do nothing
    }

    protected abstract void createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The branch follows getUserVisibleHint(), not the isVisibleToUser argument. loadData runs
        // on every visible call, not just the first.
        if (getUserVisibleHint()) { // we check that the fragment is becoming visible
            visibleToUser = true;
            onUserVisible();
        } else {
            visibleToUser = false;
            onUserInvisible();
        }
    }

}
