/*
 * Runs a bound foreground service that captures screen audio through a MediaProjection, streams it
 * to a speech recognizer and bills usage in fixed time slices. A caller binds, sets a listener and
 * the default parameters, then calls start. That gets the projection and requests a token. A
 * successful token sends the first deduction (type 1), and only a successful first deduction
 * starts recording. Each recorded chunk adds to the duration counter, is forwarded to recognition
 * and queues a type 2 deduction for every 9000 ms crossed. stopDeduction sends type 3 and then
 * stops recording whatever the result.
 */
package com.lp.translate.activity.tc.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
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
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.RecognizerData;
import com.lp.translate.utils.CreateParameterUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.TcMicrosoftManager;
import com.lp.translate.utils.tc.TcRecordMediaManager;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 实时跨语种对话的服务
 */
public class TcCrossService extends Service {


    /**
     * 本地的binder
     */
    private final IBinder binder = new TcBinder();

    /**
     * 录音管理
     */
    private final TcRecordMediaManager tcRecordMediaManager;
    /**
     * 微软识别管理
     */
    private final TcMicrosoftManager tcMicrosoftManager;

    /**
     * 录制对象
     */
    private MediaProjection mediaProjection;

    /**
     * 记录时间
     */
    private final AtomicLong timeCount = new AtomicLong(0L);

    /**
     * 记录上次扣费的时间
     */
    private final AtomicLong lastDeductionTime = new AtomicLong(0L);


    /**
     * 处理扣费过程的线程
     */
    private final ExecutorService deductionExecutor = Executors.newSingleThreadExecutor();

    /**
     * 返回时间
     *
     * @return 时间
     */
    public long getTime() {
        // The value is recorded audio duration in milliseconds, summed from chunk byte lengths in
        // onData, not wall-clock time. startRecord and onDestroy reset it to zero.
        return timeCount.get();
    }

    /**
     * 接口回调
     */
    private TcListener tcListener;

    /**
     * 实时跨语种对话的服务
     */
    public TcCrossService() {
        // Both managers come from getInstance in the constructor, so they exist before onCreate
        // registers this service's callbacks on them.
        tcRecordMediaManager = TcRecordMediaManager.getInstance();
        tcMicrosoftManager = TcMicrosoftManager.getInstance();
    }

    /**
     * getService hands back the enclosing instance, so a bound client in the same process can call
     * start, stopDeduction and the setters directly.
     */
    public class TcBinder extends Binder {
        /**
         * 获取服务
         *
         * @return 服务
         */
        public TcCrossService getService() {
            return TcCrossService.this;
        }

    }

    /**
     * 设置链接回调
     *
     * @param tcListener 链接回调
     */
    public void setTcListener(TcListener tcListener) {
        // The listener may stay null; every callback site in this class checks for null before
        // calling it.
        this.tcListener = tcListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service enters the foreground with its notification first. After that, the callbacks
        // are registered so recorder and recognizer events are routed back here.
        startNotification();
        initListener();
    }

    /**
     * 初始化监听回调
     */
    private void initListener() {
        // 数据回调
        tcRecordMediaManager.setRecordListener(new TcRecordMediaManager.RecordListener() {
            @Override
            public void onData(byte[] bytes, int len) {
                // 根据录音数据的长度计算录音时长（单位：毫秒），按每秒32000字节计算
                long timeMillis = ((long) len * 1000) / 32000L;
                // Integer division truncates. For example, len 6400 gives 6400*1000/32000 = 200
                // ms, while len 31 adds 0 ms. The long cast keeps len*1000 from overflowing int.
                long totalTime = timeCount.addAndGet(timeMillis);
                if (tcMicrosoftManager != null) {
                    tcMicrosoftManager.sendByteData(bytes);
                }
                // 计算累计时间差并检查是否需要扣费
                while (totalTime - lastDeductionTime.get() >= 9000) {
                    lastDeductionTime.addAndGet(9000);
                    deductionExecutor.submit(() -> {
                        cycleDeduction();
                    });
                }
            }

            @Override
            public void onError(int code) {
            }
        });
        // 微软识别回调
        tcMicrosoftManager.setOnMicrosoftListener(new TcMicrosoftManager.OnMicrosoftListener() {
            @Override
            public void onTokenSuccess(boolean isStart) {
                // The isStart flag is ignored. Every token success triggers a new first deduction,
                // and recording begins only if that succeeds.
                startDeduction();
            }

            @Override
            public void onRecognizer(RecognizerData data) {
                if (tcListener != null) {
                    // totalTime is the accumulated duration at the moment this phrase arrives, not
                    // the phrase's own length.
                    long totalTime = timeCount.get();
                    tcListener.onRecognizer(data.getId(), data.getOriginalText(), data.getTranslateText(), totalTime, data.isLast());
                }
            }

            @Override
            public void onError(int code) {
                if (tcListener != null) {
                    // Code 1 shows the token error without ending the session. Code 2 shows the
                    // same text with the finish flag set, and any other code is ignored.
                    if (code == 1) {
                        tcListener.onToast(getString(R.string.wr_token_error), false);
                    } else if (code == 2) {
                        tcListener.onToast(getString(R.string.wr_token_error), true);
                    }
                }

            }
        });
    }


