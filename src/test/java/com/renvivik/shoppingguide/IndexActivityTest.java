/*
 * Checks IndexActivity's bottom bar: six radio buttons and six pager pages, each tab showing its
 * fragment class in the order of TABS, and back on tab 5 finishing the activity.
 */
package com.renvivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.activity.IndexActivity;
import com.renvivik.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;

public class IndexActivityTest extends AppTestCase {

    /**
     * The index in this array is the tab position; the other tests use the same order, for example
     * 1 for 9.9, 2 for DDQ and 5 for personal.
     */
    private static final Class<?>[] TABS = {IndexTodayNewsFragment.class, IndexNineNineFragment.class,
            IndexDdqFragment.class, IndexBroadcastFragment.class, IndexShopCarFragment.class,
            IndexPersonalFragment.class};

    @Test
    public void startShowsSixTabsAndATapShowsItsBoundFragment() {
        IndexActivity activity = startIndex();
        assertEquals(6, ((RadioGroup) activity.findViewById(R.id.rgp_index_tab)).getChildCount());
        assertEquals(6, pager(activity).getAdapter().getCount());
        for (int tab = TABS.length - 1; tab >= 0; tab--) {
            showTab(activity, tab);
            assertEquals(tab, pager(activity).getCurrentItem());
            // Takes the shown fragment of type BaseFragment; comparing its exact class confirms it
            // is the one bound to this tab.
            BaseFragment fragment = shown(activity.getSupportFragmentManager(), BaseFragment.class);
            assertEquals(TABS[tab], fragment.getClass());
            // Checks the fragment's view is on screen, not only attached.
            assertTrue(fragment.getView().isShown());
        }
    }

    @Test
    public void backOnATabThatDoesNotUseItFinishes() {
        IndexActivity activity = startIndex();
        // Tab 5 is the personal tab, where back is expected to finish rather than close a menu as
        // on the home tab.
        showTab(activity, 5);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
