/*
 * Runs a foreground microphone service that records audio, streams each recorded chunk over a
 * websocket for live recognition and translation, and bills the session through a deduction API.
 * setDefaultParameter must come first, because its language keys go into the socket URL and its
 * names go into every deduction request. startOrResume fetches a token, builds a new socket client
 * and sends a type 1 deduction. Recording starts or resumes only after that deduction succeeds.
 * While recording, every 9 s of recorded audio queues a type 2 deduction, and pauseOrStop sends a
 * type 3 deduction before pausing or stopping. A single-thread executor runs socket connects,
 * sends, closes and periodic deductions in the order they were submitted.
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
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lp.translate.R;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.CreateParameterUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JWebSocketClient;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.TcRecordManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.net.URI;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Local clients bind to this service and get the instance through TcBinder, then drive it with
 * setDefaultParameter, startOrResume and pauseOrStop.
 */
public class TcHighService extends MicrophoneForegroundService {
    /**
     * Handed out by onBind so a bound caller can reach this instance directly.
     */
    private final IBinder binder = new TcBinder();
    // 录音管理
    private final TcRecordManager tcRecordManager = TcRecordManager.getInstance();
    // 录音时间监听
    private final AtomicLong timeCount = new AtomicLong(0L);
    /**
     * Recorded-audio milliseconds already covered by queued periodic deductions; it only advances
     * in 9000 ms steps.
     */
    private final AtomicLong lastDeductionTime = new AtomicLong(0L);
    // 扣费池
    private final ExecutorService deductionExecutor = Executors.newSingleThreadExecutor();
    // 实时翻译websocket
    public JWebSocketClient fmiTranslateClient;
    // 扣费参数
    private String billNo, firstNo;
    /**
     * Lets periodic deductions run: set true after a start or resume deduction succeeds, false at
     * pauseOrStop. It is volatile because the executor thread reads it while the main thread
     * writes it.
     */
    private volatile boolean isCanCycle = false;

    /**
     * Milliseconds of audio recorded, derived from byte counts rather than wall clock; it keeps
     * growing across pause and resume.
     */
    public long getTime() {
        return timeCount.get();
    }

    // 录音回调
    public interface TcListener {
        /**
         * isClear is passed as true for socket failures and periodic deduction failures, and false
         * for token or start-deduction failures.
         */
        void onToast(String msg, boolean isClear);

        /**
         * isStop is true when the balance runs out during a periodic deduction, and false when it
         * is already short at start or resume.
         */
        void onBalance(boolean isStop);

        /**
         * Receives the new WAV path chosen for this session.
         */
        void onStart(String filePath);

        void onPause();

        void onResume();

        /**
         * Receives the total recorded milliseconds.
         */
        void onStop(long time);

        /**
         * time is recorded milliseconds times 10000 and recordTime is the same moment in plain
         * milliseconds. isTranslate is true when the message type is 0.
         */
        void onRecognizer(BigInteger time, String Text, String TranslateText, long recordTime, boolean isTranslate);
    }

    /**
     * API results reach this listener on the main thread through observeOn, while socket results
     * come from the socket client's own callbacks.
     */
    private TcListener tcListener;

    public void setTcListener(TcListener tcListener) {
        this.tcListener = tcListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The record listener is registered once per service instance and serves every later start
        // and resume.
        initListener();
    }

    /**
     * Replaces the client field with a new, unconnected client on each start or resume;
     * connectSocket connects it later.
     */
    private void initFmiTranslateClient(String url) {
        Logger.e("连接地址", url);
        URI uri = URI.create(url);
        fmiTranslateClient = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                // 实时翻译数据传输
                int type = JsonUtils.getJsonKeyInt(message, "type");
                // A message is dropped when either field equals the parse-failure marker string.
                String sourceText = JsonUtils.getJsonKey(message, "text");
                String translateText = JsonUtils.getJsonKey(message, "translate_text");
                long now = timeCount.get();
                // The stamp is audio time when the message arrives, in 100 ns units: 2500 ms gives
                // 25,000,000.
                BigInteger mills = BigInteger.valueOf(now * 10000);
                if (tcListener != null && !sourceText.equals("数据解析异常") && !translateText.equals("数据解析异常")) {
                    tcListener.onRecognizer(mills, sourceText, translateText, now, type == 0);
                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                if (tcListener != null) {
                    tcListener.onToast(ex.toString(), true);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // Code 1000 is a normal WebSocket closure and is not reported; any other code is
                // shown joined to its reason, for example "1006" followed by the reason.
                if (tcListener != null && code != 1000) {
                    tcListener.onToast(code + reason, true);
                }
            }
        };
    }

