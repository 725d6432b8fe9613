/*
 * Runs a live cross-language translation session as a foreground service that a caller binds to
 * through TcBinder. After setTcListener and setDefaultParameter, start takes the screen-capture
 * permission result, fetches a token, builds the WebSocket client and sends a start billing
 * request; only when that succeeds are the socket connected and recording begun. Each recorded
 * chunk grows the time count and is sent over the socket, and every 9000 counted units queues a
 * periodic billing request. stopDeduction sends the closing billing request, then stops recording,
 * closes the socket and releases the projection. A single-thread executor runs socket work and
 * periodic billing tasks one at a time, in submission order.
 */
package com.lp.translate.activity.tc.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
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
import com.lp.translate.utils.tc.TcRecordMediaManager;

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
 * 跨语种高级实时翻译 - Service化
 * 服务器识别音频
 */
public class TcCrossHighService extends Service {
    /**
     * Built by initFmiTranslateClient from the token response, so it stays null until a token has
     * been fetched.
     */
    public JWebSocketClient fmiTranslateClient;
    private final TcRecordMediaManager tcRecordMediaManager = TcRecordMediaManager.getInstance();
    /**
     * Running total of recorded audio, grown by onData as bytes × 1000 / 32000, so 32000 bytes add
     * 1000.
     */
    private final AtomicLong timeCount = new AtomicLong(0);
    /**
     * The billed boundary in the same units as timeCount; it only grows in steps of 9000, so it
     * stays a multiple of 9000 after each reset.
     */
    private final AtomicLong lastDeductionTime = new AtomicLong(0);
    /**
     * One worker thread, so a connect, the sends queued behind it and a close run in the order
     * they were submitted.
     */
    private final ExecutorService deductionExecutor = Executors.newSingleThreadExecutor();
    private MediaProjection mediaProjection;
    /**
     * Read on the executor thread by cycleDeduction and written on the main thread, hence
     * volatile; only true between a successful start billing and stopDeduction.
     */
    private volatile boolean isCanCycle = false;
    private String firstNo;
    private String billNo;
    private String fromName;
    private String toName;
    private String fromKey;
    private String toKey;
    private int functionType;
    private TcListener tcListener;
    private final IBinder binder = new TcBinder();

    /**
     * Same units as the onData count, not wall-clock seconds.
     */
    public long getTime() {
        return timeCount.get();
    }

    public void setTcListener(TcListener tcListener) {
        this.tcListener = tcListener;
    }

    public class TcBinder extends Binder {
        /**
         * Returns the live instance, so the bound caller calls its public methods directly.
         */
        public TcCrossHighService getService() {
            return TcCrossHighService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service promotes itself to the foreground as soon as it is created, before start is
        // called.
        startNotification();
        initListener();
    }

