/*
 * Captures media and game audio from other apps through a MediaProjection as 16 kHz, mono, 16-bit
 * PCM on a background thread. Each chunk is appended to a file and a copy is posted to a listener
 * on the main thread. One shared instance holds the state: start() builds the thread and sets
 * RECORDING. stop() sets STOP, signals the thread and waits for it, then hands the finished file
 * to WavRepairUtil. Call setRecordListener before start() so that early errors reach a listener.
 * destroy() stops recording and clears the listener and file.
 */
package com.lp.translate.utils.tc;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.lp.translate.utils.Logger;
import com.lp.translate.utils.WavRepairUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class TcRecordMediaManager {
    private static final String TAG = TcRecordMediaManager.class.getSimpleName();
    /**
     * Lazily created in getInstance with double-checked locking; volatile so another thread never
     * sees a half-built instance.
     */
    private static volatile TcRecordMediaManager instance;
    private AudioRecordThread audioRecordThread;
    /**
     * Volatile because start() and stop() write it on the caller's thread while the recording loop
     * reads it on its own thread.
     */
    private volatile RecordState state = RecordState.IDLE;
    /**
     * Set by start(), appended to by the recording thread, then passed to the WAV header step in
     * stop().
     */
    private File pcmFile;
    private RecordListener recordListener;
    /**
     * Bound to the main looper, so onData callbacks always run on the main thread, whichever
     * thread produced the data.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public enum RecordState {
        IDLE,         // 空闲/初始状态
        RECORDING,    // 正在录音
        STOP          // 已停止（同IDLE）
    }

    public interface RecordListener {
        void onData(byte[] pcmData, int length);
        void onError(int errorCode);
    }
    private TcRecordMediaManager() {}

    public static TcRecordMediaManager getInstance() {
        if (instance == null) {
            synchronized (TcRecordMediaManager.class) {
                if (instance == null) {
                    instance = new TcRecordMediaManager();
                }
            }
        }
        return instance;
    }
    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    //开启扬声器数据捕获
    public void start(String pcmPath,MediaProjection mediaProjection) {
        Logger.e(TAG, "开始录音");
        // A second start() while RECORDING is ignored, so only one capture thread writes to the
        // file at a time.
        if (state != RecordState.IDLE && state != RecordState.STOP) return;
        pcmFile = new File(pcmPath);
        audioRecordThread = new AudioRecordThread(mediaProjection);
        // Set before the thread starts, so the loop condition already sees RECORDING on its first
        // check.
        state = RecordState.RECORDING;
        audioRecordThread.start();
    }


    //停止录音
    public void stop() {
        Logger.e(TAG, "停止录音");
        if (state == RecordState.IDLE || state == RecordState.STOP) {
            return;
        }
        // Set before signalling the thread, so the loop stops on either flag and a repeated stop()
        // returns early.
        state =RecordState.STOP;
        if (audioRecordThread != null) {
            audioRecordThread.stopRecording();
            try {
                // Waits until the thread has left its loop and closed the file, so the header step
                // sees every byte that was written.
                audioRecordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            audioRecordThread = null;
        }
        //修改WAV文件头部信息
        if (pcmFile != null && pcmFile.exists()) {
            try {
                // These values match the capture format used by AudioRecordThread (16000 Hz, one
                // channel, 16-bit), so both places must change together.
                WavRepairUtil.repairWavFileInPlace(pcmFile, 16000, 1, 16);
            } catch (IOException e) {
                if (recordListener != null) {
                    recordListener.onError(12);
                }
            }
        }
    }

    //录音销毁
    public void destroy() {
        stop();
        recordListener = null;
        pcmFile = null;
    }

    /**
     * The listener is read into a local before posting, so a later destroy() cannot null it inside
     * the posted task. Exceptions thrown by onData are caught so they cannot crash the main
     * thread.
     */
    private void notifyData(byte[] data, int length) {
        RecordListener listener = recordListener;
        if (listener != null) {
            mainHandler.post(()-> {
                try {
                    listener.onData(data, length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private class AudioRecordThread extends Thread {
        private volatile boolean running = true;
        public int AudioBits = AudioFormat.ENCODING_PCM_16BIT;
        public int AudioChannels =  AudioFormat.CHANNEL_IN_MONO;
        public int AudioSamples = 16000;
        /**
         * Instance fields initialise in declaration order, so the three format fields above
         * already hold their values when the minimum buffer size is computed.
         */
        private final int bufferSize = AudioRecord.getMinBufferSize(AudioSamples, AudioChannels, AudioBits);
        private final AudioRecord audioRecord;


        //扬声器数据捕获
        AudioRecordThread(MediaProjection mediaProjection) {
            // 1. 构建音频捕获配置（媒体音频+游戏音频）
            AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                    .addMatchingUsage(AudioAttributes.USAGE_MEDIA)               // 媒体音频
                    .addMatchingUsage(AudioAttributes.USAGE_GAME)                // 游戏音频
                    .build();


            // 2. 配置音频参数
            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setEncoding(AudioBits)
                    .setSampleRate(AudioSamples)
                    .setChannelMask(AudioChannels)
                    .build();

            // 3. 创建 AudioRecord
            audioRecord = new AudioRecord.Builder()
                    .setAudioFormat(audioFormat)
                    .setBufferSizeInBytes(bufferSize)
                    .setAudioPlaybackCaptureConfig(config)
                    .build();
        }

        @Override
        public void run() {
            super.run();
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                if (recordListener != null) {
                    recordListener.onError(10); // 录音初始化失败
                }
                audioRecord.release();
                return;
            }
            // Opened in append mode, so a file that already exists at pcmPath keeps its earlier
            // content and new audio goes after it.
            try (FileOutputStream fos = new FileOutputStream(pcmFile, true)) {
                byte[] buffer = new byte[bufferSize];
                audioRecord.startRecording();
                int read;
                audioRecord.read(buffer, 0, buffer.length); //第一次读取丢掉数据，脏数据

                // Exits when stopRecording() clears running or when stop() sets STOP. Reads that
                // return zero or a negative error code are skipped.
                while (running && state != RecordState.STOP) {
                    read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        fos.write(buffer, 0, read);
                        // The chunk is copied because the next read overwrites the buffer before
                        // the posted callback runs.
                        notifyData(Arrays.copyOf(buffer, read),read);
                    }
                }
                // Reached only on a normal exit; the finally block releases the recorder on both
                // the normal and the IOException path.
                audioRecord.stop();
            } catch (IOException e) {
                if (recordListener != null) {
                    recordListener.onError(11);
                }
            } finally {
                audioRecord.release();
            }
        }

        public void stopRecording() {
            running = false;
        }
    }
}
