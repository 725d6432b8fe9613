/*
 * Shows the locally stored document translation records, newest first, and lets each record be
 * refreshed from the server, copied, shared or deleted. initView gets the greenDAO
 * DocumentHistoryDao and binds the adapter to dataList, which initData refills from the database
 * after each change. A row's state string decides which buttons act. The check button sends the
 * record id to CheckDocumentApi, and the response is merged into the stored record with
 * insertOrReplace before the list is reloaded.
 */
package com.lp.translate.activity.function;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityDialogueHistoryBinding;
import com.lp.translate.databinding.ItemDocumentBinding;
import com.lp.translate.greendao.DocumentHistoryDao;
import com.lp.translate.greendaoBean.DocumentHistory;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.DocumentStateBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.OftenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryDocumentActivity extends ViewBindingActivity<ActivityDialogueHistoryBinding> {
    /**
     * Assigned in initView before initAdapter, so the adapter's delete handler and checkState both
     * rely on initView having run first.
     */
    private DocumentHistoryDao documentHistoryDao;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private final List<DocumentHistory> dataList = new ArrayList<>();
    private CommonAdapter<DocumentHistory> adapter;

    @Override
    protected ActivityDialogueHistoryBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDialogueHistoryBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.translate_record));
        bd.tips.setText(getString(R.string.doc_history_tips));
        documentHistoryDao = MyApplication.getDaoSession().getDocumentHistoryDao();
        initAdapter();
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<DocumentHistory>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int i, DocumentHistory item) {
                ItemDocumentBinding binding = (ItemDocumentBinding) holder.getBinding();
                binding.itemName.setText(item.getName());
                binding.itemTime.setText(DateUtils.getDateToString(item.getNowTime(), DateUtils.normalFormat));
                binding.itemTranslateLan.setText(item.getTranslateLan());
                binding.itemPrice.setText(item.getPrice());
                binding.itemState.setText(OftenUtils.getFileStateDesc(item.getState()));

                // The link row appears only for a successful record that also has a non-empty URL,
                // so a success record with an empty URL still hides it.
                if (Constant.FILE_SUCCESS.equals(item.getState()) && !TextUtils.isEmpty(item.getTranslateUrl())) {
                    binding.itemLink.setText(getString(R.string.document_link, item.getTranslateUrl()));
                    binding.itemLink.setVisibility(View.VISIBLE);
                } else {
                    binding.itemLink.setVisibility(View.GONE);
                }

                // Success and error are both end states, so the status-check button is hidden and
                // copy and share get the selected look for either, while their click handlers
                // below still act only on success.
                if (Constant.FILE_SUCCESS.equals(item.getState()) || Constant.FILE_ERROR.equals(item.getState())) {
                    binding.itemCheck.setVisibility(View.GONE);
                    binding.itemCopy.setSelected(true);
                    binding.itemShare.setSelected(true);
                } else {
                    binding.itemCheck.setVisibility(View.VISIBLE);
                    binding.itemCopy.setSelected(false);
                    binding.itemShare.setSelected(false);
                }

                // Listeners are set again on every bind because holders are reused, and each
                // lambda captures the item of this bind.
                binding.itemCheck.setOnClickListener(v -> {
                    checkState(item.getId());
                });

                binding.itemCopy.setOnClickListener(v -> {
                    if (Constant.FILE_SUCCESS.equals(item.getState())) {
                        OftenUtils.copyStr(item.getTranslateUrl());
                        showToast(getString(R.string.copy_success));
                    } else {
                        showToast(getString(R.string.document_not_translate));
                    }
                });

                binding.itemShare.setOnClickListener(v -> {
                    if (Constant.FILE_SUCCESS.equals(item.getState())) {
                        OftenUtils.shareText(item.getTranslateUrl(), HistoryDocumentActivity.this.mContext);
                    } else {
                        showToast(getString(R.string.document_not_translate));
                    }
                });

                // Removes the record from the database, then reloads the whole list from it rather
                // than editing dataList directly.
                binding.itemDelete.setOnClickListener(v -> {
                    documentHistoryDao.delete(item);
                    initData();
                    showToast(getString(R.string.delete_success));
                });
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
    }

    /**
     * The network call runs on the io scheduler and the result is handled on the main thread,
     * where the loading view is hidden on both success and error.
     */
    private void checkState(String id) {
        showLoading();
        BaseRequest.getInstance().getApiService()
                .CheckDocumentApi(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<DocumentStateBean>() {
                    @Override
                    public void onSuccess(BaseResponse<DocumentStateBean> response) {
                        hideLoading();
                        DocumentStateBean result = response.getResult();
                        // A null result leaves the stored record and the list untouched.
                        if (result != null) {
                            DocumentHistory dh = documentHistoryDao.queryBuilder().where(DocumentHistoryDao.Properties.Id.eq(id)).list().get(0);
                            // Rebuilds the record under the same id: time, name and language come
                            // from the stored row, while status, price and URL come from the
                            // server, with the price text being the server value followed by the
                            // point string.
                            DocumentHistory history = new DocumentHistory(id, dh.getNowTime(), dh.getName()
                                    , result.getStatus(), dh.getTranslateLan(),
                                    result.getPrice() + getString(R.string.point), result.getUrl());
                            // insertOrReplace overwrites the row with this id instead of adding a
                            // second row.
                            documentHistoryDao.insertOrReplace(history);
                            initData();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    @Override
    public void initData() {
        // Sorting descending by NowTime puts the newest record at the top.
        List<DocumentHistory> list = documentHistoryDao.queryBuilder().orderDesc(DocumentHistoryDao.Properties.NowTime).list();
        dataList.clear();
        // For an empty result the list just stays cleared, and the adapter is still notified so
        // removed rows disappear.
        if (list.size() > 0) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

}
