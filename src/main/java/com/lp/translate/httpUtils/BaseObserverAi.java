/*
 * Applies the same error mapping as BaseObserver to the BaseAiResponse envelope, where a code of 0
 * means success. There are three differences: onError receives the raw getMsg() value, the timeout
 * check covers only java.util.concurrent.TimeoutException, and there is no try/catch around the
 * subclass callback.
 */
package com.lp.translate.httpUtils;

import android.accounts.NetworkErrorException;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.base.AppManager;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.httpBean.BaseAiResponse;
import com.lp.translate.model.EventUpdateApp;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class BaseObserverAi<T> implements Observer<BaseAiResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseAiResponse<T> response) {
        // Any non-zero code, including a negative one, takes the failure path.
        if (response.getCode() == 0) {
            onSuccess(response);
        } else {
            String msg = response.getMsg();
            // The normalised msg is used only for the phrase check. The else branch below passes
            // response.getMsg() again, so onError can receive null.
            if (msg == null || msg.isEmpty()) msg = "";

            // The IS_CREATE_LOGIN flag is shared with the other observers. A reset done through
            // one of them makes the others fall through to onError while the flag stays true.
            if (!SpUtils.getValue(SpConstants.IS_CREATE_LOGIN, false) && (msg.contains("其他设备登录"))) {
                ToastUtils.show(msg);
                if (!MainActivity.class.equals(AppManager.getAppManager().currentActivity().getClass())) {
                    AppManager.getAppManager().currentActivity().finish();
                    UserUtils.clearLoginState();
                } else {
                    UserUtils.clearLoginState();
                }
                SpUtils.saveValue(true, SpConstants.IS_CREATE_LOGIN);
            } else {
                onError(response.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("网络异常错误原因：", e.toString());

        if (e instanceof ConnectException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) {  //包含域名异常
            onError("请求失败，请检查网络设置");
        } else if (e instanceof TimeoutException) { //请求超时
            // A SocketTimeoutException is not a TimeoutException, so here it reaches the final
            // branch and gets the network-settings text.
            onError("服务器请求超时，请稍后再试");
        } else if (e instanceof HttpException) { //http 协议异常
            int httpCode = ((HttpException) e).code();
            // Token and version statuses are handled as in BaseObserver, and neither one calls
            // onError.
            if (httpCode == Constant.HttpErrorToken) {
                ToastUtils.show(MyApplication.getInstance().getString(R.string.login_expire));

                if (!MainActivity.class.equals(AppManager.getAppManager().currentActivity().getClass())) {
                    AppManager.getAppManager().currentActivity().finish();
                    UserUtils.clearLoginState();
                } else {
                    UserUtils.clearLoginState();
                }
            } else if (httpCode == Constant.HttpErrorVersion) {
                EventBus.getDefault().post(new EventUpdateApp(true));
            } else {
                onError("请求失败，请检查网络设置");
            }
        } else {
            //其他异常
            onError("请求失败，请检查网络设置");
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseAiResponse<T> response);

    public abstract void onError(String msg);

}
