/*
 * Runs a screen-capture interpretation session. The user's start request passes the overlay
 * permission check and screen-capture consent, then starts and binds TcCrossService, whose
 * listener reports each recognized sentence back here. Each result goes to the SuperCrossFragment
 * page, to a draggable EasyFloat overlay list, and to SubtitleSharingManager while its websocket
 * is open. Rows are merged into translateBeans on a single-thread executor under translateLock,
 * then mirrored into windowBeans on the UI thread. Stopping always goes through a dialog that asks
 * the service to stop deduction; the service's onStop then removes the overlay, unbinds the
 * service and acts on the isFinish, isGoVip and isGoMember flags.
 */
package com.lp.translate.activity.tc.cross;

import android.app.Activity;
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
import com.lp.translate.activity.tc.service.TcCrossService;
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
 * 说明：超级交传
 */
public class SuperCrossActivity extends ViewBindingActivity<ActivityTranslateBinding> implements TcCrossFragmentListener {
    /**
     * Adapter for the floating window list, backed by windowBeans. It is built in initAdapter
     * during initView, so it already exists when initFloatingWindow attaches it to each new
     * window.
     */
    private CommonAdapter<NewTranslateBean> adapterWindow;

    /**
     * Set in initMedia and later handed, with code and intent, to tcCrossService.start once the
     * service connects.
     */
    private MediaProjectionManager mProjectionManager;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private SuperCrossFragment superCrossFragment;
    private RecordShareFragment recordShareFragment;

    /**
     * Current language pair: the names are shown in tvFrom and tvTo, and each side keeps an
     * original key and a translation key. initLan overwrites these initial values from preferences
     * or defaults, igChange swaps the two sides, and onEventSelectLan replaces one side.
     */
    private String fromName;
    private String fromOriginalKey = "en-US";
    private String fromTranslationKey = "en";
    private String toName;
    private String toOriginalKey = "zh-CN";
    private String toTranslationKey = "zh-Hans";

    /**
     * code and intent hold the screen-capture consent result from intentMedia; binding is
     * asynchronous, so they wait here until onServiceConnected passes them to the service.
     */
    private int code;
    private Intent intent;
    /**
     * fileId, filePath and recordName identify the current recording; onStart sets them, and they
     * go to the fragment with every result and again at stop.
     */
    private long fileId;
    private String filePath;
    /**
     * Overlay view binding; non-null only while the floating window exists. destroyXfc clears it,
     * and every UI update checks it before touching the recycler.
     */
    private NewSuspendedWindowBinding binding;
    /**
     * All rows of the current session, written only by executor tasks and read elsewhere only
     * under translateLock.
     */
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    /**
     * Rows shown by the floating window adapter; changed only on the UI thread.
     */
    private final List<NewTranslateBean> windowBeans = new ArrayList<>();
    /**
     * Key of the sentence currently being built. It starts at 1 and grows when a result marks a
     * finished sentence, so partial results for one sentence keep landing on the same row through
     * idIndexMap (dataPos to row index).
     */
    private int dataPos = 1;
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();
    /**
     * One worker thread runs the addMiddleData tasks in submission order, so new row indexes are
     * produced one at a time and in sequence.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final Object translateLock = new Object();

    private AddLabelDialog addLabelDialog;
    private StopTipsDialog stopTipsDialog;
    private TipsDialog tipsDialog;
    private SwitchFontDialog dialogSwitchFont;
    private GoVipDialog goVipDialog;

    private TcCrossService tcCrossService;
    /**
     * Font step for overlay rows, 1 to 4, cycled by igFont and turned into a text size in
     * onBindItem.
     */
    private int sizeType = 1;
    private String recordName = "";
    /**
     * True from the service's onStart to its onStop; it decides whether start or stop is offered
     * and blocks language and settings changes while running.
     */
    private boolean isStart = false;
    /**
     * isFinish, isGoMember and isGoVip are read in the service's onStop to decide what follows a
     * stop: closing the activity, opening the member page or showing balance tips.
     */
    private boolean isFinish;
    private boolean isGoMember;
    private boolean isGoVip;
    /**
     * Records whether bindService succeeded, so destroyRecordService calls unbindService only for
     * a live binding; Android throws IllegalArgumentException when unbinding a connection that is
     * not registered.
     */
    private boolean isBoundRecord = false;

