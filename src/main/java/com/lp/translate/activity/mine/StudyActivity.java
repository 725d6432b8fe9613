/*
 * Study card screen that shows the card code and links to binding, recharging and sharing. The
 * code comes from the "card" intent extra, or from the server through getStudyInfo when the extra
 * is empty. The share button forwards whatever is in studyCode, even null, as "StudyCode" to
 * ShareStudyActivity. That screen fetches the code itself when it receives an empty value.
 */
package com.lp.translate.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityStudyBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.StudyInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.OftenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习卡
 */
public class StudyActivity extends ViewBindingActivity<ActivityStudyBinding> {
    /**
     * Holds the code passed in or fetched; it stays null if the activity started without extras.
     */
    private String studyCode;

    @Override
    protected ActivityStudyBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityStudyBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.study_manage));
        bd.header.headerBack.setOnClickListener(view -> finishThis());

        Bundle bundle = getIntent().getExtras();
        // Without extras, no fetch is made and the card number view keeps its layout default.
        if (bundle != null) {
            studyCode = bundle.getString("card");
            if (TextUtils.isEmpty(studyCode)) {
                getStudyInfo();
            } else {
                bd.studyCardNum.setText(studyCode);
            }
        }

        bd.tvBind.setOnClickListener(view -> goToActivity(BindUserActivity.class));

        bd.tvRecharge.setOnClickListener(view -> goToActivity(RechargeUserActivity.class));

        bd.linCode.setOnClickListener(view -> {
            // Copying is refused until a code is known; the toast tells the user it failed.
            if (TextUtils.isEmpty(studyCode)) {
                showToast(getString(R.string.copy_code_fail));
                return;
            }

            OftenUtils.copyStr(studyCode);
            showToast(getString(R.string.copy_success));
        });

        bd.tvShare.setOnClickListener(view -> {
            Bundle share = new Bundle();
            share.putString("StudyCode", studyCode);
            goToActivity(ShareStudyActivity.class, share);
        });
    }

    private void getStudyInfo() {
        showLoading();
        BaseRequest.getInstance().getApiService()
                .GetStudyInfoApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyInfoBean>() {
                    @Override
                    public void onSuccess(BaseResponse<StudyInfoBean> response) {
                        hideLoading();
                        StudyInfoBean infoBean = response.getResult();
                        if (infoBean != null) {
                            studyCode = infoBean.getStudentCode();
                            bd.studyCardNum.setText(studyCode);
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
