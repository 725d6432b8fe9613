/*
 * Shows a paged list of recharge records and two summary figures (a point total and a count),
 * loaded from the server ten items per request. A pull-to-refresh layout drives the paging:
 * refresh resets the shared page counter to 1, load-more advances it, and both call getData. The
 * success and error callbacks of getData read that same counter to decide whether to replace or
 * append rows and whether to finish a refresh or a load-more. The adapter is bound once to
 * dataList, so every update changes that list in place and then notifies the adapter.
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
import com.lp.translate.databinding.ActivityRechargeUserBinding;
import com.lp.translate.databinding.ItemRechargeUserBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.RechargeUserBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RechargeUserActivity extends ViewBindingActivity<ActivityRechargeUserBinding> {

    /**
     * One-based page number sent with each request. The listeners change it before the request
     * starts, and a failed load-more steps it back by one so the next attempt asks for the same
     * page again.
     */
    private int page = 1;
    private CommonAdapter<RechargeUserBean.PagedListDTO.ItemsDTO> adapter;
    /**
     * The adapter is built on this exact instance, so it is cleared and refilled in place and
     * never reassigned.
     */
    private final List<RechargeUserBean.PagedListDTO.ItemsDTO> dataList = new ArrayList<>();

    @Override
    protected ActivityRechargeUserBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityRechargeUserBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.study_recharge));

        initRefresh();
        initAdapter();
        // Only the first load shows the loading indicator. Loads started by the refresh layout
        // pass false because the layout shows its own header or footer animation.
        getData(true);

        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }


    private void initRefresh() {
        bd.baseRefresh.setRefreshHeader(new ClassicsHeader(this));//设置 Header
        bd.baseRefresh.setRefreshFooter(new ClassicsFooter(this));//设置 Footer

        //刷新
        bd.baseRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from the first page, so the page-1 branches in getData
            // clear the old rows instead of appending to them.
            page = 1;
            getData(false);
        });

        //加载更多
        bd.baseRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request is sent. If that request fails, the callbacks
            // decrement it again.
            page++;
            getData(false);
        });
    }


    //初始化adapter
    private void initAdapter() {
        adapter = new CommonAdapter<RechargeUserBean.PagedListDTO.ItemsDTO>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemRechargeUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, RechargeUserBean.PagedListDTO.ItemsDTO itemsDTO) {
                ItemRechargeUserBinding itemRechargeUserBinding = (ItemRechargeUserBinding) holder.getBinding();

                itemRechargeUserBinding.itemName.setText(itemsDTO.getAccount());
                itemRechargeUserBinding.itemMoney.setText(String.valueOf(itemsDTO.getRechargePoint()));
                itemRechargeUserBinding.itemTime.setText(itemsDTO.getCreateTime());
                itemRechargeUserBinding.itemPoint.setText(String.valueOf(itemsDTO.getRebatePoint()));
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.baseRecycle.setLayoutManager(layoutManager);
        bd.baseRecycle.setAdapter(adapter);
    }


    private void getData(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();


        // Requests page `page` with a page size of 10. subscribeOn runs the call on the IO
        // scheduler, and observeOn delivers the callbacks on the main thread, where the view
        // updates inside them must run.
        BaseRequest.getInstance().getApiService().GetRechargeUserApi(page, 10).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<RechargeUserBean>() {
                    @Override
                    public void onSuccess(BaseResponse<RechargeUserBean> response) {
                        hideLoading();

                        RechargeUserBean resultList = response.getResult();
                        if (resultList != null) {

                            // The summary figures are taken from every successful response,
                            // including load-more pages, not only from the first page.
                            double totalRecharge = resultList.getPoint();
                            bd.tvPoint.setText(String.valueOf(totalRecharge));
                            int num = resultList.getNum();
                            bd.tvNumber.setText(String.valueOf(num));

                            if (resultList.getPagedList() != null) {

                                // For a non-empty item list, page 1 replaces all rows and any
                                // later page appends them. The matching refresh or load-more is
                                // then finished as successful.
                                if (resultList.getPagedList().getItems() != null && resultList.getPagedList().getItems().size() > 0) {

                                    if (page == 1) {
                                        dataList.clear();
                                        dataList.addAll(resultList.getPagedList().getItems());

                                        bd.baseRefresh.finishRefresh(true);
                                    } else {
                                        dataList.addAll(resultList.getPagedList().getItems());
                                        bd.baseRefresh.finishLoadMore(true);
                                    }
                                    adapter.notifyDataSetChanged();

                                    // Brings the list back in case an earlier empty first page had
                                    // replaced it with the empty-state layout.
                                    bd.noData.linData.setVisibility(View.GONE);
                                    bd.baseRefresh.setVisibility(View.VISIBLE);

                                } else {

                                    // For an empty page, the first page clears the rows and shows
                                    // the empty-state layout in place of the list. A later page
                                    // just ends the load-more as successful, adds nothing, and
                                    // keeps its advanced page value.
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

                            } else {
                                // A response with no paged list is treated as a failed load. On
                                // the first page the empty state is shown; on a later page the
                                // page increment is undone.
                                if (page == 1) {

                                    bd.baseRefresh.finishRefresh(false);
                                    bd.noData.linData.setVisibility(View.VISIBLE);
                                    bd.baseRefresh.setVisibility(View.GONE);

                                } else {
                                    page--;
                                    bd.baseRefresh.finishLoadMore(false);
                                }
                            }
                        } else {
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

                        // Network errors are handled the same way as a missing result. For
                        // example, a failure while fetching page 3 leaves page at 2, so the next
                        // load-more asks for page 3 again.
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
