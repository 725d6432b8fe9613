/*
 * Runs a purchase screen where the user picks a membership or points product and a payment
 * channel, then pays. Choosing a tab calls selectType, which rebuilds the product adapter and
 * fills dataList from OftenUtils.getTypeGoods or, when that list is empty, from GetMemberInfoApi.
 * Selection state is shared between the goods beans and buyId, which both the item click listener
 * and onBindItem write, while buyType holds the chosen channel. The buy button requests an order
 * number through GetOrderNo, optionally after a PayTipsDialog, and postPay then fetches Alipay or
 * WeChat parameters and hands them to the payment helpers.
 */
package com.lp.translate.activity.member;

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
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityMemberNBinding;
import com.lp.translate.databinding.ItemMemberNBinding;
import com.lp.translate.databinding.ItemMnTagBinding;
import com.lp.translate.dialog.CustomerDialog;
import com.lp.translate.dialog.PayTipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpBean.MemberBean;
import com.lp.translate.httpBean.WechatPayBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.MemberNTagBean;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.PayUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.view.GradientBorderDrawable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The two protected hooks, getRechargePageId and getVipGoodsType, are the only values a subclass
 * can change; the rest of the flow is fixed here.
 */
public class MemberNActivity extends ViewBindingActivity<ActivityMemberNBinding> {

    /**
     * Adapter for the horizontal strip of feature tags; initData calls notifyDataSetChanged on it,
     * so it relies on initAdapter having already run.
     */
    private CommonAdapter<MemberNTagBean> adapterTag;
    /**
     * Backing list for adapterTag, refilled with six fixed icon and text pairs in initData.
     */
    private final List<MemberNTagBean> tagBeans = new ArrayList<>();
    /**
     * Backing list shared by every product adapter that initVipAdapter creates; getGoods clears
     * and refills it on each tab switch.
     */
    private final List<MemberBean.GoodsDTO> dataList = new ArrayList<>();
    private CommonAdapter<MemberBean.GoodsDTO> adapter;
    /**
     * True for tab 1 and false for any other tab; getGoods reads it to pick the goods type and
     * onBindItem reads it to pick the badge style.
     */
    private boolean isVipProduct = true;
    /**
     * Id of the selected product; while it is empty the buy button shows a toast and sends no
     * order.
     */
    private String buyId = "";
    /**
     * Payment channel sent to postPay; only setRechargeType writes it.
     */
    private int buyType = 0;
    /**
     * Kept in a field so onDestroy can dismiss the dialog.
     */
    private PayTipsDialog payTipsDialog;
    private CustomerDialog customerDialog;