    private void initListener() {
        tcRecordManager.setRecordListener(new TcRecordManager.RecordListener() {
            @Override
            public void onData(byte[] data, int size) {
                // Converts bytes to milliseconds at 32000 bytes per second with truncating
                // division: 3200 bytes gives 100 ms, 1000 bytes gives 31 ms.
                long dataTime = (long) size * 1000 / 32000;
                long currentTime = timeCount.addAndGet(dataTime);
                sendData(data);
                // The loop queues one deduction per 9000 ms boundary crossed. With current 19000
                // and last 0 it queues two and last becomes 18000. Billing follows recorded audio,
                // so paused time is not billed.
                while (currentTime - lastDeductionTime.get() >= 1000 * 9) {
                    lastDeductionTime.addAndGet(1000 * 9);
                    deductionExecutor.submit(() -> cycleDeduction());
                }
            }

            @Override
            public void onError(int error) {
                // 录音错误
            }
        });
    }

    /**
     * Set by setDefaultParameter. The keys select the socket's languages and the names go into
     * deduction requests.
     */
    private String fromName, toName, fromKey, toKey;
    private int functionType;

    /**
     * Gets a fresh token each time, then chains into startOrResumeDeduction. isStart is true for a
     * new session and false for a resume.
     */
    public void startOrResume(boolean isStart) {
        BaseRequest.getInstance().getApiService().GetFmiToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        String result = baseResponse.getResult();
                        // An empty result or a missing asr_key both end as a token error.
                        String asrKey = TextUtils.isEmpty(result) ? null : JsonUtils.getJsonKey(baseResponse.getResult(), "asr_key");
                        if (TextUtils.isEmpty(asrKey)) {
                            showTokenError(isStart);
                            return;
                        }
                        // With the default languages the URL ends
                        // "?key=<asr_key>&type=en&totype=zh".
                        String tokenUrl = HttpUrl.ASR_DOMESTIC_WSS + "?key=" + asrKey + "&type=" + fromKey + "&totype=" + toKey;
                        initFmiTranslateClient(tokenUrl);
                        startOrResumeDeduction(isStart);
                    }

