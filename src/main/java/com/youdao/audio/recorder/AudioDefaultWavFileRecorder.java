/*
 * Writes captured 16-bit PCM frames into a WAV file and passes them to frame listeners. Optional
 * silence detection reports silence and decides for each frame whether to write it, drop it or
 * hold it back. Held frames go to the in-memory noiseAfterSilenceCache when the detector's
 * max-silence threshold flag is enabled, and otherwise to an AudioFrameROMBuffer over the noise
 * cache file. They are flushed, ahead of the current frame, when a later frame is let through. The
 * captor lifecycle and the opening and closing of the file run as tasks on workHandler: start()
 * opens a new WavFileWriter, and stop() closes it and releases the held frames.
 */
package com.youdao.audio.recorder;

import android.os.Environment;
import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.AudioFrameROMBuffer;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SilenceMode;
import com.youdao.audio.common.SimpleSilenceDetector;
import com.youdao.audio.wav.WavFileWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioDefaultWavFileRecorder extends AudioRecorder  implements AudioCaptor.OnAudioFrameCapturedListener {

    private static final String TAG = "WavFileRecorder";

    /**
     * Used as the output path when no file is given; it sits at the root of external storage.
     */
    private static final String DEFAULT_TEST_FILE = Environment
            .getExternalStorageDirectory() + "/test.wav";

    private AudioCaptor mAudioCaptor;

    private WavFileWriter mWavFileWriter;

    private final AudioRecordConfig mConfig;
    private File mCurrentFile;

    private SilenceDetectorConfig mSilenceDetectorConfig;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;
    private SimpleSilenceDetector mSimpleSilenceDetector;

    private OnAudioFrameRecordListener mListener;

    private AudioFrameROMBuffer mAudioFrameROMBuffer;
    /**
     * Holds frames back while the detector returns -2 with the threshold flag enabled; cleared on
     * silence, on reset and on stop.
     */
    ArrayList<AudioChunkWrapper> noiseAfterSilenceCache;

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, OnAudioFrameRecordListener listener, SilenceDetectorConfig silenceDetectorConfig) {
        mConfig = initConfig(config, file);
        this.mListener = listener;
        initSilenceConfig(silenceDetectorConfig);
        init();
    }

    private void initSilenceConfig(SilenceDetectorConfig silenceDetectorConfig) {
        this.mSilenceDetectorConfig = silenceDetectorConfig;
        if (mSilenceDetectorConfig != null) {
            this.mSimpleSilenceDetector = new SimpleSilenceDetector(mSilenceDetectorConfig.getSilenceTimeThreshold(), mSilenceDetectorConfig.getSilenceMode());
            mSilenceListener = mSilenceDetectorConfig.getListener();
            // The flag set here is read back by start(), produceAudioFrameToBuffer and
            // consumeCachedAudioFrameFromBuffer to choose between the in-memory list and the ROM
            // buffer; without a noise cache file it is enabled.
            if (mSilenceDetectorConfig.getSilenceMode() != SilenceMode.SILENCE_MODE_WITH_ALL_FRAME) {
                if (mSilenceDetectorConfig.getNoiseCacheFile() == null) {
                    mSimpleSilenceDetector.setMaxSilenceTimeThresholdEnable(true);
                } else {
                    mSimpleSilenceDetector.setMaxSilenceTimeThresholdEnable(false);
                }
            } else {
                mSimpleSilenceDetector.setMaxSilenceTimeThresholdEnableOnly(true, SilenceMode.SILENCE_MODE_WITH_ALL_FRAME);
            }
            // Created whenever a detector exists, which resetBuffer relies on, since it is only
            // reached with a detector configured.
            noiseAfterSilenceCache = new ArrayList<>();
        }
    }

    private AudioRecordConfig initConfig(AudioRecordConfig config, File file) {
        if (config == null) {
            config = AudioRecordConfig.DEFAULT;
        }
        if (file == null) {
            mCurrentFile = new File(DEFAULT_TEST_FILE);
        } else {
            mCurrentFile = file;
        }
        return config;
    }

    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, long configSilenceCheck, OnAudioRecordListener listener) {
        mConfig = initConfig(config, file);
        setOnAudioRecordListener(listener);
        if (configSilenceCheck > SilenceDetectorConfig.NO_SILENCE_CONFIG)  {
            initSilenceConfig(new SilenceDetectorConfig(configSilenceCheck, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long silenceTime) {
                    AudioDefaultWavFileRecorder.this.onSilence(silenceTime);
                }
            }));
        }
        init();
    }

    /**
     * Lets the caller choose the silence mode and a noise cache file, which decides where held
     * frames are stored.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File file, long configSilenceCheck, SilenceMode silenceMode, File noiseFile, OnAudioRecordListener listener) {
        mConfig = initConfig(config, file);
        setOnAudioRecordListener(listener);
        if (configSilenceCheck > SilenceDetectorConfig.NO_SILENCE_CONFIG)  {
            initSilenceConfig(new SilenceDetectorConfig(configSilenceCheck, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long silenceTime) {
                    AudioDefaultWavFileRecorder.this.onSilence(silenceTime);
                }
            }, silenceMode, noiseFile));
        }
        init();
    }

    public void clearOnAudioRecordListener() {
        setOnAudioRecordListener(null);
    }

    @Override
    public void setOnAudioRecordListener(OnAudioRecordListener listener) {
        super.setOnAudioRecordListener(listener);
    }

    /**
     * Takes effect from the next start(), since the writer opens the file only there.
     */
    public  void setFile(File file) {
        this.mCurrentFile = file;
    }

    @Override
    public void onAudioFrameCaptureError(int errorCode) {
        // Codes 8 and 9 also release the recorder; release() only posts its work, so onError may
        // be reported before the release task has finished.
        if (errorCode == 8 ||  errorCode == 9) {
            release();
        }
        onError(errorCode);
    }

    @Override
    public void onAudioFrameCaptured(byte[] bytes, int readSize) {
        // Only 16-bit frames are checked for silence or passed to listeners; frames of other
        // widths still reach the file write below.
        if (mConfig.bitsPerSample() == 16) {
            AudioChunkWrapper16bit.Bytes chunk = new AudioChunkWrapper16bit.Bytes(bytes);
            chunk.setReadResult(readSize);
            if (null != mSimpleSilenceDetector) {
                Log.d(TAG,"AudioChunk -- " + System.currentTimeMillis());
                // With a silence listener set, the result picks the path and the frame skips the
                // final write. A result of 0 or more reports silence, writes the frame only in
                // all-frame mode and clears the in-memory held frames. -2 holds the frame. -1
                // writes it in all-frame mode, empties both stores in without-silence mode and is
                // otherwise dropped. -3 or lower, or no listener, falls through to normal writing.
                long result = mSimpleSilenceDetector.checkSilence(chunk);
                mSimpleSilenceDetector.audioChunkStart();
                if (result > -3 && mSilenceListener != null) {
                    if (result > -1) {
                        mSilenceListener.onSilence(result);
                        if (mSilenceDetectorConfig.getSilenceMode() == SilenceMode.SILENCE_MODE_WITH_ALL_FRAME) {
                            dispatchAudioFrame(bytes, chunk);
                        }
                        noiseAfterSilenceCache.clear();
                    } else if (result == -2) {
                        produceAudioFrameToBuffer(chunk);
                    } else if (mSilenceDetectorConfig.getSilenceMode() == SilenceMode.SILENCE_MODE_WITH_ALL_FRAME) {
                        dispatchAudioFrame(bytes, chunk);
                    } else if (mSilenceDetectorConfig.getSilenceMode() == SilenceMode.SILENCE_MODE_WITHOUT_SILENCE_FRAME&& result == -1) {
                        resetBuffer();
                    }
                    mSimpleSilenceDetector.audioChunkEnd();
                    return;
                } else {
                    // Held frames are flushed before this frame is dispatched and written, so the
                    // file keeps capture order.
                    consumeCachedAudioFrameFromBuffer();
                }
            }

            onAudioFrameRecorded(chunk);
            if (null != mListener) {
                mListener.onAudioFrameRecorded(chunk);
            }
        }

        // readSize limits the write to the bytes actually filled by the captor.
        mWavFileWriter.writeData(bytes, 0, readSize);
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    /**
     * Discards held frames from both stores without writing them.
     */
    private void resetBuffer() {
        noiseAfterSilenceCache.clear();
        // the ROM buffer exists only when a noise cache file is configured
        if (mAudioFrameROMBuffer != null) {
            mAudioFrameROMBuffer.resetCache();
        }
    }

    private void consumeCachedAudioFrameFromBuffer() {
        // The same flag that chose the store in produceAudioFrameToBuffer chooses where to read,
        // so frames are flushed from the store they were added to.
        if (mSimpleSilenceDetector.isMaxSilenceTimeThresholdEnable()) {
            if (noiseAfterSilenceCache.size() > 0) {
                for (AudioChunkWrapper chunk : noiseAfterSilenceCache) {
                    dispatchAudioFrame(chunk.toBytes(), chunk);
                }
                noiseAfterSilenceCache.clear();
            }
        } else {
            if (mAudioFrameROMBuffer != null) {
                Log.d("AudioCaptor","BYTES count = " + mAudioFrameROMBuffer.getSize());
                int index = 0;
                // Drains getBytes until it returns the END_BYTES sentinel, compared by identity;
                // each entry is rewrapped as a new chunk, then the cache is reset for the next
                // pause.
                for (; ; ) {
                    byte[] bytes = mAudioFrameROMBuffer.getBytes();
                    if (bytes != AudioFrameROMBuffer.END_BYTES) {
                        Log.d("AudioCaptor","BYTES  = " + bytes.length + "," + index);
                        dispatchAudioFrame(bytes, new AudioChunkWrapper16bit.Bytes(bytes));
                        index++;
                    } else {
                        break;
                    }
                }
                mAudioFrameROMBuffer.resetCache();
            }
        }
    }

    private void produceAudioFrameToBuffer(AudioChunkWrapper16bit.Bytes chunk) {
        if (mSimpleSilenceDetector.isMaxSilenceTimeThresholdEnable()) {
            noiseAfterSilenceCache.add(chunk.getBytes());
        } else {
            // The ROM buffer exists only between start() and stop(), so frames held outside that
            // window are dropped.
            if (mAudioFrameROMBuffer != null) {
                mAudioFrameROMBuffer.addBytes(chunk.toBytes());
            }
        }
    }

    /**
     * Shared by every path that writes a held or all-frame chunk: it notifies the base class and
     * listener, then writes the whole array to the file.
     */
    private void dispatchAudioFrame(byte[] bytes, AudioChunkWrapper chunk) {
        onAudioFrameRecorded(chunk);
        if (null != mListener) {
            mListener.onAudioFrameRecorded(chunk);
        }
        mWavFileWriter.writeData(bytes, 0, bytes.length);
    }

    @Override
    protected void init() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultWavFileRecorder.this);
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
                // A new writer is opened on each start, at the file set at that moment.
                mWavFileWriter = new WavFileWriter();
                try {
                    mWavFileWriter.openFile(mCurrentFile.getAbsolutePath(),
                            mConfig.sampleRateInHz(), mConfig.channelCount(),
                            mConfig.bitsPerSample());
                    if (mSimpleSilenceDetector != null ) {
                        if (!mSimpleSilenceDetector.isMaxSilenceTimeThresholdEnable()) {
                            // Any ROM buffer left from an earlier session is released before a new
                            // one is created over the noise cache file.
                            confirmReleaseAudioFrameBuffer();
                            mAudioFrameROMBuffer = new AudioFrameROMBuffer(mSilenceDetectorConfig.getNoiseCacheFile());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Code 6 is reported when opening the file or creating the buffer throws, and
                    // capture is then not started.
                    onError(6);
                    return;
                }
                if (mSimpleSilenceDetector != null) {
                    mSimpleSilenceDetector.reset();
                }
                try {
                    // If startCapture returns false, the file is closed and no callback fires; if
                    // it throws, the file is closed and code 2 is reported.
                    if (mAudioCaptor.startCapture()) {
                        onStart();
                    } else {
                        closeWavFileQuietly();
                    }
                } catch (Exception e) {
                    closeWavFileQuietly();
                    onError(2);
                }
            }
        });
    }

    /**
     * Ignores close failures and nulls the writer, so a later stop finds null and skips closing.
     */
    private void closeWavFileQuietly() {
        try {
            if (mWavFileWriter != null) {
                mWavFileWriter.closeFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mWavFileWriter = null;
    }

    @Override
    public void stop() {
        if(isReleased) return;
        
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Capture stops before the file closes. onStop fires only when both steps succeed,
                // and a close failure reports code 7 instead. The finally block releases held
                // frames on every path.
                boolean result = mAudioCaptor.stopCapture();

                try {
                    if(mWavFileWriter != null) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(7);
                    return;
                } finally {
                    confirmReleaseAudioFrameBuffer();
                }

                if (result) {
                    onStop();
                }
            }
        });
    }

    private void confirmReleaseAudioFrameBuffer() {
        if (mAudioFrameROMBuffer != null) {
            mAudioFrameROMBuffer.releaseCache();
            mAudioFrameROMBuffer = null;
        }
        if (noiseAfterSilenceCache != null) {
            noiseAfterSilenceCache.clear();
        }
    }

    @Override
    public void stop(final IAudioer.OnStopListener listener) {
        if(isReleased) return;

        workHandler.post(new Runnable() {
            @Override
            public void run() {
            	// Reports through listener on the UI thread: onStopFail(7) when closing fails,
            	// onStop on success, and nothing if stopCapture returned false.
            	boolean result = mAudioCaptor.stopCapture();
            	
                try {
                    if(mWavFileWriter != null) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                   
                    AudioExecutor.executeInUIThread(new Runnable() {
						
						@Override
						public void run() {
							if(listener != null) {
								listener.onStopFail(7);
							}
						}
					});
                    
                    return;
                } finally {
                    confirmReleaseAudioFrameBuffer();
                }

                if (result) {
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
        // Reads state without posting, so it may lag behind tasks still queued on workHandler.
        return !isReleased && mAudioCaptor!= null && mAudioCaptor.isCaptureStarted();
    }

    @Override
    public void release() {
        if(isReleased) return;

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The finally block releases held frames even if releasing the captor throws;
                // after the looper quits, tasks posted later never run.
                try {
                    mAudioCaptor.releaseCapture();
                    workHandler.getLooper().quit();
                    isReleased = true;
                    onRelease();
                } finally {
                    confirmReleaseAudioFrameBuffer();
                }
            }
        });
    }
}
