/*
 * Lets the user pick a language from a fixed built-in list, with a side letter bar for jumping
 * through it. initView sets the title from the isFrom extra and fills the list. A touch on the
 * letter bar scrolls to the first entry whose first-letter field matches the touched letter.
 * Tapping an entry posts its name, both keys and the direction flag on EventBus, then closes the
 * screen without any model check.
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
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.sort.LetterComparator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageScreenActivity extends ViewBindingActivity<ActivityLanguageBinding> {


    private CommonAdapter<LanguageBean> adapter;
    private final List<LanguageBean> contentBeans = new ArrayList<>();

    /**
     * True when choosing the source language. It adds the auto-detect entry and is forwarded in
     * the selection event.
     */
    private boolean isFrom;

    @Override
    protected ActivityLanguageBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLanguageBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        // Without extras getLanguage is never called, so the list stays empty.
        if (bundle != null) {
            isFrom=bundle.getBoolean("isFrom");
            if(isFrom){
                bd.header.headerTitle.setText(getString(R.string.please_select_original));
            }else{
                bd.header.headerTitle.setText(getString(R.string.please_select_translate));
            }
            getLanguage();
        }
        // When getLetterPosition returns -1 for a letter no entry has, the list does not scroll.
        bd.waveSide.setOnTouchLetterChangeListener(s -> {
            int position = getLetterPosition(s);
            if (position != -1) {
                bd.tableRecycle.scrollToPosition(position);
                ((LinearLayoutManager) bd.tableRecycle.getLayoutManager())
                        .scrollToPositionWithOffset(position, 0);
            }
        });
        // The search field is hidden, so only the letter bar and scrolling are available.
        bd.edSearch.setVisibility(View.GONE);
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<LanguageBean>(mContext, contentBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, LanguageBean model) {
                ItemTextBinding itemBinding = (ItemTextBinding) holder.getBinding();
                itemBinding.itemText.setText(model.getNameX());
            }
        };
        LinearLayoutManager livLayoutManager = new LinearLayoutManager(mContext);
        bd.tableRecycle.setLayoutManager(livLayoutManager);
        bd.tableRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((position, itemView) -> {
            String namex=contentBeans.get(position).getNameX();
            String key=contentBeans.get(position).getOriginalKey();
            String pat=contentBeans.get(position).getTranslationKey();
            EventBus.getDefault().post(new EventSelectLan(namex,key,pat,isFrom));
            finishThis();
        });
    }

    private void getLanguage() {
        // The list is cleared first so a repeated call cannot duplicate entries.
        contentBeans.clear();
        // The auto-detect entry exists only for the source side, because a target language must be
        // a concrete one.
        if(isFrom){
            contentBeans.add(new LanguageBean("自动检测","auto","auto","Z"));
        }
        contentBeans.add(new LanguageBean("英文","en","en","Y"));
        contentBeans.add(new LanguageBean("中文","zh","zh","Z"));
        contentBeans.add(new LanguageBean("日语","jp","jp","R"));
        contentBeans.add(new LanguageBean("韩语","kor","kor","K"));
        contentBeans.add(new LanguageBean("葡萄牙语","pt","pt","P"));
        contentBeans.add(new LanguageBean("法语","fra","fra","F"));
        contentBeans.add(new LanguageBean("德语","de","de","D"));
        contentBeans.add(new LanguageBean("意大利语","it","it","Y"));
        contentBeans.add(new LanguageBean("西班牙语","spa","spa","X"));
        contentBeans.add(new LanguageBean("俄语","ru","ru","E"));
        contentBeans.add(new LanguageBean("荷兰语","nl","nl","H"));
        contentBeans.add(new LanguageBean("马来语","may","may","M"));
        contentBeans.add(new LanguageBean("丹麦语","dan","dan","D"));
        contentBeans.add(new LanguageBean("瑞典语","swe","swe","R"));
        contentBeans.add(new LanguageBean("印尼语","id","id","Y"));
        contentBeans.add(new LanguageBean("波兰语","pl","pl","P"));
        contentBeans.add(new LanguageBean("罗马尼亚语","rom","rom","L"));
        contentBeans.add(new LanguageBean("土耳其语","tr","tr","T"));
        contentBeans.add(new LanguageBean("希腊语","el","el","X"));
        contentBeans.add(new LanguageBean("匈牙利语","hu","hu","X"));
        // The sort order decides which index the letter bar jumps to, because getLetterPosition
        // stops at the first match.
        contentBeans.sort(new LetterComparator());
        // Logs the sorted list as JSON under the "cs" tag.
        Logger.e("cs", JsonUtils.setJson(contentBeans));
        adapter.notifyDataSetChanged();
    }

    /**
     * Scans linearly and returns the first index whose first-letter field equals the letter,
     * skipping null fields, or -1 when there is no match. For example, touching a letter that
     * appears twice returns the lower sorted position.
     */
    private int getLetterPosition(String letter) {
        for (int i = 0; i < contentBeans.size(); i++) {
            if(contentBeans.get(i).getFirstLetters()!=null&&contentBeans.get(i).getFirstLetters().equals(letter)){
                return i;
            }
        }
        return -1;
    }

}
