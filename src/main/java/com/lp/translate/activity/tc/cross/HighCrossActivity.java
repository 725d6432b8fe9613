/*
 * Runs a live cross-language translation session over screen capture and shows the results both in
 * this screen's pages and in a floating window over other apps. Tapping start checks the usage
 * balance, then the overlay permission, then asks for screen-capture consent; the consent result
 * starts and binds TcCrossHighService, whose listener drives the session from then on. Each
 * recognized result goes to HighCrossFragment, to the subtitle-sharing socket when one is open,
 * and through a single-thread executor into translateBeans, which is copied to windowBeans for the
 * floating list. Stopping goes through a naming dialog and the service's stopDeduction, and onStop
 * tears down the window and service before acting on the isFinish, isGoVip and isGoMember flags.
 * isStart blocks language and settings changes while a session runs.
 */
package com.lp.translate.activity.tc.cross;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.tc.service.TcCrossHighService;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.base.ViewPager2Adapter;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityTranslateBinding;
import com.lp.translate.databinding.ItemSwTranslateBinding;
import com.lp.translate.databinding.NewSuspendedWindowBinding;
import com.lp.translate.dialog.AddLabelDialog;
import com.lp.translate.dialog.GoVipDialog;
import com.lp.translate.dialog.StopTipsDialog;
import com.lp.translate.dialog.SwitchFontDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.fragment.function.RecordShareFragment;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.CreateParameterUtils;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SoftHideKeyBoardUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.SubtitleSharingManager;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The overridden onStartOrStop is the single entry point for starting or stopping a session;
 * everything else reacts to service callbacks.
 */
public class HighCrossActivity extends ViewBindingActivity<ActivityTranslateBinding> implements TcCrossFragmentListener {
    /**
     * Holds the pager pages by position: the translation page first, the record-share page second,
     * matched by index to the titles of R.array.translate_function.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private String fromName;
    private String toName;
    /**
     * The en and zh defaults are replaced in initLan by the saved language pair or by the same
     * fallback values.
     */
    private String fromKey = "en";
    private String toKey = "zh";
    //译文
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    /**
     * UI-thread copy of translateBeans that backs adapterWindow; only the posted block in
     * addMiddleData and setDefaultData change it.
     */
    private final List<NewTranslateBean> windowBeans = new ArrayList<>();
    /**
     * Counter of the sentence currently being built, starting at 1; a final result moves it to the
     * next sentence, so later partial results open a new row.
     */
    private int dataPos = 1;
    /**
     * Maps a dataPos value to that sentence's row in translateBeans, so repeated partial results
     * for one sentence rewrite one row instead of adding rows.
     */
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();
    /**
     * One worker thread runs the addMiddleData tasks in submission order, so the partial and final
     * results of a sentence are merged in the order the service reported them.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final Object translateLock = new Object();
    //字体大小
    private int sizeType = 1;
    /**
     * Name under which the session is saved; built from the function type on start, replaced by
     * the AI title once five sentences are final, and by whatever the user confirms in the stop
     * dialog.
     */
    private String recordName = "";
    /**
     * True from the service's onStart until its onStop; it decides whether back and close ask to
     * stop, and isCanDo uses it to block language and settings changes.
     */
    private boolean isStart = false;

    /**
     * Set from the bindService return value and cleared on disconnect or unbind, so
     * destroyRecordService unbinds only once.
     */
    private boolean isBoundRecord = false;
    /**
     * mProjectionManager, code and intent come from the screen-capture consent and are handed to
     * the service in onServiceConnected, so they must be set before bindRecordService runs.
     */
    private MediaProjectionManager mProjectionManager;
    private int code;
    private Intent intent;

    private TcCrossHighService tcCrossHighService;
    //存储
    private final String LanKey = SpConstants.LOCAL_CROSS_HIGH;

    private final int FunctionType = Constant.HighCrossType;
    private HighCrossFragment highCrossFragment;
    private RecordShareFragment recordShareFragment;
    /**
     * isFinish is set by showStopTips and tells onStop whether to close the activity; isGoMember
     * is read in onStop to open the member page.
     */
    private boolean isFinish, isGoMember;
    //Dialog
    private SwitchFontDialog dialogSwitchFont;
    private TipsDialog tipsDialog;
    private GoVipDialog goVipDialog;
    private StopTipsDialog stopTipsDialog;
    private AddLabelDialog addLabelDialog;
    /**
     * Set when the service reports that the balance ran out during a session, so onStop shows the
     * balance tips after cleanup; showStopTips clears it.
     */
    private boolean isGoVip;
    /**
     * fileId is the start time taken in onStart and, with filePath and recordName, identifies the
     * saved record passed to the fragment on start, on each result and on stop.
     */
    private long fileId;
    private String filePath;

