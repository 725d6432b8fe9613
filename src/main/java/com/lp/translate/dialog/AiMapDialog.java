/*
 * Bottom dialog that either offers to start an AI mind-map job or shows the finished map in a
 * WebView, and polls the job's status while it runs. The constructor used picks the mode. onCreate
 * calls initView, which wires the buttons and calls initData; initData loads the page through
 * initWeb or, for summary dialogs, reads the stored job status and hands it to setState. setState
 * can start a 10-second poll (startScheduledTask, then queryData, then getAiMap) that writes each
 * server status to the local tables and switches to the result view on status 3. Export reloads
 * the page and saves a screenshot once loading ends.
 */
package com.lp.translate.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.DialogAiMapBinding;
import com.lp.translate.greendao.AiMapQueryRecordDao;
import com.lp.translate.greendao.AiMapRecordDao;
import com.lp.translate.greendaoBean.AiMapQueryRecord;
import com.lp.translate.greendaoBean.AiMapRecord;
import com.lp.translate.httpBean.BaseAiResponse;
import com.lp.translate.httpBean.QueryAiBean;
import com.lp.translate.httpUtils.BaseObserverAi;
import com.lp.translate.httpUtils.BaseRequestAi;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.utils.image.GlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AiMapDialog extends Dialog {

    private final Context mContext;
    /**
     * True when a map link is already known, so initData shows the result panel instead of the
     * cost panel.
     */
    private final boolean isHaveAiRecord;
    private String desc = "";
    private String point = "";
    private String link = "";
    private String webUrl;
    private AiMapQueryRecordDao aiMapQueryRecordDao;
    private AiMapRecordDao aiMapRecordDao;
    private DialogAiMapBinding binding;
    private long id;
    /**
     * False only for the view-only constructor; then the stored job status is never read and the
     * summarize-again row stays hidden.
     */
    private boolean isSummary;
    private TipsDialog tipsDialog;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> scheduledTask;
    /**
     * Chooses which map URL the toggle loads next; initWeb sets it to false after loading the base
     * URL, so the first toggle loads the URL ending in "/1".
     */
    private boolean isShowTranslate = true;
    /**
     * Set by the export button and cleared in onPageFinished, so only a load started by export
     * leads to a screenshot.
     */
    private boolean isClickSave = false;
    private final int type;

    public interface OnDialogListener {
        void onPostAi();
    }

    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Used when no map exists yet: the cost panel shows total length, total time and the cost
     * text, and id keys the status lookup in the local table.
     */
    public AiMapDialog(Context context, int totalLength, String totalTime, String toCharNum, long id, int type) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        this.id = id;
        isHaveAiRecord = false;
        this.type = type;
        desc = mContext.getString(R.string.record_total_length, totalLength) + "\n" + mContext.getString(R.string.record_total_time, totalTime);
        point = mContext.getString(R.string.record_total_point, toCharNum);
        isSummary = true;
    }

    /**
     * Used when a map link is known for a summary: the result is shown, and the summarize-again
     * row carries the cost text.
     */
    public AiMapDialog(Context context, String recordId, String toCharNum, long id, int type) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        isHaveAiRecord = true;
        link = recordId;
        point = mContext.getString(R.string.record_total_point, toCharNum);
        this.id = id;
        this.type = type;
        isSummary = true;
    }

    /**
     * View-only mode: shows the map for the link, id stays 0 and no job status is queried.
     */
    public AiMapDialog(Context context, String recordId, int type) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        isHaveAiRecord = true;
        link = recordId;
        isSummary = false;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    private void initView() {
        binding = DialogAiMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (!"huawei".equals("official")) {
            binding.btExport.setVisibility(View.VISIBLE);
        } else {
            binding.btExport.setVisibility(View.GONE);
        }
        aiMapQueryRecordDao = MyApplication.getDaoSession().getAiMapQueryRecordDao();
        aiMapRecordDao = MyApplication.getDaoSession().getAiMapRecordDao();
        // The toggle between the two map URLs is hidden for these two record types.
        if (type == Constant.VoiceDisType || type == Constant.AiInterviewNormalType) {
            binding.btChange.setVisibility(View.GONE);
        } else {
            binding.btChange.setVisibility(View.VISIBLE);
        }

        binding.tvDesc.setText(desc);
        binding.tvPoint.setText(point);

        // Must run after the DAOs are fetched above, since for summaries it queries the status
        // table.
        initData(link, isHaveAiRecord);


        // Both start buttons only notify the listener; starting the job and calling setState are
        // left to the caller.
        binding.btStartAi.setOnClickListener(view -> {
            if (dialogListener != null) {
                dialogListener.onPostAi();
            }
        });
        binding.btStartAiLater.setOnClickListener(view -> {
            if (dialogListener != null) {
                dialogListener.onPostAi();
            }
        });
        // Switches between the base map URL and the one ending in "/1". The label is set to name
        // the other view before the flag flips.
        binding.btChange.setOnClickListener(view -> {
            if (isShowTranslate) {
                binding.btChange.setText(mContext.getString(R.string.change_t_map));
                webUrl = HttpUrl.AiMapURL + "m/mindMap/" + link;
            } else {
                binding.btChange.setText(mContext.getString(R.string.change_o_map));
                webUrl = HttpUrl.AiMapURL + "m/mindMap/" + link + "/1";
            }
            binding.aiWeb.loadUrl(webUrl);
            isShowTranslate = !isShowTranslate;
        });

        // Reloads the current page so that onPageFinished sees isClickSave and triggers the
        // screenshot; webUrl is only set once initWeb or the toggle has run.
        binding.btExport.setOnClickListener(view -> {
            isClickSave = true;
            binding.aiWeb.loadUrl(webUrl);
        });

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 60% of the screen height; for example, a 2000 px tall screen gives a 1200 px
        // dialog.
        lp.height = (int) (UIUtils.getScreenHeightInPx(MyApplication.getInstance()) * 0.6);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * On API 30 and above it asks for all-files access, and below that for write access. If the
     * permission is not yet granted, a TipsDialog explains why first, and its confirm button
     * starts the request.
     */
    private void savePic() {
        String per;
        if (Build.VERSION.SDK_INT >= 30) {
            per = Permission.MANAGE_EXTERNAL_STORAGE;
        } else {
            per = Permission.WRITE_EXTERNAL_STORAGE;
        }
        if (XXPermissions.isGranted(mContext, per)) {
            applyPer(per);
        } else {
            tipsDialog = new TipsDialog(mContext, mContext.getString(R.string.per_save_study_tips), mContext.getString(R.string.go_open));
            String finalPer = per;
            tipsDialog.setDialogListener(() -> {
                applyPer(finalPer);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    private void applyPer(String per) {
        // The file is saved only when every requested permission is granted; a denial shows a
        // toast only when the user chose never to be asked again.
        XXPermissions.with(mContext).permission(per).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (all) {
                    if (FileUtils.saveViewToFile(binding.aiWeb, mContext, "Ai思维导图_")) {
                        ToastUtils.show(mContext.getString(R.string.save_pic_success));
                    }
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.show(mContext.getString(R.string.agree_use_tips));
                }
            }
        });
    }

    /**
     * The first argument is the map link; with isHaveAiRecord true it becomes the link field and
     * the page loads. For summaries the stored status then decides the state area. Status 1 or 2
     * (running) and status 4 (failed) are passed through, and a missing row becomes 5, which
     * setState treats like idle. Any other stored status leaves the area untouched.
     */
    private void initData(String isHaveRecord, boolean isHaveAiRecord) {
        if (isHaveAiRecord) {
            binding.linCost.setVisibility(View.GONE);
            binding.linResult.setVisibility(View.VISIBLE);
            link = isHaveRecord;
            if (isSummary) {
                binding.linAgain.setVisibility(View.VISIBLE);
                binding.btStartAiLater.setText(mContext.getString(R.string.ai_summary_again, point));
            }
            initWeb();
        } else {
            binding.linCost.setVisibility(View.VISIBLE);
            binding.linResult.setVisibility(View.GONE);
        }
        if (isSummary) {
            AiMapQueryRecord query = aiMapQueryRecordDao.queryBuilder().where(AiMapQueryRecordDao.Properties.Id.eq(id)).unique();
            if (query != null) {
                if (query.getStatus() == 1 || query.getStatus() == 2) {
                    setState(query.getStatus());
                } else if (query.getStatus() == 4) {
                    setState(query.getStatus());
                }
            } else {
                setState(5);
            }
        }
    }

    /**
     * A non-empty link means a result is on screen, so the widgets of the summarize-again row are
     * updated; otherwise those of the cost panel are. States 1 and 2 show a loading animation,
     * hide the start button and begin polling. State 4 shows the failure text with the button
     * available again, and every other value hides the state row.
     */
    public void setState(int state) {
        if (!TextUtils.isEmpty(link)) {
            if (state == 1 || state == 2) {
                binding.btStartAiLater.setVisibility(View.GONE);
                binding.linStateLater.setVisibility(View.VISIBLE);
                binding.tvStateLater.setText(mContext.getString(R.string.ai_summary_ing));
                GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, binding.igStateLater);
                startScheduledTask();
            } else if (state == 4) {
                binding.btStartAiLater.setVisibility(View.VISIBLE);
                binding.linStateLater.setVisibility(View.VISIBLE);
                binding.tvStateLater.setText(mContext.getString(R.string.ai_summary_error));
                binding.igStateLater.setImageDrawable(null);
            } else {
                binding.btStartAiLater.setVisibility(View.VISIBLE);
                binding.linStateLater.setVisibility(View.GONE);
            }
        } else {
            if (state == 1 || state == 2) {
                binding.btStartAi.setVisibility(View.GONE);
                binding.linState.setVisibility(View.VISIBLE);
                binding.tvState.setText(mContext.getString(R.string.ai_summary_ing));
                GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, binding.igState);
                startScheduledTask();
            } else if (state == 4) {
                binding.btStartAi.setVisibility(View.VISIBLE);
                binding.linState.setVisibility(View.VISIBLE);
                binding.tvState.setText(mContext.getString(R.string.ai_summary_error));
                binding.igState.setImageDrawable(null);
            } else {
                binding.btStartAi.setVisibility(View.VISIBLE);
                binding.linState.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    private void initWeb() {
        WebSettings settings = binding.aiWeb.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);

        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);  // 禁用zoom
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDefaultTextEncodingName("utf-8");

        //设置字体大小
        settings.setDefaultFontSize(14);
        settings.setMinimumFontSize(8);
        settings.setTextZoom(100);

        settings.setDomStorageEnabled(true);

        // The base URL loaded below counts as the original view, so the next toggle switches to
        // the "/1" URL.
        isShowTranslate = false;

        webUrl = HttpUrl.AiMapURL + "m/mindMap/" + link;
        binding.aiWeb.loadUrl(webUrl);

        // The client is set right after loadUrl, so onPageFinished also covers later loads,
        // including the export reload.
        binding.aiWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isClickSave) {
                    isClickSave = false;

                    // Waits 500 ms after the load so the page has time to render before the view
                    // is drawn into a file.
                    new Handler().postDelayed(() -> savePic(), 500);
                }
            }
        });
    }

    /**
     * Creates a single-thread scheduler that runs queryData at once and then every 10 seconds, off
     * the main thread, until stopScheduledTask cancels it.
     */
    private void startScheduledTask() {
        scheduler = Executors.newScheduledThreadPool(1);
        Runnable task = this::queryData; // 需要定时执行的任务
        scheduledTask = scheduler.scheduleAtFixedRate(task, 0, 10, TimeUnit.SECONDS);
    }

    /**
     * Interrupts a running query and shuts the scheduler down; does nothing when polling never
     * started, since both references are null-checked.
     */
    private void stopScheduledTask() {
        if (scheduledTask != null && !scheduledTask.isCancelled()) {
            scheduledTask.cancel(true); // 终止当前执行的任务
        }
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow(); // 停止调度器
        }
    }

    /**
     * Runs on the scheduler thread and asks the server only while the stored status is still 1 or
     * 2, so once a final status is stored, no more network calls are made.
     */
    private void queryData() {
        AiMapQueryRecord query = aiMapQueryRecordDao.queryBuilder().where(AiMapQueryRecordDao.Properties.Id.eq(id)).unique();
        if (query != null && (query.getStatus() == 1 || query.getStatus() == 2)) {
            getAiMap(query.getRecordId());
        }
    }

    /**
     * The request runs on the io scheduler, and results arrive on the main thread, where views can
     * be changed. Every returned status is written to the status table. Status 3 (finished) stops
     * polling, saves the link and switches to the result view; status 4 (failed) stops polling and
     * shows the error. Other statuses wait for the next tick, and errors are ignored, so the next
     * poll retries.
     */
    private void getAiMap(long recordId) {
        BaseRequestAi.getInstance().getApiService().QueryAiMapApi(recordId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserverAi<QueryAiBean>() {
                    @Override
                    public void onSuccess(BaseAiResponse<QueryAiBean> response) {
                        QueryAiBean bean = response.getData();
                        if (bean != null) {
                            int status = bean.getStatus();
                            AiMapQueryRecord record = new AiMapQueryRecord(id, recordId, status);
                            aiMapQueryRecordDao.insertOrReplace(record);
                            if (status == 3) {
                                //生成结束
                                stopScheduledTask();
                                String link = bean.getLink();
                                AiMapRecord record1 = new AiMapRecord(id, link);
                                aiMapRecordDao.insertOrReplace(record1);
                                setState(status);
                                // This local link shadows the field; initData copies it into the
                                // field and loads the page.
                                initData(link, true);
                            } else if (status == 4) {
                                stopScheduledTask();
                                setState(status);
                            }
                        }
                    }

                    @Override
                    public void onError(String e) {
                    }
                });
    }

    /**
     * Stops polling and closes any permission tips dialog so that neither outlives this dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopScheduledTask();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }
}
