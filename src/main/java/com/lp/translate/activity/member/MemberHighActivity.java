/*
 * Shows membership goods in a three-column grid, lets the user pick one item and a payment method,
 * and then runs a two-step purchase. The first step asks the server for an order number for the
 * chosen goods. The second step exchanges that order number for Alipay or WeChat payment data and
 * passes it to the payment helpers. Goods come from OftenUtils.getTypeGoods, with a network
 * request used only when that call returns nothing. Item clicks set buyId and method clicks set
 * buyType, and the buy button and postPay both read these two fields.
 */
package com.lp.translate.activity.member;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityMemberHighBinding;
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

/**
 * 高级会员
 *
 */

public class MemberHighActivity extends ViewBindingActivity<ActivityMemberHighBinding> {
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing.
     */
    private PayTipsDialog payTipsDialog;
    /**
     * The buy handler treats 0 as no payment method chosen, and postPay acts only on PayAli or
     * PayWechat.
     */
    private int buyType = 0;
    /**
     * An empty value means no product is selected. It is set to the first item's id after loading
     * and to the clicked item's id on selection.
     */
    private String buyId = "";
    /**
     * Backing list of the adapter. Each item carries its own selection flag, and onBindItem reads
     * that flag to highlight the item.
     */
    private final List<MemberBean.GoodsDTO> dataList = new ArrayList<>();
    private CommonAdapter<MemberBean.GoodsDTO> adapter;

    @Override
    protected ActivityMemberHighBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMemberHighBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();
        // The Alipay row is shown only when the stored flag is true, and it is hidden when the
        // flag was never saved. The WeChat row is always visible.
        if (SpUtils.getValue(SpConstants.IS_OPEN_ALI, false)) {
            bd.linAli.setVisibility(View.VISIBLE);
        } else
            bd.linAli.setVisibility(View.GONE);

        bd.linWechat.setVisibility(View.VISIBLE);
        // Preselects WeChat so buyType holds a method before the user taps anything.
        setRechargeType(Constant.PayWechat);
        setData();

        bd.linAli.setOnClickListener(v -> setRechargeType(Constant.PayAli));
        bd.linWechat.setOnClickListener(v -> setRechargeType(Constant.PayWechat));
        bd.headerBack.setOnClickListener(v -> finishThis());

