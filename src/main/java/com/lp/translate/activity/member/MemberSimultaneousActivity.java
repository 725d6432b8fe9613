/*
 * Sells goods in two tabs chosen by the type field: tab 1 loads goods type 5, and any other value
 * loads goods type 6. Each tab change runs setView, which highlights the tab and calls setData.
 * setData uses OftenUtils.getTypeGoods when that returns items, and otherwise getGoodsInfo, which
 * asks GetMemberListApi for a plain goods list. Picking a grid cell sets buyId and picking a
 * channel sets buyType, and the buy button reads only these two. Purchase then runs getOrderNo, an
 * optional PayTipsDialog confirmation, and postPay, which calls the Alipay or WeChat endpoint.
 */
package com.lp.translate.activity.member;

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
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityMemberSimultaneousBinding;
import com.lp.translate.databinding.ItemPointBinding;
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

public class MemberSimultaneousActivity extends ViewBindingActivity<ActivityMemberSimultaneousBinding> {

    /**
     * Current tab: 1 is the first tab and any other value means the second. It starts at 1, so the
     * first load from initView asks for goods type 5.
     */
    private int type = 1;
    /**
     * Selected payment channel, checked against Constant.PayAli and Constant.PayWechat. The buy
     * button treats 0 as "none chosen", and initView sets WeChat before any click.
     */
    private int buyType = 0;
    /**
     * Id of the selected goods item. While it is empty, the buy button shows please_select_product
     * instead of ordering.
     */
    private String buyId = "";
    /**
     * Shared with the adapter, so every change must be followed by notifyDataSetChanged. After a
     * load or a tap, one entry carries the select flag.
     */
    private final List<MemberBean.GoodsDTO> dataList = new ArrayList<>();
    private CommonAdapter<MemberBean.GoodsDTO> adapter;
    /**
     * Held only so onDestroy can close a dialog that is still showing.
     */
    private PayTipsDialog payTipsDialog;

