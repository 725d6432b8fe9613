// Stand-in for the Agora RTC SDK (io.agora.rtc2): its native engine cannot load on this JVM. A plain local stand-in.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        public int totalDuration;
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }
}
