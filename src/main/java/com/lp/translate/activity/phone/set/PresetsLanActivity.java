/*
 * Manages saved quick phrases for the user's own language in the greenDAO QuickPhrases table.
 * initLanView reads the stored language pair and sets mineName and mineKey. initLocalData then
 * loads that language's phrases, newest first, into quickPhrases, the list the adapter displays.
 * Saving inserts a phrase keyed by its creation time and reloads the list. Deleting a row removes
 * it by that key from both the database and the list.
 */
package com.lp.translate.activity.phone.set;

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
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityPresetsLanBinding;
import com.lp.translate.databinding.ItemPresetsBinding;
import com.lp.translate.greendao.QuickPhrasesDao;
import com.lp.translate.greendaoBean.QuickPhrases;
import com.lp.translate.model.PhoneLanHistoryBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.SoftHideKeyBoardUtil;
import com.lp.translate.utils.SpUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PresetsLanActivity extends ViewBindingActivity<ActivityPresetsLanBinding> {
    private QuickPhrasesDao quickPhrasesDao;
    private CommonAdapter<QuickPhrases> adapter;
    private String mineName;
    /**
     * Used when no language pair is stored or it fails to parse; otherwise initLanView replaces it
     * with the stored mine key.
     */
    private String mineKey = "zh-CN";
    private final List<QuickPhrases> quickPhrases = new ArrayList<>();

    @Override
    protected ActivityPresetsLanBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPresetsLanBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        bd.header.headerTitle.setText(getString(R.string.presets_lan_set));
        quickPhrasesDao = MyApplication.getDaoSession().getQuickPhrasesDao();
        // The adapter must exist before initLanView runs, because initLanView calls initLocalData,
        // which notifies the adapter.
        initAdapter();
        initLanView();

        //保存
        bd.save.setOnClickListener(v -> {
            String content = bd.edContent.getText().toString();
            // Empty text is rejected with a toast before anything is written.
            if (TextUtils.isEmpty(content)) {
                showToast(getString(R.string.content_null_tips));
                return;
            }
            // The creation time is the row key that deleteByKey uses, so a second save with the
            // same timestamp replaces the earlier row.
            long createTime = DateUtils.getNowTime();
            QuickPhrases bean = new QuickPhrases(createTime, mineName, mineKey, content);
            quickPhrasesDao.insertOrReplace(bean);
            // The list is reloaded from the database instead of being appended to, which keeps the
            // newest-first order and the mineKey filter.
            initLocalData();
            bd.edContent.setText("");
        });
        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QuickPhrases>(mContext, quickPhrases) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                ItemPresetsBinding itemBinding = ItemPresetsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(itemBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int pos, QuickPhrases bean) {
                ItemPresetsBinding itemBinding = (ItemPresetsBinding) holder.getBinding();
                itemBinding.itemName.setText(bean.getMineLan());
                itemBinding.itemDelete.setOnClickListener(v -> {
                    // Deletes the row by its creation-time key, then removes the same position
                    // from the in-memory list without querying again.
                    quickPhrasesDao.deleteByKey(bean.getCreateTime());
                    quickPhrases.remove(pos);
                    adapter.notifyDataSetChanged();
                    showToast(getString(R.string.delete_success));
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
    }

    private void initLanView() {
        mineName = getString(R.string.chinese);
        String otherName = getString(R.string.english);
        String historyDataJson = SpUtils.getValue(SpConstants.PHONE_LAN, "");
        // If nothing is stored, or the JSON parses to null, the default Chinese and English names
        // and the default key remain.
        if (!TextUtils.isEmpty(historyDataJson)) {
            PhoneLanHistoryBean bean = JsonUtils.jsonToObject(historyDataJson, PhoneLanHistoryBean.class);
            if (bean != null) {
                mineName = bean.getMineName();
                mineKey = bean.getMineSlKey();
                otherName = bean.getOtherName();
            }
        }
        bd.tvMineName.setText(mineName);
        bd.tvOtherName.setText(otherName);
        initLocalData();
    }

    private void initLocalData() {
        QueryBuilder<QuickPhrases> queryBuilder = quickPhrasesDao.queryBuilder();
        // Only phrases saved under the current mineKey are listed, ordered by CreateTime with the
        // newest first.
        List<QuickPhrases> longList = queryBuilder.where(QuickPhrasesDao.Properties.MineKey.eq(mineKey))
                .orderDesc(QuickPhrasesDao.Properties.CreateTime).build().list();
        quickPhrases.clear();
        // The list is cleared first, so an empty query result leaves an empty list instead of
        // stale rows.
        if (longList != null && longList.size() > 0) {
            quickPhrases.addAll(longList);
        }
        adapter.notifyDataSetChanged();
    }
}
