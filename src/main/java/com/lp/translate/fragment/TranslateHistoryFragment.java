/*
 * Lists saved translation records from either the local greenDAO table or a cloud service,
 * switched by two tabs and filtered by the search box. Local mode queries TranslationRecordDao
 * directly, while cloud mode first fetches an access token and then the record list, turning each
 * CloudRecordBean into a TranslationRecord so one adapter renders both sources. The shared
 * translationRecords list, the isLocal flag and the VIP fields filled by getOssVipInfo are read
 * later by click handlers and network callbacks. Rename and delete go through chained dialogs and
 * act on the database and files or on the server. EventBus registration in initView is undone in
 * onDestroy.
 */
package com.lp.translate.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.activity.tc.history.BCloudHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.BilingualHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.CloudHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.HistoryDetailsActivity;
import com.lp.translate.activity.tc.history.LocalHistoryDetailsActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.FragmentHistroyRecordBinding;
import com.lp.translate.databinding.ItemTranslateHistoryBinding;
import com.lp.translate.dialog.ChangeNameDialog;
import com.lp.translate.dialog.OperateHistoryDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.CloudRecordBean;
import com.lp.translate.httpBean.OssVipInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestFile;
import com.lp.translate.model.EventRefreshHistory;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.MTextWatcher;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SignUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment built on ViewBindingFragment, whose binding is reached through bd and created by
 * onCreateViewBinding.
 */
public class TranslateHistoryFragment extends ViewBindingFragment<FragmentHistroyRecordBinding> {

    /**
     * The three dialogs are kept in fields so asynchronous callbacks in reNameCloud and
     * deleteCloud can dismiss them once the server answers, and so onDestroy can release them.
     */
    private TipsDialog tipsDialog;
    private ChangeNameDialog changeNameDialog;
    private OperateHistoryDialog operateHistoryDialog;
    /**
     * Backing list handed to the adapter in initAdapter. Loads clear and refill this same final
     * instance with clear/addAll instead of assigning a new list.
     */
    private final List<TranslationRecord> translationRecords=new ArrayList<>();
    private CommonAdapter<TranslationRecord> adapter;
    private TranslationRecordDao translationRecordDao;
    /**
     * True while the local tab is selected. Item handlers read it at click time, so rename, delete
     * and open act on whichever tab is current, not the one active when the row was bound.
     */
    private boolean isLocal;
    /**
     * Days until VIP expiry, taken from OssVipInfoBean.getExpireDays. The tip appears only for
     * values 1 to 30, so the starting value 32 keeps it hidden until VIP info arrives.
     */
    private int defaultExpire=32;
    /**
     * Number shown in brackets as the second highlighted value of the expiry tip built by
     * setTipsText.
     */
    private int clearDays=30;
    /**
     * Expiry date text inserted into the recharge popup message in getCloudRecord.
     */
    private String expireTime="";
    /**
     * Server flag that allows the recharge popup. It stays false until VIP info has been read.
     */
    private boolean isShow=false;
    /**
     * Today's value as reported by the server. It is compared with the value stored under
     * IsShowRecharge so the popup appears at most once per distinct nowTime.
     */
    private String nowTime="";


