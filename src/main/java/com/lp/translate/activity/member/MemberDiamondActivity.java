/*
 * Lets the user pick a membership product and pay for it through Alipay or WeChat Pay. Products
 * come from OftenUtils.getTypeGoods for type 3 when it returns any, otherwise from the
 * GetMemberInfoApi request, and fill dataList, which the grid adapter renders; the first product
 * is preselected. The buy button checks login, product and payment method, then requests an order
 * number, sometimes after a confirmation dialog. It passes that number to postPay, which fetches
 * the chosen channel's payment parameters and hands them to OftenUtils.aliPay or
 * PayUtils.weiXinPay. Requests run on the io scheduler with callbacks on the main thread, so the
 * callbacks update fields and views directly.
 */
package com.lp.translate.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.mine.TariffDetailsActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityMemberDiamondBinding;
import com.lp.translate.databinding.ItemMemberBinding;
import com.lp.translate.dialog.PayTipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.MemberBean;
import com.lp.translate.httpBean.WechatPayBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.PayUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberDiamondActivity extends ViewBindingActivity<ActivityMemberDiamondBinding> {

    private CommonAdapter<MemberBean.GoodsDTO> adapter;
    /**
     * Selected payment channel, compared with Constant.PayAli and Constant.PayWechat; 0 means none
     * chosen, which the buy button rejects.
     */
    private int buyType = 0;
    /**
     * Id of the selected product; it stays empty until a product list has loaded and its first
     * entry is preselected.
     */
    private String buyId = "";
    private PayTipsDialog payTipsDialog;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it is never replaced.
     */
    private final List<MemberBean.GoodsDTO> dataList = new ArrayList<>();

    @Override
    protected ActivityMemberDiamondBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMemberDiamondBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();
        // The Alipay row is shown only when the stored IS_OPEN_ALI flag is true and is hidden by
        // default; WeChat is always offered and preselected below.
        boolean isOpenAli = SpUtils.getValue(SpConstants.IS_OPEN_ALI,false);
        if(isOpenAli){
            bd.linAli.setVisibility(View.VISIBLE);
        }else {
            bd.linAli.setVisibility(View.GONE);
        }
        bd.linWechat.setVisibility(View.VISIBLE);
        setRechargeType(Constant.PayWechat);
        bd.linAli.setOnClickListener(view -> setRechargeType(Constant.PayAli));
        bd.linWechat.setOnClickListener(view -> setRechargeType(Constant.PayWechat));

        bd.tvQuery.setOnClickListener(view -> goToActivity(TariffDetailsActivity.class));

        bd.tvAgreement.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.Vip_Agreement_Url);
            bundle.putString("title", getString(R.string.vip_agreement));
            goToActivity(BaseWebActivity.class, bundle);
        });



        bd.tvBuy.setOnClickListener(view -> {
            // A false result from goToActivityLogin ends the click here, before any product or
            // payment check.
            if (!goToActivityLogin()) {
                return;
            }
            if (TextUtils.isEmpty(buyId)) {
                showToast(getString(R.string.please_select_product));
                return;
            }
            if (buyType == 0) {
                showToast(getString(R.string.please_pay_type));
                return;
            }

            getOrderNo();
        });
        bd.headerBack.setOnClickListener(view -> finishThis());

    }

    /**
     * 设置充值方式
     */
    private void setRechargeType(int type) {
        // Any type other than PayAli highlights the WeChat row, while buyType stores the raw value
        // that postPay branches on.
        buyType = type;
        if (type == Constant.PayAli) {
            bd.igAli.setSelected(true);
            bd.igWechat.setSelected(false);
        } else {
            bd.igAli.setSelected(false);
            bd.igWechat.setSelected(true);
        }
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated call from adding the products twice; getGoodsInfo
        // depends on this because it only appends.
        dataList.clear();
        showLoading();
        // Tries the type 3 products first and hands over the card name and description views; an
        // empty result falls back to the network request, which sets those views itself.
        List<MemberBean.GoodsDTO> data = OftenUtils.getTypeGoods(3,bd.tvCardName,bd.tvCardDesc);
        if(data.size() >0){
            dataList.addAll(data);
            dataList.get(0).setSelect(true);
            buyId = dataList.get(0).getId();
            adapter.notifyDataSetChanged();
            // On this path the spinner shown above is hidden at once; otherwise getGoodsInfo's
            // callbacks hide it.
            hideLoading();
        }else {
            getGoodsInfo();
        }
    }

    private void getGoodsInfo() {
        // Requests the type 3 member info. A null result leaves the grid empty, and an empty goods
        // list leaves buyId empty, so buying shows the select-product toast.
        BaseRequest.getInstance().getApiService().GetMemberInfoApi(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<MemberBean>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberBean> baseResponse) {
                        hideLoading();
                        MemberBean bean = baseResponse.getResult();
                        if (null == bean) return;
                        bd.tvCardName.setText(bean.getTitle());
                        bd.tvCardDesc.setText(bean.getDescription());
                        if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                            List<MemberBean.GoodsDTO> list = bean.getGoods();
                            dataList.addAll(list);
                            // Preselecting index 0 matches the local path, so buyId is set without
                            // a click.
                            dataList.get(0).setSelect(true);
                            buyId = dataList.get(0).getId();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });

    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                // Each row inflates ItemMemberBinding, which onBindItem later gets back by casting
                // holder.getBinding().
                return new SingleViewHolder(ItemMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO data) {
                ItemMemberBinding itemBinding = (ItemMemberBinding) holder.getBinding();
                itemBinding.itemLin.setSelected(data.isSelect());
                itemBinding.itemName.setText(data.getGoodName());
                itemBinding.itemPrice.setText(String.valueOf(data.getPrice()));
                // The day_point string is formatted with the product's point count.
                itemBinding.itemDesc.setText(getString(R.string.day_point,data.getPoint()));
            }
        };
        // Three columns, with vertical scrolling disabled so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleData.setLayoutManager(gridLayoutManager);
        bd.recycleData.setAdapter(adapter);

        adapter.setOnItemClickListener((position, view) -> {
            // Single selection: every entry is cleared before the tapped one is marked, and buyId
            // follows it.
            for (MemberBean.GoodsDTO dto : dataList) {
                dto.setSelect(false);
            }
            dataList.get(position).setSelect(true);
            buyId = dataList.get(position).getId();
            adapter.notifyDataSetChanged();
        });

    }

    private void getOrderNo() {
        JSONObject jsonObject = new JSONObject();
        // Order request body: one unit of the selected product, the device identifiers (the stored
        // OAID, defaulting to empty, and the Android ID) and the vippage marker
        // Constant.OldRecharge.
        jsonObject.put("goodId", buyId);
        jsonObject.put("quantity", 1);
        jsonObject.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));
        jsonObject.put("vippage",Constant.OldRecharge);
        // On success the loading state stays up into postPay, whose callbacks hide it.
        showLoading(getString(R.string.paying));
        BaseRequest.getInstance().getApiService().GetOrderNo(BaseRequest.toJson(jsonObject.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // An empty message means the result is the order number. A non-empty
                        // message is shown for confirmation first, and its result is still treated
                        // as the order number.
                        if(TextUtils.isEmpty(baseResponse.getMessage())){
                            String orderNo = baseResponse.getResult();
                            if (!TextUtils.isEmpty(orderNo)) {
                                postPay(orderNo);
                            }else {
                                hideLoading();
                                showToast(getString(R.string.get_order_error));
                            }
                        }else {
                            // The spinner is hidden once the dialog is up; confirming the dialog
                            // continues to postPay without showing it again.
                            showTips(baseResponse.getMessage(),baseResponse.getResult());
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    private void showTips(String msg,String result) {
        payTipsDialog = new PayTipsDialog(mContext,msg);
        // Runs when the dialog's listener fires; an empty result ends with the order-error toast
        // instead of paying.
        payTipsDialog.setDialogListener(() -> {
            if (!TextUtils.isEmpty(result)) {
                postPay(result);
            }else {
                hideLoading();
                showToast(getString(R.string.get_order_error));
            }
        });
        payTipsDialog.show();
    }

    private void postPay(String orderNo) {
        // Only the two known channels are handled; any other buyType sends no request.
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService().AliPay(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            hideLoading();
                            String orderInfo = baseResponse.getResult();
                            // An empty order string from the server cannot start Alipay, so the
                            // user gets the payment-error toast.
                            if (TextUtils.isEmpty(orderInfo)) {
                                showToast(getString(R.string.get_pay_error));
                                return;
                            }
                            Logger.e("orderInfo", orderInfo);
                            OftenUtils.aliPay(orderInfo, MemberDiamondActivity.this);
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
                        public void onSuccess(BaseResponse<WechatPayBean> baseResponse) {
                            hideLoading();
                            WechatPayBean wechatPayBean = baseResponse.getResult();
                            if (wechatPayBean == null) {
                                showToast(getString(R.string.get_pay_error));
                                return;
                            }
                            // All seven fields of the WeChat pay bean are passed on unchanged as
                            // the payment request parameters.
                            PayUtils.weiXinPay(mContext, wechatPayBean.getAppId(), wechatPayBean.getNonceStr(), wechatPayBean.getPackageValue(),
                                    wechatPayBean.getPartnerId(), wechatPayBean.getPrepayId(), wechatPayBean.getSign(), wechatPayBean.getTimeStamp());
                        }

                        @Override
                        public void onError(String msg) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the confirmation dialog before the activity goes away keeps its window from
        // outliving the activity; nulling the field drops the reference.
        if (payTipsDialog != null) {
            payTipsDialog.dismiss();
            payTipsDialog.cancel();
            payTipsDialog = null;
        }
        super.onDestroy();
    }
}