    private void initFmiTranslateClient(String wsUrl) {
        Logger.e("连接地址", wsUrl);
        // The listener is read on every callback, so messages arriving before setTcListener are
        // dropped.
        final URI uri = URI.create(wsUrl);
        fmiTranslateClient = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                int resultType = JsonUtils.getJsonKeyInt(message, "type");
                String text = JsonUtils.getJsonKey(message, "text");
                String translateText = JsonUtils.getJsonKey(message, "translate_text");
                long timeRecordSpendSeconds = timeCount.get();
                // Scales the count by 10000: a count of 9000 gives 90,000,000.
                BigInteger timeRecordSpendMills = BigInteger.valueOf(timeRecordSpendSeconds * 10000);
                if (tcListener == null) {
                    return;
                }

                if (text.equals("数据解析异常") || translateText.equals("数据解析异常")) {
                    return;
                }

                // A type of 0 in the message is reported as the last piece of the current
                // sentence.
                tcListener.onRecognizer(timeRecordSpendMills, text, translateText, timeRecordSpendSeconds, resultType == 0);
            }

            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                super.onOpen(serverHandshake);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (tcListener != null) {
                    // Socket errors are flagged isTc true, marking them as coming from a running
                    // session.
                    tcListener.onToast(e.toString(), true);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                if (tcListener != null) {
                    // Closing with 1000, the WebSocket normal-closure code, is silent; any other
                    // code is shown with its reason appended.
                    if (code != 1000) {
                        tcListener.onToast(code + reason, true);
                    }
                }
            }
        };
    }

    private void initListener() {
        tcRecordMediaManager.setRecordListener(new TcRecordMediaManager.RecordListener() {
            @Override
            public void onData(byte[] data, int realAudioDataLength) {
                // Example: a 3200-byte chunk adds 3200 × 1000 / 32000 = 100.
                long seconds = (realAudioDataLength * 1000L) / 32000;
                long countTime = timeCount.addAndGet(seconds);

                // Audio goes out before the billing check, so the chunk that crosses a boundary is
                // already sent when its billing task is queued.
                sendData(data);

                // 比如现在 9000 毫秒一次，到达次数
                while (countTime - lastDeductionTime.get() >= 9 * 1000) {
                    // Advancing by whole steps in a loop catches up when one chunk crosses several
                    // boundaries: with count 18500 and boundary 0, two billing tasks are queued
                    // and the boundary ends at 18000.
                    lastDeductionTime.addAndGet(9 * 1000);
                    deductionExecutor.submit(() -> cycleDeduction());
                }
            }

            @Override
            public void onError(int audioRecordException) {

            }
        });
    }


    /**
     * 开始录音
     */
    public void start(MediaProjectionManager mediaProjectionManager, int resultCode, Intent data) {
        // The projection is kept until startRecord hands it to the recorder; destroyMedia stops it
        // on stop or destroy.
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);

        getFmiToken();
    }

    private void getFmiToken() {
        BaseRequest.getInstance().getApiService().GetFmiToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        String result = baseResponse.getResult();
                        if (!TextUtils.isEmpty(result)) {
                            String asrKey = JsonUtils.getJsonKey(result, "asr_key");
                            if (!TextUtils.isEmpty(asrKey)) {
                                // fromKey and toKey are read here, so setDefaultParameter must run
                                // before start.
                                String url = HttpUrl.ASR_DOMESTIC_WSS + "?key=" + asrKey + "&type=" + fromKey + "&totype=" + toKey;
                                // 初始化 client
                                initFmiTranslateClient(url);

                                // 执行扣费，扣费成功之后启动录音
                                startDeduction();
                            } else {
                                if (tcListener != null) {
                                    // An empty result, a missing asr_key and a failed request all
                                    // end in the same toast, flagged isTc false as a setup
                                    // failure, and no recording starts.
                                    tcListener.onToast(getString(R.string.wr_token_error), false);
                                }
                            }
                        } else {
                            if (tcListener != null) {
                                tcListener.onToast(getString(R.string.wr_token_error), false);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (tcListener != null) {
                            tcListener.onToast(getString(R.string.wr_token_error), false);
                        }
                    }
                });
    }

    /**
     * 结束录音
     */
    public void stopDeduction() {
        // Cleared first so periodic billing tasks still queued on the executor return without
        // sending.
        isCanCycle = false;

        String deductionJson = createDeductionJson(3);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(deductionJson))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Teardown runs whether or not the closing billing request succeeds.
                        stopRecorder();
                    }

                    @Override
                    public void onError(String msg) {
                        stopRecorder();
                    }
                });
    }


    private void connectSocket() {
        deductionExecutor.submit(() -> {
            try {
                // Blocks the single worker until the handshake ends, so audio queued meanwhile is
                // sent only after the connection attempt.
                fmiTranslateClient.connectBlocking();
            } catch (InterruptedException e) {
                if (tcListener != null) {
                    tcListener.onToast(getString(R.string.wr_token_error), true);
                }
            }
        });
    }

    private void closeSocket() {
        // Taking a local copy keeps the queued close working on this client even if the field is
        // replaced or nulled later.
        JWebSocketClient client = fmiTranslateClient;
        if (client != null) {
            deductionExecutor.submit(() -> {
                try {
                    if (client.isOpen()) {
                        // The text frame "stop" is sent only on an open connection; close runs
                        // either way.
                        client.send("stop");
                    }
                    client.close();
                } catch (Exception exception) {

                }
            });
        }
    }

    private void sendData(byte[] data) {
        if (fmiTranslateClient != null) {
            deductionExecutor.submit(() -> {
                try {
                    // Send failures, such as on a socket that is not open, are swallowed, so that
                    // chunk's audio is lost without notice.
                    fmiTranslateClient.send(data);
                } catch (Exception exception) {

                }
            });
        }
    }

    /**
     * 开始识别、开始计时
     */
    private void startRecord() {
        connectSocket();
        // Both counters restart at zero so the first periodic billing happens after 9000 counted
        // units of the new session.
        timeCount.set(0);
        lastDeductionTime.set(0);
        String wavFilePath = FileUtils.getWavFilePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Android 10 no recorder is started, yet onStart below still fires with the file
            // path.
            tcRecordMediaManager.start(wavFilePath, mediaProjection);
        }
        if (tcListener != null) {
            tcListener.onStart(wavFilePath);
        }
    }

    private void stopRecorder() {
        // Stops recording first so no further chunks are queued behind the socket close.
        tcRecordMediaManager.stop();

        closeSocket();

        // 销毁
        destroyMedia();

        if (tcListener != null) {
            long timeCountValue = timeCount.get();
            // Reports the final count before any reset; onDestroy zeroes it later.
            tcListener.onStop(timeCountValue);
        }
    }

    /**
     * 进行扣费
     */
    private void startDeduction() {
        // Cleared so the start request carries no bill number left over from an earlier session.
        firstNo = "";
        billNo = "";
        String deductionJson = createDeductionJson(1);

        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(deductionJson))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Enabled before startRecord so the first boundary crossing can bill.
                        isCanCycle = true;
                        String firstNoValue = baseResponse.getResult();
                        if (!TextUtils.isEmpty(firstNoValue)) {
                            // The start response's result becomes both bill numbers, which every
                            // later periodic and closing request sends.
                            firstNo = firstNoValue;
                            billNo = firstNoValue;
                        }

                        startRecord();
                    }

                    @Override
                    public void onError(String msg) {
                        if (tcListener != null) {
                            // A message containing the insufficient-balance marker goes to
                            // onBalance, with false marking the start stage; any other error is
                            // shown as a toast.
                            if (msg.contains("余额不足")) {
                                tcListener.onBalance(false);
                            } else {
                                tcListener.onToast(msg, false);
                            }
                        }
                    }
                });
    }

    /**
     * 实时扣费
     */
    private void cycleDeduction() {
        // Ticks queued before start billing succeeds or after stopDeduction end here without a
        // request.
        if (!isCanCycle) {
            return;
        }

        String deductionJson = createDeductionJson(2);

        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(deductionJson))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // do nothing
                    }

                    @Override
                    public void onError(String msg) {
                        if (tcListener != null) {
                            if (msg.contains("余额不足")) {
                                // Here onBalance gets true, marking a failure during a running
                                // session rather than at start.
                                tcListener.onBalance(true);
                            } else {
                                tcListener.onToast(msg, true);
                            }
                        }
                    }
                });
    }


    /**
     * 配置默认参数
     *
     * @param languageType 语言标识
     * @param functionType 功能类型
     */
    public void setDefaultParameter(String languageType, int functionType) {
        this.functionType = functionType;
        LanHistoryBean language = LanguageUtils.getLanguage(languageType);
        // With no stored language pair, defaults to English to Chinese names and the "en"/"zh"
        // keys used in the socket URL.
        fromName = language != null ? language.getFromName() : getString(R.string.english);
        toName = language != null ? language.getToName() : getString(R.string.chinese);
        fromKey = language != null ? language.getFromOriginalKey() : "en";
        toKey = language != null ? language.getToOriginalKey() : "zh";
    }

    /**
     * 创建扣费Json
     *
     * @param type 类型：1.开始扣费 2.实时扣费 3：停止扣费
     * @return Json串
     */
    private String createDeductionJson(int type) {
        // Type selects start (1), periodic (2) or stop (3); the bill numbers are those set by the
        // last successful start billing.
        return CreateParameterUtils.createDeductionJson(functionType, type, billNo, fromName, toName, firstNo);
    }

    private void destroyMedia() {
        if (mediaProjection != null) {
            // Stopping and nulling makes this idempotent, since both stopRecorder and onDestroy
            // call it.
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    public void comeBack() {
        ActivityManager mAm = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (mAm != null) {
            List<ActivityManager.AppTask> appTaskList = mAm.getAppTasks();
            if (appTaskList != null && appTaskList.size() > 0) {
                // getAppTasks lists only this app's tasks, so this brings the app's first task
                // back to the front.
                appTaskList.get(0).moveToFront();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    private void startNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(
                "com.lp.translate.tcHigh",
                "实时翻译服务",
                NotificationManager.IMPORTANCE_DEFAULT
        );

        // The channel id passed to the builder below must match this one, or the notification has
        // no channel on Android 8 and later.
        notificationManager.createNotificationChannel(notificationChannel);

        // Tapping the notification opens the app's launcher activity.
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 31) {
            // Android 12 and later require an explicit mutability flag on a PendingIntent.
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Notification notification = new NotificationCompat.Builder(this, "com.lp.translate.tcHigh")
                .setContentTitle("实时翻译运行中")
                .setContentText("正在进行实时翻译")
                .setSmallIcon(R.mipmap.n_logo)  // 用于任务栏小图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.n_logo))  // 用于任务栏大图标
                .setContentIntent(pendingIntent)
                .build();

        if (Build.VERSION.SDK_INT >= 34) {
            // From Android 14 the foreground service type must be declared, here as media
            // projection to match the screen-audio capture.
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        destroyMedia();
        tcRecordMediaManager.destroy();

        if (fmiTranslateClient != null) {
            fmiTranslateClient.close();
            fmiTranslateClient = null;
        }

        // shutdownNow interrupts the worker and drops queued sends, closes and billing ticks, so
        // no closing billing is sent from here.
        deductionExecutor.shutdownNow();

        timeCount.set(0);
        lastDeductionTime.set(0);

        super.onDestroy();
    }

    /**
     * isTc is true for errors from a running session (socket and periodic billing) and false for
     * setup failures (token fetch and start billing).
     */
    public interface TcListener {
        void onRecognizer(BigInteger timeRecordSpendMills, String text, String translateText, long timeRecordSpendSeconds, boolean isLastData);

        void onStart(String wavFilePath);

        void onStop(long timeCountValue);

        void onBalance(boolean isTc);

        void onToast(String msg, boolean isTc);
    }

}