        // Continues only when goToActivityLogin returns true. It then requires a product and a
        // payment method before it requests an order.
        bd.tvBuy.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                if (TextUtils.isEmpty(buyId)) {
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
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO groupItem) {
                ItemMemberBinding itemBinding = (ItemMemberBinding) holder.getBinding();
                itemBinding.itemLin.setSelected(groupItem.isSelect());
                itemBinding.itemName.setText(groupItem.getGoodName());
                itemBinding.itemPrice.setText(String.valueOf(groupItem.getPrice()));
                itemBinding.itemDesc.setText(getString(R.string.no_limit_times));
            }
        };
        // Vertical scrolling is turned off, so the grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleData.setLayoutManager(layoutManager);
        bd.recycleData.setAdapter(adapter);
        // Single selection: every flag is cleared, the clicked item is marked, its id is stored as
        // buyId, and the whole list is redrawn.
        adapter.setOnItemClickListener((position, view) -> {
            for (MemberBean.GoodsDTO model : dataList) {
                model.setSelect(false);
            }
            dataList.get(position).setSelect(true);
            buyId = dataList.get(position).getId();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Any type other than PayAli marks the WeChat icon as selected, but buyType still stores the
     * raw value.
     */
    private void setRechargeType(int type) {
        this.buyType = type;
        if (buyType == Constant.PayAli) {
            bd.igAli.setSelected(true);
            bd.igWechat.setSelected(false);
        } else {
            bd.igAli.setSelected(false);
            bd.igWechat.setSelected(true);
        }
    }

    public void setData() {
        // Cleared first so that calling this method again does not add the goods twice.
        dataList.clear();
        showLoading();
        // The same type value, 7, is also sent to GetMemberInfoApi below. The card name and
        // description views are passed in as well.
        List<MemberBean.GoodsDTO> list = OftenUtils.getTypeGoods(7, bd.tvCardName, bd.tvCardDesc);
        // A non-empty local result preselects the first item and returns without a network call.
        if (list.size() > 0) {
            dataList.addAll(list);
            dataList.get(0).setSelect(true);
            buyId = dataList.get(0).getId();
            adapter.notifyDataSetChanged();
            hideLoading();
            return;
        }
        // Work runs on the io scheduler and results arrive on the main thread, so the callbacks
        // can update views directly.
        BaseRequest.getInstance().getApiService().GetMemberInfoApi(7).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<MemberBean>() {

            @Override
            public void onSuccess(BaseResponse<MemberBean> data) {
                hideLoading();
                MemberBean memberBean = data.getResult();
                if (memberBean != null) {
                    bd.tvCardName.setText(memberBean.getTitle());
                    bd.tvCardDesc.setText(memberBean.getDescription());
                    // The first item is preselected only when the goods list is non-empty. An
                    // empty or null list leaves buyId and the grid unchanged.
                    if (memberBean.getGoods() != null && memberBean.getGoods().size() > 0) {
                        List<MemberBean.GoodsDTO> goods = memberBean.getGoods();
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

    /**
     * Builds the order body from one unit of buyId, the stored OA_ID value (empty if unset), the
     * Android id and the page constant.
     */
    private void getOrderNo() {
        JSONObject object = new JSONObject();
        object.put("goodId", buyId);
        object.put("quantity", 1);
        object.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        object.put("android_id", OftenUtils.getAndroidId(mContext));
        object.put("vippage", Constant.OldRecharge);

        // The loading state stays up through the payment request. Each failure branch hides it.
        showLoading(getString(R.string.paying));
        BaseRequest.getInstance().getApiService().GetOrderNo(BaseRequest.toJson(object.toString())).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                // An empty message means success. A non-empty message goes to a confirmation
                // dialog, and the result is still passed along so the user can continue.
                if (TextUtils.isEmpty(data.getMessage())) {
                    String orderInfo = data.getResult();
                    if (!TextUtils.isEmpty(orderInfo)) {
                        postPay(orderInfo);
                    } else {
                        hideLoading();
                        showToast(getString(R.string.get_order_error));
                    }
                } else {
                    showTips(data.getMessage(), data.getResult());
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
     * When the user confirms the dialog, payment continues if the order info is present. Otherwise
     * an order error toast is shown.
     */
    private void showTips(String msg, String orderInfo) {
        payTipsDialog = new PayTipsDialog(mContext, msg);
        payTipsDialog.setDialogListener(() -> {
            if (!TextUtils.isEmpty(orderInfo)) {
                postPay(orderInfo);
            } else {
                hideLoading();
                showToast(getString(R.string.get_order_error));
            }
        });
        payTipsDialog.show();
    }

    /**
     * Second server step: buyType picks the Alipay or WeChat endpoint. Any other value sends no
     * request.
     */
    private void postPay(String orderInfo) {
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService().AliPay(orderInfo).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {

                @Override
                public void onSuccess(BaseResponse<String> data) {
                    hideLoading();
                    String orderInfo = data.getResult();
                    // An empty result aborts with a payment error, so aliPay never receives an
                    // empty string.
                    if (TextUtils.isEmpty(orderInfo)) {
                        showToast(getString(R.string.get_pay_error));
                        return;
                    }
                    Logger.e("orderInfo", orderInfo);
                    // The activity is passed as well as the order string.
                    OftenUtils.aliPay(orderInfo, MemberHighActivity.this);
                }

                @Override
                public void onError(String e) {
                    hideLoading();
                    showToast(e);
                }
            });
        } else if (buyType == Constant.PayWechat) {
            BaseRequest.getInstance().getApiService().WechatPay(orderInfo).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<WechatPayBean>() {

                @Override
                public void onSuccess(BaseResponse<WechatPayBean> data) {
                    hideLoading();
                    WechatPayBean wechatPayBean = data.getResult();
                    if (wechatPayBean != null) {
                        // All seven server-supplied WeChat fields are forwarded unchanged.
                        PayUtils.weiXinPay(mContext, wechatPayBean.getAppId(), wechatPayBean.getNonceStr(), wechatPayBean.getPackageValue(), wechatPayBean.getPartnerId(),
                                wechatPayBean.getPrepayId(), wechatPayBean.getSign(), wechatPayBean.getTimeStamp());
                    } else
                        showToast(getString(R.string.get_pay_error));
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
     * Dismisses and drops the tips dialog before the activity is torn down, so it cannot outlive
     * its window.
     */
    @Override
    public void onDestroy() {
        if (payTipsDialog != null) {
            payTipsDialog.dismiss();
            payTipsDialog.cancel();
            payTipsDialog = null;
        }
        super.onDestroy();
    }
}
