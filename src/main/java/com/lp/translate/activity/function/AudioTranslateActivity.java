/*
 * Lets a signed-in user pick an audio file, upload it for translation into a chosen target
 * language, and poll the server until the job ends. The picker result is copied into app storage,
 * checked for extension, duration and size, then handed to OssManager. The upload callbacks
 * registered in initListener persist an AudioStateBean as JSON under SpConstants.AudioState. That
 * saved JSON is the shared state that initState, checkState and the main-thread handler read and
 * rewrite. When the job reaches success, setHistory stores the phrases as a TranslationRecord and
 * asks for an AI title, while isCanUse blocks new uploads until the job ends.
 */
package com.lp.translate.activity.function;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityAudioTranslateBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.AudioResultBean;
import com.lp.translate.model.AudioStateBean;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.AudioFileCopyUtils;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.OssManager;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.tc.LanguageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioTranslateActivity extends ViewBindingActivity<ActivityAudioTranslateBinding> {

    /**
     * Kept as a field so onDestroy can dismiss whichever tips or balance dialog is currently
     * showing.
     */
    private TipsDialog tipsDialog;
    /**
     * toName and toKey hold the target language shown in tvTo and sent with the upload; checkId is
     * the server id of the job being polled.
     */
    private String toName, toKey, checkId;
    /**
     * False only while the saved job is in the FILE_INCOMPLETE state; the upload button refuses to
     * start a second job until it is true again.
     */
    private boolean isCanUse = true;
    /**
     * Number of poll ticks so far; it is never reset, so once it passes five, later polls in this
     * activity use the slower interval.
     */
    private int count = 0;
    /**
     * Polling loop driven by delayed empty messages, started by initState. Timing trace: first
     * tick at 3 s (count 1), then ticks every 5 s until count reaches 6 at about 28 s, then every
     * 15 s. The loop stops only when removeCallbacksAndMessages clears the pending message
     * (terminal state, balance error or onDestroy).
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            count++;
            if (count < 6) {
                if (!TextUtils.isEmpty(checkId)) {
                    checkState();
                }
                handler.sendMessageDelayed(Message.obtain(), 5000);
            } else {
                if (!TextUtils.isEmpty(checkId)) {
                    checkState();
                }
                handler.sendMessageDelayed(Message.obtain(), 15 * 1000);
            }
        }
    };

    private TranslationRecordDao translationRecordDao;
    /**
     * Reused buffer for the text sent to the AI title request; setHistory clears it on every call.
     */
    private final StringBuilder aiData = new StringBuilder(8192);

    @Override
    protected ActivityAudioTranslateBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityAudioTranslateBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.tvTitle.setText(getString(R.string.audio_translate));
        initLan();
        initClick();
        initListener();
        initState();
    }

    /**
     * Loads the DAO used by setHistory and restores the last target language; without a saved
     * choice it falls back to Chinese with Constant.Audio.DefaultToKey.
     */
    private void initLan() {
        translationRecordDao = MyApplication.getDaoSession().getTranslationRecordDao();
        LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(SpConstants.LAN_AUDIO);
        if (lanHistoryBean != null) {
            toName = lanHistoryBean.getToName();
            toKey = lanHistoryBean.getToOriginalKey();
        } else {
            toName = getString(R.string.chinese);
            toKey = Constant.Audio.DefaultToKey;
        }
        bd.tvTo.setText(toName);
    }

    private void initClick() {
        bd.linBack.setOnClickListener(v -> finishThis());
        bd.linRecord.setOnClickListener(v -> goToActivity(TranslateHistoryActivity.class));
        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.AudioHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putInt("type", 7);
            goToActivity(LanguageActivity.class, bundle);
        });
        // Checks run in order: logged in, no job in progress, then OftenUtils.isCanUseFunction;
        // the last failing shows the balance dialog instead of the picker.
        bd.tvUpload.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                if (isCanUse) {
                    if (OftenUtils.isCanUseFunction(Constant.FileType)) {
                        String per;
                        // On API 30 and above the all-files permission is requested, on older
                        // versions write storage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            per = "android.permission.MANAGE_EXTERNAL_STORAGE";
                        } else {
                            per = "android.permission.WRITE_EXTERNAL_STORAGE";
                        }
                        // If already granted the picker opens at once; otherwise an explanation
                        // dialog is shown first and its button starts the request.
                        if (XXPermissions.isGranted(mContext, per)) {
                            openFolder(per);
                        } else {
                            tipsDialog = new TipsDialog(mContext, getString(R.string.per_audio_zx_tips), getString(R.string.go_open));
                            String finalPer = per;
                            tipsDialog.setDialogListener(() -> {
                                openFolder(finalPer);
                                tipsDialog.dismiss();
                            });
                            tipsDialog.show();
                        }
                    } else {
                        tipsDialog = OftenUtils.showBalanceTips(this,1,Constant.RechargeType.Type56);
                    }
                } else {
                    showToast(getString(R.string.audio_translating));
                }
            }
        });
    }

    /**
     * Requests the given permission and, only if every requested permission is granted, opens the
     * system document picker for audio.
     */
    private void openFolder(String per) {
        XXPermissions.with(mContext).permission(per).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    // CATEGORY_OPENABLE limits results to documents that can be opened as streams,
                    // which the later copy step needs.
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("audio/*"); // 限制选择音频类型
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        launcher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.please_install_file));
                    }
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // A plain denial does nothing; only a permanent denial gets a toast, since the
                // dialog can no longer appear.
                if (doNotAskAgain) {
                    showToast(getString(R.string.agree_use_tips));
                }
            }
        });
    }

    // 注册Activity Result API
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Loading is shown for every result, including a cancel, so each exit path below must call
        // hideLoading.
        showLoading();
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                Uri originalUri = result.getData().getData();
                // The copy runs on a one-off single-thread executor to keep file I/O off the main
                // thread; shutdown right after execute still lets the queued copy finish, then the
                // thread ends.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executorService.execute(() -> {
                    File copiedFile = AudioFileCopyUtils.copyToAppDir(this, originalUri);
                    if (copiedFile != null && copiedFile.exists()) {
                        // Validation and the upload call are posted back to the main thread.
                        handler.post(() -> {
                            String fileName = copiedFile.getName();
                            if(!isSupportAudio(fileName)){
                                hideLoading();
                                showToast(getString(R.string.get_file_fail));
                                return;
                            }
                            // Duration is read from the picked Uri, not the copy; -1 or 0 means it
                            // could not be read and counts as failure.
                            long duration = getAudioDurationMs(originalUri);
                            if (duration > 0) {
                                // Limit is 2 × 60 × 60 × 1000 = 7,200,000 ms, i.e. two hours;
                                // longer files get the file-too-large toast.
                                if (duration <= 2 * 60 * 60 * 1000) {
                                    long fileSize = FileUtils.isFileGreaterMB(copiedFile);
                                    // The value from FileUtils.isFileGreaterMB must not exceed 300
                                    // for the upload to start.
                                    if (fileSize <= 300) {
                                        OssManager.getInstance().uploadFile(mContext, fileName, copiedFile.getAbsolutePath(), duration, toKey);
                                    } else {
                                        hideLoading();
                                        showToast(getString(R.string.file_large));
                                    }
                                } else {
                                    hideLoading();
                                    showToast(getString(R.string.file_large));
                                }
                            } else {
                                hideLoading();
                                showToast(getString(R.string.get_file_fail));
                            }
                        });
                    } else {
                        hideLoading();
                        showToast(getString(R.string.get_file_fail));
                    }
                });
                executorService.shutdown();
            } else {
                hideLoading();
                showToast(getString(R.string.get_file_fail));
            }
        } else {
            hideLoading();
        }
    });

    /**
     * Accepts only .wav, .mp3, .flac and .aac, case-insensitively; for example "Talk.MP3" becomes
     * "talk.mp3" and passes, while "talk.m4a" fails. Locale.US keeps lowercasing independent of
     * the device locale.
     */
    private boolean isSupportAudio(String name) {
        if (TextUtils.isEmpty(name)) return false;
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".wav") || lower.endsWith(".mp3") || lower.endsWith(".flac") || lower.endsWith(".aac");
    }

    /**
     * Returns the METADATA_KEY_DURATION value in milliseconds, or -1 when the tag is missing or
     * the source cannot be read or parsed. The retriever is released in finally on every path.
     */
    private long getAudioDurationMs(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mContext, uri);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationStr)) {
                return Long.parseLong(durationStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /**
     * On upload success the returned id becomes the job to poll: a FILE_INCOMPLETE state is saved
     * and initState reloads the UI and starts polling. On error uploads are allowed again.
     */
    private void initListener() {
        OssManager.getInstance().setOnFileListener(new OssManager.OnFileListener() {
            @Override
            public void onSuccess(String id, String fileName, long fileSize, String filePath, String fileUrl) {
                hideLoading();
                long nowTime = DateUtils.getNowTime();
                AudioStateBean audioStateBean = new AudioStateBean(id, nowTime, fileName, Constant.FILE_INCOMPLETE, fileSize, filePath);
                SpUtils.saveValue(JsonUtils.setJson(audioStateBean), SpConstants.AudioState);
                initState();
            }

            @Override
            public void onError() {
                hideLoading();
                isCanUse = true;
                showToast(getString(R.string.upload_fail));
            }
        });
    }

    /**
     * Rebuilds the UI and isCanUse from the saved JSON. An empty or unparseable value means no
     * job. UI work goes through runOnUiThread because this is called from the upload success
     * callback as well as from initView.
     */
    private void initState() {
        String audioState = SpUtils.getValue(SpConstants.AudioState, "");
        if (TextUtils.isEmpty(audioState)) {
            isCanUse = true;
            runOnUiThread(() -> {
                bd.tvName.setText(getString(R.string.no_file));
                GlideUtils.intoRadius(mContext, R.mipmap.icon_no_file, bd.igFile, 0);
                bd.tvState.setText("");
                bd.igState.setImageDrawable(null);
            });
            return;
        }
        AudioStateBean audioStateBean = JsonUtils.jsonToObject(audioState, AudioStateBean.class);
        if (audioStateBean != null) {
            String state = audioStateBean.getState();
            // Any state other than FILE_INCOMPLETE (success or error) leaves uploads enabled.
            isCanUse = !state.equals(Constant.FILE_INCOMPLETE);
            runOnUiThread(() -> {
                bd.tvName.setText(audioStateBean.getFileName());
                GlideUtils.intoRadius(mContext, R.mipmap.icon_have_file, bd.igFile, 0);
                bd.tvState.setText(OftenUtils.getFileStateDesc(state));
                OftenUtils.setFileState(mContext, state, bd.igState);
            });
            checkId = audioStateBean.getId();
            // An unfinished job resumes polling after 3 s, which also covers reopening the screen
            // while a job is still running.
            if (!isCanUse) {
                handler.sendMessageDelayed(Message.obtain(), 3000);
            }
        } else {
            isCanUse = true;
            runOnUiThread(() -> {
                bd.tvName.setText(getString(R.string.no_file));
                GlideUtils.intoRadius(mContext, R.mipmap.icon_no_file, bd.igFile, 0);
                bd.tvState.setText("");
                bd.igState.setImageDrawable(null);
            });
        }
    }

    /**
     * Queries the job status on an io thread and handles the reply on the main thread, so the
     * views can be updated directly.
     */
    private void checkState() {
        BaseRequest.getInstance().getApiService().GetAudioState(checkId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<AudioResultBean>() {
            @Override
            public void onSuccess(BaseResponse<AudioResultBean> baseResponse) {
                AudioResultBean audioResultBean = baseResponse.getResult();
                String state = audioResultBean.getKey();
                // FILE_ERROR and FILE_SUCCESS are terminal: the pending poll is removed and
                // uploads are re-enabled. Any other key leaves the loop running.
                if (state.equals(Constant.FILE_ERROR) || state.equals(Constant.FILE_SUCCESS)) {
                    handler.removeCallbacksAndMessages(null);
                    isCanUse = true;
                }
                // The saved state is reloaded and overwritten with the server key, so a later
                // initState shows the latest status.
                AudioStateBean audioStateBean = JsonUtils.jsonToObject(SpUtils.getValue(SpConstants.AudioState, ""), AudioStateBean.class);
                if (audioStateBean != null) {
                    audioStateBean.setState(state);
                    // History is written on every success reply handled here; insertOrReplace
                    // keyed by fileId keeps a repeat from creating a duplicate record.
                    if (state.equals(Constant.FILE_SUCCESS)) {
                        setHistory(audioResultBean.getValue(), audioStateBean);
                    }
                    bd.tvName.setText(audioStateBean.getFileName());
                    GlideUtils.intoRadius(mContext, R.mipmap.icon_have_file, bd.igFile, 0);
                    bd.tvState.setText(OftenUtils.getFileStateDesc(audioStateBean.getState()));
                    OftenUtils.setFileState(mContext, audioStateBean.getState(), bd.igState);
                }
                SpUtils.saveValue(JsonUtils.setJson(audioStateBean), SpConstants.AudioState);
            }

            @Override
            public void onError(String msg) {
                // Only an error whose message contains "余额不足" (insufficient balance) ends the job:
                // polling stops, the state is saved as FILE_ERROR and the balance dialog is shown.
                // Other errors are ignored and the next tick retries.
                if (msg.contains("余额不足")) {
                    handler.removeCallbacksAndMessages(null);
                    isCanUse = true;
                    AudioStateBean audioStateBean = JsonUtils.jsonToObject(SpUtils.getValue(SpConstants.AudioState, ""), AudioStateBean.class);
                    if (audioStateBean != null) {
                        audioStateBean.setState(Constant.FILE_ERROR);
                        bd.tvState.setText(OftenUtils.getFileStateDesc(audioStateBean.getState()));
                        OftenUtils.setFileState(mContext, audioStateBean.getState(), bd.igState);
                    }
                    SpUtils.saveValue(JsonUtils.setJson(audioStateBean), SpConstants.AudioState);
                    tipsDialog = OftenUtils.showBalanceTips(AudioTranslateActivity.this,1, Constant.RechargeType.Type51);
                }
            }
        });
    }

    /**
     * Turns the server phrases into NewTranslateBean items serialized as JSON. Each end time is
     * start plus duration, e.g. offset "1500" and duration "2300" give 1500 to 3800. The offset
     * also serves as the item id. An empty or null phrase list saves nothing.
     */
    private void setHistory(AudioResultBean.ValueBean valueBean, AudioStateBean audioStateBean) {
        List<AudioResultBean.PhrasesBean> phrasesBeanList = valueBean.getPhrases();
        aiData.setLength(0);
        if (phrasesBeanList != null && !phrasesBeanList.isEmpty()) {
            List<NewTranslateBean> list = new ArrayList<>();
            for (int i = 0; i < phrasesBeanList.size(); i++) {
                AudioResultBean.PhrasesBean phrasesBean = phrasesBeanList.get(i);
                BigInteger id = parseBigInteger(phrasesBean.getOffsetMilliseconds());
                long startTime = parseLongSafe(phrasesBean.getOffsetMilliseconds());
                long duration = parseLongSafe(phrasesBean.getDurationMilliseconds());
                String originalText = !TextUtils.isEmpty(phrasesBean.getOriginalText()) ? phrasesBean.getOriginalText() : "";
                list.add(new NewTranslateBean(id, originalText, !TextUtils.isEmpty(phrasesBean.getText()) ? phrasesBean.getText() : "", startTime, (startTime + duration), new ArrayList<>()));
                // The check runs after add, so only the first five phrases (sizes 1 to 5) feed the
                // AI title text.
                if (list.size() <= 5) {
                    aiData.append(originalText).append(" ");
                }
            }
            String json = JsonUtils.setJson(list);
            long fileId = audioStateBean.getFileId();
            // The duration label is whole seconds, e.g. 95,500 ms gives "95s".
            TranslationRecord translationRecord = new TranslationRecord(fileId, audioStateBean.getDuration() / 1000 + "s", OftenUtils.getHistoryName(OftenUtils.getTranTypeName(Constant.AudioType)), Constant.AudioType, json, audioStateBean.getFilePath(),"","");
            translationRecordDao.insertOrReplace(translationRecord);
            // The title arrives later, so the record is reloaded by fileId and renamed only if it
            // still exists.
            OftenUtils.requestAiTitle(aiData.toString(), toName, title -> {
                        TranslationRecord udR = translationRecordDao.load(fileId);
                        if (udR != null) {
                            udR.setName(title);
                            translationRecordDao.update(udR);
                        }
                    }
            );
        }
    }

    /**
     * Trims the input and returns BigInteger.ZERO for null, blank or non-integer text; for example
     * " 42 " gives 42 and "1.5" gives 0.
     */
    public static BigInteger parseBigInteger(String str) {
        if (str == null || str.trim().isEmpty()) return BigInteger.ZERO;
        try {
            return new BigInteger(str.trim());
        } catch (NumberFormatException e) {
            return BigInteger.ZERO;
        }
    }

    /**
     * Same rules for long: null, blank, non-integer or out-of-range text gives 0L, so a bad phrase
     * field yields a zero time instead of an exception.
     */
    public static long parseLongSafe(String str) {
        if (str == null || str.trim().isEmpty()) return 0L;
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Only events with isFrom false change the target language; saveLan runs for every event and
     * writes the current target either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        if (!eventSelectLan.isFrom()) {
            toName = eventSelectLan.getName();
            toKey = eventSelectLan.getOriginalKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    private void saveLan() {
        // Stored under SpConstants.LAN_AUDIO, the key initLan reads, so the choice survives
        // restarts; the empty fields leave the source language unset.
        SpUtils.saveValue(JsonUtils.setJson(new LanHistoryBean("", "", "", toName, toKey, toKey)), SpConstants.LAN_AUDIO);
    }

    @Override
    protected void onDestroy() {
        // Pending poll messages are cleared so checkState does not run and touch views after the
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
