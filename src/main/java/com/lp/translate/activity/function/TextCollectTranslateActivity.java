/*
 * Lists the collected text translation records from the local database, newest first, and lets the
 * user copy a translation or toggle its collected flag. getData queries records whose IsCollect is
 * true, ordered by NowTime descending, and copies them into the list the adapter was given.
 * Toggling writes a record with the same time and texts through insertOrReplace, then reloads.
 * When the query returns nothing, the empty-state view is shown in place of the list.
 */
package com.lp.translate.activity.function;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityCommonBinding;
import com.lp.translate.databinding.ItemTextTranslateBinding;
import com.lp.translate.greendao.TextTranslateRecordDao;
import com.lp.translate.greendaoBean.TextTranslateRecord;
import com.lp.translate.utils.OftenUtils;

import java.util.ArrayList;
import java.util.List;

public class TextCollectTranslateActivity extends ViewBindingActivity<ActivityCommonBinding> {
    private CommonAdapter<TextTranslateRecord> adapter;
    /**
     * Filled in place by getData; this same list instance is passed to the adapter in initAdapter.
     */
    private final List<TextTranslateRecord> textTranslateRecords=new ArrayList<>();
    private TextTranslateRecordDao textTranslateRecordDao;
    @Override
    protected ActivityCommonBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCommonBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.text_collect_translate));

        // The DAO is set before initAdapter and getData, since the query runs at once and the item
        // click handlers use it later.
        textTranslateRecordDao = MyApplication.getDaoSession().getTextTranslateRecordDao();
        initAdapter();
        getData();

        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<TextTranslateRecord>(mContext, textTranslateRecords) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTextTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, TextTranslateRecord data) {
                ItemTextTranslateBinding inBinding = (ItemTextTranslateBinding) holder.getBinding();
                inBinding.itemText.setText(data.getOriginalText());
                inBinding.itemTranslate.setText(data.getTranslateText());
                // The collect icon's selected state mirrors the stored flag.
                inBinding.itemCollect.setSelected(data.getIsCollect());

                inBinding.itemCopy.setOnClickListener(v -> {
                    // Copies only the translated text, not the original.
                    OftenUtils.copyStr(data.getTranslateText());
                    showToast(getString(R.string.copy_success));
                });
                inBinding.itemCollect.setOnClickListener(v -> {
                    // The icon is flipped first and its new state becomes the stored flag, so
                    // tapping a collected item uncollects it.
                    inBinding.itemCollect.setSelected(!inBinding.itemCollect.isSelected());
                    // A fresh record is built from the bound item's time and texts;
                    // insertOrReplace writes it in place of any row with the same key.
                    TextTranslateRecord textTranslateRecord = new TextTranslateRecord(data.getNowTime(),
                            data.getOriginalText(), data.getTranslateText(), inBinding.itemCollect.isSelected());
                    textTranslateRecordDao.insertOrReplace(textTranslateRecord);
                    // Reloading after an uncollect drops the item, since only records with
                    // IsCollect true are queried.
                    TextCollectTranslateActivity.this.getData();
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
    }

    private void getData() {
        List<TextTranslateRecord> data = textTranslateRecordDao.queryBuilder()
                .where(TextTranslateRecordDao.Properties.IsCollect.eq(true))
                .orderDesc(TextTranslateRecordDao.Properties.NowTime)
                .list();
        // A null or empty result only swaps the visibility of the list and the empty view.
        if (data != null && data.size() > 0) {
            textTranslateRecords.clear();
            textTranslateRecords.addAll(data);
            adapter.notifyDataSetChanged();
            bd.recycle.setVisibility(View.VISIBLE);
            bd.noData.linData.setVisibility(View.GONE);
        } else {
            bd.recycle.setVisibility(View.GONE);
            bd.noData.linData.setVisibility(View.VISIBLE);
        }
    }
}
