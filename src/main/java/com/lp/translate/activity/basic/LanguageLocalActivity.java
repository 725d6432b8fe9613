/*
 * Lets the user pick a language for on-device translation from a list the server returns, with the
 * entry whose title equals the "name" extra marked as selected. initView reads the direction flag,
 * the current name and a type from the extras, then requests the list. Tapping an item asks ML Kit
 * whether that language's translation model is already on the device. If it is, the choice is
 * posted on EventBus and the screen closes. If it is not, a dialog offers to download the model,
 * and after the download the user has to tap the item again to select it.
 */
package com.lp.translate.activity.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityCommonBinding;
import com.lp.translate.databinding.ItemLocalLanBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.LocalLanBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageLocalActivity extends ViewBindingActivity<ActivityCommonBinding> {


    /**
     * Title of the language that is currently chosen, taken from the extras and matched against
     * server titles to pre-mark one row.
     */
    private String name;
    /**
     * True when picking the source language. It sets the header text and is carried in the posted
     * event so the receiver knows which side changed.
     */
    private boolean isFrom;

    private CommonAdapter<LocalLanBean> adapter;
    /**
     * Shared with the adapter, so it is refilled in place and never reassigned.
     */
    private final List<LocalLanBean> contentBeans = new ArrayList<>();

    /**
     * Kept as a field so the download callbacks and onDestroy can dismiss the dialog that is
     * currently shown.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityCommonBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityCommonBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // The adapter is attached before the extras are read, so the list is already bound when
        // getLanguage fills it.
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        // With no extras the title stays unset and no request is made, so the list stays empty.
        if (bundle != null) {
            isFrom=bundle.getBoolean("isFrom");
            if(isFrom){
                bd.header.headerTitle.setText(getString(R.string.please_select_original));
            }else{
                bd.header.headerTitle.setText(getString(R.string.please_select_translate));
            }
            name=bundle.getString("name");
            // The "type" extra is passed unchanged to the server call.
            getLanguage(bundle.getInt("type"));
        }
        bd.header.headerBack.setOnClickListener(v -> finishThis());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<LocalLanBean>(mContext, contentBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemLocalLanBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, LocalLanBean model) {
                ItemLocalLanBinding itemBinding = (ItemLocalLanBinding) holder.getBinding();
                // Both branches set visibility because recycled rows keep the state of the item
                // they showed before.
                if(model.isSelect()){
                    itemBinding.itemIg.setVisibility(View.VISIBLE);
                }else{
                    itemBinding.itemIg.setVisibility(View.GONE);
                }
                itemBinding.itemName.setText(model.getTitle());
            }
        };
        LinearLayoutManager livLayoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(livLayoutManager);
        bd.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener((position, itemView) -> {
            // The original key is used as the ML Kit language tag for the model check.
            String needKey=contentBeans.get(position).getOriginalKey();
            TranslateRemoteModel modelDownload =
                    new TranslateRemoteModel.Builder(needKey).build();
            // The check is asynchronous, so the callbacks read contentBeans by the tapped position
            // when the result arrives.
            RemoteModelManager.getInstance().isModelDownloaded(modelDownload)
                    .addOnSuccessListener(bool -> {
                        if(bool){
                            String namex=contentBeans.get(position).getTitle();
                            String key=contentBeans.get(position).getOriginalKey();
                            String pat=contentBeans.get(position).getTranslationKey();
                            EventBus.getDefault().post(new EventSelectLan(namex,key,pat,isFrom));
                            finishThis();
                        }else{
                            // Nothing is posted and the screen stays open until a downloaded model
                            // is chosen.
                            showDownDialog(needKey);
                        }
                    }).addOnFailureListener(e-> showToast(getString(R.string.download_mode_error_tips)));
        });
    }

    private void showDownDialog(String needKey) {
        tipsDialog = new TipsDialog(mContext,getString(R.string.download_mode_tips),getString(R.string.load));
        // Confirming the dialog downloads the model for the same key that was tapped.
        tipsDialog.setDialogListener(() -> downloadModel(needKey));
        tipsDialog.show();
    }

    private void getLanguage(int types) {
        showLoading();
        BaseRequest.getInstance().getApiService().GetLocalLanApi(types)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<LocalLanBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<LocalLanBean>> o) {
                        hideLoading();
                        List<LocalLanBean> list=o.getResult();
                        // A null or empty result leaves the current list as it is and shows no
                        // message.
                        if(list!=null&&list.size()>0){
                            for(int i=0;i<list.size();i++){
                                // Only the first row whose title equals name is marked, because of
                                // the break.
                                if(list.get(i).getTitle().equals(name)){
                                    list.get(i).setSelect(true);
                                    break;
                                }
                            }
                            // Clear plus addAll keeps the list instance the adapter holds.
                            contentBeans.clear();
                            contentBeans.addAll(list);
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


    private void downloadModel(String needKey) {
        showLoading(getString(R.string.http_loading));
        TranslateRemoteModel model =
                new TranslateRemoteModel.Builder(needKey).build();
        // A default-built DownloadConditions sets no Wi-Fi or charging requirement.
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        RemoteModelManager.getInstance().download(model, conditions)
                .addOnSuccessListener(unused -> {
                    // Success only closes the dialog and reports the result. The row is not
                    // selected until it is tapped again.
                    hideLoading();
                    if(tipsDialog!=null){
                        tipsDialog.dismiss();
                    }
                    showToast(getString(R.string.load_success));
                })
                .addOnFailureListener(e -> {
                    hideLoading();
                    if(tipsDialog!=null){
                        tipsDialog.dismiss();
                    }
                    showToast(getString(R.string.load_error));
                });

    }


    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity, and nulling it
        // stops later callbacks from touching it.
        if(tipsDialog!=null){
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog=null;
        }
        super.onDestroy();
    }
}
