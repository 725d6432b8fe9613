/*
 * Resets the account password with a verification code sent to the phone number in the launching
 * intent's "phone" extra. A tap on the send label first runs a captcha, and its validate token
 * goes to sendPhoneCode. Only a successful send starts the 60-second countdown, which relabels the
 * send button and blocks resending. Three text watchers keep the reset button's selected state,
 * used as its enabled flag, in step with the input lengths. resetPassword checks that flag and
 * that both passwords match before calling the reset API, and onDestroy releases the captcha and
 * the timer.
 */
package com.lp.translate.activity.mine.reset;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityResetEmailBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.MTextWatcher;
import com.lp.translate.utils.SpUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPhoneActivity extends ViewBindingActivity<ActivityResetEmailBinding> {

    /**
     * Country value read from preferences under COUNTRY_NUM in initView; it is an empty string
     * when nothing is stored, and it is sent as-is with the code request.
     */
    private String countryS;
    private Captcha captcha;
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown in milliseconds, starting at 60000; onTick overwrites it with the time
     * left.
     */
    private long codeSeconds = 1000 * 60L;
    /**
     * Phone number from the intent's "phone" extra; it stays null when the intent has no extras.
     */
    private String phoneS;

    @Override
    protected ActivityResetEmailBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityResetEmailBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // The captcha is set up before the send listener is attached, so the listener finds it
        // built.
        initCaptcha();
        countryS = SpUtils.getValue(SpConstants.COUNTRY_NUM, "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phoneS = extras.getString("phone");
        }
        // The icon's selected state mirrors visibility: unselected means hidden, so a tap shows
        // plain text and then flips the flag.
        bd.igLookPd.setOnClickListener(view -> {
            if (!bd.igLookPd.isSelected()) {
                bd.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bd.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            bd.edPassword.setSelection(bd.edPassword.getText().length());
            bd.igLookPd.setSelected(!bd.igLookPd.isSelected());
        });

        // Same toggle for the confirmation field, with its own independent selected flag.
        bd.igLookRePd.setOnClickListener(view -> {
            if (!bd.igLookRePd.isSelected()) {
                bd.edRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bd.edRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            bd.edRePassword.setSelection(bd.edRePassword.getText().length());
            bd.igLookRePd.setSelected(!bd.igLookRePd.isSelected());
        });

        // Each of the three watchers recomputes the same rule from all three fields, so editing
        // any one of them updates the button. For example, code "12345" with two six-character
        // passwords gives false, and typing a sixth code digit makes it true.
        bd.edCode.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String codeS = bd.edCode.getText().toString();
                String passwordS = bd.edPassword.getText().toString();
                String rePasswordS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(codeS.length() == 6 && passwordS.length() > 5 && rePasswordS.length() > 5);
            }
        });
        bd.edPassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String codeS = bd.edCode.getText().toString();
                String passwordS = bd.edPassword.getText().toString();
                String rePasswordS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(codeS.length() == 6 && passwordS.length() > 5 && rePasswordS.length() > 5);
            }
        });

        bd.edRePassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String codeS = bd.edCode.getText().toString();
                String passwordS = bd.edPassword.getText().toString();
                String rePasswordS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(codeS.length() == 6 && passwordS.length() > 5 && rePasswordS.length() > 5);
            }
        });
        // Only the idle label triggers the captcha; while the countdown shows the seconds left,
        // the text differs and taps are ignored.
        bd.tvSend.setOnClickListener(view -> {
            if (bd.tvSend.getText().toString().equals(getString(R.string.login_code_send))) {
                if (captcha != null) {
                    captcha.validate();
                }
            }
        });
        // resetPassword itself ignores taps while the button is not selected.
        bd.tvReset.setOnClickListener(view -> {
            resetPassword();
        });
        bd.headerBack.setOnClickListener(view -> finishThis());
    }

    /**
     * onValidate is the only path into sendPhoneCode, and an empty validate token shows an error
     * toast instead. Close, error and show events are ignored.
     */
    private void initCaptcha() {
        CaptchaConfiguration captchaConfiguration = new CaptchaConfiguration.Builder()
                .captchaId(Constant.CodeKey)
                .listener(new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String msg, String extra1, String extra2) {
                        if (!TextUtils.isEmpty(validate)) {
                            sendPhoneCode(validate);
                        } else {
                            showToast(getString(R.string.validate_error));
                        }
                    }

                    @Override
                    public void onClose(Captcha.CloseType type) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onCaptchaShow() {

                    }
                })
                .build(mContext);
        // The instance comes from getInstance and is configured here; validate() in the send
        // listener displays it, and onDestroy destroys it.
        captcha = Captcha.getInstance();
        captcha.init(captchaConfiguration);
    }

    /**
     * Mismatched passwords stop here with a toast and no request; the lengths were already checked
     * by the watchers that set the selected state.
     */
    private void resetPassword() {
        if (bd.tvReset.isSelected()) {
            String codeS = bd.edCode.getText().toString();
            String passwordS = bd.edPassword.getText().toString();
            String rePasswordS = bd.edRePassword.getText().toString();
            if (!passwordS.equals(rePasswordS)) {
                showToast(getString(R.string.password_different));
                return;
            }
            // The request runs on the io scheduler and its callbacks on the main thread, so the
            // observer can update views and hide the loading dialog directly.
            showLoading();
            BaseRequest.getInstance().getApiService()
                    .ResetPasswordApi(codeS, passwordS, 2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess(BaseResponse<Boolean> bean) {
                            hideLoading();
                            // The activity closes after either server answer, with a success or
                            // failure toast depending on the result; only a request error keeps it
                            // open and shows the error string.
                            if (bean.getResult()) {
                                showToast(getString(R.string.reset_password_success));
                            } else {
                                showToast(getString(R.string.reset_password_fail));
                            }
                            finishThis();
                        }

                        @Override
                        public void onError(String str) {
                            hideLoading();
                            showToast(str);
                        }
                    });
        }
    }

    /**
     * Sends the captcha token with the stored country and phone. On success the countdown starts;
     * on error the send label is unchanged, so the user can retry.
     */
    private void sendPhoneCode(String ticket) {
        showLoading(getString(R.string.sending));
        BaseRequest.getInstance().getApiService()
                .SendCodeApi(countryS, phoneS, ticket)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        startCountdown();
                        hideLoading();
                    }

                    @Override
                    public void onError(String str) {
                        hideLoading();
                        showToast(str);
                    }
                });
    }

    /**
     * The timer is built once with 60000 ms and one-second ticks; later calls restart the same
     * instance, and start() reuses the duration given at construction.
     */
    private void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(codeSeconds, 1000) {
                @Override
                public void onTick(long l) {
                    codeSeconds = l;
                    int time = (int) (codeSeconds / 1000);
                    bd.tvSend.setText(getString(R.string.send_time, time));
                }

                @Override
                public void onFinish() {
                    // Restoring the idle label lets the send listener accept taps again.
                    bd.tvSend.setText(getString(R.string.login_code_send));
                }
            }.start();
        } else {
            codeSeconds = 1000 * 60L;
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the captcha and cancelling the timer stops their callbacks from reaching the
        // views after the activity is gone.
        if (captcha != null) {
            captcha.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
