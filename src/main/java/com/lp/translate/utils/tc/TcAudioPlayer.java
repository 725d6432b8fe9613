/*
 * Streams 16-bit mono PCM chunks to an AudioTrack, using a queue that a background thread drains.
 * initAndStartPlay first resets any earlier playback, then builds a streaming track at
 * Constant.Audio.AudioSamples and starts the thread. writePcmData adds chunks to the queue only
 * while playing. setNoMoreData marks the end of input and registers a listener. Once the queue is
 * empty after that, the thread waits briefly, releases the track and calls the listener. stop
 * clears the queue, interrupts the thread and releases the track.
 */
package com.lp.translate.utils.tc;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.lp.translate.constants.Constant;
import com.lp.translate.utils.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class TcAudioPlayer {
    private static final String TAG = "TcAudioPlayer";

    private static volatile TcAudioPlayer instance;
    /**
     * Unbounded queue; the play thread writes chunks to the track in the order they arrive.
     */
    private final LinkedBlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();
    private volatile boolean isPlaying = false;
    private AudioTrack audioTrack;
    private Thread playThread;

    public static TcAudioPlayer getInstance() {
        if (instance == null) {
            synchronized (TcAudioPlayer.class) {
                if (instance == null) {
                    instance = new TcAudioPlayer();
                }
            }
        }
        return instance;
    }


    private TcAudioPlayer() {}

    /**
     * Calling stop first releases any earlier track and thread, so two calls in a row leave only
     * one playback running. If building the track throws, isPlaying is set back to false and later
     * writePcmData calls are dropped.
     */
    public synchronized void initAndStartPlay() {
        stop();
        isPlaying = true;
        isNoMoreData = false;
        audioQueue.clear();

        int sampleRate = (int) Constant.Audio.AudioSamples;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        try {
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(audioFormat)
                            .setSampleRate(sampleRate)
                            .setChannelMask(channelConfig)
                            .build())
                    .setBufferSizeInBytes(bufferSize)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();

            audioTrack.play();
            startPlayThread();
            Logger.d(TAG, "AudioTrack 初始化成功并开始播放");
        } catch (Exception e) {
            Logger.e(TAG, "AudioTrack 初始化失败: " + e.getMessage());
            isPlaying = false;
        }
    }

    private OnPlayCompleteListener playCompleteListener;
    private volatile boolean isNoMoreData = false;

    public void writePcmData(byte[] pcmData) {
        // Data that arrives before init, after stop or after the finish is dropped silently, and
        // null or empty chunks are ignored.
        if (!isPlaying || pcmData == null || pcmData.length == 0) return;
        audioQueue.add(pcmData);
    }

    /**
     * Each call replaces the listener. A later stop() or initAndStartPlay clears it, so it never
     * fires for that playback.
     */
    public void setNoMoreData(OnPlayCompleteListener listener) {
        this.playCompleteListener = listener;
        isNoMoreData = true;
    }

    private void startPlayThread() {
        playThread = new Thread(() -> {
            // The loop ends when isPlaying turns false, on interrupt, on a write error, or after
            // the end-of-data path.
            while (isPlaying) {
                try {
                    // 已经确认没有后续数据，并且队列空了，直接退出
                    if (isNoMoreData && audioQueue.isEmpty()) {
                        // 给声卡 200ms 把最后的声音彻底播完再回调
                        Thread.sleep(200);
                        notifyFinished();
                        break;
                    }
                    // 50ms超时，不会卡死
                    byte[] pcm = audioQueue.poll(50, TimeUnit.MILLISECONDS);
                    // isPlaying is checked again because stop() may have run during the poll.
                    if (pcm != null && audioTrack != null && isPlaying) {
                        // 阻塞写入
                        audioTrack.write(pcm, 0, pcm.length);
                    }
                } catch (InterruptedException e) {
                    Logger.d(TAG, "播放线程被中断");
                    break;
                } catch (Exception e) {
                    Logger.e(TAG, "播放数据写入异常: " + e.getMessage());
                    break;
                }
            }
        }, "TcAudioTrack-PlayThread");
        playThread.start();
    }

    /**
     * Runs on the play thread. The listener is taken, then stop() releases this playback before
     * the listener is called, so a playback that the listener starts is not released by it.
     */
    private void notifyFinished() {
        isPlaying = false;
        OnPlayCompleteListener listener = playCompleteListener;
        stop();
        if (listener != null) {
            listener.onAllAudioFinished();
        }
    }

    /**
     * Synchronized with initAndStartPlay so that a reset and a new start do not interleave.
     * Clearing the listener and isNoMoreData means an outside stop cancels any pending completion
     * callback. The play-state check avoids calling AudioTrack.stop() on a track that is not
     * playing.
     */
    public synchronized void stop() {
        isPlaying = false;
        isNoMoreData = false;
        playCompleteListener = null;
        audioQueue.clear();

        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }

        if (audioTrack != null) {
            try {
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    audioTrack.stop();
                }
                audioTrack.flush();
                audioTrack.release();
            } catch (Exception e) {
                Logger.e(TAG, "释放 AudioTrack 异常: " + e.getMessage());
            } finally {
                // Setting the field to null in finally leaves the player ready for the next init
                // even if release fails.
                audioTrack = null;
            }
        }
        Logger.d(TAG, "AudioTrack 播放已停止并释放资源");
    }

    /**
     * Called on the play thread, so any UI work must be posted to the main thread.
     */
    public interface OnPlayCompleteListener {
        void onAllAudioFinished();
    }

}