    @Override
    protected ActivityMemberSimultaneousBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMemberSimultaneousBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();
        // Runs after initAdapter because setData may call notifyDataSetChanged on the adapter
        // right away when local goods exist.
        setView(type);
        // The Alipay row is shown only when the stored IS_OPEN_ALI flag is true; WeChat is always
        // offered and is preselected below.
        boolean isOpenAli = SpUtils.getValue(SpConstants.IS_OPEN_ALI, false);
        if (isOpenAli) {
            bd.linAli.setVisibility(View.VISIBLE);
        } else {
            bd.linAli.setVisibility(View.GONE);
        }
        bd.linWechat.setVisibility(View.VISIBLE);
        setRechargeType(Constant.PayWechat);
        bd.linAli.setOnClickListener(view -> setRechargeType(Constant.PayAli));
        bd.linWechat.setOnClickListener(view -> setRechargeType(Constant.PayWechat));
        bd.tvQuery.setOnClickListener(view -> goToActivity(TariffDetailsActivity.class));
        // Each tab tap calls setView, which clears the list and reloads the goods for that tab,
        // even when the tab is already selected.
        bd.tvSuperfine.setOnClickListener(view -> setView(1));
        bd.tvPriceAdvantage.setOnClickListener(view -> setView(2));
        bd.headerBack.setOnClickListener(view -> finishThis());
        // Proceeds only when goToActivityLogin returns true. A product must then be selected and
        // buyType must be non-zero before an order is requested.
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
        // Uses the point item layout. The price is followed by R.string.yuan, so a price of 30
        // shows "30" directly followed by that string.
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemPointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO data) {
                ItemPointBinding binding = (ItemPointBinding) holder.getBinding();
                binding.itemLin.setSelected(data.isSelect());
                binding.itemPoint.setText(data.getGoodName());
                binding.itemPrice.setText((data.getPrice()) + getString(R.string.yuan));
            }
        };
        // Three fixed columns with vertical scrolling disabled; for example, five goods are laid
        // out as a row of three and a row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleData.setLayoutManager(layoutManager);
        bd.recycleData.setAdapter(adapter);
        // Clears every select flag before setting the tapped one, keeping a single selection. The
        // full refresh rebinds the previously highlighted cell.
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
     * Stores the tab, highlights exactly one of the two tab views, and reloads the goods. Any
     * value other than 1 selects the second tab.
     */
    private void setView(int type) {
        this.type = type;
        if (type == 1) {
            bd.tvSuperfine.setSelected(true);
            bd.tvPriceAdvantage.setSelected(false);
        } else {
            bd.tvSuperfine.setSelected(false);
            bd.tvPriceAdvantage.setSelected(true);
        }
        setData();
    }

    /**
     * Saves the channel and highlights one icon; every type except PayAli highlights WeChat.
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
     * Clears the list and shows loading, then tries local goods for type 5 (tab 1) or type 6
     * (other tabs). Only if that list is empty does it fall back to getGoodsInfo. When goods
     * arrive, the first is preselected and its id becomes buyId.
     */
    public void setData() {
        dataList.clear();
        showLoading();
        if (type == 1) {
            List<MemberBean.GoodsDTO> typeGoods = OftenUtils.getTypeGoods(5);
            if (typeGoods.size() > 0) {
                dataList.addAll(typeGoods);
                dataList.get(0).setSelect(true);
                buyId = dataList.get(0).getId();
                adapter.notifyDataSetChanged();
                hideLoading();
            } else {
                getGoodsInfo(5);
            }
        } else {
            List<MemberBean.GoodsDTO> typeGoods = OftenUtils.getTypeGoods(6);
            if (typeGoods.size() > 0) {
                dataList.addAll(typeGoods);
                dataList.get(0).setSelect(true);
                buyId = dataList.get(0).getId();
                adapter.notifyDataSetChanged();
                hideLoading();
            } else {
                getGoodsInfo(6);
            }
        }
    }

    /**
     * Fetches a goods list for goodsType on the io scheduler and delivers it on the main thread.
     * Unlike a member-info response, it carries no title or description. A null or empty result
     * leaves the grid empty without a message, while errors are shown as a toast.
     */
    private void getGoodsInfo(int goodsType) {
        BaseRequest.getInstance().getApiService().GetMemberListApi(goodsType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<MemberBean.GoodsDTO>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MemberBean.GoodsDTO>> t) {
                        hideLoading();
                        List<MemberBean.GoodsDTO> result = t.getResult();
                        if (result != null && result.size() > 0) {
                            dataList.addAll(result);
                            dataList.get(0).setSelect(true);
                            buyId = dataList.get(0).getId();
                            adapter.notifyDataSetChanged();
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
     * The order body holds the selected goodId, a fixed quantity of 1, the stored OA_ID (empty if
     * absent), the device Android id and the OldRecharge page constant. The paying indicator stays
     * visible until a callback hides it.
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
                        // With no message, a non-empty result is taken as the order number and
                        // passed to postPay; an empty result shows get_order_error. With a
                        // message, the dialog is shown and the result is kept for after
                        // confirmation.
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
     * The listener acts only when the dialog reports confirmation. It pays with payInfo when
     * present and otherwise shows get_order_error. Each call replaces the stored dialog.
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
     * buyType picks the endpoint; for any value other than PayAli or PayWechat, the method does
     * nothing.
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
                                // The Alipay result string goes, together with this activity, to
                                // OftenUtils.aliPay; an empty result shows get_pay_error.
                                OftenUtils.aliPay(info, MemberSimultaneousActivity.this);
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
                                // Forwards all fields of the WechatPayBean to PayUtils.weiXinPay
                                // in this order; a null result shows get_pay_error.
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
        // Closing a dialog that is still open before destruction avoids leaking its window, and
        // clearing the field drops the reference.
        if (payTipsDialog != null) {
            payTipsDialog.dismiss();
            payTipsDialog.cancel();
            payTipsDialog = null;
        }
        super.onDestroy();
    }
}
