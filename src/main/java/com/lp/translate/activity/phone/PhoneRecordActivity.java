/*
 * Shows the signed-in user's phone call records as a paged list with pull-to-refresh and
 * load-more. initView sets up the refresh layout and the adapter, then loads page 1 with a loading
 * dialog. Refresh resets the page to 1 and load-more moves it forward; both then call getData
 * without the dialog. getData asks the server for ten records of the current page. It either
 * replaces or appends to dataList, which the adapter reads directly, and switches between the
 * empty view and the list.
 */
package com.lp.translate.activity.phone;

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
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.PhoneRecordBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhoneRecordActivity extends ViewBindingActivity<ActivityBaseRecycleBinding> {
    private CommonAdapter<PhoneRecordBean.ItemsBean> adapter;
    /**
     * The page getData will request: set to 1 on refresh, incremented before a load-more, and
     * decremented again when that load-more fails.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so getData changes it in place and then notifies the
     * adapter; reassigning the field would detach the adapter.
     */
    private final List<PhoneRecordBean.ItemsBean> dataList = new ArrayList<>();

    @Override
    protected ActivityBaseRecycleBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBaseRecycleBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.phone_record));
        initRefresh();
        initAdapter();
        // Only this first load shows the loading dialog; refresh and load-more rely on the refresh
        // layout's own header and footer.
        getData(true);

        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    private void initRefresh() {
        //配置下拉刷新
        bd.baseRefresh.setRefreshHeader(new ClassicsHeader(this));
        bd.baseRefresh.setRefreshFooter(new ClassicsFooter(this));
        bd.baseRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData(false);
        });

        bd.baseRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; onError lowers it on failure, so the next
            // load-more asks for the same page again.
            page++;
            getData(false);
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PhoneRecordBean.ItemsBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                ItemConsumeRecordBinding itemBinding = ItemConsumeRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(itemBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int pos, PhoneRecordBean.ItemsBean bean) {
                ItemConsumeRecordBinding itemBinding = (ItemConsumeRecordBinding) holder.getBinding();
                // For example, a 42-second call shows "42s" as its duration, and its points show
                // with a leading minus sign.
                itemBinding.itemName.setText(bean.getCallNumber() + "(" + bean.getCountryName() + ")");
                itemBinding.itemPrice.setText("-" + bean.getPoint());
                itemBinding.itemTime.setText(bean.getStartTime());
                itemBinding.itemTotalTime.setText(bean.getDuration() + "s");
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.baseRecycle.setLayoutManager(manager);
        bd.baseRecycle.setAdapter(adapter);
    }

    private void getData(boolean isShowDialog) {
        if (isShowDialog)
            showLoading();
        // Page size is fixed at 10. The request runs on the IO scheduler and the callbacks are
        // delivered on the main thread, so they can update views directly.
        BaseRequest.getInstance().getApiService().PhoneRecordApi(page, 10).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<PhoneRecordBean>() {
                    @Override
                    public void onSuccess(BaseResponse<PhoneRecordBean> response) {
                        hideLoading();
                        PhoneRecordBean bean = response.getResult();
                        // A missing or empty result on page 1 means there are no records at all.
                        // On a later page it only ends the load-more, and page stays raised.
                        if (bean == null || bean.getItems() == null || bean.getItems().size() <= 0) {
                            if (page == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                bd.noData.linData.setVisibility(View.VISIBLE);
                                bd.baseRefresh.setVisibility(View.GONE);
                                bd.baseRefresh.finishRefresh(true);
                            } else {
                                bd.baseRefresh.finishLoadMore(true);
                            }
                            return;
                        }
                        List<PhoneRecordBean.ItemsBean> beans = bean.getItems();
                        // Page 1 comes from the first load or a refresh and replaces the list;
                        // later pages are appended after the existing rows.
                        if (page == 1) {
                            dataList.clear();
                            dataList.addAll(beans);
                            bd.baseRefresh.finishRefresh(true);
                        } else {
                            dataList.addAll(beans);
                            bd.baseRefresh.finishLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                        // Any non-empty result brings the list back and hides the empty view,
                        // undoing what an earlier empty or failed page-1 load set.
                        bd.noData.linData.setVisibility(View.GONE);
                        bd.baseRefresh.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                        // A failed first page shows the empty view. A failed later page keeps the
                        // rows already loaded and only rolls the page number back.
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
}
