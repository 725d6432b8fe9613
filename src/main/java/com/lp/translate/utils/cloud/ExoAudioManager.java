/*
 * Wraps one ExoPlayer as a singleton for playing a single audio URL. init must run before the
 * other calls, which do nothing or return 0 while the player is null. Player events set isPrepared
 * and start or stop a 500 ms main-thread progress loop. That state and the player's own events
 * reach the one listener.
 */
package com.lp.translate.utils.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class ExoAudioManager {

    /**
     * Volatile for the double-checked lock. release nulls it so a later getInstance returns a new
     * manager.
     */
    private static volatile ExoAudioManager instance;
    private ExoPlayer player;
    private String currentUrl;

    // 准备状态标记
    private boolean isPrepared = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayerListener listener;

    public static ExoAudioManager getInstance() {
        if (instance == null) {
            synchronized (ExoAudioManager.class) {
                if (instance == null)
                    instance = new ExoAudioManager();
            }
        }
        return instance;
    }

    private ExoAudioManager() {}

    /**
     * 初始化播放器
     */
    public void init(Context context) {
        // Repeat calls keep the existing player. The application context avoids holding an
        // activity.
        if (player != null) return;

        player = new ExoPlayer.Builder(context.getApplicationContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Progress reporting starts each time the player reaches READY, including after a
                // seek or rebuffer.
                if (state == Player.STATE_READY) {
                    isPrepared = true;
                    if (listener != null)
                        listener.onReady(player.getDuration());
                    startProgress();
                }
                else if (state == Player.STATE_ENDED) {
                    stopProgress();
                    if (listener != null) listener.onComplete();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean playing) {
                if (listener != null) listener.onPlayStateChanged(playing);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (listener != null) listener.onError();
            }
        });
    }

    /**
     * 加载音频
     */
    public void load(String url) {
        if (player == null) return;

        // A call with the current URL keeps the player's position and state, unless playback failed.
        if (TextUtils.equals(currentUrl, url) && player.getPlayerError() == null) {
            return;
        }

        // A new URL resets isPrepared, so seekTo is ignored until the new item reaches READY.
        currentUrl = url;
        isPrepared = false; // 重置准备状态

        MediaItem item = MediaItem.fromUri(url);
        player.setMediaItem(item);
        player.prepare();
    }

    public void play() {
        if (player != null) player.play();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void seekTo(long ms) {
        // Seeks before READY are silently dropped.
        if (player != null && isPrepared) {
            player.seekTo(ms);
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void replayIfEnded() {
        // Seeks back to 0 when the position has reached the duration, for example 60000 >= 60000.
        if (getCurrentPosition() >= getDuration())
            seekTo(0);
    }

    public void forward5s() {
        // Clamped to the duration. Position 58000 with duration 60000 gives 63000, which becomes
        // 60000.
        long p = getCurrentPosition() + 5000;
        if (p > getDuration()) p = getDuration();
        seekTo(p);
        // Reported at once, since the periodic tick may be up to 500 ms away.
        notifyProgress(p);
    }

    public void rewind5s() {
        // Clamped at zero. Position 3000 gives -2000, which becomes 0.
        long p = getCurrentPosition() - 5000;
        if (p < 0) p = 0;
        seekTo(p);
        notifyProgress(p);
    }

    private void notifyProgress(long pos) {
        if (listener != null) {
            listener.onProgress(pos, getDuration());
        }
    }

    /**
     * Reschedules itself every 500 ms until removed, and keeps running while paused. It reports
     * only while prepared and a listener is set.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && listener != null && isPrepared) {
                listener.onProgress(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, 500);
        }
    };

    private void startProgress() {
        // Removing first keeps one loop running when READY fires repeatedly.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void stopProgress() {
        handler.removeCallbacks(progressRunnable);
    }

    public void release() {
        if (player != null) {
            stopProgress();
            player.release();
            player = null;
            // init must be called on the new instance before playback can resume.
            instance = null;
        }
    }

    public void setListener(OnPlayerListener l) {
        this.listener = l;
    }

    public interface OnPlayerListener {
        void onReady(long duration);
        void onProgress(long pos, long duration);
        void onPlayStateChanged(boolean playing);
        void onComplete();
        void onError();
    }
}
