/*
 * Runs a two-way spoken dialogue translator: the activity binds to TcService, which records,
 * recognizes and translates, and reports back through TcListener callbacks. Each result goes to
 * the shared TranslateDataManager for history and to setTextAndData. Completed segments become
 * chat items, placed left or right by comparing their language with the "from" language. The
 * language pair is loaded from preferences at start and saved on every change, and changes are
 * refused while isStart is true. A session begins when the service calls onStart and ends when it
 * calls onStop, which saves history and may close the screen.
 */
package com.lp.translate.activity.tc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.tc.service.TcService;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActicityBilingualBinding;
import com.lp.translate.databinding.ItemBilingualBinding;
import com.lp.translate.dialog.BilingualSetDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.model.BilingualData;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.model.RecognizerData;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.OnTranslateDataListener;
import com.lp.translate.utils.tc.TranslateDataManager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BilingualActivity extends TcRecordActivity<ActicityBilingualBinding> {
    //语言
    private String fromName, fromOriginalKey = "en-US", fromTranslationKey = "en";
    private String toName, toOriginalKey = "zh-CN", toTranslationKey = "zh-Hans";
    /**
     * Backing list shared with the adapter; only completed segments are added, and onStart clears
     * it for each new session.
     */
    private final List<BilingualData> bilingualData = new ArrayList<>();
    private CommonAdapter<BilingualData> adapter;
    private final TranslateDataManager translateDataManager = TranslateDataManager.getInstance();
    //历史记录使用
    private long fileId;
    private String filePath;
    private String recordName = "";
    /**
     * isAiTitle makes the AI title request fire at most once per session, and aiData collects the
     * text it is built from; onStart resets both.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    private final StringBuilder aiData = new StringBuilder(8192);


    //是否开始翻译了
    private boolean isStart = false;
    private TipsDialog tipsDialog;
    private boolean isBoundRecord = false;
    private BilingualSetDialog bilingualSetDialog;
    /**
     * LanKey serves as the preference key for the saved language pair and is also handed to the
     * service and the data manager.
     */
    private final String LanKey = SpConstants.DIALOGUE_LAN;
    private final int FunctionType = Constant.DialogueType;

    @Override
    protected ActicityBilingualBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActicityBilingualBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // The idle UI is drawn first; the service listener is attached later, in
        // onServiceConnected, not here.
        updateUi(false);
        initLan();
        initAdapter();
        bindRecordService();
        initClick();
        initListener();
    }

    private void initListener() {
        // The manager's refresh is posted through runOnUiThread so the adapter is only notified on
        // the main thread.
        translateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                runOnUiThread(() -> {
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> labelBeans, int type, String bean) {

            }

            @Override
            public void onScrollBottom(int position, String bean) {

            }
        });
    }


    /**
     * 开启录音控制类
     */
    private void bindRecordService() {
        Intent intent = new Intent(mContext, TcService.class);
        //Activity和Service绑定
        isBoundRecord = bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * 销毁录音服务
     */
    private void destroyRecordService() {
        // Unbinds only when bound, then also stops the service so a started instance does not
        // outlive the screen.
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        stopService(new Intent(mContext, TcService.class));
    }

    private TcService tcService;
    /**
     * True only after the stop dialog is confirmed; onStop then finishes the activity, while every
     * other stop path sets it to false first.
     */
    private boolean isFinish;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder arg1) {
            TcService.TcBinder binder = (TcService.TcBinder) arg1;
            tcService = binder.getService();
            // Parameters and the listener are set again on every connection, so a reconnected
            // service gets the same setup.
            isBoundRecord = true;
            //设置参数
            tcService.setDefaultParameter(LanKey, FunctionType);
            //设置回调
            tcService.setTcListener(new TcService.TcListener() {
                @Override
                public void onBalance(boolean isBalance) {
                    // A true flag stops recording and keeps the loading view up until onStop hides
                    // it; false just hides loading and shows the recharge dialog.
                    if (isBalance) {
                        isFinish = false;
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
                public void onToast(String message, boolean isShow) {
                    // With isShow true, the deduction error is shown as the loading text and
                    // recording stops; otherwise the message is only toasted.
                    if (isShow) {
                        isFinish = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcService != null) {
                            tcService.pauseOrStop(true);
                        }
                    } else {
                        hideLoading();
                        showToast(message);
                    }
                }

                @Override
                public void onRecognizer(RecognizerData recognizerData) {
                    // Partial and final results both go to the manager with the current session's
                    // fileId, name and path, so partial text can be merged before isLast arrives.
                    BigInteger id = recognizerData.getId();
                    String originalText = recognizerData.getOriginalText();
                    String translateText = recognizerData.getTranslateText();
                    long startTime = recognizerData.getTime();
                    boolean isLast = recognizerData.isLast();
                    //拼接
                    translateDataManager.addMiddleData(id, originalText, translateText,
                            fileId, recordName, filePath, startTime, isLast);
                    //设置文字
                    setTextAndData(originalText, translateText, isLast, recognizerData.getTargetLanguage());
                    //生成名称
                    if (isLast
                            && TranslateDataManager.getInstance().getList().size() <= 5) {
                        aiData.append(originalText).append(" ").append(translateText).append(" ");
                    }
                    if (isLast && translateDataManager.getList().size() == 5
                            && !TextUtils.isEmpty(aiData.toString())) {
                        if (isAiTitle.compareAndSet(false, true)) {
                            OftenUtils.requestAiTitle(aiData.toString(), "中文", aiName -> {
                                // The AI name replaces recordName only for calls made after it
                                // arrives; onStop saves with whatever recordName holds at that
                                // moment.
                                recordName = getString(R.string.record_bilingual_name, aiName);
                            });
                        }
                    }
                }


                @Override
                public void onPause() {

                }

                @Override
                public void onStart(String path) {
                    // A new session clears the temporary text, the chat list, the AI title state
                    // and the collected text before setting up new file details.
                    isStart = true;
                    bd.tvTempT.setText("");
                    bd.tvTempO.setText("");
                    bilingualData.clear();
                    adapter.notifyDataSetChanged();
                    isAiTitle.set(false);
                    aiData.setLength(0);
                    //每次开始 记录一下下面的数据 存储文件
                    filePath = path;
                    // The default record name comes from the function type; it can later be
                    // replaced by the AI title.
                    fileId = DateUtils.getNowTime();
                    recordName = OftenUtils.getHistoryName(OftenUtils
                            .getTranTypeName(FunctionType));
                    translateDataManager.setDefaultData(Constant.DialogueTypeNew, LanKey);
                    updateUi(true);
                    hideLoading();
                }

                @Override
                public void onStop(long countTime) {
                    // Stopping saves history with the duration the service reports, stops any
                    // playback, resets the UI and closes dialogs; only a confirmed stop then
                    // closes the screen.
                    isStart = false;
                    //保存文件
                    translateDataManager.saveHistory(fileId, recordName, filePath, countTime);
                    if (tcService != null) {
                        tcService.stopPlay();
                    }
                    updateUi(false);
                    hideLoading();
                    destroyTips();
                    if (isFinish) {
                        finishThis();
                    }
                }

                @Override
                public void onResume() {

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            tcService = null;
        }
    };

    /**
     * 初始化点击
     */
    private void initClick() {
        // Opens the help page in the shared web activity, passing its address and title in the
        // bundle.
        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.BilingualHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        // isFrom tells which side the choice replaces, matching the isFrom check in
        // onEventSelectLan; type 4 is passed through as is.
        bd.tvFrom.setOnClickListener(v -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 4);
                bundle.putString("title", getString(R.string.select_other_lan));
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        bd.tvTo.setOnClickListener(v -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 4);
                bundle.putString("title", getString(R.string.select_mine_lan));
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        bd.igChange.setOnClickListener(v -> {
            if (isCanDo()) {
                // The swap runs only when all four keys are non-empty.
                if (TextUtils.isEmpty(fromOriginalKey) || TextUtils.isEmpty(fromTranslationKey) ||
                        TextUtils.isEmpty(toOriginalKey) || TextUtils.isEmpty(toTranslationKey)) {
                    showToast(getString(R.string.no_support_lan));
                    return;
                }
                String tempFromOriginalKey = fromOriginalKey;
                String tempFromTranslationKey = fromTranslationKey;
                String tempToOriginalKey = toOriginalKey;
                String tempToTranslationKey = toTranslationKey;
                String tempFromName = fromName;
                String tempToName = toName;
                // Both keys and the name move together for each side, e.g. en-US/en/English and
                // zh-CN/zh-Hans/Chinese change places, then the new pair is saved.
                fromOriginalKey = tempToOriginalKey;
                toTranslationKey = tempFromTranslationKey;
                fromTranslationKey = tempToTranslationKey;
                toOriginalKey = tempFromOriginalKey;
                fromName = tempToName;
                toName = tempFromName;
                bd.tvFrom.setText(fromName);
                bd.tvTo.setText(toName);
                saveLan();
            }
        });
        // Needs login first. When idle, a function check decides between recording and the
        // recharge dialog. When recording, a stop is requested with isFinish false, so the screen
        // stays open after onStop.
        bd.start.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                if (!isStart) {
                    if (OftenUtils.isCanUseFunction(FunctionType)) {
                        startRecording();
                    } else {
                        showBalanceTips();
                    }
                } else {
                    showLoading();
                    isFinish = false;
                    if (tcService != null) {
                        tcService.pauseOrStop(true);
                    }
                }
            }
        });
        // Same choice as the hardware back key in onKeyDown.
        bd.igbBack.setOnClickListener(v -> {
            if (isStart) {
                stopTips();
            } else {
                finishThis();
            }
        });
        bd.linMore.setOnClickListener(v -> {
            showSetDialog();
        });
        // The wave animation runs all the time; updateUi only changes its target amplitudes.
        bd.waveView.startAnimation();
    }

    /**
     * 设置弹框
     */
    private void showSetDialog() {
        bilingualSetDialog = new BilingualSetDialog(mContext);
        // The TTS switch reaches the service only if it is connected at that moment.
        bilingualSetDialog.setDialogListener(isTTs -> {
            if (tcService != null) {
                tcService.setAutoTts(isTTs);
            }
        });
        bilingualSetDialog.show();
    }

    private void destroySetDialog() {
        if (bilingualSetDialog != null) {
            bilingualSetDialog.dismiss();
            bilingualSetDialog.cancel();
            bilingualSetDialog = null;
        }
    }

    /**
     * 开始翻译
     */
    private void startRecording() {
        // The callback shows loading, applies the saved auto-TTS setting (default true), resends
        // parameters and starts; the loading view is hidden when the service calls onStart.
        startMicrophoneRecording(() -> tcService, R.string.per_dialogue_tips,
                tcService -> {
                    showLoading();
                    tcService.setAutoTts(SpUtils.getValue(SpConstants.IS_AUTO_TTS, true));
                    tcService.setDefaultParameter(LanKey, FunctionType);
                    tcService.startOrResume(true);
                });
    }

    /**
     * 停止的提示
     */
    private void stopTips() {
        // Confirming sets isFinish, so onStop saves the history and then closes the activity.
        tipsDialog = new TipsDialog(mContext, getString(R.string.stop_tips), getString(R.string.save));
        tipsDialog.setDialogListener(() -> {
            showLoading();
            isFinish = true;
            if (tcService != null) {
                tcService.pauseOrStop(true);
            }
        });
        tipsDialog.show();
    }

    /**
     * 是否可以切换语言
     */
    private boolean isCanDo() {
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 改变UI
     *
     * @param isTrue 是否开始
     */
    private void updateUi(boolean isTrue) {
        // Posted to the UI thread because service callbacks also call it. Active state uses
        // amplitudes 36/10/36 over 200 ms; idle settles to a flat 10 over 1000 ms.
        runOnUiThread(() -> {
            if (isTrue) {
                GlideUtils.intoRadius(mContext, R.mipmap.function_super_true, bd.start, 0);
                bd.waveView.animateToTargetAmplitudes(new float[]{36, 10, 36}, 200);
            } else {
                GlideUtils.intoRadius(mContext, R.mipmap.function_super_false, bd.start, 0);
                bd.waveView.animateToTargetAmplitudes(new float[]{10, 10, 10}, 1000);
            }
        });
    }

    /**
     * 设置文字
     *
     * @param originalString    原文
     * @param translationString 译文
     * @param isComplete        isComplete
     */
    private void setTextAndData(String originalString, String translationString, boolean isComplete,String sourceLanguage) {
        // Only completed segments become list items; partial results just overwrite the two
        // temporary text views.
        if (isComplete) {
            //有效对话
            //原始语言是否是我的语言
            boolean isMine = sourceLanguage.equals(fromOriginalKey);
            bilingualData.add(new BilingualData(originalString, translationString, isMine));
            runOnUiThread(() -> {
                bd.tvTempO.setText(originalString);
                bd.tvTempT.setText(translationString);
                // The new item's index is read from the list size when the runnable runs, then
                // that row is inserted and scrolled to.
                int position = bilingualData.size() - 1;
                adapter.notifyItemInserted(position);
                OftenUtils.scrollBottom(bd.recycle, position);
            });
        } else {
            runOnUiThread(() -> {
                bd.tvTempO.setText(originalString);
                bd.tvTempT.setText(translationString);
            });
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new CommonAdapter<BilingualData>(mContext, bilingualData) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int itemType, ViewGroup parent) {
                return new SingleViewHolder(ItemBilingualBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, BilingualData bean) {
                ItemBilingualBinding binding = (ItemBilingualBinding) holder.getBinding();
                // isMine places the item on the right, otherwise on the left; both views'
                // visibility is set on every bind because holders are recycled.
                if (bean.isMine()) {
                    //显示右边的
                    binding.itemLeft.setVisibility(View.GONE);
                    binding.itemRight.setVisibility(View.VISIBLE);
                    binding.itemRightOriginal.setText(bean.getOriginalText());
                    binding.itemRightTranslate.setText(bean.getTranslateText());
                    OftenUtils.setTextCaptions(binding.itemRightOriginal, binding.itemRightTranslate);
                } else {
                    binding.itemLeft.setVisibility(View.VISIBLE);
                    binding.itemRight.setVisibility(View.GONE);
                    binding.itemLeftOriginal.setText(bean.getOriginalText());
                    binding.itemLeftTranslate.setText(bean.getTranslateText());
                    OftenUtils.setTextCaptions(binding.itemLeftOriginal, binding.itemLeftTranslate);
                }
                // Left items play with left=true and right items with false; the position used is
                // the one captured at this bind.
                binding.itemLeft.setOnClickListener(v -> {
                    play(bean.getTranslateText(), true, position);
                });
                binding.itemLeftPlay.setOnClickListener(v -> {
                    play(bean.getTranslateText(), true, position);
                });

                binding.itemRight.setOnClickListener(v -> {
                    play(bean.getTranslateText(), false, position);
                });
                binding.itemRightPlay.setOnClickListener(v -> {
                    play(bean.getTranslateText(), false, position);
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is always enabled on the list.
                return true;
            }
        };

        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);
        // With no item animator, notifyItemInserted adds rows without animation.
        bd.recycle.setItemAnimator(null);
    }

    /**
     * 对话播放
     *
     * @param str  播放的数据
     * @param left 是否左边
     */
    private void play(String str, boolean left, int position) {
        // Plays only while a session is running and the service is connected. With auto-TTS on, it
        // passes a subList view from the tapped item to the end, e.g. six items and a tap at 2
        // give items 2 to 5; otherwise it passes null.
        if (tcService != null && isStart) {
            List<BilingualData> bilingualData = null;
            if (SpUtils.getValue(SpConstants.IS_AUTO_TTS, true)) {
                bilingualData = this.bilingualData.subList(position, this.bilingualData.size());
            }
            tcService.playText(str, left, bilingualData);
        }
    }

    /**
     * 初始化语言 只有 获取和保存
     */
    private void initLan() {
        //默认语言
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);

        // A null result leaves the English/Chinese defaults; a saved pair replaces all six fields.
        LanHistoryBean lanHistoryBean = LanguageUtils.getLanguage(LanKey);
        //设置值
        if (lanHistoryBean != null) {
            fromName = lanHistoryBean.getFromName();
            fromOriginalKey = lanHistoryBean.getFromOriginalKey();
            fromTranslationKey = lanHistoryBean.getFromTranslationKey();

            toName = lanHistoryBean.getToName();
            toOriginalKey = lanHistoryBean.getToOriginalKey();
            toTranslationKey = lanHistoryBean.getToTranslationKey();
        }
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    /**
     * 保存语言
     */
    private void saveLan() {
        // Stores the whole pair as JSON under LanKey, the same key initLan reads back.
        LanHistoryBean lanHistoryBean = new LanHistoryBean(
                fromName, fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey);
        SpUtils.saveValue(JsonUtils.setJson(lanHistoryBean), LanKey);
    }

    /**
     * 处理返回键
     *
     * @param keyCode 按键
     * @param event   事件
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super, so the default back behaviour does not run;
        // during a session the user must confirm stopping.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isStart) {
                stopTips();
            } else {
                finishThis();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 余额不足提示
     */
    private void showBalanceTips() {
        // Kept in tipsDialog so destroyTips can dismiss it on stop or destroy.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type35);
    }

    /**
     * 销毁提示弹框
     */
    private void destroyTips() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    /**
     * 选择语言
     *
     * @param eventSelectLan 内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        // Replaces only the side named by the event, then saves the whole pair.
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

    /**
     * Tears down the service connection first, then the dialogs, then the shared data manager's
     * state.
     */
    @Override
    public void onDestroy() {
        //关闭录音管理类
        destroyRecordService();
        //销毁提示弹框
        destroyTips();
        //销毁设置窗口
        destroySetDialog();
        //销毁数据
        if (translateDataManager != null) {
            translateDataManager.destroy();
        }
        super.onDestroy();
    }
}
