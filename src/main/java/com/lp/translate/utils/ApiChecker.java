/*
 * Checks a list of URLs in parallel by sending one HEAD request to each on a pool of four threads.
 * It times each round trip and posts the outcome to the listener on the main thread. The pool is
 * reused across calls until shutdown stops it.
 */
package com.lp.translate.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Measures how fast each server line answers, for the line screen.
 */
public class ApiChecker {
    /**
     * Connect and read each give up after 5 seconds, so a dead line reports failure after roughly
     * that long.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnCheckListener {
        /**
         * On the main thread: whether the line answered, in how many milliseconds, and why not.
         */
        void onChecked(String url, boolean success, long time, String message);
    }

    public void checkServers(List<String> urls, OnCheckListener listener) {
        for (String url : urls) {
            executor.execute(() -> {
                long start = System.currentTimeMillis();
                boolean success;
                String message;
                try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
                    // Any HTTP response counts as success, even one with an error status, and the
                    // status code becomes the message.
                    success = true;
                    message = String.valueOf(response.code());
                } catch (Exception e) {
                    success = false;
                    message = String.valueOf(e.getMessage());
                }
                long time = System.currentTimeMillis() - start;
                // Copied into effectively final locals so that the posted lambda can capture them.
                boolean ok = success;
                String msg = message;
                mainHandler.post(() -> listener.onChecked(url, ok, time, msg));
            });
        }
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
