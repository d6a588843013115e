/*
 * Drives the app's goods lists under Robolectric against the local goods server on PORT: the 9.9
 * list's price cap and price sort, a category tab's paging, floating counter, back to top and pull
 * refresh, the new arrivals order, and reload layouts when requests fail. Expected values come
 * from serverAnswer, so the checks follow the served data rather than fixed numbers. texts and
 * price read the rows that are laid out. serverWithoutGoods binds a second server on the same
 * PORT, so a test must stop the shared server first. Tests that stop it start a new one and assign
 * it back to server.
 */
package com.renvivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.activity.IndexActivity;
import com.renvivik.shoppingguide.ui.fragment.NineNineListFragment;
import com.renvivik.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.renvivik.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import com.sun.net.httpserver.HttpServer;

import goodsserver.GoodsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListsTest extends AppTestCase {

    /** The texts of one view id in the list's laid-out goods, top to bottom. */
    static List<String> texts(RecyclerView list, int id) {
        // Only children that are laid out are read, because getChildCount counts attached row
        // views, not adapter items, so rows scrolled off screen are missing from the result.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast expects the id to be a TextView in every row; a row without that id gives a
            // NullPointerException here.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static double price(String text) {
        // Drops the first character, the currency sign, and parses the rest: "¥9.9" gives 9.9. A
        // text with no leading sign loses its first digit, so "9.9" would give 0.9.
        return Double.parseDouble(text.substring(1));
    }

    static NineNineListFragment nineNineList(IndexActivity activity) {
        // Tab 1 is the 9.9 tab, as in IndexActivityTest's TABS order; the list fragment sits in
        // the tab fragment's child manager, not the activity's.
        showTab(activity, 1);
        IndexNineNineFragment nineNine = shown(activity.getSupportFragmentManager(), IndexNineNineFragment.class);
        return shown(nineNine.getChildFragmentManager(), NineNineListFragment.class);
    }

    /**
     * Stands on the stand-in's port: answers /config and /categories from its data as it does,
     * and fails every other request, /goods among them.
     */
    private static HttpServer serverWithoutGoods() throws Exception {
        // The same data file the shared server reads, with {host} set to this port, so config and
        // categories match what the app got before.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/goods.json").toPath()),
                StandardCharsets.UTF_8).replace("{host}", "localhost:" + PORT));
        // Keys are exact paths, and getPath leaves out the query, so "/config?x=1" still answers
        // while any other path gets nothing.
        Map<String, byte[]> answers = Map.of(
                "/config", data.getJSONObject("config").toString().getBytes(StandardCharsets.UTF_8),
                "/categories", new JSONObject().put("data", data.getJSONArray("categories")).toString()
                        .getBytes(StandardCharsets.UTF_8));
        // Binding fails while another server holds PORT, which is why the caller stops server
        // before calling this.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", exchange -> {
            byte[] body = answers.get(exchange.getRequestURI().getPath());
            // Unknown paths, /goods and picture paths among them, get 500 with length -1, which
            // means no body is sent.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        http.start();
        return http;
    }

    @Test
    public void nineNineListShowsGoodsUnderItsCapAndSortsByPrice() throws Exception {
        NineNineListFragment nineNine = nineNineList(startIndex());
        RecyclerView list = nineNine.getRecyclerView();
        // 20 is the first page's size; the extra wait for more than 2 laid-out rows makes sure the
        // price loop below has rows to check.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 2);
        for (String price : texts(list, R.id.tv_goods_price)) {
            assertTrue(price, price(price) <= 9.9);
        }
        // The radio button at index 3 is the one the test expects to sort by price, lowest first,
        // matching sort=3 on the server.
        nineNine.getRadioGroup().getChildAt(3).performClick();
        // The expected text is "¥" plus the raw JSON value, so it only matches when the app shows
        // the price exactly as served.
        String cheapest = "¥" + serverAnswer("goods?sort=3&max_price=9.9").getJSONArray("data").getJSONObject(0).get("price");
        // Waiting on the first row's text, not just the count, tells that the re-sorted data has
        // been drawn, since the count stays 20 across the sort.
        waitFor(() -> list.getChildCount() > 2 && texts(list, R.id.tv_goods_price).get(0).equals(cheapest));
        List<String> prices = texts(list, R.id.tv_goods_price);
        // Checks that the laid-out prices never go down, for example ¥1.5, ¥2.0, ¥2.0 passes; rows
        // off screen are not checked.
        for (int i = 1; i < prices.size(); i++) {
            assertTrue(prices.toString(), price(prices.get(i - 1)) <= price(prices.get(i)));
        }
    }

    @Test
    public void categoryListPagesRefreshesAndJumpsToTop() throws Exception {
        IndexActivity activity = startIndex();
        IndexTodayNewsFragment home = shown(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class);
        // The tab layout's first child is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) home.getTabLayout().getChildAt(0);
        // More than one tab means the categories have loaded, since the first tab is there before
        // them.
        waitFor(() -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        TodayCategoryFragment category = shown(home.getChildFragmentManager(), TodayCategoryFragment.class);
        RecyclerView list = category.getRecyclerView();
        // The fragment's title is passed as cid, and total is the count of all goods in that
        // category, not one page.
        int total = serverAnswer("goods?cid=" + category.getTitle()).getInt("total");
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // Scrolling to the last item of the first page makes the list load more; the next wait
        // needs the count to reach total, so this category must have at least 20 goods and the
        // loading after this scroll must bring the rest.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == total);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        waitFor(() -> category.getFloatBtnLayout().isShown());
        // The current number is the last visible position plus one: with rows 0 to 7 visible it
        // reads "8".
        assertEquals(String.valueOf(layout.findLastVisibleItemPosition() + 1), category.getFloatBtnNumCurrent().getText());
        assertEquals(String.valueOf(total), category.getFloatBtnNumTotal().getText());
        category.getFloatBtnToTopLayout().performClick();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);
        // At the top the floating counter hides again.
        assertFalse(category.getFloatBtnLayout().isShown());

        // In the SwipeToLoadLayout stub this calls the refresh listener at once; the wait then
        // lasts until the app ends the refresh.
        category.getSwipeLayout().setRefreshing(true);
        waitFor(() -> !category.getSwipeLayout().isRefreshing());
        // After a refresh only the first page is left, so the earlier pages loaded by scrolling
        // are gone.
        assertEquals(20, list.getAdapter().getItemCount());

        // Back on the page after the pager dropped its view, the list loads again.
        home.getViewPager().setCurrentItem(3, false);
        home.getViewPager().setCurrentItem(1, false);
        // The list is fetched again because the old reference points at the view the pager
        // dropped; the same fragment object is expected to come back.
        RecyclerView again = category.getRecyclerView();
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 20);
    }

    @Test
    public void arrivalListShowsNewestFirst() throws Exception {
        IndexActivity activity = startIndex();
        IndexTodayNewsFragment home = shown(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class);
        // The pager's adapter is set once the category pages are built.
        waitFor(() -> home.getViewPager().getAdapter() != null);
        // The new arrivals page is the first pager page, shown at start.
        RecyclerView list = shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class).getRecyclerView();
        // sort=1 is newest first by time, the order the page is expected to show.
        JSONArray newest = serverAnswer("goods?sort=1").getJSONArray("data");
        waitFor(() -> list.getChildCount() > 1);
        assertEquals(newest.getJSONObject(0).getString("title"), texts(list, R.id.tv_goods_title).get(0));
        assertEquals(newest.getJSONObject(1).getString("title"), texts(list, R.id.tv_goods_title).get(1));

        // Back on the page after the pager dropped its view, the list loads again.
        home.getViewPager().setCurrentItem(2, false);
        home.getViewPager().setCurrentItem(0, false);
        // Looked up again after the switch since the page's view was rebuilt.
        RecyclerView again = shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class).getRecyclerView();
        waitFor(() -> again.getChildCount() > 1);
        assertEquals(newest.getJSONObject(0).getString("title"), texts(again, R.id.tv_goods_title).get(0));
    }

    @Test
    public void withTheServerDownTheReloadLayoutShowsAndItsButtonRecovers() throws Exception {
        // Stopped before the activity starts so its first requests fail.
        server.stop();
        NineNineListFragment nineNine = nineNineList(startIndex());
        waitFor(() -> nineNine.getReloadLayout().isShown());
        // The loading layout must give way to the reload layout, not stay on top of it.
        assertFalse(nineNine.getLoadingLayout().isShown());
        // Started on the same port and assigned back so server again refers to the running server.
        server = GoodsServer.start(PORT);
        nineNine.getReloadButton().performClick();
        // The reload button's requests reach the new server and load the first page of 20.
        waitFor(() -> nineNine.getRecyclerView().getAdapter().getItemCount() == 20);
        assertFalse(nineNine.getReloadLayout().isShown());
    }

    @Test
    public void arrivalThatFailsShowsItsReloadLayoutAndATapResets() throws Exception {
        IndexActivity activity = startIndex();
        IndexTodayNewsFragment home = shown(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class);
        waitFor(() -> home.getViewPager().getAdapter() != null);
        // Kept to tell, by identity, when the pages have been replaced.
        TodayNewsArrivalFragment old = shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class);
        // The pages are replaced from the categories; the new arrival page's goods fail.
        server.stop();
        // The partial server answers config and categories, so the pages are rebuilt, but the new
        // arrival page's goods request gets 500.
        HttpServer withoutGoods = serverWithoutGoods();
        try {
            // Fetches the home data again; the wait below checks that this builds a new arrival
            // page.
            IndexTodayNewsFragment.refreshTodayData();
            waitFor(() -> shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class) != old);
            waitFor(() -> shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class).getReloadLayout().isShown());
        } finally {
            withoutGoods.stop(0);
        }
        TodayNewsArrivalFragment failed = shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class);

        server = GoodsServer.start(PORT);
        // Here the whole reload layout takes the tap, while the 9.9 test taps a button inside it.
        failed.getReloadLayout().performClick();
        // The tap replaces the failed page with a new fragment, which then loads its goods from
        // the restarted server.
        waitFor(() -> shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class) != failed);
        RecyclerView list = shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
    }
}
