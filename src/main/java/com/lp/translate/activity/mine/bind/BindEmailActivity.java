/*
 * Lets the user bind an email address to their account in two server round trips. Tapping send
 * first runs a NetEase captcha, and its listener passes the validation token to sendEmailCode.
 * That method requests a code for the typed address and, on success, starts a countdown that
 * relabels the send button. The bind button is marked selected only while the email is non-empty
 * and the code has six characters, and BindEmail then posts type, account and code to the bind
 * API. The captcha and the timer live in fields and are released in onDestroy.
 */
package com.lp.translate.activity.mine.bind;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityBindEmailBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventRefreshBindInfo;
import com.lp.translate.utils.MTextWatcher;
import com.lp.translate.utils.OftenUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BindEmailActivity extends ViewBindingActivity<ActivityBindEmailBinding> {

    /**
     * Shared captcha instance, configured once in initCaptcha; the send click calls validate on it
     * only when it is non-null.
     */
    private Captcha captcha;
    /**
     * Milliseconds the timer is built with on the first send; onTick overwrites it with the
     * remaining time, and startCountdown writes 60000 back before a restart.
     */
    private long codeSeconds = 60000;
    /**
     * Created lazily on the first successful send and reused for every later send.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected ActivityBindEmailBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBindEmailBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // The captcha must be configured before the send click can call validate on it.
        initCaptcha();
        bd.edEmail.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String email = bd.edEmail.getText().toString();
                String code = bd.edCode.getText().toString();
                // The selected state acts as the enabled flag that BindEmail checks before sending
                // anything.
                bd.tvBind.setSelected(!TextUtils.isEmpty(email) && code.length() == 6);
            }
        });
        bd.edCode.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String email = bd.edEmail.getText().toString();
                String code = bd.edCode.getText().toString();
                bd.tvBind.setSelected(!TextUtils.isEmpty(email) && code.length() == 6);
            }
        });

        bd.tvSend.setOnClickListener(v -> {
            // During the countdown the button shows the send_time text instead of login_code_send,
            // so taps made then are ignored.
            if (!bd.tvSend.getText().toString().equals(getString(R.string.login_code_send))) {
                return;
            }
            if (OftenUtils.isValidEmail(bd.edEmail.getText().toString().trim())) {
                showToast(getString(R.string.please_correct_email));
                return;
            }
            // validate opens the captcha; the code itself is requested only from onValidate once a
            // token arrives.
            if (captcha != null) {
                captcha.validate();
            }
        });
        bd.tvBind.setOnClickListener(v -> BindEmail());
        bd.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initCaptcha() {
        // Only onValidate acts; the close, error and show callbacks do nothing, so a dismissed or
        // failed captcha just leaves the screen as it was.
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder().captchaId(Constant.CodeKey).listener(new CaptchaListener() {
            @Override
            public void onValidate(String s, String validate, String s2, String s3, String s4) {
                // An empty token means the check did not pass, so no code is requested and an
                // error toast is shown instead.
                if (!TextUtils.isEmpty(validate)) {
                    sendEmailCode(validate);
                } else {
                    showToast(getString(R.string.validate_error));
                }
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {

            }

            @Override
            public void onError(int i, String error) {

            }

            @Override
            public void onCaptchaShow() {

            }

        }).build(mContext);
        // The shared instance is initialised with this screen's configuration, so its callbacks
        // reach this activity's listener.
        this.captcha = Captcha.getInstance();
        this.captcha.init(configuration);
    }


    private void BindEmail() {
        // Ignores taps until the watchers have marked the button selected.
        if (!bd.tvBind.isSelected()) {
            return;
        }
        String email = bd.edEmail.getText().toString().trim();
        if (OftenUtils.isValidEmail(email)) {
            showToast(getString(R.string.please_correct_email));
            return;
        }
        // Both observer branches hide this loading dialog, so it cannot stay on screen after the
        // request ends.
        showLoading(getString(R.string.binding));
        String code = bd.edCode.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", Constant.BindEmailType);
        jsonObject.put("account", email);
        jsonObject.put("code", code);
        // Work runs on the io scheduler and results arrive on the main thread, so the callbacks
        // can touch views and show toasts.
        BaseRequest.getInstance().getApiService().BindApi(BaseRequest.toJson(jsonObject.toString())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                hideLoading();
                // Posted before finishing so subscribers elsewhere can reload the binding info.
                EventBus.getDefault().post(new EventRefreshBindInfo(true));
                showToast(getString(R.string.bind_success));
                finishThis();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    // 发送邮箱验证码
    private void sendEmailCode(String validate) {
        String email = bd.edEmail.getText().toString().trim();
        if (OftenUtils.isValidEmail(email)) {
            showToast(getString(R.string.please_correct_email));
            return;
        }
        showLoading(getString(R.string.sending));
        BaseRequest.getInstance().getApiService().SendEmailCodeApi(email, validate).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The countdown starts only after the server accepts the send, so a failed send
                // leaves the button ready to tap again.
                startCountdown();
                hideLoading();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    private void startCountdown() {
        if (this.countDownTimer == null) {
            // Ticks once a second; e.g. 59500 ms remaining shows 59, because times / 1000
            // truncates.
            this.countDownTimer = new CountDownTimer(this.codeSeconds, 1000L) {
                @Override
                public void onTick(long times) {
                    codeSeconds = times;
                    bd.tvSend.setText(getString(R.string.send_time, (int) (times / 1000)));
                }

                @Override
                public void onFinish() {
                    // Restoring the login_code_send text lets the send click pass its guard again.
                    bd.tvSend.setText(getString(R.string.login_code_send));
                }
            };
            this.countDownTimer.start();
        } else {
            // The existing timer is started again rather than rebuilt.
            this.codeSeconds = 60000;
            this.countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The captcha is destroyed and the timer cancelled before super, so no later tick writes
        // to the views after the screen is gone.
        if (captcha != null) {
            captcha.destroy();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
