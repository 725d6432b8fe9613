// Stand-in for the Agora RTC SDK (io.agora.rtc2): its native engine cannot load on this JVM. A plain local stand-in.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;
    public static final int REMOTE_AUDIO_STATE_STOPPED = 0;
    public static final int REMOTE_AUDIO_REASON_REMOTE_OFFLINE = 7;
    public static final int USER_OFFLINE_QUIT = 0;
}
