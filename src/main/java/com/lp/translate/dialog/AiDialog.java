/*
 * Shows an AI summary in a bottom-anchored dialog. It works in two modes: a cost view that offers
 * to start a summary, or a result view that renders stored summary JSON as summary text plus an
 * expandable paragraph list, with a toggle between the translated and original fields. When built
 * with a record id, it reads that id's AiQueryRecord from greenDAO. A pending status (1 or 2)
 * starts a 10-second poll of the remote query API. Each reply is saved back; status 3 stores the
 * result JSON in AiRecord and re-renders through initData, and status 4 shows an error. Starting a
 * summary is handed to OnDialogListener.onPostAi, and export writes plain text to the public
 * Downloads folder once storage permission is granted.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogAiBinding;
import com.lp.translate.databinding.ItemAiBinding;
import com.lp.translate.greendao.AiQueryRecordDao;
import com.lp.translate.greendao.AiRecordDao;
import com.lp.translate.greendaoBean.AiQueryRecord;
import com.lp.translate.greendaoBean.AiRecord;
import com.lp.translate.httpBean.BaseAiResponse;
import com.lp.translate.httpBean.QueryAiBean;
import com.lp.translate.httpUtils.BaseObserverAi;
import com.lp.translate.httpUtils.BaseRequestAi;
import com.lp.translate.model.AiSummary;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.tc.PermissionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AiDialog extends Dialog {

    private final Context mContext;
    /**
     * Set by the constructor: true when a summary JSON was passed in. initData uses it to show the
     * result layout instead of the cost layout.
     */
    private final boolean isHaveAiRecord;
    private DialogAiBinding binding;
    /**
     * True only for the two constructors that take a record id. Only then does initData look up
     * the query status and offer the summarize-again button.
     */
    private final boolean isSummary;
    private AiRecordDao aiRecordDao;
    private AiQueryRecordDao aiQueryRecordDao;
    private CommonAdapter<AiSummary.ParagraphBean> adapter;
    //长度，时间
    private String desc = "";
    private String pointS = "";
    private OnDialogListener dialogListener;
    /**
     * Key for both the AiQueryRecord and AiRecord rows. It stays 0 when the JSON-only constructor
     * is used.
     */
    private long id;
    /**
     * Source for both rendering and export. Whether it is empty decides which button group
     * setState updates.
     */
    private String aiJson = "";
    private final List<AiSummary.ParagraphBean> paragraphBeans = new ArrayList<>();
    /**
     * True shows each paragraph's title/content and the translated summary. False shows the
     * original_* fields instead.
     */
    private boolean isShowTranslate = true;
    /**
     * Original-language summary. It is empty when the JSON has none, and then the toggle button is
     * hidden.
     */
    private String oAiSummary = "";
    private String tAiSummary = "";
    /**
     * Created anew by each startScheduledTask call and torn down by stopScheduledTask.
     */
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> scheduledTask;
    /**
     * Kept so dismiss can close the permission hint if it is still showing.
     */
    private TipsDialog tipsDialog;

    /*总结弹窗 AI记录JSON*/
    public AiDialog(Context context, String commonJson) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        // Result-only mode. With isSummary false, initData skips the status lookup, so no polling
        // or retry row appears.
        isHaveAiRecord = true;
        aiJson = commonJson;
        isSummary = false;
    }


    /*上传弹窗  长度 时间 总积分 id*/
    public AiDialog(final Context context, int length, String time, String point, long id) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        isHaveAiRecord = false;
        this.id = id;
        // Two lines joined by a newline: the formatted total length, then the formatted total
        // time.
        desc = context.getString(R.string.record_total_length, length) + "\n" + context.getString(R.string.record_total_time, time);
        pointS = context.getString(R.string.record_total_point, point);
        isSummary = true;
    }

    /*总结弹窗 AI记录JSON 总积分 id*/
    public AiDialog(Context context, String aiRecordLast, String point, long recordId) {
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        // Result mode that also keeps the id and point text, so the status lookup and the
        // summarize-again label work.
        isHaveAiRecord = true;
        aiJson = aiRecordLast;
        pointS = context.getString(R.string.record_total_point, point);
        id = recordId;
        isSummary = true;
    }

    /**
     * Without a listener, both start buttons do nothing when clicked.
     */
    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The binding must exist before initAdapter and initData run, because both write to its
        // views. initAdapter must come first, because initData calls adapter.notifyDataSetChanged.
        binding = DialogAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (!"huawei".equals("official")) {
            binding.btExport.setVisibility(View.VISIBLE);
        } else {
            binding.btExport.setVisibility(View.GONE);
        }

        aiQueryRecordDao = MyApplication.getDaoSession().getAiQueryRecordDao();
        aiRecordDao = MyApplication.getDaoSession().getAiRecordDao();
        initAdapter();
        binding.tvDesc.setText(desc);
        binding.tvPoint.setText(pointS);
        // Start button in the cost view.
        binding.btStartAi.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onPostAi();
            }
        });
        // Same callback from the result view's retry/again button.
        binding.btStartAiLater.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onPostAi();
            }
        });
        initData(aiJson, isHaveAiRecord);


        binding.btChange.setOnClickListener(v -> {
            // The button label always names the other mode. For example, while showing the
            // translation, a click puts the original summary in tvTotal and sets the label to
            // change_t_summary. The flag then flips, and the full rebind switches every item to
            // its original_* fields.
            if (isShowTranslate) {
                binding.btChange.setText(mContext.getString(R.string.change_t_summary));
                binding.tvTotal.setText(oAiSummary);
            } else {
                binding.btChange.setText(mContext.getString(R.string.change_o_summary));
                binding.tvTotal.setText(tAiSummary);
            }
            isShowTranslate = !isShowTranslate;
            adapter.notifyDataSetChanged();
        });
        binding.btExport.setOnClickListener(v -> {
            // On Android 11 (API R) and above it asks for the managePer permission, and below that
            // for writePer.
            String perMis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? PermissionManager.managePer : PermissionManager.writePer;
            applyPer(perMis);
        });

        // The window fills the width, sits at the bottom and is 70% of screen height. For example,
        // a 2000 px screen gives a height of 1400.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        //宽度撑满全屏
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //动态设置高度
        int screenHeightInPx = UIUtils.getScreenHeightInPx(MyApplication.getInstance());
        attributes.height = (int) (screenHeightInPx * 0.7);
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    //申请权限
    private void applyPer(String per) {
        // When the permission is missing, a hint dialog is shown first and the request starts only
        // after the user confirms. When it is already granted, it is requested straight away,
        // which leads to exportAi.
        if (!XXPermissions.isGranted(mContext, per)) {//未授权时先提示
            tipsDialog = new TipsDialog(mContext, mContext.getString(R.string.per_export_tips), mContext.getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, per, this::exportAi);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        } else {//已授权
            PermissionManager.getInstance().applyPer(mContext, per, this::exportAi);
        }
    }

    private void exportAi() {
        // Does nothing if aiJson is empty or fails to parse.
        if (!TextUtils.isEmpty(aiJson)) {
            AiSummary aiSummary = JsonUtils.jsonToObject(aiJson, AiSummary.class);
            if (aiSummary != null) {
                StringBuilder sb = new StringBuilder();
                // Output order: the summary, then the original summary if present, then each
                // paragraph's title and content. A paragraph's original title/content pair is
                // added only when both fields are non-empty.
                sb.append(aiSummary.getSummarize()).append("\n");
                if (!TextUtils.isEmpty(aiSummary.getOriginal_summarize()))
                    sb.append(aiSummary.getOriginal_summarize()).append("\n");
                if (aiSummary.getParagraph().size() > 0) {
                    for (AiSummary.ParagraphBean p : aiSummary.getParagraph()) {
                        sb.append(p.getTitle()).append("\n").append(p.getContent()).append("\n");
                        if (!TextUtils.isEmpty(p.getOriginal_title()) && !TextUtils.isEmpty(p.getOriginal_content())) {
                            sb.append(p.getOriginal_title()).append("\n").append(p.getOriginal_content()).append("\n");
                        }
                    }
                }
                // The file name is the ai_summary string plus DateUtils.getNowTime() plus ".txt".
                // The text goes into the public Downloads directory.
                String fileName = mContext.getString(R.string.ai_summary) + DateUtils.getNowTime() + ".txt";
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(downloadsDir, fileName);
                FileUtils.writeTxtToFile(sb.toString(), file);
                ToastUtils.show(mContext.getString(R.string.export_success));
            }
        }
    }

    private void initAdapter() {
        // The adapter is backed by the same paragraphBeans list that initData clears and refills,
        // so a notify call is all it needs after a reload.
        adapter = new CommonAdapter<AiSummary.ParagraphBean>(mContext, paragraphBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemAiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, final int position, List<Object> payloads) {
                ItemAiBinding binding = (ItemAiBinding) holder.getBinding();
                AiSummary.ParagraphBean item = paragraphBeans.get(position);
                // A partial rebind carrying the "updateState" payload updates only the expand
                // arrow and content visibility. Texts and the click listener are left as they are.
                if (!payloads.isEmpty()) {
                    for (Object o : payloads) {
                        if (o.equals("updateState")) {
                            binding.itemIgb.setSelected(item.isSelect());
                            if (item.isSelect()) {
                                binding.itemContent.setVisibility(View.VISIBLE);
                            } else {
                                binding.itemContent.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    binding.itemIgb.setSelected(item.isSelect());
                    if (item.isSelect()) {
                        binding.itemContent.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemContent.setVisibility(View.GONE);
                    }
                    // The item timestamp is parsed as a long and formatted as milliseconds.
                    binding.itemTime.setText(DateUtils.formatMilliseconds(Long.parseLong(item.getTimestamp())));
                    if (isShowTranslate) {
                        binding.itemAi.setText(item.getTitle());
                        binding.itemContent.setText(item.getContent());
                    } else {
                        binding.itemAi.setText(item.getOriginal_title());
                        binding.itemContent.setText(item.getOriginal_content());
                    }
                    // The click reads the current state from the view and stores the opposite in
                    // the model. It then notifies with the payload, so the next bind takes the
                    // partial branch above. The position is the one captured at full bind time.
                    binding.itemLin.setOnClickListener(v -> {
                        boolean isSelect = binding.itemIgb.isSelected();
                        paragraphBeans.get(position).setSelect(!isSelect);
                        adapter.notifyItemChanged(position, "updateState");
                    });
                }
            }
        };
        // Turns off the list's own vertical scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recycle.setLayoutManager(manager);
        binding.recycle.setAdapter(adapter);
    }

    /**
     * Called from initView with the constructor JSON, and again after a successful poll with the
     * new result. Each call resets the view to the translated mode and replaces the paragraph
     * list. When the JSON is empty, the result layout is shown without content.
     */
    private void initData(String aiJson, boolean isHaveRecord) {
        if (isHaveRecord) {
            binding.linCost.setVisibility(View.GONE);
            binding.linResult.setVisibility(View.VISIBLE);
            this.aiJson = aiJson;
            if (!TextUtils.isEmpty(aiJson)) {
                AiSummary aiSummary = JsonUtils.jsonToObject(aiJson, AiSummary.class);
                if (aiSummary != null) {
                    // The toggle button appears only when an original summary exists.
                    if (TextUtils.isEmpty(aiSummary.getOriginal_summarize())) {
                        binding.btChange.setVisibility(View.GONE);
                        oAiSummary = "";
                    } else {
                        binding.btChange.setVisibility(View.VISIBLE);
                        oAiSummary = aiSummary.getOriginal_summarize();
                    }
                    tAiSummary = aiSummary.getSummarize();
                    binding.tvTotal.setText(tAiSummary);
                    isShowTranslate = true;
                    binding.btChange.setText(mContext.getString(R.string.change_o_summary));
                    paragraphBeans.clear();
                    paragraphBeans.addAll(aiSummary.getParagraph());
                    adapter.notifyDataSetChanged();
                }
                if (isSummary) {
                    binding.linAgain.setVisibility(View.VISIBLE);
                    // The again button's label includes the formatted point text.
                    binding.btStartAiLater.setText(mContext.getString(R.string.ai_summary_again, pointS));
                }
            }
        } else {
            binding.linCost.setVisibility(View.VISIBLE);
            binding.linResult.setVisibility(View.GONE);
        }
        // A missing record maps to state 5, which falls into setState's default branch and shows
        // the start button. Statuses 1/2 start polling and 4 shows the error row. Any other stored
        // status leaves the layout as initData set it.
        if (isSummary) {
            AiQueryRecord query = aiQueryRecordDao.queryBuilder()
                    .where(AiQueryRecordDao.Properties.Id.eq(id))
                    .unique();
            if (query != null) {
                if (query.getStatus() == 1 || query.getStatus() == 2) {
                    setState(query.getStatus());
                    return;
                }
                if (query.getStatus() == 4) {
                    setState(query.getStatus());
                    return;
                }
            } else {
                setState(5);
            }
        }
    }

    /**
     * Picks its widget group by whether aiJson is empty: the "Later" widgets in the result view,
     * the plain ones in the cost view. Statuses 1/2 hide the button, show the loading GIF and
     * start polling. Status 4 shows the button with an error text, plus a toast in the cost view
     * only. Any other value shows the button and hides the state row.
     */
    public void setState(int aiStatus) {
        if (!TextUtils.isEmpty(aiJson)) {
            if ((aiStatus == 1 || aiStatus == 2)) {
                binding.btStartAiLater.setVisibility(View.GONE);
                binding.linStateLater.setVisibility(View.VISIBLE);
                binding.tvStateLater.setText(mContext.getString(R.string.ai_summary_ing));
                GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, binding.igStateLater);
                startScheduledTask();
            } else if (aiStatus == 4) {
                binding.btStartAiLater.setVisibility(View.VISIBLE);
                binding.linStateLater.setVisibility(View.VISIBLE);
                binding.tvStateLater.setText(mContext.getString(R.string.ai_summary_error));
                binding.igStateLater.setImageDrawable(null);
            } else {
                binding.btStartAiLater.setVisibility(View.VISIBLE);
                binding.linStateLater.setVisibility(View.GONE);
            }
        } else {
            if ((aiStatus == 1 || aiStatus == 2)) {
                binding.btStartAi.setVisibility(View.GONE);
                binding.linState.setVisibility(View.VISIBLE);
                binding.tvState.setText(mContext.getString(R.string.ai_summary_ing));
                GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, binding.igState);
                startScheduledTask();
            } else if (aiStatus == 4) {
                binding.btStartAi.setVisibility(View.VISIBLE);
                binding.linState.setVisibility(View.VISIBLE);
                binding.tvState.setText(mContext.getString(R.string.ai_summary_error));
                binding.igState.setImageDrawable(null);
                ToastUtils.show(mContext.getString(R.string.ai_summary_error));
            } else {
                binding.btStartAi.setVisibility(View.VISIBLE);
                binding.linState.setVisibility(View.GONE);
            }
        }
    }

    private void startScheduledTask() {
        // A single background thread runs the query. The initial delay of 0 makes the first check
        // immediate, followed by one every 10 seconds.
        scheduler = Executors.newScheduledThreadPool(1);
        Runnable task = this::queryData;
        scheduledTask = scheduler.scheduleAtFixedRate(task, 0, 10, TimeUnit.SECONDS);
    }

    private void stopScheduledTask() {
        // cancel(true) may interrupt a query that is running. shutdownNow then ends the thread, so
        // a later start needs a new executor, which startScheduledTask creates.
        if (scheduledTask != null && !scheduledTask.isCancelled()) {
            scheduledTask.cancel(true);
        }
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
        }
    }


    /**
     * Runs on the scheduler thread. It reads the latest stored status and calls the server only
     * while the status is still 1 or 2, passing the stored remote record id.
     */
    private void queryData() {
        AiQueryRecord query = aiQueryRecordDao.queryBuilder()
                .where(AiQueryRecordDao.Properties.Id.eq(id))
                .unique();
        if (query != null) {
            if (query.getStatus() == 1 || query.getStatus() == 2) {
                long aiId = query.getRecordId();
                getAi(aiId);
            }
        }
    }

    private void getAi(long aiId) {
        // The network call runs on the io scheduler and results arrive on the main thread, so
        // onSuccess can update views directly.
        BaseRequestAi.getInstance()
                .getApiService()
                .QueryAiSummaryApi(aiId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserverAi<QueryAiBean>() {
                    @Override
                    public void onSuccess(BaseAiResponse<QueryAiBean> baseBean) {
                        QueryAiBean queryBean = baseBean.getData();
                        if (queryBean != null) {
                            int status = queryBean.getStatus();
                            // Every reply's status is saved, so reopening the dialog resumes from
                            // the last known state.
                            AiQueryRecord record = new AiQueryRecord(id, aiId, status);
                            aiQueryRecordDao.insertOrReplace(record);
                            // Status 3 stops polling, stores the result JSON under this id and
                            // calls setState(3), which takes the default branch and shows the
                            // button. initData then renders the result and replaces aiJson.
                            if (status == 3) {
                                stopScheduledTask();
                                String resultAi = queryBean.getResponse();
                                AiRecord aiRecord = new AiRecord(id, resultAi);
                                aiRecordDao.insertOrReplace(aiRecord);
                                setState(status);
                                initData(resultAi, true);
                            } else if (status == 4) {
                                stopScheduledTask();
                                setState(status);
                            }
                        }
                    }

                    // Failures are ignored, and the next scheduled tick simply queries again.
                    @Override
                    public void onError(String e) {

                    }
                });
    }


    @Override
    public void dismiss() {
        // Closes any open permission hint and stops polling, so no query or UI update runs after
        // the dialog is gone.
        super.dismiss();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        stopScheduledTask();
    }

    /**
     * Implemented by the host to actually submit the AI summary request. This dialog only reflects
     * the status afterwards.
     */
    public interface OnDialogListener {
        void onPostAi();
    }
}
