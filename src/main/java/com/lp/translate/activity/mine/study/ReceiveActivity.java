/*
 * Shows a contact's title and image, taken from the contact list that initData requests. Only the
 * first entry whose chat type is 4 is used. With no such entry, or with an empty or null list, the
 * name and image stay as laid out.
 */
package com.lp.translate.activity.mine.study;

import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityReceiveBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.image.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReceiveActivity extends ViewBindingActivity<ActivityReceiveBinding> {

    @Override
    protected ActivityReceiveBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityReceiveBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.receive));

        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    /**
     * The request runs on io and reports on the main thread, so the callbacks set the views
     * directly. The loading dialog is hidden on both success and error, and an error shows its
     * string as a toast.
     */
    @Override
    public void initData() {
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
                        if (cussomerBeans == null || cussomerBeans.isEmpty()) {
                            return;
                        }
                        for (ContactBean contactBean : cussomerBeans) {
                            // The loop stops at the first match, so later entries with chat type 4
                            // are never shown.
                            if (contactBean.getChatType() == 4) {
                                bd.tvName.setText(contactBean.getTitle());
                                // The entry's value is handed to GlideUtils as the image source
                                // for igCode, with a corner radius of 0.
                                GlideUtils.intoRadius(mContext, contactBean.getValue(), bd.igCode, 0);
                                break;
                            }
                        }

                    }

                    @Override
                    public void onError(String str) {
                        hideLoading();
                        showToast(str);
                    }
                });
    }
}
