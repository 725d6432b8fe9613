// Stand-in for the 53KF customer-service chat SDK (com.example.weblibrary, x, y, z; private, not in any registry): an outside host.
// Init and login succeed locally (the login code is made from the visitor id); the chat screen is
// a plain local screen, ChatActivity.
package com.example.weblibrary.Manager;

import android.content.Context;
import android.content.Intent;

import com.example.weblibrary.CallBack.ChatFinishCallback;
import com.example.weblibrary.CallBack.InitCallback;
import com.example.weblibrary.CallBack.LoginCallback;

public class VP53Manager {
    private static final VP53Manager INSTANCE = new VP53Manager();
    private final ChatConfigManager chatConfigManager = new ChatConfigManager();
    private String companyArg;
    private String visitorId;
    static ChatFinishCallback finishCallback;

    public static VP53Manager getInstance() {
        return INSTANCE;
    }

    public ChatConfigManager getChatConfigManager() {
        return chatConfigManager;
    }

    public void initSDK(String appId, String companyArg, boolean debug, Context context, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onInitError("appId is empty");
            return;
        }
        this.companyArg = companyArg;
        callback.onInitSuccess();
    }

    public void loginService(String visitorId, LoginCallback callback) {
        this.visitorId = visitorId;
        callback.onLoginSuccess("kf53-" + visitorId);
        callback.onLoadFinish();
    }

    public void loadChatList(String responseCode) {
    }

    public void startChatActivity(String companyArg, String type, String extra, Context context, Object customInfo,
                                  ChatFinishCallback onFinish) {
        finishCallback = onFinish;
        Intent intent = new Intent(context, ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_COMPANY, companyArg)
                .putExtra(ChatActivity.EXTRA_WELCOME, chatConfigManager.welcomeText);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
