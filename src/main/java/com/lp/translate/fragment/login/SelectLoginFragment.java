/*
 * Shows the login-choice screen and drives WeChat sign-in. Every login option first requires the
 * agreement toggle to be selected. The account, email and phone buttons post an EventGoView with
 * their own index, and the back button posts -1. The WeChat button sends a SendAuth request
 * through the application's WeChat API. The resulting code comes back as an EventLoginWechat, and
 * onEventWechatLogin passes it to wechatLogin, which calls the login API and stores the session.
 * The EventBus registration in initView and the unregistration in onDestroy bound the period in
 * which that code can be received.
 */
package com.lp.translate.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.mine.BaseContactActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentSelectLoginBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.LoginBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventGoView;
import com.lp.translate.model.EventLoginWechat;
import com.lp.translate.model.EventRefreshUser;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class SelectLoginFragment extends ViewBindingFragment<FragmentSelectLoginBinding> {

    @Override
    protected FragmentSelectLoginBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentSelectLoginBinding.inflate(inflater);
    }

    public static SelectLoginFragment newInstance() {
        return new SelectLoginFragment();
    }

    @Override
    public void initView() {
        // Registering here is what lets onEventWechatLogin receive the WeChat code; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        bd.linBack.setOnClickListener(view -> {
            // -1 is also the index posted after a successful WeChat login, so back and login
            // completion send the same event.
            EventBus.getDefault().post(new EventGoView(true, -1));
        });

        bd.linAccountLogin.setOnClickListener(view -> {
            // The selected state of the agree view is the only consent record checked; relAgree
            // toggles it, and each login option repeats this guard.
            if (!bd.agree.isSelected()) {
                showToast(getString(R.string.please_agree_agreement));
                return;
            }
            // Each login option posts its own index (1, 2 or 3) and leaves the view switch to
            // whoever receives the event.
            EventBus.getDefault().post(new EventGoView(true, 1));
        });
        bd.linEmailLogin.setOnClickListener(view -> {
            if (!bd.agree.isSelected()) {
                showToast(getString(R.string.please_agree_agreement));
                return;
            }
            EventBus.getDefault().post(new EventGoView(true, 2));
        });
        bd.linPhoneLogin.setOnClickListener(view -> {
            if (!bd.agree.isSelected()) {
                showToast(getString(R.string.please_agree_agreement));
                return;
            }
            EventBus.getDefault().post(new EventGoView(true, 3));
        });
        bd.tvWechat.setOnClickListener(view -> {
            if (!bd.agree.isSelected()) {
                showToast(getString(R.string.please_agree_agreement));
                return;
            }
            // Checked before the request is built, so sendReq is only reached when the WeChat app
            // reports installed.
            if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
                showToast(getString(R.string.please_install_wechat));
                return;
            }
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "";
            // The auth result does not return here; it arrives later as EventLoginWechat on the
            // main thread.
            MyApplication.getInstance().getWxApi().sendReq(req);
        });
        bd.relAgree.setOnClickListener(view -> {
            bd.agree.setSelected(!bd.agree.isSelected());
        });
        bd.tvAgreement.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.Agreement_Url);
            bundle.putString("title", getString(R.string.set_user_agreement));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvPrivacyPolicy.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.Privacy_Policy_Url);
            bundle.putString("title", getString(R.string.set_privacy_policy));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvContact.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.contact_customer));
            goToActivity(BaseContactActivity.class, bundle);
        });
    }

    /**
     * Builds the login body from the login type, the WeChat code, the invite code, the stored OAID
     * (empty if unset) and the device's Android ID, then posts it to the login API.
     */
    private void wechatLogin(String code) {
        showLoading(getString(R.string.logging));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", Constant.LoginWechatType);
        jsonObject.put("wechatCode", code);
        jsonObject.put("osRegister", OftenUtils.getInviteCode());
        jsonObject.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));
        // The request runs on the io scheduler, and callbacks are delivered on the main thread so
        // they can touch the loading dialog and views.
        BaseRequest.getInstance().getApiService().LoginApi(BaseRequest.toJson(jsonObject.toString())).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> baseResponse) {
                        hideLoading();
                        LoginBean data = baseResponse.getResult();
                        // With a null result, the loading dialog is hidden but nothing is stored
                        // or posted, so the user stays on this screen.
                        if (data != null) {
                            // The token is stored with Constant.Token_Tag in front of it, not on
                            // its own.
                            SpUtils.saveValue(Constant.Token_Tag + data.getToken(), SpConstants.TOKEN);
                            SpUtils.saveValue(true, SpConstants.IS_LOGIN);
                            SpUtils.saveValue(String.valueOf(data.getId()), SpConstants.USER_ID);
                            // The user refresh is posted before IS_CREATE_LOGIN is cleared and
                            // before the -1 event closes this view.
                            EventBus.getDefault().post(new EventRefreshUser(true));
                            SpUtils.saveValue(false, SpConstants.IS_CREATE_LOGIN);
                            EventBus.getDefault().post(new EventGoView(true, -1));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWechatLogin(EventLoginWechat eventLoginWechat) {
        // TextUtils.isEmpty treats null as empty, so a missing or blank code ends in the
        // login_fail toast without a request.
        if (!TextUtils.isEmpty(eventLoginWechat.getCode())) {
            wechatLogin(eventLoginWechat.getCode());
        } else {
            showToast(getString(R.string.login_fail));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further WeChat login events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
