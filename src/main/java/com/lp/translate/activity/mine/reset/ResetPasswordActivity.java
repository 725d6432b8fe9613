/*
 * Entry screen offering three ways to reset the password. For email and phone, checkBind first
 * asks the server whether that contact is bound. Only if it is does the screen forward to the
 * matching reset screen, passing on the address or number received from the caller. The
 * old-password path opens directly.
 */
package com.lp.translate.activity.mine.reset;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityResetPasswordtBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordActivity extends ViewBindingActivity<ActivityResetPasswordtBinding> {
    /**
     * Type codes passed to CheckBindApi. checkBind also compares against EmailType to pick the
     * destination, so any type other than 1 goes to the phone screen.
     */
    private final int EmailType = 1;
    private final int PhoneType = 2;
    private String phoneS,emailS;

    @Override
    protected ActivityResetPasswordtBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityResetPasswordtBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.reset_password));
        // phoneS and emailS stay null when no extras are passed, and they are forwarded as they
        // are.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            phoneS = bundle.getString("phone");
            emailS = bundle.getString("email");
        }

        bd.tvEmail.setOnClickListener(v -> {
            checkBind(EmailType);
        });
        bd.tvPhone.setOnClickListener(v -> {
            checkBind(PhoneType);
        });
        bd.tvPassword.setOnClickListener(v -> {
            goToActivity(ResetOldPasswordActivity.class);
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    /**
     * Shows a loading dialog and queries the binding for the given type off the main thread. On a
     * true result it builds a fresh bundle holding only the relevant contact. A false result shows
     * please_bind instead of navigating.
     */
    private void checkBind(int type){
        showLoading();
        BaseRequest.getInstance().getApiService().CheckBindApi(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> bean) {
                        hideLoading();
                        if (bean.getResult()){
                            Bundle bundle = new Bundle();
                            if (type == EmailType){
                                bundle.putString("email",emailS);
                                goToActivity(ResetEmailActivity.class,bundle);
                            }else {
                                bundle.putString("phone",phoneS);
                                goToActivity(ResetPhoneActivity.class,bundle);
                            }
                        }else {
                            showToast(getString(R.string.please_bind));
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                    }
                });
    }
}
