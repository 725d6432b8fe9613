/*
 * Keeps the Context passed at construction next to an RtmClient field; the constructor sets only
 * the Context.
 */
package com.lp.translate.utils.rtm;

import android.content.Context;

import io.agora.rtm.RtmClient;

public class ChatManager {
    private static final String TAG = "ChatManager";

    private final Context mContext;
    private RtmClient mRtmClient;

    public ChatManager(Context context) {
        this.mContext = context;
    }
}
