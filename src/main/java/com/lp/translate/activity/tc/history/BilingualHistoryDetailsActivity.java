/*
 * Shows one saved bilingual translation record. The record is loaded by the intent's id, its JSON
 * is split into two paired lists of lines for a top and a bottom RecyclerView, and its audio file
 * is played with seek, skip and pause controls. initData uses the DAOs and adapters that initView
 * creates, so it has to run after initView. The same two lists feed the txt, docx and pdf export
 * and the PDF upload that starts AI summary, mind map or to-do generation. Those AI results are
 * cached in three string fields and saved in an AiResultRecord under the same id. Cloud upload
 * state arrives through the UploadMonitorManager listener and gates the cloud button.
 */
package com.lp.translate.activity.tc.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.activity.basic.AiChatActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityDHistoryDetailsBinding;
import com.lp.translate.databinding.ItemTDialogueBinding;
import com.lp.translate.dialog.ExportDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.AiResultRecordDao;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.AiResultRecord;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.model.BilingualBean;
import com.lp.translate.model.DialogueTranslateBean;
import com.lp.translate.model.DoubleTranslateBean;
import com.lp.translate.model.EventRefreshAi;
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
import com.lp.translate.utils.cloud.UploadMonitorManager;
import com.lp.translate.utils.image.GlideUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BilingualHistoryDetailsActivity extends ViewBindingActivity<ActivityDHistoryDetailsBinding> {

    /**
     * Key from the intent extra "id". It is the AiResultRecord primary key, the NowTime value that
     * finds the TranslationRecord, the id watched by UploadMonitorManager, and the fileId passed
     * to AiResultActivity.
     */
    private long id;
    private AiResultRecord aiResultRecord;
    private AiResultRecordDao aiResultRecordDao;
    private TranslationRecord translationRecord;
    private TranslationRecordDao translationRecordDao;
    private CommonAdapter<DialogueTranslateBean> topAdapter, bottomAdapter;
    /**
     * Both lists are final and are cleared and refilled in initData. The adapters hold these same
     * list objects, so notifyDataSetChanged shows the new contents. The two export and upload
     * paths require both lists to be non-empty.
     */
    private final List<DialogueTranslateBean> topTranslateBeans = new ArrayList<>();
    private final List<DialogueTranslateBean> bottomTranslateBeans = new ArrayList<>();
    /**
     * Only assigned in initPlayer, which runs only when the audio file existed during initData, so
     * it stays null otherwise.
     */
    private ExoAudioManager player;
    private TipsDialog tipsDialog;
    /**
     * Audio path taken from the record; repairWav replaces it with the path of the repaired file.
     */
    private String filePath;
    private ExportDialog exportDialog;
    /**
     * Last state reported by UploadMonitorManager: 0 shows the upload icon, 1 the success icon,
     * anything else the loading GIF. A cloud tap starts an upload only while this is 0.
     */
    private int uploadType = 0;
    /**
     * True while the user drags the seek bar, so player progress callbacks do not move the thumb
     * under the finger.
     */
    private boolean isTrackingTouch = false;
    /**
     * Cached AI results for types 1 to 3; an empty value makes startAi generate the result instead
     * of showing it.
     */
    private String aiSummary = "";
    private String aiMap = "";
    private String aiToDo = "";

    @Override
    protected ActivityDHistoryDetailsBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityDHistoryDetailsBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.record_details));
        initGreenDao();
        initListener();
        initAdapter();
        initClick();
    }

    /**
     * 获取数据库对象
     */
    private void initGreenDao() {
        aiResultRecordDao = MyApplication.getDaoSession().getAiResultRecordDao();
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The listener is set on a shared singleton, so it replaces any earlier one; onDestroy
        // clears it again through destroyListener.
        UploadMonitorManager.getInstance().setListener(type -> {
            uploadType = type;
            if (type == 0) {
                GlideUtils.intoRadius(mContext, R.mipmap.icon_cloud_upload, bd.igCloud, 0);
            } else if (type == 1) {
                GlideUtils.intoRadius(mContext, R.mipmap.icon_cloud_success, bd.igCloud, 0);
            } else {
                GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, bd.igCloud);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        // The top and bottom adapters are identical apart from their list; each row shows only the
        // bean's text, in a fixed colour.
        topAdapter = new CommonAdapter<DialogueTranslateBean>(mContext, topTranslateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View tv, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTDialogueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, DialogueTranslateBean bean) {
                ItemTDialogueBinding b = (ItemTDialogueBinding) holder.getBinding();
                b.itemText.setText(bean.getText());
                b.itemText.setTextColor(BilingualHistoryDetailsActivity.this.mContext.getColor(R.color.color_333));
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
        bottomAdapter = new CommonAdapter<DialogueTranslateBean>(mContext, bottomTranslateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View tv, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemTDialogueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, DialogueTranslateBean bean) {
                ItemTDialogueBinding b = (ItemTDialogueBinding) holder.getBinding();
                b.itemText.setText(bean.getText());
                b.itemText.setTextColor(BilingualHistoryDetailsActivity.this.mContext.getColor(R.color.color_333));
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.bottomHistoryRecycle.setLayoutManager(linearLayoutManager2);
        bd.bottomHistoryRecycle.setAdapter(bottomAdapter);
    }

    /**
     * 初始化点击
     */
    private void initClick() {
        bd.header.headerBack.setOnClickListener(view -> finishThis());
        // Each media button checks that the file still exists before touching player, because
        // player is created only when the file existed at load time.
        bd.igAdd5.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                player.forward5s();
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.igReduce5.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                player.rewind5s();
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        // The button's selected state mirrors playback, as set by onPlayStateChanged. When
        // playback is finished, replayIfEnded is called before play so the track can start over.
        bd.start.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                if (bd.start.isSelected()) {
                    player.pause();
                } else {
                    player.replayIfEnded();
                    player.play();
                }
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        // An upload needs the file to exist, goToActivityLogin to return true and the ProType
        // function to be usable. If the function is not usable, a balance dialog opens with
        // recharge type Type36. While uploadType is not 0, a tap does nothing.
        bd.igCloud.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                if (goToActivityLogin()) {
                    if (OftenUtils.isCanUseFunction(Constant.ProType)) {
                        if (uploadType == 0) {
                            uploadHistory();
                        }
                    } else {
                        tipsDialog = OftenUtils.showBalanceTips(BilingualHistoryDetailsActivity.this, 4, Constant.RechargeType.Type36);
                    }
                }
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.igExport.setOnClickListener(view -> exportFile());
        // The three AI entries map to types 1 = summary, 2 = mind map and 3 = to-do, which match
        // the type values in startAi and onEventAi.
        bd.linSummary.setOnClickListener(view -> startAi(1));
        bd.linMap.setOnClickListener(view -> startAi(2));
        bd.linToDo.setOnClickListener(view -> startAi(3));
        bd.linAsk.setOnClickListener(view -> {
            if (goToActivityLogin()) {
                goToActivity(AiChatActivity.class);
            }
        });
    }

    /**
     * 启动人工智能
     *
     * @param type 类型（1=摘要，2=脑图，3=待办）
     */
    private void startAi(int type) {
        // A cached result opens AiResultActivity at once with isExit true and the text itself.
        // Without one, the file is uploaded for generation, or the balance tips show when AiChat
        // cannot be used. Example: type 2 with aiMap "" goes to uploadFile(2). TextUtils.isEmpty
        // also treats a null value from the database as missing.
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
                Bundle bundle = new Bundle();
                bundle.putBoolean("isExit", true);
                bundle.putInt("type", type);
                bundle.putString("aiData", aiData);
                goToActivity(AiResultActivity.class, bundle);
            } else {
                if (OftenUtils.isCanUseFunction(Constant.AiChat)) {
                    uploadFile(type);
                } else {
                    showBalanceTips(type);
                }
            }
        }
    }

    /**
     * 上传ai文件
     *
     * @param type 类型（1=摘要，2=脑图，3=待办）
     */
    private void uploadFile(int type) {
        // Generation needs both sides; if either list is empty, no PDF is made.
        if (topTranslateBeans == null || topTranslateBeans.isEmpty()
                || bottomTranslateBeans == null || bottomTranslateBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.uploading));
        // The local name shadows the audio field. It is the translate-type name plus the record's
        // NowTime plus ".pdf", and the same name is used below to find the PDF.
        String filePath = OftenUtils.getTranTypeName(translationRecord.getTranslateType()) + translationRecord.getNowTime() + ".pdf";
        // The last argument here is false, while startExport passes true. After a successful
        // export, this path reads the PDF from getCacheDir() under the same name.
        ExportFileManager.getInstance().exportPdfB(topTranslateBeans, bottomTranslateBeans, filePath, mContext, success -> {
            if (success) {
                File file = new File(getCacheDir(), filePath);
                // On success the uploaded URL, not the text, goes to AiResultActivity as aiData,
                // with isExit false. The record id goes as fileId, and the language names are
                // forwarded unchanged from this activity's intent.
                OssManager.getInstance().uploadAiFile(mContext, file.getName(), file.getAbsolutePath(), new OssManager.OnAiFileListener() {
                    @Override
                    public void onSuccess(String url) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isExit", false);
                        bundle.putInt("type", type);
                        bundle.putString("aiData", url);
                        bundle.putLong("fileId", id);
                        bundle.putString("fromName", getIntent().getStringExtra("fromName"));
                        bundle.putString("toName", getIntent().getStringExtra("toName"));
                        // hideLoading is posted to the UI thread because the upload callback may
                        // arrive on another thread.
                        runOnUiThread(() -> hideLoading());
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
                // The export failed, so nothing is uploaded.
                hideLoading();
                ToastUtils.show(getString(R.string.upload_fail));
            }
        }, false);
    }

    /**
     * 显示余额提醒
     *
     * @param type 类型（1=摘要，2=脑图，3=待办）
     */
    private void showBalanceTips(int type) {
        // The recharge type is looked up from Constant.DialogueType combined with the AI type.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, OftenUtils.getRechargeType(Constant.DialogueType, type));
    }

    /**
     * 导出文件
     */
    private void exportFile() {
        // A new dialog is made on each tap and kept in the field so the export callbacks can
        // dismiss it and destroyExport can close it.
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
                // Audio export bypasses startExport and its list check; it hands over the current
                // audio path directly.
                exportDialog.dismiss();
                ExportFileManager.getInstance().exportAudio(filePath, mContext);
            }
        });
        exportDialog.show();
    }

    /**
     * 开始导出文件
     *
     * @param type 类型，0=txt，1=docx，2=pdf
     */
    private void startExport(int type) {
        // The file name is the translate-type name plus NowTime, and the type picks the extension.
        // Type 1 gives ".docx" and type 2 gives ".pdf"; 0 and any other value fall through to
        // ".txt".
        if (topTranslateBeans == null || topTranslateBeans.isEmpty()
                || bottomTranslateBeans == null || bottomTranslateBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.exporting));
        String filePath = OftenUtils.getTranTypeName(translationRecord.getTranslateType()) + translationRecord.getNowTime();
        if (type == 1) {
            filePath = filePath + ".docx";
            ExportFileManager.getInstance().exportDocB(topTranslateBeans, bottomTranslateBeans, filePath, mContext, success -> {
                hideLoading();
                exportDialog.dismiss();
                if (success) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        } else if (type == 2) {
            filePath = filePath + ".pdf";
            ExportFileManager.getInstance().exportPdfB(topTranslateBeans, bottomTranslateBeans, filePath, mContext, success -> {
                hideLoading();
                exportDialog.dismiss();
                if (success) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            }, true);
        } else {
            filePath = filePath + ".txt";
            ExportFileManager.getInstance().exportTxtB(topTranslateBeans, bottomTranslateBeans, filePath, mContext, success -> {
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
     * 销毁导出
     */
    private void destroyExport() {
        // Called from onDestroy so an open export dialog does not outlive the activity.
        if (exportDialog != null) {
            exportDialog.dismiss();
            exportDialog.cancel();
            exportDialog = null;
        }
    }

    /**
     * 上传历史记录
     */
    private void uploadHistory() {
        // Upload only accepts JSON that parses as a BilingualBean with non-null data; otherwise a
        // toast says the data cannot be uploaded.
        BilingualBean entity = JsonUtils.jsonToObject(translationRecord.getRecordJson(), BilingualBean.class);
        if (entity != null && entity.getBilingualData() != null) {
            // The loading GIF is shown at once, before the monitor reports any state.
            GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, bd.igCloud);
            File sourceFile = new File(filePath);
            String fileName = translationRecord.getName();
            int type = translationRecord.getTranslateType();
            String totalTime = translationRecord.getTotalTime();
            String topLab = entity.getTopKeyName();
            String bottomLab = entity.getBottomKeyName();
            List<UploadHistoryBean.DtlsBean> dtlsBeans = new ArrayList<>();
            if (entity.getBilingualData().size() > 0) {
                for (BilingualBean.BilingualData data : entity.getBilingualData()) {
                    // Each entry becomes a detail row holding the record id, both texts and the
                    // entry id, with the remaining fields zero or null. An empty data list still
                    // uploads the file with no rows.
                    dtlsBeans.add(new UploadHistoryBean.DtlsBean(id, data.getTopText(), data.getBottomText(), data.getId(),
                            0L, 0L, 0, 0, null));
                }
            }
            CloudUploadManager.getInstance().uploadFile(sourceFile, id, fileName, topLab, bottomLab, type, totalTime, dtlsBeans, true);
        } else {
            showToast("暂不支持该数据上传云端");
        }
    }

    @Override
    public void initData() {
        // With no extra, id is 0. When no AI record exists, the three caches keep their empty
        // defaults.
        id = getIntent().getLongExtra("id", 0);
        aiResultRecord = aiResultRecordDao.load(id);
        if (aiResultRecord != null) {
            aiSummary = aiResultRecord.getAiSummary();
            aiMap = aiResultRecord.getAiMap();
            aiToDo = aiResultRecord.getAiToDo();
        }
        // Starts watching upload state for this id, so the listener set in initListener gets its
        // first icon.
        UploadMonitorManager.getInstance().start(id);
        // The record is found by matching NowTime against id; unique() expects at most one match.
        translationRecord = translationRecordDao.queryBuilder().where(TranslationRecordDao.Properties.NowTime.eq(id)).unique();
        String json = translationRecord.getRecordJson();
        // The DoubleTranslateBean layout is tried first and needs both lists non-empty. The labels
        // come from each list's first item's text name.
        DoubleTranslateBean doubleTranslateBean = JsonUtils.jsonToObject(json, DoubleTranslateBean.class);
        topTranslateBeans.clear();
        bottomTranslateBeans.clear();
        if (doubleTranslateBean != null && doubleTranslateBean.getTopTranslate() != null && doubleTranslateBean.getTopTranslate().size() > 0
                && doubleTranslateBean.getBottomTranslate() != null && doubleTranslateBean.getBottomTranslate().size() > 0) {
            topTranslateBeans.addAll(doubleTranslateBean.getTopTranslate());
            bd.tvT.setText(getString(R.string.t_lan, doubleTranslateBean.getTopTranslate().get(0).getTextName()));
            bottomTranslateBeans.addAll(doubleTranslateBean.getBottomTranslate());
            bd.tvO.setText(getString(R.string.o_lan, doubleTranslateBean.getBottomTranslate().get(0).getTextName()));
        } else {
            // 按 BilingualBean 格式解析记录
            BilingualBean entity = JsonUtils.jsonToObject(json, BilingualBean.class);
            if (entity != null && entity.getBilingualData() != null && entity.getBilingualData().size() > 0) {
                bd.tvT.setText(getString(R.string.t_lan, entity.getTopKeyName()));
                bd.tvO.setText(getString(R.string.o_lan, entity.getBottomKeyName()));
                for (BilingualBean.BilingualData data : entity.getBilingualData()) {
                    topTranslateBeans.add(new DialogueTranslateBean(data.getId(), data.getTopText(), entity.getTopKeyName(), entity.getTopKeyName()));
                    bottomTranslateBeans.add(new DialogueTranslateBean(data.getId(), data.getBottomText(), entity.getBottomKeyName(), entity.getBottomKeyName()));
                }
            }
        }
        // Both adapters are refreshed only after both lists are filled.
        topAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
        // The player is only built when the path is set and the file exists; otherwise player
        // stays null.
        filePath = translationRecord.getFilePath();
        if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
            initPlayer();
        } else {
            showToast(getString(R.string.play_file_absent));
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // ExoAudioManager is a singleton. It is bound to this activity, loads the file and only
        // then gets the listener.
        player = ExoAudioManager.getInstance();
        player.init(this);
        player.load(filePath);
        player.setListener(new ExoAudioManager.OnPlayerListener() {
            @Override
            public void onReady(long duration) {
                // Duration and position are cast to int for the SeekBar and passed in the same
                // unit to DateUtils.convertTime.
                bd.playSeekBar.setMax((int) duration);
                bd.tvTotal.setText(DateUtils.convertTime((int) duration));
            }
            @Override
            public void onProgress(long position, long duration) {
                if (isTrackingTouch) return;
                bd.playSeekBar.setProgress((int) position);
                bd.tvStart.setText(DateUtils.convertTime((int) position));
            }
            @Override
            public void onComplete() {
                // On completion the bar snaps to the full duration and the button is deselected,
                // so the next tap goes through replayIfEnded.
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
                // Any playback error starts a repair of the file as WAV, which then reloads the
                // player.
                repairWav();
            }
        });
        bd.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the time label follows the thumb; the player is not
                // touched.
                if (fromUser) {
                    bd.tvStart.setText(DateUtils.convertTime(progress));
                }
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens once, on release, at the thumb's final position.
                isTrackingTouch = false;
                long pos = seekBar.getProgress();
                player.seekTo(pos);
            }
        });
    }

    /**
     * 修复.wav文件
     */
    private void repairWav() {
        // sourceFile is built from the field, the old path, before the local name shadows it with
        // the new output path. If the new path is empty, nothing happens.
        File sourceFile = new File(filePath);
        String filePath = FileUtils.getWavFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            File outputFile = new File(filePath);
            try {
                // The repair is called with fixed format arguments.
                WavRepairUtil.repairWavFileStream(sourceFile, outputFile, 16000, 1, 16);
                FileUtils.deleteFile(BilingualHistoryDetailsActivity.this.filePath);
                // The record is fetched again and saved with the new path, so later visits load
                // the repaired file.
                translationRecord = translationRecordDao.queryBuilder().where(TranslationRecordDao.Properties.NowTime.eq(id)).unique();
                translationRecord.setFilePath(filePath);
                translationRecordDao.update(translationRecord);
                BilingualHistoryDetailsActivity.this.filePath = filePath;
                player.load(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the old file, the record and the field stay unchanged.
                showToast(getString(R.string.file_error));
            }
        }
    }

    /**
     * 事件回调
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAi(EventRefreshAi event) {
        // Only events flagged isRefresh are applied. The matching cache field is updated so
        // startAi shows the new result right away.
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
            // insertOrReplace covers both the new record and the updated existing one under the
            // same id.
            aiResultRecordDao.insertOrReplace(aiResultRecord);
        }
    }

    @Override
    protected void onDestroy() {
        // Upload monitoring is stopped and its listener cleared first, so later upload callbacks
        // do not reach this activity's views.
        UploadMonitorManager.getInstance().stop();
        UploadMonitorManager.getInstance().destroyListener();
        destroyExport();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
        // 音频文件不存在时播放器未初始化
        if (player != null) {
            player.release();
        }
    }

}
