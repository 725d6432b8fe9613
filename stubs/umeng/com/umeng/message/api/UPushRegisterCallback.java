// Stand-in for the UMeng SDK (com.umeng, not served here): analytics and push are an outside host.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
