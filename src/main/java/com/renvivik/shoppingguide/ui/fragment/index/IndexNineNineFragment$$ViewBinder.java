/*
 * Binds the four view fields of IndexNineNineFragment and nulls them in unbind. The fields are the
 * tab FrameLayout, the divider, the tab row LinearLayout and the ViewPager. Any id absent from the
 * source makes findRequiredView throw, with the quoted field name in the message.
 */
package com.renvivik.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app656920.R;

public class IndexNineNineFragment$$ViewBinder<T extends IndexNineNineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        // The fragment's initData inflates its tab indicator into this FrameLayout, so the field
        // must be bound before initData runs.
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
        // viewCutLine is a plain View, so no castView is needed.
        target.viewCutLine = view;
        view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
        target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same four fields that bind set.
        target.tab = null;
        target.viewCutLine = null;
        target.linearTab = null;
        target.viewpager = null;
    }
}
