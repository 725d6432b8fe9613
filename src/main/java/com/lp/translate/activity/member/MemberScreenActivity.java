/*
 * Shows a three-column grid of goods, lets the user pick one item and a payment channel, and then
 * buys it. Goods come from OftenUtils.getTypeGoods(4, ...) when that returns a non-empty list.
 * Otherwise they come from GetMemberInfoApi(4), which also fills the card title and description.
 * Buying runs as a chain: getOrderNo asks for an order for buyId, and the response goes to postPay
 * either directly or after the user confirms a PayTipsDialog. postPay then calls the Alipay or
 * WeChat endpoint chosen by buyType and hands its result to the payment helper. The buy button
 * reads only buyId and buyType, and both are written by the selection handlers.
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
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityMemberScreenBinding;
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

public class MemberScreenActivity extends ViewBindingActivity<ActivityMemberScreenBinding> {

    /**
     * Selected payment channel, compared against Constant.PayAli and Constant.PayWechat. The buy
     * button treats 0 as "none chosen". initView sets it to the WeChat channel before any click
     * can happen.
     */
    private int buyType = 0;
    /**
     * Id of the selected goods item. It is empty until a list loads or an item is tapped, and
     * while it is empty the buy button shows a toast instead of ordering.
     */
    private String buyId = "";
    /**
     * Backing list handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged to reach the grid. After a load or a tap, exactly one entry has its
     * select flag set.
     */
    private final List<MemberBean.GoodsDTO> dataList = new ArrayList<>();
    private CommonAdapter<MemberBean.GoodsDTO> adapter;
    /**
     * Kept in a field so onDestroy can close a dialog that is still open when the activity goes
     * away.
     */
    private PayTipsDialog payTipsDialog;

    @Override
    protected ActivityMemberScreenBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMemberScreenBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();
        // The Alipay row appears only when the stored IS_OPEN_ALI flag is true; the WeChat row is
        // always shown.
        boolean isOpenAli = SpUtils.getValue(SpConstants.IS_OPEN_ALI, false);
        if (isOpenAli) {
            bd.linAli.setVisibility(View.VISIBLE);
        } else {
            bd.linAli.setVisibility(View.GONE);
        }
        bd.linWechat.setVisibility(View.VISIBLE);
        // Preselecting WeChat makes buyType non-zero from the start, so a user who never taps a
        // channel can still buy.
        setRechargeType(Constant.PayWechat);
        setData();
        bd.linAli.setOnClickListener(view -> setRechargeType(Constant.PayAli));
        bd.linWechat.setOnClickListener(view -> setRechargeType(Constant.PayWechat));
        bd.headerBack.setOnClickListener(view -> finishThis());
        bd.tvAgreement.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.Vip_Agreement_Url);
            bundle.putString("title", getString(R.string.vip_agreement));
            goToActivity(BaseWebActivity.class, bundle);
        });
        // Checks run in order: login first (continuing only when goToActivityLogin returns true),
        // then a selected product, then a payment channel. An order is requested only when all
        // three pass.
        bd.tvBuy.setOnClickListener(view -> {
            if (goToActivityLogin()) {
                if (TextUtils.isEmpty(buyId)) {
                    showToast(getString(R.string.please_select_product));
                } else if (buyType == 0) {
                    showToast(getString(R.string.please_pay_type));
                } else {
                    getOrderNo();
                }
            }
        });
    }

    private void initAdapter() {
        // Binds each goods item to the member item layout. The cell's selected state mirrors the
        // item's select flag, and the description is always the fixed no_limit_times string.
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO data) {
                ItemMemberBinding binding = (ItemMemberBinding) holder.getBinding();
                binding.itemLin.setSelected(data.isSelect());
                binding.itemName.setText(data.getGoodName());
                binding.itemPrice.setText(String.valueOf(data.getPrice()));
                binding.itemDesc.setText(getString(R.string.no_limit_times));
            }
        };
        // Three columns with vertical scrolling turned off. For example, seven goods are laid out
        // as rows of three, three and one, and the grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleData.setLayoutManager(layoutManager);
        bd.recycleData.setAdapter(adapter);
        // Single-choice selection: every flag is cleared before the tapped one is set. The full
        // refresh is needed so the previously highlighted cell is rebound as unselected.
        adapter.setOnItemClickListener((position, view) -> {
            for (MemberBean.GoodsDTO dto : dataList) {
                dto.setSelect(false);
            }
            dataList.get(position).setSelect(true);
            buyId = dataList.get(position).getId();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Records the channel and highlights one of the two channel icons; any type other than PayAli
     * highlights WeChat.
     */
    private void setRechargeType(int type) {
        buyType = type;
        if (type == Constant.PayAli) {
            bd.igAli.setSelected(true);
            bd.igWechat.setSelected(false);
        } else {
            bd.igAli.setSelected(false);
            bd.igWechat.setSelected(true);
        }
    }

    /**
     * Clears the list, then uses local goods if getTypeGoods returns any and fetches them
     * otherwise. In both paths the first item is preselected and becomes buyId, so the buy button
     * works without a tap. If the server returns no goods, the list stays empty and buyId keeps
     * its prior value.
     */
    public void setData() {
        dataList.clear();
        showLoading();
        List<MemberBean.GoodsDTO> typeGoods = OftenUtils.getTypeGoods(4, bd.tvCardName, bd.tvCardDesc);
        if (typeGoods.size() > 0) {
            dataList.addAll(typeGoods);
            dataList.get(0).setSelect(true);
            buyId = dataList.get(0).getId();
            adapter.notifyDataSetChanged();
            hideLoading();
        } else {
            // The request runs on the io scheduler and its callbacks arrive on the main thread,
            // which is why they may touch views directly. Loading is hidden on both success and
            // error.
            BaseRequest.getInstance().getApiService().GetMemberInfoApi(4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<MemberBean>() {
                        @Override
                        public void onSuccess(BaseResponse<MemberBean> t) {
                            hideLoading();
                            MemberBean result = t.getResult();
                            if (result != null) {
                                bd.tvCardName.setText(result.getTitle());
                                bd.tvCardDesc.setText(result.getDescription());
                                // Null or empty goods leave the grid empty, but the title and
                                // description from the result are still shown.
                                if (result.getGoods() != null && result.getGoods().size() > 0) {
                                    List<MemberBean.GoodsDTO> goods = result.getGoods();
                                    dataList.addAll(goods);
                                    dataList.get(0).setSelect(true);
                                    buyId = dataList.get(0).getId();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onError(String e) {
                            hideLoading();
                            showToast(e);
                        }
                    });
        }
    }

    /**
     * Builds the order body from the selected goodId, a fixed quantity of 1, the stored OA_ID
     * (empty string if none), the device Android id and the OldRecharge page constant. The loading
     * indicator shown here stays up until a later branch hides it.
     */
    private void getOrderNo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodId", buyId);
        jsonObject.put("quantity", 1);
        jsonObject.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));
        jsonObject.put("vippage", Constant.OldRecharge);
        showLoading(getString(R.string.paying));
        BaseRequest.getInstance().getApiService().GetOrderNo(BaseRequest.toJson(jsonObject.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // An empty message means a plain order: a non-empty result is the order
                        // number and goes to postPay, whose callbacks hide loading. A non-empty
                        // message is shown in a dialog first, and the result is carried along for
                        // use after the user confirms.
                        if (TextUtils.isEmpty(t.getMessage())) {
                            String result = t.getResult();
                            if (!TextUtils.isEmpty(result)) {
                                postPay(result);
                            } else {
                                hideLoading();
                                showToast(getString(R.string.get_order_error));
                            }
                        } else {
                            showTips(t.getMessage(), t.getResult());
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(String e) {
                        hideLoading();
                        showToast(e);
                    }
                });
    }

    /**
     * Shows the server message, and the listener acts only when the dialog reports confirmation.
     * It pays with payInfo if that is present, or shows get_order_error if it is empty. Each call
     * replaces the field with a new dialog.
     */
    private void showTips(String message, String payInfo) {
        payTipsDialog = new PayTipsDialog(mContext, message);
        payTipsDialog.setDialogListener(() -> {
            if (!TextUtils.isEmpty(payInfo)) {
                postPay(payInfo);
            } else {
                hideLoading();
                showToast(getString(R.string.get_order_error));
            }
        });
        payTipsDialog.show();
    }

    /**
     * Picks the payment endpoint by buyType; for any value other than PayAli or PayWechat, no
     * request is made.
     */
    private void postPay(String orderNo) {
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService().AliPay(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {

                        @Override
                        public void onSuccess(BaseResponse<String> t) {
                            hideLoading();
                            String info = t.getResult();
                            if (!TextUtils.isEmpty(info)) {
                                Logger.e("orderInfo", info);
                                // The non-empty result string is passed, together with this
                                // activity, to OftenUtils.aliPay; an empty result shows
                                // get_pay_error.
                                OftenUtils.aliPay(info, MemberScreenActivity.this);
                            } else {
                                showToast(getString(R.string.get_pay_error));
                            }
                        }

                        @Override
                        public void onError(String e) {
                            hideLoading();
                            showToast(e);
                        }
                    });
        } else if (buyType == Constant.PayWechat) {
            BaseRequest.getInstance().getApiService().WechatPay(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<WechatPayBean>() {

                        @Override
                        public void onSuccess(BaseResponse<WechatPayBean> t) {
                            hideLoading();
                            WechatPayBean result = t.getResult();
                            if (result != null) {
                                // Every field of the returned WechatPayBean is forwarded to
                                // PayUtils.weiXinPay in this order; a null result shows
                                // get_pay_error instead.
                                PayUtils.weiXinPay(mContext, result.getAppId(), result.getNonceStr(), result.getPackageValue(),
                                        result.getPartnerId(), result.getPrepayId(), result.getSign(), result.getTimeStamp());
                            } else {
                                showToast(getString(R.string.get_pay_error));
                            }
                        }

                        @Override
                        public void onError(String e) {
                            hideLoading();
                            showToast(e);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still open before the activity is destroyed avoids leaking
        // its window, and nulling the field drops the reference.
        if (payTipsDialog != null) {
            payTipsDialog.dismiss();
            payTipsDialog.cancel();
            payTipsDialog = null;
        }
        super.onDestroy();
    }
}
