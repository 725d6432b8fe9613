/*
 * Bridges a WebView page and native code, with page JavaScript calling the methods marked
 * @JavascriptInterface. Three of them forward the page's string unchanged to HomeService's to-web
 * handler, each tagged with its own what code, so the handler's thread does the work. emitMsg
 * instead copies the page's JSON into an org.json object and emits it on the shared socket held by
 * SocketManager.
 */
package com.example.weblibrary.ChatExchange;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.Socket;

import org.json.JSONException;

import x.HomeService;

import y.SocketManager;

import z.LogUtil;

/**处理websocket与网页交互
 * must use @JavascriptInterface
 */
public class JSAndroid {

    /**
     * 收到会话信息
     */
    @JavascriptInterface
    public void talkInfo(String result) {

        // JavaScript calls arrive off the main thread, so the work is passed to this handler's
        // looper rather than done here. obtainMessage returns a pooled Message already targeted at
        // this handler.
        Handler handler = HomeService.getInstance().getToWebHandler();
        Message message = handler.obtainMessage();
        message.what = 261;
        message.obj = result;
        handler.sendMessage(message);
    }

    /**
     *clear unread num
     */
    @JavascriptInterface
    public void clearUnreadNum(String result) {
        Handler handler = HomeService.getInstance().getToWebHandler();
        Message message = handler.obtainMessage();
        message.what = 262;
        message.obj = result;
        handler.sendMessage(message);
    }
    /**
     *emit data
     */
    @JavascriptInterface
    public void emitMsg(String data) {
        LogUtil.d("emitMsg: "+data);
        org.json.JSONObject parameters = new org.json.JSONObject();
        try {
            // A missing field makes get return null, and the chained call then throws a
            // NullPointerException. A payload that is not an object throws IllegalStateException.
            // Both are RuntimeExceptions caught below, so in either case nothing is emitted.
            JsonObject obj= new JsonParser().parse(data).getAsJsonObject();
            parameters.put("version",obj.get("version").getAsInt());
            parameters.put("packageType",obj.get("packageType").getAsInt());
            parameters.put("packageId",obj.get("packageId").getAsString());
            parameters.put("clientId",obj.get("clientId").getAsString());
            JsonArray jsonArray = obj.getAsJsonArray("body"); //数组格式的数据
            parameters.put("body",jsonArray );
            SocketManager socketManager = SocketManager.getInstance();
            // 仅在已连接时发送
            if (socketManager.isConnected) {
                // isConnected is read outside the lock, so the socket is read again and
                // null-checked under the lock before emitting. When the socket is not connected,
                // the message is dropped without notice.
                synchronized (socketManager.lock) {
                    Socket socket = socketManager.socket;
                    if (socket != null) {
                        socket.emit("com_eiisys_sdk", parameters );
                    }
                }
            }
        }catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            LogUtil.e(e.getLocalizedMessage());
        }
    }

    /**
     * 获取退出状态
     */
    @JavascriptInterface
    public void getQuitState(String result) {

        Handler handler = HomeService.getInstance().getToWebHandler();
        Message message = handler.obtainMessage();
        message.what = 263;
        message.obj = result;
        handler.sendMessage(message);
    }

    /**
     * print output
     */
    @JavascriptInterface
    public void print(String result) {
    }

}
