/*
 * Backs the personal center screen. loadInfo shows the image cache size and the app version and
 * loads the logo. clearCache empties Glide's memory and disk caches and then shows the size again.
 * shareApp, checkUpdate, openPage and openTradePage each fetch config again and act inside a
 * ConfigCallback, which drops answers for a finishing or destroyed activity. mainHandler brings
 * work from the cache thread back to the main thread, where the views are updated.
 */
package com.renvivik.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.renvivik.shoppingguide.ui.fragment.views.ItemViews;
import com.renvivik.shoppingguide.util.ApiClient;
import com.renvivik.shoppingguide.util.picload.DtkGlideModule;
import com.renvivik.shoppingguide.util.picload.ImageUrlHelper;

import org.json.JSONObject;

import java.io.File;

/**
 * The personal center: cache size and clearing, version, logo, sharing, update check and the
 * pages named in the server's config.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final ItemViews views;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PersonalPresenterImpl(ItemViews views) {
        this.views = views;
    }

    @Override
    public void loadInfo() {
        final Activity activity = views.getActivity();
        showCacheSize(activity);
        PackageInfo info = getPackageInfo(activity);
        // versionName comes from the installed package's info.
        views.getVersionNameTextView().setText(info.versionName);
        ApiClient.get(activity, "config", new ConfigCallback(activity) {
            @Override
            void onConfig(JSONObject config) {
                Glide.with(activity).load(ImageUrlHelper.normalizeUrl(config.optString("logo"), 0))
                        .into(views.getImageView());
            }
        });
    }

    @Override
    public void clearCache() {
        Activity activity = views.getActivity();
        final Context context = activity.getApplicationContext();
        // Glide requires the memory cache to be cleared on the main thread, so this happens here,
        // before the worker thread starts.
        Glide.get(context).clearMemory();
        // 磁盘缓存只能在子线程清除
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The size is read again only after the disk clear finishes, so the text
                        // shows what remains.
                        showCacheSize(context);
                    }
                });
            }
        }).start();
    }

    @Override
    public void shareApp() {
        final Activity activity = views.getActivity();
        ApiClient.get(activity, "config", new ConfigCallback(activity) {
            @Override
            void onConfig(JSONObject config) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // share_text gets the app name and the config's download_url as its two format
                // arguments.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                        activity.getString(R.string.app_name), config.optString("download_url")));
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
            }
        });
    }

    @Override
    public void checkUpdate() {
        final Activity activity = views.getActivity();
        ApiClient.get(activity, "config", new ConfigCallback(activity) {
            @Override
            void onConfig(JSONObject config) {
                // An update is offered only when the server's version_code is greater than the
                // installed versionCode, and a missing version_code reads as 0. For example, 12
                // against 11 opens download_url, while 11 against 11 shows newest_version.
                if (config.optInt("version_code") > getPackageInfo(activity).versionCode) {
                    startView(activity, config.optString("download_url"));
                } else {
                    Toast.makeText(activity, R.string.newest_version, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void openPage(int code) {
        // Both kinds of page resolve through the same config pages map; only the code differs.
        openConfigPage(code);
    }

    @Override
    public void openTradePage(int code) {
        openConfigPage(code);
    }

    /**
     * Opens the url that the config's pages map gives for the code, or tells that there is none.
     */
    private void openConfigPage(final int code) {
        final Activity activity = views.getActivity();
        ApiClient.get(activity, "config", new ConfigCallback(activity) {
            @Override
            void onConfig(JSONObject config) {
                JSONObject pages = config.optJSONObject("pages");
                // Keys in pages are codes as strings, so code 3 looks up "3". A missing pages
                // object or key gives an empty url and leads to the toast.
                String url = pages == null ? "" : pages.optString(String.valueOf(code));
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(activity, R.string.no_page, Toast.LENGTH_SHORT).show();
                } else {
                    startView(activity, url);
                }
            }
        });
    }

    // 显示图片缓存大小
    private void showCacheSize(Context context) {
        // Only Glide's cache folder, named by DtkGlideModule.CACHE_DIR under the app's cache dir,
        // is measured.
        long size = folderSize(new File(context.getCacheDir(), DtkGlideModule.CACHE_DIR));
        views.getCacheSizeTextView().setText(Formatter.formatFileSize(context, size));
    }

    /**
     * Sums file lengths recursively: a file gives its length and a folder gives the sum of its
     * children. A path that is neither, or a folder whose listFiles returns null, adds 0.
     */
    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info, which holds versionName and versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static void startView(Activity activity, String url) {
        // ACTION_VIEW with the parsed url lets the system choose which app handles it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Hands the config to onConfig while the activity is still alive; a failed request does
     * nothing.
     */
    private abstract static class ConfigCallback implements ApiClient.Callback {

        private final Activity activity;

        ConfigCallback(Activity activity) {
            this.activity = activity;
        }

        abstract void onConfig(JSONObject config);

        @Override
        public void onResult(JSONObject result) {
            // Both states are checked, so a late answer starts no toast or activity from a closing
            // screen.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            onConfig(result);
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
