/*
 * Shows a searchable list of countries with their dialling codes and posts the chosen entry over
 * EventBus before closing. initView binds the adapter to countryBeans, fetches the full list with
 * an empty query and a loading indicator, then fetches again after each change to the search text.
 * Every request takes a sequence number from requestSeq. A response is applied only if no later
 * request has been issued since, so an out-of-order reply cannot replace newer results. A picked
 * row is sent as a new bean carrying its id, code and name.
 */
package com.lp.translate.activity.basic;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityLanguageBinding;
import com.lp.translate.databinding.ItemPhoneBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.PhoneCountryBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.utils.MTextWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择国家
 */
public class SelectPhoneMessageCountryActivity extends ViewBindingActivity<ActivityLanguageBinding> {
    /**
     * Backing list shared with the adapter. Responses clear and refill it in place.
     */
    private final List<PhoneCountryBean> countryBeans = new ArrayList<>();
    private CommonAdapter<PhoneCountryBean> adapter;
    /**
     * Incremented once per request. A response is applied only if it carries the newest value.
     */
    private int requestSeq;

    @Override
    protected ActivityLanguageBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLanguageBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.select_country));
        initAdapter();
        // The empty query loads every country, and only this first load shows the loading
        // indicator.
        getPhone("",true);
        bd.waveSide.setVisibility(View.GONE);
        bd.edSearch.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputText=s.toString();
                // Runs after each edit, so a quick burst of typing can leave several requests in
                // flight at once.
                getPhone(inputText,false);
            }
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PhoneCountryBean>(mContext, countryBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemPhoneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, PhoneCountryBean item) {
                ItemPhoneBinding binding = (ItemPhoneBinding) holder.getBinding();
                binding.itemName.setText(item.getName());
                // Shows the code with a leading plus sign, for example +44 for a code1 of 44.
                binding.itemNumber.setText("+"+item.getCode1());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.tableRecycle.setLayoutManager(layoutManager);
        bd.tableRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((thisPosition, v) -> {
            // Posts a fresh bean holding only the tapped entry's id, code and name, then finishes
            // this screen.
            EventBus.getDefault().post(new PhoneCountryBean(countryBeans.get(thisPosition).getId(),countryBeans.get(thisPosition).getCode1(),countryBeans.get(thisPosition).getName()));
            finishThis();
        });
    }

    /**
     * 获取国家列表
     */
    private void getPhone(String cc,boolean show){
        if (show) showLoading();
        // Pre-increment numbers the first request 1, the next 2 and so on. The callback captures
        // this request's number in seq.
        final int seq = ++requestSeq;
        BaseRequest.getInstance()
                .getApiService()
                .GetPhoneCountryApi(cc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<PhoneCountryBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PhoneCountryBean>> phoneListBaseResponse) {
                        // Hidden before the sequence check, so a discarded reply still removes the
                        // indicator.
                        hideLoading();
                        // If requests 1 and 2 are in flight and reply 1 arrives after request 2
                        // was sent, seq is 1 while requestSeq is 2, so that reply is ignored.
                        // Repeating the same search text still discards the older reply.
                        if (seq != requestSeq) return;
                        List<PhoneCountryBean> phoneCountryBeans = phoneListBaseResponse.getResult();
                        // A null or empty result clears the list.
                        countryBeans.clear();
                        if (phoneCountryBeans != null && phoneCountryBeans.size() > 0) {
                            countryBeans.addAll(phoneCountryBeans);
                        }
                        // A full refresh, because the list may be entirely different after each
                        // search.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the message is shown and the current list stays untouched.
                        hideLoading();
                        showToast(msg);
                    }
                });
    }
}
