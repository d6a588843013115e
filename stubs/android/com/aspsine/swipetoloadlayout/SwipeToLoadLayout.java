// Stand-in for the SwipeToLoadLayout library (no registry serves it): a layout around its child
// swipe_target where a pull down while the child is at its top starts a refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private final int touchSlop;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true starts a refresh and runs the listener; false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        // This stub runs the listener at once inside this call; SwipeToLoadLayout first scrolls
        // its refresh header into place and calls the listener when that scroll ends.
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private boolean targetAtTop() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target == null || !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return !refreshing && targetAtTop() && event.getY() - downY > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP && event.getY() - downY > touchSlop && targetAtTop()) {
            setRefreshing(true);
        }
        return true;
    }
}
