/*
 * Shows one stored phone-call translation: it loads the record whose NowTime equals the "id"
 * extra, renders its JSON message list as a two-sided chat, and plays the recording when the file
 * exists. It can export the transcript as txt, docx or pdf, or export the audio, and it can launch
 * the AI summary, map or to-do screens. AI results are cached in an AiResultRecord keyed by the
 * same id. A cached result opens directly; otherwise the transcript is exported to PDF and
 * uploaded, and the returned URL is passed on. EventRefreshAi events write new results back into
 * the fields and the database, and initView must run before initData because it creates the DAOs
 * and the adapter.
 */
package com.lp.translate.activity.phone;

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
import com.lp.translate.activity.tc.history.AiResultActivity;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityHistoryDetailsBinding;
import com.lp.translate.databinding.ItemPhoneChatBinding;
import com.lp.translate.dialog.ExportDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.AiResultRecordDao;
import com.lp.translate.greendao.PhoneRecordDao;
import com.lp.translate.greendaoBean.AiResultRecord;
import com.lp.translate.greendaoBean.PhoneRecord;
import com.lp.translate.model.EventRefreshAi;
import com.lp.translate.model.PhoneMessageBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.OssManager;
import com.lp.translate.utils.cloud.ExoAudioManager;
import com.lp.translate.utils.cloud.ExportFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneHistoryDetailsActivity extends ViewBindingActivity<ActivityHistoryDetailsBinding> {
    /**
     * The adapter's backing list. It is also the source for every transcript export and for the AI
     * upload.
     */
    private final List<PhoneMessageBean> phoneMessageBeans = new ArrayList<>();
    private PhoneRecordDao phoneRecordDao;
    private ExoAudioManager player;
    /**
     * The record's NowTime value, taken from the intent. It is the lookup value for the
     * PhoneRecord and also the primary key of the AiResultRecord.
     */
    private long id;
    private CommonAdapter<PhoneMessageBean> adapter;
    private AiResultRecordDao aiResultRecordDao;
    private TipsDialog tipsDialog;
    private AiResultRecord aiResultRecord;
    /**
     * This is true while the user drags the seek bar, so player progress callbacks do not pull the
     * thumb away from the finger.
     */
    private boolean isTrackingTouch = false;
    /**
     * These hold the cached AI text for type 1 (summary), type 2 (map) and type 3 (to-do). An
     * empty string means that result has not been produced yet.
     */
    private String aiSummary = "", aiMap = "", aiToDo = "";
    /**
     * The recording path comes from the record. The player exists only when this path is non-empty
     * and the file exists, so each playback control re-checks both before it touches the player.
     */
    private String filePath;
    private ExportDialog exportDialog;
    private PhoneRecord phoneRecord;

    @Override
    protected ActivityHistoryDetailsBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityHistoryDetailsBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.record_details));
        bd.igCloud.setVisibility(View.GONE);
        initGreenDao();
        initAdapter();
        initClick();
    }

    private void initGreenDao() {
        aiResultRecordDao = MyApplication.getDaoSession().getAiResultRecordDao();
        phoneRecordDao = MyApplication.getDaoSession().getPhoneRecordDao();
    }

    private void initClick() {
        bd.header.headerBack.setOnClickListener(v -> finishThis());
        bd.igAdd5.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                player.forward5s();
            } else {
                showToast(getString(R.string.play_file_absent));
            }


        });
        bd.igReduce5.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                player.rewind5s();
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.start.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                // The button's selected state follows playback through onPlayStateChanged, so
                // selected means the track is playing and a tap pauses it. Otherwise replayIfEnded
                // is called before play.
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
        bd.igExport.setOnClickListener(v -> exportFile());
        // Type codes 1, 2 and 3 match the aiSummary, aiMap and aiToDo fields and the type carried
        // by EventRefreshAi.
        bd.linSummary.setOnClickListener(v -> startAi(1));
        bd.linMap.setOnClickListener(v -> startAi(2));
        bd.linToDo.setOnClickListener(v -> startAi(3));
        bd.linAsk.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                goToActivity(AiChatActivity.class);
            }
        });
    }

    /**
     * Works only when the login gate returns true. For example, type 2 with aiMap already filled
     * opens AiResultActivity with isExit=true and the cached text. With aiMap empty, the code
     * checks whether the AiChat function may be used, then either uploads the transcript or shows
     * the balance dialog. Any other type leaves initData empty and takes that same
     * upload-or-balance path.
     */
    private void startAi(int type) {
        if (goToActivityLogin()) {
            String initData = "";
            if (type == 1 && !TextUtils.isEmpty(aiSummary)) {
                initData = aiSummary;
            } else if (type == 2 && !TextUtils.isEmpty(aiMap)) {
                initData = aiMap;
            } else if (type == 3 && !TextUtils.isEmpty(aiToDo)) {
                initData = aiToDo;
            }
            if (!TextUtils.isEmpty(initData)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isExit", true);
                bundle.putInt("type", type);
                bundle.putString("aiData", initData);
                goToActivity(AiResultActivity.class, bundle);
            } else {
                //开始提问
                if (OftenUtils.isCanUseFunction(Constant.AiChat)) {
                    uploadFile(type);
                } else {
                    showBalanceTips(type);
                }
            }
        }
    }

    private void uploadFile(int type) {
        if (phoneMessageBeans == null || phoneMessageBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.uploading));
        // For NowTime 1700000000000 the name is the phone_translate label followed by
        // "1700000000000.pdf". The callback then opens the file from getCacheDir() under that
        // name, so this PDF export (flag false) must leave the file there.
        String fileName = getString(R.string.phone_translate) + phoneRecord.getNowTime() + ".pdf";
        ExportFileManager.getInstance().exportPdfP(phoneMessageBeans, fileName, mContext, statue -> {
            if (statue) {
                File file = new File(getCacheDir(), fileName);
                //oss上传
                OssManager.getInstance().uploadAiFile(mContext, file.getName(), file.getAbsolutePath(), new OssManager.OnAiFileListener() {
                    @Override
                    public void onSuccess(String url) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isExit", false);
                        bundle.putInt("type", type);
                        bundle.putString("aiData", url);
                        bundle.putString("fromName", getIntent().getStringExtra("fromName"));
                        bundle.putString("toName", getIntent().getStringExtra("toName"));
                        // hideLoading is posted to the UI thread here, as in onError. The
                        // export-failure branch below calls it directly.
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
                hideLoading();
                ToastUtils.show(getString(R.string.upload_fail));
            }
        }, false);

    }

    /*余额不足弹窗*/
    private void showBalanceTips(int type) {
        // The dialog is kept in a field so onDestroy can close it if it is still showing.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, OftenUtils.getRechargeType(Constant.TelephoneType, type));
    }

    /*对话Adapter*/
    private void initAdapter() {
        adapter = new CommonAdapter<PhoneMessageBean>(mContext, phoneMessageBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int i, ViewGroup viewGroup) {
                ItemPhoneChatBinding itemPhoneChatBinding = ItemPhoneChatBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new SingleViewHolder(itemPhoneChatBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder singleViewHolder, int i, PhoneMessageBean item) {
                ItemPhoneChatBinding itemPhoneChatBinding = (ItemPhoneChatBinding) singleViewHolder.getBinding();
                // Both branches set the visibility of both sides, because a recycled row keeps
                // whatever side it last showed.
                if (item.isMine()) {
                    itemPhoneChatBinding.linRight.setVisibility(View.VISIBLE);
                    itemPhoneChatBinding.linLeft.setVisibility(View.GONE);
                    itemPhoneChatBinding.tvRightText.setText(item.getOriginalText());
                    itemPhoneChatBinding.tvRightTranslate.setText(item.getTranslatedText());
                } else {
                    itemPhoneChatBinding.linRight.setVisibility(View.GONE);
                    itemPhoneChatBinding.linLeft.setVisibility(View.VISIBLE);
                    itemPhoneChatBinding.tvLeftText.setText(item.getOriginalText());
                    itemPhoneChatBinding.tvLeftTranslate.setText(item.getTranslatedText());
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        bd.historyRecycle.setLayoutManager(linearLayoutManager);
        bd.historyRecycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoading();
        // If the extra is missing, the id defaults to 0, and that value is then used for both
        // lookups.
        id = getIntent().getLongExtra("id", 0L);
        aiResultRecord = aiResultRecordDao.load(id);
        if (aiResultRecord != null) {
            aiSummary = aiResultRecord.getAiSummary();
            aiMap = aiResultRecord.getAiMap();
            aiToDo = aiResultRecord.getAiToDo();
        }
        // The lookup matches on NowTime with unique(), and that row's recordJson is parsed into
        // the message list.
        phoneRecord = phoneRecordDao.queryBuilder().where(PhoneRecordDao.Properties.NowTime.eq(id)).unique();
        List<PhoneMessageBean> phoneMessageBeanList = JsonUtils.jsonToArrayList(phoneRecord.getRecordJson(), PhoneMessageBean.class);
        // The list is cleared and refilled, not replaced, because the adapter holds this exact
        // list instance.
        phoneMessageBeans.clear();
        phoneMessageBeans.addAll(phoneMessageBeanList);
        adapter.notifyDataSetChanged();
        filePath = phoneRecord.getFilePath();
        if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
            initPlayer();
        } else {
            //文件不存在的提示
            showToast(getString(R.string.play_file_absent));
        }
        hideLoading();
    }

    private void initPlayer() {
        //初始化播放器
        player = ExoAudioManager.getInstance();
        // The player is set up in the order init, then load, then setListener. The seek bar
        // listener is added only here, so without a playable file the bar is never attached to the
        // player.
        player.init(this);
        player.load(filePath);
        player.setListener(new ExoAudioManager.OnPlayerListener() {
            @Override
            public void onReady(long totalMs) {
                // The bar's maximum is the duration in milliseconds, so a progress value is a
                // position in milliseconds. A 95000 ms file gives a maximum of 95000, and
                // convertTime(95000) gives the total label.
                bd.playSeekBar.setMax((int) totalMs);
                bd.tvTotal.setText(DateUtils.convertTime((int) totalMs));
            }

            @Override
            public void onProgress(long currentMs, long totalMs) {
                if (isTrackingTouch) return;
                bd.playSeekBar.setProgress((int) currentMs);
                bd.tvStart.setText(DateUtils.convertTime((int) currentMs));
            }

            @Override
            public void onComplete() {
                // On completion the bar and the current-time label are set to the full duration
                // and the play button is deselected. The player is left at the end, which is why
                // the play button calls replayIfEnded.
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
                showToast(getString(R.string.file_error));
            }
        });
        bd.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the user drags, only the time label follows the thumb. The player seeks
                // once, when the touch is released.
                if (fromUser) {
                    bd.tvStart.setText(DateUtils.convertTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = false;
                // Because the bar's maximum equals the duration, the progress value is already a
                // millisecond position and goes straight to seekTo.
                long pos = seekBar.getProgress();
                player.seekTo(pos);
            }
        });
    }

    /*导出文件*/
    private void exportFile() {
        exportDialog = new ExportDialog(mContext);
        exportDialog.setDialogListener(new ExportDialog.OnDialogListener() {
            @Override
            public void onClickAudio() {
                // The audio export closes the dialog at once. Document exports keep the dialog
                // open until their callback closes it.
                exportDialog.dismiss();
                ExportFileManager.getInstance().exportAudio(filePath, mContext);
            }

            @Override
            public void onClickDoc() {
                // Export type codes are 0 for txt, 1 for docx and 2 for pdf. Any other value falls
                // through to txt in startExport.
                startExport(1);
            }

            @Override
            public void onClickPdf() {
                startExport(2);
            }

            @Override
            public void onClickTxt() {
                startExport(0);
            }
        });
        exportDialog.show();
    }

    private void startExport(int type) {
        if (phoneMessageBeans == null || phoneMessageBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.exporting));
        // Every format shares the label-plus-NowTime base name, and the extension is appended per
        // type.
        String fileName = getString(R.string.phone_translate) + phoneRecord.getNowTime();
        if (type == 1) {
            String docName = fileName + ".docx";
            ExportFileManager.getInstance().exportDocP(phoneMessageBeans, docName, mContext, statue -> {
                // Each export callback hides the loading indicator and closes the export dialog
                // whether the export succeeded or failed, and then shows the matching toast.
                hideLoading();
                exportDialog.dismiss();
                if (statue) {
                    //成功
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        } else if (type == 2) {
            String pdfName = fileName + ".pdf";
            ExportFileManager.getInstance().exportPdfP(phoneMessageBeans, pdfName, mContext, statue -> {
                hideLoading();
                exportDialog.dismiss();
                if (statue) {
                    //成功
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            }, true);
        } else {
            String txtName = fileName + ".txt";
            ExportFileManager.getInstance().exportTxtP(phoneMessageBeans, txtName, mContext, statue -> {
                hideLoading();
                exportDialog.dismiss();
                if (statue) {
                    //成功
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        }
    }

    /**
     * The event is delivered on the main thread. It is acted on only when isRefresh() is true, and
     * its type uses the same 1/2/3 codes as startAi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAi(EventRefreshAi eventRefreshAi) {
        if (eventRefreshAi.isRefresh()) {
            //刷新当前数据
            int type = eventRefreshAi.getType();
            String aiData = eventRefreshAi.getAiData();
            if (type == 1) {
                aiSummary = aiData;
            } else if (type == 2) {
                aiMap = aiData;
            } else if (type == 3) {
                aiToDo = aiData;
            }
            // With no stored record yet, a new one keyed by id is created with only the matching
            // slot filled. For example, type 2 gives new AiResultRecord(id, "", aiData, ""). An
            // existing record has just that one field updated.
            if (aiResultRecord == null) {
                if (type == 1) {
                    aiResultRecord = new AiResultRecord(id, aiData, "", "");
                } else if (type == 2) {
                    aiResultRecord = new AiResultRecord(id, "", aiData, "");
                } else if (type == 3) {
                    aiResultRecord = new AiResultRecord(id, "", "", aiData);
                }
            } else {
                if (type == 1) {
                    aiResultRecord.setAiSummary(aiData);
                } else if (type == 2) {
                    aiResultRecord.setAiMap(aiData);
                } else if (type == 3) {
                    aiResultRecord.setAiToDo(aiData);
                }
            }
            // insertOrReplace writes the row whether it is new or already exists, so later visits
            // find the result through aiResultRecordDao.load(id) in initData.
            aiResultRecordDao.insertOrReplace(aiResultRecord);
        }
    }

    private void destroyExport() {
        // The export dialog may still be open, for example while an export is waiting on its
        // callback. It is closed and its reference cleared here.
        if (exportDialog != null) {
            exportDialog.dismiss();
            exportDialog.cancel();
            exportDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // player is only created when the recording file exists
        if (player != null) {
            player.release();
        }
        destroyExport();
        // This closes the balance dialog from showBalanceTips if it is still showing.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }

}
