/*
 * Shows one cloud-stored translation record: an access token is fetched first, then the record
 * named by the "id" extra is loaded into two parallel lists, original text on top and translated
 * text below. When the record has an audio path, a player is prepared and driven by the seek bar,
 * play button and 5-second skip buttons. Playback and export are gated by isExpire, worked out in
 * initVip from cached membership info. Export writes txt, docx or pdf from both lists, or
 * downloads the audio. AI summary, mind map and to-do reuse text stored on the record, or else
 * generate it from an uploaded pdf; results arriving through EventRefreshAi are kept locally and
 * sent back to the server.
 */
package com.lp.translate.activity.tc.history;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.activity.basic.AiChatActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityDHistoryDetailsBinding;
import com.lp.translate.databinding.ItemTDialogueBinding;
import com.lp.translate.dialog.ExportDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.CloudDetailsBean;
import com.lp.translate.httpBean.OssVipInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestFile;
import com.lp.translate.model.DialogueTranslateBean;
import com.lp.translate.model.EventRefreshAi;
import com.lp.translate.model.UploadHistoryBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.OssManager;
import com.lp.translate.utils.SignUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.cloud.ExoAudioManager;
import com.lp.translate.utils.cloud.ExportFileManager;
import com.lp.translate.utils.download.DownloadImpl;
import com.lp.translate.utils.download.DownloadListenerAdapter;
import com.lp.translate.utils.download.DownloadingListener;
import com.lp.translate.utils.download.Extra;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BCloudHistoryDetailsActivity extends ViewBindingActivity<ActivityDHistoryDetailsBinding> {
    /**
     * Built once in initAdapter over the two lists below, and refreshed by getCloudRecord after it
     * refills those lists.
     */
    private CommonAdapter<DialogueTranslateBean> topAdapter, bottomAdapter;
    /**
     * Original-language lines, one per record detail, kept in the same order as
     * bottomTranslateBeans, so index i in both lists refers to the same detail entry.
     */
    private final List<DialogueTranslateBean> topTranslateBeans = new ArrayList<>();
    private final List<DialogueTranslateBean> bottomTranslateBeans = new ArrayList<>();
    private TipsDialog tipsDialog;
    /**
     * Assigned only in initPlayer, so it stays null when the record has no audio path; the skip
     * and play handlers return early while it is null.
     */
    private ExoAudioManager player;
    /**
     * True while the user drags the seek bar, so onProgress stops moving the thumb under the
     * finger; onStopTrackingTouch clears it and then seeks.
     */
    private boolean isTrackingTouch = false;
    private ExportDialog exportDialog;
    /**
     * Both are filled by getCloudRecord; downloadFile returns silently while either is still
     * empty.
     */
    private String downloadFileUrl;
    private String downloadFileName;
    private String cloudId;
    /**
     * Starts true, so every gated button shows recharge tips until initVip finds valid membership
     * info; it stays true if the cached JSON parses to null.
     */
    private boolean isExpire = true;
    /**
     * Server type id of the record; it picks the export file name prefix and, together with the AI
     * type, the recharge type for the AI tips.
     */
    private int functionType;
    /**
     * Stored AI results indexed by type in startAi and onEventAi: 1 summary, 2 mind map, 3 to-do.
     * An empty string means no result yet, which makes startAi generate one.
     */
    private String aiSummary = "";
    private String aiMap = "";
    private String aiToDo = "";

    @Override
    protected ActivityDHistoryDetailsBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDHistoryDetailsBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.record_details));
        bd.igCloud.setVisibility(View.GONE);

        // Adapters are attached before any data arrives; initVip runs last and may close the
        // screen when no membership info is cached.
        initAdapter();
        initClick();
        initVip();
    }

    /**
     * A negative remaining-days count means expired; otherwise expire days must fall in 1..30 to
     * count as valid. For example expireDays 12 with remainDays 0 gives isExpire false, while
     * expireDays 0 or 45 gives true.
     */
    private void initVip() {
        String result = SpUtils.getValue(SpConstants.Oss_Info, "");
        if (TextUtils.isEmpty(result)) {
            showToast(getString(R.string.get_vip_error));
            finishThis();
            return;
        }
        OssVipInfoBean bean = JsonUtils.jsonToObject(result, OssVipInfoBean.class);
        if (bean != null) {
            int validDays = bean.getExpireDays();
            int exRemainDays = bean.getRemainDays();
            if (exRemainDays < 0) {
                isExpire = true;
            } else {
                isExpire = validDays <= 0 || validDays > 30;
            }
        }
    }


    private void initAdapter() {
        // Both adapters bind the same item layout with the item text in one fixed color; only the
        // backing list differs.
        topAdapter = new CommonAdapter<DialogueTranslateBean>(mContext, topTranslateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTDialogueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int i, DialogueTranslateBean bean) {
                ItemTDialogueBinding itemBinding = (ItemTDialogueBinding) holder.getBinding();
                itemBinding.itemText.setText(bean.getText());
                itemBinding.itemText.setTextColor(mContext.getColor(R.color.color_333));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.topHistoryRecycle.setLayoutManager(linearLayoutManager);
        bd.topHistoryRecycle.setAdapter(topAdapter);
        //bottom
        bottomAdapter = new CommonAdapter<DialogueTranslateBean>(mContext, bottomTranslateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTDialogueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int i, DialogueTranslateBean bean) {
                ItemTDialogueBinding itemBinding = (ItemTDialogueBinding) holder.getBinding();
                itemBinding.itemText.setText(bean.getText());
                itemBinding.itemText.setTextColor(mContext.getColor(R.color.color_333));
            }
        };
        LinearLayoutManager bottomLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.bottomHistoryRecycle.setLayoutManager(bottomLayoutManager);
        bd.bottomHistoryRecycle.setAdapter(bottomAdapter);
    }

    private void initClick() {
        bd.header.headerBack.setOnClickListener(view -> finishThis());
        //快进
        bd.igAdd5.setOnClickListener(view -> {
            // The skip and play handlers check membership first, then return without effect while
            // no player exists, meaning no audio path or not loaded yet.
            if (isExpire) {
                showBalanceTips(Constant.RechargeType.Type57);
                return;
            }
            if (player == null) {
                return;
            }
            player.forward5s();
        });
        //快退
        bd.igReduce5.setOnClickListener(view -> {
            if (isExpire) {
                showBalanceTips(Constant.RechargeType.Type57);
                return;
            }
            if (player == null) {
                return;
            }
            player.rewind5s();
        });
        //播放
        bd.start.setOnClickListener(view -> {
            if (isExpire) {
                showBalanceTips(Constant.RechargeType.Type57);
                return;
            }
            if (player == null) {
                return;
            }
            // The selected state is set from onPlayStateChanged and cleared by onComplete, so
            // selected means playing and the tap pauses; after completion the tap takes the replay
            // branch.
            if (bd.start.isSelected()) {
                player.pause();
            } else {
                player.replayIfEnded();
                player.play();
            }
        });
        //export
        bd.igExport.setOnClickListener(view -> {
            if (isExpire) {
                showBalanceTips(Constant.RechargeType.Type42);
                return;
            }
            exportFile();
        });

        //AI
        bd.linSummary.setOnClickListener(view -> startAi(1));
        bd.linMap.setOnClickListener(view -> startAi(2));
        bd.linToDo.setOnClickListener(view -> startAi(3));
        //AI提问
        bd.linAsk.setOnClickListener(view -> {
            if (goToActivityLogin()) {
                goToActivity(AiChatActivity.class);
            }

        });
    }

    /**
     * Does nothing unless goToActivityLogin returns true. If text for the type is already held,
     * AiResultActivity opens with isExit true and that text. Otherwise uploadFile generates it
     * when the AiChat function is usable, or recharge tips appear. A type outside 1..3 leaves
     * aiData empty and so takes the generate path.
     */
    private void startAi(int type) {
        if (goToActivityLogin()) {
            String aiData = "";
            if (type == 1 && !TextUtils.isEmpty(aiSummary)) {
                aiData = aiSummary;
            } else if (type == 2 && !TextUtils.isEmpty(aiMap)) {
                aiData = aiMap;
            } else if (type == 3 && !TextUtils.isEmpty(aiToDo)) {
                aiData = aiToDo;
            }

            if (!TextUtils.isEmpty(aiData)) {
                //AI已经不为空了，直接跳转过去
                Bundle bundle = new Bundle();
                bundle.putBoolean("isExit", true);
                bundle.putInt("type", type);
                bundle.putString("aiData", aiData);
                goToActivity(AiResultActivity.class, bundle);
            } else {
                boolean canUse = OftenUtils.isCanUseFunction(Constant.AiChat);
                if (canUse) {
                    uploadFile(type);
                } else {
                    showAiBalanceTips(type);
                }
            }
        }

    }

    /**
     * Both lists must be non-empty. A pdf named prefix + cloudId + ".pdf" is written with the
     * false flag, then the file of that name in the cache directory is uploaded. On success
     * AiResultActivity opens with isExit false, the generated text and the fromName and toName
     * extras this screen was started with.
     */
    private void uploadFile(int type) {
        if (topTranslateBeans == null || topTranslateBeans.isEmpty() || bottomTranslateBeans == null || bottomTranslateBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.uploading));
        String fileName = OftenUtils.getTranTypeName(functionType) + cloudId + ".pdf";
        ExportFileManager.getInstance().exportPdfB(topTranslateBeans, bottomTranslateBeans, fileName, mContext, success -> {
            if (success) {
                File file = new File(getCacheDir(), fileName);
                OssManager.getInstance().uploadAiFile(mContext, file.getName(), file.getAbsolutePath(), new OssManager.OnAiFileListener() {
                    @Override
                    public void onSuccess(String aiData) {
                        // Loading is hidden through runOnUiThread, since the upload listener's
                        // callback thread is not assumed to be the main thread.
                        runOnUiThread(() -> hideLoading());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isExit", false);
                        bundle.putInt("type", type);
                        bundle.putString("aiData", aiData);
                        bundle.putString("fromName", getIntent().getStringExtra("fromName"));
                        bundle.putString("toName", getIntent().getStringExtra("toName"));
                        goToActivity(AiResultActivity.class, bundle);
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(() -> {
                            hideLoading();
                            ToastUtils.show(getString(R.string.upload_fail));
                        });
                    }
                });
            } else {
                // The pdf step failed, so nothing was uploaded; loading is cleared and a failure
                // toast is shown.
                hideLoading();
                ToastUtils.show(getString(R.string.upload_fail));
            }
        }, false);
    }

    private void showAiBalanceTips(int type) {
        // The recharge type comes from both the record type and the AI type, so each AI action can
        // map to its own recharge option.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, OftenUtils.getRechargeType(functionType, type));
    }

    private void showBalanceTips(int type) {
        tipsDialog = OftenUtils.showBalanceTips(this, 6, type);
    }


    /**
     * Dialog options map to startExport types 0 txt, 1 docx and 2 pdf; audio goes to downloadFile
     * instead. The dialog is kept in a field so the export and download callbacks can dismiss it.
     */
    private void exportFile() {
        exportDialog = new ExportDialog(mContext);
        exportDialog.setDialogListener(new ExportDialog.OnDialogListener() {
            @Override
            public void onClickTxt() {
                startExport(0);
            }

            @Override
            public void onClickDoc() {
                startExport(1);
            }

            @Override
            public void onClickPdf() {
                startExport(2);
            }

            @Override
            public void onClickAudio() {
                downloadFile();
            }
        });
        exportDialog.show();
    }

    /**
     * Both lists must be non-empty, or an error toast appears. The name is the type prefix plus
     * cloudId, so cloudId "123" gives prefix + "123.docx" for type 1. Any type other than 1 or 2
     * produces txt. Each callback hides loading and dismisses the dialog, whether or not the
     * export succeeded.
     */
    private void startExport(int type) {
        if (topTranslateBeans == null || topTranslateBeans.isEmpty() || bottomTranslateBeans == null || bottomTranslateBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.exporting));
        String fileName = OftenUtils.getTranTypeName(functionType) + cloudId;
        if (type == 1) {
            String last = fileName + ".docx";
            ExportFileManager.getInstance().exportDocB(topTranslateBeans, bottomTranslateBeans, last, mContext, success -> {
                hideLoading();
                exportDialog.dismiss();
                if (success) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        } else if (type == 2) {
            String last = fileName + ".pdf";
            ExportFileManager.getInstance().exportPdfB(topTranslateBeans, bottomTranslateBeans, last, mContext, success -> {
                hideLoading();
                exportDialog.dismiss();
                if (success) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            }, true);
        } else {
            String last = fileName + ".txt";
            ExportFileManager.getInstance().exportTxtB(topTranslateBeans, bottomTranslateBeans, last, mContext, success -> {
                hideLoading();
                exportDialog.dismiss();
                if (success) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        }
    }

    /**
     * Dismissed, cancelled and nulled, so a later call finds nothing and returns.
     */
    private void destroyExport() {
        if (exportDialog != null) {
            exportDialog.dismiss();
            exportDialog.cancel();
            exportDialog = null;
        }
    }

    /**
     * The audio is saved under the record's virtual path name in the app's external Downloads
     * directory. The download is forced, retried up to 3 times, uses a block time of 60 * 1000 and
     * downloads in parallel.
     */
    private void downloadFile() {
        if (TextUtils.isEmpty(downloadFileName) || TextUtils.isEmpty(downloadFileUrl)) {
            return;
        }
        showLoading();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadFileName);
        DownloadImpl.getInstance(mContext)
                .url(downloadFileUrl)
                .target(file)
                .setUniquePath(false)
                .setForceDownload(true)
                .setRetry(3)
                .setBlockMaxTime(60 * 1000)
                .setParallelDownload(true)
                .quickProgress()
                .enqueue(new DownloadListenerAdapter() {
                    @DownloadingListener.MainThread
                    @Override
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @DownloadingListener.MainThread
                    @Override
                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                        super.onProgress(url, downloaded, length, usedTime);
                    }

                    @DownloadingListener.MainThread
                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        // A null throwable marks success: the dialog closes and the saved file
                        // goes to exportAudio. On failure the dialog stays open and the error
                        // message is toasted.
                        if (throwable == null) {
                            Logger.e("下载", "结果path:" + path.getPath() + " url:" + url + " length:" + new File(path.getPath()).length());
                            hideLoading();
                            exportDialog.dismiss();
                            ExportFileManager.getInstance().exportAudio(path.getPath(), mContext);
                        } else {
                            Logger.e("下载", "错误:" + throwable.getMessage());
                            hideLoading();
                            showToast(throwable.getMessage());
                        }
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }

    /**
     * The token request is signed with the signature, timestamp and nonce from SignUtil. The
     * returned token is saved under UploadHistoryTOKEN before the record request starts, so the
     * two calls stay in that order. Loading stays visible across both requests and ends on an
     * error, a missing audio path, or the player's ready or error callback.
     */
    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        showLoading(getString(R.string.http_loading));
        Map<String, String> signInfo = SignUtil.generateSignInfo();
        String signature = signInfo.get("signature");
        String timestamp = signInfo.get("timestamp");
        String nonce = signInfo.get("nonce");
        BaseRequestFile.getInstance().getApiService()
                .GetUploadTokenApi(Constant.CloudAppId, signature, timestamp, nonce, "api/OAuth/GetAccessToken")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        SpUtils.saveValue(response.getResult(), SpConstants.UploadHistoryTOKEN);
                        getCloudRecord(id);

                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * The passed id becomes cloudId here, so export names and refreshAi use the id of the loaded
     * record. Both lists are replaced only when details exist; an empty detail list leaves them
     * unchanged, and export then reports an error. Each detail adds one top and one bottom entry
     * sharing its originalid, with the language name given twice.
     */
    private void getCloudRecord(String id) {
        BaseRequestFile.getInstance().getApiService()
                .GetCloudDetailsApi(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<CloudDetailsBean>() {
                    @Override
                    public void onSuccess(BaseResponse<CloudDetailsBean> response) {
                        downloadFileUrl = response.getResult().getPath();
                        UploadHistoryBean record = response.getResult().getRecord();
                        downloadFileName = record.getVirtualpath();
                        cloudId = id;
                        functionType = record.getTypeid();
                        //ai revert
                        aiSummary = record.getSummary();
                        aiMap = record.getMindmap2();
                        aiToDo = record.getTodo();
                        String originalkeyname = record.getOriginalkeyname();
                        String translatekeyname = record.getTranslatekeyname();
                        bd.tvO.setText(getString(R.string.o_lan, originalkeyname));
                        bd.tvT.setText(getString(R.string.t_lan, translatekeyname));

                        List<UploadHistoryBean.DtlsBean> dtls = record.getDtls();
                        if (dtls != null && dtls.size() > 0) {
                            topTranslateBeans.clear();
                            bottomTranslateBeans.clear();
                            for (UploadHistoryBean.DtlsBean item : dtls) {
                                topTranslateBeans.add(new DialogueTranslateBean(item.getOriginalid(), item.getOriginalText(),
                                        originalkeyname, originalkeyname));
                                bottomTranslateBeans.add(new DialogueTranslateBean(item.getOriginalid(), item.getTranslateText(),
                                        translatekeyname, translatekeyname));
                            }
                            topAdapter.notifyDataSetChanged();
                            bottomAdapter.notifyDataSetChanged();

                        }

                        // The same path serves as the download URL and the player source; without
                        // it no player is created and loading ends here.
                        String path = response.getResult().getPath();
                        if (!TextUtils.isEmpty(path)) {
                            initPlayer(path);
                        } else {
                            hideLoading();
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
     * The player comes from ExoAudioManager.getInstance and is initialised and loaded before the
     * listener is set. The seek bar uses the player's position and duration values cast to int, so
     * the progress handed to seekTo is in the same units.
     */
    private void initPlayer(String audioUrl) {
        player = ExoAudioManager.getInstance();
        player.init(this);
        player.load(audioUrl);

        player.setListener(new ExoAudioManager.OnPlayerListener() {
            @Override
            public void onReady(long duration) {
                // Ready ends the loading indicator started in initData.
                bd.playSeekBar.setMax((int) duration);
                bd.tvTotal.setText(DateUtils.convertTime((int) duration));
                hideLoading();
            }

            @Override
            public void onProgress(long position, long duration) {
                if (isTrackingTouch) return; // 正在拖动进度条时不刷新

                bd.playSeekBar.setProgress((int) position);
                bd.tvStart.setText(DateUtils.convertTime((int) position));
            }

            @Override
            public void onComplete() {
                // Completion pins the bar and time label to the full duration and clears the play
                // button's selected state.
                bd.playSeekBar.setProgress((int) player.getDuration());
                bd.tvStart.setText(DateUtils.convertTime((int) player.getDuration()));
                bd.start.setSelected(false);
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                bd.start.setSelected(isPlaying);
            }

            @Override
            public void onError() {
                //出错了
                hideLoading();
                showToast(getString(R.string.file_error));
            }
        });

        //进度条拖动事件
        bd.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label here; playback progress already sets it in
                // onProgress.
                if (fromUser) {
                    bd.tvStart.setText(DateUtils.convertTime(progress));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the drag ends, so intermediate positions are shown
                // but not played.
                isTrackingTouch = false;
                long seek = seekBar.getProgress();
                player.seekTo(seek);
            }
        });
    }

    /**
     * Delivered on the main thread. When isRefresh is set, the text is stored under its type so
     * the next startAi opens it directly. refreshAi runs for any type, even one outside 1..3 that
     * changed no field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAi(EventRefreshAi event) {
        if (event.isRefresh()) {
            int type = event.getType();
            String aiData = event.getAiData();
            if (type == 1) {
                aiSummary = aiData;
            } else if (type == 2) {
                aiMap = aiData;
            } else if (type == 3) {
                aiToDo = aiData;
            }
            refreshAi(type, aiData);
        }
    }

    /**
     * Sends Id, exType and content to the server. Success and error are both ignored, so the local
     * text stays updated even if the server call fails.
     */
    private void refreshAi(int type, String aiData) {
        JSONObject object = new JSONObject();
        object.put("Id", cloudId);
        object.put("exType", type);
        object.put("content", aiData);
        BaseRequestFile.getInstance().getApiService()
                .RefreshCloudAi(BaseRequest.toJson(object.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy; the player is released afterwards, and only
        // if initPlayer created it.
        destroyExport();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