    /**
     * This field stays 0 until setDefaultParameter sets it. start passes it to the token refresh
     * and every deduction request includes it, so setDefaultParameter should come first.
     */
    private int functionType; // 功能类型

    /**
     * 开始
     *
     * @param projectionManager 投屏管理
     * @param resultCode        回调码
     * @param data              数据
     */
    public void start(MediaProjectionManager projectionManager, int resultCode, Intent data) {
        // Recording does not start here. It waits for onTokenSuccess and a successful first
        // deduction.
        this.mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        // 先获取token
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.startTokenRefresh(functionType, true);
        }

    }

    /**
     * 结束后的扣费
     */
    public void stopDeduction() {
        // The flag is cleared before the final request so that any cycleDeduction still queued
        // returns early instead of billing after the session ends.
        isCanCycle = false;
        // 结束扣费，先扣费，再停止录音
        String jsonData = createDeductionJson(3);
        // stopRecorder runs on both success and error, so a failed final deduction still stops
        // capture. Results are observed on the main thread.
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(jsonData))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())  // 在子线程执行请求
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // 处理成功响应
                        stopRecorder();
                    }

                    @Override
                    public void onError(String message) {
                        // 处理错误
                        stopRecorder();
                    }
                });
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Both counters are zeroed so each session's 9000 ms slices are measured from its own
        // start.
        timeCount.set(0L);
        lastDeductionTime.set(0L);
        String filePath = FileUtils.getWavFilePath();
        // The recorder is started only on Android Q and later. Below that, onData receives
        // nothing, but recognition still starts and onStart still fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tcRecordMediaManager.start(filePath, mediaProjection);
        }
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.startRecognizer();
        }
        if (tcListener != null) {
            tcListener.onStart(filePath);
        }
    }

    /**
     * 完成后关闭录音
     */
    private void stopRecorder() {
        // Recording and recognition stop and the projection is released before the final duration
        // is reported through onStop.
        tcRecordMediaManager.stop();
        if (tcMicrosoftManager != null) {
            tcMicrosoftManager.stopRecognizer();
        }
        destroyMedia();
        if (tcListener != null) {
            long totalTime = timeCount.get();
            tcListener.onStop(totalTime);
        }
    }

    /**
     * 销毁录制
     */
    private void destroyMedia() {
        // 停止屏幕捕获并释放资源
        if (mediaProjection != null) {
            // Nulling the field makes a second call a no-op, since both stopRecorder and onDestroy
            // call this.
            mediaProjection.stop();
            mediaProjection = null;
        }
    }


    /**
     * The first deduction's result fills this field and firstNo, and every later request JSON
     * includes them. Both stay empty when the result is empty.
     */
    private String billNo; // 账单号
    private String firstNo; // 第一次账单号
    /**
     * This flag is volatile because the main thread writes it in the deduction callbacks while the
     * executor thread reads it in cycleDeduction.
     */
    private volatile boolean isCanCycle = false; // 能否扣费

    /**
     * 开始的扣费
     */
    private void startDeduction() {
        // The previous session's numbers are cleared, so the type 1 request is built with empty
        // bill numbers.
        firstNo = "";
        billNo = "";
        // 启动第一次扣费，成功再开启录制
        String jsonData = createDeductionJson(1);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(jsonData))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())  // 在子线程执行请求
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // 处理成功响应
                        isCanCycle = true;
                        String data = baseResponse.getResult();
                        if (!TextUtils.isEmpty(data)) {
                            firstNo = data;
                            billNo = data;
                        }
                        // When the first deduction fails, nothing is recorded. The listener gets
                        // onBalance(false) for the insufficient-balance message, or a toast that
                        // does not finish otherwise.
                        startRecord();
                    }

                    @Override
                    public void onError(String message) {
                        // 处理错误
                        if (tcListener != null) {
                            if (message.contains("余额不足")) {
                                tcListener.onBalance(false);
                            } else {
                                tcListener.onToast(message, false);
                            }
                        }
                    }
                });
    }

    /**
     * 扣费
     */
    private void cycleDeduction() {
        // This returns without a request before the first deduction succeeds or after
        // stopDeduction has cleared the flag.
        if (!isCanCycle) {
            return;
        }
        // 执行扣费逻辑
        String jsonData = createDeductionJson(2);
        BaseRequest.getInstance().getApiService().DeductionApi(BaseRequest.toJson(jsonData))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 在主线程处理结果
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())  // 在子线程执行请求
                .subscribe(new BaseObserver<String>() {
                    // A successful periodic deduction changes no state; billNo and firstNo keep
                    // the first deduction's values.
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {


                    }

                    @Override
                    public void onError(String message) {
                        if (tcListener != null) {
                            // Mid-session failures pass true to onBalance or onToast. Recording
                            // keeps running here, so ending the session is left to the listener.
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
     * 源名字
     */
    private String fromName;
    /**
     * 目标名字
     */
    private String toName;

    /**
     * 设置默认的参数
     *
     * @param lanCode      语言的code
     * @param functionType 功能类型
     */
    public void setDefaultParameter(String lanCode, int functionType) {
        this.functionType = functionType;
        LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(lanCode);
        // When the lookup returns null, the names fall back to the english and chinese string
        // resources.
        this.fromName = (lanHistoryBean != null) ? lanHistoryBean.getFromName() : getString(R.string.english);
        this.toName = (lanHistoryBean != null) ? lanHistoryBean.getToName() : getString(R.string.chinese);
    }

    /**
     * 生成扣费请求的JSON参数
     */
    private String createDeductionJson(int type) {
        // The JSON is built from the current field values at call time, so changes made through
        // setDefaultParameter affect later deductions.
        return CreateParameterUtils.createDeductionJson(functionType, type, billNo, fromName, toName, firstNo);
    }

    /**
     * 返回
     */
    public void comeBack() {
        // This brings the app's first task to the front, and does nothing when there are no tasks.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null && tasks.size() > 0) {
                tasks.get(0).moveToFront();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, so all clients reach this one service instance.
        return binder;
    }

    /**
     * 创建服务的通知
     */
    private void startNotification() {
        // 创建通知渠道
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id must match the id passed to NotificationCompat.Builder below, or the
        // notification has no channel.
        NotificationChannel channel = new NotificationChannel("com.lp.translate.cross", "实时翻译服务", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        // 创建通知
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent;
        // From Android S, a PendingIntent must state its mutability, so this branch passes
        // FLAG_MUTABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification = new NotificationCompat.Builder(this, "com.lp.translate.cross")
                .setContentTitle("实时翻译运行中")
                .setContentText("正在进行实时翻译")
                .setSmallIcon(R.mipmap.n_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.n_logo))
                .setContentIntent(pendingIntent)
                .build();
        // 启动前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and later, the media projection foreground type is passed explicitly.
            // Earlier versions use the untyped call.
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        // The projection and managers are released first. shutdownNow then discards queued
        // deductions and the counters are reset before the superclass call.
        destroyMedia();
        tcRecordMediaManager.destroy();
        tcMicrosoftManager.destroyTokenScheduler();
        tcMicrosoftManager.destroyListener();
        deductionExecutor.shutdownNow();
        timeCount.set(0L);
        lastDeductionTime.set(0L);
        super.onDestroy();
    }

    /**
     * 实时跨语种的接口回调
     */
    public interface TcListener {
        /**
         * 开始识别的回调
         *
         * @param wavPath wav 地址
         */
        void onStart(String wavPath);
        /**
         * 结束识别的回调
         *
         * @param totalTime 识别成功的总时间
         */
        void onStop(long totalTime);
        /**
         * 余额不足回调
         *
         * @param isExpire 是否在扣费过程中
         */
        void onBalance(boolean isExpire);

        /**
         * 短语回调
         *
         * @param id            ID
         * @param phraseText    短语文本
         * @param translateText 翻译文本
         * @param totalTime     总时间
         * @param isLast        是否识别结束
         */
        void onRecognizer(BigInteger id, String phraseText, String translateText, long totalTime, boolean isLast);

        /**
         * 弹窗的提示
         *
         * @param text     提示文字
         * @param isFinish 是否退出识别
         */
        void onToast(String text, boolean isFinish);
    }

}