    @Override
    protected ActivityMemberNBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMemberNBinding.inflate(inflater);
    }

    /**
     * Sent as the "vippage" field of the order request; it is protected so a subclass can report a
     * different page.
     */
    protected String getRechargePageId() {
        return Constant.NRecharge;
    }

    @Override
    public void initView() {
        // Selects WeChat as the default channel before any product is shown.
        setRechargeType(Constant.PayWechat);
        // Opens on the first tab, which loads its goods at once through getGoods.
        selectType(1);
        initAdapter();
        bd.tvVip.setOnClickListener(view -> {
            selectType(1);
        });
        bd.tvPoint.setOnClickListener(view -> {
            selectType(2);
        });

        bd.relWechat.setOnClickListener(view -> {
            setRechargeType(Constant.PayWechat);
        });
        bd.relAli.setOnClickListener(view -> {
            setRechargeType(Constant.PayAli);
        });
        bd.igbClose.setOnClickListener(view -> {
            finishThis();
        });
        bd.tvFee.setOnClickListener(view->{
            goToActivity(TariffDetailsActivity.class);
        });
        bd.tvCustomer.setOnClickListener(view -> {
            getCustomer();
        });

        // Ordering needs goToActivityLogin to return true, a chosen product and a non-zero
        // channel; any failed check stops before a request is made.
        bd.linBuy.setOnClickListener(view -> {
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

    /**
     * Shows the check icon of the chosen channel and marks its row selected. Any value other than
     * PayAli shows the WeChat icon, and any value other than PayWechat marks the Ali row selected.
     */
    private void setRechargeType(int type) {
        buyType = type;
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

    @Override
    public void initData() {
        // Clearing first means a repeated call still leaves exactly six tags instead of appending
        // duplicates.
        tagBeans.clear();
        tagBeans.add(new MemberNTagBean(R.mipmap.icon_mn_tag3, getString(R.string.member_n_tag_1)));
        tagBeans.add(new MemberNTagBean(R.mipmap.icon_mn_tag4, getString(R.string.member_n_tag_2)));
        tagBeans.add(new MemberNTagBean(R.mipmap.icon_mn_tag5, getString(R.string.member_n_tag_3)));
        tagBeans.add(new MemberNTagBean(R.mipmap.icon_mn_tag6, getString(R.string.member_n_tag_4)));
        tagBeans.add(new MemberNTagBean(R.mipmap.icon_mn_tag7, getString(R.string.member_n_tag_5)));
        tagBeans.add(new MemberNTagBean(R.mipmap.icon_mn_tag8, getString(R.string.member_n_tag_6)));
        adapterTag.notifyDataSetChanged();
    }

    private void initAdapter() {
        adapterTag = new CommonAdapter<MemberNTagBean>(mContext, tagBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemMnTagBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberNTagBean bean) {
                ItemMnTagBinding itemMnTagBinding = (ItemMnTagBinding) holder.getBinding();

                // Draws the tag icon at the start of the text; 0 for the other three sides means
                // no drawable there.
                itemMnTagBinding.itemName.setCompoundDrawablesRelativeWithIntrinsicBounds(bean.getIcon(), 0, 0, 0);
                itemMnTagBinding.itemName.setText(bean.getName());
            }
        };
        // Lays the tags out in one horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bd.recycleTag.setLayoutManager(linearLayoutManager);
        bd.recycleTag.setAdapter(adapterTag);
    }

    /**
     * Type 1 is the first tab and type 2 the second; the active tab gets a gradient border and the
     * other loses its background. Any other value leaves both backgrounds unchanged but still sets
     * isVipProduct to false and reloads goods. For example, selectType(2) sets isVipProduct false,
     * so getGoods requests goods type 1.
     */
    private void selectType(int type) {
        isVipProduct = type == 1;
        switch (type) {
            case 1:
                bd.tvVip.setBackground(new GradientBorderDrawable(UIUtils.dp2px(1.0F), UIUtils.dp2px(40.0F)));
                bd.tvPoint.setBackground(null);
                break;

            case 2:
                bd.tvVip.setBackground(null);

                bd.tvPoint.setBackground(new GradientBorderDrawable(UIUtils.dp2px(1.0F), UIUtils.dp2px(40.0F)));
                break;
        }
        getGoods();
    }

    /**
     * Builds a fresh adapter and click listener on every call and sets them on recycleProduct,
     * replacing the adapter from the previous tab.
     */
    private void initVipAdapter() {
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemMemberNBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO bean) {
                ItemMemberNBinding itemMemberBinding = (ItemMemberNBinding) holder.getBinding();
                itemMemberBinding.itemName.setText(bean.getGoodName());
                // The price is shown with the currency prefix string placed in front.
                itemMemberBinding.itemPrice.setText(getString(R.string.rmb) + bean.getPrice());
                itemMemberBinding.itemPoint.setText(bean.getLabel());
                // On the first tab every row shows a badge: row 0 uses member_n_5 on the green
                // shape and the other rows use member_n_22 on the red shape. On the other tab only
                // the selected row shows a badge, member_n_23, and the other rows hide it.
                if (isVipProduct) {
                    itemMemberBinding.itemDesc.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        itemMemberBinding.itemDesc.setText(getString(R.string.member_n_5));
                        itemMemberBinding.itemDesc.setBackgroundResource(R.drawable.shape_0fe38d_30);
                        itemMemberBinding.itemDesc.setTextColor(getResources().getColor(R.color.white, null));
                    } else {
                        itemMemberBinding.itemDesc.setText(getString(R.string.member_n_22));
                        itemMemberBinding.itemDesc.setBackgroundResource(R.drawable.shape_red_30);
                        itemMemberBinding.itemDesc.setTextColor(getResources().getColor(R.color.white, null));
                    }
                } else {
                    if (bean.isSelected()) {
                        itemMemberBinding.itemDesc.setVisibility(View.VISIBLE);
                        itemMemberBinding.itemDesc.setText(getString(R.string.member_n_23));
                        itemMemberBinding.itemDesc.setBackgroundResource(R.drawable.shape_border_0fe38d);
                        itemMemberBinding.itemDesc.setTextColor(getResources().getColor(R.color.white, null));
                    } else {
                        itemMemberBinding.itemDesc.setVisibility(View.GONE);
                    }
                }

                // A selected row gets a border and a checked marker and also writes buyId, so a
                // bean that arrives already selected sets buyId when it is bound, without a click.
                if (bean.isSelected()) {
                    itemMemberBinding.itemLin.setBackground(new GradientBorderDrawable(UIUtils.dp2px(1.0F), UIUtils.dp2px(10.0F)));
                    itemMemberBinding.itemSelect.setSelected(true);
                    buyId = bean.getId();
                } else {
                    itemMemberBinding.itemLin.setBackground(null);
                    itemMemberBinding.itemSelect.setSelected(false);
                }
            }
        };
        // Vertical scrolling is turned off on this layout manager, so the product list does not
        // scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleProduct.setLayoutManager(linearLayoutManager);
        bd.recycleProduct.setAdapter(adapter);

        // Keeps the selection single: every bean is cleared, the clicked one is marked and its id
        // stored, and all rows are rebound so only that row shows the border and check.
        adapter.setOnItemClickListener((position, view) -> {
            for (MemberBean.GoodsDTO dto : dataList) {
                dto.setSelected(false);
            }
            dataList.get(position).setSelected(true);
            buyId = dataList.get(position).getId();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Picks the goods type, which is getVipGoodsType() (20 here) on the first tab and 1 on the
     * other, and fills dataList from the local list when it has items, otherwise from the server.
     */
    private void getGoods() {
        initVipAdapter();
        int type;
        if (isVipProduct) {
            type = getVipGoodsType();
        } else {
            type = 1;
        }
        List<MemberBean.GoodsDTO> typeGoods = OftenUtils.getTypeGoods(type);
        // The list is emptied before loading, so the rows from the previous tab are not shown
        // while the new goods are fetched.
        dataList.clear();
        showLoading();
        // A non-empty local list is used as is and the method returns without a network request.
        if (!typeGoods.isEmpty()) {
            dataList.addAll(typeGoods);
            adapter.notifyDataSetChanged();
            hideLoading();
            return;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they change views. If the call fails or returns no goods, the list stays empty.
        BaseRequest.getInstance().getApiService()
                .GetMemberInfoApi(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<MemberBean>() {
                    @Override
                    public void onSuccess(BaseResponse<MemberBean> result) {
                        hideLoading();
                        MemberBean memberBean = result.getResult();
                        if (memberBean != null && memberBean.getGoods() != null &&
                                !memberBean.getGoods().isEmpty()) {
                            List<MemberBean.GoodsDTO> goodList = memberBean.getGoods();
                            dataList.addAll(goodList);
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


    /**
     * Fetches the contact list and opens CustomerDialog with the value of the first entry whose
     * type is 2 and which is marked as a picture. A null or empty list only hides the loading
     * indicator; a list with no such entry, or a failed call, shows get_customer_error.
     */
    public void getCustomer() {
        showLoading();
        BaseRequest.getInstance().getApiService()
                .GetContactApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> result) {
                        hideLoading();
                        List<ContactBean> list = result.getResult();
                        if (list != null && !list.isEmpty()) {
                            String imgUrl = "";
                            for (ContactBean bean : list) {
                                if (bean.getType() == 2 && bean.isPic()) {
                                    imgUrl = bean.getValue();
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(imgUrl)) {
                                showToast(getString(R.string.get_customer_error));
                                return;
                            }
                            customerDialog = new CustomerDialog(mContext, imgUrl);
                            customerDialog.show();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(getString(R.string.get_customer_error));
                    }
                });
    }

    /**
     * Builds the order body with the selected good, quantity 1, the stored oaid (default ""), the
     * Android id, the stored order source (default 0) and the page id. The loading indicator shown
     * here is hidden on the error paths or in postPay's callbacks.
     */
    private void getOrderNo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodId", buyId);
        jsonObject.put("quantity", 1);
        jsonObject.put("oaid", (String) SpUtils.getValue(SpConstants.OA_ID, ""));
        jsonObject.put("android_id", OftenUtils.getAndroidId(mContext));
        jsonObject.put("orderSourc", (int) SpUtils.getValue(SpConstants.From_Buy_Type, 0));
        jsonObject.put("vippage", getRechargePageId());
        showLoading(getString(R.string.paying));

        BaseRequest.getInstance().getApiService()
                .GetOrderNo(BaseRequest.toJson(jsonObject.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // An empty message means the order can go straight to payment with the
                        // returned number. A non-empty message is shown in a PayTipsDialog, which
                        // starts payment with the returned number when its listener fires.
                        if (TextUtils.isEmpty(result.getMessage())) {
                            String orderNo = result.getResult();
                            if (!TextUtils.isEmpty(orderNo)) {
                                postPay(orderNo);
                            } else {
                                hideLoading();
                                showToast(getString(R.string.get_order_error));
                            }
                        } else {
                            showTips(result.getMessage(), result.getResult());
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
     * Each call creates a new dialog and replaces the field. When the dialog listener fires,
     * payment starts with the given order number, or get_order_error is shown if that number is
     * empty.
     */
    private void showTips(String tips, String orderNo) {
        payTipsDialog = new PayTipsDialog(mContext, tips);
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
     * Sends the order number to the endpoint for the current buyType. Values other than PayAli and
     * PayWechat send no request.
     */
    private void postPay(String orderNo) {
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService()
                    .AliPay(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            hideLoading();
                            String orderInfo = result.getResult();
                            if (TextUtils.isEmpty(orderInfo)) {
                                showToast(getString(R.string.get_pay_error));
                                return;
                            }
                            Logger.e("orderInfo", orderInfo);
                            // Passes the server-signed order string and this activity to
                            // OftenUtils.aliPay, which starts the Alipay flow.
                            OftenUtils.aliPay(orderInfo, MemberNActivity.this);
                        }

                        @Override
                        public void onError(String msg) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
        } else if (buyType == Constant.PayWechat) {
            BaseRequest.getInstance().getApiService()
                    .WechatPay(orderNo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<WechatPayBean>() {
                        @Override
                        public void onSuccess(BaseResponse<WechatPayBean> result) {
                            hideLoading();
                            WechatPayBean wechatPayBean = result.getResult();
                            if (wechatPayBean != null) {
                                // Passes each field of the server's WechatPayBean unchanged to
                                // PayUtils.weiXinPay, which starts the WeChat payment.
                                PayUtils.weiXinPay(mContext, wechatPayBean.getAppId(),
                                        wechatPayBean.getNonceStr(),
                                        wechatPayBean.getPackageValue(),
                                        wechatPayBean.getPartnerId(),
                                        wechatPayBean.getPrepayId(),
                                        wechatPayBean.getSign(),
                                        wechatPayBean.getTimeStamp());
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
     * Dismisses any dialog still open and drops the reference, so neither dialog outlives this
     * activity's window.
     */
    @Override
    public void onDestroy() {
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

    /**
     * Goods type requested for the first tab; it is protected so a subclass can load a different
     * product set.
     */
    protected int getVipGoodsType() {
        return 20;
    }

}
