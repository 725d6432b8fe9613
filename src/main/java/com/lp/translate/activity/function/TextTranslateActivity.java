/*
 * Runs a text translation screen: the user picks source and target languages, types text and sends
 * it, and each result is stored as a record in a greenDAO table that feeds a newest-first list.
 * The chosen pair lives in four fields, restored from shared preferences at start and written back
 * after every swap or picker event. One preference flag decides both which language picker opens
 * and which of two HTTP services does the translation. Every table write, whether a new
 * translation, a collect toggle or a clear-all, is followed by getData, so the list always reloads
 * from storage.
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.basic.LanguageLocalActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityTextTranslateBinding;
import com.lp.translate.databinding.ItemTextTranslateBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.TextTranslateRecordDao;
import com.lp.translate.greendaoBean.TextTranslateRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.TranslateBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseTranslate;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextTranslateActivity extends ViewBindingActivity<ActivityTextTranslateBinding> {
    /**
     * Single list instance handed to the adapter; getData refills it in place, so it must not be
     * reassigned or the adapter would keep showing the old list.
     */
    private final List<TextTranslateRecord> textTranslateRecords = new ArrayList<>();
    private CommonAdapter<TextTranslateRecord> adapter;
    private TextTranslateRecordDao textTranslateRecordDao;
    /**
     * Defaults used when no saved language pair exists; with them the translation address becomes
     * translation_en_zh.
     */
    private String fromTranslationKey = "en", toTranslationKey = "zh";
    private String fromName, toName;
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still open.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityTextTranslateBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTextTranslateBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        textTranslateRecordDao = MyApplication.getDaoSession().getTextTranslateRecordDao();
        // The adapter must exist before getData, which calls notifyDataSetChanged on it.
        initAdapter();
        getData();
        // Must run before the two setText calls below, because fromName and toName are only filled
        // here.
        intiLan();
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
        bd.tvFrom.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            // The same flag that picks the service in sendText picks the picker: set opens
            // LanguageActivity with type 1, unset opens LanguageLocalActivity with type 2; isFrom
            // tells the picker which side the choice is for.
            if (SpUtils.getValue(SpConstants.TEXT_MODE_LOCAL, false)) {
                bundle.putInt("type", 1);
                goToActivity(LanguageActivity.class, bundle);
            } else {
                bundle.putInt("type", 2);
                goToActivity(LanguageLocalActivity.class, bundle);
            }

        });
        bd.tvTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            if (SpUtils.getValue(SpConstants.TEXT_MODE_LOCAL, false)) {
                bundle.putInt("type", 1);
                goToActivity(LanguageActivity.class, bundle);
            } else {
                bundle.putInt("type", 2);
                goToActivity(LanguageLocalActivity.class, bundle);
            }
        });
        bd.igSend.setOnClickListener(v -> {
            // Compares translation keys, not display names. The use record is added before
            // sendText, so it is counted even when sendText then rejects empty input.
            if (fromTranslationKey.equals(toTranslationKey)) {
                showToast(getString(R.string.please_different_lan));
                return;
            }
            OftenUtils.addUseRecord(Constant.TextType);
            sendText();
        });
        bd.igDelete.setOnClickListener(v -> bd.edContent.setText(""));
        bd.igChange.setOnClickListener(v -> {
            // Copies the old values first so both sides swap without one overwriting the other,
            // then persists the new pair.
            String oldFromKey = fromTranslationKey, oldToKey = toTranslationKey;
            String oldFromName = fromName, oldToName = toName;
            fromTranslationKey = oldToKey;
            toTranslationKey = oldFromKey;
            fromName = oldToName;
            toName = oldFromName;
            bd.tvFrom.setText(fromName);
            bd.tvTo.setText(toName);
            saveLan();
        });
        bd.headerBack.setOnClickListener(view -> finishThis());
        bd.headerCollect.setOnClickListener(view -> goToActivity(TextCollectTranslateActivity.class));
        bd.headerClean.setOnClickListener(view -> {
            tipsDialog = new TipsDialog(mContext, getString(R.string.delete_all_item_tips), getString(R.string.sure));
            tipsDialog.setDialogListener(() -> {
                // Runs only after the user confirms, and empties the whole table, not just the
                // visible rows.
                textTranslateRecordDao.deleteAll();
                getData();
                showToast(getString(R.string.delete_success));
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the table each time the screen returns to the foreground, so the list reflects
        // writes made while it was hidden.
        getData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<TextTranslateRecord>(mContext, textTranslateRecords) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTextTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, TextTranslateRecord data) {
                ItemTextTranslateBinding binding = (ItemTextTranslateBinding) holder.getBinding();
                binding.itemText.setText(data.getOriginalText());
                binding.itemTranslate.setText(data.getTranslateText());
                // The star's selected state mirrors the stored collect flag, so a recycled row is
                // reset from its data on each bind.
                binding.itemCollect.setSelected(data.getIsCollect());
                binding.itemCopy.setOnClickListener(v -> {
                    OftenUtils.copyStr(data.getTranslateText());
                    TextTranslateActivity.this.showToast(TextTranslateActivity.this.getString(R.string.copy_success));
                });
                binding.itemCollect.setOnClickListener(v -> {
                    // Flips the star first, then builds a new record from the bound row's time and
                    // texts with the flipped flag, writes it with insertOrReplace and reloads the
                    // whole list from storage.
                    binding.itemCollect.setSelected(!binding.itemCollect.isSelected());
                    TextTranslateRecord textTranslateRecord = new TextTranslateRecord(data.getNowTime(), data.getOriginalText(), data.getTranslateText(), binding.itemCollect.isSelected());
                    textTranslateRecordDao.insertOrReplace(textTranslateRecord);
                    TextTranslateActivity.this.getData();
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        bd.textRecycle.setLayoutManager(linearLayoutManager);
        bd.textRecycle.setAdapter(adapter);

    }

    private void getData() {
        // Newest first by NowTime. A null or empty result leaves the list empty, which is how
        // clear-all ends with an empty list.
        List<TextTranslateRecord> records = textTranslateRecordDao.queryBuilder().orderDesc(TextTranslateRecordDao.Properties.NowTime).list();
        textTranslateRecords.clear();
        if (records != null && records.size() > 0) {
            textTranslateRecords.addAll(records);
        }
        adapter.notifyDataSetChanged();
    }

    private void sendText() {
        // The raw text is what gets stored as the original; only the requests send it trimmed.
        String content = bd.edContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.please_content));
            return;
        }
        // Each outcome below ends in hideLoading: a result, a null body or an error.
        showLoading(getString(R.string.http_loading));
        if (SpUtils.getValue(SpConstants.TEXT_MODE_LOCAL, false)) {
            JSONObject jsonObject = new JSONObject();
            // The local-mode service gets the trimmed text with a full stop appended, e.g. " hello
            // " is sent as "hello.".
            jsonObject.put("text", content.trim() + ".");
            // Network work runs on the io scheduler and callbacks on the main thread, so the DAO
            // write and list refresh happen on the UI thread.
            BaseTranslate.getInstance().getApiService().TranslateText(getTranslateAddress(), BaseRequest.toJson(jsonObject.toString())).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<TranslateBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TranslateBean translateBean) {
                            // A null body stores nothing but still clears the loading indicator.
                            if (translateBean != null) {
                                String result = translateBean.getTranslated_text();
                                TextTranslateRecord textTranslateRecord = new TextTranslateRecord(DateUtils.getNowTime(), content, result, false);
                                textTranslateRecordDao.insertOrReplace(textTranslateRecord);
                                TextTranslateActivity.this.getData();
                            }
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            showToast(getString(R.string.translate_fail));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // The other service takes the two language keys and the trimmed text directly as
            // arguments.
            BaseRequest.getInstance().getApiService().AliTranslateApi(fromTranslationKey, toTranslationKey, content.trim()).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            if (baseResponse != null) {
                                // The translated string comes from the response's result field and
                                // is stored with the collect flag off.
                                String result = baseResponse.getResult();
                                TextTranslateRecord textTranslateRecord = new TextTranslateRecord(DateUtils.getNowTime(), content, result, false);
                                textTranslateRecordDao.insertOrReplace(textTranslateRecord);
                                TextTranslateActivity.this.getData();
                            }
                            hideLoading();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            hideLoading();
                            showToast(getString(R.string.translate_fail));
                        }
                    });
        }
    }


    private String getTranslateAddress() {
        // Builds the endpoint name from the current pair, e.g. ja to en gives translation_ja_en;
        // the swap button and picker events change it.
        return "translation_" + fromTranslationKey + "_" + toTranslationKey;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        if (eventSelectLan.isFrom()) {
            fromName = eventSelectLan.getName();
            fromTranslationKey = eventSelectLan.getTranslationKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = eventSelectLan.getName();
            toTranslationKey = eventSelectLan.getTranslationKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    private void intiLan() {
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);
        // An empty preference means nothing was saved, so the defaults stay; a JSON string that
        // yields a null bean also keeps them, otherwise all four values are replaced together.
        String lan = SpUtils.getValue(SpConstants.TEXT_LAN, "");
        if (!TextUtils.isEmpty(lan)) {
            LanHistoryBean lanHistoryBean = JsonUtils.jsonToObject(lan, LanHistoryBean.class);
            if (lanHistoryBean != null) {
                fromName = lanHistoryBean.getFromName();
                fromTranslationKey = lanHistoryBean.getFromOriginalKey();
                toName = lanHistoryBean.getToName();
                toTranslationKey = lanHistoryBean.getToOriginalKey();
            }
        }
    }

    private void saveLan() {
        // Each translation key is passed twice, once for each key slot of the bean; intiLan reads
        // back the original-key getters.
        LanHistoryBean lanHistoryBean = new LanHistoryBean(fromName, fromTranslationKey, fromTranslationKey, toName, toTranslationKey, toTranslationKey);
        SpUtils.saveValue(JsonUtils.setJson(lanHistoryBean), SpConstants.TEXT_LAN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops a dialog that is still open when the activity is destroyed.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }
}
