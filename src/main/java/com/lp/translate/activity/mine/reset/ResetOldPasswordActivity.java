/*
 * Changes the password of a signed-in account by proving the old password rather than entering a
 * code. initView wires two visibility toggles. Three watchers keep tvReset selected only while the
 * old, new and repeated passwords each have at least 6 characters. resetPassword reads that
 * selected state as its enabled flag and rejects mismatched new passwords locally. It then sends
 * the old and new passwords and finishes the activity when the server answers.
 */
package com.lp.translate.activity.mine.reset;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityResetOldPasswordBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.MTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResetOldPasswordActivity extends ViewBindingActivity<ActivityResetOldPasswordBinding> {

    @Override
    protected ActivityResetOldPasswordBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityResetOldPasswordBinding.inflate(inflater);
    }

    @Override
    public void initView() {

        // An unselected icon means the field is hidden. A tap shows plain text, moves the cursor
        // back to the end and flips the selected state. The repeated-password toggle below works
        // the same way.
        bd.igLookPd.setOnClickListener(v -> {
            if (!bd.igLookPd.isSelected()) {
                bd.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                bd.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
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

        // Each watcher recomputes the same rule from all three fields, so the order of edits does
        // not matter. For example, old 12345 with new and repeat abcdef leaves the button
        // unselected, because the old password has only 5 characters.
        bd.edOldPassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String oldPassS = bd.edOldPassword.getText().toString();
                String passS = bd.edPassword.getText().toString();
                String rePassS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(oldPassS.length()>5 && passS.length()>5 && rePassS.length()>5);
            }
        });
        bd.edPassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String oldPassS = bd.edOldPassword.getText().toString();
                String passS = bd.edPassword.getText().toString();
                String rePassS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(oldPassS.length()>5 && passS.length()>5 && rePassS.length()>5);
            }
        });
        bd.edRePassword.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String oldPassS = bd.edOldPassword.getText().toString();
                String passS = bd.edPassword.getText().toString();
                String rePassS = bd.edRePassword.getText().toString();
                bd.tvReset.setSelected(oldPassS.length()>5 && passS.length()>5 && rePassS.length()>5);
            }
        });

        bd.tvReset.setOnClickListener(v -> {
            resetPassword();
        });

        bd.headerBack.setOnClickListener(v -> finishThis());
    }

    private void resetPassword(){
        // Taps while the rule fails are ignored without any feedback.
        if (bd.tvReset.isSelected()){
            String oldPassS = bd.edOldPassword.getText().toString();
            String passS = bd.edPassword.getText().toString();
            String rePassS = bd.edRePassword.getText().toString();
            // Only the new and repeated passwords are compared. The old one is sent as typed.
            if (!passS.equals(rePassS)){
                showToast(getString(R.string.password_different));
                return;
            }
            showLoading();

            // Network work runs on io and results arrive on the main thread, where the loading
            // dialog is hidden before any toast is shown.
            BaseRequest.getInstance().getApiService().ResetOldPasswordApi(oldPassS,passS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess(BaseResponse<Boolean> bean) {
                            hideLoading();
                            // Both a true and a false result end with finishThis. onError leaves
                            // the screen open and shows the message.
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
}
