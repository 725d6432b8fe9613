/*
 * Shows the user's student code, points and invited count from GetStudyInfoApi, and offers ways to
 * pass the code on. The user can copy the code, share or copy a link made of HttpUrl.studyUrl plus
 * the code, or open the invited-user and reward screens. StudyCode is the shared state: it is null
 * until the info request succeeds with a result, and each copy or share path checks it first and
 * shows a failure toast when it is empty. A clickable part of the rule text fetches contacts and
 * shows one in a CustomerDialog, and both dialogs are dismissed in onDestroy.
 */
package com.lp.translate.activity.mine.study;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.activity.mine.BindUserActivity;
import com.lp.translate.activity.mine.RechargeUserActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.ActivityInviteBinding;
import com.lp.translate.dialog.CustomerDialog;
import com.lp.translate.dialog.ShareStudyDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpBean.StudyInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.ShareWechatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InviteActivity extends ViewBindingActivity<ActivityInviteBinding> {

    private ShareStudyDialog shareStudyDialog;
    /**
     * Student code from the last successful info request; it is null before that, or when the
     * result was null.
     */
    private String StudyCode;
    private CustomerDialog customerDialog;

    @Override
    protected ActivityInviteBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityInviteBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // The request's callbacks run later on the main thread, so a tap on copy or share before
        // they arrive sees an empty code and gets a failure toast.
        getStudyInfo();
        bd.igCopy.setOnClickListener(view -> {
            if (TextUtils.isEmpty(StudyCode)) {
                showToast(getString(R.string.copy_study_fail));
                return;
            }
            OftenUtils.copyStr(StudyCode);
            showToast(getString(R.string.copy_success));
        });
        bd.tvInvite.setOnClickListener(view -> {
            // A new dialog is built on each tap, and the field keeps only the latest one for
            // onDestroy.
            shareStudyDialog = new ShareStudyDialog(mContext);
            shareStudyDialog.setDialogListener(type -> {
                if (TextUtils.isEmpty(StudyCode)) {
                    showToast(getString(R.string.share_fail));
                    return;
                }
                // Types 1 and 2 share the same link and description to WeChat and differ only in
                // the final flag passed to shareWechat. Type 4 copies the link, and any other type
                // does nothing and leaves the dialog open.
                if (type == 1) {
                    ShareWechatUtils.shareWechat(mContext, HttpUrl.studyUrl + StudyCode, getString(R.string.study_desc2), true);
                    shareStudyDialog.dismiss();
                } else if (type == 2) {
                    ShareWechatUtils.shareWechat(mContext, HttpUrl.studyUrl + StudyCode, getString(R.string.study_desc2), false);
                    shareStudyDialog.dismiss();
                } else if (type == 4) {
                    if (TextUtils.isEmpty(StudyCode)) {
                        showToast(getString(R.string.copy_study_fail));
                        return;
                    }
                    OftenUtils.copyStr(HttpUrl.studyUrl + StudyCode);
                    showToast(getString(R.string.copy_success));
                    shareStudyDialog.dismiss();
                }
            });
            shareStudyDialog.show();
        });
        bd.tvInvited.setOnClickListener(view -> goToActivity(BindUserActivity.class));
        bd.tvReward.setOnClickListener(view -> goToActivity(RechargeUserActivity.class));
        bd.headerBack.setOnClickListener(view -> finishThis());
        String str = getString(R.string.invite_rule_desc);
        String customer = getString(R.string.enterprise_wechat);
        // getCustomer is passed as the callback, so the contact request runs only when
        // OftenUtils.setCustomer's text triggers it.
        OftenUtils.setCustomer(bd.tvDesc, str, customer, this::getCustomer);
    }

    /**
     * Loads the contact list and picks the first entry with type 2 and isPic set. A null or empty
     * list returns silently, while a list with no such entry shows an error toast, as does a
     * request failure.
     */
    private void getCustomer() {
        showLoading();
        BaseRequest.getInstance().getApiService()
                .GetContactApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> bean) {
                        hideLoading();
                        List<ContactBean> cussomerBeans = bean.getResult();
                        // hideLoading has already run, so returning here leaves no loading dialog
                        // on screen.
                        if (cussomerBeans == null || cussomerBeans.isEmpty()) {
                            return;
                        }
                        String contact = "";
                        for (ContactBean contactBean : cussomerBeans) {
                            if (contactBean.getType() == 2 && contactBean.isPic()) {
                                contact = contactBean.getValue();
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(contact)) {
                            showToast(getString(R.string.get_customer_error));
                            return;
                        }
                        // The chosen entry's value is passed to the dialog, and the field keeps
                        // the dialog for onDestroy.
                        customerDialog = new CustomerDialog(mContext, contact);
                        customerDialog.show();
                    }

                    @Override
                    public void onError(String str) {
                        hideLoading();
                        showToast(getString(R.string.get_customer_error));
                    }
                });
    }


    /**
     * Fills the code, points and invited-count labels. When the result is null, the labels keep
     * their layout text and StudyCode stays null.
     */
    private void getStudyInfo() {
        showLoading();
        BaseRequest.getInstance().getApiService()
                .GetStudyInfoApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<StudyInfoBean>() {
                    @Override
                    public void onSuccess(BaseResponse<StudyInfoBean> bean) {
                        hideLoading();
                        StudyInfoBean studyInfoBean = bean.getResult();
                        if (studyInfoBean != null) {
                            StudyCode = studyInfoBean.getStudentCode();
                            bd.tvStudyCard.setText(getString(R.string.study_card_num, StudyCode));
                            bd.tvReward.setText(String.valueOf(studyInfoBean.getPoint()));
                            bd.tvInvited.setText(String.valueOf(studyInfoBean.getChildCount()));
                        }
                    }

                    @Override
                    public void onError(String str) {
                        hideLoading();
                        showToast(str);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Each open dialog is dismissed and cancelled, and its field cleared, before
        // super.onDestroy runs.
        if (shareStudyDialog != null) {
            shareStudyDialog.dismiss();
            shareStudyDialog.cancel();
            shareStudyDialog = null;
        }
        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog.cancel();
            customerDialog = null;
        }
        super.onDestroy();
    }
}
