/*
 * Shows one saved translation record: it loads the record and its cached AI results from greenDAO
 * by the "id" extra, parses the record's JSON into NewTranslateBean rows for a RecyclerView, and,
 * when the audio file exists, plays it through the ExoAudioManager singleton. TranslateSyncManager
 * receives every position change (playback progress, row taps, seek bar drags, ±5 s jumps) and
 * keeps the matching row highlighted. The screen also exports rows as txt, docx or pdf, exports
 * the audio, and uploads the record to the cloud while UploadMonitorManager reports upload state
 * back to the cloud icon. AI summary, map and to-do results are cached in fields and in
 * AiResultRecord, and are updated by EventBus events. initData relies on the DAOs and adapter that
 * initView creates.
 */
package com.lp.translate.activity.tc.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.activity.basic.AiChatActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityHistoryDetailsBinding;
import com.lp.translate.databinding.ItemNewTranslateBinding;
import com.lp.translate.databinding.ItemTranslatePicBinding;
import com.lp.translate.dialog.AddLabelDialog;
import com.lp.translate.dialog.ExportDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.AiResultRecordDao;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.AiResultRecord;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.model.EventRefreshAi;
import com.lp.translate.model.EventRefreshUser;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.model.UploadHistoryBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.OssManager;
import com.lp.translate.utils.WavRepairUtil;
import com.lp.translate.utils.cloud.CloudUploadManager;
import com.lp.translate.utils.cloud.ExoAudioManager;
import com.lp.translate.utils.cloud.ExportFileManager;
import com.lp.translate.utils.cloud.TranslateSyncManager;
import com.lp.translate.utils.cloud.UploadMonitorManager;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.tc.TextStyleUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalHistoryDetailsActivity extends ViewBindingActivity<ActivityHistoryDetailsBinding> {
    private AiResultRecordDao aiResultRecordDao;
    private TranslationRecordDao translationRecordDao;
    private final List<NewTranslateBean> newTranslateBeans = new ArrayList<>();
    private CommonAdapter<NewTranslateBean> adapter;
    /**
     * Last state reported by UploadMonitorManager: 0 means not uploaded, 1 means uploaded, and any
     * other value means an upload is in progress; the cloud button starts an upload only while
     * this is 0.
     */
    private int uploadType = 0;
    /**
     * Record key taken from the "id" extra; it is matched against TranslationRecord.NowTime and is
     * also the primary key of AiResultRecord.
     */
    private long id;
    /**
     * The record's translate type, used only to choose the recharge type when a balance tip is
     * shown.
     */
    private int functionType;
    private TipsDialog tipsDialog;
    private String filePath;
    /**
     * True while the user drags the seek bar, so player progress callbacks do not move the thumb
     * out from under the finger.
     */
    private boolean isTrackingTouch = false;
    /**
     * Allows one WAV repair per screen, so a repaired file that still fails to play cannot trigger
     * repairs without end.
     */
    private boolean wavRepairTried = false;
    private AddLabelDialog addLabelDialog;
    /**
     * Stays null when the audio file is missing, because initPlayer runs only after the file check
     * in initData.
     */
    private ExoAudioManager player;
    private TranslateSyncManager syncManager;
    private ExportDialog exportDialog;
    private TranslationRecord translationRecord;
    /**
     * An empty value means that AI result has not been generated yet, and startAi then requests a
     * new one instead of showing a cached one.
     */
    private String aiSummary = "", aiMap = "", aiToDo = "";
    private AiResultRecord aiResultRecord;

    @Override
    protected ActivityHistoryDetailsBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityHistoryDetailsBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.record_details));
        // DAOs and the adapter must exist before initData, which loads through the DAOs and calls
        // adapter.notifyDataSetChanged.
        initGreenDao();
        initListener();
        initAdapter();
        initClick();
    }

    private void initGreenDao() {
        aiResultRecordDao = MyApplication.getDaoSession().getAiResultRecordDao();
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
    }

    private void initListener() {
        // The monitor calls back with a state code whenever the upload state of the monitored
        // record changes.
        UploadMonitorManager.getInstance().setListener(this::upload);
    }

    /**
     * Maps the monitor state to the cloud icon: 0 shows the upload icon, 1 shows the success icon,
     * and any other value shows the loading GIF.
     */
    private void upload(int type) {
        uploadType = type;
        if (type == 0) {
            GlideUtils.intoRadius(mContext, R.mipmap.icon_cloud_upload, bd.igCloud, 0);
        } else if (type == 1) {
            GlideUtils.intoRadius(mContext, R.mipmap.icon_cloud_success, bd.igCloud, 0);
        } else {
            GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, bd.igCloud);
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<NewTranslateBean>(mContext, newTranslateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int typ, ViewGroup parent) {
                ItemNewTranslateBinding binding = ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payloads) {
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                NewTranslateBean bean = newTranslateBeans.get(position);
                // An empty payload list means a full bind; a non-empty list comes from a partial
                // notifyItemChanged.
                if (payloads.isEmpty()) {
                    // A row with start and end both 0 has no audio position, so it shows plain
                    // text with no time, pictures or label and does nothing on tap; its listeners
                    // are cleared because recycled holders could still carry those of a timed row.
                    if (bean.getStarTime() == 0 && bean.getEndTime() == 0) {
                        binding.itemTime.setVisibility(View.GONE);
                        binding.itemRecycle.setVisibility(View.GONE);
                        binding.itemLabel.setVisibility(View.GONE);
                        binding.itemLin.setOnClickListener(null);
                        binding.itemLabel.setOnClickListener(null);
                        binding.itemText.setText(bean.getText());
                        if (TextUtils.isEmpty(bean.getTranslatedText())) {
                            binding.itemTranslate.setVisibility(View.GONE);
                        } else {
                            binding.itemTranslate.setVisibility(View.VISIBLE);
                            binding.itemTranslate.setText(bean.getTranslatedText());
                        }
                    } else {
                        binding.itemTime.setVisibility(View.VISIBLE);
                        // The row's start time in milliseconds is shown as its timestamp, and the
                        // same value is the seek target on tap.
                        binding.itemTime.setText(DateUtils.formatMilliseconds(bean.getStarTime()));
                        if (bean.getPicList() != null && !bean.getPicList().isEmpty()) {
                            binding.itemRecycle.setVisibility(View.VISIBLE);
                            // The nested picture grid is rebuilt with a new adapter on every full
                            // bind of a row that has pictures.
                            initPicAdapter(bean.getPicList(), binding.itemRecycle);
                        } else {
                            binding.itemRecycle.setVisibility(View.GONE);
                        }
                        if (bean.getLabelBeanList() != null && !bean.getLabelBeanList().isEmpty()) {
                            binding.itemLabel.setVisibility(View.VISIBLE);
                        } else {
                            binding.itemLabel.setVisibility(View.GONE);
                        }
                        // Timed rows are drawn through setMarkStyle, which uses the row's textType
                        // and markLength, instead of plain setText.
                        TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                        if (TextUtils.isEmpty(bean.getTranslatedText())) {
                            binding.itemTranslate.setVisibility(View.GONE);
                        } else {
                            binding.itemTranslate.setVisibility(View.VISIBLE);
                            binding.itemTranslate.setText(bean.getTranslatedText());
                        }
                        // A tap seeks playback to the row's start and starts playing, then tells
                        // syncManager so the highlight moves at once; for example, a row starting
                        // at 12000 ms seeks there even if playback was paused at 3000 ms.
                        binding.itemLin.setOnClickListener(v -> {
                            // No player exists when the audio file is missing
                            if (player == null) {
                                return;
                            }
                            long start = bean.getStarTime();
                            player.seekTo(start);
                            player.play();
                            // syncManager is created together with player in initPlayer, so it is
                            // non-null once the null check above passes.
                            syncManager.onSeek(start);
                        });
                        binding.itemLabel.setOnClickListener(v -> {
                            // A new label dialog is created on each tap; the field keeps only the
                            // latest one so onDestroy can close it.
                            addLabelDialog = new AddLabelDialog(mContext, bean.getLabelBeanList(), bean.getText(), false);
                            addLabelDialog.show();
                        });
                    }
                } else {
                    // Partial refresh: only restyle the highlighted text
                    for (Object payload : payloads) {
                        // Only the "updateText" payload is handled; any other payload leaves the
                        // row as it is, keeping its time, pictures and listeners from the last
                        // full bind.
                        if (payload.equals("updateText")) {
                            TextStyleUtils.setMarkStyle(binding.itemText, bean.getText(), bean.getTextType(), bean.getMarkLength(), mContext);
                        }
                    }
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.historyRecycle.setLayoutManager(layoutManager);
        bd.historyRecycle.setAdapter(adapter);
        // With no item animator, the frequent partial refreshes that move the highlight redraw
        // rows in place instead of animating the change.
        bd.historyRecycle.setItemAnimator(null);
    }

    int poss = 0;

    /**
     * Shows a row's pictures in a two-column grid that does not scroll vertically, so the grid
     * does not take over vertical scrolling inside the outer list; tapping a picture opens the
     * photo preview for that path.
     */
    private void initPicAdapter(List<String> picList, RecyclerView itemRecycle) {
        poss++;
        CommonAdapter<String> adapters = new CommonAdapter<String>(mContext, picList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int i, ViewGroup parent) {
                ItemTranslatePicBinding binding = ItemTranslatePicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, String s) {
                ItemTranslatePicBinding binding = (ItemTranslatePicBinding) holder.getBinding();
                // Each entry of picList is loaded as a file path with a corner radius of 4.
                GlideUtils.intoRadiusFile(LocalHistoryDetailsActivity.this.mContext, s, binding.itemIg, 4);
                binding.itemIg.setOnClickListener(v -> OftenUtils.previewPhotos(s, mContext));
            }
        };
        GridLayoutManager layoutManagers = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        itemRecycle.setLayoutManager(layoutManagers);
        itemRecycle.setAdapter(adapters);
        itemRecycle.setItemAnimator(null);
    }

    private void initClick() {
        bd.header.headerBack.setOnClickListener(v -> finishThis());
        bd.igAdd5.setOnClickListener(v -> {
            // Each player control first checks that the audio file exists; when it does not, it
            // shows the missing-file toast instead.
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                player.forward5s();
                // The position is read back from the player after the jump, so the highlight
                // follows where the player actually landed.
                syncManager.onSeek(player.getCurrentPosition());
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.igReduce5.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                player.rewind5s();
                syncManager.onSeek(player.getCurrentPosition());
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.start.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                // The start button's selected state mirrors playback, because onPlayStateChanged
                // sets it, so selected means the button acts as pause.
                if (bd.start.isSelected()) {
                    player.pause();
                } else {
                    // replayIfEnded runs before play, so pressing play after the track has ended
                    // plays it again.
                    player.replayIfEnded();
                    player.play();
                    syncManager.onSeek(player.getCurrentPosition());
                }
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.igExport.setOnClickListener(v -> exportFile());
        bd.igCloud.setOnClickListener(v -> {
            // Uploading needs the audio file, a logged-in user and access to the Pro function;
            // without that access, a balance tip with code 4 is shown.
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                if (goToActivityLogin()) {
                    boolean canUseFunc = OftenUtils.isCanUseFunction(Constant.ProType);
                    if (canUseFunc) {
                        // Any non-zero state, whether uploading or already uploaded, makes the tap
                        // do nothing, so the same record is not uploaded twice.
                        if (uploadType == 0) {
                            uploadHistory();
                        }
                    } else {
                        tipsDialog = OftenUtils.showBalanceTips(LocalHistoryDetailsActivity.this, 4, OftenUtils.getRechargeType(functionType, 4));
                    }
                }
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.linSummary.setOnClickListener(v -> startAi(1));
        bd.linMap.setOnClickListener(v -> startAi(2));
        bd.linToDo.setOnClickListener(v -> startAi(3));
        bd.linAsk.setOnClickListener(v -> {
            if (goToActivityLogin()) goToActivity(AiChatActivity.class);
        });
    }

    /**
     * Type 1 is the summary, 2 the map and 3 the to-do list. A cached non-blank result opens
     * AiResultActivity with isExit true and the text itself. Otherwise a new result needs the
     * AiChat function: for example, an aiMap of only spaces trims to empty, so type 2 goes to
     * uploadFile or to the balance tip.
     */
    private void startAi(int type) {
        if (goToActivityLogin()) {
            String d = "";
            if (type == 1 && !TextUtils.isEmpty(aiSummary)) {
                d = aiSummary;
            } else if (type == 2 && !TextUtils.isEmpty(aiMap)) {
                d = aiMap;
            } else if (type == 3 && !TextUtils.isEmpty(aiToDo)) {
                d = aiToDo;
            }
            if (!TextUtils.isEmpty(d.trim())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isExit", true);
                bundle.putInt("type", type);
                bundle.putString("aiData", d);
                goToActivity(AiResultActivity.class, bundle);
            } else {
                boolean canUseFunc = OftenUtils.isCanUseFunction(Constant.AiChat);
                if (canUseFunc) {
                    uploadFile(type);
                } else {
                    showBalanceTips(type);
                }
            }
        }
    }

    /**
     * Builds a PDF of the rows named by the type name plus NowTime, for example a type name plus
     * the time value plus ".pdf". It then expects that PDF under getCacheDir() with the same name,
     * uploads it, and opens AiResultActivity with the returned URL (isExit false) and the from and
     * to language names from this screen's intent.
     */
    private void uploadFile(int type) {
        if (newTranslateBeans == null || newTranslateBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.uploading));
        String name = OftenUtils.getTranTypeName(translationRecord.getTranslateType()) + translationRecord.getNowTime() + ".pdf";
        ExportFileManager.getInstance().exportPdf(newTranslateBeans, name, mContext, success -> {
            if (success) {
                File file = new File(getCacheDir(), name);
                OssManager.getInstance().uploadAiFile(mContext, file.getName(), file.getAbsolutePath(), new OssManager.OnAiFileListener() {
                    @Override
                    public void onSuccess(String url) {
                        // The OSS callbacks may arrive off the main thread, so the loading view is
                        // hidden through runOnUiThread.
                        runOnUiThread(() -> hideLoading());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isExit", false);
                        bundle.putInt("type", type);
                        bundle.putString("aiData", url);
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
                hideLoading();
                ToastUtils.show(getString(R.string.upload_fail));
            }
        }, false, true);
    }

    /**
     * Uses tip code 1, with a recharge type derived from the record's translate type and the AI
     * type that was requested.
     */
    private void showBalanceTips(int type) {
        tipsDialog = OftenUtils.showBalanceTips(LocalHistoryDetailsActivity.this, 1, OftenUtils.getRechargeType(functionType, type));
    }

    /**
     * Switches the icon to loading at once, turns each row into a DtlsBean that carries the record
     * id, the row's times and marks, and its label list serialized as JSON, then hands the audio
     * file and record metadata to CloudUploadManager. Later state changes arrive through the
     * monitor listener.
     */
    private void uploadHistory() {
        GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, bd.igCloud);
        File file = new File(filePath);
        String name = translationRecord.getName();
        int type = translationRecord.getTranslateType();
        String totalTime = translationRecord.getTotalTime();
        String fromName = translationRecord.getFromName();
        String toName = translationRecord.getToName();
        List<UploadHistoryBean.DtlsBean> beans = new ArrayList<>();
        for (NewTranslateBean s : newTranslateBeans) {
            String json = JsonUtils.setJson(s.getLabelBeanList());
            beans.add(new UploadHistoryBean.DtlsBean(id, s.getText(), s.getTranslatedText(), s.getId(), s.getStarTime(), s.getEndTime(), s.getMarkLength(), s.getTextType(), json));
        }
        CloudUploadManager.getInstance().uploadFile(file, id, name, fromName, toName, type, totalTime, beans, true);
    }

    /**
     * Txt, docx and pdf go through startExport with codes 0, 1 and 2; the audio export closes the
     * dialog and exports the file path directly, with no check for rows.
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
                exportDialog.dismiss();
                ExportFileManager.getInstance().exportAudio(filePath, mContext);
            }
        });
        exportDialog.show();
    }

    private void startExport(int extension) {
        // With no rows there is nothing to write, so the export stops before the loading view is
        // shown.
        if (newTranslateBeans == null || newTranslateBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.exporting));
        // Base name without an extension; each branch appends its own extension. Any code other
        // than 1 or 2 exports txt.
        String name = OftenUtils.getTranTypeName(translationRecord.getTranslateType()) + translationRecord.getNowTime();
        if (extension == 1) {
            String newName = name + ".docx";
            ExportFileManager.getInstance().exportDoc(newTranslateBeans, newName, mContext, success -> {
                // Each export callback hides the loading view and closes the export dialog before
                // reporting success or failure.
                hideLoading();
                exportDialog.dismiss();
                if (success) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        } else if (extension == 2) {
            String newName = name + ".pdf";
            ExportFileManager.getInstance().exportPdf(newTranslateBeans, newName, mContext, success -> {
                hideLoading();
                exportDialog.dismiss();
                if (success) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            }, true, false);
        } else {
            String newName = name + ".txt";
            ExportFileManager.getInstance().exportTxt(newTranslateBeans, newName, mContext, success -> {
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

    private void destroyExport() {
        // Closes the export dialog and drops the reference so it does not outlive the activity.
        if (exportDialog != null) {
            exportDialog.dismiss();
            exportDialog.cancel();
            exportDialog = null;
        }
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which is then used for every lookup below.
        id = getIntent().getLongExtra("id", 0);
        // A null result means no AI results are stored yet, so the three AI fields keep their
        // empty defaults.
        aiResultRecord = aiResultRecordDao.load(id);
        if (aiResultRecord != null) {
            aiSummary = aiResultRecord.getAiSummary();
            aiMap = aiResultRecord.getAiMap();
            aiToDo = aiResultRecord.getAiToDo();
        }
        // Starts reporting upload state for this record to the listener set in initListener.
        UploadMonitorManager.getInstance().start(id);
        // unique() returns the single record whose NowTime equals id; the lines below use it
        // without a null check, so the record must exist.
        translationRecord = translationRecordDao.queryBuilder().where(TranslationRecordDao.Properties.NowTime.eq(id)).unique();
        String record = translationRecord.getRecordJson();
        List<NewTranslateBean> list = JsonUtils.jsonToArrayList(record, NewTranslateBean.class);
        newTranslateBeans.clear();
        newTranslateBeans.addAll(list);
        adapter.notifyDataSetChanged();
        functionType = translationRecord.getTranslateType();
        filePath = translationRecord.getFilePath();
        // Without the audio file no player or syncManager is created, so row taps return early and
        // the controls show the missing-file toast.
        if (TextUtils.isEmpty(filePath) || !FileUtils.fileIsExists(filePath)) {
            showToast(getString(R.string.play_file_absent));
            return;
        }
        initPlayer();
    }

    private void initPlayer() {
        // The player is a shared singleton, so it is initialised and loaded for this screen before
        // its listener is replaced.
        player = ExoAudioManager.getInstance();
        player.init(this);
        player.load(filePath);
        syncManager = new TranslateSyncManager(newTranslateBeans, bd.historyRecycle, adapter);
        player.setListener(new ExoAudioManager.OnPlayerListener() {
            @Override
            public void onReady(long duration) {
                // The seek bar works in milliseconds, so the duration is cast to int and set as
                // the maximum, and progress values use the same unit.
                bd.playSeekBar.setMax((int) duration);
                bd.tvTotal.setText(DateUtils.formatMilliseconds(duration));
            }

            @Override
            public void onProgress(long position, long duration) {
                // Progress is skipped while the user drags, so the thumb and time label follow the
                // finger rather than playback.
                if (isTrackingTouch) return;
                bd.playSeekBar.setProgress((int) position);
                bd.tvStart.setText(DateUtils.formatMilliseconds(position));
                syncManager.onProgress(position);
            }

            @Override
            public void onComplete() {
                // At the end the highlight is reset, the bar and time label are pinned to the full
                // duration, and the button returns to the play state.
                syncManager.reset();
                bd.playSeekBar.setProgress((int) player.getDuration());
                bd.tvStart.setText(DateUtils.formatMilliseconds(player.getDuration()));
                bd.start.setSelected(false);
            }

            @Override
            public void onPlayStateChanged(boolean playing) {
                bd.start.setSelected(playing);
            }

            @Override
            public void onError() {
                // Only the first playback error tries a WAV repair; later errors are ignored.
                if (!wavRepairTried) {
                    wavRepairTried = true;
                    repairWav();
                }
            }
        });
        bd.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag updates only the time label and the highlight; the player itself seeks
                // once, when the drag ends.
                if (fromUser) {
                    bd.tvStart.setText(DateUtils.convertTime(progress));
                    syncManager.onSeek(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = false;
                // On release the player seeks to the thumb position and the highlight is synced to
                // the same value.
                long position = seekBar.getProgress();
                player.seekTo(position);
                syncManager.onSeek(position);
            }
        });
    }

    // Rewrites an unplayable recording as a 16 kHz mono 16-bit WAV and reloads it
    private void repairWav() {
        // The repaired copy goes to a new path from FileUtils.getWavFilePath; if that path is
        // empty, nothing happens.
        File damagedWavFile = new File(filePath);
        String downFilePath = FileUtils.getWavFilePath();
        if (!TextUtils.isEmpty(downFilePath)) {
            File fixedWavFile = new File(downFilePath);
            try {
                WavRepairUtil.repairWavFileStream(damagedWavFile, fixedWavFile, 16000, 1, 16);
                // The original file is deleted only after the repair returned without an
                // IOException; on failure it is kept and a file-error toast is shown.
                FileUtils.deleteFile(filePath);
                // The record is queried again and its file path is changed to the repaired copy,
                // so later opens load that copy directly.
                translationRecord = translationRecordDao.queryBuilder().where(TranslationRecordDao.Properties.NowTime.eq(id)).unique();
                translationRecord.setFilePath(downFilePath);
                translationRecordDao.update(translationRecord);
                filePath = downFilePath;
                player.load(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                showToast(getString(R.string.file_error));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshUser(EventRefreshUser event) {
        // A user refresh event restarts upload monitoring for this record, so the cloud icon
        // reflects the refreshed user.
        if (event.isRefresh()) {
            UploadMonitorManager.getInstance().start(id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAi(EventRefreshAi event) {
        // Types 1, 2 and 3 update the cached summary, map or to-do text and the matching
        // AiResultRecord field. A record that does not exist yet is created with the record id as
        // key, the new text in its slot and the other two fields empty, then saved with
        // insertOrReplace.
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
            if (aiResultRecord != null) {
                if (type == 1) {
                    aiResultRecord.setAiSummary(aiData);
                } else if (type == 2) {
                    aiResultRecord.setAiMap(aiData);
                } else if (type == 3) {
                    aiResultRecord.setAiToDo(aiData);
                }
            } else {
                if (type == 1) {
                    aiResultRecord = new AiResultRecord(id, aiData, "", "");
                } else if (type == 2) {
                    aiResultRecord = new AiResultRecord(id, "", aiData, "");
                } else if (type == 3) {
                    aiResultRecord = new AiResultRecord(id, "", "", aiData);
                }
            }
            aiResultRecordDao.insertOrReplace(aiResultRecord);
        }
    }

    @Override
    protected void onDestroy() {
        // Monitoring is stopped and its listener cleared, so the shared manager no longer calls
        // upload on this activity after it is destroyed.
        UploadMonitorManager.getInstance().stop();
        UploadMonitorManager.getInstance().destroyListener();
        destroyExport();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (addLabelDialog != null) {
            addLabelDialog.dismiss();
            addLabelDialog.cancel();
            addLabelDialog = null;
        }
        // The player is released only if it was created, which happens only when the audio file
        // existed.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
