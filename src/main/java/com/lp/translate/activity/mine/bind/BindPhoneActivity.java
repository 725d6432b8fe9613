/*
 * Lets the user bind a phone number, with a country dialling code, to their account. Tapping send
 * runs a NetEase captcha, and its token is passed to sendCode, which requests an SMS code for the
 * code and number and starts a countdown on success. The country code begins as "86" and is
 * replaced when a PhoneCountryBean event arrives from the country picker. The bind button is
 * selected only while the phone is non-empty and the code has six characters, and BindPhone then
 * posts type, account, code and country to the bind API.
 */
package com.lp.translate.activity.mine.bind;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.basic.SelectPhoneMessageCountryActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityBindPhoneBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.PhoneCountryBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventRefreshBindInfo;
import com.lp.translate.utils.MTextWatcher;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends ViewBindingActivity<ActivityBindPhoneBinding> {

    private Captcha captcha;
    private long codeSeconds = 60000;
    private CountDownTimer countDownTimer;
    /**
     * Dialling code sent with both the code request and the bind request.
     */
    private String number = "86";

    @Override
    protected ActivityBindPhoneBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBindPhoneBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initCaptcha();
        // Initial label built from resource strings; onEventSelect later replaces it with the
        // "+code（name）" form.
        bd.tvCountry.setText(getString(R.string.login_code_area_number) + "（" + getString(R.string.login_code_area) + "）");
        // The chosen country comes back as a PhoneCountryBean event handled by onEventSelect, not
        // as an activity result.
        bd.tvCountry.setOnClickListener(v -> goToActivity(SelectPhoneMessageCountryActivity.class));

        bd.tvSend.setOnClickListener(v -> {
            // During the countdown the label differs from login_code_send, so repeated taps are
            // ignored.
            if (!bd.tvSend.getText().toString().equals(getString(R.string.login_code_send))) {
                return;
            }
            // Only an empty phone is rejected here; the number's format is not checked.
            if (bd.edPhone.getText().toString().trim().isEmpty()) {
                showToast(getString(R.string.please_correct_phone));
                return;
            }
            if (captcha != null) {
                captcha.validate();
            }
        });
        // Both watchers set the same flag from the phone and code fields; the variable named email
        // holds the phone text.
        bd.edPhone.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String email = bd.edPhone.getText().toString();
                String code = bd.edCode.getText().toString();
                bd.tvBind.setSelected(!TextUtils.isEmpty(email) && code.length() == 6);
            }
        });
        bd.edCode.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String email = bd.edPhone.getText().toString();
                String code = bd.edCode.getText().toString();
                bd.tvBind.setSelected(!TextUtils.isEmpty(email) && code.length() == 6);
            }
        });
        bd.tvBind.setOnClickListener(v -> BindPhone());
        bd.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initCaptcha() {
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder().captchaId(Constant.CodeKey).listener(new CaptchaListener() {
            @Override
            public void onValidate(String s, String validate, String s2, String s3, String s4) {
                if (!TextUtils.isEmpty(validate)) {
                    sendCode(validate);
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
        this.captcha = Captcha.getInstance();
        this.captcha.init(configuration);
    }

    private void BindPhone() {
        // The selected flag already requires a non-empty phone and a six-character code, so no
        // further checks run here.
        if (!bd.tvBind.isSelected()) {
            return;
        }
        showLoading(getString(R.string.binding));
        String phone = bd.edPhone.getText().toString().trim();
        String code = bd.edCode.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", Constant.BindPhoneType);
        jsonObject.put("account", phone);
        jsonObject.put("code", code);
        // Sends whichever dialling code was last selected, or "86" if none was.
        jsonObject.put("country", number);
        BaseRequest.getInstance().getApiService().BindApi(BaseRequest.toJson(jsonObject.toString())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                hideLoading();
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

    // 发送手机验证码
    private void sendCode(String validate) {
        // The phone is read again when the token arrives, so the code goes to whatever the field
        // holds at that moment.
        String phone = bd.edPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast(getString(R.string.please_correct_phone));
            return;
        }
        showLoading(getString(R.string.sending));
        // The dialling code, phone and captcha token go together; on error the loading dialog is
        // hidden and the server message shown.
        BaseRequest.getInstance().getApiService().SendCodeApi(number, phone, validate).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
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
            // Ticks once a second; e.g. 30999 ms remaining shows 30.
            this.countDownTimer = new CountDownTimer(this.codeSeconds, 1000L) {
                @Override
                public void onTick(long times) {
                    codeSeconds = times;
                    bd.tvSend.setText(getString(R.string.send_time, (int) (times / 1000)));
                }

                @Override
                public void onFinish() {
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

    /**
     * Runs on the main thread so it can update the label; e.g. a bean with code1 "44" sets number
     * to "44" and the label to "+44（" + name + "）", and later requests send "44".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelect(PhoneCountryBean eventSelectPhoneCode) {
        if (eventSelectPhoneCode != null) {
            number = eventSelectPhoneCode.getCode1();
            bd.tvCountry.setText("+" + number + "（" + eventSelectPhoneCode.getName() + "）");
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the captcha and stops the timer before super so no tick touches the views after
        // destruction.
        if (captcha != null) {
            captcha.destroy();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
