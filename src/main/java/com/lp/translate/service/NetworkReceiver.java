/*
 * Reacts to connectivity broadcasts by showing a toast when no connected network remains. Nothing
 * is shown when the network comes back.
 */
package com.lp.translate.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;

/**
 * Registered by MainActivity for connectivity changes: tells the user when the network is lost.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so only connectivity changes can show the toast.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager counts as no network: this avoids a null dereference and still shows
        // the toast.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtils.show(context.getString(R.string.http_network_error));
        }
    }
}