    /**
     * Preference key for the saved language pair; it is also passed to the service and fragment as
     * a session parameter.
     */
    private final String LanKey = SpConstants.WR_CROSS_SUPER;

    private final int FunctionType = Constant.SuperCrossType;

    @Override
    protected ActivityTranslateBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTranslateBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // initLan fills the language labels first; the fragments exist before the indicator
        // registers its page callback; initAdapter runs before any overlay can be built.
        SoftHideKeyBoardUtil.assistActivity(this);

        initLan();
        initViewPage();
        initIndicator();
        initAdapter();
        initClick();
    }

    /**
     * 开启录音服务
     */
    private void bindRecordService() {
        Intent serviceIntent = new Intent(mContext, TcCrossService.class);
        // The service is started as a foreground service and also bound, so it keeps running while
        // the user is in other apps. BIND_AUTO_CREATE lets the binding create it if needed.
        startForegroundService(serviceIntent);
        //bindService：绑定服务 --> onCreate()
        isBoundRecord = bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        //链接成功
        @Override
        public void onServiceConnected(ComponentName name, IBinder arg1) {
            // The binder is cast to TcCrossService.TcBinder to reach the service object directly.
            TcCrossService.TcBinder serviceBinder = (TcCrossService.TcBinder) arg1;
            tcCrossService = serviceBinder.getService();
            isBoundRecord = true;
            // Parameters and the listener are set before start at the end of this method, so the
            // first callbacks already reach this listener.
            tcCrossService.setDefaultParameter(LanKey, FunctionType);
            //设置监听
            tcCrossService.setTcListener(new TcCrossService.TcListener() {
                @Override
                public void onBalance(boolean isEnough) {
                    // When isEnough is true, isGoVip is set and the service is asked to stop, so
                    // onStop later shows the balance tips; otherwise the tips are shown at once
                    // without stopping.
                    if (isEnough) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = true;
                        showLoading();
                        if (tcCrossService != null) {
                            tcCrossService.stopDeduction();
                        }
                    } else {
                        hideLoading();
                        showBalanceTips();
                    }
                }

                @Override
                public void onToast(String message, boolean isDeduction) {
                    // A deduction error stops the session with none of the follow-up flags set, so
                    // onStop only cleans up; other messages are simply shown.
                    if (isDeduction) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcCrossService != null) {
                            tcCrossService.stopDeduction();
                        }
                    } else {
                        hideLoading();
                        showToast(message);
                    }
                }

                @Override
                public void onRecognizer(BigInteger index, String text, String translatedText, long endTime, boolean isNewSentence) {
                    //识别
                    if (superCrossFragment != null) {
                        superCrossFragment.addData(index, text, translatedText,
                                fileId, recordName, filePath, endTime, isNewSentence);
                    }
                    addMiddleData(index, text, translatedText, isNewSentence, endTime);

                    if (SubtitleSharingManager.getInstance().getWebSocket() != null) {
                        String data = CreateParameterUtils.createWssJson(text, translatedText,
                                endTime, isNewSentence ? 1 : 2);
                        SubtitleSharingManager.getInstance().send(data);
                    }
                }

                @Override
                public void onStart(String path) {
                    isStart = true;
                    // The overlay is built first, then new record ids are set and setDefaultData
                    // clears rows left from an earlier session before the fragment starts.
                    initFloatingWindow();

                    filePath = path;
                    //记录id
                    fileId = DateUtils.getNowTime();
                    //记录名称
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    setDefaultData();

                    if (superCrossFragment != null) {
                        superCrossFragment.start(FunctionType, LanKey);
                    }
                    hideLoading();
                    // Sends the user to the home screen so the overlay shows over other apps while
                    // capture runs.
                    Intent it = new Intent();
                    it.setAction("android.intent.action.MAIN");
                    it.addCategory("android.intent.category.HOME");
                    startActivity(it);
                }

                @Override
                public void onStop(long duration) {
                    // The overlay and the service are torn down before the fragment saves the
                    // record with the final id, name, path and duration.
                    isStart = false;

                    destroyXfc();
                    destroyRecordService();

                    if (superCrossFragment != null) {
                        superCrossFragment.stop(fileId, recordName, filePath, duration);
                    }
                    hideLoading();
                    destroyStopDialog();

                    // isGoVip and isFinish are checked separately, so a stop can both show balance
                    // tips and close the activity.
                    if (isGoVip) {
                        showBalanceTips();
                    }
                    // isFinish is true only when the stop began from the back button or back key
                    // through showStopTips(true).
                    if (isFinish) {
                        if (recordShareFragment != null) {
                            recordShareFragment.stopConnected();
                        }
                        finishThis();
                    }

                    // The VIP dialog is closed before the member page is opened.
                    if (isGoMember) {
                        destroyVipDialog();
                        OftenUtils.goToMember(SuperCrossActivity.this, 0, Constant.RechargeType.Type13);
                    }
                }
            });
            tcCrossService.start(mProjectionManager, code, intent);
        }

        //失去连接
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the reference makes the null checks in the listener and overlay buttons
            // skip calls to the service.
            isBoundRecord = false;
            tcCrossService = null;
        }
    };

    //销毁service
    private void destroyRecordService() {
        // This runs from onStop and again from onDestroy; the flag keeps the second call from
        // unbinding twice, while stopService simply returns false if the service is already
        // stopped.
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        Intent serviceIntent = new Intent(mContext, TcCrossService.class);
        stopService(serviceIntent);
    }


    @Override
    public void onStartOrStop() {
        // When idle, OftenUtils.isCanUseFunction decides between asking for permissions and
        // showing balance tips; while running, the stop dialog opens with isFinish false, so the
        // activity stays open afterwards.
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

    //权限
    private void applyPer() {
        // The overlay window needs the draw-over-apps permission. Without it a dialog sends the
        // user to the system settings page for this package, and capture does not start from that
        // path.
        if (!Settings.canDrawOverlays(this)) {
            tipsDialog = new TipsDialog(mContext, getString(R.string.float_desc), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                intentApplyPer.launch(intent);

            });
            tipsDialog.show();
        } else {
            initMedia();
        }
    }

    /**
     * Both launchers are registered as field initializers, which meets the rule that
     * registerForActivityResult is called before the activity is started.
     */
    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only a RESULT_CANCELED return is handled. The permission is read again with
        // canDrawOverlays to choose the toast, and the user must press start again to continue.
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            if (Settings.canDrawOverlays(mContext)) {
                showToast(getString(R.string.empower_success));
            } else {
                showToast(getString(R.string.empower_fail));
            }
        }
    });

    private void initMedia() {
        mProjectionManager = (MediaProjectionManager) mContext.getSystemService(MEDIA_PROJECTION_SERVICE);
        // The system consent screen for screen capture is launched; its answer arrives in
        // intentMedia.
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        intentMedia.launch(captureIntent);
    }

    private final ActivityResultLauncher<Intent> intentMedia = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        code = result.getResultCode();
        intent = result.getData();
        // Capture starts only with both RESULT_OK and non-null data; anything else shows the
        // rejected toast.
        if (intent != null && code == Activity.RESULT_OK) {
            showLoading();
            bindRecordService();
        } else {
            showToast(getString(R.string.media_rejected));
        }
    });


    /**
     * 悬浮窗口
     */
    private void initFloatingWindow() {
        // The window is built on the application object and tagged with SuspendedWindowTag, which
        // isShow and dismiss use to find it again. ShowPattern.ALL_TIME keeps it visible when the
        // app is in the background.
        EasyFloat.with(MyApplication.getInstance())
                //可拖动
                .setDragEnable(true)
                .setTag(Constant.SuspendedWindowTag)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setImmersionStatusBar(false)
                .setAnimator(null)
                .setGravity(Gravity.END, 0, 150)
                .setMatchParent(true, false)
                .setLayout(R.layout.new_suspended_window, view -> {
                    binding = NewSuspendedWindowBinding.bind(view);

                    // User scrolling is turned off; the list moves only through scrollBottom calls
                    // after updates.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.swTranslateRecycle.setLayoutManager(layoutManager);
                    // The same adapter and windowBeans are reused for every window, so rows
                    // already received reappear when a window is rebuilt.
                    binding.swTranslateRecycle.setAdapter(adapterWindow);
                    binding.swTranslateRecycle.setItemAnimator(null);

                    // If rows already exist when the window is built, the list jumps to the last
                    // one.
                    if (!isEmptyData()) {
                        OftenUtils.scrollBottom(binding.swTranslateRecycle, getDataSize() - 1);
                    }


                    binding.linClose.setOnClickListener(view1 -> {

                        // comeBack is called only when isAppInBackground returns true.
                        if (OftenUtils.isAppInBackground(mContext)) {
                            if (tcCrossService != null) {
                                tcCrossService.comeBack();
                            }
                        }

                        // While the stop dialog is already showing, another tap does nothing more
                        // than the comeBack step above, so no second dialog is stacked.
                        if (stopTipsDialog != null && stopTipsDialog.isShowing()) {
                            return;
                        }
                        //暂停
                        showStopTips(false);
                    });

                    binding.igFont.setOnClickListener(view1 -> {
                        //重新设置字体大小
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
                        adapterWindow.notifyDataSetChanged();
                    });


                    binding.igGoApp.setOnClickListener(view1 -> {
                        //跳转APP
                        if (OftenUtils.isAppInBackground(mContext)) {
                            if (tcCrossService != null) {
                                tcCrossService.comeBack();
                            }
                        }
                    });


                    // The frame's layout params are captured once; each drag writes the new height
                    // into them, and requestLayout applies it.
                    FrameLayout frame = view.findViewById(R.id.fra);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frame.getLayoutParams();

                    binding.igDrag.setOnScaledListener((scrollHeight, event) -> {
                        layoutParams.height = scrollHeight;
                        frame.requestLayout();
                    }, layoutParams);

                })
                .show();
    }


    private void showStopTips(boolean isFinish) {
        // isFinish records whether the activity should close once the stop completes; isGoVip is
        // cleared so an earlier balance event does not show tips after a user stop.
        this.isFinish = isFinish;
        isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        stopTipsDialog.setDialogListener(s -> {
            // The dialog returns the name the user confirmed, which replaces recordName before the
            // service stops; the real teardown waits for the service's onStop.
            recordName = s;
            showLoading(getString(R.string.save_history_ing));
            if (tcCrossService != null) {
                tcCrossService.stopDeduction();
            }
        });
        stopTipsDialog.show();
    }

    private void initClick() {
        bd.tvFrom.setOnClickListener(view -> {
            if (isCanDo()) {
                //语言选择
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });

        bd.igChange.setOnClickListener(view -> {
            if (isCanDo()) {
                // If any of the four keys is empty, the pair cannot be reversed and nothing
                // changes.
                if (TextUtils.isEmpty(fromOriginalKey) || TextUtils.isEmpty(fromTranslationKey) || TextUtils.isEmpty(toOriginalKey) || TextUtils.isEmpty(toTranslationKey)) {
                    showToast(getString(R.string.no_support_lan));
                    return;
                }

                String ofk = fromOriginalKey;
                String ofn = fromTranslationKey;
                String tok = toOriginalKey;
                String ton = toTranslationKey;
                String fns = fromName;
                String tns = toName;

                // Keys swap by role: en-US/en to zh-CN/zh-Hans becomes zh-CN/zh-Hans to en-US/en,
                // the names swap too, and the new pair is saved.
                fromOriginalKey = tok;
                toTranslationKey = ofn;
                fromTranslationKey = ton;
                toOriginalKey = ofk;
                fromName = tns;
                toName = fns;

                bd.tvFrom.setText(fromName);
                bd.tvTo.setText(toName);
                saveLan();
            }
        });

        bd.tvTo.setOnClickListener(view -> {
            if (isCanDo()) {
                //语言选择
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });

        bd.linMore.setOnClickListener(view -> showSwitch());
        bd.igbSet.setOnClickListener(view -> showSwitch());

        bd.igbBack.setOnClickListener(view -> {
            // Same rule as the hardware back key: while running, stop first and close afterwards.
            if (isStart) {//停止
                showStopTips(true);
            } else {
                finishThis();
            }
        });
        bd.igbReduce.setOnClickListener(view -> {
            // Only hides the linFd panel; it is never shown from this class.
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            }
        });
    }

    private boolean isCanDo() {
        // Shows the please-stop toast and returns false while a session runs.
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        }
        return true;
    }

    private void initViewPage() {
        // The list is cleared first so a repeated call does not add the pages twice. Page 0 is the
        // interpretation page and page 1 is the sharing page.
        fragmentList.clear();
        superCrossFragment = new SuperCrossFragment();
        recordShareFragment = new RecordShareFragment();
        fragmentList.add(superCrossFragment);
        fragmentList.add(recordShareFragment);

        ViewPager2Adapter adapter = new ViewPager2Adapter(SuperCrossActivity.this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(adapter);
        // The offscreen limit equals the page count, so neither page is released while the other
        // is shown, and both fragment references stay usable from the service callbacks.
        bd.vpContent.setOffscreenPageLimit(adapter.getItemCount());
    }

    private void initIndicator() {
        // Tab titles come from a string array; tapping a title selects the page at that index.
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.translate_function));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getColor(R.color.color_333));
                simplePagerTitleView.setSelectedColor(getColor(R.color.color_super));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(view -> bd.vpContent.setCurrentItem(index));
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

        // MagicIndicator is not bound to ViewPager2 directly, so every page event is forwarded to
        // it here.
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
        // With no saved pair, defaults give English to Chinese using the Constant.Audio keys.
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
     * isAiTitle lets only one AI title request happen per session; aiData collects the text of the
     * early finished sentences. setDefaultData resets both at each start.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    private final StringBuilder aiData = new StringBuilder(8192);

    /**
     * 默认数据
     */
    private void setDefaultData() {
        // dataPos goes back to 1, matching its initial value, so the first sentence of the new
        // session creates row 0.
        dataPos = 1;
        idIndexMap.clear();
        isAiTitle.set(false);
        aiData.setLength(0);
        translateBeans.clear();
        windowBeans.clear();

        // Without a live overlay there is nothing to refresh; a window built later binds the now
        // empty list.
        if (EasyFloat.isShow(Constant.SuspendedWindowTag) && binding != null) {
            adapterWindow.notifyDataSetChanged();
        }
    }

    /**
     * 添加数据--记录
     */
    private void addMiddleData(BigInteger index, String text, String translatedText,
                               boolean isNewSentence, long endTime) {

        // Example: the first partial result finds no entry for dataPos 1, adds row 0 and maps 1 to
        // 0. Later partials update row 0. A result with isNewSentence set updates row 0, sets its
        // end time and moves dataPos to 2, so the next result creates row 1.
        executorService.submit(() -> {
            boolean isNeedAi = false;
            int targetIndex;
            NewTranslateBean targetBean;
            String data = null;

            synchronized (translateLock) {
                Integer existingIndex = idIndexMap.get(dataPos);

                if (existingIndex != null) {
                    if (isNewSentence) {
                        // The end time changes only when the sentence is marked finished; partial
                        // updates keep the time given when the row was created.
                        translateBeans.get(existingIndex).setEndTime(endTime);
                    }
                    //更新数据
                    translateBeans.get(existingIndex).setText(text);
                    translateBeans.get(existingIndex).setTranslatedText(translatedText);
                    targetIndex = existingIndex;
                } else {
                    //新数据
                    NewTranslateBean bean = new NewTranslateBean(index, text, translatedText, endTime, endTime, new ArrayList<>());
                    translateBeans.add(bean);
                    targetIndex = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, targetIndex);
                }
                targetBean = translateBeans.get(targetIndex);

                if (isNewSentence) {
                    dataPos++;
                    // Text is collected only while there are at most five rows. When a finished
                    // sentence leaves exactly five rows, compareAndSet allows a single request
                    // with the five texts gathered.
                    if (translateBeans.size() <= 5) {
                        aiData.append(text).append(" ");
                    }
                }
                //满5句时只请求一次AI标题
                if (isNewSentence && translateBeans.size() == 5) {
                    if (isAiTitle.compareAndSet(false, true)) {
                        //ai
                        data = aiData.toString();
                        isNeedAi = true;
                    }
                }
            }
            // Index and bean are captured for the UI-thread task, which runs after the lock is
            // released.
            int finalTargetIndex = targetIndex;
            NewTranslateBean finalTargetBean = targetBean;
            runOnUiThread(() -> {
                // New rows reach the window list here, on the UI thread, in the order the
                // executor produced them.
                boolean isNewRow = finalTargetIndex == windowBeans.size();
                if (isNewRow) {
                    windowBeans.add(finalTargetBean);
                }
                int size = windowBeans.size() - 1;
                if (EasyFloat.isShow(Constant.SuspendedWindowTag) && binding != null) {
                    if (isNewRow) {
                        adapterWindow.notifyItemInserted(finalTargetIndex);
                    } else {
                        adapterWindow.notifyItemChanged(finalTargetIndex);
                    }
                    // After each insert or change the list scrolls to its last row.
                    OftenUtils.scrollBottom(binding.swTranslateRecycle, size);
                }
            });
            //AI
            if (isNeedAi && !TextUtils.isEmpty(data)) {
                OftenUtils.requestAiTitle(data, toName, title -> recordName = getString(R.string.record_cross_s_name, title));
            }
        });
    }

    /**
     * Read under translateLock because executor tasks write translateBeans concurrently.
     */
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
        // The adapter is given windowBeans rather than translateBeans, so the list it reads
        // changes only on the UI thread.
        adapterWindow = new CommonAdapter<NewTranslateBean>(mContext, windowBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemSwTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean item) {
                ItemSwTranslateBinding binding = (ItemSwTranslateBinding) holder.getBinding();
                binding.itemText.setText(item.getText());
                binding.itemTranslate.setText(item.getTranslatedText());
                // Step 1 gives 12sp, 2 gives 13sp, 3 gives 14sp and any other value 15sp, for both
                // the source and the translated text.
                switch (sizeType) {
                    case 1:
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        break;
                    case 2:
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        break;
                    case 3:
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        break;
                    default:
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }
            }
        };
    }


    /**
     * Delivered on the main thread; only the side named by isFrom changes, and the pair is saved
     * at once.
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

    private void saveLan() {
        // Stored as JSON under LanKey, the same key initLan reads at the next start.
        SpUtils.saveValue(JsonUtils.setJson(new LanHistoryBean(fromName,
                fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey)), this.LanKey);
    }


    //手机键盘控制
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the linFd panel; otherwise it follows the igbBack rule. super is not
        // called for back, so the default back handling in onKeyDown is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            } else {
                if (isStart) {//停止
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
        // The settings dialog opens only when no session runs.
        if (isCanDo()) {
            dialogSwitchFont = new SwitchFontDialog(mContext, false);
            dialogSwitchFont.show();
        }
    }

    private void destroySwitch() {
        if (dialogSwitchFont != null) {
            dialogSwitchFont.dismiss();
            dialogSwitchFont.cancel();
            dialogSwitchFont = null;
        }
    }

    private void showBalanceTips() {
        // The dialog is kept in tipsDialog so destroyTips can close it.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type13);
    }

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

    private void destroyLabelDialog() {
        if (addLabelDialog != null) {
            addLabelDialog.dismiss();
            addLabelDialog.cancel();
            addLabelDialog = null;
        }
    }

    private void destroyXfc() {
        // The window is removed by tag, and binding is cleared so later UI updates skip the
        // recycler.
        EasyFloat.dismiss(Constant.SuspendedWindowTag);
        binding = null;
    }

    @Override
    protected void onDestroy() {
        // Service, dialogs and overlay are all released. shutdown stops new tasks from being
        // accepted while queued addMiddleData tasks still run.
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
