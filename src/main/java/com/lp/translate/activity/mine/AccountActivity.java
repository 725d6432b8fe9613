/*
 * Shows the signed-in account's bindings (account name, phone, email, Google id, WeChat nickname)
 * from a JSON copy cached in shared preferences, and lets the user rename the account, open the
 * phone or email bind screens, start a WeChat bind, or copy a bound value. Renaming and binding
 * run as RxJava requests that call RefreshInfo on success. RefreshInfo reloads the user, rewrites
 * the cached user and plan values and redraws the screen through setView. EventBus handlers take
 * in a WeChat auth code, which BindThird sends, and bind-info refresh requests. Taps decide bound
 * versus unbound by comparing the displayed text with the unbound string.
 */
package com.lp.translate.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.mine.bind.BindEmailActivity;
import com.lp.translate.activity.mine.bind.BindPhoneActivity;
import com.lp.translate.activity.mine.reset.ResetPasswordActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityAccountBinding;
import com.lp.translate.dialog.ChangeAccountDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.UserInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventLoginWechat;
import com.lp.translate.model.EventRefreshBindInfo;
import com.lp.translate.model.EventRefreshUser;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends ViewBindingActivity<ActivityAccountBinding> {
    /**
     * Built fresh on each account tap and kept in a field so a successful rename can dismiss it
     * and onDestroy can close it.
     */
    private ChangeAccountDialog changeAccountDialog;
    /**
     * Last phone and email read by setView, handed to the reset-password screen; they stay null
     * until cached bind info has been parsed at least once.
     */
    private String phoneS, emailS;

    @Override
    protected ActivityAccountBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAccountBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f3_account));
        // Draws from the cached copy right away; the server copy only arrives later through
        // RefreshInfo.
        setView();
        bd.tvAccount.setOnClickListener(v -> {
            changeAccountDialog = new ChangeAccountDialog(mContext);
            // The dialog passes the entered account name to changeAccount, which sends it as is.
            changeAccountDialog.setDialogListener(this::changeAccount);
            changeAccountDialog.show();
        });

        bd.tvPhone.setOnClickListener(v -> {
            String phone = bd.tvPhone.getText().toString();
            // The branch rests on the shown text: if it equals the unbound string the user goes to
            // bind a phone, otherwise the number is copied to the clipboard.
            if (getString(R.string.unbound).equals(phone)) {
                goToActivity(BindPhoneActivity.class);
            } else {
                OftenUtils.copyStr(phone);
                showToast(getString(R.string.copy_success));
            }
        });

        bd.tvEmail.setOnClickListener(v -> {
            String email = bd.tvEmail.getText().toString();
            // Same rule as the phone row, leading to the email bind screen instead.
            if (getString(R.string.unbound).equals(email)) {
                goToActivity(BindEmailActivity.class);
            } else {
                OftenUtils.copyStr(email);
                showToast(getString(R.string.copy_success));
            }
        });

        bd.tvWechat.setOnClickListener(v -> {
            String wx = bd.tvWechat.getText().toString();
            // Only the unbound case acts; tapping a bound WeChat nickname does nothing.
            if (getString(R.string.unbound).equals(wx)) {

                // Without the WeChat app the request cannot be sent, so the user is told to
                // install it and nothing else happens.
                if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
                    showToast(getString(R.string.please_install_wechat));
                    return;
                }
                // Asks WeChat for user-info authorization; a code that later arrives as
                // EventLoginWechat is bound through onEventWechatLogin and BindThird.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "";
                MyApplication.getInstance().getWxApi().sendReq(req);
            }
        });

        bd.tvReset.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Either value may be null when no bind info was cached.
            bundle.putString("phone", phoneS);
            bundle.putString("email", emailS);
            goToActivity(ResetPasswordActivity.class, bundle);
        });

        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void setView() {
        UserInfoBean.BandInfo bandInfo = JsonUtils.jsonToObject((SpUtils.getValue(SpConstants.USER_BIND_INFO, "")), UserInfoBean.BandInfo.class);
        // When parsing yields null, the views and phoneS/emailS keep whatever they held before.
        if (bandInfo != null) {
            bd.tvAccount.setText(bandInfo.getAccount());
            phoneS = bandInfo.getMobile();
            bd.tvPhone.setText(bandInfo.getMobile());
            emailS = bandInfo.getEmail();
            bd.tvEmail.setText(bandInfo.getEmail());
            bd.tvGoogle.setText(bandInfo.getGoogleId());
            bd.tvWechat.setText(bandInfo.getNickName());
        }

    }

    /**
     * The request body carries a type constant and, for WeChat, the auth code as account; the
     * other branch sends the type alone. Success refreshes the user instead of updating views
     * here, so the loading shown here is hidden by RefreshInfo's callbacks, and only onError hides
     * it directly.
     */
    private void BindThird(boolean isWechat, String code) {
        showLoading(getString(R.string.binding));
        JSONObject json = new JSONObject();
        if (isWechat) {
            json.put("type", Constant.BindWechatType);
            json.put("account", code);
        } else {
            json.put("type", Constant.BindGoogleType);
        }
        // Work runs on the io scheduler and callbacks come back on the main thread, so the
        // observers can touch views and show toasts.
        BaseRequest.getInstance().getApiService()
                .BindApi(BaseRequest.toJson(json.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        RefreshInfo();
                        showToast(getString(R.string.bind_success));
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * Renames the account on the server; a true result closes the dialog, while false shows a
     * failure toast and leaves the dialog open so the user can try again.
     */
    private void changeAccount(String account) {
        showLoading(getString(R.string.modifying));
        BaseRequest.getInstance().getApiService()
                .ChangeAccountApi(account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> result) {
                        RefreshInfo();
                        if (result.getResult()) {
                            RefreshInfo();
                            changeAccountDialog.dismiss();
                            showToast(getString(R.string.modifying_success));
                        } else {
                            showToast(getString(R.string.modifying_fail));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * Reloads the user from the server and rewrites the cached values, then redraws this screen. A
     * returned user sets IS_SUCCESS_USER and posts EventRefreshUser. A null user or a request
     * error sets it false and clears the login state.
     */
    private void RefreshInfo() {
        showLoading();
        BaseRequest.getInstance().getApiService()
                .GetUserInfoApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> result) {
                        hideLoading();
                        UserInfoBean user = result.getResult();
                        if (user != null) {
                            // The bind info must be saved before setView, because setView reads it
                            // back from this key.
                            SpUtils.saveValue(JsonUtils.setJson(user.getBandInfo()), SpConstants.USER_BIND_INFO);
                            setView();
                            SpUtils.saveValue(user.getId(), SpConstants.USER_ID);
                            SpUtils.saveValue(user.getAgoraId(), SpConstants.AGORA_ID);
                            SpUtils.saveValue(user.getNickName(), SpConstants.USER_NAME);
                            SpUtils.saveValue(user.getAvatar(), SpConstants.USER_HEAD);
                            SpUtils.saveValue(user.getResidualPoint(), SpConstants.BALANCE);
                            //区号记录
                            SpUtils.saveValue(user.getCountry(), SpConstants.COUNTRY_NUM);
                            UserInfoBean.VipInfoBean vipInfo = user.getVipInfos();
                            // Without VIP info only the level is reset to the no-VIP constant; the
                            // day and balance keys keep their last values.
                            if (vipInfo != null) {
                                SpUtils.saveValue(vipInfo.getType(), SpConstants.MONTHLY_LEVEL);
                                SpUtils.saveValue(vipInfo.getDuration(), SpConstants.MONTHLY_DAY);
                                SpUtils.saveValue(vipInfo.getPoint(), SpConstants.MONTHLY_BALANCE);
                            } else {
                                SpUtils.saveValue(Constant.VipLevelNo, SpConstants.MONTHLY_LEVEL);
                            }

                            // Screen days start at 0 so a user with no type-4 entry ends with
                            // none; the type-5, 6 and 7 keys are not reset and keep earlier values
                            // when absent.
                            SpUtils.saveValue(0, SpConstants.SCREEN_DAYS);
                            List<UserInfoBean.VipInfoBean> listV = user.getTariffInfos();
                            if (listV != null && listV.size() > 0) {
                                // Each type writes its own key, so when a type appears twice the
                                // later entry wins: entries of type 4 with 30 days then type 4
                                // with 7 leave SCREEN_DAYS at 7.
                                for (UserInfoBean.VipInfoBean v : listV) {
                                    if (v.getType() == 4) {
                                        SpUtils.saveValue(v.getDuration(), SpConstants.SCREEN_DAYS);
                                    } else if (v.getType() == 5) {
                                        SpUtils.saveValue(v.getPoint(), SpConstants.SUPER_POINT);
                                    } else if (v.getType() == 6) {
                                        SpUtils.saveValue(v.getPoint(), SpConstants.HIGH_POINT);
                                    } else if (v.getType() == 7) {
                                        SpUtils.saveValue(v.getDuration(), SpConstants.HIGH_DAYS);
                                    }
                                }
                            }

                            // The flag is set only after every field above is stored, and then
                            // subscribers are told to reload the user.
                            SpUtils.saveValue(true, SpConstants.IS_SUCCESS_USER);
                            EventBus.getDefault().post(new EventRefreshUser(true));
                        } else {
                            showToast(getString(R.string.get_user_fail));
                            SpUtils.saveValue(false, SpConstants.IS_SUCCESS_USER);
                            UserUtils.clearLoginState();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                        // An error is handled like a missing user: the success flag is cleared
                        // together with the login state.
                        SpUtils.saveValue(false, SpConstants.IS_SUCCESS_USER);
                        UserUtils.clearLoginState();
                    }
                });
    }

    /**
     * Delivered on the main thread; events whose isRefresh is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshBindInfo(EventRefreshBindInfo event) {
        if (event.isRefresh()) {
            RefreshInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWechatLogin(EventLoginWechat event) {
        // An empty or null code counts as a failed login and no bind request is sent.
        if (!TextUtils.isEmpty(event.getCode())) {
            BindThird(true, event.getCode());
        } else {
            showToast(getString(R.string.login_fail));
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and released before the activity goes away so its window is not
        // left tied to a destroyed activity.
        if (changeAccountDialog != null) {
            changeAccountDialog.dismiss();
            changeAccountDialog.cancel();
            changeAccountDialog = null;
        }
        super.onDestroy();
    }

}
