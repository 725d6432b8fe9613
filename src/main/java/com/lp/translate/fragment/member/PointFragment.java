/*
 * Shows a three-column grid of point packages, lets the user pick one package and a payment
 * channel, and runs a two-step purchase. Goods come from OftenUtils's cached list when it is
 * non-empty, and otherwise from GetMemberInfoApi. The chosen item's id is kept in buyId and the
 * channel in buyType, and both are read when the buy button is pressed. Buying first requests an
 * order string through GetOrderNo, may show a server message in a PayTipsDialog, and then postPay
 * exchanges that order string for Alipay or WeChat payment data and hands it to the payment
 * helpers.
 */
package com.lp.translate.fragment.member;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.member.MoreMemberActivity;
import com.lp.translate.activity.mine.TariffDetailsActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentPointBinding;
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

/**
 * The type parameter only sets the type of the hosting activity passed to the one-argument
 * constructor. The fragment's own binding is always FragmentPointBinding.
 */
public class PointFragment<T extends ViewBinding> extends ViewBindingFragment<FragmentPointBinding> {
    /**
     * Zero means no channel, and the buy button refuses to order while it is zero. initView
     * replaces it with the WeChat constant, and setRechargeType overwrites it on each channel tap.
     */
    private int buyType = 0;      //购买方式
    /**
     * Empty means no product is selected, and the buy button refuses to order while it is empty.
     * It is set by the default selection in setData and by each grid tap.
     */
    private String buyId = "";    //购买id
    /**
     * Kept only so onDestroy can close it. Each call to showTips replaces it.
     */
    private PayTipsDialog payTipsDialog;
    /**
     * This is the adapter's backing list. It is changed in place and then followed by
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private final List<MemberBean.GoodsDTO> dataList =new ArrayList<>();
    private CommonAdapter<MemberBean.GoodsDTO> adapter;
    /**
     * Null when the no-argument constructor is used. It is only passed on to OftenUtils.aliPay.
     */
    private ViewBindingActivity<T> bindingActivity;