                    @Override
                    public void onError(String msg) {
                        showTokenError(isStart);
                    }
                });
    }

    /**
     * On a failed start the foreground state is dropped because nothing is running; on a failed
     * resume the service stays paused in the foreground.
     */
    private void showTokenError(boolean isStart) {
        if (isStart) {
            stopMicrophoneForeground();
        }
        if (tcListener != null) {
            tcListener.onToast(getString(R.string.wr_token_error), false);
        }
    }

    public void pauseOrStop(boolean isStop) {
        // Cleared first so periodic deductions already queued return without calling the API.
        isCanCycle = false;
        // Stopping while paused skips the deduction, since the pause already sent one.
        if (isStop && isPause) {
            stopRecorder();
            return;
        }
        // The recorder pauses or stops whether this final deduction succeeds or fails.
        String jsonBuilder = createDeductionJson(3);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(jsonBuilder))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        if (isStop) {
                            stopRecorder();
                        } else {
                            pauseRecorder();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (isStop) {
                            stopRecorder();
                        } else {
                            pauseRecorder();
                        }
                    }
                });
    }

    // 连接socket
    private void connectSocket() {
        // Runs on the executor so the blocking connect stays off the caller's thread. Audio sends
        // queued behind it wait until the connect finishes.
        deductionExecutor.submit(() -> {
            try {
                fmiTranslateClient.connectBlocking();
            } catch (InterruptedException e) {
                // Reached when the connect is interrupted, for example by shutdownNow in
                // onDestroy.
                if (tcListener != null) {
                    tcListener.onToast(getString(R.string.wr_token_error), true);
                }
            }
        });
    }

    // 断开socket
    private void closeSocket() {
        // A local copy, so that a resume replacing the field cannot redirect this close to the new
        // client.
        JWebSocketClient client = fmiTranslateClient;
        if (client != null) {
            deductionExecutor.submit(() -> {
                try {
                    if (client.isOpen()) {
                        // When open, "stop" is sent before closing; any failure while closing is
                        // ignored.
                        client.send("stop");
                    }
                    client.close();
                } catch (Exception ignored) {
                }
            });
        }
    }

    // 发送数据
    private void sendData(byte[] data) {
        // The lambda reads the field when it runs, not when it is queued. Send failures, such as
        // sending on a closed socket, are ignored and the chunk is dropped.
        if (fmiTranslateClient != null) {
            deductionExecutor.submit(() -> {
                try {
                    fmiTranslateClient.send(data);
                } catch (Exception ignored) {
                }
            });
        }
    }

    /**
     * True only between pauseRecorder and the next resume, start or stop.
     */
    private boolean isPause = false;

    private void startRecord() {
        // Queued before the counters reset and recording starts, so the connect runs ahead of the
        // first audio send.
        connectSocket();
        timeCount.set(0L);
        lastDeductionTime.set(0L);
        // A new WAV path is used for each started session.
        String filePath = FileUtils.getWavFilePath();
        tcRecordManager.start(filePath);
        isPause = false;
        if (tcListener != null) {
            tcListener.onStart(filePath);
        }
    }

    private void pauseRecorder() {
        tcRecordManager.pause();
        // Recording stops before the socket closes, so no new chunks follow the close.
        closeSocket();
        isPause = true;
        if (tcListener != null) {
            tcListener.onPause();
        }
    }

    private void resumeRecorder() {
        // The connect is queued before recording resumes; the counters keep their values so time
        // continues from the pause.
        connectSocket();
        tcRecordManager.resume();
        isPause = false;
        if (tcListener != null) {
            tcListener.onResume();
        }
    }

    private void stopRecorder() {
        tcRecordManager.stop();
        closeSocket();
        stopMicrophoneForeground();
        isPause = false;
        if (tcListener != null) {
            // Counters are not reset here, so getTime keeps returning the final length until the
            // next start.
            long record = timeCount.get();
            tcListener.onStop(record);
        }
    }

    private void startOrResumeDeduction(boolean isStart) {
        if (isStart) {
            // A new session clears both bill numbers so its first request carries none.
            firstNo = "";
            billNo = "";
        }
        String jsonBuilder = createDeductionJson(1);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(jsonBuilder))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Enables periodic deductions from this point.
                        isCanCycle = true;
                        String sn = baseResponse.getResult();
                        if (!TextUtils.isEmpty(sn)) {
                            // billNo follows the latest number returned; firstNo is set only at
                            // start. Later type 2 and 3 requests carry both.
                            billNo = sn;
                        }
                        if (isStart) {
                            if (!TextUtils.isEmpty(sn)) {
                                firstNo = sn;
                            }
                            startRecord();
                        } else {
                            resumeRecorder();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (isStart) {
                            stopMicrophoneForeground();
                        }
                        if (tcListener != null) {
                            // A message containing the insufficient-balance text goes to onBalance
                            // instead of a toast.
                            if (msg.contains("余额不足")) {
                                tcListener.onBalance(false);
                            } else {
                                tcListener.onToast(msg, false);
                            }
                        }
                    }
                });
    }

    // 开启轮询扣费
    private void cycleDeduction() {
        // Runs on the executor thread and returns at once after pause or stop.
        if (!isCanCycle) return;
        String jsonBuilder = createDeductionJson(2);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(jsonBuilder))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError(String msg) {
                        if (tcListener != null) {
                            if (msg.contains("余额不足")) {
                                tcListener.onBalance(true);
                            } else {
                                tcListener.onToast(msg, true);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                    }
                });
    }

    public void setDefaultParameter(String language, int type) {
        // Passed as functionType into every deduction request.
        functionType = type;
        LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(language);
        // When no language record is found, the names fall back to English and Chinese and the
        // keys to "en" and "zh".
        fromName = lanHistoryBean != null ? lanHistoryBean.getFromName() : getString(R.string.english);
        toName = lanHistoryBean != null ? lanHistoryBean.getToName() : getString(R.string.chinese);
        // 源语言和目标语言
        fromKey = lanHistoryBean != null ? lanHistoryBean.getFromOriginalKey() : "en";
        toKey = lanHistoryBean != null ? lanHistoryBean.getToOriginalKey() : "zh";
    }

    private String createDeductionJson(int type) {
        // Type 1 marks start or resume, 2 the periodic charge and 3 pause or stop, as used in this
        // class.
        return CreateParameterUtils.createDeductionJson(functionType, type, billNo, fromName, toName, firstNo);
    }

    /**
     * Moves the first of this app's tasks to the front; does nothing when there are no tasks.
     */
    public void comeBack() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
            if (appTaskList != null && appTaskList.size() > 0) {
                appTaskList.get(0).moveToFront();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    protected void startNotification() {
        // 前台服务通知系统
        String channelId = "com.lp.translate.tcHigh";
        NotificationManager manager;
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not add a second one, so calling this again
        // is harmless.
        NotificationChannel channel = new NotificationChannel(channelId, "实时翻译服务", NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag on a PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("实时翻译运行中")
                .setContentText("正在进行实时翻译")
                .setSmallIcon(R.mipmap.n_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.n_logo))
                .setContentIntent(pendingIntent)
                .build();
        // Android 14 and later need the microphone foreground type passed explicitly. Notification
        // id 1 is used in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        tcRecordManager.destroy();
        if (fmiTranslateClient != null) {
            fmiTranslateClient.close();
            fmiTranslateClient = null;
        }
        // shutdownNow interrupts any running task and discards the queued sends and deductions.
        deductionExecutor.shutdownNow();
        timeCount.set(0L);
        lastDeductionTime.set(0L);
        super.onDestroy();
    }

    /**
     * Returns the enclosing service so bound clients can call it directly.
     */
    public class TcBinder extends Binder {
        public TcHighService getService() {
            return TcHighService.this;
        }
    }
}