    /**
     * Non-null only while the floating window's layout is bound; every list refresh checks it
     * together with EasyFloat.isShow before touching the views.
     */
    private NewSuspendedWindowBinding suspendedBinding;
    private CommonAdapter<NewTranslateBean> adapterWindow;

    /**
     * Once connected, the service gets its defaults and listener and is then started with the
     * stored capture consent.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TcCrossHighService.TcBinder tcBinder = (TcCrossHighService.TcBinder) service;
            tcCrossHighService = tcBinder.getService();
            isBoundRecord = true;
            // Gives the service the language storage key and function type before start, so it
            // runs with the saved language pair of this screen.
            tcCrossHighService.setDefaultParameter(LanKey, FunctionType);
            // Every session event comes back through this listener; the activity keeps no other
            // channel to the service.
            tcCrossHighService.setTcListener(new TcCrossHighService.TcListener() {
                @Override
                public void onToast(String toast, boolean isStop) {
                    // A stopping error clears all three follow-up flags so onStop neither closes
                    // the screen nor opens a recharge page, keeps a loading message with the error
                    // text until onStop hides it, and asks the service to stop deduction.
                    if (isStop) {
                        isFinish = false;
                        HighCrossActivity.this.isGoMember = false;
                        isGoVip = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcCrossHighService != null) {
                            tcCrossHighService.stopDeduction();
                        }
                    } else {
                        hideLoading();
                        showToast(toast);
                    }
                }

                @Override
                public void onBalance(boolean isGoVip) {
                    // When the balance ran out mid-session, isGoVip makes onStop show the balance
                    // tips once the session is torn down; otherwise the tips are shown at once.
                    if (isGoVip) {
                        isFinish = false;
                        HighCrossActivity.this.isGoMember = false;
                        HighCrossActivity.this.isGoVip = true;
                        showLoading();
                        if (tcCrossHighService != null) {
                            tcCrossHighService.stopDeduction();
                        }
                    } else {
                        hideLoading();
                        showBalanceTips();
                    }
                }

                @Override
                public void onStart(String filePath) {
                    // Order matters here: the window is created before setDefaultData so its
                    // adapter is refreshed after the previous session's rows are cleared, and the
                    // fragment starts with the new file data already set.
                    isStart = true;
                    initFloatingWindow();
                    HighCrossActivity.this.filePath = filePath;
                    fileId = DateUtils.getNowTime();
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    setDefaultData();
                    if (null != highCrossFragment) {
                        highCrossFragment.start(FunctionType, LanKey);
                    }
                    hideLoading();
                    // Sends the user to the home screen so that translation of other apps happens
                    // with only the floating window visible.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    startActivity(intent);
                }

                @Override
                public void onRecognizer(BigInteger id, String text, String translatedText, long amount, boolean sentenceFinal) {
                    if (null != highCrossFragment) {
                        highCrossFragment.addData(id, text, translatedText, fileId, recordName, filePath, amount, sentenceFinal);
                    }
                    addMiddleData(id, text, translatedText, sentenceFinal, amount);
                    // Only sends when a sharing socket exists; the last argument marks a final
                    // sentence as 1 and a partial one as 2.
                    if (null != SubtitleSharingManager.getInstance().getWebSocket()) {
                        String json = CreateParameterUtils.createWssJson(text, translatedText, amount, sentenceFinal ? 1 : 2);
                        SubtitleSharingManager.getInstance().send(json);
                    }
                }

                @Override
                public void onStop(long amount) {
                    // Teardown runs before the follow-up actions so the window and service are
                    // gone before the activity finishes or leaves for the member page.
                    isStart = false;
                    destroyXfc();
                    destroyRecordService();
                    if (null != highCrossFragment) {
                        highCrossFragment.stop(fileId, recordName, filePath, amount);
                    }
                    hideLoading();
                    destroyStopDialog();
                    // isFinish and isGoMember can both be set, in which case the activity finishes
                    // and the member page still opens.
                    if (isGoVip) {
                        showBalanceTips();
                    }
                    if (isFinish) {
                        if (null != recordShareFragment) {
                            recordShareFragment.stopConnected();
                        }
                        finishThis();
                    }
                    if (isGoMember) {
                        destroyVipDialog();
                        OftenUtils.goToMember(HighCrossActivity.this, 0, Constant.RechargeType.Type14);
                    }
                }
            });
            // Started only after the listener is installed, so callbacks from the first moment of
            // the session reach this activity.
            tcCrossHighService.start(mProjectionManager, code, intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the null checks in the listener and the window buttons
            // skip calls to the service.
            isBoundRecord = false;
            tcCrossHighService = null;
        }
    };
    //申请悬浮窗权限的结果
    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only a cancelled result is handled; the actual permission is read back with
        // canDrawOverlays rather than taken from the result code.
        if (result.getResultCode() == RESULT_CANCELED) {
            if (!Settings.canDrawOverlays(mContext)) {
                showToast(getString(R.string.empower_fail));
            } else {
                showToast(getString(R.string.empower_success));
            }
        }
    });
    /**
     * The service is bound only when consent was given with data; a refusal leaves the stored code
     * and intent unused and shows a toast.
     */
    private final ActivityResultLauncher<Intent> intentMedia = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        code = result.getResultCode();
        intent = result.getData();
        if (null != intent && code == RESULT_OK) {
            showLoading();
            bindRecordService();
        } else {
            showToast(getString(R.string.media_rejected));
        }
    });
    /**
     * Guards the AI title request so it is sent at most once per session; setDefaultData resets it
     * on each start.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    /**
     * Collects the final text of the first five sentences, space separated, as the input for the
     * AI title.
     */
    private final StringBuilder aiData = new StringBuilder(8192);

    @Override
    protected ActivityTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTranslateBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // initAdapter runs here so adapterWindow exists before any floating window layout attaches
        // it.
        SoftHideKeyBoardUtil.assistActivity(this);
        initLan();
        initViewPage();
        initIndicator();
        initAdapter();
        initClick();
    }

    private void bindRecordService() {
        // The service is started as a foreground service and bound, so unbinding alone does not
        // end it and destroyRecordService also stops it.
        Intent intent = new Intent(mContext, TcCrossHighService.class);
        startForegroundService(intent);
        isBoundRecord = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void destroyRecordService() {
        // Unbinding is skipped when not bound, while stopService always runs because the service
        // was also started.
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        stopService(new Intent(mContext, TcCrossHighService.class));
    }

    @Override
    public void onStartOrStop() {
        // When idle, a session can start only if the function is usable for its type; otherwise
        // the balance tips are shown. While running, the stop dialog is shown without closing the
        // screen afterwards.
        if (!isStart) {
            if (OftenUtils.isCanUseFunction(FunctionType)) {
                applyPer();
            } else {
                showBalanceTips();
            }
        } else {
            showStopTips(false);
        }
    }

    private void applyPer() {
        //无悬浮窗权限
        if (!Settings.canDrawOverlays(this)) {
            tipsDialog = new TipsDialog(mContext, getString(R.string.float_desc), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                intentApplyPer.launch(intent);
            });
            tipsDialog.show();
        } else {
            initMedia();
        }
    }

    private void initMedia() {
        // The projection manager is kept because the service needs it together with the consent
        // result to start capture.
        mProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        intentMedia.launch(captureIntent);
    }

    private void initFloatingWindow() {
        // The tag is the same one used by EasyFloat.isShow and dismiss elsewhere; the window stays
        // shown at all times, matches the screen width and starts at the right edge 150 px down.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(true)
                .setTag(Constant.SuspendedWindowTag)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setImmersionStatusBar(false)
                .setAnimator(null)
                .setGravity(Gravity.END, 0, 150)
                .setMatchParent(true, false)
                .setLayout(R.layout.new_suspended_window, view -> {
                    // Runs when the window's layout is created; from here on suspendedBinding lets
                    // addMiddleData and setDefaultData refresh the list.
                    suspendedBinding = NewSuspendedWindowBinding.bind(view);
                    // User scrolling is turned off; the list only moves through
                    // OftenUtils.scrollBottom to the newest row.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    suspendedBinding.swTranslateRecycle.setLayoutManager(linearLayoutManager);
                    suspendedBinding.swTranslateRecycle.setAdapter(adapterWindow);
                    suspendedBinding.swTranslateRecycle.setItemAnimator(null);
                    // A window created with rows already present jumps straight to the last one.
                    if (!isEmptyData()) {
                        OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, getDataSize() - 1);
                    }
                    // The close button first brings the app back if it is in the background, then
                    // shows the stop dialog unless one is already showing, so repeated taps do not
                    // stack dialogs.
                    suspendedBinding.linClose.setOnClickListener(v -> {
                        if (OftenUtils.isAppInBackground(mContext) && tcCrossHighService != null) {
                            tcCrossHighService.comeBack();
                        }
                        if (stopTipsDialog != null && stopTipsDialog.isShowing()) {
                            return;
                        }
                        showStopTips(false);
                    });
                    suspendedBinding.igFont.setOnClickListener(v -> {
                        // Cycles the font size step 1 to 2 to 3 to 4 and back to 1; onBindItem
                        // turns these into 12, 13, 14 and 15 sp, so a tap at step 4 drops the text
                        // from 15 sp to 12 sp.
                        switch (sizeType) {
                            case 1:
                                sizeType = 2;
                                break;
                            case 2:
                                sizeType = 3;
                                break;
                            case 3:
                                sizeType = 4;
                                break;
                            default:
                                sizeType = 1;
                                break;
                        }
                        // Every row is rebound because the size applies to all visible items.
                        adapterWindow.notifyDataSetChanged();
                    });
                    suspendedBinding.igGoApp.setOnClickListener(v -> {
                        if (OftenUtils.isAppInBackground(mContext) && tcCrossHighService != null) {
                            tcCrossHighService.comeBack();
                        }
                    });
                    // The drag handle reports a new height, which is written into the frame's
                    // layout params and applied by requestLayout.
                    FrameLayout frameLayout = view.findViewById(R.id.fra);
                    FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                    suspendedBinding.igDrag.setOnScaledListener((newHeight, event) -> {
                        linearParams.height = newHeight;
                        frameLayout.requestLayout();
                    }, linearParams);
                }).show();
    }

    /**
     * The finish choice is stored for onStop and isGoVip is cleared so a user stop does not show
     * the balance tips; confirming the dialog saves the entered name and asks the service to stop
     * deduction.
     */
    private void showStopTips(boolean isFinish) {
        this.isFinish = isFinish;
        isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        stopTipsDialog.setDialogListener(name -> {
            recordName = name;
            showLoading(getString(R.string.save_history_ing));
            if (tcCrossHighService != null) {
                tcCrossHighService.stopDeduction();
            }
        });
        stopTipsDialog.show();
    }

    private void initClick() {
        //源语言
        bd.tvFrom.setOnClickListener(v -> {
            // Opens the language picker for the source side; the choice returns through
            // onEventSelectLan.
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 1);
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        //切换
        bd.igChange.setOnClickListener(v -> {
            if (isCanDo()) {
                // Swaps the keys and names through temporaries, shows them and saves the swapped
                // pair right away.
                String keyOne = fromKey;
                String keyTwo = toKey;
                String nameOne = fromName;
                String nameTwo = toName;
                fromKey = keyTwo;
                toKey = keyOne;
                fromName = nameTwo;
                toName = nameOne;
                bd.tvFrom.setText(fromName);
                bd.tvTo.setText(toName);
                saveLan();
            }
        });
        //目标语言
        bd.tvTo.setOnClickListener(v -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 1);
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        //设置
        bd.linMore.setOnClickListener(v -> showSwitch());
        // Both the more row and the settings button open the same dialog, which isCanDo blocks
        // during a session.
        bd.igbSet.setOnClickListener(v -> showSwitch());
        //返回
        bd.igbBack.setOnClickListener(v -> {
            // During a session, back asks to stop and closes the screen once onStop runs;
            // otherwise it closes at once.
            if (isStart) {
                showStopTips(true);
            } else {
                finishThis();
            }
        });
        //缩小
        bd.igbReduce.setOnClickListener(v -> {
            // Collapses the linFd panel only; it does nothing while the panel is already hidden.
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns false and shows a toast while a session runs, so language and settings changes only
     * take effect between sessions.
     */
    private boolean isCanDo() {
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        } else {
            return true;
        }
    }

    private void initViewPage() {
        // Clearing first keeps the list at exactly two pages if the pager is set up again.
        fragmentList.clear();
        highCrossFragment = new HighCrossFragment();
        recordShareFragment = new RecordShareFragment();
        fragmentList.add(highCrossFragment);
        fragmentList.add(recordShareFragment);
        ViewPager2Adapter viewPagerAdapter = new ViewPager2Adapter(this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //取消ViewPager2的滚动条
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(viewPagerAdapter);
        // The limit equals the page count, so both fragments stay created and highCrossFragment
        // receives data even while the other page is shown.
        bd.vpContent.setOffscreenPageLimit(viewPagerAdapter.getItemCount());
    }

    private void initIndicator() {
        // The titles come from a string array whose size sets the tab count; the tab at index n
        // selects pager page n.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.translate_function));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        //平分
        commonNavigator.setAdjustMode(true);
        // Each title fades between the normal and selected colors as the pager scrolls, and a tap
        // selects its page.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getColor(R.color.color_333));
                simplePagerTitleView.setSelectedColor(getColor(R.color.color_super));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(v -> bd.vpContent.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(getColor(R.color.color_super));
                indicator.setLineHeight(6f);
                return indicator;
            }
        });
        bd.midTitle.setNavigator(commonNavigator);
        // Forwarding the pager's callbacks keeps the indicator in step with swipes as well as
        // taps.
        bd.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                bd.midTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                bd.midTitle.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                bd.midTitle.onPageScrollStateChanged(state);
            }
        });
    }

    private void initLan() {
        // With no saved pair, English to Chinese with keys en and zh is used; otherwise the saved
        // names and original keys are shown.
        LanHistoryBean lanHistory = LanguageUtils.getLanguage(LanKey);
        fromName = null == lanHistory ? getString(R.string.english) : lanHistory.getFromName();
        fromKey = null == lanHistory ? "en" : lanHistory.getFromOriginalKey();
        toName = null == lanHistory ? getString(R.string.chinese) : lanHistory.getToName();
        toKey = null == lanHistory ? "zh" : lanHistory.getToOriginalKey();
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    /**
     * Resets all per-session state: the sentence counter back to 1, the row map, the AI title
     * guard and text, and both row lists; the floating list is refreshed only if its window is
     * shown.
     */
    private void setDefaultData() {
        dataPos = 1;
        idIndexMap.clear();
        isAiTitle.set(false);
        aiData.setLength(0);
        translateBeans.clear();
        windowBeans.clear();
        if (EasyFloat.isShow(Constant.SuspendedWindowTag) && null != suspendedBinding) {
            adapterWindow.notifyDataSetChanged();
        }
    }

    /**
     * Merges one result on the worker thread: with dataPos 1 and no entry, a new row 0 is added
     * and 1 maps to 0; further partial results rewrite row 0; the final one sets its end time and
     * moves dataPos to 2, so the next result adds row 1.
     */
    private void addMiddleData(BigInteger id, String text, String translatedText, boolean sentenceFinal, long amount) {
        executorService.submit(() -> {
            int index;
            boolean needTitle;
            String finalData;
            // translateBeans and idIndexMap are also read on the UI thread, through the adapter's
            // copy and the size helpers, so every change happens under translateLock.
            synchronized (translateLock) {
                Integer lastIndex = idIndexMap.get(dataPos);
                if (lastIndex != null) {
                    if (sentenceFinal) {
                        translateBeans.get(lastIndex).setEndTime(amount);
                    }
                    translateBeans.get(lastIndex).setText(text);
                    translateBeans.get(lastIndex).setTranslatedText(translatedText);
                    index = lastIndex;
                } else {
                    // A new row starts with its start and end time both set to the current amount;
                    // only a final result later moves the end time.
                    NewTranslateBean tuBean = new NewTranslateBean(id, text, translatedText, amount, amount, new ArrayList<>());
                    translateBeans.add(tuBean);
                    index = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, index);
                }
                if (sentenceFinal) {
                    dataPos++;
                    // Only finals while there are at most five rows add text, so the AI title
                    // input covers the first five sentences.
                    if (translateBeans.size() <= 5) {
                        aiData.append(text).append(" ");
                    }
                }
                // True only for the final result that leaves exactly five rows, and compareAndSet
                // makes it true once per session; the text is taken inside the lock so later
                // appends cannot change it.
                needTitle = sentenceFinal && translateBeans.size() == 5 && isAiTitle.compareAndSet(false, true);
                finalData = needTitle ? aiData.toString() : null;
            }
            // The row list is copied on the UI thread so the adapter only ever sees windowBeans
            // changing on the thread that notifies it.
            runOnUiThread(() -> {
                boolean inserted;
                synchronized (translateLock) {
                    // A longer translateBeans means a row was added and the whole list is
                    // refreshed; otherwise only the updated row at index is redrawn.
                    inserted = windowBeans.size() < translateBeans.size();
                    windowBeans.clear();
                    windowBeans.addAll(translateBeans);
                }
                int i = windowBeans.size() - 1;
                if (EasyFloat.isShow(Constant.SuspendedWindowTag) && null != suspendedBinding) {
                    if (inserted) {
                        adapterWindow.notifyDataSetChanged();
                    } else {
                        adapterWindow.notifyItemChanged(index);
                    }
                    OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, i);
                }
            });
            // The title request runs outside the lock on the worker thread; its callback replaces
            // recordName with the title wrapped in the record name format.
            if (needTitle && !TextUtils.isEmpty(finalData)) {
                //获取AI标题
                OftenUtils.requestAiTitle(finalData, toName, title -> recordName = getString(R.string.record_cross_h_name, title));
            }
        });
    }

    private boolean isEmptyData() {
        synchronized (translateLock) {
            return translateBeans.isEmpty();
        }
    }

    private int getDataSize() {
        synchronized (translateLock) {
            return translateBeans.size();
        }
    }

    private void initAdapter() {
        // The adapter holds windowBeans, a copy of translateBeans changed only on the UI thread,
        // so row changes must be followed by a notify call on the UI thread.
        adapterWindow = new CommonAdapter<NewTranslateBean>(mContext, windowBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View layout, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemSwTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean bean) {
                ItemSwTranslateBinding mBinding = (ItemSwTranslateBinding) holder.getBinding();
                mBinding.itemText.setText(bean.getText());
                mBinding.itemTranslate.setText(bean.getTranslatedText());
                switch (sizeType) {
                    case 1:
                        mBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        mBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        break;
                    case 2:
                        mBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        mBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        break;
                    case 3:
                        mBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        mBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        break;
                    default:
                        mBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        mBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }
            }
        };
    }

    /**
     * Receives the language picker's choice on the main thread; isFrom decides which side changes,
     * and the new pair is saved right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        if (eventSelectLan.isFrom()) {
            fromName = eventSelectLan.getName();
            fromKey = eventSelectLan.getTranslationKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = eventSelectLan.getName();
            toKey = eventSelectLan.getTranslationKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    private void saveLan() {
        // The same key is stored for both the original and the translation key of each side.
        LanHistoryBean bean = new LanHistoryBean(fromName, fromKey, fromKey, toName, toKey, toKey);
        SpUtils.saveValue(JsonUtils.setJson(bean), LanKey);
    }

    /**
     * Back follows the same rules as the back button after first collapsing linFd if it is
     * visible, and returns false for the back key instead of passing it to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            } else {
                if (isStart) {
                    showStopTips(true);
                } else {
                    finishThis();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSwitch() {
        if (isCanDo()) {
            // Blocked during a session by isCanDo.
            dialogSwitchFont = new SwitchFontDialog(mContext, false);
            dialogSwitchFont.show();
        }
    }

    private void destroySwitch() {
        if (null != dialogSwitchFont) {
            dialogSwitchFont.dismiss();
            dialogSwitchFont.cancel();
            dialogSwitchFont = null;
        }
    }

    private void showBalanceTips() {
        // Keeps the returned dialog in tipsDialog so destroyTips can close it with the activity.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type14);
    }

    private void destroyTips() {
        if (null != tipsDialog) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    private void destroyVipDialog() {
        if (null != goVipDialog) {
            goVipDialog.dismiss();
            goVipDialog.cancel();
            goVipDialog = null;
        }
    }

    private void destroyStopDialog() {
        if (null != stopTipsDialog) {
            stopTipsDialog.dismiss();
            stopTipsDialog.cancel();
            stopTipsDialog = null;
        }
    }

    private void destroyLabelDialog() {
        if (null != addLabelDialog) {
            addLabelDialog.dismiss();
            addLabelDialog.cancel();
            addLabelDialog = null;
        }
    }

    /**
     * Clearing suspendedBinding stops later list updates from touching the dismissed window's
     * views.
     */
    private void destroyXfc() {
        EasyFloat.dismiss(Constant.SuspendedWindowTag);
        suspendedBinding = null;
    }

    @Override
    protected void onDestroy() {
        // The service is unbound and stopped before the dialogs and window are closed; shutdown
        // lets tasks already queued on the worker thread finish but accepts no new ones.
        destroyRecordService();
        destroySwitch();
        destroyTips();
        destroyStopDialog();
        destroyVipDialog();
        destroyLabelDialog();
        destroyXfc();
        executorService.shutdown();
        super.onDestroy();
    }
}