    @Override
    protected FragmentHistroyRecordBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentHistroyRecordBinding.inflate(inflater);
    }

    /**
     * Opens the DAO before initAdapter because the adapter's rename and delete handlers use
     * translationRecordDao. Every search text change reloads the current tab with b=false, so
     * typing never raises the loading dialog.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        translationRecordDao= MyApplication.getDaoSession().getTranslationRecordDao();
        initAdapter();
        bd.edSearch.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getData(false);
            }
        });
        bd.tvLocalRecord.setOnClickListener(view -> setView(true));
        bd.tvCloudRecord.setOnClickListener(view -> {
            // 云记录需要登录
            if (!goToActivityLogin()) return;
            setView(false);
        });
        // Opens the help page in BaseWebActivity, passing the page address under "url" and the
        // title under "title".
        bd.igHelp.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("url", HttpUrl.HistoryHelp);
            bundle.putString("title",getString(R.string.using_help));
            goToActivity(BaseWebActivity.class,bundle);
        });
    }

    /**
     * Single place where the tab switches: it stores the flag, marks exactly one tab as selected,
     * then reloads with b=true so a cloud load shows the loading dialog.
     */
    private void setView(boolean isLocal){
        this.isLocal=isLocal;
        if (isLocal){
            bd.tvLocalRecord.setSelected(true);
            bd.tvCloudRecord.setSelected(false);
        } else {
            bd.tvLocalRecord.setSelected(false);
            bd.tvCloudRecord.setSelected(true);
        }
        getData(true);
    }

    private void initAdapter(){
        adapter=new CommonAdapter<TranslationRecord>(mContext,translationRecords) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTranslateHistoryBinding.inflate(
                    LayoutInflater.from(parent.getContext()),parent,false
                ));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, TranslationRecord item) {
                // The holder was created in setComViewHolder with an ItemTranslateHistoryBinding,
                // so the cast matches that binding type.
                ItemTranslateHistoryBinding itemBinding = (ItemTranslateHistoryBinding) holder.getBinding();
                int type=item.getTranslateType();
                // The icon is chosen by translate type, and paired types share an icon (for
                // example SuperType and SuperCrossType). A type that matches none of the branches
                // loads no image here.
                if(type==Constant.SuperType||type==Constant.SuperCrossType){
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_super, itemBinding.itemIg,0);
                } else if (type==Constant.HighType||type==Constant.HighCrossType) {
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_high_tc, itemBinding.itemIg,0);
                }else if(type==Constant.VoiceDisType){
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_voice, itemBinding.itemIg,0);
                }else if(type==Constant.HeadsetType){
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_headset, itemBinding.itemIg,0);
                }else if(type==Constant.DialogueType||type==Constant.DialogueTypeNew){
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_double, itemBinding.itemIg,0);
                }else if(type==Constant.AiInterviewNormalType||type==Constant.AiInterviewDoubleType){
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_ai_interview, itemBinding.itemIg,0);
                }else if(type==Constant.AudioType){
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_audio, itemBinding.itemIg,0);
                }else if(type==Constant.SuperProType){
                    GlideUtils.intoRadius(mContext,R.mipmap.icon_ai_pro, itemBinding.itemIg,0);
                }
                // Records without a name fall back to the display name for their translate type
                // from OftenUtils.getTranTypeName.
                if (TextUtils.isEmpty(item.getName())) itemBinding.itemName.setText(OftenUtils.getTranTypeName(type));
                else itemBinding.itemName.setText(item.getName());
                // The item's nowTime is shown as its date. For local records it is also the DAO
                // key used by load and deleteByKey below.
                itemBinding.itemTime.setText(DateUtils.getDateToString(item.getNowTime(),DateUtils.normalFormat));
                itemBinding.itemTotalTime.setText(item.getTotalTime());
                // A new OperateHistoryDialog is built on each tap and stored in the field,
                // replacing the previous reference. Rename and delete then open their own dialogs
                // on top of it.
                itemBinding.itemMore.setOnClickListener(view -> {
                    operateHistoryDialog=new OperateHistoryDialog(mContext);
                    operateHistoryDialog.setDialogListener(new OperateHistoryDialog.OnDialogListener() {
                        @Override
                        public void onRename() {
                            changeNameDialog=new ChangeNameDialog(mContext);
                            changeNameDialog.setDialogListener(name -> {
                                // Names that are empty or longer than 20 characters are rejected
                                // with a toast, and both dialogs stay open so the user can edit
                                // again.
                                if (TextUtils.isEmpty(name)||name.length()>20){
                                    showToast(getString(R.string.change_name_tips));
                                    return;
                                }
                                if (isLocal){
                                    // The row is reloaded by its nowTime key and updated in the
                                    // database. The in-memory item at position is then patched so
                                    // the list shows the new name without a new query.
                                    TranslationRecord translationRecord=translationRecordDao.load(item.getNowTime());
                                    translationRecord.setName(name);
                                    translationRecordDao.update(translationRecord);
                                    translationRecords.get(position).setName(name);
                                    adapter.notifyDataSetChanged();
                                    showToast(getString(R.string.modifying_success));
                                    changeNameDialog.dismiss();
                                    operateHistoryDialog.dismiss();
                                } else {
                                    // For cloud items, getRecordJson is passed as the server-side
                                    // record id. Here the dialogs are dismissed only after
                                    // reNameCloud gets a true result.
                                    reNameCloud(position,name,item.getRecordJson());
                                }
                            });
                            changeNameDialog.show();
                        }
                        @Override
                        public void onDelete() {
                            tipsDialog=new TipsDialog(mContext,getString(R.string.delete_item_tips),getString(R.string.sure));
                            // Loading is shown before branching. The local path finishes
                            // synchronously and hides it itself, while the cloud path leaves
                            // hiding to the callbacks in deleteCloud.
                            tipsDialog.setDialogListener(()->{
                                showLoading();
                                if (isLocal){
                                    // Files are removed before the database row and list entry,
                                    // using the path and JSON still held by the item.
                                    deleteFile(item.getFilePath(),item.getRecordJson());
                                    translationRecordDao.deleteByKey(item.getNowTime());
                                    translationRecords.remove(position);
                                    adapter.notifyDataSetChanged();
                                    hideLoading();
                                    showToast(getString(R.string.delete_success));
                                    tipsDialog.dismiss();
                                    operateHistoryDialog.dismiss();
                                } else {
                                    deleteCloud(position,item.getRecordJson());
                                }
                            });
                            tipsDialog.show();
                        }
                    });
                    operateHistoryDialog.show();
                });
            }
        };
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);

        // fromName and toName default to an empty string, so the details screens always receive
        // non-null extras even when the record has no language names.
        adapter.setOnItemClickListener((position, view) -> {
            Bundle bundle=new Bundle();
            String fromName="";
            String toName="";
            if (!TextUtils.isEmpty(translationRecords.get(position).getFromName())) fromName=translationRecords.get(position).getFromName();
            if (!TextUtils.isEmpty(translationRecords.get(position).getToName())) toName=translationRecords.get(position).getToName();
            bundle.putString("fromName",fromName);
            bundle.putString("toName",toName);
            int type=translationRecords.get(position).getTranslateType();
            // Local records pass their nowTime as a long "id". A DialogueType record opens the
            // bilingual screen; any other type opens HistoryDetailsActivity only when a matching
            // Lrc text file exists, and LocalHistoryDetailsActivity otherwise.
            if (isLocal) {
                long id=translationRecords.get(position).getNowTime();
                bundle.putLong("id",id);
                if (type==Constant.DialogueType){
                    goToActivity(BilingualHistoryDetailsActivity.class,bundle);
                } else {
                    // Builds "<filesDir>/Lrc/" and looks for "<id>.txt" inside it. For example, id
                    // 42 is checked as <filesDir>/Lrc/42.txt.
                    String dirName=String.format(Locale.getDefault(),"%s/"+"Lrc/"
                            , MyApplication.getInstance().getFilesDir().getAbsolutePath());
                    File lrcFile=new File(dirName,id+".txt");
                    if (FileUtils.isFileExists(lrcFile)){
                        goToActivity(HistoryDetailsActivity.class,bundle);
                    }else {
                        goToActivity(LocalHistoryDetailsActivity.class,bundle);
                    }
                }
            } else {
                // Cloud records pass the id as a String from getRecordJson. DialogueType is again
                // routed to its bilingual cloud screen.
                bundle.putString("id",translationRecords.get(position).getRecordJson());
                if (type==Constant.DialogueType){
                    goToActivity(BCloudHistoryDetailsActivity.class,bundle);
                } else {
                    goToActivity(CloudHistoryDetailsActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Sends the rename to the server, running the request on the io scheduler and delivering
     * callbacks on the main thread so views and dialogs can be touched. Only a true result updates
     * the list item and closes both dialogs. A false result just hides loading and leaves the
     * dialogs open without a toast.
     */
    private void reNameCloud(int position,String newName,String id){
        showLoading();
        BaseRequestFile.getInstance().getApiService().ReNameCloud(id,newName).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> baseResponse) {
                hideLoading();
                if (baseResponse.getResult()){
                    translationRecords.get(position).setName(newName);
                    adapter.notifyDataSetChanged();
                    showToast(getString(R.string.modifying_success));
                    changeNameDialog.dismiss();
                    operateHistoryDialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Loading was already shown by onDelete. The user id comes from preferences, with "" when none
     * is stored. On a true result the id is passed to OftenUtils.deleteCloudRecord and the row at
     * position is removed.
     */
    private void deleteCloud(int position,String id){
        String uId= SpUtils.getValue(SpConstants.USER_ID,"");
        BaseRequestFile.getInstance().getApiService().DeleteCloud(id,uId).
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> baseResponse) {
                hideLoading();
                if (baseResponse.getResult()){
                    OftenUtils.deleteCloudRecord(id);
                    translationRecords.remove(position);
                    adapter.notifyDataSetChanged();
                    hideLoading();
                    showToast(getString(R.string.delete_success));
                    tipsDialog.dismiss();
                    operateHistoryDialog.dismiss();
                    // 查询几天内到期的
                    if (translationRecords.size()>0
                            &&defaultExpire>0&&defaultExpire<=30){
                        // The tip's first number is translationRecords.size(), so it is rebuilt
                        // after a removal. For example, with 5 records and defaultExpire 10,
                        // deleting one redraws it as "[4]".
                        setTipsText();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * The first load always shows the local tab.
     */
    @Override
    public void initData() {
        setView(true);
    }

    /**
     * The b flag only controls the loading dialog in cloud mode. Local mode hides the expiry tip
     * and runs the query synchronously on the calling thread.
     */
    private void getData(boolean b){
        if (isLocal){
            bd.tvTips.setVisibility(View.GONE);
            String key=bd.edSearch.getText().toString();
            List<TranslationRecord> list;
            if (TextUtils.isEmpty(key)){
                // Results are ordered by NowTime descending, so the newest record is first.
                list=translationRecordDao.queryBuilder().orderDesc(TranslationRecordDao.Properties.NowTime).list();
            } else {
                // The key is wrapped in % on both sides, so any record whose Name contains it as a
                // substring matches.
                list=translationRecordDao.queryBuilder()
                        .where(TranslationRecordDao.Properties.Name.like("%"+key+"%"))
                        .orderDesc(TranslationRecordDao.Properties.NowTime)
                        .list();
            }
            // translationRecords is replaced only when the query returns rows. Otherwise the
            // no-data view is shown and the recycler is hidden.
            if (list!=null&&!list.isEmpty()){
                translationRecords.clear();
                translationRecords.addAll(list);
                adapter.notifyDataSetChanged();
                bd.noData.linData.setVisibility(View.GONE);
                bd.recycle.setVisibility(View.VISIBLE);
            }else {
                bd.noData.linData.setVisibility(View.VISIBLE);
                bd.recycle.setVisibility(View.GONE);
            }
        } else {
            // getOssVipInfo applies cached VIP values at once and then refreshes them
            // asynchronously. When the record callback runs, it may see either the cached or the
            // refreshed values, depending on which response arrives first.
            getOssVipInfo();
            if (b){
                showLoading(getString(R.string.http_loading));
            }
            // SignUtil supplies the signature, timestamp and nonce entries, which are sent with
            // CloudAppId and the token path to obtain an access token.
            Map<String, String> signInfo = SignUtil.generateSignInfo();
            String signature = signInfo.get("signature");
            String timestamp = signInfo.get("timestamp");
            String nonce = signInfo.get("nonce");
            BaseRequestFile.getInstance().getApiService().
            GetUploadTokenApi(Constant.CloudAppId,signature,timestamp,nonce,"api/OAuth/GetAccessToken").
            observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
            subscribe(new BaseObserver<String>() {
                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    // SpUtils.saveValue takes the value first and the key second. The token is
                    // stored before getCloudRecord runs, which keeps the order token first, then
                    // records.
                    SpUtils.saveValue(baseResponse.getResult(),SpConstants.UploadHistoryTOKEN);
                    getCloudRecord();
                }

                @Override
                public void onError(String msg) {
                    // If the token request fails, the record request never starts and the no-data
                    // view is shown.
                    hideLoading();
                    showToast(msg);
                    bd.noData.linData.setVisibility(View.VISIBLE);
                    bd.recycle.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Sends the current search text as the name filter, so cloud filtering happens on the server
     * rather than through a local query.
     */
    private void getCloudRecord(){
        String name=bd.edSearch.getText().toString();
        String uId=SpUtils.getValue(SpConstants.USER_ID,"");
        BaseRequestFile.getInstance().getApiService().GetCloudRecordApi(uId,name).
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
        subscribe(new BaseObserver<List<CloudRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<List<CloudRecordBean>> baseResponse) {
                hideLoading();
                List<CloudRecordBean> list=baseResponse.getResult();
                if (list!=null&&!list.isEmpty()){
                    translationRecords.clear();
                    for (CloudRecordBean item:list){
                        // createDate is parsed with Long.parseLong, so it must be a decimal
                        // integer string. Any other value throws NumberFormatException inside this
                        // callback.
                        long id = Long.parseLong(item.getCreateDate());
                        String text=item.getDuration();
                        String name=item.getName();
                        int type=item.getTypeid();
                        String fileId=item.getId();
                        // Cloud records are built with an empty string in the json argument
                        // position.
                        String json="";
                        String originalText=item.getOriginalkeyname();
                        String translateText=item.getTranslatekeyname();
                        translationRecords
                                .add(new TranslationRecord(id,text,name,type,fileId,json,originalText,translateText));
                    }
                    adapter.notifyDataSetChanged();
                    bd.noData.linData.setVisibility(View.GONE);
                    bd.recycle.setVisibility(View.VISIBLE);
                }else {
                    bd.noData.linData.setVisibility(View.VISIBLE);
                    bd.recycle.setVisibility(View.GONE);
                }
                // 查询几天内到期的
                if (translationRecords.size()>0 && defaultExpire>0&& defaultExpire<=30){
                    setTipsText();
                }
                // The popup needs records, the server's isShow flag, and a stored date that
                // differs from nowTime. After it is shown, nowTime is stored, so later loads with
                // the same nowTime skip it. For example, stored "" and nowTime X shows the popup
                // and then stores X.
                String showImg= SpUtils.getValue(SpConstants.IsShowRecharge,"");
                if (translationRecords.size()>0&& isShow &&!showImg.equals(nowTime)){
                    // 弹出充值弹窗
                    String text1= getString(R.string.vip_expire_recharge1);
                    String text2= getString(R.string.vip_expire_recharge2);
                    String text3= getString(R.string.vip_expire_recharge3);
                    // The message reads text1, then the expiry date, then text2, then the record
                    // count, then text3.
                    String text= text1+ expireTime +text2+translationRecords.size()+text3;
                    tipsDialog= OftenUtils.showBalanceTips(TranslateHistoryFragment.this,text,
                            Constant.RechargeType.Type41);
                    SpUtils.saveValue(nowTime,SpConstants.IsShowRecharge);
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
                bd.noData.linData.setVisibility(View.VISIBLE);
                bd.recycle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Deletes the record's main file, then parses the JSON into NewTranslateBean items and deletes
     * every path in each non-empty picList. Any parse or iteration exception is swallowed, so a
     * bad JSON only skips the image cleanup, and the main file is already gone by then.
     */
    private void deleteFile(String filePath,String json){
        FileUtils.deleteFile(filePath);
        try {
            List<NewTranslateBean> list=JsonUtils.jsonToArrayList(json,NewTranslateBean.class);
            if (!list.isEmpty()){
                for (NewTranslateBean item:list){
                    if (item.getPicList()!=null&&!item.getPicList().isEmpty()){
                        for (String url:item.getPicList()){
                            // 删除图片
                            FileUtils.deleteFile(url);
                        }
                    }
                }
            }
        }catch (Exception ignored){
        }
    }

    /**
     * Works in two phases. Cached JSON under Oss_Info is applied to the fields immediately, then a
     * network request refreshes them. A non-null result overwrites both the cache and the fields.
     * A null result or an error stores "" so the next call skips the cached phase, and the current
     * field values are kept.
     */
    private void getOssVipInfo(){
        String info = SpUtils.getValue(SpConstants.Oss_Info, "");
        if (!TextUtils.isEmpty(info)){
            OssVipInfoBean vipInfoBean= JsonUtils.jsonToObject(info,OssVipInfoBean.class);
            if (vipInfoBean!=null){
                defaultExpire=vipInfoBean.getExpireDays();
                clearDays=vipInfoBean.getClearCountdown();
                expireTime=vipInfoBean.getExpireDate();
                nowTime= vipInfoBean.getToday();
                isShow= vipInfoBean.isPopUp();
            }
        }
        BaseRequest.getInstance().getApiService().GetOssVipInfo().
        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
        subscribe(new BaseObserver<OssVipInfoBean>() {
            @Override
            public void onSuccess(BaseResponse<OssVipInfoBean> baseResponse) {
                OssVipInfoBean vipInfoBean=baseResponse.getResult();
                if (vipInfoBean!=null){
                    String json= JsonUtils.setJson(vipInfoBean);
                    SpUtils.saveValue(json,SpConstants.Oss_Info);
                    defaultExpire=vipInfoBean.getExpireDays();
                    clearDays=vipInfoBean.getClearCountdown();
                    expireTime=vipInfoBean.getExpireDate();
                    nowTime= vipInfoBean.getToday();
                    isShow= vipInfoBean.isPopUp();
                } else {
                    SpUtils.saveValue("",SpConstants.Oss_Info);
                }
            }
            @Override
            public void onError(String msg) {
                SpUtils.saveValue("",SpConstants.Oss_Info);
            }
        });
    }

    /**
     * Builds text1 + "[count]" + text2 + "[clearDays]" + text3 + text4 and locates each piece with
     * indexOf to place spans. For example, 3 records and clearDays 30 give "[3]" and "[30]" in
     * red, with text4 in blue.
     */
    private void setTipsText(){
        String day="["+ translationRecords.size()+"]";
        String day2="["+ clearDays +"]";
        // LinkMovementMethod is what lets the ClickableSpan on text4 receive taps.
        bd.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        String text1= getString(R.string.vip_expire_tips1);
        String text2= getString(R.string.vip_expire_tips2);
        String text3= getString(R.string.vip_expire_tips3);
        String text4= getString(R.string.vip_expire_tips4);
        final String tips=text1+day+text2+day2+text3+text4;
        SpannableStringBuilder style=new SpannableStringBuilder(tips);
        int start1=tips.indexOf(day);
        int end1=start1+day.length();
        int start2=tips.indexOf(day2);
        int end2=start2+day2.length();
        int start3=tips.indexOf(text4);
        int end3=start3+text4.length();
        // EXCLUSIVE_EXCLUSIVE keeps each color from spreading to text inserted at the span edges.
        style.setSpan(new ForegroundColorSpan(Color.RED),start1,end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.RED),start2,end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.BLUE),start3,end3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping text4 opens the member page with recharge type Type47. updateDrawState removes
        // the underline but keeps the rest of the default link styling.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 前往充值页
                OftenUtils.goToMember(TranslateHistoryFragment.this,0, Constant.RechargeType.Type47);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        },start3,end3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bd.tvTips.setText(style);
        bd.tvTips.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread because getData touches views. A refresh reloads whichever tab is
     * current, without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(EventRefreshHistory event){
        if (event.isRefresh())  getData(false);
    }

    /**
     * Unregisters from EventBus to balance the registration in initView. Each dialog that exists
     * is dismissed, cancelled and nulled before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(tipsDialog!=null){
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog=null;
        }
        if(operateHistoryDialog!=null){
            operateHistoryDialog.dismiss();
            operateHistoryDialog.cancel();
            operateHistoryDialog=null;
        }
        if(changeNameDialog!=null){
            changeNameDialog.dismiss();
            changeNameDialog.cancel();
            changeNameDialog=null;
        }
        super.onDestroy();
    }
}
