/*
 * Variant of BaseObserver for file requests on the BaseResponse envelope. Success and the
 * other-device reset work the same way. A token-error status is handed to UploadMonitorManager
 * instead of resetting the session. There is no version-error check, so that status gets the
 * network-settings text.
 */
package com.lp.translate.httpUtils;

import android.accounts.NetworkErrorException;

import com.hjq.toast.ToastUtils;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.base.AppManager;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;
import com.lp.translate.utils.cloud.UploadMonitorManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserverFile<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSucceed()) {
            onSuccess(response);
        } else {
            String msg = response.getMessage();
            if (msg == null || msg.isEmpty()) msg = "";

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
                // Passes the raw getMessage() value, which may be null, not the normalised msg
                // used in the check above.
                onError(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("网络异常错误原因：", e.toString());

        if (e instanceof ConnectException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) { //包含域名异常
            // Only this branch and the timeout branch catch exceptions from the subclass's
            // onError. A SocketTimeoutException is not matched by the timeout check and lands in
            // the final branch.
            try {
                onError("请求失败，请检查网络设置");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (e instanceof TimeoutException) {   //请求超时

            try {
                onError("服务器请求超时，请稍后再试");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (e instanceof HttpException) {  //http 协议异常
            int httpCode = ((HttpException) e).code();
            if (httpCode == Constant.HttpErrorToken) {

                // Because of the early return, the subscriber's onError is never called for a
                // token error, and no toast or login-state change happens here.
                UploadMonitorManager.getInstance().uploadError();
                return;
            }
            //其他http协议异常
            onError("请求失败，请检查网络设置");
        } else {
            //其他异常
            onError("请求失败，请检查网络设置");
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Called only when isSucceed() is true.
     */
    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onError(String msg);

}
