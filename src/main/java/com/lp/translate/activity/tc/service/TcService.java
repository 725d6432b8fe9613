/*
 * Runs a microphone foreground service that records audio, streams it to a recognition and
 * translation manager, bills usage through a deduction API and plays translated text back as
 * synthesized speech. Each recorded PCM chunk advances a millisecond counter, and every 9 seconds
 * of audio submits a periodic deduction on a single-thread executor. Starting or resuming first
 * asks the manager for a token; its onTokenSuccess callback posts a type-1 deduction, and
 * recording starts or resumes only when that request succeeds. Pausing or stopping posts a type-3
 * deduction first. Speech output either plays one tapped text or, in auto mode, drains a task
 * queue where each completion starts the next task.
 */
package com.lp.translate.activity.tc.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.media.AudioDeviceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lp.translate.R;
import com.lp.translate.constants.Constant;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.BilingualData;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.RecognizerData;
import com.lp.translate.model.TtsPlayTask;
import com.lp.translate.utils.CreateParameterUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.TcAudioPlayer;
import com.lp.translate.utils.tc.TcMicrosoftManager;
import com.lp.translate.utils.tc.TcRecordManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class TcService extends MicrophoneForegroundService {

    private final IBinder binder = new TcBinder();
    private final TcRecordManager tcRecordManager = TcRecordManager.getInstance();
    private final TcMicrosoftManager tcMicrosoftManager = TcMicrosoftManager.getInstance();
    /**
     * Total recorded audio in milliseconds, derived from byte counts. It is reset only by
     * startRecord and onDestroy, so time keeps adding up across pause and resume.
     */
    private final AtomicLong timeCount = new AtomicLong(0);
    /**
     * Audio time up to which periodic deductions have already been submitted. It advances in 9000
     * ms steps and always trails timeCount by less than one step after onData.
     */
    private final AtomicLong lastDeductionTime = new AtomicLong(0);
    /**
     * Runs cycleDeduction calls one at a time, in submission order, off the recorder callback
     * thread.
     */
    private final ExecutorService deductionExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set true after a start or resume deduction succeeds and false as soon as pauseOrStop is
     * called. It is volatile because the deduction executor thread reads it.
     */
    private volatile boolean isCanCycle = false;
    private TcListener tcListener;
    /**
     * billNo holds the latest non-empty result of a start or resume deduction, and firstNo holds
     * the one from the session's first start. Both go into every deduction JSON.
     */
    private String billNo, firstNo, fromName, toName, fromOriginalKey;
    private int functionType;
    private boolean isPause = false;

    /**
     * Read by tcSendData on the recorder thread to decide whether microphone audio is forwarded
     * while speech plays.
     */
    private volatile boolean isPlay = false;
    /**
     * The text now being spoken. playText compares against it so that tapping the same text again
     * acts as stop.
     */
    private String lastPlayText = "";
    private boolean isAutoTts;
    private final LinkedBlockingQueue<TtsPlayTask> ttsQueue = new LinkedBlockingQueue<>();
    /**
     * True from the moment processNextTask takes a task until the queue is found empty, playback
     * is stopped, or auto mode is off when an utterance completes.
     */
    private volatile boolean isQueueProcessing = false;

    //获取当前实时计费时间
    public long getTime() {
        return timeCount.get();
    }

    public void setTcListener(TcListener tcListener) {
        this.tcListener = tcListener;
    }

    public void setAutoTts(boolean autoTts) {
        // Turning auto mode off drops pending tasks only. The current utterance finishes, and the
        // non-auto branch of onComplete then resets the playback flags.
        if (this.isAutoTts && !autoTts) {
            synchronized (this) {
                ttsQueue.clear();
            }
        }
        isAutoTts = autoTts;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initListener();
    }

    //初始化监听
    private void initListener() {
        tcRecordManager.setRecordListener(new TcRecordManager.RecordListener() {
            @Override
            public void onData(byte[] data, int length) {
                // Assumes 32000 bytes per second, with integer truncation. For example, 3200 bytes
                // adds 100 ms, while 1000 bytes adds 31 ms instead of 31.25.
                long duration = (length * 1000L) / 32000;
                long currentTime = timeCount.addAndGet(duration);

                tcSendData(data);

                // A loop rather than an if, so one chunk that crosses several 9-second marks
                // submits one deduction per mark. For example, currentTime 19500 with
                // lastDeductionTime 0 submits two and leaves it at 18000.
                while (currentTime - lastDeductionTime.get() >= 9 * 1000) {
                    lastDeductionTime.addAndGet(9 * 1000);
                    deductionExecutor.submit(() -> {
                        cycleDeduction();
                    });
                }
            }

            @Override
            public void onError(int error) {

            }
        });

        tcMicrosoftManager.setOnMicrosoftListener(new TcMicrosoftManager.OnMicrosoftListener() {
            @Override
            public void onTokenSuccess(boolean isStart) {
                // The token is ready, so bill first; recording starts or resumes only in the
                // deduction's success callback.
                startOrResumeDeduction(isStart);
            }

            @Override
            public void onRecognizer(RecognizerData recognizerData) {
                if (tcListener != null) {
                    // Stamps the result with elapsed recorded milliseconds at the moment it
                    // arrives.
                    recognizerData.setTime(timeCount.get());
                    tcListener.onRecognizer(recognizerData);
                }
                String text = recognizerData.getTranslateText();
                // Only final results with a non-empty translation are spoken, and only in auto
                // mode.
                if (recognizerData.isLast() && isAutoTts && !TextUtils.isEmpty(text)) {
                    // Results whose target language equals the session's source key are queued
                    // with isTop false, and all others with isTop true.
                    boolean isTop = recognizerData.getTargetLanguage().equals(fromOriginalKey);
                    enqueueText(text, !isTop);
                }
            }

            @Override
            public void onError(int type) {
                // Type 1 drops the foreground state unless recording is paused. Types 1 and 2 show
                // the same message and differ only in the isError flag.
                if (type == 1 && !isPause) {
                    stopMicrophoneForeground();
                }
                if (tcListener != null) {
                    if (type == 1) {
                        tcListener.onToast(getString(R.string.wr_token_error), false);
                    } else if (type == 2) {
                        tcListener.onToast(getString(R.string.wr_token_error), true);
                    }
                }
            }
        });

        tcMicrosoftManager.setSynthesizerListener(new TcMicrosoftManager.OnSpeechSynthesizerListener() {
            @Override
            public void onStart() {
                TcAudioPlayer.getInstance().initAndStartPlay();
            }

            @Override
            public void onAudioData(byte[] data) {
                TcAudioPlayer.getInstance().writePcmData(data);
            }

            @Override
            public void onComplete() {
                // Advances only after the player has drained its buffered audio. The callback then
                // moves to the main thread, so queue handling continues there.
                TcAudioPlayer.getInstance().setNoMoreData(() -> {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        if (isAutoTts) {
                            processNextTask();
                        } else {
                            isQueueProcessing = false;
                            isPlay = false;
                            lastPlayText = "";
                        }
                    });
                });
            }

            @Override
            public void onStop() {
                TcAudioPlayer.getInstance().stop();
                if (!isAutoTts) {
                    isPlay = false;
                    lastPlayText = "";
                }
            }
        });
    }

    /**
     * Synchronized so that adding a task and checking isQueueProcessing happen together. When a
     * run is active, the task waits for onComplete to pick it up.
     */
    private synchronized void enqueueText(String text, boolean isTop) {
        if (TextUtils.isEmpty(text)) return;
        ttsQueue.add(new TtsPlayTask(text, isTop));
        if (!isQueueProcessing) {
            processNextTask();
        }
    }

    /**
     * Entries that are null or have empty translations are skipped, and isTop is the inverse of
     * isMine. If nothing valid was added while idle, processNextTask finds the queue empty and
     * only resets the flags.
     */
    public synchronized void enqueueText(List<BilingualData> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (BilingualData data : list) {
            if (data != null && !TextUtils.isEmpty(data.getTranslateText())) {
                ttsQueue.add(new TtsPlayTask(data.getTranslateText(), !data.isMine()));
            }
        }

        if (!isQueueProcessing) {
            processNextTask();
        }
    }

    /**
     * An empty queue ends the run and clears all playback state. Otherwise the task is marked as
     * playing and synthesis starts; the next call comes from the completion callback.
     */
    private synchronized void processNextTask() {
        TtsPlayTask nextTask = ttsQueue.poll();
        if (nextTask == null) {
            isQueueProcessing = false;
            isPlay = false;
            lastPlayText = "";
            return;
        }

        isQueueProcessing = true;
        isPlay = true;
        lastPlayText = nextTask.getText();

        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.speakingText(nextTask.getText(), nextTask.isTop());
        }
    }

    private void tcSendData(byte[] data) {
        // Audio is withheld only when all three hold: dialogue mode, speech playing and the
        // built-in microphone in use. In that case, sound captured during playback is not sent to
        // recognition.
        if (functionType != Constant.DialogueType || !isPlay || tcRecordManager.getDeviceType() != AudioDeviceInfo.TYPE_BUILTIN_MIC) {
            if (tcMicrosoftManager != null) {
                tcMicrosoftManager.sendByteData(data);
            }
        }
    }

    /**
     * In auto mode, text is used only for the empty check and the repeat-tap comparison; what is
     * played comes from list. In manual mode, text alone is spoken.
     */
    public void playText(String text, boolean isTop, List<BilingualData> list) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (isAutoTts) {
            // Auto mode checks isQueueProcessing, so tapping the text currently being spoken by
            // the queue stops the whole run.
            if (isQueueProcessing && TextUtils.equals(text, lastPlayText)) {
                stopPlay();
                return;
            }

            // Clearing the queue does not interrupt the current utterance. Because
            // isQueueProcessing stays true, the new list starts only after that utterance
            // completes.
            synchronized (this) {
                ttsQueue.clear();
            }

            enqueueText(list);
        } else {
            // 手动播放逻辑
            if (isPlay && TextUtils.equals(text, lastPlayText)) {
                stopPlay();
                return;
            }

            // A different text interrupts the current synthesis and player before the new text
            // starts.
            if (isPlay) {
                if (tcMicrosoftManager != null) {
                    tcMicrosoftManager.stopSpeakingText();
                }
                TcAudioPlayer.getInstance().stop();
            }

            isPlay = true;
            lastPlayText = text;

            if (tcMicrosoftManager != null) {
                tcMicrosoftManager.speakingText(text, isTop);
            }
        }
    }

    public void stopPlay() {
        // Clears the queue and processing flags before stopping synthesis and the player, so any
        // callback fired by the stop finds no further task to run.
        isPlay = true;
        synchronized (this) {
            ttsQueue.clear();
        }
        isQueueProcessing = false;
        lastPlayText = "";

        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.stopSpeakingText();
        }

        TcAudioPlayer.getInstance().stop();
        isPlay = false;
    }

    //传入是否为开始，驱动Token刷新后开始或恢复录音
    public void startOrResume(boolean isStart) {
        // Only begins token refresh. Recording actually starts later, through onTokenSuccess and
        // startOrResumeDeduction.
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.startTokenRefresh(functionType, isStart);
        }
    }

    //是否暂停或停止，请求扣费结束接口
    public void pauseOrStop(boolean isStop) {
        // Periodic deductions already queued on the executor are skipped from here on.
        isCanCycle = false;
        // Stopping while paused skips the type-3 request, because pausing already sent one.
        if (isStop && isPause) {
            stopRecorder();
            return;
        }
        String deductionJson = createDeductionJson(3);
        BaseRequest.getInstance().getApiService()
                .DeductionApi(BaseRequest.toJson(deductionJson))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Success and error both pause or stop, so a failed request never leaves
                        // recording running.
                        if (isStop) {
                            stopRecorder();
                        } else {
                            pauseRecorder();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (isStop) {
                            stopRecorder();
                        } else {
                            pauseRecorder();
                        }
                    }
                });
    }

    //翻译内容播放
    public void speakContent(String text) {
        // Has an effect only in headset mode; other modes ignore the call.
        if (functionType == Constant.HeadsetType && tcMicrosoftManager != null) {
            tcMicrosoftManager.headsetSpeakingText(text);
        }
    }

    //开始录音
    private void startRecord() {
        // Counters reset only on a fresh start, which is why billed time accumulates over pause
        // and resume.
        timeCount.set(0);
        lastDeductionTime.set(0);
        // The same path is reported to the listener through onStart.
        String savePcmFilePath = FileUtils.getWavFilePath();
        tcRecordManager.start(savePcmFilePath);
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.startRecognizer();
        }
        isPause = false;
        if (tcListener != null) {
            tcListener.onStart(savePcmFilePath);
        }
    }

    private void pauseRecorder() {
        tcRecordManager.pause();
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.stopRecognizer();
        }
        isPause = true;
        if (tcListener != null) {
            tcListener.onPause();
        }
    }

    private void resumeRecorder() {
        tcRecordManager.resume();
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.startRecognizer();
        }
        isPause = false;
        if (tcListener != null) {
            tcListener.onResume();
        }
    }

    /**
     * Reports the total accumulated audio milliseconds to onStop and releases the foreground
     * state.
     */
    private void stopRecorder() {
        tcRecordManager.stop();
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.stopRecognizer();
        }
        stopMicrophoneForeground();
        isPause = false;
        if (tcListener != null) {
            long time = timeCount.get();
            tcListener.onStop(time);
        }
    }

    //发起扣费请求
    private void startOrResumeDeduction(boolean isStart) {
        // A new session clears both bill numbers, so its type-1 JSON carries empty values.
        if (isStart) {
            firstNo = "";
            billNo = "";
        }
        String json = createDeductionJson(1);
        BaseRequest.getInstance().getApiService()
                .DeductionApi(BaseRequest.toJson(json))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Enables periodic deductions before recording begins.
                        isCanCycle = true;
                        String result = response.getResult();
                        // An empty result keeps the previous billNo and firstNo rather than
                        // overwriting them.
                        if (!TextUtils.isEmpty(result)) {
                            billNo = result;
                        }
                        if (isStart) {
                            if (!TextUtils.isEmpty(result)) {
                                firstNo = result;
                            }
                            startRecord();
                        } else {
                            resumeRecorder();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // A failed start releases the foreground state; a failed resume leaves the
                        // service paused and in the foreground.
                        if (isStart) {
                            stopMicrophoneForeground();
                        }
                        if (tcListener != null) {
                            // The insufficient-balance message maps to onBalance(false), which
                            // marks a start or resume failure. Every other message becomes a
                            // non-error toast.
                            if (message.contains("余额不足")) {
                                tcListener.onBalance(false);
                            } else {
                                tcListener.onToast(message, false);
                            }
                        }
                    }
                });
    }

    //每录制9秒音频发起一次扣费请求
    private void cycleDeduction() {
        // Checked when the executor runs the task, not when it is submitted, so deductions queued
        // just before a pause are dropped.
        if (!isCanCycle) return;
        String json = createDeductionJson(2);
        BaseRequest.getInstance().getApiService()
                .DeductionApi(BaseRequest.toJson(json))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    public void onError(String message) {
                        // Failures here are reported with true flags, which distinguishes periodic
                        // billing errors from start failures. Success needs no action.
                        if (tcListener != null) {
                            if (message.contains("余额不足")) {
                                tcListener.onBalance(true);
                            } else {
                                tcListener.onToast(message, true);
                            }
                        }
                    }
                });
    }

    /**
     * Must be called before startOrResume, because functionType drives the token refresh, the send
     * filter and every deduction JSON. An unknown key falls back to English and Chinese names and
     * the "en-US" key.
     */
    public void setDefaultParameter(String lanKey, int functionType) {
        this.functionType = functionType;
        LanHistoryBean languageData = LanguageUtils.getLanguage(lanKey);
        this.fromName = languageData != null ? languageData.getFromName() : getString(R.string.english);
        this.toName = languageData != null ? languageData.getToName() : getString(R.string.chinese);
        this.fromOriginalKey = languageData != null ? languageData.getFromOriginalKey() : "en-US";
    }

    /**
     * The call sites use type 1 for start or resume, 2 for periodic billing and 3 for pause or
     * stop.
     */
    private String createDeductionJson(int type) {
        return CreateParameterUtils.createDeductionJson(functionType, type, billNo, this.fromName, this.toName, firstNo);
    }

    //跳回当前应用
    public void comeBack() {
        // Brings the app's first task to the front; does nothing when the app has no tasks.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null && tasks.size() > 0) {
                tasks.get(0).moveToFront();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    //开启前台服务
    @Override
    protected void startNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "com.lp.translate.tc";
        // Runs on every call; creating a channel with an existing id does not make a duplicate.
        NotificationChannel channel = new NotificationChannel(channelId, "实时翻译服务", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // From Android 12, a PendingIntent must declare its mutability, so that branch passes
        // FLAG_MUTABLE; older versions use FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("实时翻译运行中")
                .setContentText("正在进行实时语音翻译")
                .setSmallIcon(R.mipmap.n_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.n_logo))
                .setContentIntent(pendingIntent)
                .build();

        // 检查Android版本
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        // Stops playback first, then releases the recorder and the manager's scheduler and
        // listeners. shutdownNow discards any periodic deductions still queued.
        stopPlay();
        isPlay = false;
        isQueueProcessing = false;
        lastPlayText = "";
        tcRecordManager.destroy();
        tcMicrosoftManager.destroyTokenScheduler();
        tcMicrosoftManager.destroyListener();
        deductionExecutor.shutdownNow();
        timeCount.set(0);
        lastDeductionTime.set(0);
        super.onDestroy();
    }

    /**
     * Returns the service instance itself, so bound clients call its methods directly.
     */
    public class TcBinder extends Binder {
        public TcService getService() {
            return TcService.this;
        }
    }

    /**
     * For onBalance, true means a periodic deduction failed and false means a start or resume
     * deduction failed. For onToast, isError is false for start failures and type-1 token errors.
     */
    public interface TcListener {
        void onStart(String audioPath);

        void onPause();

        void onResume();

        void onStop(long time);

        void onRecognizer(RecognizerData data);

        void onBalance(boolean isCycle);

        void onToast(String msg, boolean isError);
    }
}
