/*
 * Shows the user's recharge order records as a pull-to-refresh, load-more list, and offers a
 * header action that fetches contact entries to show a customer-service image dialog. The page
 * field is shared state: refresh resets it to 1, load-more increments it, and getData requests
 * that page with 10 items. The success handler uses page == 1 to decide between replacing and
 * appending, and between finishRefresh and finishLoadMore. A first page with no items, or a failed
 * first page, swaps the list for the no-data view. A failed later page rolls page back so the next
 * load-more asks for the same page again.
 */
package com.lp.translate.activity.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityBaseRecycleBinding;
import com.lp.translate.databinding.ItemConsumeRecordBinding;
import com.lp.translate.dialog.CustomerDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpBean.OrderBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.DateUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordActivity extends ViewBindingActivity<ActivityBaseRecycleBinding> {

    private int page = 1;//页码从1开始
    private CommonAdapter<OrderBean.ItemsBean> adapter;
    /**
     * Backing list handed to the adapter. getData clears or appends to it and then calls
     * notifyDataSetChanged.
     */
    private final List<OrderBean.ItemsBean> dataList = new ArrayList<>();
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still showing.
     */
    private CustomerDialog customerDialog;//客服对话框

    @Override
    protected ActivityBaseRecycleBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBaseRecycleBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f3_recharge_record));
        bd.header.tvRight.setVisibility(View.VISIBLE);
        bd.header.tvRight.setText(getString(R.string.invoice_center));

        initRefresh();
        initAdapter();
        // Only this first load shows the loading overlay. The pull handlers pass false because the
        // refresh header and footer already show progress.
        getData(true);

        bd.header.headerBack.setOnClickListener(view -> finishThis());
        bd.header.headerRight.setOnClickListener(view -> getCustomer());
    }

    private void initRefresh() {
        bd.baseRefresh.setRefreshHeader(new ClassicsHeader(this));
        bd.baseRefresh.setRefreshFooter(new ClassicsFooter(this));
        bd.baseRefresh.setOnRefreshListener(refreshLayout -> {
            // page must be set before getData, which reads it both to build the request and to
            // choose how to handle the reply.
            page = 1;
            getData(false);
        });
        bd.baseRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request. onError steps it back if this page fails.
            page++;
            getData(false);
        });
    }

    private void initAdapter() {
        // Each row shows the order name, the formatted creation time, and the total money prefixed
        // with "￥".
        adapter = new CommonAdapter<OrderBean.ItemsBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemConsumeRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, OrderBean.ItemsBean model) {
                ItemConsumeRecordBinding binding = (ItemConsumeRecordBinding) holder.getBinding();
                binding.itemName.setText(model.getName());
                String time = DateUtils.converterTime(model.getCreateTime());
                binding.itemTime.setText(time);
                binding.itemTotalTime.setText("￥" + model.getTotalMoney());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.baseRecycle.setLayoutManager(layoutManager);
        bd.baseRecycle.setAdapter(adapter);
    }

    private void getData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }

        // Requests page number page with a page size of 10. The work runs on the io scheduler and
        // the callbacks are delivered on the main thread, so they can touch views directly.
        BaseRequest.getInstance().getApiService().GetOrderApi(page,10)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<OrderBean>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderBean> response) {
                        hideLoading();
                        OrderBean result = response.getResult();
                        // A null result, null items or an empty item list all count as "no items"
                        // and take the else branch.
                        if (result != null && result.getItems()!=null && result.getItems().size() > 0) {
                            if (page == 1) {
                                dataList.clear();
                                dataList.addAll(result.getItems());
                                bd.baseRefresh.finishRefresh(true);
                            } else {
                                dataList.addAll(result.getItems());
                                bd.baseRefresh.finishLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                            bd.noData.linData.setVisibility(View.GONE);
                            bd.baseRefresh.setVisibility(View.VISIBLE);
                        } else {
                            // For an empty first page, the old rows are cleared and the no-data
                            // view replaces the list. For an empty later page, only the load-more
                            // footer is finished, and page keeps its advanced value.
                            if (page == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                bd.noData.linData.setVisibility(View.VISIBLE);
                                bd.baseRefresh.setVisibility(View.GONE);
                                bd.baseRefresh.finishRefresh(true);
                            } else {
                                bd.baseRefresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        showToast(message);
                        // Example: at page 2, a load-more moves page to 3. If that request fails,
                        // page goes back to 2, so the next load-more requests page 3 again. A
                        // failed first page instead shows the no-data view.
                        if (page == 1) {
                            bd.baseRefresh.finishRefresh(false);
                            bd.noData.linData.setVisibility(View.VISIBLE);
                            bd.baseRefresh.setVisibility(View.GONE);
                        } else {
                            page--;
                            bd.baseRefresh.finishLoadMore(false);
                        }
                    }
                });

    }

    /**
     * Fetches contact entries and shows the first image entry in a CustomerDialog. A null or empty
     * result only hides the loading overlay.
     */
    public void getCustomer() {
        showLoading();
        BaseRequest.getInstance().getApiService().GetContactApi()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> response) {
                        hideLoading();
                        List<ContactBean> result = response.getResult();
                        if (result != null && result.size() > 0) {
                            String imgUrl = "";
                            for (ContactBean bean : result) {
                                // The first entry with type 2 whose isPic is true supplies the
                                // image URL. The loop stops there, so later matches are ignored.
                                if (bean.getType() == 2 && bean.isPic()) {
                                    imgUrl = bean.getValue();
                                    break;
                                }
                            }
                            // Some entries came back, but none of them is a type-2 picture, so a
                            // toast is shown instead of an empty dialog.
                            if (TextUtils.isEmpty(imgUrl)) {
                                showToast(getString(R.string.get_customer_error));
                            } else {
                                customerDialog = new CustomerDialog(mContext, imgUrl);
                                customerDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        showToast(getString(R.string.get_customer_error));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy, so it is not left attached to a window that
        // is being destroyed.
        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog.cancel();
            customerDialog = null;
        }
        super.onDestroy();
    }
}
