/*
 * Runs an interview-assistance screen that records speech through a bound TcService, shows each
 * recognized fragment in a list, and asks a streaming AI service for answers. The transcript lives
 * in the TranslateDataManager singleton, which the service callbacks feed and which the main
 * adapter reads. In manual mode final fragments are appended to an edit box and the answer button
 * streams one reply into a dialog. In auto mode each final fragment starts its own StreamSession,
 * whose chunks build up rows in a second list. The isStart flag, set in the service's onStart and
 * cleared in onStop, gates language changes, the answer button and the back key. Stopping goes
 * through a naming dialog, then pauseOrStop, and onStop saves history and reads the isGoVip,
 * isFinish and isGoMember flags to choose what follows.
 */
package com.lp.translate.activity.tc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.tc.service.TcService;
import com.lp.translate.adapter.AiAnswerAdapter;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityAiInterviewBinding;
import com.lp.translate.databinding.ItemNewSpeechBinding;
import com.lp.translate.databinding.ItemNewTranslateBinding;
import com.lp.translate.dialog.AiAnswerDialog;
import com.lp.translate.dialog.GoVipDialog;
import com.lp.translate.dialog.StopTipsDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.model.AutoAiAnswerBean;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.model.RecognizerData;
import com.lp.translate.utils.CreateParameterUtils;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SoftHideKeyBoardUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.StreamSession;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.OnTranslateDataListener;
import com.lp.translate.utils.tc.TranslateDataManager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen built on TcRecordActivity with the interview layout binding, reached through bd; the mic
 * permission flow comes from the base class through startMicrophoneRecording.
 */
public class InterviewActivity extends TcRecordActivity<ActivityAiInterviewBinding> {
    /**
     * Set to the current time in onStart and passed with every fragment and to saveHistory, so one
     * recording's data shares one id.
     */
    private long fileId;
    private AiAnswerAdapter aiAnswerAdapter;
    /**
     * These four keys are only starting values; initLan overwrites all of them, and the swap
     * button and language events change them later.
     */
    private String toOriginalKey = "zh-CN";
    private String toTranslationKey = "zh-Hans";
    private String fromOriginalKey = "en-US";
    private String fromTranslationKey = "en";
    private String fromName, toName;
    /**
     * isStart is true from the service's onStart until its onStop. isGoVip makes onStop show the
     * balance tips after saving.
     */
    private boolean isStart, isGoVip;
    /**
     * Chosen in initShowView from the MODEL_STYLE preference and passed to the service, the data
     * manager and the balance check.
     */
    private int FunctionType;
    private String filePath;
    private CommonAdapter<NewTranslateBean> adapter;
    private AiAnswerDialog aiAnswerDialog;
    /**
     * Holds the manual-mode stream so a new question can cancel the one still running.
     */
    private StreamSession aiSession;
    private StopTipsDialog stopTipsDialog;
    private TipsDialog tipsDialog;
    private GoVipDialog goVipDialog;
    /**
     * isFinish is set by showStopTips and cleared by the balance and toast callbacks; when true,
     * onStop closes the screen after saving.
     */
    private boolean isBoundRecord, isFinish;
    private String recordName = "";
    /**
     * Makes the title request happen at most once per recording; onStart resets it.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    private TcService tcService;
    /**
     * Collects the final text of the first five fragments as input for the title request; onStart
     * empties it.
     */
    private final StringBuilder aiData = new StringBuilder(8192);
    private boolean isGoMember;

    /**
     * Serves as the key for the saved language pair and is passed to the service and the data
     * manager, so this screen keeps its own language choice.
     */
    private final String LanKey = SpConstants.AI_INTERVIEW;

