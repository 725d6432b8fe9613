/*
 * Logs in with an account and password after a captcha check. Text watchers set the login button's
 * selected state when the account has more than 3 characters and the password more than 5, and
 * that state gates both the click and the request. A click starts captcha validation, and its
 * onValidate callback passes the validate token to userLogin. userLogin posts the login JSON and,
 * on success, stores the token, login flag and user id, then posts refresh and navigation events.
 * The back button clears the form and posts a navigation event with argument 0.
 */
package com.lp.translate.fragment.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentLoginAccountBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.LoginBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventGoView;
import com.lp.translate.model.EventRefreshUser;
import com.lp.translate.utils.MTextWatcher;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 账号登录
 */
public class LoginAccountFragment extends ViewBindingFragment<FragmentLoginAccountBinding> {

    /**
     * Taken from Captcha.getInstance(), so the configuration from the most recent init call
     * decides which listener gets the results.
     */
    private Captcha captcha;

    @Override
    protected FragmentLoginAccountBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentLoginAccountBinding.inflate(inflater);
    }

    /**
     * Creates the fragment without an arguments bundle; all state comes from the views.
     */
    public static LoginAccountFragment newInstance() {
        LoginAccountFragment fragment = new LoginAccountFragment();
        return fragment;
    }

    @Override
    public void initView() {
        initCaptcha();

        bd.igLookPd.setOnClickListener(v -> {
            // Selected means the password is currently shown. An unselected icon switches the
            // field to plain text, a selected one masks it again.
            if (!bd.igLookPd.isSelected()) {
                bd.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bd.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Moves the cursor back to the end of the text after the display mode changes.
            bd.edPassword.setSelection(bd.edPassword.getText().length());
            bd.igLookPd.setSelected(!bd.igLookPd.isSelected());
        });

        //手机号控制登录按钮高亮
        bd.edAccount.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String userPhone = bd.edAccount.getText().toString();
                String userPassword = bd.edPassword.getText().toString();
                // For example, account "1380" (4 characters) with password "abc123" (6) selects
                // the button, while account "138" does not.
                bd.tvLogin.setSelected(userPhone.length() > 3 && userPassword.length() > 5);
            }
        });

        //验证码
        bd.edCode.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String userPhone = bd.edAccount.getText().toString();
                String userPassword = bd.edPassword.getText().toString();
                bd.tvLogin.setSelected(userPhone.length() > 3 && userPassword.length() > 5);
            }
        });

        //密码控制登录按钮高亮
        bd.edPassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String userPhone = bd.edAccount.getText().toString();
                String userPassword = bd.edPassword.getText().toString();
                bd.tvLogin.setSelected(userPhone.length() > 3 && userPassword.length() > 5);
            }
        });

        bd.tvLogin.setOnClickListener(v -> {
            // Ignored while the form is incomplete. captcha is only null after onDestroy.
            if (bd.tvLogin.isSelected() && captcha != null) {
                initCaptcha(); // the pages share one captcha: take it back from the page shown before
                captcha.validate();
            }
        });

        // Resets every field, the password mask and the button states, so the form is empty if the
        // page is shown again.
        bd.linBack.setOnClickListener(v -> {
            bd.edAccount.setText("");
            bd.edCode.setText("");
            bd.edPassword.setText("");
            bd.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            bd.igLookPd.setSelected(false);
            bd.tvLogin.setSelected(false);
            EventBus.getDefault().post(new EventGoView(true, 0));
        });
    }


    private void initCaptcha() {
        CaptchaConfiguration captchaConfiguration = new CaptchaConfiguration.Builder()
                .captchaId(Constant.CodeKey)
                .listener(new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String msg, String captchaId, String captchaType) {
                        // Only a non-empty validate token leads to a request; otherwise just a
                        // toast is shown.
                        if (!TextUtils.isEmpty(validate)) {
                            userLogin(validate);
                        } else {
                            showToast(getString(R.string.validate_error));
                        }
                    }

                    @Override
                    public void onClose(Captcha.CloseType closeType) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onCaptchaShow() {
                    }

                })
                .build(mContext);
        captcha = Captcha.getInstance();
        captcha.init(captchaConfiguration);
    }

    private void userLogin(String validate) {
        // Checks the form again, since the fields can be edited while the captcha is on screen.
        if (bd.tvLogin.isSelected()) {

            showLoading(getString(R.string.logging));

            JSONObject jsonObject = new JSONObject();
            String userPhone = bd.edAccount.getText().toString();
            String userPassword = bd.edPassword.getText().toString();
            jsonObject.put("type", Constant.LoginAccountType);
            jsonObject.put("account", userPhone);
            jsonObject.put("password", userPassword);
            // Sends the stored device id and Android id along with the credentials, with an empty
            // string as the default if no device id was saved.
            jsonObject.put("osRegister", OftenUtils.getInviteCode());
            jsonObject.put("validate", validate);
            jsonObject.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
            jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));

            BaseRequest.getInstance().getApiService().LoginApi(BaseRequest.toJson(jsonObject.toString()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<LoginBean>() {
                        @Override
                        public void onSuccess(BaseResponse<LoginBean> response) {
                            hideLoading();

                            LoginBean loginBean = response.getResult();
                            // A null result closes the loading view and does nothing else, so the
                            // user stays on this page.
                            if (loginBean != null) {
                                // Stores the token with Constant.Token_Tag prepended, not the bare
                                // token.
                                SpUtils.saveValue(Constant.Token_Tag + loginBean.getToken(), SpConstants.TOKEN);
                                SpUtils.saveValue(true, SpConstants.IS_LOGIN);
                                SpUtils.saveValue(String.valueOf(loginBean.getId()), SpConstants.USER_ID);
                                EventBus.getDefault().post(new EventRefreshUser(true));

                                // Clears the IS_CREATE_LOGIN flag before the navigation event is
                                // posted with argument -1.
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
    }

    @Override
    public void onDestroy() {
        // Releases the shared captcha before the base class is destroyed, so no later validation
        // comes back to this fragment.
        if (captcha != null) {
            captcha.destroy();
            captcha = null;
        }

        super.onDestroy();
    }
}
