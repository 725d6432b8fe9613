/*
 * Lets the user pick a source or target language from a server list, with a letter index for
 * jumping and a live search. initView reads from the intent which side is being chosen, asks for
 * the full list, and asks again for a filtered list on each text change. Every reply is sorted and
 * written into contentBeans, the list the adapter shows. Tapping an entry posts an EventSelectLan
 * over EventBus and closes the screen, so the caller gets the choice as an event.
 */
package com.lp.translate.activity.basic;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.LanguageBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.utils.MTextWatcher;
import com.lp.translate.utils.sort.LetterComparator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageActivity extends ViewBindingActivity<ActivityLanguageBinding> {


    /**
     * The side code sent to the language API: 1 for source and 2 for target. It stays 0 only when
     * no extras arrive, and then no request is made.
     */
    private int isOriginal = 0;

    /**
     * Taken from the intent's type extra and passed unchanged to every language request.
     */
    private int type = 0;

    private boolean isFrom = false;

    /**
     * The list the adapter holds. It is cleared and refilled in place, so the adapter keeps the
     * same reference.
     */
    private final List<LanguageBean> contentBeans = new ArrayList<>();

    private CommonAdapter<LanguageBean> adapter;

    /**
     * Counts requests. A reply is applied only if no newer request has started, so a slow reply
     * for an earlier search text cannot overwrite a later one.
     */
    private int requestSeq = 0;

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
            type = bundle.getInt("type");
            if (isFrom) {
                isOriginal = 1;
                bd.header.headerTitle.setText(getString(R.string.please_select_original));
            } else {
                isOriginal = 2;
                bd.header.headerTitle.setText(getString(R.string.please_select_translate));
            }
            // A non-empty title extra replaces the side-based header set just above.
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                bd.header.headerTitle.setText(title);
            }
            getLanguage("", true);
        }
        bd.waveSide.setOnTouchLetterChangeListener(s -> {
            int position = getLetterPosition(s);
            // A result of -1 means no entry carries the touched letter, and the list does not
            // move.
            if (position != -1) {
                bd.tableRecycle.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) bd.tableRecycle.getLayoutManager();
                // An offset of 0 puts the matching item at the top edge, while scrollToPosition
                // alone only brings it into view.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        bd.edSearch.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // Every edit, including clearing the field, sends a new request without the
                // loading dialog. An empty name repeats the query used for the initial full list.
                getLanguage(name, false);
            }
        });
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
        // The event carries the display name, both keys and isFrom, so the receiver can tell which
        // side was chosen.
        adapter.setOnItemClickListener((adapterPosition, v) -> {
            String name = contentBeans.get(adapterPosition).getNameX();
            String codeSource = contentBeans.get(adapterPosition).getOriginalKey();
            String code = contentBeans.get(adapterPosition).getTranslationKey();
            EventSelectLan result = new EventSelectLan(name, codeSource, code, isFrom);
            EventBus.getDefault().post(result);
            finishThis();
        });

    }


    private void getLanguage(String name, boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        // Example: typing "e" and then "en" sends requests with seq 1 and seq 2. If reply 1
        // arrives last, requestSeq is already 2, so reply 1 is dropped.
        final int seq = ++requestSeq;
        BaseRequest.getInstance().getApiService().GetLanguageApi(type, isOriginal, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<LanguageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<LanguageBean>> response) {
                        // The dialog is hidden before the staleness check, so a reply that is
                        // dropped still dismisses it.
                        hideLoading();
                        if (seq != requestSeq) {
                            return;
                        }
                        List<LanguageBean> data = response.getResult();
                        // A null result leaves the previous list on screen; an empty one clears
                        // it, so a search with no matches shows no entries.
                        if (data != null) {
                            data.sort(new LetterComparator());
                            contentBeans.clear();
                            contentBeans.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    //获取 英文首字母 在大集合中的位置
    private int getLetterPosition(String letter) {
        // Scans in list order and returns the first index whose firstLetters equals the touched
        // letter, or -1 if none does. Entries with null firstLetters are skipped.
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
