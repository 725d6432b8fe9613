package com.lp.translate.utils.aiChat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

/**
 * Relays streamed chat text to a WebView page and reports page actions back to native code. Text
 * chunks collect in a locked buffer and reach the page as one JavaScript call at most about every
 * 33 ms. finishStream marks a reply complete. Each annotated method forwards the page's string
 * unchanged to the single callback, tagged with one of the Function codes so the receiver can tell
 * the actions apart.
 */
public class WebViewManager {


    /**
     * Action codes passed as the second argument of OnWebCallBack.onSuccess. Each bridge method
     * below uses exactly one of them.
     */
    public static final int FunctionCopy = 1;
    public static final int FunctionReport = 2;
    public static final int FunctionOpen = 3;
    public static final int FunctionPreview = 4;
    public static final int FunctionQuote = 5;
    public static final int FunctionOperation = 6;
    public static final int FunctionExport = 7;

    private final WebView webView;
    private final WebViewManager.OnWebCallBack onWebCallBack;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StringBuilder buffer = new StringBuilder();
    /**
     * True while a flush is posted. It is read and written only under the lock on buffer.
     */
    private boolean scheduled = false;

    private static final long FLUSH_INTERVAL_MS = 33;

    public WebViewManager(WebView webView, WebViewManager.OnWebCallBack callBack) {
        this.webView = webView;
        this.onWebCallBack = callBack;
    }

    /**
     * 发送消息到前端
     */
    public void send(String method, Object param) {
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
                // Only the first chunk after a flush posts one. Chunks arriving within the next 33
                // ms are sent with it.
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
            buffer.setLength(0);
            // Reset inside the lock, so a chunk appended after the copy schedules its own flush.
            scheduled = false;
        }

        if (!TextUtils.isEmpty(content)) {
            // The whole batch goes out as one JSON string argument.
            send("receiveMessage", content);
        }
    }

    /**
     * 通知前端回复完成
     */
    public void finishStream(long messageId) {
        // Sends the id as a string inside an object, so messageId 42 runs
        // handleReceiveComplete({"id":"42"});.
        send("handleReceiveComplete", Collections.singletonMap("id", String.valueOf(messageId)));

    }

    /**
     * Invoked by page script through the JavaScript bridge, not on the main thread.
     */
    @JavascriptInterface
    public void reportMessage(String data) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(data, FunctionReport);
    }

    @JavascriptInterface
    public void copyMessage(String data) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(data, FunctionCopy);
    }

    @JavascriptInterface
    public void openUrl(String data) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(data, FunctionOpen);
    }

    @JavascriptInterface
    public void previewImage(String data) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(data, FunctionPreview);
    }

    @JavascriptInterface
    public void handleReference(String data) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(data, FunctionQuote);
    }

    @JavascriptInterface
    public void sendFileDirective(String data) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(data, FunctionOperation);
    }

    @JavascriptInterface
    public void saveImage(String data) {
        if (onWebCallBack != null) onWebCallBack.onSuccess(data, FunctionExport);
    }



    /**
     * Implementations receive bridge calls on the WebView's background thread, not the main
     * thread.
     */
    public interface OnWebCallBack {
        void onSuccess(String data, int FunctionType);
    }
}
