// Stand-in for the UMeng SDK (com.umeng, not served here): analytics and push are an outside host.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
