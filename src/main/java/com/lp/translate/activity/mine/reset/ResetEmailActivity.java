/*
 * Resets the account password through an emailed verification code. initView reads the target
 * address from the launching extras, wires the password visibility toggles, and enables the reset
 * button only once the code and both passwords are long enough. Tapping send opens a captcha, and
 * its validate token triggers sendEmailCode. A successful send starts a countdown that relabels
 * the send button, and that label is also what blocks a resend. resetPassword checks that the two
 * passwords match before posting the code and new password, then closes the screen once the server
 * answers.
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
import com.lp.translate.databinding.ActivityResetEmailBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.MTextWatcher;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetEmailActivity extends ViewBindingActivity<ActivityResetEmailBinding> {
    /**
     * Address the code is sent to. It stays null when the activity is started without extras.
     */
    private String emailS;
    /**
     * Remaining countdown in milliseconds, starting at 60000. onTick overwrites it so the label
     * can show whole seconds.
     */
    private long codeSeconds = 60 * 1000L;
    /**
     * Created on the first successful send, reused after that, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private Captcha captcha;

    @Override
    protected ActivityResetEmailBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityResetEmailBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // The captcha is set up before the click listeners, so a send tap can call validate on it.
        initCaptcha();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            emailS = bundle.getString("email");
        }

        // The icon's selected state records whether the password is shown. Unselected means
        // hidden, so a tap switches to plain text and marks the icon selected.
        bd.igLookPd.setOnClickListener(v -> {
            if (!bd.igLookPd.isSelected()) {
                bd.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bd.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation can move the cursor, so it is put back at the end of the
            // text.
            bd.edPassword.setSelection(bd.edPassword.getText().length());
            bd.igLookPd.setSelected(!bd.igLookPd.isSelected());
        });
        bd.igLookRePd.setOnClickListener(v -> {
            if (!bd.igLookRePd.isSelected()) {
                bd.edRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bd.edRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            bd.edRePassword.setSelection(bd.edRePassword.getText().length());
            bd.igLookRePd.setSelected(!bd.igLookRePd.isSelected());
        });

        // All three watchers apply the same rule, so editing any field re-evaluates it: the code
        // must be exactly 6 characters and each password at least 6. For example, code 12345
        // leaves tvReset unselected. The selected state is the enabled flag that resetPassword
        // reads.
        bd.edCode.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String codeS = bd.edCode.getText().toString();
                String passS = bd.edPassword.getText().toString();
                String rePassS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(codeS.length() == 6 && passS.length()>5 && rePassS.length()>5);
            }
        });
        bd.edPassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String codeS = bd.edCode.getText().toString();
                String passS = bd.edPassword.getText().toString();
                String rePassS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(codeS.length() == 6 && passS.length()>5 && rePassS.length()>5);
            }
        });
        bd.edRePassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String codeS = bd.edCode.getText().toString();
                String passS = bd.edPassword.getText().toString();
                String rePassS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(codeS.length() == 6 && passS.length()>5 && rePassS.length()>5);
            }
        });

        bd.tvSend.setOnClickListener(v -> {
            // While the countdown runs, the label shows the remaining seconds, so it no longer
            // equals the send string. Taps are ignored until onFinish restores the label.
            if (bd.tvSend.getText().toString().equals(getString(R.string.login_code_send))) {
                if (captcha != null) {
                    captcha.validate();
                }
            }
        });

        bd.tvReset.setOnClickListener(v -> {
            resetPassword();
        });

        bd.headerBack.setOnClickListener(v -> finishThis());
     }

    /**
     * Builds the captcha configuration with the app key and initialises the shared Captcha
     * instance. Only onValidate acts: a non-empty validate token goes on to sendEmailCode, and an
     * empty one shows an error toast.
     */
    private void initCaptcha() {
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(Constant.CodeKey)
                .listener(new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String message, String sessionID,String errorCode) {
                        if (TextUtils.isEmpty(validate)){
                            showToast(getString(R.string.validate_error));
                            return;
                        }
                        sendEmailCode(validate);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onClose(Captcha.CloseType closeType) {

                    }

                    @Override
                    public void onCaptchaShow() {

                    }
                })
                .build(mContext);
        captcha = Captcha.getInstance();
        captcha.init(configuration);
    }

    private void resetPassword(){
        // tvReset being selected means the length rule from the watchers holds. Otherwise the tap
        // does nothing.
        if (bd.tvReset.isSelected()){
            String codeS = bd.edCode.getText().toString();
            String passS = bd.edPassword.getText().toString();
            String rePassS = bd.edRePassword.getText().toString();
            // Mismatched passwords stop here with a toast, and no request is sent.
            if (!passS.equals(rePassS)){
                showToast(getString(R.string.password_different));
                return;
            }
            showLoading();

            // The request runs on the io scheduler and delivers its result on the main thread, so
            // the callbacks can update views and finish the activity.
            BaseRequest.getInstance().getApiService().ResetPasswordApi(codeS,passS,1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess(BaseResponse<Boolean> bean) {
                            hideLoading();
                            // The activity closes after either a true or a false result. Only
                            // onError keeps it open, showing the message.
                            if (bean.getResult()){
                                showToast(getString(R.string.reset_password_success));
                            }else {
                                showToast(getString(R.string.reset_password_fail));
                            }
                            finishThis();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            hideLoading();
                            showToast(errorMsg);
                        }
                    });
        }
    }

    /**
     * Sends the captcha token with the stored address. On success the countdown starts. On failure
     * the error text is shown and the send label is left unchanged, so the user can retry.
     */
    private void sendEmailCode(String validate) {
        showLoading(getString(R.string.sending));
        BaseRequest.getInstance().getApiService().SendEmailCodeApi(emailS,validate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> bean) {
                        startCountdown();
                        hideLoading();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }

    private void startCountdown() {
        if (countDownTimer == null) {
            // Ticks every 1000 ms. With 45000 ms left, the label shows 45.
            countDownTimer = new CountDownTimer(codeSeconds, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    codeSeconds = millisUntilFinished;
                    bd.tvSend.setText(getString(R.string.send_time, (int) (codeSeconds / 1000)));
                }

                @Override
                public void onFinish() {
                    bd.tvSend.setText(getString(R.string.login_code_send));
                }
            }.start();
        } else {
            // Restarting an existing CountDownTimer runs it again for its original length, so the
            // label counts down from 60 again.
            codeSeconds = 60 * 1000L;
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks that would write to the view after destruction. The
        // captcha is then released and the field cleared.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        if (captcha != null) {
            captcha.destroy();
            captcha = null;
        }
        super.onDestroy();
    }
}
