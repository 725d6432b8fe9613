/*
 * Runs the membership purchase screen for two tiers: type 1 (gold) and type 2 (diamond). setView
 * restyles the header and calls setData. setData refills the shared dataList, either from
 * OftenUtils.getTypeGoods or from the member-info API, and preselects an item whose id goes into
 * buyId. Buying needs goToActivityLogin to pass, a buyId and a nonzero buyType. Then getOrderNo
 * fetches an order number, optionally through a PayTipsDialog, and postPay requests Alipay order
 * info or WeChat pay parameters according to buyType. The customer button fetches contacts and
 * shows the first matching one in a CustomerDialog.
 */
package com.lp.translate.fragment.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.mine.TariffDetailsActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentPackageBinding;
import com.lp.translate.databinding.ItemMemberBinding;
import com.lp.translate.dialog.CustomerDialog;
import com.lp.translate.dialog.PayTipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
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

public class PackageFragment<T extends ViewBinding> extends ViewBindingFragment<FragmentPackageBinding> {

    /**
     * 0 means no payment method; setRechargeType writes it, and initView calls that with
     * Constant.PayWechat before any click.
     */
    private int buyType = 0;
    /**
     * Empty until an item is selected or preselected; the buy handler refuses to order while it is
     * empty.
     */
    private String buyId = "";
    private int type = 1;//1 gold  2 diamond
    /**
     * A single list backs the adapter for both tiers and is cleared on every tier switch by
     * setData.
     */
    private final List<MemberBean.GoodsDTO> dataList = new ArrayList<>();
    private CommonAdapter<MemberBean.GoodsDTO> adapter;
    private PayTipsDialog payTipsDialog;
    /**
     * Set only by the one-argument constructor and handed to OftenUtils.aliPay when Alipay is
     * chosen.
     */
    private ViewBindingActivity<T> bindingActivity;
    private CustomerDialog customerDialog;

