/*
 * Bridges a WebView page and native code. Streamed text chunks are buffered and pushed to the page
 * as one JavaScript call at most about every 33 ms. The page can call back into native through the
 * annotated method. appendStream (any thread) and flush (main looper) share buffer and scheduled,
 * both guarded by the lock on buffer.
 */
package com.lp.translate.utils.aiChat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

public class AiWebManager {
    private final WebView webView;
    private final OnWebCallBack onWebCallBack;

    private final Handler handler = new Handler(Looper.getMainLooper());

    // 使用同步对象锁，保证多线程安全
    private final StringBuilder buffer = new StringBuilder();
    /**
     * True while a flush is already posted, so a burst of chunks costs one delayed post.
     */
    private boolean scheduled = false;

    // 节流时间 33ms，约每秒30帧
    private static final long FLUSH_INTERVAL_MS = 33;

    public AiWebManager(WebView webView, OnWebCallBack callBack) {
        this.webView = webView;
        this.onWebCallBack = callBack;
    }

    /**
     * 发送消息到前端
     */
    public void send(String method, Object param) {
        // fastjson serializes the argument, so send("f", "hi") runs f("hi"); and a null param runs
        // f(); with no argument.
        String js = method + "("
            + (param == null ? "" : JSONObject.toJSONString(param))
            + ");";
        webView.post(() -> webView.evaluateJavascript(js, null));
    }

    /**
     * 接收流式数据
     */
    public void appendStream(String data) {
        synchronized (buffer) {
            buffer.append(data);
            if (!scheduled) {
                scheduled = true;
                handler.postDelayed(this::flush, FLUSH_INTERVAL_MS);
            }
        }
    }

    /**
     * 定时刷新，将 buffer 中的数据一次性发给 JS
     */
    private void flush() {
        String content;
        synchronized (buffer) {
            content = buffer.toString();
            buffer.setLength(0); // 清空缓存
            // Cleared inside the lock, so a chunk that arrives after the copy schedules a fresh
            // flush instead of being stranded.
            scheduled = false;
        }

        if (!TextUtils.isEmpty(content)) {
            send("receiveContentMessage", content);
        }
    }

    public void destroy() {
        // 清除所有 Handler 消息，防止销毁后还回调
        handler.removeCallbacksAndMessages(null);
    }

    @JavascriptInterface
    public void saveImage(String filePath) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(filePath);
    }

    public interface OnWebCallBack {
        void onSuccess(String filePath);
    }
}
