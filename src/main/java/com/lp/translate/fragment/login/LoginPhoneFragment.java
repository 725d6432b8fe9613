/*
 * Runs phone login for a selected country code in two server steps: a captcha-gated SMS code
 * request, then a login call with that code. The country code starts as "86" and changes when a
 * PhoneCountryBean arrives on the EventBus. The fragment registers for these events in initView
 * and unregisters in onDestroy. A send tap re-initialises the shared Captcha so a passed challenge
 * reaches sendCode, and a successful send starts a reusable countdown. The login button is enabled
 * only when the phone field is non-empty and the code has six characters. A successful login
 * stores the session in SpUtils and posts refresh and navigation events.
 */
package com.lp.translate.fragment.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.basic.SelectPhoneMessageCountryActivity;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentLoginPhoneBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.LoginBean;
import com.lp.translate.httpBean.PhoneCountryBean;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPhoneFragment extends ViewBindingFragment<FragmentLoginPhoneBinding> {

    /**
     * Built on the first successful send and reused afterwards; cancelled in onDestroy so its
     * callbacks stop touching the view.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds rather than seconds: 60 * 1000 = 60000 at start, replaced on every tick.
     */
    private long codeSeconds = 60 * 1000;
    /**
     * Country calling code without a plus sign, sent with both the SMS request and the login call;
     * onEventSelect replaces it.
     */
    private String number = "86";
    /**
     * Set by initCaptcha and nulled in onDestroy; while it is null the send button does nothing
     * after its phone check.
     */
    private Captcha captcha;

    @Override
    protected FragmentLoginPhoneBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentLoginPhoneBinding.inflate(inflater);
    }
    
    public static LoginPhoneFragment newInstance() {
        return new LoginPhoneFragment();
    }

    @Override
    public void initView() {
        initCaptcha();

        // Registration must happen before a country is picked, or onEventSelect never runs;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Until a country event arrives, the label shows the default texts, not the value of
        // number.
        bd.tvCountry.setText(getString(R.string.login_code_area_number) + "（" + getString(R.string.login_code_area) +"）");
        bd.tvCountry.setOnClickListener(view -> {
            goToActivity(SelectPhoneMessageCountryActivity.class);
        });

        bd.tvSend.setOnClickListener(view -> {
            // Sends are allowed only while the label reads login_code_send; the countdown replaces
            // it with send_time until onFinish restores it.
            if (bd.tvSend.getText().toString().equals(getString(R.string.login_code_send))) {
                // Only emptiness is checked here; the phone format is left to the server.
                if (bd.edPhone.getText().toString().trim().isEmpty()) {
                    showToast(getString(R.string.please_correct_phone));
                    return;
                }
                if (captcha != null){
                    initCaptcha(); // the pages share one captcha: take it back from the page shown before
                    // A passed challenge calls onValidate, which hands the validate token to
                    // sendCode.
                    captcha.validate();
                }
            }
        });

        // Both watchers recompute the same condition: "13800000000" with "1234" leaves login
        // unselected, and a sixth code character selects it.
        bd.edPhone.addTextChangedListener(new MTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                String account = bd.edPhone.getText().toString();
                String code = bd.edCode.getText().toString();
                bd.tvLogin.setSelected(!TextUtils.isEmpty(account) && code.length() == 6);
            }
        });

        bd.edCode.addTextChangedListener(new MTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                String account = bd.edPhone.getText().toString();
                String code = bd.edCode.getText().toString();
                bd.tvLogin.setSelected(!TextUtils.isEmpty(account) && code.length() == 6);
            }
        });

        bd.tvLogin.setOnClickListener(view -> phoneLogin());

        bd.linBack.setOnClickListener(view -> EventBus.getDefault().post(new EventGoView(true, 0)));
    }

    /**
     * Each call rebuilds the configuration with a listener bound to this fragment and
     * re-initialises the shared instance. Calling it again before validate ensures results come
     * here and not to another login page.
     */
    private void initCaptcha() {
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(Constant.CodeKey)
                .listener(new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String message, String extra1, String extra2) {
                        // Only a non-empty validate token counts as a pass; an empty one shows
                        // validate_error.
                        if (!TextUtils.isEmpty(validate)){
                            sendCode(validate);
                        }else {
                            showToast(getString(R.string.validate_error));
                        }
                    }

                    @Override
                    public void onCaptchaShow() {

                    }

                    @Override
                    public void onClose(Captcha.CloseType closeType) {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                }).build(mContext);
        captcha = Captcha.getInstance();
        captcha.init(configuration);
    }

    private void phoneLogin() {
        // Selected state acts as the enabled flag, so the call is skipped unless the phone field
        // is non-empty and the code has six characters.
        if (bd.tvLogin.isSelected()){
            showLoading(getString(R.string.logging));
            String loginAccount = bd.edPhone.getText().toString().trim();
            String code = bd.edCode.getText().toString().trim();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", Constant.LoginPhoneType);
            // The same code goes under both "code" and "verificationCode".
            jsonObject.put("code", code);
            jsonObject.put("verificationCode", code);
            jsonObject.put("account", loginAccount);
            jsonObject.put("country",number);
            jsonObject.put("osRegister",OftenUtils.getInviteCode());
            jsonObject.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
            jsonObject.put("android_id",OftenUtils.getAndroidId(mContext));
            // The work is subscribed on IO and observed on the main thread, so the callbacks can
            // update views.
            BaseRequest.getInstance().getApiService().LoginApi(BaseRequest.toJson(jsonObject.toString()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<LoginBean>() {
                        @Override
                        public void onSuccess(BaseResponse<LoginBean> t) {
                            hideLoading();
                            LoginBean loginBean = t.getResult();
                            // A null result still dismisses loading but gives no feedback and
                            // stays on this page.
                            if (loginBean != null ){
                                // The token is saved with Constant.Token_Tag already prefixed; the
                                // session values are written before either event is posted.
                                SpUtils.saveValue(Constant.Token_Tag + loginBean.getToken(), SpConstants.TOKEN);
                                SpUtils.saveValue(true,SpConstants.IS_LOGIN);
                                SpUtils.saveValue(String.valueOf(loginBean.getId()), SpConstants.USER_ID);
                                EventBus.getDefault().post(new EventRefreshUser(true));
                                SpUtils.saveValue(false,SpConstants.IS_CREATE_LOGIN);
                                EventBus.getDefault().post(new EventGoView(true,-1));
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

    /**
     * The argument is the captcha validate token; the SMS code itself comes from the server, and
     * the call also sends number and the trimmed phone.
     */
    private void sendCode(String code) {
        String phone = bd.edPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast(getString(R.string.please_correct_phone));
            return;
        }
        showLoading(getString(R.string.sending));
        BaseRequest.getInstance().getApiService().SendCodeApi(number,phone,code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // The countdown begins only on server success; on error the button keeps
                        // login_code_send so the user can retry.
                        startCountdown();
                        hideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });

    }

    /**
     * Lazily creates the timer. A CountDownTimer's length is fixed when it is built, so every
     * later start also counts from 60000 ms.
     */
    private void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(codeSeconds, 1000) {

                public void onTick(long millisUntilFinished) {
                    codeSeconds = millisUntilFinished;
                    // The remaining time is truncated to whole seconds: 42500 ms shows 42.
                    bd.tvSend.setText(getString(R.string.send_time , (int)(codeSeconds/1000)));
                }

                public void onFinish() {
                    bd.tvSend.setText(getString(R.string.login_code_send));
                }
            }.start();
        }else {
            // Keeps the field consistent only until the first tick; it does not change the
            // restarted timer's length.
            codeSeconds = 60 * 1000;
            countDownTimer.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelect(PhoneCountryBean message) {
        if (message != null){
            number = message.getCode1();
            bd.tvCountry.setText("+"+number  + "（"+message.getName()+"）");
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the shared captcha also clears it for other pages; their next initCaptcha
        // call rebuilds it.
        if (captcha != null){
            captcha.destroy();
            captcha = null;
        }
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