    @Override
    protected ActivityAiInterviewBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityAiInterviewBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // FunctionType is set in initShowView before the service is bound, because
        // onServiceConnected passes it to the service.
        SoftHideKeyBoardUtil.assistActivity(this);
        initShowView();
        initAdapter();
        initLan();
        bindRecordService();
        initListener();
        initClick();
    }

    private void initListener() {
        // The singleton holds one listener at a time. Its callbacks are posted with runOnUiThread
        // because RecyclerView updates must run on the main thread.
        TranslateDataManager.getInstance().setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                runOnUiThread(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onScrollBottom(int position, String payload) {
                runOnUiThread(() -> {
                    adapter.notifyItemChanged(position, payload);
                    OftenUtils.scrollBottom(bd.translateRecycle, position);
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> labelBeans, int position, String payload) {

            }
        });
    }

    /**
     * bindService returns whether the bind request was accepted; onServiceConnected later sets the
     * flag again once the binder arrives.
     */
    private void bindRecordService() {
        Intent serviceIntent = new Intent(mContext, TcService.class);
        isBoundRecord = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void destroyRecordService() {
        // Unbinding a connection that is not registered throws IllegalArgumentException, so
        // unbindService runs only when the flag is set.
        if (isBoundRecord) {
            //解除绑定
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        // Unbinding alone does not stop a service that was also started, so stopService is called
        // every time.
        stopService(new Intent(mContext, TcService.class));
    }

    private void initShowView() {
        // Starts in the idle state: the start label is shown and the question box is disabled
        // until recording begins.
        updateUi(false);
        // With MODEL_STYLE on, only the source language is used, so the swap icon and target
        // picker are hidden. Otherwise both languages are shown and the double-language type is
        // used.
        if (SpUtils.getValue(SpConstants.MODEL_STYLE, false)) {
            bd.igChange.setVisibility(View.GONE);
            bd.tvTo.setVisibility(View.GONE);
            FunctionType = Constant.AiInterviewNormalType;
        } else {
            bd.igChange.setVisibility(View.VISIBLE);
            bd.tvTo.setVisibility(View.VISIBLE);
            FunctionType = Constant.AiInterviewDoubleType;
        }

        // Auto mode hides the whole manual question area (box, clear, answer button) and shows the
        // auto answer list; manual mode does the reverse.
        if (SpUtils.getValue(SpConstants.IS_AUTO, false)) {//自动
            bd.autoMcAnswer.setVisibility(View.VISIBLE);
            bd.tvProblem.setVisibility(View.GONE);
            bd.mcProblem.setVisibility(View.GONE);
            bd.btAnswer.setVisibility(View.GONE);
            bd.linEd.setVisibility(View.GONE);
            bd.igbClear.setVisibility(View.GONE);
        } else {
            bd.autoMcAnswer.setVisibility(View.GONE);
            bd.tvProblem.setVisibility(View.VISIBLE);
            bd.mcProblem.setVisibility(View.VISIBLE);
            bd.btAnswer.setVisibility(View.VISIBLE);
            bd.igbClear.setVisibility(View.VISIBLE);
            bd.linEd.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // The adapter uses the singleton's list directly, so the data manager changes rows and the
        // listener above only sends notify calls.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, TranslateDataManager.getInstance().getList()) {

            @NonNull
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                // The row layout is chosen from MODEL_STYLE when the holder is created, and
                // onBindViewHolder casts using the same preference. The preference must therefore
                // stay the same while this adapter is alive, or the cast fails.
                if (SpUtils.getValue(SpConstants.MODEL_STYLE, false)) {
                    return new SingleViewHolder(ItemNewSpeechBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                } else {
                    return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                // Rows are read from the singleton at bind time rather than from the adapter's own
                // copy, so a row always shows the latest text.
                NewTranslateBean bean = TranslateDataManager.getInstance().getList().get(position);
                if (SpUtils.getValue(SpConstants.MODEL_STYLE, false)) {
                    ItemNewSpeechBinding binding = (ItemNewSpeechBinding) holder.getBinding();
                    // An empty payload means a full bind. The label and extra views are always
                    // hidden here because this screen shows neither.
                    if (payloads.isEmpty()) {
                        if (SpUtils.getValue(SpConstants.IS_AUTO, false)) {
                            // In auto mode the text goes through OftenUtils.setAiNumber together
                            // with the row position instead of a plain setText.
                            OftenUtils.setAiNumber(position, bean.getText(), binding.itemText);
                        } else {
                            binding.itemText.setText(bean.getText());
                        }

                        binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        binding.itemLabel.setVisibility(View.GONE);
                        binding.itemRel.setVisibility(View.GONE);
                    } else {
                        // Only the "updateTextAndTranslate" payload refreshes anything, and only
                        // text and time. Any other payload leaves the row unchanged.
                        for (Object obj : payloads) {
                            if (obj.equals("updateTextAndTranslate")) {
                                if (SpUtils.getValue(SpConstants.IS_AUTO, false)) {
                                    OftenUtils.setAiNumber(position, bean.getText(), binding.itemText);
                                } else {
                                    binding.itemText.setText(bean.getText());
                                }
                                binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                            }
                        }

                    }
                } else {
                    // The two-language layout binds the same way but also shows the translated
                    // text.
                    ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                    if (payloads.isEmpty()) {
                        if (SpUtils.getValue(SpConstants.IS_AUTO, false)) {
                            OftenUtils.setAiNumber(position, bean.getText(), binding.itemText);
                        } else {
                            binding.itemText.setText(bean.getText());
                        }
                        binding.itemTranslate.setText(bean.getTranslatedText());

                        binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        binding.itemLabel.setVisibility(View.GONE);
                        binding.itemRel.setVisibility(View.GONE);
                    } else {
                        for (Object obj : payloads) {
                            if (obj.equals("updateTextAndTranslate")) {
                                if (SpUtils.getValue(SpConstants.IS_AUTO, false)) {
                                    OftenUtils.setAiNumber(position, bean.getText(), binding.itemText);
                                } else {
                                    binding.itemText.setText(bean.getText());
                                }
                                binding.itemTranslate.setText(bean.getTranslatedText());
                                binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                            }
                        }
                    }
                }


            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is always allowed for the transcript list.
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(linearLayoutManager);
        bd.translateRecycle.setAdapter(adapter);
        // Removing the item animator stops the change animation from replaying on every streamed
        // update to a row.
        bd.translateRecycle.setItemAnimator(null);

        // The answer list and aiAnswerAdapter exist only in auto mode; startAutoAi, the only code
        // that uses them, is only reached when IS_AUTO is on.
        if (SpUtils.getValue(SpConstants.IS_AUTO, false)) {
            aiAnswerAdapter = new AiAnswerAdapter(autoAiAnswerBeans);
            LinearLayoutManager aiLlm = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            bd.autoAnswerRecycle.setLayoutManager(aiLlm);
            bd.autoAnswerRecycle.setAdapter(aiAnswerAdapter);
            bd.autoAnswerRecycle.setItemAnimator(null);
        }
    }

    /**
     * Posted to the main thread because it is called from service callbacks. The parameter hides
     * the field of the same name.
     */
    private void updateUi(boolean isStart) {
        runOnUiThread(() -> {
            if (isStart) {
                bd.btStart.setText(getString(R.string.ai_stop));
                bd.btStart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ff1d1d_30));
                bd.edContent.setEnabled(true);
            } else {
                bd.btStart.setText(getString(R.string.ai_start));
                bd.btStart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_0fe38d_30));
                bd.edContent.setEnabled(false);
            }
        });

    }

    private void initClick() {
        // Both pickers are blocked while recording. The choice comes back through
        // onEventSelectLan, and the "isFrom" extra tells it which side to set.
        bd.tvFrom.setOnClickListener(v -> {
            if (!isCanDo()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            bundle.putInt("type", 4);
            goToActivity(LanguageActivity.class, bundle);

        });

        bd.tvTo.setOnClickListener(v -> {
            if (!isCanDo()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putInt("type", 4);
            goToActivity(LanguageActivity.class, bundle);
        });

        // The swap exchanges names and both key kinds, but only if all four keys are set. Example:
        // from English (en-US/en) to Chinese (zh-CN/zh-Hans) becomes from zh-CN/zh-Hans to
        // en-US/en, and the new pair is saved.
        bd.igChange.setOnClickListener(v -> {
            if (!isCanDo()) {
                return;
            }
            if (TextUtils.isEmpty(fromOriginalKey) || TextUtils.isEmpty(fromTranslationKey) ||
                    TextUtils.isEmpty(toOriginalKey) || TextUtils.isEmpty(toTranslationKey)) {
                showToast(getString(R.string.no_support_lan));
                return;
            }
            String fromOriginal_Key = fromOriginalKey;
            String fromKey = fromTranslationKey;
            String to = toOriginalKey;
            String toKey = toTranslationKey;
            String FName = fromName;
            String TName = toName;
            fromName = TName;
            toName = FName;
            fromOriginalKey = to;
            toTranslationKey = fromKey;
            fromTranslationKey = toKey;
            toOriginalKey = fromOriginal_Key;
            bd.tvFrom.setText(fromName);
            bd.tvTo.setText(toName);
            saveLan();
        });

        bd.igbClear.setOnClickListener(v -> {
            bd.edContent.setText("");
        });
        // Checks login first. When idle, it checks the balance for FunctionType and then runs the
        // mic permission flow. The service is handed over as a supplier so its value is read when
        // the flow runs. Loading is shown here and hidden in onStart.
        bd.btStart.setOnClickListener(v -> {
            if (!goToActivityLogin()) return;

            if (!isStart) {
                if (!OftenUtils.isCanUseFunction(FunctionType)) {
                    showBalanceTips();
                    return;
                }
                startMicrophoneRecording(() -> tcService, R.string.per_ai_interview_tips, service -> {
                    showLoading();
                    service.setDefaultParameter(LanKey, FunctionType);
                    service.startOrResume(true);
                });
            } else {
                // A running session is never stopped directly; the stop dialog asks for a record
                // name first.
                showStopTips(false);
            }
        });

        // Matches the hardware back key in onKeyDown.
        bd.igbBack.setOnClickListener(v -> {
            if (isStart) {
                showStopTips(true);
            } else {
                finishThis();
            }
        });

        // A manual question needs an active recording and non-empty text. Each question gets a new
        // UUID as its answer id.
        bd.btAnswer.setOnClickListener(v -> {
            //没有点击开始扑捉答案
            if (!isStart) {
                showToast(getString(R.string.please_start_use));
                return;
            }
            String problemStr = bd.edContent.getText().toString();
            if (TextUtils.isEmpty(problemStr)) {
                showToast(getString(R.string.not_msg));
                return;
            }
            startAi(problemStr, UUID.randomUUID().toString());
        });
    }

    /**
     * Shows a toast and returns false while recording, so language changes only happen between
     * sessions.
     */
    private boolean isCanDo() {
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        }
        return true;
    }


    /**
     * isFinish decides whether the screen closes after onStop saves. isGoVip is cleared so a user
     * stop does not show balance tips. The dialog's name replaces recordName before pauseOrStop,
     * so saveHistory in onStop uses it.
     */
    private void showStopTips(boolean isFinish) {
        this.isFinish = isFinish;
        isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        stopTipsDialog.setDialogListener(recordName -> {
            this.recordName = recordName;
            showLoading(getString(R.string.save_history_ing));
            if (tcService != null) {
                tcService.pauseOrStop(true);
            }
        });
        stopTipsDialog.show();
    }


    /**
     * Clears the question box and opens a new answer dialog for each question. Any earlier manual
     * stream is cancelled first, so only one manual answer streams at a time; the position is
     * always 1.
     */
    private void startAi(String problem, String answerId) {
        String json = CreateParameterUtils.createAiMeetJson(fromName, toName, problem);
        bd.edContent.setText("");
        aiAnswerDialog = new AiAnswerDialog(mContext);
        aiAnswerDialog.show();
        if (aiSession != null) {
            aiSession.cancel();
        }
        StreamSession session = new StreamSession(json, 1, answerId, new StreamSession.OnContentCallback() {
            @Override
            public void onContentUpdate(int position, String answerId, String content) {
                if (aiAnswerDialog != null) {
                    runOnUiThread(() -> aiAnswerDialog.refreshText(content));
                }
            }

            @Override
            public void onSessionEnd(int position) {
                if (aiAnswerDialog != null) {
                    runOnUiThread(() -> aiAnswerDialog.hideState());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only error code 2001 gives the user a message; other errors are ignored in
                // manual mode.
                if (code == 2001) {
                    showToast(getString(R.string.answer_not));
                }
            }
        });
        aiSession = session;
        session.start();
    }

    /**
     * Set to false by a 2001 error from an auto session; while it is false, startAutoAi returns
     * without starting anything.
     */
    private boolean isAnswerSuccess = true;
    /**
     * Backs aiAnswerAdapter and is changed from the session callbacks; the adapter is told about
     * each change on the main thread.
     */
    private final List<AutoAiAnswerBean> autoAiAnswerBeans = new ArrayList<>();

    /**
     * position is the fragment's index in the transcript list and answerId is a new UUID, so each
     * final fragment gets its own answer row.
     */
    private void startAutoAi(String problem, int position, String answerId) {
        if (!isAnswerSuccess) {
            return;
        }
        String json = CreateParameterUtils.createAiMeetJson(fromName, toName, problem);

        StreamSession session = new StreamSession(json, position, answerId, new StreamSession.OnContentCallback() {
            @Override
            public void onContentUpdate(int position, String answerId, String content) {
                // The first chunk for an answerId adds a row; later chunks are appended. Example:
                // chunks "Hel" then "lo" give a row with "Hello", and updateContent gets the full
                // "Hello".
                int existingIndex = findIndexBySessionId(answerId);
                if (existingIndex != -1) {
                    AutoAiAnswerBean existingBean = autoAiAnswerBeans.get(existingIndex);
                    String text = existingBean.getText();
                    text += content;
                    autoAiAnswerBeans.get(existingIndex).setText(text);
                    String finalText = text;
                    runOnUiThread(() -> {
                        aiAnswerAdapter.updateContent(existingIndex, finalText);
                        bd.autoAnswerRecycle.scrollToPosition(autoAiAnswerBeans.size() - 1);
                    });
                } else {
                    AutoAiAnswerBean bean = new AutoAiAnswerBean(answerId, position, content);
                    autoAiAnswerBeans.add(bean);
                    runOnUiThread(() -> {
                        aiAnswerAdapter.notifyItemInserted(autoAiAnswerBeans.size() - 1);
                        bd.autoAnswerRecycle.scrollToPosition(autoAiAnswerBeans.size() - 1);
                    });
                }
            }

            @Override
            public void onSessionEnd(int position) {

            }

            @Override
            public void onError(int code, String errorMsg) {
                Logger.e("cs", isAnswerSuccess + "code:" + code + errorMsg);
                if (code == 2001) {
                    isAnswerSuccess = false;
                    showToast(getString(R.string.answer_not));
                }
                // Any error cancels the session stored for this fragment position, so it stops
                // sending chunks.
                StreamSession streamSession = sessionMap.get(position);
                if (streamSession != null) {
                    streamSession.cancel();
                }
            }
        });
        // Keyed by transcript position; a second session for the same position replaces the map
        // entry.
        sessionMap.put(position, session);
        session.start();
        isAnswerSuccess = true;
    }

    /**
     * Linear search by answer id; returns -1 when no row has it yet.
     */
    private int findIndexBySessionId(String answerId) {
        for (int i = 0; i < autoAiAnswerBeans.size(); i++) {
            if (autoAiAnswerBeans.get(i).getAnswerId().equals(answerId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A concurrent map, because the error callback reads it while the main thread adds and clears
     * entries.
     */
    private final Map<Integer, StreamSession> sessionMap = new ConcurrentHashMap<>();

    /**
     * Cancels every auto stream and empties the map. It runs when a new recording starts in auto
     * mode and in onDestroy.
     */
    private void destroySession() {
        if (sessionMap.isEmpty()) {
            return;
        }
        for (StreamSession session : sessionMap.values()) {
            session.cancel();
        }
        sessionMap.clear();
    }

    /**
     * Uses the pair saved under LanKey if there is one. Otherwise the defaults are English to
     * Chinese with the Constant.Audio keys, and all six fields come from the same source.
     */
    private void initLan() {
        LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(LanKey);
        fromName = lanHistoryBean != null ? lanHistoryBean.getFromName() : getString(R.string.english);
        fromOriginalKey = lanHistoryBean != null ? lanHistoryBean.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
        fromTranslationKey = lanHistoryBean != null ? lanHistoryBean.getFromTranslationKey() : Constant.Audio.DefaultFromKeyT;
        toName = lanHistoryBean != null ? lanHistoryBean.getToName() : getString(R.string.chinese);
        toOriginalKey = lanHistoryBean != null ? lanHistoryBean.getToOriginalKey() : Constant.Audio.DefaultToKey;
        toTranslationKey = lanHistoryBean != null ? lanHistoryBean.getToTranslationKey() : Constant.Audio.DefaultToKeyT;

        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    /**
     * Delivered on the main thread. isFrom selects which side gets the picked name and keys, and
     * the pair is saved at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        if (eventSelectLan.isFrom()) {
            fromName = eventSelectLan.getName();
            fromOriginalKey = eventSelectLan.getOriginalKey();
            fromTranslationKey = eventSelectLan.getTranslationKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = eventSelectLan.getName();
            toOriginalKey = eventSelectLan.getOriginalKey();
            toTranslationKey = eventSelectLan.getTranslationKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the stop dialog while recording, otherwise it closes the screen. It returns
        // without calling super, so the default handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isStart) {
                showStopTips(true);
            } else {
                finishThis();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the current pair as JSON under LanKey; initLan reads it back through
     * LanguageUtils.getLanguage with the same key.
     */
    private void saveLan() {
        LanHistoryBean lanHistoryBean = new LanHistoryBean(fromName, fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey);
        SpUtils.saveValue(JsonUtils.setJson(lanHistoryBean), LanKey);
    }

    /**
     * Keeps the returned dialog so destroyTips can close it later.
     */
    private void showBalanceTips() {//余额不足
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type39);
    }


    /**
     * Each destroy helper dismisses, cancels and clears its dialog so nothing stays attached to
     * the closed window.
     */
    private void destroyTips() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    private void destroyVipDialog() {
        if (goVipDialog != null) {
            goVipDialog.dismiss();
            goVipDialog.cancel();
            goVipDialog = null;
        }
    }

    private void destroyStopDialog() {
        if (stopTipsDialog != null) {
            stopTipsDialog.dismiss();
            stopTipsDialog.cancel();
            stopTipsDialog = null;
        }
    }

    private void destroyAiDialog() {
        if (aiAnswerDialog != null) {
            aiAnswerDialog.dismiss();
            aiAnswerDialog.cancel();
            aiAnswerDialog = null;
        }
    }

    /**
     * Order: release the service, close the dialogs, cancel the manual and auto streams, then
     * clear the singleton's data before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        destroyRecordService();
        destroyTips();
        destroyStopDialog();
        destroyVipDialog();
        destroyAiDialog();
        if (aiSession != null) {
            aiSession.cancel();
            aiSession = null;
        }
        destroySession();
        TranslateDataManager.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * On connect it caches the service, passes LanKey and FunctionType, and installs the listener
     * that drives this screen's session state.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TcService.TcBinder recordBinder = (TcService.TcBinder) service;
            tcService = recordBinder.getService();
            isBoundRecord = true;
            tcService.setDefaultParameter(LanKey, FunctionType);
            tcService.setTcListener(new TcService.TcListener() {

                @Override
                public void onBalance(boolean isNoBalance) {
                    if (isNoBalance) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = true;
                        showLoading();
                        if (tcService != null) {
                            tcService.pauseOrStop(true);
                        }
                    } else {
                        hideLoading();
                        showBalanceTips();
                    }
                }

                @Override
                public void onToast(String msg, boolean isStart) {

                    if (isStart) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcService != null) {
                            tcService.pauseOrStop(true);
                        }
                    } else {
                        hideLoading();
                        showToast(msg);
                    }
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onRecognizer(RecognizerData data) {
                    BigInteger fragmentId = data.getId();
                    String originalText = data.getOriginalText();
                    String translateText = data.getTranslateText();
                    long duration = data.getTime();
                    boolean isLast = data.isLast();
                    TranslateDataManager.getInstance().addMiddleData(fragmentId, originalText, translateText,
                            fileId, recordName, filePath, duration, isLast);
                    if (isLast) {
                        if (!SpUtils.getValue(SpConstants.IS_AUTO, false)) {//人工
                            runOnUiThread(() -> {
                                String s = bd.edContent.getText().toString() + originalText;
                                bd.edContent.setText(s);
                                bd.edContent.setSelection(bd.edContent.getText().length());
                            });
                        } else {
                            // The auto answer's position is the last index of the transcript,
                            // which is taken to be the fragment just added by addMiddleData.
                            String uuid = UUID.randomUUID().toString();
                            int position = TranslateDataManager.getInstance().getList().size() - 1;
                            startAutoAi(originalText, position, uuid);
                        }
                        // Only fragments added while the list has at most five rows feed the title
                        // text, and each is followed by a space.
                        if (TranslateDataManager.getInstance().getList().size() <= 5) {
                            aiData.append(originalText).append(" ");
                        }

                    }

                    // The title is requested once, on the final fragment that makes the list
                    // exactly five rows long. Example: the 5th final fragment sends the text of
                    // fragments 1–5, and later fragments (size 6 and up) never match.
                    if (isLast && TranslateDataManager.getInstance().getList().size() == 5 &&
                            !TextUtils.isEmpty(aiData.toString()) &&
                            isAiTitle.compareAndSet(false, true)) {
                        // When the title arrives, it becomes recordName through the interview name
                        // format.
                        OftenUtils.requestAiTitle(aiData.toString(), toName, s -> recordName = getString(R.string.record_interview_name, s));
                    }

                }

                @Override
                public void onResume() {
                }

                @Override
                public void onStart(String savePath) {
                    isStart = true;
                    if (SpUtils.getValue(SpConstants.IS_AUTO, false)) {
                        destroySession();
                    }
                    isAiTitle.set(false);
                    aiData.setLength(0);
                    TranslateDataManager.getInstance().setDefaultData(FunctionType, LanKey);
                    filePath = savePath;
                    fileId = DateUtils.getNowTime();
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    updateUi(true);
                    hideLoading();
                }

                @Override
                public void onStop(long duration) {
                    isStart = false;
                    TranslateDataManager.getInstance().saveHistory(fileId, recordName, filePath, duration);
                    updateUi(false);
                    hideLoading();
                    destroyStopDialog();
                    if (isGoVip) {
                        showBalanceTips();
                    }
                    if (isFinish) {
                        finishThis();
                    }
                    if (isGoMember) {
                        destroyVipDialog();
                        OftenUtils.goToMember(InterviewActivity.this, 0, Constant.RechargeType.Type39);
                    }

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            tcService = null;
        }
    };

}
