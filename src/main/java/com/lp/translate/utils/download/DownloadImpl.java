/*
 * Each getInstance call gives a fresh builder that fills one Extra; enqueue runs it on a shared
 * three-thread pool, so at most three downloads run at once. Each attempt streams the body to the
 * target file and posts start and progress to the main thread. After the last attempt, one final
 * status and one result are posted.
 */
package com.lp.translate.utils.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file off the main thread, retrying a failed attempt, and tells the
 * listener on the main thread when it starts, how far it got and how it ended.
 */
public class DownloadImpl {
    public static final int STATUS_DOWNLOADING = 1002;
    public static final int STATUS_SUCCESSFUL = 1004;
    public static final int STATUS_ERROR = 1005;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The worker reads these settings while it runs, so they should all be set before enqueue.
     */
    private final Extra extra = new Extra();

    private DownloadImpl(Context context) {
    }

    public static DownloadImpl getInstance(Context context) {
        return new DownloadImpl(context);
    }

    public DownloadImpl url(String url) {
        extra.url = url;
        return this;
    }

    public DownloadImpl target(File file) {
        extra.file = file;
        return this;
    }

    public DownloadImpl setUniquePath(boolean uniquePath) {
        return this;
    }

    public DownloadImpl setForceDownload(boolean force) {
        extra.forceDownload = force;
        return this;
    }

    public DownloadImpl setRetry(int retry) {
        extra.retry = retry;
        return this;
    }

    public DownloadImpl setBlockMaxTime(long millis) {
        extra.blockMaxTime = millis;
        return this;
    }

    public DownloadImpl setParallelDownload(boolean parallel) {
        return this;
    }

    public DownloadImpl quickProgress() {
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        EXECUTOR.execute(() -> run(listener));
    }

    private void run(DownloadListenerAdapter listener) {
        // blockMaxTime bounds the wait between reads, not the whole download; a value of 0 or less
        // means 60 seconds.
        long timeout = extra.blockMaxTime > 0 ? extra.blockMaxTime : 60_000;
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(timeout, TimeUnit.MILLISECONDS).build();
        Throwable error = null;
        // retry counts extra attempts: 2 gives three tries, and 0 or a negative value gives one.
        for (int attempt = 0; attempt <= Math.max(extra.retry, 0); attempt++) {
            try {
                download(client, listener);
                error = null;
                break;
            } catch (IOException | RuntimeException e) {
                error = e;
            }
        }
        Throwable result = error;
        // This is posted from the same thread as all progress, so the listener receives the result
        // after every progress call.
        main.post(() -> {
            listener.onDownloadStatusChanged(extra, result == null ? STATUS_SUCCESSFUL : STATUS_ERROR);
            listener.onResult(result, result == null ? Uri.fromFile(extra.file) : null, extra.url, extra);
        });
    }

    private void download(OkHttpClient client, DownloadListenerAdapter listener) throws IOException {
        long start = SystemClock.elapsedRealtime();
        try (Response response = client.newCall(new Request.Builder().url(extra.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + extra.url);
            }
            // contentLength is -1 when the server sends no length, and that -1 reaches onStart and
            // onProgress as the total.
            long length = body.contentLength();
            String mime = body.contentType() == null ? "" : body.contentType().toString();
            String disposition = response.header("Content-Disposition", "");
            // This is posted on every attempt, so a retried download reports its start again.
            main.post(() -> {
                listener.onDownloadStatusChanged(extra, STATUS_DOWNLOADING);
                listener.onStart(extra.url, "", disposition, mime, length, extra);
            });
            File parent = extra.file.getParentFile();
            if (parent != null) parent.mkdirs();
            // FileOutputStream truncates the target, so each attempt writes from the first byte
            // rather than resuming.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(extra.file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // now copies the count for the lambda; there is one post per read of up to 8
                    // KiB, with time measured from this attempt's start.
                    long now = done;
                    long used = SystemClock.elapsedRealtime() - start;
                    main.post(() -> listener.onProgress(extra.url, now, length, used));
                }
            }
        }
    }
}
