package com.renvivik.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.activity.IndexActivity;

import goodsserver.GoodsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs each test against the goods server stand-in on the port that api_base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public static final int PORT = 18765;
    protected GoodsServer server;

    @Before
    public void startServer() throws Exception {
        server = GoodsServer.start(PORT);
    }

    /**
     * Each test is a fresh start of the app: Glide's singletons, which keep the first test's
     * cache folder, go with the old one.
     */
    @After
    public void stopServerAndGlide() throws Exception {
        server.stop();
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field diskCache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        diskCache.set(null, null);
    }

    /**
     * Runs the main looper (and its clock) until the condition holds, for ten seconds at most.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static IndexActivity startIndex() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Taps the bottom tab at that place. */
    public static void showTab(IndexActivity activity, int tab) {
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rgp_index_tab);
        tabs.getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ViewPager pager(IndexActivity activity) {
        return (ViewPager) activity.findViewById(R.id.viewpager_index);
    }

    /** The shown fragment of that type among the fragments of a manager. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getUserVisibleHint()) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no shown " + type.getSimpleName());
    }

    /** Presses and releases the back key on the activity. */
    public static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in answers, read here to tell what the screens must show. */
    public static JSONObject serverAnswer(String path) throws Exception {
        try (InputStream in = new URL("http://localhost:" + PORT + "/" + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
