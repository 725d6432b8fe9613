/*
 * Charges a phone call in three stages through the charging API: stage 1 when the call opens,
 * repeating stage 2 charges while it runs, and stage 3 when it ends. setDefaultParameter sets the
 * charge id and line type first. A stage 1 success from startDeduction starts a 100 ms timer that
 * reports each elapsed second and sends the stage 2 charges. stopDeduction sends stage 3 and
 * clears the timer, id and elapsed time whether that request succeeds or fails. Failures reach the
 * listener as numeric codes through handleError.
 */
package com.lp.translate.utils.translate;

import android.text.TextUtils;

import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class PhoneDeductionManager {

    private static volatile PhoneDeductionManager instance;
    /**
     * Call time in ms, read by getTime while the timer thread adds 100 per tick; zeroed by
     * startDeduction and stopDeduction, not by startTimer.
     */
    private final AtomicLong timeCount = new AtomicLong(0);
    private ScheduledExecutorService timeScheduler;
    /**
     * Milliseconds since the last whole second, 0 to 1000.
     */
    private int secondsCount = 0;
    /**
     * Whole seconds since the timer started; onTime gets it plus one, and reaching 10 sends the
     * first stage 2 charge.
     */
    private int deductionCount = 0;
    /**
     * Seconds counted after a stage 2 success; counting runs only while isSuccess is true.
     */
    private int waitTimes = 0;
    private boolean isSuccess = false;
    private OnPhoneDeductionResultListener listener;
    private String id;//扣费ID
    private int type;//线路类型

    private PhoneDeductionManager() {
    }

    public static PhoneDeductionManager getInstance() {
        if (instance == null) {
            synchronized (PhoneDeductionManager.class) {
                if (instance == null) {
                    instance = new PhoneDeductionManager();
                }
            }
        }
        return instance;
    }

    public void setListener(OnPhoneDeductionResultListener listener) {
        this.listener = listener;
    }

    public long getTime() {//返回通话计时(毫秒)
        return timeCount.get();
    }

    private void startTimer() {//开始计时扣费
        stopTimer();//确保之前的定时器被清除
        secondsCount = 0;  // 重置秒数
        deductionCount = 0; // 重置扣费次数
        waitTimes = 0;    // 重置等待次数
        isSuccess = false; // 重置成功状态

        timeScheduler = Executors.newSingleThreadScheduledExecutor();
        // Ten 100 ms ticks make one second. Example: at second 10 the first stage 2 charge goes
        // out; if it succeeds before second 11, waitTimes counts seconds 11 to 19 and another
        // charge goes out at 19, then 28, and so on. deductionCount passes 10 and never equals it
        // again, so later charges come only from the success path.
        timeScheduler.scheduleAtFixedRate(() -> {
            secondsCount += 100;
            timeCount.addAndGet(100);
            if (secondsCount >= 1000) {
                secondsCount = 0;
                int currentDeductionCount = deductionCount + 1; // 显示第1次开始
                if (listener != null) {
                    listener.onTime(currentDeductionCount);
                }
                deductionCount++;
                if (deductionCount == 10) { // 达到10次时执行扣费
                    new Thread(this::cycleDeduction).start();
                    return;
                }
                if (isSuccess) {
                    waitTimes++;
                    if (waitTimes == 9) {
                        waitTimes = 0;
                        isSuccess = false;
                        new Thread(this::cycleDeduction).start();
                    }
                }
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    private void stopTimer() {//结束计时
        if (timeScheduler != null && !timeScheduler.isShutdown()) {
            timeScheduler.shutdownNow(); // 强制停止所有任务
            timeScheduler = null;
        }
    }

    /**
     * Call before startDeduction: stores the charge id and maps the saved phone mode (default
     * PhoneModelTwo) to the line type sent with every charge: one gives 2, two gives 1, three
     * gives 3; any other mode keeps the previous type.
     */
    public void setDefaultParameter(String id) {
        this.id = id;
        int phoneModel = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
        if (phoneModel == Constant.PhoneModelOne) {
            type = 2;
        } else if (phoneModel == Constant.PhoneModelTwo) {
            type = 1;
        } else if (phoneModel == Constant.PhoneModelThree) {
            type = 3;
        }
    }

    /**
     * The timer, and with it onTime and the stage 2 charges, starts only after this succeeds; a
     * failure reports code 5, or 4 for the balance message.
     */
    public void startDeduction() {//通话开始首次请求Api扣费接口
        timeCount.set(0);
        BaseRequest.getInstance().getApiService().ChargingPhoneApi(id, 1, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (listener != null) {
                            listener.onStart();
                        }
                        startTimer();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        handleError(errorMessage, 5);
                    }
                });
    }

    /**
     * Success only sets isSuccess, which the timer turns into the next charge; failure stops the
     * timer, so no further charges or onTime calls follow, and reports code 6, or 4.
     */
    private void cycleDeduction() {//进行循环扣费接口
        BaseRequest.getInstance().getApiService().ChargingPhoneApi(id, 2, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        isSuccess = true;
                    }

                    @Override
                    public void onError(String errorMessage) {
                        stopTimer(); // Stop the timer if deduction fails
                        handleError(errorMessage, 6);
                    }
                });
    }

    /**
     * With no id there is nothing to close, so only onStop is sent. Otherwise both outcomes clean
     * up alike; emptying id makes a repeated call take the early return.
     */
    public void stopDeduction() {//结束通话请求API扣费接口
        if (TextUtils.isEmpty(id)) {
            if (listener != null) {
                listener.onStop();
            }
            return;
        }
        BaseRequest.getInstance().getApiService().ChargingPhoneApi(id, 3, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        stopTimer();
                        id = "";
                        timeCount.set(0);
                        if (listener != null) {
                            listener.onStop();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        stopTimer();
                        id = "";
                        timeCount.set(0);
                        if (listener != null) {
                            listener.onStop();
                        }
                    }
                });
    }

    /**
     * The caller's code is replaced by 4 when the server message contains the insufficient-balance
     * text; without a listener nothing is reported.
     */
    private void handleError(String errorMessage, int errorCode) {//错误处理方案
        if (listener != null) {
            int code = errorCode;
            if (errorMessage.contains("余额不足")) {
                code = 4;
            }
            listener.onError(code, errorMessage);
        }
    }

    public void destroy() {//处理释放
        stopTimer();
        listener = null;
    }


}
