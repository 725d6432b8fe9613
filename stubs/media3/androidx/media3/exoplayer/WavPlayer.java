// Stand-in for Media3 ExoPlayer (androidx.media3, not served here).
// A plain player over WAV audio (a file path, file: or http(s): URI): prepare reads the header for
// the duration, play moves the position with the clock, and the events arrive on the main thread.
// Other formats end in onPlayerError. No sound is made.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads only the WAV header on a worker thread, then imitates playback with the uptime clock: the
 * position is the stored offset plus the time since playStartedAt, and a delayed endCheck moves
 * the state to ended.
 */
final class WavPlayer implements ExoPlayer {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem item;
    private int state = STATE_IDLE;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long playStartedAt = -1;
    private boolean playWhenReady;
    private PlaybackException error;
    private final Runnable endCheck = this::checkEnded;

    WavPlayer(Context context) {
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        item = mediaItem;
        positionMs = 0;
        durationMs = TIME_UNSET;
        playStartedAt = -1;
    }

    @Override
    public void prepare() {
        if (item == null) {
            return;
        }
        error = null;
        setState(STATE_BUFFERING);
        MediaItem preparing = item;
        new Thread(() -> {
            try {
                long d = readDurationMs(preparing.uri);
                main.post(() -> {
                    // Drops a duration that arrives after setMediaItem has swapped in another
                    // item.
                    if (preparing != item) return;
                    durationMs = d;
                    setState(STATE_READY);
                    if (playWhenReady) startClock();
                });
            } catch (Exception e) {
                main.post(() -> {
                    setState(STATE_IDLE);
                    PlaybackException failure = new PlaybackException(e.getMessage(), e,
                            e instanceof IOException ? PlaybackException.ERROR_CODE_IO_UNSPECIFIED
                                    : PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED);
                    error = failure;
                    for (Listener l : listeners) l.onPlayerError(failure);
                });
            }
        }).start();
    }

    static long readDurationMs(String uri) throws IOException {
        try (InputStream raw = open(uri); DataInputStream in = new DataInputStream(raw)) {
            byte[] riff = new byte[12];
            in.readFully(riff);
            if (!new String(riff, 0, 4).equals("RIFF") || !new String(riff, 8, 4).equals("WAVE")) {
                throw new IllegalArgumentException("not a WAV file: " + uri);
            }
            int byteRate = 0;
            byte[] head = new byte[8];
            while (true) {
                in.readFully(head);
                ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                String id = new String(head, 0, 4);
                long size = b.getInt(4) & 0xffffffffL;
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[(int) size];
                    in.readFully(fmt);
                    byteRate = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN).getInt(8);
                } else if (id.equals("data")) {
                    if (byteRate <= 0) throw new IllegalArgumentException("WAV without fmt chunk");
                    // The duration is the data chunk's size over the fmt chunk's byte rate, e.g.
                    // 882000 bytes at 176400 bytes per second gives 5000 ms.
                    return size * 1000 / byteRate;
                } else {
                    in.skipBytes((int) size);
                }
            }
        }
    }

    private static InputStream open(String uri) throws IOException {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return new URL(uri).openStream();
        }
        return new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri);
    }

    private void setState(int s) {
        if (state == s) return;
        state = s;
        for (Listener l : listeners) l.onPlaybackStateChanged(s);
    }

    @Override
    public void play() {
        playWhenReady = true;
        // Calling play after the end restarts from zero in this stub, unlike Media3, which stays
        // ended until a seek.
        if (state == STATE_ENDED) {
            positionMs = 0;
            setState(STATE_READY);
        }
        if (state == STATE_READY) startClock();
    }

    private void startClock() {
        if (playStartedAt >= 0) return;
        playStartedAt = SystemClock.uptimeMillis();
        for (Listener l : listeners) l.onIsPlayingChanged(true);
        scheduleEnd();
    }

    private void scheduleEnd() {
        main.removeCallbacks(endCheck);
        main.postDelayed(endCheck, Math.max(0, durationMs - getCurrentPosition()));
    }

    private void checkEnded() {
        if (playStartedAt >= 0 && getCurrentPosition() >= durationMs) {
            positionMs = durationMs;
            playStartedAt = -1;
            playWhenReady = false;
            for (Listener l : listeners) l.onIsPlayingChanged(false);
            setState(STATE_ENDED);
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (playStartedAt >= 0) {
            positionMs = getCurrentPosition();
            playStartedAt = -1;
            main.removeCallbacks(endCheck);
            for (Listener l : listeners) l.onIsPlayingChanged(false);
        }
    }

    @Override
    public void seekTo(long ms) {
        long max = durationMs == TIME_UNSET ? ms : durationMs;
        positionMs = Math.max(0, Math.min(ms, max));
        if (playStartedAt >= 0) {
            playStartedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        } else if (state == STATE_ENDED && positionMs < durationMs) {
            setState(STATE_READY);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (playStartedAt < 0) return positionMs;
        long p = positionMs + SystemClock.uptimeMillis() - playStartedAt;
        return durationMs == TIME_UNSET ? p : Math.min(p, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public boolean isPlaying() {
        return playStartedAt >= 0;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public PlaybackException getPlayerError() {
        return error;
    }

    @Override
    public void release() {
        main.removeCallbacks(endCheck);
        // Listeners are cleared without being sent any state-change event.
        listeners.clear();
        item = null;
        playStartedAt = -1;
        state = STATE_IDLE;
    }
}
