/*
 * Looks up call prices for a phone number in a chosen country. Picking a country opens
 * SelectPhoneCountryActivity, and the selection arrives as a PhoneResultBean through the EventBus
 * handler, which fills country, pid and areaNumber. The query button checks that a country and a
 * number are present. It then sends the area code joined to the number, together with pid, and
 * shows three formatted prices on separate lines.
 */
package com.lp.translate.activity.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.activity.basic.SelectPhoneCountryActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityPhoneQueryBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.PhoneResultBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.OftenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneQueryActivity extends ViewBindingActivity<ActivityPhoneQueryBinding> {

    /**
     * All three are null until onEventPhone receives a country, and they are always set together
     * there.
     */
    private String country, pid, areaNumber;

    @Override
    protected ActivityPhoneQueryBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPhoneQueryBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.tariff_query));
        bd.tvCountry.setOnClickListener(view -> goToActivity(SelectPhoneCountryActivity.class));
        bd.header.headerBack.setOnClickListener(view -> finishThis());
        bd.tvQuery.setOnClickListener(view -> {
            // A non-empty country means onEventPhone has run, so areaNumber and pid were filled
            // from that same event.
            if (TextUtils.isEmpty(country)) {
                showToast(getString(R.string.please_select_country));
                return;
            }
            String phone = bd.edPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.login_code_phone));
                return;
            }
            getPrice(phone);
        });
    }

    private void getPrice(String phone) {
        showLoading();
        // The area code is joined directly to the typed number with no separator. For example,
        // areaNumber "44" and phone "7700" are sent as "447700".
        BaseRequest.getInstance().getApiService().GetPhonePriceApi(areaNumber + phone, pid)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<PhoneResultBean>() {
                    @Override
                    public void onSuccess(BaseResponse<PhoneResultBean> response) {
                        hideLoading();
                        PhoneResultBean result = response.getResult();
                        double twoWayPhonePoint = result.getBiateralPoint();
                        double phoneCallPoint = result.getNoTranslationPoint();
                        double oneWayPhonePoint = result.getOneWayPoint();
                        // The no-translation price goes on the first line, labelled phone_price.
                        // The two-way and one-way translated prices follow.
                        String lodPriceStr = OftenUtils.formatNum(phoneCallPoint);
                        String twoWayPriceStr = OftenUtils.formatNum(twoWayPhonePoint);
                        String oneWayPriceStr = OftenUtils.formatNum(oneWayPhonePoint);
                        // Each price is inserted into its own string resource, and the three lines
                        // are joined with newlines into one TextView text.
                        String string = getString(R.string.phone_price, lodPriceStr) + "\n" +
                                getString(R.string.phone_translate_price, twoWayPriceStr) + "\n" +
                                getString(R.string.one_way_price, oneWayPriceStr);
                        bd.tvInfo.setText(string);
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        showToast(message);
                    }
                });
    }

    /**
     * Runs on the main thread, so it can update tvCountry directly. A null event is ignored and
     * the previous selection is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPhone(PhoneResultBean phoneResultBean) {
        if (phoneResultBean != null) {
            pid = String.valueOf(phoneResultBean.getId());
            country = phoneResultBean.getName();
            areaNumber = phoneResultBean.getCode1();
            bd.tvCountry.setText(country);
        }
    }
}
