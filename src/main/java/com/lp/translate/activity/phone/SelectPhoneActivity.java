/*
 * Serves as the entry screen for phone translation. It opens the call screen, which requires
 * login, the history screen, two help web pages and the bilingual screen. When it opens, it stores
 * a default prologue if none is saved yet. Its customer-service text runs getCustomer, which
 * fetches the contact list from the server and shows a dialog built from one entry. The dialog is
 * kept in a field so that onDestroy can dismiss it.
 */
package com.lp.translate.activity.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.activity.tc.BilingualActivity;
import com.lp.translate.activity.tc.CallActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivitySelectPhoneBinding;
import com.lp.translate.dialog.CustomerDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.PrologueBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectPhoneActivity extends ViewBindingActivity<ActivitySelectPhoneBinding> {
    private CustomerDialog customerDialog;

    @Override
    protected ActivitySelectPhoneBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySelectPhoneBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.phone_translate));
        // Seeds the same default prologue that PrologueActivity writes when nothing is stored, so
        // either screen may be opened first.
        setDefaultPrologue();

        bd.tvPhoneTranslate.setOnClickListener(view -> {
            // CallActivity is opened only when goToActivityLogin returns true.
            if (goToActivityLogin())
                goToActivity(CallActivity.class);
        });
        bd.tvPhoneRecord.setOnClickListener(view -> goToActivity(PhoneHistoryActivity.class));
        bd.head.headerBack.setOnClickListener(view -> finishThis());

        //使用帮助
        bd.tvTutorial.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // BaseWebActivity receives the page address and its title through the "url" and
            // "title" bundle keys; the tutorial and the operating instructions differ only in
            // these values.
            bundle.putString("url", HttpUrl.DialogHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });

        bd.tvOpen.setOnClickListener(v -> goToActivity(BilingualActivity.class));

        //操作说明
        bd.linHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.PhoneHelp);
            bundle.putString("title", getString(R.string.operating_instructions));
            goToActivity(BaseWebActivity.class, bundle);
        });

        //联系客服
        OftenUtils.setCustomer(bd.tvTips, getString(R.string.phone_desc), getString(R.string.enterprise_wechat), this::getCustomer);
    }

    /**
     * Shows the loading dialog, then looks for the first contact whose type is 2 and whose isPic
     * flag is set. Its value is the address passed to CustomerDialog.
     */
    private void getCustomer() {
        showLoading();
        BaseRequest.getInstance().getApiService().GetContactApi().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> response) {
                        hideLoading();
                        List<ContactBean> beanList = response.getResult();
                        // A null or empty list ends quietly with no toast, unlike a list that has
                        // no matching entry.
                        if (beanList == null || beanList.isEmpty()) {
                            return;
                        }
                        // Starts empty, so if the loop finds no match the isEmpty check below
                        // shows the error toast.
                        String wechatUrl = "";
                        for (ContactBean bean : beanList) {
                            if (bean.getType() == 2 && bean.isPic()) {
                                wechatUrl = bean.getValue();
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(wechatUrl)) {
                            showToast(getString(R.string.get_customer_error));
                            return;
                        }
                        // Each successful call builds a new dialog and overwrites the field, and
                        // onDestroy dismisses whichever dialog was stored last.
                        customerDialog = new CustomerDialog(mContext, wechatUrl);
                        customerDialog.show();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        showToast(getString(R.string.get_customer_error));
                    }
                });
    }

    private void setDefaultPrologue() {
        String json = SpUtils.getValue(SpConstants.PROLOGUE, "");
        // Seeds only when nothing is stored, so a prologue that is already saved is never
        // overwritten here.
        if (TextUtils.isEmpty(json)) {
            String otherName = getString(R.string.english);
            String mineName = getString(R.string.chinese);
            String minLan = getString(R.string.prologue_lan);
            PrologueBean bean = new PrologueBean(otherName, "en", "Hello, I'm going to use translation software to chat with you, is that okay?", mineName, "zh-Hans", minLan);
            SpUtils.saveValue(JsonUtils.setJson(bean), SpConstants.PROLOGUE);
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity is torn down, and the field is cleared
        // afterwards.
        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog.cancel();
            customerDialog = null;
        }
        super.onDestroy();
    }
}
