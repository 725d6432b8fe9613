/*
 * Runs a two-way spoken dialogue screen. It binds to TcService and starts recording through the
 * base class's permission-and-resume gate. Each recognition result goes into the shared
 * TranslateDataManager list, which two RecyclerViews show at once: original text on top,
 * translation below. The service listener drives the session: onStart resets the per-session
 * fields, onRecognizer appends rows and builds an AI title from the first five finished sentences,
 * and onStop saves history and closes the screen only when isFinish was set. Language choices
 * arrive by EventBus and are stored under LanKey.
 */
package com.lp.translate.activity.tc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.lp.translate.databinding.ActivityDoubleBinding;
import com.lp.translate.databinding.ItemTDialogueBinding;
import com.lp.translate.dialog.ShowBilingualDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.model.RecognizerData;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.OnTranslateDataListener;
import com.lp.translate.utils.tc.TranslateDataManager;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogueActivity extends TcRecordActivity<ActivityDoubleBinding> {

    /**
     * Display names shown in tvFrom and tvTo; initLan first sets them to English and Chinese, then
     * a saved pair overrides them.
     */
    private String fromName, toName;

    /**
     * The four key fields keep these initial values only when LanguageUtils.getLanguage(LanKey)
     * returns null; onEventSelectLan replaces one side's pair.
     */
    private String fromOriginalKey = "en-US";

    //翻译的语言key
    private String fromTranslationKey = "en";

    /**
     * Target-side counterpart of fromOriginalKey, replaced together with toTranslationKey and
     * toName.
     */
    private String toOriginalKey = "zh-CN";

    //翻译的语言key
    private String toTranslationKey = "zh-Hans";


    @NonNull
    @Override
    protected ActivityDoubleBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityDoubleBinding.inflate(inflater);
    }

    /**
     * Both adapters wrap the same translateDataManager.getList() list, so every data change must
     * be notified to both.
     */
    private CommonAdapter<NewTranslateBean> topAdapter;
    private CommonAdapter<NewTranslateBean> bottomAdapter;

    //录制的实时数据管理
    private final TranslateDataManager translateDataManager = TranslateDataManager.getInstance();

    /**
     * Holds whichever tips dialog is current, the stop-confirmation or the balance dialog, so
     * destroyTips closes either one.
     */
    private TipsDialog tipsDialog;

    private ShowBilingualDialog showBilingualDialog;

    /**
     * Kept so a pending auto-hide can be removed before rescheduling, on manual close and in
     * onDestroy.
     */
    private Runnable hideDialogRunnable;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    //默认的记录名字
    private String recordName = "";

    //录制文件的路径
    private String filePath;

    //各服务保存历史记录标识
    private long fileId;

    /**
     * One-element array toggled by the linXz click; true means the language bar and top list are
     * turned 180 degrees.
     */
    boolean[] isRotated = new boolean[]{false};

    /**
     * Null until onServiceConnected and again after onServiceDisconnected, so every use checks it
     * first.
     */
    private TcService tcService;

    //保证AI一次识别
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);

    //AI识别的数据
    private final StringBuilder aiData = new StringBuilder(8 * 1024);

    //是否开始
    private boolean isStart = false;

    /**
     * Result of bindService, cleared in destroyRecordService so unbindService runs at most once.
     */
    private boolean isBoundRecord = false;

    private final String LanKey = SpConstants.DIALOGUE_LAN;

    //识别类型
    private final int FunctionType = Constant.DialogueType;

    /**
     * True only after the save dialog is confirmed; onStop finishes the screen when it is set, and
     * every other stop path clears it.
     */
    private boolean isFinish;

    /**
     * initAdapter runs before initListener because the data listener notifies both adapters. The
     * service connection arrives asynchronously after bindRecordService.
     */
    @Override
    public void initView() {
        updateUi(false);
        initAdapter();
        initLan();
        bindRecordService();
        initClick();
        initListener();
    }

    private void initListener() {
        // Callbacks are moved onto the UI thread with runOnUiThread before touching the adapters.
        translateDataManager.setListener(new OnTranslateDataListener() {
            @Override
            public void onRefreshAll() {
                runOnUiThread(() -> {
                    topAdapter.notifyDataSetChanged();
                    bottomAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onScrollBottom(int position, String text) {
                runOnUiThread(() -> {
                    // The previous row is rebound so it loses the bold 16sp style that onBindItem
                    // gives only the last row. For example, position 3 in a 4-item list rebinds
                    // rows 2 and 3.
                    if (translateDataManager.getList().size() > 1) {
                        topAdapter.notifyItemChanged(position - 1);
                        bottomAdapter.notifyItemChanged(position - 1);
                    }
                    topAdapter.notifyItemChanged(position);
                    OftenUtils.scrollBottom(bd.topRecycle, position);
                    bottomAdapter.notifyItemChanged(position);
                    OftenUtils.scrollBottom(bd.bottomRecycle, position);
                });
            }

            @Override
            public void onAddLabel(List<NewTranslateBean.LabelBean> list, int position, String text) {

            }
        });
    }

    private void bindRecordService() {
        // BIND_AUTO_CREATE creates the service if needed; bindService returns false when binding
        // fails, and then no unbind is attempted.
        isBoundRecord = bindService(new Intent(mContext, TcService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    private void destroyRecordService() {
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        // stopService runs even when not bound, so a service that was also started is stopped when
        // the screen is destroyed.
        Intent stickyIntent = new Intent(mContext, TcService.class);
        stopService(stickyIntent);
    }

    private void initClick() {
        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.DialogHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });

        bd.tvFrom.setOnClickListener(v -> {
            // Switching languages is refused while recording. The choice made in LanguageActivity
            // returns through onEventSelectLan.
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });

        bd.tvTo.setOnClickListener(v -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });

        // Toggles between start and stop once login passes. This stop keeps isFinish false so the
        // screen stays open after onStop, which also hides the loading indicator.
        bd.tvState.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                if (!isStart) {
                    startRecording();
                } else {
                    showLoading();
                    isFinish = false;
                    if (tcService != null) {
                        tcService.pauseOrStop(true);
                    }
                }
            }
        });

        // This control only starts; stopping is done through tvState or the back paths.
        bd.relStart.setOnClickListener(view -> {
            if (!isStart && goToActivityLogin()) {
                startRecording();
            }
        });

        bd.linXz.setOnClickListener(v -> {
            // The first click turns both views to 180 degrees and the next turns them back to 0,
            // so a person opposite can read the top half.
            float v1 = isRotated[0] ? 0 : 180;
            bd.linLan.setRotation(v1);
            bd.topRel.setRotation(v1);
            isRotated[0] = !isRotated[0];
        });

        // While recording, back asks whether to save instead of leaving immediately.
        bd.igbBack.setOnClickListener(v -> {
            if (isStart) {
                stopTips();
            } else {
                finishThis();
            }
        });

        bd.waveView.startAnimation();
    }

    //点击切换语言需录完打开
    private boolean isCanDo() {
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        }
        return true;
    }

    private void startRecording() {
        // The usage check runs first; without balance the recharge tips are shown and recording is
        // not attempted.
        if (!OftenUtils.isCanUseFunction(FunctionType)) {
            showBalanceTips();
        } else {
            // The supplier reads tcService only when the start action runs, which may be after a
            // permission dialog or a resume. showLoading is cleared later by onStart.
            startMicrophoneRecording(() -> tcService, R.string.per_dialogue_tips, service -> {
                showLoading();
                service.setDefaultParameter(LanKey, FunctionType);
                service.startOrResume(true);
            });
        }
    }

    private void stopTips() {
        // Confirming sets isFinish before stopping, so the following onStop saves history and then
        // closes the screen.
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

    //是否开始
    private void updateUi(boolean isBegin) {
        // Posted with runOnUiThread because it is called from service callbacks. When idle,
        // tvState offers to continue if rows exist; otherwise the plain start prompt shows.
        runOnUiThread(() -> {
            if (isBegin) {//已开始
                bd.waveView.animateToTargetAmplitudes(new float[]{36.0f, 10.0f, 36.0f}, 200);
                bd.tvStart.setVisibility(View.GONE);
                bd.tvState.setVisibility(View.VISIBLE);
                bd.tvState.setText(getString(R.string.click_stop));
            } else {
                if (!translateDataManager.isEmpty()) {
                    bd.tvStart.setVisibility(View.GONE);
                    bd.tvState.setVisibility(View.VISIBLE);
                    bd.tvState.setText(getString(R.string.click_start));
                } else {
                    bd.tvStart.setVisibility(View.VISIBLE);
                    bd.tvState.setVisibility(View.GONE);
                }
                bd.waveView.animateToTargetAmplitudes(new float[]{10.0f, 10.0f, 10.0f}, 1000);
            }
        });
    }

    private void initAdapter() {
        // Top list shows original text. Only the last row is bold 16sp in color_333; the rest are
        // normal 14sp in color_666.
        topAdapter = new CommonAdapter<NewTranslateBean>(mContext, translateDataManager.getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                ItemTDialogueBinding rowBinding = ItemTDialogueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(rowBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean data) {
                ItemTDialogueBinding rowBinding = (ItemTDialogueBinding) holder.getBinding();
                rowBinding.itemText.setText(data.getText());
                // Both branches set every style because recycled holders would otherwise keep the
                // last-row styling.
                if (position == translateDataManager.getList().size() - 1) {
                    rowBinding.itemText.setTextColor(mContext.getColor(R.color.color_333));
                    rowBinding.itemText.setTypeface(null, Typeface.BOLD);
                    rowBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    rowBinding.itemText.setTextColor(mContext.getColor(R.color.color_666));
                    rowBinding.itemText.setTypeface(null, Typeface.NORMAL);
                    rowBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                rowBinding.itemText.setOnClickListener(view -> {
                });
            }
        };
        LinearLayoutManager linearLayoutManageF = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.topRecycle.setLayoutManager(linearLayoutManageF);
        bd.topRecycle.setAdapter(topAdapter);
        // With no item animator, the frequent notifyItemChanged calls rebind rows without change
        // animations.
        bd.topRecycle.setItemAnimator(null);

        // Bottom list shows the translated text of the same rows, always white, with the same
        // last-row emphasis.
        bottomAdapter = new CommonAdapter<NewTranslateBean>(mContext, translateDataManager.getList()) {
            @Override
            protected SingleViewHolder setComViewHolder(View convertView, int viewType, ViewGroup parent) {
                ItemTDialogueBinding rowBinding = ItemTDialogueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(rowBinding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean data) {
                ItemTDialogueBinding rowBinding = (ItemTDialogueBinding) holder.getBinding();
                rowBinding.itemText.setText(data.getTranslatedText());
                rowBinding.itemText.setTextColor(mContext.getColor(R.color.white));

                if (position == translateDataManager.getList().size() - 1) {
                    rowBinding.itemText.setTypeface(null, Typeface.BOLD);
                    rowBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    rowBinding.itemText.setTypeface(null, Typeface.NORMAL);
                    rowBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                rowBinding.itemText.setOnClickListener(view -> {
                });
            }
        };
        LinearLayoutManager linearLayoutManagerBottom = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.bottomRecycle.setLayoutManager(linearLayoutManagerBottom);
        bd.bottomRecycle.setAdapter(bottomAdapter);
        bd.bottomRecycle.setItemAnimator(null);
    }

    /**
     * A saved pair replaces all six language fields at once; otherwise only the names are set from
     * resources.
     */
    private void initLan() {
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);
        LanHistoryBean bean = LanguageUtils.getLanguage(LanKey);
        if (bean != null) {
            fromName = bean.getFromName();
            fromOriginalKey = bean.getFromOriginalKey();
            fromTranslationKey = bean.getFromTranslationKey();
            toName = bean.getToName();
            toOriginalKey = bean.getToOriginalKey();
            toTranslationKey = bean.getToTranslationKey();
        }
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    /**
     * Stores all six fields as JSON under LanKey, the same key initLan passes to
     * LanguageUtils.getLanguage.
     */
    private void saveLan() {
        LanHistoryBean bean = new LanHistoryBean(fromName, fromOriginalKey, fromTranslationKey,
                toName, toOriginalKey, toTranslationKey);
        String json = JsonUtils.setJson(bean);
        SpUtils.saveValue(json, LanKey);
    }

    /**
     * Delivered on the main thread; updates one side only, according to isFrom, then saves the
     * whole pair at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan lan) {
        if (lan.isFrom()) {
            fromName = lan.getName();
            fromOriginalKey = lan.getOriginalKey();
            fromTranslationKey = lan.getTranslationKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = lan.getName();
            toOriginalKey = lan.getOriginalKey();
            toTranslationKey = lan.getTranslationKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    private void showBalanceTips() {
        // Replaces the tipsDialog reference, so destroyTips closes this dialog too.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type35);
    }

    private void destroyTips() {
        // Nulling after dismiss makes repeated calls, such as from onStop and then onDestroy, do
        // nothing.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    //延时自动关闭弹窗
    private void scheduleHideDialog() {
        // Removing the previous runnable means only the latest one-second timer fires. The
        // runnable skips closing if the activity is finishing or destroyed.
        if (hideDialogRunnable != null) {
            mainHandler.removeCallbacks(hideDialogRunnable);
        }
        hideDialogRunnable = () -> {
            if (!isFinishing() && !isDestroyed()) {
                destroyTextDialog();
            }
        };
        mainHandler.postDelayed(hideDialogRunnable, 1000);
    }

    private void showTextDialog(String title, String content) {
        // The dialog is rotated 180 when the layout is rotated, so it faces the same reader.
        float data = isRotated[0] ? 180 : 0;
        showBilingualDialog = new ShowBilingualDialog(mContext, title, content, data);
        showBilingualDialog.show();
        // Manual close stops any playback and cancels the pending auto-hide before dismissing, so
        // the timer cannot act on a dialog that is already gone.
        showBilingualDialog.setDialogListener(() -> {
            if (tcService != null) {
                tcService.stopPlay();
            }
            if (hideDialogRunnable != null) {
                mainHandler.removeCallbacks(hideDialogRunnable);
            }
            destroyTextDialog();
        });
    }

    private void destroyTextDialog() {
        if (showBilingualDialog != null) {
            showBilingualDialog.dismiss();
            showBilingualDialog.cancel();
            showBilingualDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        destroyTextDialog();
        destroyTips();
        translateDataManager.destroy();
        destroyRecordService();
        if (hideDialogRunnable != null) {
            mainHandler.removeCallbacks(hideDialogRunnable);
        }
        super.onDestroy();
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds because TcService returns its own TcBinder for this local binding.
            TcService.TcBinder binder = (TcService.TcBinder) service;
            tcService = binder.getService();
            isBoundRecord = true;
            // Parameters are set on connect and again in startRecording before each start.
            tcService.setDefaultParameter(LanKey, FunctionType);
            tcService.setTcListener(new TcService.TcListener() {
                @Override
                public void onBalance(boolean isBalance) {
                    // True stops recording but keeps the screen open; false hides loading and
                    // shows the recharge tips.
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
                public void onToast(String text, boolean isError) {
                    // An error stops recording with a deduction-error loading message and keeps
                    // the screen open; otherwise the text is just shown as a toast.
                    if (isError) {
                        isFinish = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcService != null) {
                            tcService.pauseOrStop(true);
                        }
                    } else {
                        hideLoading();
                        showToast(text);
                    }
                }

                @Override
                public void onRecognizer(RecognizerData data) {
                    BigInteger id = data.getId();
                    String text = data.getOriginalText();
                    String translatedText = data.getTranslateText();
                    long time = data.getTime();
                    boolean isEnd = data.isLast();
                    // Every result, partial or final, is passed with the current session's fileId,
                    // recordName and filePath.
                    translateDataManager.addMiddleData(id, text, translatedText, fileId, recordName, filePath, time, isEnd);

                    // Finished sentences are collected only while the list holds at most five
                    // rows. When a finished sentence leaves exactly five rows, one title request
                    // is sent per session, guarded by compareAndSet. Its callback replaces
                    // recordName, so the later saveHistory uses the titled name.
                    if (isEnd && TranslateDataManager.getInstance().getList().size() <= 5) {
                        aiData.append(text).append(" ").append(translatedText).append(" ");
                    }
                    if (isEnd && translateDataManager.getList().size() == 5 && !TextUtils.isEmpty(aiData.toString())) {
                        if (isAiTitle.compareAndSet(false, true)) {
                            OftenUtils.requestAiTitle(aiData.toString(), "中文", title -> {
                                recordName = getString(R.string.record_bilingual_name, title);
                            });
                        }
                    }
                }

                @Override
                public void onStart(String savePath) {
                    // Starts a session: the title guard and collected text are reset, fileId comes
                    // from the current time, and a default name is built from the function type.
                    isStart = true;
                    topAdapter.notifyDataSetChanged();
                    bottomAdapter.notifyDataSetChanged();
                    isAiTitle.set(false);
                    aiData.setLength(0);//清空StringBuilder
                    filePath = savePath;
                    //保存录制文件id
                    fileId = DateUtils.getNowTime();
                    //定义保存数据的名字
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    translateDataManager.setDefaultData(Constant.DialogueTypeNew, LanKey);
                    updateUi(true);
                    hideLoading();
                }

                @Override
                public void onStop(long time) {
                    // Saves history with this session's fileId, name, path and the time the
                    // service reports, then updates the UI. The screen is finished only for the
                    // save-dialog path.
                    isStart = false;
                    translateDataManager.saveHistory(fileId, recordName, filePath, time);
                    updateUi(false);
                    hideLoading();
                    //销毁提示框
                    destroyTips();
                    if (isFinish) {
                        finishThis();
                    }
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // isBoundRecord stays true here, so onDestroy still unbinds.
            tcService = null;
        }
    };
}
