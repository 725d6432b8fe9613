/*
 * Shows a paged list of the accounts bound to the user, fetched ten per page, with each row giving
 * the account and its bind time and a total count shown above the list. initView sets up the
 * refresh layout and adapter, then loads page one behind a loading dialog. Pull-to-refresh resets
 * page to 1 and load-more increments it before calling getData, so page is the state that
 * getData's callbacks read to decide whether to replace or append rows and which refresh animation
 * to finish. A first page with no rows, or a failed first page, swaps the list for the empty view.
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
import com.lp.translate.databinding.ActivityBindUserBinding;
import com.lp.translate.databinding.ItemBindUserBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.BindUserBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//绑定用户
public class BindUserActivity extends ViewBindingActivity<ActivityBindUserBinding> {
    /**
     * 1-based index of the page last requested; load-more bumps it before the request, and a
     * failure on a later page steps it back.
     */
    private int page = 1;
    /**
     * Backing list given to the adapter; getData changes it in place and then calls
     * notifyDataSetChanged, so this same instance has to be kept.
     */
    private final List<BindUserBean.ItemsDTO> dataList = new ArrayList<>();
    private CommonAdapter<BindUserBean.ItemsDTO> adapter;

    @Override
    protected ActivityBindUserBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityBindUserBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.study_bind));
        initRefresh();
        initAdapter();
        // Passing true shows the loading dialog only for this first load; refresh and load-more
        // pass false because the header or footer is already showing progress.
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
        adapter = new CommonAdapter<BindUserBean.ItemsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemBindUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder viewHolder, int position, BindUserBean.ItemsDTO item) {
                ItemBindUserBinding binding = (ItemBindUserBinding) viewHolder.getBinding();
                binding.itemName.setText(item.getAccount());
                binding.itemTime.setText(item.getBindStudentCodeTime());
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.baseRecycle.setLayoutManager(manager);
        bd.baseRecycle.setAdapter(adapter);
    }

    private void getData(boolean isLoading) {
        if (isLoading) showLoading();
        // The request runs on the io scheduler and the callbacks below run on the main thread,
        // where the views may be touched; the second argument is the page size.
        BaseRequest.getInstance().getApiService().GetBindUserApi(page, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<BindUserBean>() {
                    @Override
                    public void onSuccess(BaseResponse<BindUserBean> response) {
                        hideLoading();
                        BindUserBean result = response.getResult();
                        if (result != null) {
                            int totalNumber = result.getTotalCount();
                            // The total is shown whenever a result arrives, even when this page
                            // holds no rows.
                            bd.tvNumber.setText(String.valueOf(totalNumber));
                            if (result.getItems() != null && result.getItems().size() > 0) {
                                // Page 1 replaces the rows and later pages append, so after a
                                // refresh and one load-more the list holds up to 20 rows from
                                // pages 1 and 2.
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
                                // An empty page 1 clears the list and shows the empty view; an
                                // empty later page only closes the footer, leaving page advanced
                                // and the current rows in place.
                                if (page == 1) {
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                    bd.noData.linData.setVisibility(View.VISIBLE);
                                    bd.baseRefresh.setVisibility(View.GONE);
                                    bd.baseRefresh.finishRefresh(true);
                                } else bd.baseRefresh.finishLoadMore(true);
                            }
                        } else {
                            // A missing result is handled as a failure: on page 1 the empty view
                            // is shown but dataList is left as it was; on a later page, page steps
                            // back (for example 3 to 2) so the next load-more asks for page 3
                            // again.
                            if (page == 1) {
                                bd.baseRefresh.finishRefresh(false);
                                bd.noData.linData.setVisibility(View.VISIBLE);
                                bd.baseRefresh.setVisibility(View.GONE);
                            } else {
                                page--;
                                bd.baseRefresh.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                        // Same handling as a missing result in onSuccess, after the server message
                        // is toasted.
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