    @Override
    protected FragmentPointBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return FragmentPointBinding.inflate(layoutInflater);
    }

    public PointFragment(ViewBindingActivity<T> activity) {
        bindingActivity = activity;
    }
    public PointFragment() {
    }

    @Override
    public void initView() {
        // The adapter must exist before setData runs, because setData calls
        // adapter.notifyDataSetChanged.
        initAdapter();

        // The Alipay row is shown only when the stored IS_OPEN_ALI flag is true, and the flag
        // defaults to false. The WeChat row is always visible.
        boolean aliOpen = SpUtils.getValue(SpConstants.IS_OPEN_ALI, false);
        if (aliOpen) {
            bd.linAli.setVisibility(View.VISIBLE);
        } else {
            bd.linAli.setVisibility(View.GONE);
        }
        bd.linWechat.setVisibility(View.VISIBLE);

        // WeChat is the default channel, so buyType holds its constant before any tap.
        setRechargeType(Constant.PayWechat);
        setData();

        bd.linAli.setOnClickListener(v -> setRechargeType(Constant.PayAli));
        bd.linWechat.setOnClickListener(v -> setRechargeType(Constant.PayWechat));
        bd.tvQuery.setOnClickListener(v -> goToActivity(TariffDetailsActivity.class));
        bd.tvMoreMember.setOnClickListener(v -> goToActivity(MoreMemberActivity.class));
        bd.tvBuy.setOnClickListener(v -> {
            // goToActivityLogin gates the purchase. After it, the product is checked first and the
            // channel second, and only then is an order requested.
            if(goToActivityLogin()) {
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
     * Only the icons' selected state shows the choice, and any value other than PayAli highlights
     * the WeChat icon. buyType keeps the raw value, which postPay later dispatches on.
     */
    private void setRechargeType(int type) {
        buyType = type;
        if (buyType == Constant.PayAli) {
            bd.igAli.setSelected(true);
            bd.igWechat.setSelected(false);
        } else {
            bd.igAli.setSelected(false);
            bd.igWechat.setSelected(true);
        }
    }


    private void initAdapter() {
        adapter = new CommonAdapter<MemberBean.GoodsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(final View convertView, int viewType, final ViewGroup parent) {
                return new SingleViewHolder(ItemPointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, MemberBean.GoodsDTO moduleBean) {
                // The cast holds because setComViewHolder always wraps an ItemPointBinding.
                ItemPointBinding binding = (ItemPointBinding) holder.getBinding();
                // The highlight follows the model's select flag, so a selection survives rebinding
                // and scrolling.
                binding.itemLin.setSelected(moduleBean.isSelect());
                binding.itemPoint.setText(moduleBean.getGoodName());
                // The price is joined with the localized currency suffix, so a price of 30 shows
                // as 30 followed by the R.string.yuan text.
                binding.itemPrice.setText(moduleBean.getPrice() + getString(R.string.yuan));
            }

        };
        // Three columns, with vertical scrolling turned off for the grid itself.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bd.recycleData.setLayoutManager(gridLayoutManager1);
        bd.recycleData.setAdapter(adapter);
        // Keeps a single selection. Every item is cleared before the tapped one is marked, then
        // the detail rows and buyId follow the tapped item, and the whole grid is rebound so the
        // old highlight disappears.
        adapter.setOnItemClickListener((position, itemBean) -> {
            for (MemberBean.GoodsDTO dto : dataList) {
                dto.setSelect(false);
            }
            dataList.get(position).setSelect(true);
            setTvDesc(dataList.get(position).getGoodName());
            buyId = dataList.get(position).getId();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Matches the exact product name and fills the seven detail rows with fixed amounts through
     * the minute, hour, times and sheet format strings. For example, "1200点" puts 20 in the hour
     * format for rows 1, 5 and 6, 1200 times in rows 2 and 4, 800 times in row 3 and 267 in the
     * sheet format in row 7. Any other name matches no case and leaves the rows as they were.
     */
    private void setTvDesc(String vip) {
        switch (vip){
            case "600点":
                bd.tvDesc1.setText(getString(R.string.minute, 600));
                bd.tvDesc2.setText(getString(R.string.times, 600));
                bd.tvDesc3.setText(getString(R.string.times, 400));
                bd.tvDesc4.setText(getString(R.string.times, 600));
                bd.tvDesc5.setText(getString(R.string.minute, 600));
                bd.tvDesc6.setText(getString(R.string.minute, 600));
                bd.tvDesc7.setText(getString(R.string.sheet, 133));
                break;
            case "1200点":
                bd.tvDesc1.setText(getString(R.string.hour, 20));
                bd.tvDesc2.setText(getString(R.string.times, 1200));
                bd.tvDesc3.setText(getString(R.string.times, 800));
                bd.tvDesc4.setText(getString(R.string.times, 1200));
                bd.tvDesc5.setText(getString(R.string.hour, 20));
                bd.tvDesc6.setText(getString(R.string.hour, 20));
                bd.tvDesc7.setText(getString(R.string.sheet, 267));
                break;
            case "2520点":
                bd.tvDesc1.setText(getString(R.string.hour,42));
                bd.tvDesc2.setText(getString(R.string.times,2520));
                bd.tvDesc3.setText(getString(R.string.times,1680));
                bd.tvDesc4.setText(getString(R.string.times,2520));
                bd.tvDesc5.setText(getString(R.string.hour,42));
                bd.tvDesc6.setText(getString(R.string.hour,42));
                bd.tvDesc7.setText(getString(R.string.sheet,560));
                break;
            case "3300点":
                bd.tvDesc1.setText(getString(R.string.hour, 55));
                bd.tvDesc2.setText(getString(R.string.times, 3300));
                bd.tvDesc3.setText(getString(R.string.times, 2200));
                bd.tvDesc4.setText(getString(R.string.times, 3300));
                bd.tvDesc5.setText(getString(R.string.hour, 55));
                bd.tvDesc6.setText(getString(R.string.hour, 55));
                bd.tvDesc7.setText(getString(R.string.sheet, 733));
                break;
            case "5340点":
                bd.tvDesc1.setText(getString(R.string.hour, 89));
                bd.tvDesc2.setText(getString(R.string.times, 5340));
                bd.tvDesc3.setText(getString(R.string.times, 3560));
                bd.tvDesc4.setText(getString(R.string.times, 5340));
                bd.tvDesc5.setText(getString(R.string.hour, 89));
                bd.tvDesc6.setText(getString(R.string.hour, 89));
                bd.tvDesc7.setText(getString(R.string.sheet, 1187));
                break;
            case "7200点":
                bd.tvDesc1.setText(getString(R.string.hour,120));
                bd.tvDesc2.setText(getString(R.string.times,7200));
                bd.tvDesc3.setText(getString(R.string.times,4800));
                bd.tvDesc4.setText(getString(R.string.times,7200));
                bd.tvDesc5.setText(getString(R.string.hour,120));
                bd.tvDesc6.setText(getString(R.string.hour,120));
                bd.tvDesc7.setText(getString(R.string.sheet,1600));
                break;
        }
    }

    /**
     * Clears the list and shows loading before choosing a source. The cached path preselects the
     * second entry and updates the detail rows. The network path preselects the first entry and
     * sets only buyId.
     */
    public void setData() {
        dataList.clear();
        showLoading();

        // Reads goods of type 1 from the cache. The same type 1 is requested from the server when
        // the cache is empty.
        List<MemberBean.GoodsDTO> goodsDTOList = OftenUtils.getTypeGoods(1);
        if(goodsDTOList.size()>0){
            dataList.addAll(goodsDTOList);
            dataList.get(1).setSelect(true);
            setTvDesc(dataList.get(1).getGoodName());
            buyId = dataList.get(1).getId();
            adapter.notifyDataSetChanged();
            hideLoading();
        }else{
            // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread)
            // brings the callbacks back so they can touch views.
            BaseRequest.getInstance().getApiService().GetMemberInfoApi(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<MemberBean>() {
                        @Override
                        public void onSuccess(BaseResponse<MemberBean> response) {
                            // Loading is hidden even when the result or its goods are empty. In
                            // that case the grid stays empty and buyId keeps its previous value.
                            hideLoading();
                            MemberBean memberBean = response.getResult();
                            if (memberBean != null) {
                                if (memberBean.getGoods() != null && memberBean.getGoods().size()>0) {
                                    List<MemberBean.GoodsDTO> goodsDTOList = memberBean.getGoods();
                                    dataList.addAll(goodsDTOList);
                                    dataList.get(0).setSelect(true);
                                    buyId = dataList.get(0).getId();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onError(String e) {
                            hideLoading();
                            // The list stays empty after an error because it was cleared at the
                            // start of setData.
                            showToast(e);
                        }
                    });
        }
    }

    /**
     * Builds an order body for one unit of buyId. It adds the stored OA_ID (default empty), the
     * device's Android id, the stored From_Buy_Type (default 0) and the OldRecharge page constant,
     * then posts the body as JSON.
     */
    private void getOrderNo() {
        JSONObject json = new JSONObject();
        json.put("goodId", buyId);
        json.put("quantity", 1);
        json.put("oaid", SpUtils.getValue(SpConstants.OA_ID, ""));
        json.put("android_id", OftenUtils.getAndroidId(mContext));
        json.put("orderSourc", SpUtils.getValue(SpConstants.From_Buy_Type, 0));
        json.put("vippage", Constant.OldRecharge);

        // Every callback branch below hides this loading dialog except the one that goes on to
        // postPay directly; in that branch, postPay's own callbacks hide it.
        showLoading(getString(R.string.paying));
        BaseRequest.getInstance().getApiService().GetOrderNo(BaseRequest.toJson(json.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // An empty message means the order goes straight to payment. A non-empty
                        // message is shown first, and payment waits for the dialog's listener.
                        if (TextUtils.isEmpty(response.getMessage())) {
                            String orderInfo = response.getResult();
                            if (!TextUtils.isEmpty(orderInfo)) {
                                postPay(orderInfo);
                            } else {
                                hideLoading();
                                showToast(getString(R.string.get_order_error));
                            }
                        } else {
                            // The dialog is shown before loading is hidden, and the order string
                            // is passed along without a check. showTips checks it when the
                            // listener fires.
                            showTips(response.getMessage(), response.getResult());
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
     * Creates a new dialog on each call. If the listener fires with an empty order string, it
     * reports an order error instead of paying.
     */
    private void showTips(String tips, String orderInfo) {
        payTipsDialog = new PayTipsDialog(mContext, tips);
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
     * Sends the order string to the endpoint that matches buyType at the moment of this call, not
     * its value when the order was requested.
     */
    private void postPay(String orderInfo) {
        if (buyType == Constant.PayAli) {
            BaseRequest.getInstance().getApiService().AliPay(orderInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<String>() {
                                   @Override
                                   public void onSuccess(BaseResponse<String> response) {
                                       hideLoading();
                                       // The Alipay endpoint returns an order string. That string
                                       // is logged and passed with the hosting activity to
                                       // OftenUtils.aliPay, and an empty string shows a payment
                                       // error instead.
                                       String orderInfo = response.getResult();
                                       if (!TextUtils.isEmpty(orderInfo)) {
                                           Logger.e("orderInfo", orderInfo);
                                           OftenUtils.aliPay(orderInfo, bindingActivity);
                                       } else {
                                           showToast(getString(R.string.get_pay_error));
                                       }
                                   }

                                   @Override
                                   public void onError(String e) {
                                       hideLoading();
                                       showToast(e);
                                   }
                               }
                    );
        } else if (buyType == Constant.PayWechat) {
            BaseRequest.getInstance().getApiService().WechatPay(orderInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<WechatPayBean>() {
                                   @Override
                                   public void onSuccess(BaseResponse<WechatPayBean> response) {
                                       hideLoading();
                                       // The WeChat result is a bean whose seven fields are passed
                                       // by position to PayUtils.weiXinPay, so their order must
                                       // match that method's parameters.
                                       WechatPayBean orderInfo = response.getResult();
                                       if (orderInfo != null) {
                                           PayUtils.weiXinPay(mContext, orderInfo.getAppId(),
                                                   orderInfo.getNonceStr(), orderInfo.getPackageValue(),
                                                   orderInfo.getPartnerId(), orderInfo.getPrepayId(),
                                                   orderInfo.getSign(), orderInfo.getTimeStamp());
                                       } else {
                                           showToast(getString(R.string.get_pay_error));
                                       }
                                   }

                                   @Override
                                   public void onError(String e) {
                                       hideLoading();
                                       showToast(e);
                                   }
                               }
                    );
        }
    }

    @Override
    public void onDestroy() {
        // Closes a tips dialog that is still open so it does not outlive the fragment, then drops
        // the reference before the base class tears down.
        if (payTipsDialog != null) {
            payTipsDialog.dismiss();
            payTipsDialog.cancel();
            payTipsDialog = null;
        }
        super.onDestroy();
    }
}