    @Override
    protected FragmentPackageBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentPackageBinding.inflate(inflater);
    }

    public PackageFragment(ViewBindingActivity<T> bindingActivity) {
        this.bindingActivity = bindingActivity;
    }

    /**
     * This constructor leaves bindingActivity null.
     */
    public PackageFragment() {
    }

    @Override
    public void initView() {
        // The adapter must exist before setView runs, because setView calls setData, which calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        setView(type);
        // The Alipay row is shown only when the stored IS_OPEN_ALI flag is true; the WeChat row is
        // always shown.
        if (SpUtils.getValue(SpConstants.IS_OPEN_ALI, false)) {
            bd.linAli.setVisibility(View.VISIBLE);
        } else {
            bd.linAli.setVisibility(View.GONE);
        }
        bd.linWechat.setVisibility(View.VISIBLE);
        setRechargeType(Constant.PayWechat);
        bd.linAli.setOnClickListener(view -> setRechargeType(Constant.PayAli));
        bd.linWechat.setOnClickListener(view -> setRechargeType(Constant.PayWechat));
        bd.tvQuery.setOnClickListener(view -> {
            goToActivity(TariffDetailsActivity.class);
        });
        bd.tvGold.setOnClickListener(view -> setView(1));
        bd.tvDiamond.setOnClickListener(view -> setView(2));
        bd.tvAgreement.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.Vip_Agreement_Url);
            bundle.putString("title", getString(R.string.guide_desc34));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvBuy.setOnClickListener(view -> {
            // The product and payment checks run only when goToActivityLogin returns true.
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
        bd.tvCustomer.setOnClickListener(view -> {
            getCustomer();
        });
    }

    /**
     * Any value other than Constant.PayAli highlights the WeChat icon, while buyType keeps the
     * value exactly as passed.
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
     * Tier 1 gets the gold background, texts and colours; any other value gets the diamond
     * styling. The selected tab is marked and the goods list reloads.
     */
    private void setView(int type) {
        this.type = type;
        if (type == 1) {
            bd.linTop.setBackgroundResource(R.mipmap.package_gold_bg);
            bd.tvCardName.setText(getString(R.string.vip_gold_month));
            bd.tvCardName.setTextColor(mContext.getColor(R.color.color_aa5200));
            bd.tvCardDesc.setText(getString(R.string.vip_gold_point_desc));
            bd.tvCardDesc.setTextColor(mContext.getColor(R.color.color_aa5200));

            bd.tvGold.setSelected(true);
            bd.tvDiamond.setSelected(false);
        } else {
            bd.linTop.setBackgroundResource(R.mipmap.package_diamond_bg);
            bd.tvCardName.setText(getString(R.string.vip_diamond_month));
            bd.tvCardName.setTextColor(mContext.getColor(R.color.color_784fbf));
            bd.tvCardDesc.setText(getString(R.string.vip_diamond_point_desc));
            bd.tvCardDesc.setTextColor(mContext.getColor(R.color.color_996cea));

            bd.tvGold.setSelected(false);
            bd.tvDiamond.setSelected(true);
        }
        // Every tier switch, including the first one from initView, reloads the goods list.
        setData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO item) {
                ItemMemberBinding binding = (ItemMemberBinding) holder.getBinding();
                // The highlight mirrors each GoodsDTO's select flag, which the click listener and
                // setData maintain.
                binding.itemLin.setSelected(item.isSelect());
                binding.itemName.setText(item.getGoodName());
                binding.itemPrice.setText(String.valueOf(item.getPrice()));
                // The description is the day_point string formatted with the item's point value.
                binding.itemDesc.setText(getString(R.string.day_point, item.getPoint()));
            }
        };
        // Three columns per row, with vertical scrolling disabled on the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleData.setLayoutManager(gridLayoutManager);
        bd.recycleData.setAdapter(adapter);
        // Single selection: every item is cleared, the clicked one is marked, its id becomes
        // buyId, and the whole grid is redrawn.
        adapter.setOnItemClickListener((position, view) -> {
            for (MemberBean.GoodsDTO goodsDTO : dataList) {
                goodsDTO.setSelect(false);
            }
            dataList.get(position).setSelect(true);
            buyId = dataList.get(position).getId();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Tier 1 maps to goods type 2 and tier 2 to goods type 3. A non-empty list from getTypeGoods
     * is used directly, with its second entry preselected; an empty one triggers getGoodsInfo,
     * which preselects the first entry instead.
     */
    public void setData() {
        dataList.clear();
        showLoading();
        if (type == 1) {
            List<MemberBean.GoodsDTO> goldList = OftenUtils.getTypeGoods(2, bd.tvCardName, bd.tvCardDesc);
            if (goldList.size() > 0) {
                dataList.addAll(goldList);
                // For example, a cached gold list [A, B, C] selects B and sets buyId to B's id.
                dataList.get(1).setSelect(true);
                buyId = dataList.get(1).getId();
                adapter.notifyDataSetChanged();
                hideLoading();
            } else {
                // Loading stays visible here until getGoodsInfo's callback hides it.
                getGoodsInfo(2);
            }
        } else {
            List<MemberBean.GoodsDTO> diamondList = OftenUtils.getTypeGoods(3, bd.tvCardName, bd.tvCardDesc);
            if (diamondList.size() > 0) {
                dataList.addAll(diamondList);
                dataList.get(1).setSelect(true);
                buyId = dataList.get(1).getId();
                adapter.notifyDataSetChanged();
                hideLoading();
            } else {
                getGoodsInfo(3);
            }
        }
    }

    /**
     * Fetches goods of the given type. It overwrites the card title and description with the
     * server's values and appends the goods to dataList, which setData has already cleared.
     */
    private void getGoodsInfo(int goodType) {
        BaseRequest.getInstance().getApiService().GetMemberInfoApi(goodType).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseObserver<MemberBean>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberBean> baseResponse) {
                        hideLoading();
                        MemberBean data = baseResponse.getResult();
                        if (data != null) {
                            bd.tvCardName.setText(data.getTitle());
                            bd.tvCardDesc.setText(data.getDescription());
                            // A null result or an empty goods list leaves dataList empty and the
                            // grid blank.
                            if (data.getGoods() != null && data.getGoods().size() > 0) {
                                List<MemberBean.GoodsDTO> goodsDTOList = data.getGoods();
                                dataList.addAll(goodsDTOList);
                                dataList.get(0).setSelect(true);
                                buyId = dataList.get(0).getId();
                                adapter.notifyDataSetChanged();
                            }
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
     * The order body carries the selected good, a fixed quantity of 1, the stored OAID, the
     * Android ID, the stored From_Buy_Type (0 if unset) and Constant.OldRecharge as the page
     * marker.
     */
    private void getOrderNo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodId", buyId);
        jsonObject.put("quantity", 1);
        jsonObject.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));
        jsonObject.put("orderSourc", SpUtils.getValue(SpConstants.From_Buy_Type, 0));
        jsonObject.put("vippage", Constant.OldRecharge);
        showLoading(getString(R.string.paying));
        BaseRequest.getInstance().getApiService().GetOrderNo(BaseRequest.toJson(jsonObject.toString())).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // An empty message means the order proceeds straight to payment. A
                        // non-empty message is shown in PayTipsDialog first, and payment continues
                        // only from that dialog's listener.
                        if (TextUtils.isEmpty(baseResponse.getMessage())) {
                            String orderNo = baseResponse.getResult();
                            if (!TextUtils.isEmpty(orderNo)) {
                                // The loading dialog is left up here; postPay's callbacks hide it.
                                postPay(orderNo);
                            } else {
                                hideLoading();
                                showToast(getString(R.string.get_order_error));
                            }
                        } else {
                            // The returned order number travels into the dialog, so confirming
                            // there can still pay or report get_order_error.
                            showTips(baseResponse.getMessage(), baseResponse.getResult());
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

    /**
     * Kept in a field so onDestroy can dismiss it; the listener repeats the same empty-order check
     * as getOrderNo.
     */
    private void showTips(String message, String orderNo) {
        payTipsDialog = new PayTipsDialog(mContext, message);
        payTipsDialog.setDialogListener(() -> {
            if (!TextUtils.isEmpty(orderNo)) {
                postPay(orderNo);
            } else {
                hideLoading();
                showToast(getString(R.string.get_order_error));
            }
        });
        payTipsDialog.show();
    }

    /**
     * buyType picks the channel: Alipay asks for an order-info string, WeChat for a pay-parameter
     * object.
     */
    private void postPay(String orderNo) {
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService().AliPay(orderNo).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                    subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            hideLoading();
                            String orderInfo = baseResponse.getResult();
                            if (!TextUtils.isEmpty(orderInfo)) {
                                Logger.e("orderInfo",orderInfo);
                                // The server's order string and bindingActivity are passed to
                                // OftenUtils.aliPay, which starts the Alipay flow.
                                OftenUtils.aliPay(orderInfo,bindingActivity);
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
        } else if (buyType == Constant.PayWechat) {
            BaseRequest.getInstance().getApiService().WechatPay(orderNo).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                    subscribe(new BaseObserver<WechatPayBean>() {
                        @Override
                        public void onSuccess(BaseResponse<WechatPayBean> baseResponse) {
                            hideLoading();
                            WechatPayBean wechatPayBean = baseResponse.getResult();
                            if (wechatPayBean != null) {
                                // The seven fields of the server's WechatPayBean are passed
                                // unchanged to PayUtils.weiXinPay.
                                PayUtils.weiXinPay(mContext, wechatPayBean.getAppId(), wechatPayBean.getNonceStr(), wechatPayBean.getPackageValue(),
                                        wechatPayBean.getPartnerId(), wechatPayBean.getPrepayId(), wechatPayBean.getSign(), wechatPayBean.getTimeStamp());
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

    /**
     * Loads the contact list and shows the value of the first contact that is both type 2 and a
     * picture in a CustomerDialog.
     */
    public void getCustomer() {
        showLoading();
        BaseRequest.getInstance().getApiService().GetContactApi().
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> baseResponse) {
                        hideLoading();
                        List<ContactBean> list = baseResponse.getResult();
                        if (list != null && list.size() > 0) {
                            String value = "";
                            // The loop stops at the first match, so later matching contacts are
                            // ignored.
                            for (ContactBean customer : list) {
                                if (customer.getType() == 2) {
                                    if (customer.isPic()) {
                                        value = customer.getValue();
                                        break;
                                    }
                                }
                            }
                            // With no match the user gets get_customer_error; a null or empty list
                            // hides the loading dialog and shows nothing.
                            if (TextUtils.isEmpty(value)) {
                                showToast(getString(R.string.get_customer_error));
                                return;
                            }
                            customerDialog = new CustomerDialog(mContext, value);
                            customerDialog.show();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        // Network errors show the fixed get_customer_error text rather than the
                        // server message.
                        showToast(getString(R.string.get_customer_error));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed and released before super.onDestroy so their windows do not
        // outlive the fragment.
        if (payTipsDialog != null) {
            payTipsDialog.dismiss();
            payTipsDialog.cancel();
            payTipsDialog = null;
        }
        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog.cancel();
            customerDialog = null;
        }
        super.onDestroy();
    }
}
