/*
 * Records 16 kHz mono 16-bit PCM from the chosen microphone into a file and forwards each chunk to
 * a listener on the main thread. One shared manager moves through IDLE, RECORDING, PAUSE and STOP.
 * start sets the file and spawns an AudioRecordThread. pause ends that thread, and resume spawns a
 * new one that appends to the same file. stop ends recording and rewrites the file header through
 * WavRepairUtil. While recording, a device callback refreshes the routed device type, and destroy
 * also turns off Bluetooth SCO after an SCO recording.
 */
package com.lp.translate.utils.tc;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import com.lp.translate.base.MyApplication;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.WavRepairUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class TcRecordManager {

    private static final String TAG = TcRecordManager.class.getSimpleName();

    // ====================== 单例（双重检查 线程安全） ======================
    private static volatile TcRecordManager instance;

    public static TcRecordManager getInstance() {
        // 第一次检查，不加锁，性能高
        if (instance == null) {
            synchronized (TcRecordManager.class) {
                // 第二次检查，加锁，防止多线程重复 new
                if (instance == null) {
                    instance = new TcRecordManager();
                }
            }
        }
        return instance;
    }


    /**
     * start works from IDLE or STOP, pause from RECORDING, resume from PAUSE, and stop from
     * RECORDING or PAUSE; any other call is ignored.
     */
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP }

    /**
     * onData runs on the main thread with a copied buffer, while onError may run on the recording
     * thread. Code 10 means the AudioRecord failed to initialise, 11 means opening or writing the
     * file failed, and 12 means the header repair failed.
     */
    public interface RecordListener {
        void onData(byte[] data, int length);
        void onError(int code);
    }

    // ====================== 状态 & 核心变量 ======================
    private volatile RecordState state = RecordState.IDLE;

    private RecordListener recordListener;
    private File pcmFile;
    private AudioRecordThread audioRecordThread;

    private boolean isRegisterAudioCallback = false;
    /**
     * Stays -1 until a recording thread is built. It then holds the AudioDeviceInfo type from
     * getAudioSource, later updated from the actual route. destroy resets it to -1 only after an
     * SCO recording.
     */
    private int deviceType = -1;
    private AudioManager audioManager;
    private AudioDeviceCallback deviceCallback;
    /**
     * Device callbacks and onData deliveries both run on the main looper through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ====================== 私有化构造 ======================
    private TcRecordManager() {
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    // 获取当前声音设备
    public int getDeviceType() {
        return deviceType;
    }

    // 监听声音设备的连接与断开
    private void registerAudioCallback() {
        // The flag keeps registration to once per recording across pause and resume; start
        // registers and stop unregisters.
        if(isRegisterAudioCallback){
            return;
        }
        audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // 设备连接或断开时更新当前录音设备类型
        deviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] devices) {
                Logger.e(TAG,  "音频设备连接");
                updateDeviceType();
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] devices) {
                Logger.e(TAG,  "音频设备断开");
                updateDeviceType();
            }
        };
        audioManager.registerAudioDeviceCallback(deviceCallback, mainHandler);
        isRegisterAudioCallback = true;
        Logger.e(TAG,  "AudioDeviceCallback注册成功");
    }

    /**
     * Reads the actual routed input of the live thread's recorder. While paused there is no
     * thread, so deviceType keeps its last value.
     */
    private void updateDeviceType() {
        AudioRecordThread recordThread = audioRecordThread;
        if (recordThread != null) {
            AudioDeviceInfo audioDeviceInfo = recordThread.audioRecord.getRoutedDevice();
            if (audioDeviceInfo != null) {
                deviceType = audioDeviceInfo.getType();
            }
        }
    }

    // 关闭监听
    private void unregisterAudioCallback() {
        if(!isRegisterAudioCallback){
            return;
        }
        if(audioManager != null && deviceCallback != null){
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
        }
        deviceCallback = null;
        isRegisterAudioCallback = false;
        Logger.e(TAG,  "AudioDeviceCallback注销成功");
    }

    // ====================== 录音核心 ======================
    public void start(String pcmPath) {
        // Calls made while recording or paused are ignored.
        if (state != RecordState.IDLE && state != RecordState.STOP) {
            return;
        }

        Logger.e(TAG,  "开始录音");
        // The thread opens this file in append mode, so an existing file at the path is extended
        // rather than replaced.
        pcmFile = new File(pcmPath);
        state = RecordState.RECORDING;
        registerAudioCallback();
        audioRecordThread = new AudioRecordThread();
        audioRecordThread.start();
    }

    public void pause() {
        if (state != RecordState.RECORDING) return;

        Logger.e(TAG,  "暂停录音");
        state = RecordState.PAUSE;
        if (audioRecordThread != null) {
            audioRecordThread.stopRecording();
            // Joining makes sure the old thread has released its AudioRecord before resume builds
            // another one.
            joinThread(audioRecordThread);
            audioRecordThread = null;
        }
    }

    public void resume() {
        if (state != RecordState.PAUSE) return;
        Logger.e(TAG,  "继续录音");
        state = RecordState.RECORDING;
        // Each resume builds a new AudioRecord and picks the mic again through getAudioSource, so
        // the input device can change partway through the file.
        audioRecordThread = new AudioRecordThread();
        audioRecordThread.start();
    }

    /**
     * The header repair uses 16000 Hz, 1 channel and 16 bits to match the AudioRecordThread
     * fields; change both together. The thread is signalled to stop and waited for before the repair.
     */
    public void stop() {
        // Only the first call after start has any effect, so repeated calls do nothing.
        if (state == RecordState.IDLE || state == RecordState.STOP) return;

        Logger.e(TAG,  "停止录音");
        // Setting STOP before the join also ends the recording loop through its state check.
        state = RecordState.STOP;
        unregisterAudioCallback();
        if (audioRecordThread != null) {
            audioRecordThread.stopRecording();
            joinThread(audioRecordThread);
            audioRecordThread = null;
        }
        if (pcmFile != null && pcmFile.exists()) {
            try {
                // 传入 PCM 原始参数，修复头部
                WavRepairUtil.repairWavFileInPlace(
                        pcmFile,
                        16000,
                        1,
                        16
                );
            } catch (IOException e) {
                // A repair failure is reported on the thread that called stop, not on the main
                // thread.
                if (recordListener != null) recordListener.onError(12);
            }
        }
    }

    /**
     * The stop call unregisters the callback and finalizes the file first. Because the listener
     * and file are then dropped, a later recording needs setRecordListener again.
     */
    public void destroy() {
        stop();
        if(deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO){
            TcAudioDeviceManager.stopBluetoothSco();
            deviceType = -1;
        }
        recordListener = null;
        pcmFile = null;
    }

    private void notifyData(byte[] data, int len) {
        RecordListener listener = recordListener;
        if (listener != null) {
            // 录音缓冲区会被下一次读取覆盖，投递前先拷贝
            byte[] copy = Arrays.copyOf(data, len);
            // Each posted task holds its own copy, so later reads cannot change data already sent.
            mainHandler.post(() -> listener.onData(copy, len));
        }
    }

    // 等待录音线程结束，录音线程自身调用时不等待
    private void joinThread(AudioRecordThread thread) {
        // A thread that joins itself would never return, for example when stop is called from
        // inside onError on the recording thread.
        if (thread == Thread.currentThread()) return;
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; the caller then goes on without waiting for the
            // thread.
            Thread.currentThread().interrupt();
        }
    }

    private class AudioRecordThread extends Thread {
        public int AudioSamples = 16000;
        public int AudioChannels = AudioFormat.CHANNEL_IN_MONO;
        public int AudioBits = AudioFormat.ENCODING_PCM_16BIT;
        /**
         * The minimum buffer size for these settings; it sets both the array size and the length
         * of each read.
         */
        private final int bufferSize;
        private final AudioRecord audioRecord;
        private volatile boolean running = true;

        /**
         * Runs on the caller's thread, so getAudioSource runs, and may start SCO, before the
         * thread starts. It also sets the outer deviceType.
         */
        AudioRecordThread() {
            bufferSize = AudioRecord.getMinBufferSize(AudioSamples, AudioChannels, AudioBits);
            // 默认正常录音
            int[] audioSource = TcAudioDeviceManager.getAudioSource();
            int mediaType = audioSource[0];
            deviceType = audioSource[1];

            audioRecord = new AudioRecord(
                    mediaType,
                    AudioSamples,
                    AudioChannels,
                    AudioBits,
                    bufferSize
            );
        }

        @Override
        public void run() {
            super.run();
            // On a failed init the thread exits without opening the file, and the manager's state
            // is left unchanged.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                if (recordListener != null) recordListener.onError(10);
                return;
            }

            // Append mode lets each thread created by resume continue the same file after a pause.
            try (FileOutputStream out = new FileOutputStream(pcmFile, true)) {
                byte[] buffer = new byte[bufferSize];
                audioRecord.startRecording();

                // === 1. 先读取一次，消除杂音 ===
                audioRecord.read(buffer, 0, bufferSize);

                // === 2. 正式开始循环录制、写入 ===
                while (running && state != RecordState.STOP) {
                    // Each read fills at most one buffer; a result of zero or a negative error
                    // code is skipped.
                    int read = audioRecord.read(buffer, 0, bufferSize);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        notifyData(buffer, read);
                    }
                }
            } catch (IOException e) {
                if (recordListener != null) recordListener.onError(11);
            } finally {
                // Runs after a normal exit or a file error, so each thread releases its own
                // recorder.
                audioRecord.stop();
                audioRecord.release();
            }
        }

        /**
         * Only clears the flag; the loop stops after its current read returns.
         */
        public void stopRecording() {
            running = false;
        }
    }
}
