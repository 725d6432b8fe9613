// Stand-in for the Agora RTC SDK (io.agora.rtc2): its native engine cannot load on this JVM. A plain local stand-in.
// Engines in this process that join the same channel see each other join and leave, and hear the
// audio the others push (unless muted); what is pulled for playback comes at the pace it plays,
// silence where nobody spoke. Events arrive on the main thread.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static RtcEngine instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean muted;
    private final java.util.concurrent.BlockingQueue<byte[]> heard = new java.util.concurrent.LinkedBlockingQueue<>();
    private byte[] hearing = new byte[0];
    private int hearingAt;
    private int bytesPerSecond = 32000;
    private long nextFrameAt;

    private RtcEngine(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("invalid RtcEngineConfig");
        }
        instance = new RtcEngine(config);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    /**
     * This gives only the code, as "error N", not the description text that the SDK returns.
     */
    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (token == null || token.isEmpty() || channelId == null || channelId.isEmpty()) {
            return -2;
        }
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            if (channel != null) {
                return -17;
            }
            channel = channelId;
            this.uid = uid == 0 ? (int) (System.nanoTime() & 0x7fffffff) : uid;
            joinedAt = System.currentTimeMillis();
            others = new ArrayList<>(CHANNELS.computeIfAbsent(channelId, k -> new ArrayList<>()));
            CHANNELS.get(channelId).add(this);
        }
        final int me = this.uid;
        main.post(() -> {
            if (handler != null) handler.onJoinChannelSuccess(channelId, me, 0);
            for (RtcEngine other : others) {
                if (handler != null) handler.onUserJoined(other.uid, 0);
                if (other.handler != null) other.handler.onUserJoined(me, 0);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        String left;
        synchronized (CHANNELS) {
            if (channel == null) {
                return 0;
            }
            left = channel;
            List<RtcEngine> list = CHANNELS.get(left);
            list.remove(this);
            others = new ArrayList<>(list);
            channel = null;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        final int me = uid;
        main.post(() -> {
            if (handler != null) handler.onLeaveChannel(stats);
            for (RtcEngine other : others) {
                if (other.handler != null) {
                    other.handler.onRemoteAudioStateChanged(me, Constants.REMOTE_AUDIO_STATE_STOPPED, Constants.REMOTE_AUDIO_REASON_REMOTE_OFFLINE, 0);
                    other.handler.onUserOffline(me, Constants.USER_OFFLINE_QUIT);
                }
            }
        });
        return 0;
    }

    /**
     * The enabled flag is ignored here. Only the byte rate is set, from sample rate and channel
     * count, and pullPlaybackAudioFrame paces itself by it.
     */
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        bytesPerSecond = sampleRate * channels * 2;
        return 0;
    }

    /** This engine's own 16-bit PCM (what its microphone hears): the others in the channel hear it. */
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            if (channel == null) {
                return -3;
            }
            others = new ArrayList<>(CHANNELS.get(channel));
        }
        if (muted) {
            return 0;
        }
        for (RtcEngine other : others) {
            if (other != this) other.heard.add(data.clone());
        }
        return 0;
    }

    public int pullPlaybackAudioFrame(ByteBuffer data, int lengthInByte) {
        byte[] frame = new byte[Math.min(lengthInByte, data.remaining())];
        int result = pullPlaybackAudioFrame(frame, frame.length);
        data.put(frame);
        data.rewind();
        return result;
    }

    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        if (channel == null) {
            return -3;
        }
        int length = Math.min(lengthInByte, data.length);
        // a frame is handed over no sooner than the one before it has played
        long now = System.nanoTime();
        try {
            if (nextFrameAt > now) Thread.sleep((nextFrameAt - now) / 1_000_000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        nextFrameAt = Math.max(nextFrameAt, now) + length * 1_000_000_000L / bytesPerSecond;
        for (int i = 0; i < length; i++) {
            if (hearingAt == hearing.length && !heard.isEmpty()) {
                hearing = heard.poll();
                hearingAt = 0;
            }
            data[i] = hearingAt < hearing.length ? hearing[hearingAt++] : 0;
        }
        return 0;
    }

    /**
     * These settings return 0 and have no effect in this stub, while the SDK applies them to
     * interoperability, recording volume, role and speaker routing.
     */
    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speakerphone) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        this.muted = muted;
        return 0;
    }

    /**
     * This and the preview, camera and canvas calls below only return 0, so no video is captured
     * or rendered, unlike the SDK.
     */
    public int enableVideo() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }
}
