/*
 * Shows one saved translation record: it loads the record by its id, fills a list of original and
 * translated sentence pairs, and plays the record's audio file with a seek bar. A JSON file of
 * timed lines under the app's files dir, Lrc/<id>.txt, drives highlighting: a main-thread runnable
 * polls the player every 500 ms, finds the timed line whose window holds the position, and selects
 * and scrolls to the row at the same index. initView must run first, because it builds the adapter
 * before getData fills it, and getData sets filePath and creates the player that the play button
 * and seek listener use. The export button opens a dialog that writes the pairs to txt, docx or
 * pdf, or hands off the audio file.
 */
package com.lp.translate.activity.tc.history;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityHistoryDetailsBinding;
import com.lp.translate.databinding.ItemTranslateBinding;
import com.lp.translate.dialog.ExportDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.model.LrcHistoryBean;
import com.lp.translate.model.LrcTranslateBean;
import com.lp.translate.model.TranslateBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.cloud.ExportFileManager;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryDetailsActivity extends ViewBindingActivity<ActivityHistoryDetailsBinding> {

    /**
     * Read from the intent extra "id"; it is matched against the record's NowTime column and also
     * names the timed-line file.
     */
    private long id;

    /**
     * Created only in setAudioTime, so it stays null when the record has no existing audio file;
     * released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Rows shown by the adapter, one per TranslateBean in the record JSON and in the same order;
     * select marks the highlighted row, and executed marks a row already highlighted during the
     * current pass of playback.
     */
    private final List<LrcHistoryBean> lrcHistoryBeans = new ArrayList<>();
    /**
     * Timed lines from the Lrc file, read in file order; empty when the file is missing or blank,
     * in which case playback never highlights a row.
     */
    private final List<LrcTranslateBean> lrcTranslateBeans = new ArrayList<>();
    private CommonAdapter<LrcHistoryBean> adapter;
    /**
     * Bound to the main looper so the polling runnable updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Divisor that turns a line timestamp into player milliseconds; e.g. a timestamp of 25000000 /
     * 10000 gives 2500 ms.
     */
    private final BigInteger offset = new BigInteger("10000");
    private String filePath;
    private TipsDialog tipsDialog;
    private TranslationRecordDao translationRecordDao;
    private TranslationRecord translationRecord;
    /**
     * Kept so the export callbacks can dismiss it and onDestroy can clear it.
     */
    private ExportDialog exportDialog;

    @Override
    protected ActivityHistoryDetailsBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityHistoryDetailsBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.record_details));
        bd.igAdd5.setVisibility(View.GONE);
        bd.igReduce5.setVisibility(View.GONE);
        bd.igCloud.setVisibility(View.GONE);
        bd.linAiCz.setVisibility(View.GONE);
        // The DAO must be set before getData runs below.
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
        // The adapter must exist before getData, which calls notifyDataSetChanged on it.
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getLong("id", 0L);
            // The timed-line file sits at <filesDir>/Lrc/<id>.txt; e.g. id 1700000000000 reads
            // .../Lrc/1700000000000.txt.
            String path = String.format(Locale.getDefault(), "%s/Lrc/", MyApplication.getInstance().getFilesDir().getAbsolutePath());
            File file = new File(path, id + ".txt");
            if (FileUtils.isFileExists(file)) {
                String tString = FileUtils.readFileTex(file);
                // A blank file leaves lrcTranslateBeans empty, so audio still plays but no row is
                // highlighted.
                if (!TextUtils.isEmpty(tString)) {
                    List<LrcTranslateBean> tList = JsonUtils.jsonToArrayList(tString, LrcTranslateBean.class);
                    lrcTranslateBeans.clear();
                    lrcTranslateBeans.addAll(tList);
                }
            }
            // Only reached when extras exist; without them id stays 0, nothing loads and filePath
            // stays null.
            getData();
        }

        bd.header.headerBack.setOnClickListener(view -> finishThis());
        bd.start.setOnClickListener(view -> {
            // This is the same check getData uses before creating the player, so mediaPlayer has
            // been created whenever this branch runs.
            if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    // A delay of 0 starts polling at once; the runnable then reposts itself every
                    // 500 ms. Pausing does not remove it; only completion and onDestroy do.
                    handler.postDelayed(updateSeekBarRunnable, 0);
                }
                // The button's selected state follows the play or pause just issued.
                bd.start.setSelected(!bd.start.isSelected());
            } else {
                showToast(getString(R.string.play_file_absent));
            }
        });
        bd.igExport.setOnClickListener(view -> exportFile());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<LrcHistoryBean>(mContext, lrcHistoryBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view1, int i, ViewGroup viewGroup) {
                ItemTranslateBinding binding = ItemTranslateBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindItem(SingleViewHolder singleViewHolder, int position, LrcHistoryBean itemBean) {
                ItemTranslateBinding binding = (ItemTranslateBinding) singleViewHolder.getBinding();
                // The selected state drives the highlight of the row being spoken.
                binding.itemText.setSelected(itemBean.isSelect());
                binding.itemText.setText(itemBean.getOriginalText());
                binding.itemTranslate.setText(itemBean.getTranslatedText());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.historyRecycle.setLayoutManager(layoutManager);
        bd.historyRecycle.setAdapter(adapter);
    }

    private void getData() {
        showLoading();
        // unique() returns the single record whose NowTime equals id.
        translationRecord = translationRecordDao.queryBuilder().where(TranslationRecordDao.Properties.NowTime.eq(id)).unique();
        // The record JSON is a list of TranslateBean; each becomes a row that starts unselected.
        List<TranslateBean> translateBeans = JsonUtils.jsonToArrayList(translationRecord.getRecordJson(), TranslateBean.class);
        lrcHistoryBeans.clear();
        for (TranslateBean translateBean : translateBeans) {
            lrcHistoryBeans.add(new LrcHistoryBean(translateBean.getText(), translateBean.getTranslatedText(), false));
        }
        adapter.notifyDataSetChanged();
        filePath = translationRecord.getFilePath();
        // With no usable path, mediaPlayer stays null and refreshView is not reached, so no seek
        // or completion listener is attached.
        if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
            setAudioTime(filePath);
        } else {
            showToast(getString(R.string.play_file_absent));
        }
        hideLoading();
    }

    @SuppressLint("SetTextI18n")
    private void setAudioTime(String path) {
        try {
            // The player is created before the metadata is read, so after any failure below
            // mediaPlayer is non-null but unprepared.
            mediaPlayer = new MediaPlayer();
            //获取时长
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            String duration;
            try {
                mmr.setDataSource(path);
                duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                mmr.release();
            }
            // A null duration means the file gives no duration metadata; returning here skips
            // refreshView, so no listeners are set.
            if (duration == null) {
                showToast(getString(R.string.file_error));
                return;
            }
            bd.tvStart.setText("00:00");
            // The duration string is in milliseconds, e.g. "65000", and DateUtils formats it for
            // the total label.
            bd.tvTotal.setText(DateUtils.convertTime(Integer.parseInt(duration)));
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // The seek bar range is in milliseconds, matching getCurrentPosition and seekTo.
            bd.playSeekBar.setMax(mediaPlayer.getDuration());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            showToast(getString(R.string.file_error));
        }
        // Reached after a successful prepare or after a caught exception, but not after the
        // null-duration return.
        refreshView();
    }

    private void refreshView() {
        bd.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; setProgress calls from the polling runnable
                // report fromUser as false and are ignored.
                if (fromUser) {
                    // Clearing executed and select on every row lets rows be highlighted again
                    // after a jump in either direction.
                    for (LrcHistoryBean lrcHistoryBean : lrcHistoryBeans) {
                        lrcHistoryBean.setExecuted(false);
                        lrcHistoryBean.setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // On completion the rows, button, seek bar and time label reset and polling stops; the
        // next play press posts the runnable again.
        mediaPlayer.setOnCompletionListener(mp -> {
            for (LrcHistoryBean lrcHistoryBean : lrcHistoryBeans) {
                lrcHistoryBean.setExecuted(false);
                lrcHistoryBean.setSelect(false);
            }
            adapter.notifyDataSetChanged();
            bd.start.setSelected(false);
            bd.playSeekBar.setProgress(0);
            bd.tvStart.setText("00:00");
            handler.removeCallbacks(updateSeekBarRunnable);
        });
    }

    private final Runnable updateSeekBarRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against a run after onDestroy has nulled the player.
            if (mediaPlayer == null) {
                return;
            }
            int currentPosition = mediaPlayer.getCurrentPosition();
            // Update the SeekBar position
            bd.playSeekBar.setProgress(currentPosition);
            bd.tvStart.setText(DateUtils.convertTime(currentPosition));
            // Each timed line i covers the span from its own start up to the next line's start;
            // the last line covers everything from its start onward.
            if (lrcTranslateBeans.size() > 0) {
                for (int i = 0; i < lrcTranslateBeans.size(); i++) {
                    // E.g. timestamps 0, 25000000 and 52000000 give 0, 2500 and 5200 ms, so at
                    // position 3000 ms only i = 1 matches.
                    long currentTimeMillis = lrcTranslateBeans.get(i).getTimestamp().divide(offset).longValue();
                    if (i + 1 == lrcTranslateBeans.size()) {
                        if (currentPosition >= currentTimeMillis) {
                            String originalText = lrcTranslateBeans.get(i).getOriginalText();
                            for (int j = 0; j < lrcHistoryBeans.size(); j++) {
                                // The check reads row i, the row at the same index as the timed
                                // line; the executed flag lets a row fire only once per pass, so
                                // polling every 500 ms inside the same line does not re-notify it.
                                if (lrcHistoryBeans.get(i).getOriginalText().equals(originalText) && !lrcHistoryBeans.get(i).isExecuted()) {
                                    lrcHistoryBeans.get(i).setExecuted(true);
                                    if (i != 0) {
                                        // The previous row is unselected because lines advance in
                                        // order; after a seek, all flags have already been
                                        // cleared.
                                        lrcHistoryBeans.get(i - 1).setSelect(false);
                                        adapter.notifyItemChanged(i - 1);
                                    }
                                    lrcHistoryBeans.get(i).setSelect(true);
                                    adapter.notifyItemChanged(i);
                                    // Scrolling keeps the highlighted row on screen.
                                    bd.historyRecycle.scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    } else {
                        // The next line's start is the exclusive upper bound of this line's
                        // window.
                        long longTwo = lrcTranslateBeans.get(i + 1).getTimestamp().divide(offset).longValue();
                        if (currentPosition < longTwo && currentPosition >= currentTimeMillis) {
                            String originalText = lrcTranslateBeans.get(i).getOriginalText();
                            for (int j = 0; j < lrcHistoryBeans.size(); j++) {
                                if (lrcHistoryBeans.get(i).getOriginalText().equals(originalText) && !lrcHistoryBeans.get(i).isExecuted()) {
                                    lrcHistoryBeans.get(i).setExecuted(true);
                                    if (i != 0) {
                                        lrcHistoryBeans.get(i - 1).setSelect(false);
                                        adapter.notifyItemChanged(i - 1);
                                    }
                                    lrcHistoryBeans.get(i).setSelect(true);
                                    adapter.notifyItemChanged(i);
                                    bd.historyRecycle.scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Schedule the next update
            handler.postDelayed(this, 500);
        }
    };

    private void exportFile() {
        // A new dialog is built on each tap; the field holds the latest one for the callbacks and
        // onDestroy.
        exportDialog = new ExportDialog(mContext);
        exportDialog.setDialogListener(new ExportDialog.OnDialogListener() {
            @Override
            public void onClickTxt() {
                // Format codes passed to startExport are 0 for txt, 1 for docx and 2 for pdf.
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
                // Audio export passes filePath as it stands, which is null when no record was
                // loaded.
                exportDialog.dismiss();
                ExportFileManager.getInstance().exportAudio(filePath, mContext);
            }
        });
        exportDialog.show();
    }

    //开始导出
    private void startExport(int where) {
        // The list is final and never null, so in practice this catches a record with no
        // sentences.
        if (lrcHistoryBeans == null || lrcHistoryBeans.isEmpty()) {
            showToast(getString(R.string.export_error));
            return;
        }
        showLoading(getString(R.string.exporting));

        // The file name is the translate-type name followed by the record's NowTime, e.g. that
        // name plus 1700000000000 plus ".pdf".
        String fileName = OftenUtils.getTranTypeName(translationRecord.getTranslateType()) + translationRecord.getNowTime();
        if (where == 1) {
            fileName = fileName + ".docx";
            // Each export callback hides the loading view and dismisses the dialog before it
            // reports the result.
            ExportFileManager.getInstance().exportDocL(lrcHistoryBeans, fileName, mContext, isSuc -> {
                hideLoading();
                exportDialog.dismiss();
                if (isSuc) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        } else if (where == 2) {
            fileName = fileName + ".pdf";
            ExportFileManager.getInstance().exportPdf(lrcHistoryBeans, fileName, mContext, isSuc -> {
                hideLoading();
                exportDialog.dismiss();
                if (isSuc) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        } else {
            // Any code other than 1 or 2 falls through to txt.
            fileName = fileName + ".txt";
            ExportFileManager.getInstance().exportTxtL(lrcHistoryBeans, fileName, mContext, isSuc -> {
                hideLoading();
                exportDialog.dismiss();
                if (isSuc) {
                    showToast(getString(R.string.export_success));
                } else {
                    showToast(getString(R.string.export_error));
                }
            });
        }
    }

    private void destroyExport() {
        // The dialog is dismissed, cancelled and nulled so it does not outlive the activity
        // window.
        if (exportDialog != null) {
            exportDialog.dismiss();
            exportDialog.cancel();
            exportDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Once the player is released and nulled, a run still in the queue sees null and returns;
        // the callbacks are then removed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 移除回调，避免在Activity销毁后继续执行
        handler.removeCallbacks(updateSeekBarRunnable);
        destroyExport();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
