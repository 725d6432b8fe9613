/*
 * Passes captured 16-bit PCM frames to listeners as chunks, optionally through a
 * SimpleSilenceDetector that reports silence and drops frames. Lifecycle work (creating and
 * initialising the AudioCaptor, then starting, stopping and releasing it) is posted to
 * workHandler, so it runs in call order on that handler's thread. The captor calls
 * onAudioFrameCaptured for each frame, and mFrameCaptureStart, set by the start and stop tasks,
 * decides whether frames go on.
 */
package com.youdao.audio.recorder;

import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;

import java.io.File;

public class AudioDefaultPcmStreamRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener  {

    private static final String TAG = "PcmStreamRecorder";

    private AudioCaptor mAudioCaptor;


    private final AudioRecordConfig mConfig;

    /**
     * Volatile because workHandler tasks write it and the frame callback reads it, and the two
     * need not run on the same thread.
     */
    private volatile boolean mFrameCaptureStart;

    private SilenceDetectorConfig mSilenceDetectorConfig;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;
    private SimpleSilenceDetector mSimpleSilenceDetector;

    private OnAudioFrameRecordListener mListener;

    /**
     * A null silenceDetectorConfig leaves the detector null, so every started 16-bit frame reaches
     * both the base class and listener.
     */
    public AudioDefaultPcmStreamRecorder(AudioRecordConfig config, OnAudioFrameRecordListener listener, SilenceDetectorConfig silenceDetectorConfig) {
        mConfig = initConfig(config);
        this.mListener = listener;
        initSilenceConfig(silenceDetectorConfig);
        init();
    }

    private void initSilenceConfig(SilenceDetectorConfig silenceDetectorConfig) {
        this.mSilenceDetectorConfig = silenceDetectorConfig;
        if (mSilenceDetectorConfig != null) {
            this.mSimpleSilenceDetector = new SimpleSilenceDetector(mSilenceDetectorConfig.getSilenceTimeThreshold(), mSilenceDetectorConfig.getSilenceMode());
            mSilenceListener = mSilenceDetectorConfig.getListener();
        }
    }

    private AudioRecordConfig initConfig(AudioRecordConfig config) {
        if (config == null) {
            config = AudioRecordConfig.DEFAULT;
        }
        return config;
    }

    /**
     * Silence detection is on only when configSilenceCheck exceeds NO_SILENCE_CONFIG; silence then
     * goes to the base class onSilence, and no frame listener is set.
     */
    public AudioDefaultPcmStreamRecorder(AudioRecordConfig config, File file, long configSilenceCheck, OnAudioRecordListener listener) {
        mConfig = initConfig(config);
        setOnAudioRecordListener(listener);
        if (configSilenceCheck > SilenceDetectorConfig.NO_SILENCE_CONFIG)  {
            initSilenceConfig(new SilenceDetectorConfig(configSilenceCheck, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long silenceTime) {
                    AudioDefaultPcmStreamRecorder.this.onSilence(silenceTime);
                }
            }));
        }
        init();
    }

    @Override
    public void onAudioFrameCaptured(byte[] bytes, int readSize) {
    	Log.d(TAG, "onAudioFrameCaptured -- " + System.currentTimeMillis());
        // Frames that arrive before start, after stop, or with a width other than 16 bits reach no
        // listener.
        if (mFrameCaptureStart && mConfig.bitsPerSample() == 16) {
            AudioChunkWrapper16bit.Bytes chunk = new AudioChunkWrapper16bit.Bytes(bytes);
            chunk.setReadResult(readSize);
            if (null != mSimpleSilenceDetector) {
                // With a silence listener set, the result picks the path: 0 or more (say 1200) is
                // reported through onSilence and the frame is dropped, -1 or -2 drops it without a
                // report, and -3 or lower lets it through; without a listener every frame goes
                // through.
                long result = mSimpleSilenceDetector.checkSilence(chunk);
                mSimpleSilenceDetector.audioChunkStart();
                if (result > -3 && mSilenceListener != null) {
                    if (result > -1) {
                        mSilenceListener.onSilence(result);
                    }
                    mSimpleSilenceDetector.audioChunkEnd();
                    return;
                }
            }
            onAudioFrameRecorded(chunk);
            if (null != mListener) {
                mListener.onAudioFrameRecorded(chunk);
            }
        }
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    @Override
    public void onAudioFrameCaptureError(int errorCode) {

    }

    @Override
    public void onAudioFrameCaptureStopped() {

    }

    @Override
    protected void init() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The captor is created on the work thread, so mAudioCaptor stays null until this
                // task runs; later tasks on the same handler see it set.
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultPcmStreamRecorder.this);
                if (mAudioCaptor.initCapture(mConfig)) {
                    onInit();
                } else {
                    onError(5);
                }
            }
        });
    }

    @Override
    public void start() {
        if(isReleased) return;

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is raised before startCapture so that frames delivered as capture
                // begins are not discarded.
                mFrameCaptureStart = true;
                if (mAudioCaptor.startCapture()) {
                    onStart();
                }
            }
        });
    }

    @Override
    public void stop() {
        if(isReleased) return;
        
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag first stops dispatch of frames that arrive while capture shuts
                // down; onStop is sent only if stopCapture succeeds.
                mFrameCaptureStart = false;
                if (mAudioCaptor.stopCapture()) {
                    onStop();
                }
                Log.d(TAG, "stop -- " + System.currentTimeMillis());
            }
        });
    }

    @Override
    public void stop(final IAudioer.OnStopListener listener) {
        if(isReleased) return;
        
    	// Reports through listener on the UI thread instead of onStop; if stopCapture fails, the
    	// listener is never called.
    	workHandler.post(new Runnable() {
            @Override
            public void run() {
                mFrameCaptureStart = false;
                Log.d(TAG, "stop -- " + System.currentTimeMillis());
                if (mAudioCaptor.stopCapture()) {
                    AudioExecutor.executeInUIThread(new Runnable() {
						
						@Override
						public void run() {
							if(listener != null) {
								listener.onStop();
							}
						}
					});
                }
            }
        });
    }

    @Override
    public boolean isStarted() {
        // Reads state without posting, so it can return false while an init or start task is still
        // queued.
        return !isReleased && mAudioCaptor != null && mAudioCaptor.isCaptureStarted();
    }

    @Override
    public void release() {
        if(isReleased) return;

        // isReleased is set only when this task runs, so calls made before then still post work;
        // once the looper quits, later tasks posted to workHandler no longer run.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor.releaseCapture();
                workHandler.getLooper().quit();
                isReleased = true;
                onRelease();
            }
        });
    }

}
