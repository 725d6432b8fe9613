/*
 * Shows the user's consumption records as a paged list, ten per page, each row giving the function
 * used, the points spent, the start time and the duration. initView sets up the refresh layout and
 * adapter, then loads page one behind a loading dialog. Pull-to-refresh sets page to 1 and
 * load-more increments it before getData runs; the callbacks then read page to choose between
 * replacing or appending rows and between finishing the refresh header or the load-more footer. A
 * first page with nothing in it, or a failed first page, hides the list behind the empty view.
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
import com.lp.translate.databinding.ActivityBaseRecycleBinding;
import com.lp.translate.databinding.ItemConsumeRecordBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ConsumeRecordBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.DateUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//消费记录
public class ConsumeRecordActivity extends ViewBindingActivity<ActivityBaseRecycleBinding> {
    /**
     * 1-based index of the page last requested; load-more raises it before the request and onError
     * lowers it again on later pages.
     */
    private int page = 1;
    /**
     * Backing list owned here and given to the adapter; it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private final List<ConsumeRecordBean.ItemsBean> dataList = new ArrayList<>();
    private CommonAdapter<ConsumeRecordBean.ItemsBean> adapter;

    @Override
    protected ActivityBaseRecycleBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBaseRecycleBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f3_consumption_details));
        initRefresh();
        initAdapter();
        // Only this first load shows the loading dialog; refresh and load-more pass false since
        // their header or footer already shows progress.
        getData(true);
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initRefresh() {
        bd.baseRefresh.setRefreshHeader(new ClassicsHeader(this));
        bd.baseRefresh.setRefreshFooter(new ClassicsFooter(this));
        bd.baseRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData(false);
        });
        bd.baseRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData(false);
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ConsumeRecordBean.ItemsBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemConsumeRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder viewHolder, int position, ConsumeRecordBean.ItemsBean item) {
                ItemConsumeRecordBinding binding = (ItemConsumeRecordBinding) viewHolder.getBinding();
                binding.itemName.setText(item.getFunction());
                // Points are shown as a deduction, so a value of 5 displays as "-5".
                binding.itemPrice.setText("-" + item.getConsumptionPoint());
                // start is parsed as a whole number and multiplied by 1000, so it is read as
                // seconds and handed to DateUtils as milliseconds; "90" becomes 90000.
                String time = DateUtils.getDateToString(Long.parseLong(item.getStart()) * 1000, DateUtils.normalFormat);
                binding.itemTime.setText(time);
                // Duration gets an "s" suffix, so 12 displays as "12s".
                binding.itemTotalTime.setText(item.getDuration() + "s");
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.baseRecycle.setLayoutManager(manager);
        bd.baseRecycle.setAdapter(adapter);
    }

    private void getData(boolean isLoading) {
        if (isLoading) showLoading();
        // The call runs on the io scheduler and its callbacks on the main thread, where the views
        // may be updated; 10 is the page size.
        BaseRequest.getInstance().getApiService().ConsumeRecordApi(page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<ConsumeRecordBean>() {
                    @Override
                    public void onSuccess(BaseResponse<ConsumeRecordBean> response) {
                        hideLoading();
                        ConsumeRecordBean result = response.getResult();
                        // A null result, null items and an empty items list all fall through to
                        // the same else branch.
                        if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                            // Page 1 replaces the rows and later pages append, so a refresh
                            // followed by two load-mores shows up to 30 rows.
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
                            // On page 1 the list is cleared and the empty view shown; on a later
                            // page the footer is closed as successful, page stays advanced and the
                            // loaded rows remain.
                            if (page == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                bd.noData.linData.setVisibility(View.VISIBLE);
                                bd.baseRefresh.setVisibility(View.GONE);
                                bd.baseRefresh.finishRefresh(true);
                            } else bd.baseRefresh.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                        // A first-page failure hides the list. A later-page failure stops the
                        // footer, steps the page back so it is asked for again, and keeps the loaded rows.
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
