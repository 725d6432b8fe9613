/*
 * Shows one cloud-stored translation record and lets the user replay, export and summarise it.
 * initData first requests an access token with a signed call, and only after it succeeds does
 * getCloudRecord fetch the record, refill the shared segment list and, when the record has an
 * audio path, build the player and a sync manager that keep the list in step with playback. The
 * same segment list feeds the adapter, the sync manager and the txt, docx and pdf exporters. The
 * isExpire flag decides whether playback, row taps and export open a balance dialog instead of
 * acting. AI buttons reuse cached results or upload a generated pdf, and results arriving later by
 * EventBus are cached and sent back to the server.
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
import com.lp.translate.databinding.ActivityHistoryDetailsBinding;
import com.lp.translate.databinding.ItemNewTranslateBinding;
import com.lp.translate.dialog.AddLabelDialog;
import com.lp.translate.dialog.ExportDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.CloudDetailsBean;
import com.lp.translate.httpBean.OssVipInfoBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.httpUtils.BaseRequestFile;
import com.lp.translate.model.EventRefreshAi;
import com.lp.translate.model.NewTranslateBean;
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
import com.lp.translate.utils.cloud.TranslateSyncManager;
import com.lp.translate.utils.download.DownloadImpl;
import com.lp.translate.utils.download.DownloadListenerAdapter;
import com.lp.translate.utils.download.DownloadingListener;
import com.lp.translate.utils.download.Extra;
import com.lp.translate.utils.tc.TextStyleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudHistoryDetailsActivity extends ViewBindingActivity<ActivityHistoryDetailsBinding>
{

    /**
     * Segments of the record. Because the field is final and getCloudRecord clears and refills it
     * in place, the adapter and the sync manager keep pointing at the current data.
     */
    private final List<NewTranslateBean> newTranslateBeans = new ArrayList<>();
    private CommonAdapter<NewTranslateBean> adapter;
    private ExportDialog exportDialog;
    /**
     * Starts true and stays true when the cached vip JSON parses to null, so gated actions stay
     * blocked unless initVip clears it.
     */
    private boolean isExpire = true;
    private TipsDialog tipsDialog;
    private AddLabelDialog addLabelDialog;
    /**
     * Audio URL and file name come from the loaded record; downloadFile does nothing while either
     * is empty.
     */
    private String downloadFileUrl;
    private String downloadFileName;
    /**
     * True while the user drags the seek bar, so that player progress callbacks do not move the
     * thumb under the finger.
     */
    private boolean isTrackingTouch = false;
    private ExoAudioManager player;
    private TranslateSyncManager syncManager;
    /**
     * Set from the loaded record and used to build export and upload file names and the AI
     * recharge type.
     */
    private String cloudId;
    private int functionType;
    /**
     * Cached AI results for type 1 (summary), 2 (mind map) and 3 (to-do). An empty value means no
     * cached result exists, so startAi generates a new one.
     */
    private String aiSummary = "", aiMap = "", aiToDo = "";

    @Override
    protected ActivityHistoryDetailsBinding onCreateViewBinding(LayoutInflater layoutInflater)
    {
        return ActivityHistoryDetailsBinding.inflate(layoutInflater);
    }

    @Override
    public void initView()
    {
        bd.igCloud.setVisibility(View.GONE);
        bd.header.headerTitle.setText(getString(R.string.record_details));
        initAdapter();
        initClick();
        initVip();
    }

    /**
     * Reads the vip info cached as JSON in preferences. With nothing cached it shows an error and
     * closes the screen, because the gated actions cannot be decided without it.
     */
    private void initVip()
    {
        String info = SpUtils.getValue(SpConstants.Oss_Info, "");
        if (TextUtils.isEmpty(info))
        {
            showToast(getString(R.string.get_vip_error));
            finishThis();
            return;
        }
        OssVipInfoBean vipInfo = JsonUtils.jsonToObject(info, OssVipInfoBean.class);
        if (vipInfo != null)
        {
            int remainingTime = vipInfo.getExpireDays();
            int remainGiftDays = vipInfo.getRemainDays();
            // A negative remaining-days value forces the expired state whatever the expire days
            // are.
            if (remainGiftDays < 0)
            {
                isExpire = true;
                return;
            }
            // isExpire is true only for expire days from 1 to 30. For example, expireDays 12 with
            // remainDays 3 gives true, expireDays 40 gives false and expireDays 0 gives false.
            isExpire = remainingTime > 0 && remainingTime <= 30;
        }
    }

    /**
     * Playback and export handlers show the balance dialog while isExpire is true. player and
     * syncManager are set only in initPlayer, so the playback handlers do nothing until the record
     * has loaded with an audio path.
     */
    private void initClick()
    {
        bd.igAdd5.setOnClickListener(v ->
        {
            if (isExpire)
            {
                showBalanceTips();
                return;
            }
            if (player == null) return;
            player.forward5s();
            // After the jump, the sync manager receives the player's new position so the
            // highlighted segment follows the audio.
            syncManager.onSeek(player.getCurrentPosition());
        });
        bd.igReduce5.setOnClickListener(v ->
        {
            if (isExpire)
            {
                showBalanceTips();
                return;
            }
            if (player == null) return;
            player.rewind5s();
            syncManager.onSeek(player.getCurrentPosition());
        });
        bd.start.setOnClickListener(v ->
        {
            if (isExpire)
            {
                showBalanceTips();
                return;
            }
            if (player == null) return;
            // The button's selected state follows onPlayStateChanged, so a selected button means
            // audio is playing and a tap pauses it.
            if (bd.start.isSelected()) player.pause();
            else
            {
                // replayIfEnded runs before play, and onSeek runs last, so the sync manager
                // receives the position after any replay has taken effect.
                player.replayIfEnded();
                player.play();
                syncManager.onSeek(player.getCurrentPosition());
            }
        });
        bd.igExport.setOnClickListener(v ->
        {
            if (isExpire)
            {
                showBalanceTips();
                return;
            }
            exportFile();
        });
        bd.header.headerBack.setOnClickListener(v -> finishThis());
        // The AI entries are not gated by isExpire. startAi checks login and AI availability
        // instead.
        bd.linSummary.setOnClickListener(v -> startAi(1));
        bd.linMap.setOnClickListener(v -> startAi(2));
        bd.linToDo.setOnClickListener(v -> startAi(3));
        bd.linAsk.setOnClickListener(v ->
        {
            if (goToActivityLogin()) goToActivity(AiChatActivity.class);
        });
    }

    /**
     * Type 1, 2 and 3 select the summary, mind map and to-do. A non-empty cached result opens the
     * result screen directly. Otherwise a pdf is uploaded if the AI function may be used, or else
     * a recharge dialog appears. For example, type 2 with an empty aiMap and AI allowed leads to
     * uploadFile(2).
     */
    private void startAi(int type)
    {
        if (goToActivityLogin())
        {
            String aiData = "";
            if (type == 1 && !TextUtils.isEmpty(aiSummary))
            {
                aiData = aiSummary;
            }
            else if (type == 2 && !TextUtils.isEmpty(aiMap))
            {
                aiData = aiMap;
            }
            else if (type == 3 && !TextUtils.isEmpty(aiToDo))
            {
                aiData = aiToDo;
            }
            if (!TextUtils.isEmpty(aiData))
            {
                Bundle bundle = new Bundle();
                // isExit is true for cached results and false for freshly generated ones in
                // uploadFile.
                bundle.putBoolean("isExit", true);
                bundle.putInt("type", type);
                bundle.putString("aiData", aiData);
                goToActivity(AiResultActivity.class, bundle);
            }
            else
            {
                // Only reached when no cached result exists for the requested type.
                if (OftenUtils.isCanUseFunction(Constant.AiChat))
                {
                    uploadFile(type);
                }
                else
                {
                    //弹框
                    showAiBalanceTips(type);
                }
            }
        }
    }

    /**
     * Renders the segments to a pdf, uploads it for AI processing and opens the result screen with
     * the returned text and the language names from this screen's intent.
     */
    private void uploadFile(int type)
    {
        // The list is filled only in getCloudRecord, so this guard also ensures that cloudId and
        // functionType have been set before they are used in the file name.
        if (newTranslateBeans == null || newTranslateBeans.isEmpty())
        {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.uploading));
        // The name is the type name followed by the record id. If the type name were "A" and
        // cloudId "42", the name would be "A42.pdf".
        String fileName = OftenUtils.getTranTypeName(functionType) + cloudId + ".pdf";
        ExportFileManager.getInstance().exportPdf(newTranslateBeans, fileName, mContext,
                result ->
                {
                    if (result)
                    {
                        // The upload reads the file from the cache directory under the same name
                        // that was passed to exportPdf.
                        File file = new File(getCacheDir(), fileName);
                        String path = file.getAbsolutePath();
                        OssManager.getInstance().uploadAiFile(mContext, file.getName(), path, new OssManager.OnAiFileListener()
                        {
                            @Override
                            public void onSuccess(String aiData)
                            {
                                // The UI calls in the OSS listener are posted with runOnUiThread,
                                // and onError wraps both of its UI calls the same way.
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
                            public void onError()
                            {
                                runOnUiThread(() ->
                                {
                                    hideLoading();
                                    ToastUtils.show(getString(R.string.upload_fail));
                                });
                            }
                        });
                    }
                    else
                    {
                        hideLoading();
                        ToastUtils.show(getString(R.string.upload_fail));
                    }
                }, false, true);
    }

    private void showAiBalanceTips(int type)
    {
        // The recharge type is derived from both the record's function type and the AI type that
        // was requested.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, OftenUtils.getRechargeType(functionType, type));
    }

    private void initAdapter()
    {
        // Binds segment rows from newTranslateBeans by position, so the list and the adapter must
        // change together.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, newTranslateBeans)
        {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent)
            {
                return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payloads)
            {
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                NewTranslateBean bean = newTranslateBeans.get(position);

                // A bind with payloads is partial: an "updateText" payload only reapplies the mark
                // styling on the row's text, and the method returns without a full rebind.
                if (!payloads.isEmpty())
                {
                    for (Object payload : payloads)
                    {
                        if (payload.equals("updateText"))
                        {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                        }
                    }
                    return;
                }

                // A segment whose start and end times are both 0 is treated as untimed. It shows
                // plain text without time, labels or a tap action, and the click listener is
                // cleared because recycled rows may still carry one.
                if (bean.getStarTime() == 0 && bean.getEndTime() == 0)
                {
                    binding.itemTime.setVisibility(View.GONE);
                    binding.itemRecycle.setVisibility(View.GONE);
                    binding.itemLabel.setVisibility(View.GONE);
                    binding.itemLin.setOnClickListener(null);
                    binding.itemText.setText(bean.getText());
                    if (TextUtils.isEmpty(bean.getTranslatedText()))
                    {
                        binding.itemTranslate.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.itemTranslate.setVisibility(View.VISIBLE);
                        binding.itemTranslate.setText(bean.getTranslatedText());
                    }
                }
                else
                {
                    binding.itemTime.setVisibility(View.VISIBLE);
                    // Timed rows show the start time and style their text with the mark type and
                    // length.
                    binding.itemTime.setText(DateUtils.formatMilliseconds(bean.getStarTime()));
                    binding.itemRecycle.setVisibility(View.GONE);
                    if (bean.getLabelBeanList() == null || bean.getLabelBeanList().isEmpty())
                    {
                        binding.itemLabel.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.itemLabel.setVisibility(View.VISIBLE);
                    }
                    TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                    if (TextUtils.isEmpty(bean.getTranslatedText()))
                    {
                        binding.itemTranslate.setVisibility(View.GONE);
                    }
                    else
                    {
                        binding.itemTranslate.setVisibility(View.VISIBLE);
                        binding.itemTranslate.setText(bean.getTranslatedText());
                    }
                    // Tapping a timed row seeks to that segment's start, plays and tells the sync
                    // manager. A segment starting at 12500 ms moves both the player and the
                    // highlight to 12500.
                    binding.itemLin.setOnClickListener(v ->
                    {
                        if (isExpire)
                        {
                            showBalanceTips();
                            return;
                        }
                        if (player == null) return;
                        long startTime = bean.getStarTime();
                        player.seekTo(startTime);
                        player.play();
                        syncManager.onSeek(startTime);
                    });
                    // Opens the segment's labels in a new dialog that is kept in the field so
                    // onDestroy can close it.
                    binding.itemLabel.setOnClickListener(v ->
                    {
                        addLabelDialog = new AddLabelDialog(mContext, bean.getLabelBeanList(), bean.getText(), false);
                        addLabelDialog.show();
                    });
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.historyRecycle.setLayoutManager(layoutManager);
        bd.historyRecycle.setAdapter(adapter);
        // With no item animator, notify calls redraw rows without change animations.
        bd.historyRecycle.setItemAnimator(null);
    }

    private void showBalanceTips()
    {
        // Uses fixed dialog arguments (6 and Type42) for the playback and export gates, unlike the
        // AI dialog, which derives its recharge type.
        tipsDialog = OftenUtils.showBalanceTips(this, 6, Constant.RechargeType.Type42);
    }

    /**
     * Maps the dialog choices: audio goes to downloadFile, doc to export type 1, txt to type 0 and
     * pdf to type 2. The dialog is kept in a field so that the export callbacks can dismiss it.
     */
    private void exportFile()
    {
        exportDialog = new ExportDialog(mContext);
        exportDialog.setDialogListener(new ExportDialog.OnDialogListener()
        {
            @Override
            public void onClickAudio()
            {
                downloadFile();
            }

            @Override
            public void onClickDoc()
            {
                startExport(1);
            }

            @Override
            public void onClickTxt()
            {
                startExport(0);
            }

            @Override
            public void onClickPdf()
            {
                startExport(2);
            }
        });
        exportDialog.show();
    }

    /**
     * Type 1 writes .docx and type 2 writes .pdf, and any other value writes .txt. Every callback
     * hides the loading view, dismisses the export dialog and shows a success or error toast.
     */
    private void startExport(int type)
    {
        if (newTranslateBeans == null || newTranslateBeans.isEmpty())
        {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.exporting));
        // The base name is the type name plus the record id, and the extension is added per
        // format.
        String defaultFileName = OftenUtils.getTranTypeName(functionType) + cloudId;
        if (type == 1)
        {
            String fileName = defaultFileName + ".docx";
            ExportFileManager.getInstance().exportDoc(newTranslateBeans, fileName, mContext, success ->
            {
                hideLoading();
                exportDialog.dismiss();
                if (success) showToast(getString(R.string.export_success));
                else showToast(getString(R.string.export_error));
            });
        }
        else if (type == 2)
        {
            String fileName = defaultFileName + ".pdf";
            ExportFileManager.getInstance().exportPdf(newTranslateBeans, fileName, mContext, success ->
            {
                hideLoading();
                exportDialog.dismiss();
                if (success) showToast(getString(R.string.export_success));
                else showToast(getString(R.string.export_error));
            }, true, false);
        }
        else
        {
            String fileName = defaultFileName + ".txt";
            ExportFileManager.getInstance().exportTxt(newTranslateBeans, fileName, mContext, success ->
            {
                hideLoading();
                exportDialog.dismiss();
                if (success) showToast(getString(R.string.export_success));
                else showToast(getString(R.string.export_error));
            });
        }
    }

    /**
     * Closes the export dialog and drops the reference. It is called from onDestroy.
     */
    private void destroyExport()
    {
        if (exportDialog != null)
        {
            exportDialog.dismiss();
            exportDialog.cancel();
            exportDialog = null;
        }
    }

    /**
     * Downloads the record's audio into the app's external Downloads directory under the record's
     * virtual path name. The download is forced, retried up to 3 times, parallel, and has a 60 000
     * ms block time.
     */
    private void downloadFile()
    {
        // Returns silently, without a toast, if the record has not supplied both a URL and a name.
        if (TextUtils.isEmpty(downloadFileName) || TextUtils.isEmpty(downloadFileUrl))
        {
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
                .setBlockMaxTime(60 * 1000L)
                .setParallelDownload(true)
                .quickProgress()
                .enqueue(new DownloadListenerAdapter()
                {
                    @Override
                    @DownloadingListener.MainThread
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra)
                    {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public void onProgress(String url, long downloaded, long length, long usedTime)
                    {
                        super.onProgress(url, downloaded, length, usedTime);
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra)
                    {
                        // On success, the downloaded path is handed to exportAudio after the
                        // loading view and export dialog close. On failure, only the error message
                        // is shown and the dialog stays open.
                        if (throwable == null)
                        {
                            Logger.e("下载", "结果path:" + path.getPath() + " url:" + url + " length:" + new File(path.getPath()).length());
                            hideLoading();
                            exportDialog.dismiss();
                            //保存文件
                            ExportFileManager.getInstance().exportAudio(path.getPath(), mContext);
                        }
                        else
                        {
                            //如果下载失败
                            Logger.e("下载", "错误:" + throwable.getMessage());
                            hideLoading();
                            showToast(throwable.getMessage());
                        }
                        // The listener's own return value is passed through from the adapter's
                        // default.
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }

    @Override
    public void initData()
    {
        // The record id arrives as the "id" intent extra and is only used after the token request
        // succeeds.
        String id = getIntent().getStringExtra("id");
        showLoading(getString(R.string.http_loading));
        // The signature, timestamp and nonce from generateSignInfo are sent with the token
        // request.
        Map<String, String> param = SignUtil.generateSignInfo();
        String sign = param.get("signature");
        String time = param.get("timestamp");
        String number = param.get("nonce");

        BaseRequestFile.getInstance().getApiService()
                .GetUploadTokenApi(Constant.CloudAppId, sign, time, number, "api/OAuth/GetAccessToken")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<String>()
                {
                    @Override
                    public void onSuccess(BaseResponse<String> response)
                    {
                        // The token is saved before the record request starts, and the loading
                        // view stays up until the record or the player finishes.
                        SpUtils.saveValue(response.getResult(), SpConstants.UploadHistoryTOKEN);

                        //获取该云记录
                        getCloudRecord(id);
                    }

                    @Override
                    public void onError(String message)
                    {
                        hideLoading();
                        showToast(message);
                    }
                });
    }

    /**
     * Fills the URL, name, id, type and AI caches from the response. Each detail entry becomes one
     * NewTranslateBean, and a non-empty remark is parsed as a JSON array of labels.
     */
    private void getCloudRecord(String id)
    {
        BaseRequestFile.getInstance().getApiService()
                .GetCloudDetailsApi(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<CloudDetailsBean>()
                {
                    @Override
                    public void onSuccess(BaseResponse<CloudDetailsBean> response)
                    {
                        downloadFileUrl = response.getResult().getPath();
                        UploadHistoryBean bean = response.getResult().getRecord();
                        downloadFileName = bean.getVirtualpath();
                        cloudId = id;
                        functionType = bean.getTypeid();
                        aiSummary = bean.getSummary();
                        aiMap = bean.getMindmap2();
                        aiToDo = bean.getTodo();

                        List<UploadHistoryBean.DtlsBean> dtls = bean.getDtls();
                        // A null or empty detail list leaves the previous segments and the adapter
                        // untouched.
                        if (dtls != null && !dtls.isEmpty())
                        {
                            newTranslateBeans.clear();
                            for (UploadHistoryBean.DtlsBean dtlsBean : dtls)
                            {
                                // Defaults to an empty list, so segments without a remark have no
                                // labels rather than null ones.
                                List<NewTranslateBean.LabelBean> labelList = new ArrayList<>();
                                String labels = dtlsBean.getRemark();
                                if (!TextUtils.isEmpty(labels))
                                {
                                    labelList = (List<NewTranslateBean.LabelBean>) JsonUtils.jsonToArrayList(labels, NewTranslateBean.LabelBean.class);
                                }
                                newTranslateBeans.add(new NewTranslateBean(
                                        dtlsBean.getOriginalid(), dtlsBean.getOriginalText(), dtlsBean.getTranslateText(),
                                        dtlsBean.getStartime(), dtlsBean.getEndtime(), dtlsBean.getMarklength(), dtlsBean.getTexttype(),
                                        labelList));
                            }
                            // Notified once after the loop instead of once per added item.
                            adapter.notifyDataSetChanged();
                        }

                        String dataUrl = response.getResult().getPath();
                        // Without an audio path the player is never created, and the loading view
                        // is hidden here instead.
                        if (!TextUtils.isEmpty(dataUrl))
                        {
                            initPlayer(dataUrl);
                        }
                        else
                        {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(String message)
                    {
                        hideLoading();
                        showToast(message);
                    }
                });
    }

    private void initPlayer(String url)
    {
        // The player is loaded with the record URL, and the sync manager shares the same segment
        // list, recycler view and adapter as the row taps.
        player = ExoAudioManager.getInstance();
        player.init(this);
        player.load(url);
        syncManager = new TranslateSyncManager(newTranslateBeans, bd.historyRecycle, adapter);
        player.setListener(new ExoAudioManager.OnPlayerListener()
        {
            @Override
            public void onReady(long duration)
            {
                // Positions are milliseconds cast to int, so the seek bar's max and progress are
                // positions in milliseconds. A 95000 ms track gives a max of 95000 and a total
                // label for that duration.
                bd.playSeekBar.setMax((int) duration);
                bd.tvTotal.setText(DateUtils.convertTime((int) duration));
                // The loading view shown in initData is hidden here once the audio is ready.
                hideLoading();
            }

            @Override
            public void onProgress(long currentPosition, long duration)
            {
                // Skipped while dragging, so the user's thumb position is not overwritten by the
                // running player.
                if (isTrackingTouch) return;
                bd.playSeekBar.setProgress((int) currentPosition);
                bd.tvStart.setText(DateUtils.convertTime((int) currentPosition));
                syncManager.onProgress(currentPosition);
            }

            @Override
            public void onComplete()
            {
                // On completion, the sync state is reset, the bar and label are pinned to the full
                // duration and the button shows as not playing.
                syncManager.reset();
                bd.playSeekBar.setProgress((int) player.getDuration());
                bd.tvStart.setText(DateUtils.convertTime((int) player.getDuration()));
                bd.start.setSelected(false);
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying)
            {
                bd.start.setSelected(isPlaying);
            }

            @Override
            public void onError()
            {
                hideLoading();
                showToast(getString(R.string.file_error));
            }
        });
        bd.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Only user drags update the time label and the highlight. The player itself seeks
                // once, in onStopTrackingTouch.
                if (fromUser)
                {
                    bd.tvStart.setText(DateUtils.convertTime(progress));
                    syncManager.onSeek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                isTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // The flag is cleared before seeking so that progress updates resume from the new
                // position.
                isTrackingTouch = false;
                long currentProgress = seekBar.getProgress();
                player.seekTo(currentProgress);
                syncManager.onSeek(currentProgress);
            }
        });
    }

    /**
     * Handles AI results produced elsewhere. Events whose refresh flag is false are ignored.
     * Otherwise the data is cached for its type, so the next startAi call reuses it, and is then
     * sent to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAi(EventRefreshAi ai)
    {
        if (!ai.isRefresh()) return;
        int type = ai.getType();
        String data = ai.getAiData();
        if (type == 1) aiSummary = data;
        else if (type == 2) aiMap = data;
        else if (type == 3) aiToDo = data;
        refreshAi(type, data);
    }

    private void refreshAi(int type, String content)
    {
        // The request body holds the record id, the AI type and the content. Both the result and
        // any error are ignored.
        JSONObject object = new JSONObject();
        object.put("Id", cloudId);
        object.put("exType", type);
        object.put("content", content);

        BaseRequestFile.getInstance().getApiService().RefreshCloudAi(BaseRequest.toJson(object.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>()
                {
                    @Override
                    public void onError(String message)
                    {
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> baseResponse)
                    {
                    }
                });
    }

    @Override
    protected void onDestroy()
    {
        // Closes every dialog this screen may hold and releases the player when one was created,
        // before the superclass teardown.
        destroyExport();
        if (tipsDialog != null)
        {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }

        if (addLabelDialog != null)
        {
            addLabelDialog.dismiss();
            addLabelDialog.cancel();
            addLabelDialog = null;
        }

        if (player != null)
        {
            player.release();
        }
        super.onDestroy();
    }
}
