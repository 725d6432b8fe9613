/*
 * Offers the same language picker as a fixed local list, with no network request and no search.
 * The source side (isFrom true) lists two languages and the target side lists twelve. The list is
 * sorted and shown through the adapter, and a tap posts an EventSelectLan and closes the screen.
 */
package com.lp.translate.activity.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityLanguageBinding;
import com.lp.translate.databinding.ItemTextBinding;
import com.lp.translate.httpBean.LanguageBean;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.utils.sort.LetterComparator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageImageActivity extends ViewBindingActivity<ActivityLanguageBinding> {


    /**
     * True when the source language is being chosen. It decides both the header text and how many
     * entries getLanguage adds.
     */
    private boolean isFrom = false;

    private final List<LanguageBean> contentBeans = new ArrayList<>();

    private CommonAdapter<LanguageBean> adapter;

    @Override
    protected ActivityLanguageBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityLanguageBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFrom = bundle.getBoolean("isFrom");
            if (isFrom) {
                bd.header.headerTitle.setText(getString(R.string.please_select_original));
            } else {
                bd.header.headerTitle.setText(getString(R.string.please_select_translate));
            }
            // The list is built only when extras arrive; without them the screen shows no entries.
            getLanguage();
        }
        bd.waveSide.setOnTouchLetterChangeListener(s -> {
            int position = getLetterPosition(s);
            if (position != -1) {
                bd.tableRecycle.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) bd.tableRecycle.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        // The search field is hidden because this list is fixed and never filtered.
        bd.edSearch.setVisibility(View.GONE);
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }


    private void initAdapter() {
        adapter = new CommonAdapter<LanguageBean>(mContext, contentBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, LanguageBean content) {
                ((ItemTextBinding) holder.getBinding()).itemText.setText(content.getNameX());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.tableRecycle.setLayoutManager(layoutManager);
        bd.tableRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((adapterPosition, v) -> {
            String name = contentBeans.get(adapterPosition).getNameX();
            String codeSource = contentBeans.get(adapterPosition).getOriginalKey();
            String code = contentBeans.get(adapterPosition).getTranslationKey();
            EventSelectLan result = new EventSelectLan(name, codeSource, code, isFrom);
            EventBus.getDefault().post(result);
            finishThis();
        });

    }


    private void getLanguage() {
        // The list is cleared first, so repeated calls do not duplicate entries.
        contentBeans.clear();
        contentBeans.add(new LanguageBean("中文", "zh", "zh", "Z"));
        contentBeans.add(new LanguageBean("英文", "en", "en", "Y"));
        // These entries are added only for the target side, which gives 12 in total against 2 for
        // the source side.
        if (!isFrom) {
            contentBeans.add(new LanguageBean("俄语", "ru", "ru", "E"));
            contentBeans.add(new LanguageBean("西班牙语", "es", "es", "X"));
            contentBeans.add(new LanguageBean("越南语", "vi", "vi", "Y"));
            contentBeans.add(new LanguageBean("马来语", "ms", "ms", "M"));
            contentBeans.add(new LanguageBean("泰语", "th", "th", "T"));
            contentBeans.add(new LanguageBean("印度尼西亚语", "id", "id", "Y"));
            contentBeans.add(new LanguageBean("葡萄牙语", "pt", "pt", "P"));
            contentBeans.add(new LanguageBean("波兰语", "pl", "pl", "P"));
            contentBeans.add(new LanguageBean("日语", "ja", "ja", "R"));
            contentBeans.add(new LanguageBean("韩语", "ko", "ko", "K"));
        }
        // The list is sorted once, after every entry is in place, and the adapter is then told
        // that the whole list changed.
        contentBeans.sort(new LetterComparator());
        adapter.notifyDataSetChanged();
    }


    //获取 英文首字母 在大集合中的位置
    private int getLetterPosition(String letter) {
        // Several entries share a letter. For the target side, three carry "Y" and two carry "P",
        // and the scan returns whichever of them comes first after sorting. For the source side
        // only one entry carries "Y".
        for (int i = 0; i < contentBeans.size(); i++) {
            if (contentBeans.get(i).getFirstLetters() != null) {
                if (contentBeans.get(i).getFirstLetters().equals(letter)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
