// Stand-in for the 53KF customer-service chat SDK (com.example.weblibrary, x, y, z; private, not in any registry): an outside host.
package com.example.weblibrary.CallBack;

public interface LoginCallback {
    void onLoadFinish();

    void onLoginSuccess(String responseCode);

    void onLoginError(String errorCode);
}
