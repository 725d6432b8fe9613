/*
 * Runs one streaming AI request. start posts the JSON body and, on a successful response, reads
 * the body line by line on a new thread, turning each "data:" line into an AiAnswer. Text chunks
 * are posted to the main looper through onContentUpdate, tagged with the position and session id,
 * and the end of the stream is posted as onSessionEnd. onError receives -1 for a connection
 * failure, -2 for a read failure, the HTTP status for a bad response, and 2001 for low balance.
 */
package com.lp.translate.utils;

import android.os.Handler;
import android.os.Looper;

import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.model.AiAnswer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class StreamSession {
    private final String json;
    private final int position;
    private final String sessionId;
    private final OnContentCallback callback;
    private final OkHttpClient client;
    private Call call;
    /**
     * Checked by the reader loop before each line, so a cancel takes effect between lines.
     */
    private boolean isCanceled = false;

    public interface OnContentCallback {
        void onContentUpdate(int position, String sessionId, String content);
        void onSessionEnd(int position);
        void onError(int code, String msg);
    }

    public StreamSession(String json, int position, String sessionId, OnContentCallback callback) {
        this.json = json;
        this.position = position;
        this.sessionId = sessionId;
        this.callback = callback;

        // Each session builds its own client with 15-minute timeouts, so a slow stream is not cut
        // off by OkHttp's much shorter defaults.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.MINUTES)
                .readTimeout(15, TimeUnit.MINUTES)
                .writeTimeout(15, TimeUnit.MINUTES)
                .build();
    }

    public void start() {
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json"));
        // The Authorization header is an empty string when no token is stored.
        Request request = new Request.Builder()
                .url(HttpUrl.AiURL + "api/ai/stream")
                .post(body)
                .addHeader("Authorization", SpUtils.getValue(SpConstants.TOKEN, ""))
                .addHeader("Platform", String.valueOf(OftenUtils.getAppPlatform()))
                .addHeader("Version", "2.9.3")
                .build();

        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This runs on OkHttp's callback thread, not on the main looper.
                if (callback != null) callback.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    // The response is closed here because no reader thread will take it over.
                    if (callback != null) callback.onError(response.code(), "响应失败");
                    response.close();
                    return;
                }

                // The body stays open and is handed to a new thread, which closes it in the
                // finally block of processResponse.
                new Thread(() -> processResponse(response.body())).start();
            }
        });
    }

    private void processResponse(ResponseBody body) {
        BufferedSource source = body.source();
        try {
            while (!source.exhausted() && !isCanceled) {
                String line = source.readUtf8Line();
                if (line != null && line.startsWith("data:")) {
                    // Drops the five-character prefix and trims, so "data: {...}" yields "{...}".
                    String jsonStr = line.substring(5).trim();
                    AiAnswer answer = JsonUtils.jsonToObject(jsonStr, AiAnswer.class);
                    if (answer != null) {
                        if (answer.getCode() == 0 && answer.getData() != null) {
                            String content = answer.getData().getContent();
                            //根据用户配置进行换行或忽略
                            if (SpUtils.getValue(SpConstants.MODEL_STYLE, false)) {
                                // When MODEL_STYLE is true, the "@@" marker is skipped entirely;
                                // otherwise it is replaced by a line break.
                                if ("@@".equals(content)) continue;
                            } else if ("@@".equals(content)) {
                                content = "\n";
                            }
                            final String processed = content;
                            if (callback != null) {
                                new Handler(Looper.getMainLooper()).post(() -> callback.onContentUpdate(position, sessionId, processed));
                            }
                        } else if (answer.getCode() == 2001) {
                            // Code 2001 is reported straight from the reader thread, and the loop
                            // keeps reading. Other non-zero codes are ignored.
                            if (callback != null) callback.onError(answer.getCode(), "余额不足");
                        }
                    }
                }
            }

            // 流结束
            new Handler(Looper.getMainLooper()).post(() -> {
                // Posted whenever the loop exits without an exception, including when cancel has
                // set the flag.
                if (callback != null) callback.onSessionEnd(position);
            });

        } catch (IOException e) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Cancelling the call in the middle of a read can also end here.
                if (callback != null) callback.onError(-2, e.getMessage());
            });
        } finally {
            // Closing in finally releases the body on every path out of the loop.
            body.close();
        }
    }

    /**
     * If this is called before start, only the flag is set, because no call exists yet.
     */
    public void cancel() {
        isCanceled = true;
        if (call != null) call.cancel();
    }
}
