/*
 * Fetches JSON from the goods server off the main thread. get joins the api_base_url setting with
 * the path, runs the request on a shared pool, and posts either the parsed JSONObject or the
 * failure back through a main-thread Handler, so callbacks may touch views. read performs the HTTP
 * GET and returns the body as text.
 */
package com.renvivik.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app656920.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能描述：商品服务接口。Requests leave the main thread and their answers come back to it.
 */
public class ApiClient {

    public interface Callback {
        void onResult(JSONObject result);

        void onError(Exception e);
    }

    /**
     * Shared by all calls: at most three requests run at once, and later ones wait in the pool's
     * queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param path the part after the server's address (setting api_base_url), e.g. "goods?page=1"
     */
    public static void get(Context context, final String path, final Callback callback) {
        final String url = context.getString(R.string.api_base_url) + path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A body that is not a JSON object throws here too, so any failure, network or
                    // parse, reaches onError.
                    final JSONObject result = new JSONObject(read(url));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } catch (final Exception e) {
                    LogUtil.log("api_error--->" + url + " " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A connect taking over 5 s or a read stalling over 10 s throws and ends in onError.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Any status but 200 is a failure carrying the code, e.g. "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The whole body is buffered and decoded as UTF-8, whatever charset the response
            // declares.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
