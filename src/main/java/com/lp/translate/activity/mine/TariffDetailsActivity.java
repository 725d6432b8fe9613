/*
 * Shows the tariff list fetched from the server, with a link to the phone query screen. initView
 * builds the adapter and a list that cannot scroll vertically on its own; initData then requests
 * the tariffs. A non-empty result replaces the rows and is also saved as JSON in preferences under
 * POSTAGE_JSON. An empty or failed result keeps the current rows and the stored JSON.
 */
package com.lp.translate.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityTariffDerailsBinding;
import com.lp.translate.databinding.ItemPostageBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.TariffBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 资费详情
 */
public class TariffDetailsActivity extends ViewBindingActivity<ActivityTariffDerailsBinding> {
    private CommonAdapter<TariffBean> adapter;
    /**
     * Final backing list handed to the adapter; updates clear and refill it in place.
     */
    private final List<TariffBean> dataList = new ArrayList<>();

    @Override
    protected ActivityTariffDerailsBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTariffDerailsBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();

        bd.header.headerTitle.setText(getString(R.string.tariff_details));
        bd.linPhone.setOnClickListener(view -> goToActivity(PhoneQueryActivity.class));
        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<TariffBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                ItemPostageBinding commonItemBinding = ItemPostageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(commonItemBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, TariffBean data) {
                ItemPostageBinding binding = (ItemPostageBinding) holder.getBinding();
                binding.itemTvName.setText(data.getName());
                binding.itemTvDesc.setText(data.getDescription());

                // Built from count, the localized point label and unit. For example, count 5 with
                // unit "min" gives "5" + point label + "/min".
                String str = data.getCount() + TariffDetailsActivity.this.getString(R.string.point) + "/" + data.getUnit();
                binding.itemTvTime.setText(str);
            }
        };

        // With vertical scrolling disabled and nested scrolling turned off below, this list does
        // not take vertical drag gestures; those go to the enclosing layout.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
        // Removing the item animator means a full refresh swaps the rows without animation.
        bd.recycle.setItemAnimator(null);
        bd.recycle.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // The loading indicator is hidden in both onSuccess and onError, so it cannot stay on
        // screen once the request finishes.
        showLoading();
        BaseRequest.getInstance().getApiService()
                .GetTariffDetailsApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<TariffBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TariffBean>> response) {
                        hideLoading();
                        List<TariffBean> list = response.getResult();
                        // A null or empty list is ignored entirely: no cache write and no change
                        // to the displayed rows.
                        if (list != null && list.size() > 0) {
                            // The cache is written before the list is refreshed; the same
                            // non-empty list feeds both.
                            SpUtils.saveValue(JsonUtils.setJson(list), SpConstants.POSTAGE_JSON);

                            dataList.clear();
                            dataList.addAll(list);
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
