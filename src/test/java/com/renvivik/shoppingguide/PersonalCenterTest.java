/*
 * Tests the personal tab: the cache size and version row, clearing the picture cache, the share,
 * update and page rows that start intents with URLs from the config, and the toasts for no newer
 * version and a page code with no URL. personal opens tab 5, clickAndGetIntent taps a row and
 * takes the intent it starts, picturesLanded and offScreenNineNineList let the cache test wait
 * until every start picture has loaded. One test restarts the server on a copy of goods.json with
 * version_code set to 1.
 */
package com.renvivik.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.renvivik.shoppingguide.ui.activity.IndexActivity;
import com.renvivik.shoppingguide.ui.fragment.NineNineListFragment;
import com.renvivik.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import goodsserver.GoodsServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PersonalCenterTest extends AppTestCase {

    private static IndexPersonalFragment personal(IndexActivity activity) {
        showTab(activity, 5);
        return shown(activity.getSupportFragmentManager(), IndexPersonalFragment.class);
    }

    private static Intent clickAndGetIntent(IndexActivity activity, int rowId) throws Exception {
        activity.findViewById(rowId).performClick();
        // peekNextStartedActivity waits without taking the intent; getNextStartedActivity then
        // takes it, so the next click's intent is the next one seen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** True once the list has laid out goods and each of their pictures has its drawable. */
    private static boolean picturesLanded(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.image_goods_pic)).getDrawable() == null) {
                return false;
            }
        }
        // With no rows laid out this gives false, so an empty list does not count as landed.
        return list.getChildCount() > 0;
    }

    /** The 9.9 list, which loads at the start while its tab is off screen. */
    private static RecyclerView offScreenNineNineList(IndexActivity activity) {
        // The 9.9 tab is not the shown one, so the activity's fragments are walked to find it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexNineNineFragment) {
                return shown(fragment.getChildFragmentManager(), NineNineListFragment.class).getRecyclerView();
            }
        }
        // Reached when the pager has not created the 9.9 tab's fragment.
        throw new AssertionError("no 9.9 tab");
    }

    @Test
    public void infoRowShowsTheCacheSizeAndVersionAndClearingEmptiesTheCache() throws Exception {
        IndexActivity activity = startIndex();
        // The lists that the start loads: the new arrivals, and the 9.9 list kept alive off screen.
        IndexTodayNewsFragment home = shown(activity.getSupportFragmentManager(), IndexTodayNewsFragment.class);
        waitFor(() -> home.getViewPager().getAdapter() != null);
        RecyclerView arrivals = shown(home.getChildFragmentManager(), TodayNewsArrivalFragment.class).getRecyclerView();
        RecyclerView nineNine = offScreenNineNineList(activity);
        File cache = new File(activity.getCacheDir(), "glide_image_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "sample"))) {
            // 4096 bytes make the cache non-empty before any picture has loaded, so the size check
            // below does not depend on timing.
            out.write(new byte[4096]);
        }
        IndexPersonalFragment personal = personal(activity);
        // The empty size is formatted the same way as the app's text, so the comparison is between
        // texts.
        String empty = Formatter.formatFileSize(activity, 0);
        assertNotEquals(empty, personal.getCacheSizeTextView().getText().toString());
        // "1.0" is the version name the build is expected to carry.
        assertEquals("1.0", personal.getVersionNameTextView().getText().toString());
        // Every picture of the start lands (and so is written to the cache) before the clear.
        waitFor(() -> personal.getImageView().getDrawable() != null && home.getImageView().getDrawable() != null
                && picturesLanded(arrivals) && picturesLanded(nineNine));

        // Waiting for every picture first means no late load writes to the cache after the clear
        // and makes the size non-zero again.
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        waitFor(() -> personal.getCacheSizeTextView().getText().toString().equals(empty));
    }

    @Test
    public void shareUpdateAndEachPageFireTheirIntents() throws Exception {
        IndexActivity activity = startIndex();
        personal(activity);
        // Read from the server so the URLs below follow the served config.
        JSONObject config = serverAnswer("config");

        Intent share = clickAndGetIntent(activity, R.id.linear_personal_share);
        // Share wraps an ACTION_SEND intent in a chooser; the wrapped intent is in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(config.getString("download_url")));

        // With the default data the update row opens the download URL; the last test changes
        // version_code to get the toast instead.
        Intent update = clickAndGetIntent(activity, R.id.linear_personal_update);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(config.getString("download_url"), update.getDataString());

        int[] rows = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us, R.id.linear_to_mycar, R.id.linear_to_myorder,
                R.id.linear_to_logistics, R.id.linear_to_after_sale};
        // Parallel to rows: row i must open the URL stored under codes[i] in the config's pages;
        // both arrays hold 8 entries.
        String[] codes = {"20005", "20006", "20007", "20008", "30001", "30002", "30003", "30004"};
        for (int i = 0; i < rows.length; i++) {
            Intent page = clickAndGetIntent(activity, rows[i]);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(config.getJSONObject("pages").getString(codes[i]), page.getDataString());
        }
    }

    @Test
    public void updateWithNoNewerVersionAndAPageWithNoUrlSaySo() throws Exception {
        // Stopped first so the restarted server can bind PORT with the changed data.
        server.stop();
        File data = File.createTempFile("goods", ".json");
        String json = new String(Files.readAllBytes(new File("stubs/server/goods.json").toPath()), StandardCharsets.UTF_8);
        // Rewrites only the first "version_code" number, whatever spacing surrounds the colon, to
        // 1; the other data stays as served.
        Files.write(data.toPath(), json.replaceFirst("\"version_code\"\\s*:\\s*\\d+", "\"version_code\": 1")
                .getBytes(StandardCharsets.UTF_8));
        server = GoodsServer.start(PORT, data);
        IndexActivity activity = startIndex();
        IndexPersonalFragment personal = personal(activity);

        activity.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.newest_version), ShadowToast.getTextOfLatestToast());
        // No activity may start when there is no newer version.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The presenter is built directly on the fragment to open a page code the test expects the
        // config's pages to lack.
        new PersonalPresenterImpl(personal).openPage(12345);
        // The latest toast is already set from the update check, so the wait compares its text to
        // no_page rather than checking for null.
        waitFor(() -> activity.getString(R.string.no_page).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
