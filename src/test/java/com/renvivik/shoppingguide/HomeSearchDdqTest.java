/*
 * Drives the home page, search and DDQ screens against the goods server: the home header from
 * config, one tab per category plus a fixed first tab, the reload layout with the server down, the
 * menu grid that picks a page and closes on back, the keyword search, and the DDQ rows that open
 * DdqActivity on the chosen day. Expected values come from serverAnswer. GoodsListsTest.texts
 * reads row texts. The last test also checks that the home logo still loads after DdqActivity has
 * been destroyed.
 */
package com.renvivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.activity.DdqActivity;
import com.renvivik.shoppingguide.ui.activity.GoodsSearchActivity;
import com.renvivik.shoppingguide.ui.activity.IndexActivity;
import com.renvivik.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import goodsserver.GoodsServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeSearchDdqTest extends AppTestCase {

    private static IndexTodayNewsFragment home(IndexActivity activity) throws Exception {
        IndexTodayNewsFragment home = shown(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class);
        // The adapter is only set once categories have loaded; with the server down it stays unset
        // and the reload layout shows.
        waitFor(() -> home.getViewPager().getAdapter() != null);
        return home;
    }

    @Test
    public void homeShowsLogoHotSearchAndATabPerCategory() throws Exception {
        IndexActivity activity = startIndex();
        IndexTodayNewsFragment home = home(activity);
        // Waits for both the logo drawable and a non-empty title, which arrive separately from the
        // config.
        waitFor(() -> home.getImageView().getDrawable() != null && home.getTitleTextView().length() > 0);
        assertEquals(serverAnswer("config").getString("hot_search"), home.getTitleTextView().getText().toString());
        JSONArray categories = serverAnswer("categories").getJSONArray("data");
        ViewGroup tabs = (ViewGroup) home.getTabLayout().getChildAt(0);
        // One tab per category plus the fixed first tab: 8 categories give 9 tab views.
        assertEquals(categories.length() + 1, tabs.getChildCount());
        assertEquals("新上货", ((TextView) tabs.getChildAt(0)).getText().toString());
        for (int i = 0; i < categories.length(); i++) {
            // Category i shows at tab i + 1, after the fixed tab.
            assertEquals(categories.getJSONObject(i).getString("name"), ((TextView) tabs.getChildAt(i + 1)).getText().toString());
        }
        // getNextStartedActivity takes the intent off the queue, so a later check sees only newer
        // starts.
        activity.findViewById(R.id.linear_title_today_search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeReloadLayoutShowsWithTheServerDownAndItsButtonLoadsTheTabs() throws Exception {
        server.stop();
        IndexTodayNewsFragment home = shown(startIndex().getSupportFragmentManager(), IndexTodayNewsFragment.class);
        waitFor(() -> home.getReloadLayout().isShown());
        server = GoodsServer.start(PORT);
        // The reload button inside the layout, not the layout itself, starts the retry here.
        home.getReloadLayout().findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> home.getViewPager().getAdapter() != null);
        // Once the tabs load, the reload layout hides.
        assertFalse(home.getReloadLayout().isShown());
    }

    @Test
    public void menuGridSelectsItsPageAndBackClosesIt() throws Exception {
        IndexActivity activity = startIndex();
        IndexTodayNewsFragment home = home(activity);
        View menu = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(menu.isShown());
        GridView grid = home.getGridView();
        // The grid has one cell per pager page.
        assertEquals(home.getViewPager().getAdapter().getCount(), grid.getAdapter().getCount());
        // Clicks grid position 3, with 3 also as the item id.
        grid.performItemClick(grid, 3, 3);
        // The page changes at once; the menu's hiding is awaited separately below.
        assertEquals(3, home.getViewPager().getCurrentItem());
        waitFor(() -> !menu.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(menu.isShown());
        // Back here closes the menu rather than leaving, unlike the personal tab in
        // IndexActivityTest.
        pressBack(activity);
        assertFalse(activity.isFinishing());
        waitFor(() -> !menu.isShown());
    }

    @Test
    public void searchListsOnlyTheGoodsWhoseTitleHoldsTheKeyword() throws Exception {
        // setupActivity runs the activity through create, start and resume before the keyword is
        // typed.
        GoodsSearchActivity search = Robolectric.setupActivity(GoodsSearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_search_keyword)).setText("手机壳");
        search.findViewById(R.id.btn_search).performClick();
        int total = serverAnswer("goods?keyword=%E6%89%8B%E6%9C%BA%E5%A3%B3").getInt("total");
        RecyclerView list = (RecyclerView) search.findViewById(R.id.swipe_target);
        // Requiring both the item count and the laid-out rows to equal total means every result is
        // drawn, so the checks below cover all of them; this needs the results to fit in one page
        // of 20 and on screen.
        waitFor(() -> list.getAdapter().getItemCount() == total && list.getChildCount() == total);
        // total must be above 0 and below the count of all goods, so the keyword really filters
        // something out.
        assertTrue(total > 0 && total < serverAnswer("goods").getInt("total"));
        for (String title : GoodsListsTest.texts(list, R.id.tv_goods_title)) {
            assertTrue(title, title.contains("手机壳"));
        }
    }

    @Test
    public void ddqRowsOpenDdqActivityOnTheChosenDayWithItsGoods() throws Exception {
        IndexActivity activity = startIndex();
        // Tab 2 is the DDQ tab, as in IndexActivityTest's TABS order.
        showTab(activity, 2);
        activity.findViewById(R.id.linear_title_ddq_to_ytd).performClick();
        // The yesterday row asks for tab 0; -1 is returned only when the extra is missing.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra(DdqActivity.EXTRA_TAB, -1));
        activity.findViewById(R.id.linear_title_ddq_to_tmr).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), intent.getComponent().getClassName());

        // The tomorrow intent is fed to a new DdqActivity so its extra decides which tab the list
        // fragment takes.
        ActivityController<DdqActivity> controller = Robolectric.buildActivity(DdqActivity.class, intent).setup();
        DdqActivity ddq = controller.get();
        DdqGoodsListFragment tomorrow = shown(ddq.getSupportFragmentManager(), DdqGoodsListFragment.class);
        // Tomorrow is tab 1, matching ddq=1 in the server query below.
        assertEquals(1, tomorrow.getTabIndex());
        RecyclerView list = tomorrow.getRecyclerView();
        String first = serverAnswer("goods?ddq=1").getJSONArray("data").getJSONObject(0).getString("title");
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(first, GoodsListsTest.texts(list, R.id.tv_goods_title).get(0));

        // Once the DDQ page is closed, the home page's logo still loads, into its own activity.
        controller.pause().stop().destroy();
        showTab(activity, 0);
        IndexTodayNewsFragment home = home(activity);
        // Clearing the drawable means the wait below only passes on a new load.
        home.getImageView().setImageDrawable(null);
        IndexTodayNewsFragment.refreshTodayData();
        waitFor(() -> home.getImageView().getDrawable() != null);
    }
}
