/*
 * Drives a purchase screen with two tabs, membership plans and point packs, that share one product
 * list, a payment-method choice and a buy button. Switching tabs through setView updates selector
 * states and texts, then getData rebuilds the adapter and fills dataList from
 * OftenUtils.getTypeGoods or from the network. Binding or clicking an item records its id in
 * buyId. Pressing buy runs getOrderNo, which either goes straight to postPay or first shows
 * PayTipsDialog. postPay then starts an Alipay or WeChat payment according to buyType.
 */
package com.lp.translate.activity.basic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.lp.translate.databinding.ActivityMemberNewBinding;
import com.lp.translate.databinding.ItemMPointBinding;
import com.lp.translate.databinding.ItemMVipBinding;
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

/*
 * Description:会员页面
 */
public class MemberNewActivity extends ViewBindingActivity<ActivityMemberNewBinding> {
    private CommonAdapter<MemberBean.GoodsDTO> adapter;
    /**
     * Holds the goods of the current tab. It is final and shared by each adapter that
     * initVipAdapter creates, so it is cleared and refilled in place rather than replaced.
     */
    private final List<MemberBean.GoodsDTO> dataList = new ArrayList<>();
    /**
     * Payment method chosen through setRechargeType; the buy click refuses to proceed while it is
     * 0.
     */
    private int buyType = 0;
    /**
     * Id of the selected product, set on item click or when a selected item is bound; an empty
     * string means no product has been picked.
     */
    private String buyId = "";
    private PayTipsDialog payTipsDialog;
    private CustomerDialog customerDialog;

