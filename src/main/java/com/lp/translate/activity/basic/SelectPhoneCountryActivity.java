/*
 * Shows a searchable list of countries with their dialling codes and hands the chosen entry back
 * over EventBus. initView binds the adapter to the shared countryBeans list and loads the full
 * list with an empty query and a loading indicator. After that, every edit of the search box sends
 * a new query without the indicator. A response replaces the list contents only while its query
 * still equals the latest one sent, so a slow reply to older text cannot overwrite newer results.
 * Tapping a row posts a copy of that entry and closes the screen.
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
import com.lp.translate.httpBean.PhoneResultBean;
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
public class SelectPhoneCountryActivity extends ViewBindingActivity<ActivityLanguageBinding> {
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same object.
     */
    private final List<PhoneResultBean> countryBeans = new ArrayList<>();
    private CommonAdapter<PhoneResultBean> adapter;
    /**
     * Query of the most recently sent request. Responses for any other query are dropped, but two
     * requests with identical text both pass the check.
     */
    private String latestQuery;

    @Override
    protected ActivityLanguageBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLanguageBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.select_country));
        initAdapter();
        // The empty query loads the unfiltered list, and only this first request shows the loading
        // indicator.
        getPhone("",true);
        bd.waveSide.setVisibility(View.GONE);
        bd.edSearch.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputText=s.toString();
                // Fires after every edit, so typing "ab" sends requests for "a" and then "ab".
                // Only the "ab" reply survives the latestQuery check.
                getPhone(inputText,false);
            }
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PhoneResultBean>(mContext, countryBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemPhoneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, PhoneResultBean item) {
                ItemPhoneBinding binding = (ItemPhoneBinding) holder.getBinding();
                binding.itemName.setText(item.getName());
                // The code gets a leading plus sign, so a code1 of 86 displays as +86.
                binding.itemNumber.setText("+"+item.getCode1());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.tableRecycle.setLayoutManager(layoutManager);
        bd.tableRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener((thisPosition, v) -> {
            // Posts a new bean built from the six fields of the tapped entry rather than the list
            // element itself, then closes the screen. thisPosition indexes countryBeans, the list
            // the adapter is bound to.
            EventBus.getDefault().post(new PhoneResultBean(countryBeans.get(thisPosition).getId(),countryBeans.get(thisPosition).getCode1(),countryBeans.get(thisPosition).getName(),
                    countryBeans.get(thisPosition).getBiateralPoint(),countryBeans.get(thisPosition).getNoTranslationPoint(),countryBeans.get(thisPosition).getOneWayPoint()));
            finishThis();
        });
    }

    /**
     * 获取国家列表
     */
    private void getPhone(String cc,boolean show){
        if (show) showLoading();
        // Recorded before the request is sent, so the callback compares against whatever query was
        // issued last.
        latestQuery = cc;
        BaseRequest.getInstance()
                .getApiService()
                .GetSelectCountryApi(cc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<PhoneResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PhoneResultBean>> phoneListBaseResponse) {
                        // The indicator is hidden before the staleness check, so even a discarded
                        // reply clears it.
                        hideLoading();
                        // A stale reply is one whose cc differs from latestQuery, such as the
                        // reply for "a" arriving after "ab" was sent.
                        if (!cc.equals(latestQuery)) return;
                        List<PhoneResultBean> phoneCountryBeans = phoneListBaseResponse.getResult();
                        // A null or empty result empties the list, so a search with no
                        // matches shows no rows.
                        countryBeans.clear();
                        if (phoneCountryBeans != null) {
                            countryBeans.addAll(phoneCountryBeans);
                        }
                        // A full refresh, since the new result may shrink, grow or replace the
                        // list entirely.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        // A failure shows the message and leaves the current list as it was.
                        hideLoading();
                        showToast(msg);
                    }
                });
    }
}
