// Stand-in for the Agora RTC SDK (io.agora.rtc2): its native engine cannot load on this JVM. A plain local stand-in.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mChannelProfile;
}
