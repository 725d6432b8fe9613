/*
 * Shows one product's price and points, lets the user choose Alipay or WeChat Pay, and starts a
 * purchase. initView reads the product id from the intent, loads the product's details and wires
 * the pay button. Pressing the button runs getOrderNo, and the order number the server returns
 * goes to postPay, which fetches payment parameters for the chosen method and hands them to that
 * payment SDK. buyType and productId are the shared state checked at each step. The loading dialog
 * opened in getOrderNo stays up until postPay's callbacks close it.
 */
package com.lp.translate.activity.basic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityInitialChargeBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.GoodsInfoBean;
import com.lp.translate.httpBean.WechatPayBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.PayUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class InitialChargeActivity extends ViewBindingActivity<ActivityInitialChargeBinding> {


    /**
     * The chosen payment method, holding Constant.PayAli or Constant.PayWechat once set. A value
     * of 0 means no method is chosen, and the pay button then shows a toast instead of ordering.
     */
    private int buyType = 0;

    /**
     * The product to buy, parsed from the intent. It stays 0 when the activity starts without
     * extras, and the pay button then asks the user to pick a product.
     */
    private int productId = 0;


    @Override
    protected ActivityInitialChargeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityInitialChargeBinding.inflate(inflater);
    }


    @Override
    public void initView() {
        // WeChat is preselected, so the pay button works before the user touches either option.
        setRechargeType(Constant.PayWechat);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The id extra is expected as a numeric string; Integer.parseInt throws if it is
            // absent or not a number.
            productId = Integer.parseInt(bundle.getString("id"));
            getGoodInfo(productId);
        }
        bd.tvAli.setOnClickListener(v -> setRechargeType(Constant.PayAli));
        bd.tvWechat.setOnClickListener(v -> setRechargeType(Constant.PayWechat));
        bd.goPay.setOnClickListener(v -> {
            // The checks run in order: login, then product, then payment method. An order is
            // requested only when all of them pass.
            if (goToActivityLogin()) {
                if (productId == 0) {
                    showToast(getString(R.string.please_select_product));
                    return;
                }
                if (buyType == 0) {
                    showToast(getString(R.string.please_pay_type));
                    return;
                }
                getOrderNo();
            }
        });
        bd.headerBack.setOnClickListener(v -> finishThis());
    }


    /**
     * Stores the method and leaves exactly one of the two options selected. Any value other than
     * PayAli selects the WeChat option, but buyType still keeps the value that was passed in.
     */
    private void setRechargeType(int paytype) {
        buyType = paytype;
        if (buyType == Constant.PayAli) {
            bd.tvAli.setSelected(true);
            bd.tvWechat.setSelected(false);
        } else {
            bd.tvAli.setSelected(false);
            bd.tvWechat.setSelected(true);
        }
    }


    /**
     * Runs the request on an IO thread and fills the labels on the main thread. On error only a
     * toast appears, and the labels keep their layout defaults.
     */
    private void getGoodInfo(int goodId) {
        showLoading();
        BaseRequest.getInstance().getApiService().GetGoodsInfoApi(goodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GoodsInfoBean>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsInfoBean> response) {
                        hideLoading();
                        GoodsInfoBean data = response.getResult();
                        if (data != null) {
                            String price = String.valueOf(data.getPrice());
                            String point = String.valueOf(data.getBasicPoint());
                            bd.price.setText(price);
                            bd.point.setText(point);
                            // The total equals the unit price because getOrderNo always orders a
                            // quantity of 1.
                            bd.totalPrice.setText(price);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }


    /**
     * 获取订单号
     */
    private void getOrderNo() {
        // Builds the order body from the product, a fixed quantity, the stored OAID (an empty
        // string when none was saved), the Android id and the recharge page marker.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodId", productId);
        jsonObject.put("quantity", 1);
        jsonObject.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));
        jsonObject.put("vippage", Constant.OldRecharge);
        RequestBody json = BaseRequest.toJson(jsonObject.toString());
        // The dialog is not hidden when the order number arrives. It stays up through the payment
        // request, and postPay's callbacks dismiss it.
        showLoading(getString(R.string.paying));
        BaseRequest.getInstance().getApiService().GetOrderNo(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        String orderNo = response.getResult();
                        // A null or empty order number ends the flow with an error toast, and
                        // postPay is never called.
                        if (!TextUtils.isEmpty(orderNo)) {
                            postPay(orderNo);
                        } else {
                            hideLoading();
                            showToast(getString(R.string.get_order_error));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * Calls the payment endpoint that matches buyType. The Alipay reply is an order string passed
     * to OftenUtils.aliPay, and the WeChat reply is a bean whose fields go to PayUtils.weiXinPay.
     */
    private void postPay(String orderNo) {
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService().AliPay(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            // The dialog is hidden first in every callback, because getOrderNo
                            // left it open.
                            hideLoading();
                            String orderInfo = response.getResult();
                            if (TextUtils.isEmpty(orderInfo)) {
                                showToast(getString(R.string.get_pay_error));
                            } else {
                                Logger.e("orderInfo", orderInfo);
                                OftenUtils.aliPay(orderInfo, InitialChargeActivity.this);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
        } else if (buyType == Constant.PayWechat) {
            BaseRequest.getInstance().getApiService().WechatPay(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<WechatPayBean>() {
                        @Override
                        public void onSuccess(BaseResponse<WechatPayBean> response) {
                            hideLoading();
                            WechatPayBean wechatPayBean = response.getResult();
                            if (wechatPayBean != null) {
                                PayUtils.weiXinPay(mContext, wechatPayBean.getAppId(), wechatPayBean.getNonceStr(), wechatPayBean.getPackageValue(), wechatPayBean.getPartnerId(), wechatPayBean.getPrepayId(), wechatPayBean.getSign(), wechatPayBean.getTimeStamp());
                            } else {
                                showToast(getString(R.string.get_pay_error));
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
}
