/*
 * Adapts RxJava's Observer to the BaseResponse envelope so that subscribers implement only
 * onSuccess and a string onError. onNext separates successful envelopes from failed ones and
 * handles the logged-in-elsewhere message itself. onError(Throwable) turns transport and HTTP
 * failures into user-facing text or into app-wide actions, and some of those actions never reach
 * the subclass.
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
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.model.EventUpdateApp;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSucceed()) {
            onSuccess(response);
        } else {
            String msg = response.getMessage();
            // Null becomes an empty string so that contains() below cannot throw, and onError
            // never receives null from this method.
            if (msg == null || msg.isEmpty()) msg = "";

            // The phrase matched means the account logged in on another device. Once this is
            // handled, IS_CREATE_LOGIN is saved as true. While the flag stays true, later matches
            // fall through to onError instead of resetting the session again.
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
                onError(msg);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("网络异常错误原因：", e.toString());

        if (e instanceof ConnectException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) {  //包含域名异常

            // Exceptions thrown by the subclass's onError are printed and swallowed only in this
            // branch and the timeout branch; the later branches let them propagate.
            try {
                onError("请求失败，请检查网络设置");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {   //请求超时

            // SocketTimeoutException is an IOException, not a java.util.concurrent
            // TimeoutException, so it is named separately to get this timeout text.
            try {
                onError("服务器请求超时，请稍后再试");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (e instanceof HttpException) {  //http 协议异常

            int httpCode = ((HttpException) e).code();
            // A token-error status resets the session like the other-device case but shows the
            // login-expired text. It does not touch IS_CREATE_LOGIN and does not call onError.
            if (httpCode == Constant.HttpErrorToken) {

                ToastUtils.show(MyApplication.getInstance().getString(R.string.login_expire));
                if (!MainActivity.class.equals(AppManager.getAppManager().currentActivity().getClass())) {
                    AppManager.getAppManager().currentActivity().finish();
                    UserUtils.clearLoginState();
                } else {
                    UserUtils.clearLoginState();
                }
            } else if (httpCode == Constant.HttpErrorVersion) {
                // A version-error status only posts EventUpdateApp(true) on the default EventBus;
                // the subscriber's onError is not called.
                EventBus.getDefault().post(new EventUpdateApp(true));
            } else { //其他http协议异常

                onError("请求失败，请检查网络设置");
            }
        } else {
            Logger.e("其他异常错误原因：", e.toString());
            Logger.e("其他异常错误原因：", e.getMessage());
            //其他异常
            onError("请求失败，请检查网络设置");
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onError(String msg);

}
