// Stand-in for the UMeng SDK (com.umeng, not served here): analytics and push are an outside host.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
