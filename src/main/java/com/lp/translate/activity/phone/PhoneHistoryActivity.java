/*
 * Lists the stored phone-call translation records newest first, opens the details screen when a
 * row is tapped, and deletes a row after a confirmation dialog when it is long-pressed. initView
 * gets the DAO and builds the adapter, and initData queries the database and fills the shared
 * list, so initData depends on initView having run first. The adapter, the delete handler and the
 * click handler all work on the same in-memory list. Each record's NowTime value is used both as
 * its database key and as the id handed to the details screen.
 */
package com.lp.translate.activity.phone;

import android.os.Bundle;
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
import com.lp.translate.databinding.ActivityPhoneHistoryBinding;
import com.lp.translate.databinding.ItemPhoneRecordBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.PhoneRecordDao;
import com.lp.translate.greendaoBean.PhoneRecord;
import com.lp.translate.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneHistoryActivity extends ViewBindingActivity<ActivityPhoneHistoryBinding> {
    private PhoneRecordDao phoneRecordDao;
    /**
     * This same list instance is given to the adapter, so it is only changed in place through
     * clear, addAll and remove. Assigning a new list would leave the adapter showing the old one.
     */
    private final List<PhoneRecord> phoneRecords = new ArrayList<>();
    private CommonAdapter<PhoneRecord> adapter;
    /**
     * Each long press replaces this dialog. It is kept in a field so onDestroy can close one that
     * is still showing.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityPhoneHistoryBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPhoneHistoryBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f1_history));
        phoneRecordDao = MyApplication.getDaoSession().getPhoneRecordDao();
        initAdapter();
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PhoneRecord>(mContext, phoneRecords) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int i, ViewGroup viewGroup) {
                ItemPhoneRecordBinding itemPhoneRecordBinding = ItemPhoneRecordBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new SingleViewHolder(itemPhoneRecordBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder singleViewHolder, int i, PhoneRecord item) {
                ItemPhoneRecordBinding itemPhoneRecordBinding = (ItemPhoneRecordBinding) singleViewHolder.getBinding();
                // The stored number is shown with a "+" prefix, so a stored value of 441234
                // displays as "+441234".
                itemPhoneRecordBinding.itemPhone.setText("+" + item.getPhoneNum());
                String dateToString = DateUtils.getDateToString(item.getNowTime(), DateUtils.normalFormat);
                itemPhoneRecordBinding.itemTime.setText(dateToString);
                itemPhoneRecordBinding.itemCountry.setText(item.getCountry());
                itemPhoneRecordBinding.itemUseTime.setText(item.getTotalTime());
                // Returning true consumes the long press, so the row's normal click, which opens
                // the details screen, does not also fire.
                itemPhoneRecordBinding.itemLin.setOnLongClickListener(v -> {
                    tipsDialog = new TipsDialog(mContext, getString(R.string.delete_item_tips), getString(R.string.sure));
                    tipsDialog.setDialogListener(() -> {
                        // The record's NowTime timestamp is its key, so this deletes the database
                        // row first. The same row is then removed from the in-memory list by
                        // position, and the whole adapter is refreshed.
                        phoneRecordDao.deleteByKey(item.getNowTime());
                        phoneRecords.remove(i);
                        adapter.notifyDataSetChanged();
                        // Once the last row is deleted, the view switches to the empty-state
                        // panel, just as initData does when the query finds nothing.
                        if (phoneRecords.isEmpty()) {
                            bd.noData.linData.setVisibility(View.VISIBLE);
                            bd.recycle.setVisibility(View.GONE);
                        }
                        showToast(getString(R.string.delete_success));
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                    return true;
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(linearLayoutManager);
        bd.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            Bundle bundle = new Bundle();
            // The details screen looks up the record by this NowTime value. The from and to names
            // fall back to "" because TextUtils.isEmpty is also true for null.
            bundle.putLong("id", phoneRecords.get(position).getNowTime());
            String fromName = !TextUtils.isEmpty(phoneRecords.get(position).getFromName()) ? phoneRecords.get(position).getFromName() : "";
            String toName = !TextUtils.isEmpty(phoneRecords.get(position).getToName()) ? phoneRecords.get(position).getToName() : "";
            bundle.putString("fromName", fromName);
            bundle.putString("toName", toName);
            goToActivity(PhoneHistoryDetailsActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        // The records are ordered by NowTime descending, so the newest call comes first. A
        // non-empty result replaces the list contents and shows the list. A null or empty result
        // shows only the empty-state panel.
        List<PhoneRecord> phoneRecordList = phoneRecordDao.queryBuilder().orderDesc(PhoneRecordDao.Properties.NowTime).list();
        if (phoneRecordList != null && phoneRecordList.size() > 0) {
            phoneRecords.clear();
            phoneRecords.addAll(phoneRecordList);
            adapter.notifyDataSetChanged();
            bd.noData.linData.setVisibility(View.GONE);
            bd.recycle.setVisibility(View.VISIBLE);
        } else {
            bd.noData.linData.setVisibility(View.VISIBLE);
            bd.recycle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // A confirmation dialog that is still open is closed, and its reference cleared, before
        // the base class tears down the screen.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