    @Override
    protected ActivityMemberNewBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMemberNewBinding.inflate(layoutInflater);
    }


    @Override
    public void initView() {
        // Called before any tab is shown so that getData can first try the goods that
        // OftenUtils.getTypeGoods returns before falling back to a network request.
        OftenUtils.getMemberList();
        setRechargeType(Constant.PayWechat);
        // An extra "type" of 1 opens the point tab. Any other value, a missing key (getInt gives
        // 0) or no extras at all opens the VIP tab.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int type = bundle.getInt("type");
            setView(type == 1);
        } else {
            setView(false);
        }
        initClick();
    }

    private void initClick() {
        bd.linVip.setOnClickListener(v -> setView(false));
        bd.linPoint.setOnClickListener(v -> setView(true));
        bd.relWechat.setOnClickListener(v -> setRechargeType(Constant.PayWechat));
        bd.relAli.setOnClickListener(v -> setRechargeType(Constant.PayAli));
        bd.igbClose.setOnClickListener(v -> finishThis());
        bd.tvAgreement.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.Vip_Agreement_Url);
            bundle.putString("title", getString(R.string.guide_desc34));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvCustomer.setOnClickListener(v -> getCustomer());
        // Checks run in order: login, then product, then payment method, and each failure stops
        // the click. Only when all three pass is an order requested.
        bd.linBuy.setOnClickListener(v -> {
            // When goToActivityLogin returns false, the purchase is abandoned at this point.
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
        bd.igTips.setOnClickListener(v -> goToActivity(TariffDetailsActivity.class));
    }

    /**
     * 会员与积分支付
     *
     * @param isPoint 是否为积分
     */
    private void setView(boolean isPoint) {
        bd.linBuy.setSelected(isPoint);
        bd.linPoint.setSelected(isPoint);
        bd.tvPoint.setSelected(isPoint);
        bd.tvTips.setSelected(isPoint);
        bd.igTips1.setSelected(isPoint);
        bd.igTips2.setSelected(isPoint);
        bd.igTips3.setSelected(isPoint);
        bd.igTips4.setSelected(isPoint);

        bd.linVip.setSelected(!isPoint);
        bd.tvVip.setSelected(!isPoint);
        if (isPoint) {
            bd.linVipTips.setVisibility(View.GONE);
            bd.tvTips.setText(getString(R.string.member_p_tips));
            bd.tvMoreTips.setText(getString(R.string.guide_desc24));
            bd.tvTips3.setText(getString(R.string.guide_desc20));
            bd.tvTipsDesc3.setText(getString(R.string.guide_desc21));
        } else {
            bd.linVipTips.setVisibility(View.VISIBLE);
            bd.tvTips.setText(getString(R.string.member_m_tips));
            bd.tvMoreTips.setText(getString(R.string.guide_desc23));
            bd.tvTips3.setText(getString(R.string.vip_cloud));
            bd.tvTipsDesc3.setText(getString(R.string.vip_cloud_desc));
        }
        // Each tab switch reloads the goods for that tab, which also replaces the adapter.
        getData(isPoint);
    }

    /**
     * 设置支付类型
     *
     * @param type 支付类型
     */
    private void setRechargeType(int type) {
        // Only PayAli shows the Alipay check mark; every other value, 0 included, shows the WeChat
        // mark. Likewise relAli is selected for any value other than PayWechat.
        this.buyType = type;
        if (buyType == Constant.PayAli) {
            bd.igWechat.setVisibility(View.GONE);
            bd.igAli.setVisibility(View.VISIBLE);
        } else {
            bd.igWechat.setVisibility(View.VISIBLE);
            bd.igAli.setVisibility(View.GONE);
        }
        bd.relWechat.setSelected(buyType == Constant.PayWechat);
        bd.relAli.setSelected(buyType != Constant.PayWechat);
    }


    /**
     * Builds a fresh adapter over dataList whose layout and binding depend on which tab is
     * selected when the holders are created and bound. Binding a selected item also writes the
     * price, and in VIP mode the credited points, into the activity's summary views.
     */
    private void initVipAdapter() {
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View rootView, int viewType, ViewGroup parent) {
                // The tab is read here at holder creation time, so holders made for one tab are
                // never reused after a switch: getData installs a new adapter on every switch.
                if (bd.linVip.isSelected()) {
                    return new SingleViewHolder(ItemMVipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                } else {
                    return new SingleViewHolder(ItemMPointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO data) {
                if (bd.linVip.isSelected()) {
                    ItemMVipBinding binding = (ItemMVipBinding) holder.getBinding();
                    binding.itemTime.setText(data.getFirstlable());
                    binding.itemName.setText(data.getAlias());
                    binding.itemPrice.setText(String.valueOf(data.getPrice()));
                    binding.itemDesc.setText(data.getLabel());
                    binding.itemRel.setSelected(data.isSelected());
                    if (data.isIssub()) {
                        binding.itemIg.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemIg.setVisibility(View.GONE);
                    }
                    // A selected item pushes its price and id to the activity while being bound,
                    // which is how a preselected item from the server becomes the purchase target
                    // without a click.
                    if (data.isSelected()) {
                        binding.itemIgSelect.setVisibility(View.VISIBLE);
                        binding.itemTime.setVisibility(View.GONE);
                        MemberNewActivity.this.bd.tvPrice.setText(getString(R.string.rmb) + data.getPrice());
                        // Credited points are the per-period points times the duration. For
                        // example, point 100 and duration 12 pass 1200 into the vip_credited
                        // format string.
                        MemberNewActivity.this.bd.tvTotalPoint.setText(getString(R.string.vip_credited, data.getPoint() * data.getDuration()));
                        buyId = data.getId();
                    } else {
                        binding.itemIgSelect.setVisibility(View.GONE);
                        binding.itemTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    ItemMPointBinding binding = (ItemMPointBinding) holder.getBinding();
                    binding.itemName.setText(data.getAlias());
                    binding.itemSub.setText(data.getFirstlable());
                    // In point items, an empty label hides the description row instead of showing
                    // a blank line.
                    if (TextUtils.isEmpty(data.getLabel())) {
                        binding.itemDesc.setVisibility(View.GONE);
                    } else {
                        binding.itemDesc.setVisibility(View.VISIBLE);
                        binding.itemDesc.setText(data.getLabel());
                    }
                    binding.itemPrice.setText(String.valueOf(data.getPrice()));
                    binding.itemTag.setText(data.getGoodName());
                    binding.itemRel.setSelected(data.isSelected());
                    if (data.isIssub()) {
                        binding.itemIg.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemIg.setVisibility(View.GONE);
                    }
                    // Same selection handling as the VIP branch, except that no credited-points
                    // text is written for point packs.
                    if (data.isSelected()) {
                        binding.itemIgSelect.setVisibility(View.VISIBLE);
                        binding.itemSub.setVisibility(View.GONE);
                        MemberNewActivity.this.bd.tvPrice.setText(getString(R.string.rmb) + data.getPrice());
                        buyId = data.getId();
                    } else {
                        binding.itemIgSelect.setVisibility(View.GONE);
                        binding.itemSub.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Vertical scrolling is turned off for this list's layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
        // Exactly one item ends up selected. All flags are cleared, the clicked one is set, and
        // the full rebind lets onBindItem refresh the price summary from the new selection.
        adapter.setOnItemClickListener((position, v) -> {
            for (MemberBean.GoodsDTO data : dataList) {
                data.setSelected(false);
            }
            dataList.get(position).setSelected(true);
            buyId = dataList.get(position).getId();
            adapter.notifyDataSetChanged();
        });
    }


    /**
     * 获取数据
     *
     * @param isPoint 是否为积分
     */
    private void getData(boolean isPoint) {
        // A new adapter is made before loading so that its layout choice matches the tab that
        // setView just selected.
        initVipAdapter();
        // Point packs are requested as type 1 and memberships as type 2, for both the cached
        // lookup and the network call.
        int type = isPoint ? 1 : 2;
        List<MemberBean.GoodsDTO> member = OftenUtils.getTypeGoods(type);
        dataList.clear();
        showLoading();
        // Cached goods are shown at once. Otherwise the list stays cleared until the request
        // returns, and a successful response with no goods leaves it empty with no message.
        if (member.size() > 0) {
            dataList.addAll(member);
            adapter.notifyDataSetChanged();
            hideLoading();
        } else {
            // The request runs on the io scheduler and its callbacks run on the main thread, which
            // the adapter and view updates in onSuccess depend on.
            BaseRequest.getInstance().getApiService().GetMemberInfoApi(type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<MemberBean>() {
                        @Override
                        public void onSuccess(BaseResponse<MemberBean> memberBeanBaseResponse) {
                            hideLoading();
                            MemberBean memberBean = memberBeanBaseResponse.getResult();
                            if (memberBean != null && memberBean.getGoods() != null && memberBean.getGoods().size() > 0) {
                                List<MemberBean.GoodsDTO> goods = memberBean.getGoods();
                                dataList.addAll(goods);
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
    }

    /**
     * 获取订单号
     */
    private void getOrderNo() {
        // Request body for creating an order for one unit of the selected product. The oaid
        // defaults to "" and the order source defaults to 0 when these are missing from SpUtils.
        final JSONObject json = new JSONObject();
        json.put("goodId", buyId);
        json.put("quantity", 1);
        json.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        json.put("android_id", OftenUtils.getAndroidId(mContext));
        int fromBuyType = SpUtils.getValue(SpConstants.From_Buy_Type, 0);
        json.put("orderSourc", fromBuyType);
        json.put("vippage", Constant.DefaultRecharge);
        showLoading(getString(R.string.paying));
        // The loading indicator stays up when an order number arrives directly, and postPay hides
        // it once the payment call returns.
        BaseRequest.getInstance().getApiService().GetOrderNo(BaseRequest.toJson(json.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // An empty message means the result is the order number. A non-empty
                        // message is shown to the user first, and the order number from the same
                        // response is carried into the dialog.
                        if (TextUtils.isEmpty(response.getMessage())) {
                            String orderNo = response.getResult();
                            if (!TextUtils.isEmpty(orderNo)) {
                                postPay(orderNo);
                            } else {
                                hideLoading();
                                showToast(getString(R.string.get_order_error));
                            }
                        } else {
                            showTips(response.getMessage(), response.getResult());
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
     * Paying is deferred until the dialog's listener fires, so the payment only starts after the
     * user has acted on the message. A missing order number ends with the same error toast used in
     * getOrderNo.
     */
    private void showTips(String msg, String orderNo) {
        payTipsDialog = new PayTipsDialog(mContext, msg);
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
     * Chooses the payment endpoint by buyType: Alipay returns an order-info string handed to
     * OftenUtils.aliPay, while WeChat returns the fields needed by PayUtils.weiXinPay. No request
     * is made for any other buyType.
     */
    private void postPay(String orderId) {
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService().AliPay(orderId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            hideLoading();
                            String orderInfo = response.getResult();
                            // An empty order-info string is reported as a payment error rather
                            // than passed to the Alipay call.
                            if (!TextUtils.isEmpty(orderInfo)) {
                                Logger.e("orderInfo", orderInfo);
                                OftenUtils.aliPay(orderInfo, MemberNewActivity.this);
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
            BaseRequest.getInstance().getApiService().WechatPay(orderId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<WechatPayBean>() {
                        @Override
                        public void onSuccess(BaseResponse<WechatPayBean> response) {
                            hideLoading();
                            WechatPayBean bean = response.getResult();
                            if (bean != null) {
                                // Every prepay field comes from the server response and is passed
                                // in the order PayUtils.weiXinPay declares.
                                PayUtils.weiXinPay(
                                        mContext,
                                        bean.getAppId(),
                                        bean.getNonceStr(),
                                        bean.getPackageValue(),
                                        bean.getPartnerId(),
                                        bean.getPrepayId(),
                                        bean.getSign(),
                                        bean.getTimeStamp());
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
     * 获取客服
     */
    public void getCustomer() {
        showLoading();
        BaseRequest.getInstance().getApiService().GetContactApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> contactBeanResponse) {
                        hideLoading();
                        List<ContactBean> result = contactBeanResponse.getResult();
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        String value = "";
                        // The loop breaks at the first match, so later entries of the same kind
                        // are ignored.
                        for (ContactBean data : result) {
                            if (data.getType() == 2 && data.isPic()) {
                                value = data.getValue();
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(value)) {
                            showToast(getString(R.string.get_customer_error));
                        } else {
                            customerDialog = new CustomerDialog(mContext, value);
                            customerDialog.show();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        // The server's own message is not shown here; any failure uses the fixed
                        // customer-service error text.
                        showToast(getString(R.string.get_customer_error));
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Both dialogs are closed and their references cleared before the activity is torn down,
        // so no dialog stays attached to a destroyed activity.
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
