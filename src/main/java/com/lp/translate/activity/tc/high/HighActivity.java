/*
 * Runs one recording session that records, transcribes and translates through a bound
 * TcHighService, and shows the results as they arrive. initView binds the service. The connection
 * callback installs a listener, and every session change (start, pause, resume, stop, recognized
 * text, balance and deduction errors) comes back through that listener. The listener updates the
 * isStart and isRecording flags that gate the user actions. Each recognized result goes three
 * ways: to HighFragment, to the shared translateBeans list through addMiddleData, and to the
 * subtitle-sharing socket when one is open. The main list and the floating window read
 * translateBeans through two adapters. Stopping always runs through pauseOrStop(true) and then
 * onStop, where isFinish and isGoVip decide what follows.
 */
package com.lp.translate.activity.tc.high;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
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
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.tc.TcFragmentListener;
import com.lp.translate.activity.tc.TcRecordActivity;
import com.lp.translate.activity.tc.service.TcHighService;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewPager2Adapter;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityTranslateBinding;
import com.lp.translate.databinding.ItemNewTranslateBinding;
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
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SoftHideKeyBoardUtil;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.SubtitleSharingManager;
import com.lp.translate.utils.tc.LanguageUtils;
import com.lp.translate.utils.tc.PermissionManager;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.io.File;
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
 * 高精度  = 录音 + 转写 + 翻译
 */
public class HighActivity extends TcRecordActivity<ActivityTranslateBinding> implements TcFragmentListener {
    /**
     * Holds the pager pages in display order, HighFragment first and RecordShareFragment second. A
     * title click in the indicator selects the page at the same index.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    //当前语言code
    private String fromKey = "en";
    /**
     * Shown in tvFrom. It is swapped with toName and saved by saveLan together with fromKey.
     */
    private String fromName;
    private String toKey = "zh";
    /**
     * Shown in tvTo. It is also passed to requestAiTitle when the session title is generated.
     */
    private String toName;
    private HighFragment highFragment;
    /**
     * Backing list for both adapter and adapterWindow. addMiddleData and setDefaultData change it
     * under translateLock.
     */
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    private CommonAdapter<NewTranslateBean> adapter;//  适配器
    /**
     * Number of the sentence currently being recognized, starting at 1. It is the key into
     * idIndexMap and goes up by one each time a result arrives with isEnd set.
     */
    private int dataPos = 1;
    /**
     * Maps a sentence number (dataPos) to its row index in translateBeans. Example: the first
     * partial result stores {1:0}, later partials of that sentence update row 0, and once that
     * sentence ends the next result adds {2:1}.
     */
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();   //  之前 位置
    /**
     * A single worker, so queued results are handed to the main thread in the order they were
     * submitted.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final Object translateLock = new Object();
    private String recordName = "";//录音名称
    private String filePath;// 文件路径
    /**
     * Set from the current time in onStart. It is passed to HighFragment with every result and on
     * stop.
     */
    private long fileId;//内容id
    /**
     * isStart is true from onStart until onStop, so it covers the paused state as well.
     * isRecording is true only while audio is being captured. false/false means idle, true/true
     * means recording, and true/false means paused.
     */
    private boolean isStart = false; //是否开始
    private boolean isRecording = false;//是否正在录音
    /**
     * Set from bindService's return value and again on connect. destroyRecordService unbinds only
     * when it is true.
     */
    private boolean isBoundRecord = false;//是否绑定录音

    private CommonAdapter<NewTranslateBean> adapterWindow;//悬浮窗 适配器
    /**
     * Cycled by the window's font button. adapterWindow maps it to text sizes 12, 13, 14 and 15
     * sp, and any other value uses 15.
     */
    private int sizeType = 1;   //  1 小 2中 3大 4超大字体

    private SwitchFontDialog dialogSwitchFont;
    /**
     * Storage key for the saved language pair. It is also handed to the service and to
     * HighFragment.start.
     */
    private final String LanKey = SpConstants.LOCAL_HIGH;
    /**
     * Passed to the service, to HighFragment.start, to isCanUseFunction and to the naming helper
     * for the default record name.
     */
    private final int FunctionType = Constant.HighType;

    private TipsDialog tipsDialog;
    private String picFilePath;//文件路径
    private StopTipsDialog stopTipsDialog;
    /**
     * isFinish, isGoVip and isGoMember are set before a stop is requested and read in onStop to
     * choose what follows the stop.
     */
    private boolean isFinish;//是否完成操作
    private GoVipDialog goVipDialog;
    private boolean isGoVip;
    private boolean isGoMember;
    private TcHighService tcHighService;

    /**
     * The only place the service reference and the session callbacks are installed. Until
     * onServiceConnected runs, tcHighService is null, and the code below checks for that before
     * each call.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only when the service returns its own TcBinder, which means the
            // service runs in this process.
            TcHighService.TcBinder binder = (TcHighService.TcBinder) service;
            tcHighService = binder.getService();
            isBoundRecord = true;
            // Gives the service its storage key and function type as soon as it connects. A fresh
            // start sets them again.
            tcHighService.setDefaultParameter(LanKey, FunctionType);
            tcHighService.setTcListener(new TcHighService.TcListener() {
                @Override
                public void onBalance(boolean isError) {
                    if (isError) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = true;
                        showLoading();
                        if (tcHighService != null) {
                            tcHighService.pauseOrStop(true);
                        }
                    } else {
                        hideLoading();
                        showBalanceTips();
                    }
                }

                @Override
                public void onToast(String msg, boolean isYe) {
                    if (isYe) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcHighService != null) {
                            tcHighService.pauseOrStop(true);
                        }
                    } else {
                        hideLoading();
                        showToast(msg);
                    }
                }

                @Override
                public void onRecognizer(BigInteger taskId, String oldText, String newText, long time, boolean isEnd) {
                    if (highFragment != null) {
                        highFragment.addData(taskId, oldText, newText, fileId, recordName, filePath, time, isEnd);
                    }
                    addMiddleData(taskId, oldText, newText, isEnd, time);
                    if (SubtitleSharingManager.getInstance().getWebSocket() != null) {
                        // The last argument marks the message type: 1 for a finished sentence, 2
                        // for a partial one.
                        String wssJson = CreateParameterUtils.createWssJson(oldText, newText, time, isEnd ? 1 : 2);
                        SubtitleSharingManager.getInstance().send(wssJson);
                    }
                }

                @Override
                public void onStart(String path) {
                    isStart = true;
                    isRecording = true;
                    filePath = path;
                    fileId = DateUtils.getNowTime();
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    setDefaultData();
                    if (highFragment != null) {
                        highFragment.start(FunctionType, LanKey);
                    }
                    hideLoading();
                }

                @Override
                public void onPause() {
                    // isStart stays true here, so a later start tap resumes the session instead of
                    // starting a new one.
                    isStart = true;
                    isRecording = false;
                    if (highFragment != null) {
                        highFragment.pause();
                    }
                    hideLoading();
                }

                @Override
                public void onResume() {
                    isStart = true;
                    isRecording = true;
                    if (highFragment != null) {
                        highFragment.resume();
                    }
                    hideLoading();
                }

                @Override
                public void onStop(long time) {
                    isStart = false;
                    isRecording = false;
                    if (highFragment != null) {
                        highFragment.stop(fileId, recordName, filePath, time);
                    }
                    hideLoading();
                    destroyStopDialog();
                    if (isGoVip) {
                        showBalanceTips();//显示余额提示
                    }
                    if (isFinish) {
                        //标记断开
                        if (recordShareFragment != null) {
                            recordShareFragment.stopConnected();
                        }
                        finishThis();
                    }
                    if (isGoMember) {
                        destroyVipDialog();
                        OftenUtils.goToMember(HighActivity.this, 0, Constant.RechargeType.Type4);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later calls check tcHighService for null, so pending actions are skipped once the
            // service is gone.
            tcHighService = null;
        }
    };


    @Override
    protected ActivityTranslateBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTranslateBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // The service connection callback arrives on the main thread after this method returns.
        // initAdapter has therefore built both adapters before any listener event can reach
        // addMiddleData or setDefaultData.
        SoftHideKeyBoardUtil.assistActivity(this);
        bindRecordService();
        initLan();
        initViewPage();//初始化 viewpage
        initIndicator();//    初始化 标题
        initAdapter();
        initClick();
    }

    private void bindRecordService() {
        Intent intent = new Intent(mContext, TcHighService.class);
        // bindService returns whether the bind was started. With BIND_AUTO_CREATE the service is
        // created if it is not already running.
        isBoundRecord = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void destroyRecordService() {
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        // Called after unbinding so that a service that was also started is ended as well.
        stopService(new Intent(mContext, TcHighService.class));
    }

    @Override
    public void onStartOrPauseOrResumeF() {
        if (!isStart && !isRecording) {
            if (OftenUtils.isCanUseFunction(FunctionType)) {
                //麦克风录音
                startMicrophoneRecording(() -> tcHighService, R.string.per_high_tips, recordService -> {
                    showLoading();
                    // Defaults are set again just before starting, in case the service changed
                    // them after connecting.
                    recordService.setDefaultParameter(LanKey, FunctionType);
                    recordService.startOrResume(true);
                });
            } else {
                showBalanceTips();//显示余额提示
            }
        } else {
            if (isStart) {
                if (!isRecording) {
                    //麦克风录音
                    startMicrophoneRecording(() -> tcHighService, R.string.per_high_tips, recordService -> {
                        showLoading();
                        recordService.startOrResume(false);
                    });
                } else {
                    showLoading();
                    if (tcHighService != null) {
                        tcHighService.pauseOrStop(false);
                    }
                }
            }
        }
    }

    @Override
    public void onStopF() {
        if (isCanClick()) {
            showStopTips(false);
        }
    }

    @Override
    public void onRemarkF() {
        if (isCanClick() && isHaveRecord()) {
            startCamera();//打开相机拍照
        }
    }


    private void startCamera() {
        // Without the camera permission, an explanation dialog comes first. Its button requests
        // the permission and opens the camera once it is granted.
        if (!XXPermissions.isGranted(mContext, PermissionManager.cameraPer)) {
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_camera_tips), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.cameraPer, this::dispatchTakePictureIntent);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        } else {
            dispatchTakePictureIntent();
        }
    }

    /**
     * 启动,系统相机组件
     */
    private void dispatchTakePictureIntent() {
        // Stops silently when no camera app can handle the intent or when no photo file could be
        // made.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = FileUtils.getPhotoFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Kept in a field because the result callback of intentActivityResultLauncher gets
                // no path. The path is handed to HighFragment.addPic on RESULT_OK.
                picFilePath = photoFile.getAbsolutePath();
                // FileProvider only accepts this authority if a provider is declared with the
                // package name plus ".fileprovider".
                Uri photoUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intentActivityResultLauncher.launch(takePictureIntent);
            }
        }
    }


    @Override
    public void onMarkF() {
        if (isCanClick() && isHaveRecord()) {
            if (highFragment != null) {
                highFragment.markText();
            }
        }
    }

    @Override
    public void onLabelF() {
        if (isCanClick() && isHaveRecord() && highFragment != null) {
            highFragment.addLabel();
        }
    }

    private AddLabelDialog addLabelDialog;

    @Override
    public void showLabel(List<NewTranslateBean.LabelBean> labelBeans, int index, String text) {
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return;
        }
        addLabelDialog = new AddLabelDialog(mContext, labelBeans, text, true);
        addLabelDialog.setDialogListener(str -> {
            if (highFragment != null) {
                if (tcHighService != null) {
                    long time = tcHighService.getTime();
                    highFragment.addLabelData(labelBeans, str, time, index);
                }
            }
            addLabelDialog.dismiss();
        });
        addLabelDialog.show();
    }

    @Override
    public void onFdF() {
        if (isCanClick() && isHaveRecord()) {
            // Opens the linFd panel. igbReduce or the back key hides it again.
            if (bd.linFd.getVisibility() == View.GONE) {
                bd.linFd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void openXfc() {
        if (isCanClick() && isHaveRecord()) {
            if (!Settings.canDrawOverlays(this)) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.float_desc), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                    intentApplyPer.launch(intent);
                });
                tipsDialog.show();
            } else {
                initFloatingWindow();
            }
        }
    }


    private void initFloatingWindow() {
        // Built on the application context with ShowPattern.ALL_TIME, so the window also shows
        // while the app is in the background. The tag is what isShow and dismiss use to find it.
        // Its list uses adapterWindow over the same translateBeans.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(true)
                .setTag(Constant.SuspendedWindowTag)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setImmersionStatusBar(false)
                .setAnimator(null)
                .setGravity(Gravity.END, 0, 150)
                .setMatchParent(true, false)
                .setLayout(R.layout.new_suspended_window, floatingView -> {
                    suspendedBinding = NewSuspendedWindowBinding.bind(floatingView);
                    // The user cannot scroll the window's list. scrollBottom moves it to the
                    // newest row after each update.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false; // 禁用垂直滚动
                        }
                    };
                    suspendedBinding.swTranslateRecycle.setLayoutManager(linearLayoutManager);
                    suspendedBinding.swTranslateRecycle.setAdapter(adapterWindow);
                    suspendedBinding.swTranslateRecycle.setItemAnimator(null);
                    // When the window opens mid-session, it jumps to the last existing row.
                    if (!isEmptyData()) {
                        OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, getDataSize() - 1);
                    }
                    suspendedBinding.linClose.setOnClickListener(v -> {
                        // When the app is in the background and the service exists, the app is
                        // brought back and the stop dialog is shown, unless one is already
                        // showing. In every other case the window is just removed.
                        if (OftenUtils.isAppInBackground(mContext)) {
                            if (tcHighService != null) {
                                tcHighService.comeBack();
                                if (stopTipsDialog != null && stopTipsDialog.isShowing()) {
                                    return;
                                }
                                showStopTips(false);
                            } else {
                                destroyXfc();//销毁悬浮窗
                            }
                        } else {
                            destroyXfc();//销毁悬浮窗
                        }
                    });
                    suspendedBinding.igFont.setOnClickListener(v -> {
                        // 1 小 2中 3大 4超大字体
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
                    suspendedBinding.igGoApp.setOnClickListener(v -> {
                        // Only brings the app back when it is in the background and the service
                        // exists. Otherwise the tap does nothing.
                        if (OftenUtils.isAppInBackground(mContext) && tcHighService != null) {
                            tcHighService.comeBack();
                        }
                    });
                    //拖动框
                    FrameLayout fra = floatingView.findViewById(R.id.fra);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fra.getLayoutParams();
                    // Dragging sets the height of the fra frame. The layout params object is
                    // changed in place, so requestLayout is needed to apply it.
                    suspendedBinding.igDrag.setOnScaledListener((height, event) -> {
                        params.height = height;
                        fra.requestLayout();//需要调用下requestLayout
                    }, params);
                })
                .show();
    }


    /**
     * Shows the no-record toast and returns false when translateBeans is empty.
     */
    private boolean isHaveRecord() {
        if (isEmptyData()) {
            showToast(getString(R.string.not_record));
            return false;
        }
        return true;
    }

    /**
     * Also used to keep actions from running before onStart has set up the session.
     */
    private boolean isCanClick() {
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return false;
        }
        return true;
    }

    //停止录音提示
    private void showStopTips(boolean isFinish) {
        this.isFinish = isFinish;
        isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        stopTipsDialog.setDialogListener(str -> {
            recordName = str;
            showLoading(getString(R.string.save_history_ing));
            if (tcHighService != null) {
                tcHighService.pauseOrStop(true);
            }
        });
        stopTipsDialog.show();
    }

    /**
     * Makes sure the AI title is requested at most once per session. setDefaultData resets it
     * together with aiData.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    /**
     * Collects the text of finished sentences while the list has five rows or fewer. It is sent
     * once, when the fifth row finishes.
     */
    private final StringBuilder aiData = new StringBuilder(8192);
    private RecordShareFragment recordShareFragment;

    private void initClick() {
        // Language pickers are blocked during a session. LanguageActivity replies through
        // EventSelectLan, and isFrom tells which side changed.
        bd.tvFrom.setOnClickListener(v -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 1);
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        bd.igChange.setOnClickListener(v -> {
            if (isCanDo()) {
                // The swap goes through temporaries so that both the keys and the names trade
                // places before the pair is saved.
                String fK = fromKey;
                String tK = toKey;
                String fN = fromName;
                String tN = toName;
                fromKey = tK;
                toKey = fK;
                fromName = tN;
                toName = fN;
                bd.tvFrom.setText(fromName);
                bd.tvTo.setText(toName);
                saveLan();
            }
        });
        bd.tvTo.setOnClickListener(v -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 1);
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        bd.linMore.setOnClickListener(v -> showSwitch());
        bd.igbSet.setOnClickListener(v -> showSwitch());

        // During a session the activity closes only through the stop dialog with finish set.
        // Otherwise it closes at once.
        bd.igbBack.setOnClickListener(v -> {
            if (isStart) {
                showStopTips(true);
            } else {
                finishThis();
            }
        });

        bd.igbReduce.setOnClickListener(v -> {
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            }
        });
    }

    private boolean isCanDo() {
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        }
        return true;
    }

    private void initViewPage() {
        fragmentList.clear();
        highFragment = new HighFragment();
        recordShareFragment = new RecordShareFragment();
        fragmentList.add(highFragment);
        fragmentList.add(recordShareFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(adapter);
        // The offscreen limit equals the page count, so both fragments stay created while the
        // other page is showing.
        bd.vpContent.setOffscreenPageLimit(adapter.getItemCount());
    }


    private void initIndicator() {
        // The tab titles come from a string array. A tap on title pos selects page pos, and the
        // page callbacks below feed the scroll state back to the indicator.
        List<String> titleArray = Arrays.asList(getResources().getStringArray(R.array.translate_function));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray.size();
            }

            //颜色
            @Override
            public IPagerTitleView getTitleView(Context context, final int pos) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getColor(R.color.color_333));
                simplePagerTitleView.setSelectedColor(getColor(R.color.color_super));
                simplePagerTitleView.setText(titleArray.get(pos));
                simplePagerTitleView.setOnClickListener(view -> {
                    bd.vpContent.setCurrentItem(pos);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(getColor(R.color.color_super));
                indicator.setLineHeight(6.f);
                return indicator;
            }
        });
        bd.midTitle.setNavigator(commonNavigator);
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
        // Loads the pair saved under LanKey. With nothing saved it falls back to English ("en")
        // into Chinese ("zh").
        LanHistoryBean lanBean = LanguageUtils.getLanguage(LanKey);
        fromName = lanBean != null ? lanBean.getFromName() : getString(R.string.english);
        fromKey = lanBean != null ? lanBean.getFromOriginalKey() : "en";
        toName = lanBean != null ? lanBean.getToName() : getString(R.string.chinese);
        toKey = lanBean != null ? lanBean.getToOriginalKey() : "zh";
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }


    /**
     * Resets the sentence counter, the row map, the list and the AI-title state together under the
     * lock. The adapters are notified after the lock is released. The window adapter is notified
     * only while the window is showing and bound.
     */
    private void setDefaultData() {
        synchronized (translateLock) {
            dataPos = 1;
            idIndexMap.clear();
            translateBeans.clear();
            isAiTitle.set(false);
            aiData.setLength(0);
        }
        adapter.notifyDataSetChanged();
        if (EasyFloat.isShow(Constant.SuspendedWindowTag)) {
            if (suspendedBinding != null) {
                adapterWindow.notifyDataSetChanged();
            }
        }
    }

    /**
     * 填充中间数据
     */
    private void addMiddleData(BigInteger taskId, String oldText, String newText, boolean isEnd, long time) {
        // Results are queued on a single-thread executor, so they are handled one at a time and
        // in arrival order, and each is applied on the main thread, where the adapters read the
        // list. It is changed under translateLock, as isEmptyData and getDataSize read it.
        executorService.submit(() -> runOnUiThread(() -> {
            int index;
            final boolean isNew;
            boolean isFlag;
            String aiData1;
            synchronized (translateLock) {
                // Example: with dataPos 3 and map {1:0, 2:1}, there is no entry, so a new row is
                // added at index 2. Later partials for sentence 3 find index 2 and overwrite its
                // texts.
                Integer entry = idIndexMap.get(dataPos);
                if (entry != null) {
                    int tempIndex = entry;
                    // The end time is set only by the final result. The start time stays at the
                    // time of the first partial, because the constructor uses that time for both
                    // fields.
                    if (isEnd) {
                        translateBeans.get(tempIndex).setEndTime(time);
                    }
                    // 更新 文本
                    translateBeans.get(tempIndex).setText(oldText);
                    translateBeans.get(tempIndex).setTranslatedText(newText);
                    index = tempIndex;
                    isNew = false;
                } else {
                    // 创建 对象
                    NewTranslateBean translateBean = new NewTranslateBean(taskId, oldText, newText, time, time, new ArrayList<>());
                    translateBeans.add(translateBean);
                    int tempIndex = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, tempIndex);
                    index = tempIndex;
                    isNew = true;
                }
                // A finished sentence moves dataPos on, so the next result opens a new row.
                if (isEnd) {
                    dataPos++;
                    //请求 AI 获取文本
                    if (translateBeans.size() <= 5) {
                        aiData.append(oldText).append(" ");
                    }
                }

                // A new row is only created after the previous sentence has ended, so the list has
                // exactly five rows when the fifth sentence finishes. compareAndSet lets only one
                // pass take the snapshot, which is then sent outside the lock.
                if (isEnd && translateBeans.size() == 5 && isAiTitle.compareAndSet(false, true)) {
                    aiData1 = aiData.toString();
                    isFlag = true;
                } else {
                    isFlag = false;
                    aiData1 = null;
                }
            }

            // Adapters are notified in the same main-thread pass. The payload lets the row rebind
            // only its text and time.
            if (isNew) {
                adapter.notifyItemInserted(index);
            } else {
                adapter.notifyItemChanged(index, "updateTextAndTranslate");
            }
            // Every update scrolls to the newest row. The row being updated is always the last
            // one, because only the current sentence is still changing.
            if (translateBeans.size() > 0) {
                int lastPos = translateBeans.size() - 1;
                OftenUtils.scrollBottom(bd.translateRecycle, lastPos);
                if (EasyFloat.isShow(Constant.SuspendedWindowTag)) {
                    if (suspendedBinding != null) {
                        if (isNew) {
                            adapterWindow.notifyItemInserted(index);
                        } else {
                            adapterWindow.notifyItemChanged(lastPos);
                        }
                        OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, lastPos);
                    }
                }
            }
            if (isFlag) {
                if (!TextUtils.isEmpty(aiData1)) {
                    // An empty snapshot sends no request. When the request returns, recordName is
                    // replaced with the title formatted through record_high_name.
                    OftenUtils.requestAiTitle(aiData1, toName, str -> recordName = getString(R.string.record_high_name, str));
                }
            }
        }));
    }

    /**
     * Both helpers read under translateLock, so they never see the list while addMiddleData or
     * setDefaultData is changing it.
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
        // The payload "updateTextAndTranslate" rebinds only the texts and the time. A full bind
        // also hides itemRel and applies the text size and colour through setTextSizeColor.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {

            @Override
            protected SingleViewHolder setComViewHolder(View rootView, int viewType, ViewGroup parent) {
                ItemNewTranslateBinding binding = ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false); // 使用 ViewBinding
                return new SingleViewHolder(binding); // 使用专门的 ViewHolder
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payloads) {
                // 获取 ViewBinding 对象
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                NewTranslateBean item = translateBeans.get(position);
                if (!payloads.isEmpty()) {
                    for (Object obj : payloads) {
                        if (obj.equals("updateTextAndTranslate")) {
                            binding.itemText.setText(item.getText());
                            binding.itemTranslate.setText(item.getTranslatedText());
                            binding.itemTime.setText(DateUtils.formatTime(item.getStarTime()));
                        }
                    }
                } else {
                    binding.itemText.setText(item.getText());
                    binding.itemTranslate.setText(item.getTranslatedText());
                    binding.itemTime.setText(DateUtils.formatTime(item.getStarTime()));
                    binding.itemRel.setVisibility(View.GONE);
                    OftenUtils.setTextSizeColor(binding.itemText, binding.itemTranslate, HighActivity.this.mContext);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(linearLayoutManager);
        bd.translateRecycle.setAdapter(adapter);
        bd.translateRecycle.setItemAnimator(null);

        // Shares translateBeans with the main adapter, so every change to the list has to be
        // reported to both adapters.
        adapterWindow = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View rootView, int viewType, ViewGroup parent) {
                ItemSwTranslateBinding binding = ItemSwTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false); // 使用 ViewBinding
                return new SingleViewHolder(binding); // 使用专门的 ViewHolder
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean item) {
                ItemSwTranslateBinding binding = (ItemSwTranslateBinding) holder.getBinding();
                binding.itemText.setText(item.getText());
                binding.itemTranslate.setText(item.getTranslatedText());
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
        // Each side's key fills both of its key slots. initLan reads the original-key slots back.
        LanHistoryBean lanHistoryBean = new LanHistoryBean(fromName, fromKey, fromKey, toName, toKey, toKey);
        SpUtils.saveValue(JsonUtils.setJson(lanHistoryBean), LanKey);
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is not called: the panel closes first, then the stop dialog
        // (during a session) or finish.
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
        // The font dialog is blocked during a session, in the same way as the language pickers.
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
        // The returned dialog is kept in tipsDialog, so destroyTips can close it, for example
        // after the overlay permission is granted.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type4);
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

    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // picFilePath is the path set in dispatchTakePictureIntent just before the camera
                // was launched.
                if (result.getResultCode() == RESULT_OK && highFragment != null) {
                    highFragment.addPic(picFilePath);
                }
            });

    //申请悬浮窗
    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The handler acts only on RESULT_CANCELED and then checks the permission again
                // itself, since the result code alone does not show whether the permission was
                // granted.
                if (result.getResultCode() == RESULT_CANCELED) {
                    if (Settings.canDrawOverlays(mContext)) {
                        showToast(getString(R.string.empower_success));
                        destroyTips();
                        initFloatingWindow();
                    } else {
                        showToast(getString(R.string.empower_fail));
                    }
                }
            });
    private NewSuspendedWindowBinding suspendedBinding;

    /**
     * Clearing suspendedBinding makes the window updates in setDefaultData and addMiddleData skip
     * it.
     */
    private void destroyXfc() {
        EasyFloat.dismiss(Constant.SuspendedWindowTag);
        suspendedBinding = null;
    }

    @Override
    protected void onDestroy() {
        // Unbinds and stops the service first, so no more listener events arrive. Then the
        // executor is shut down, all dialogs are closed and the floating window is removed.
        destroyRecordService();
        executorService.shutdown();
        destroySwitch();
        destroyTips();
        destroyStopDialog();
        destroyVipDialog();
        destroyLabelDialog();
        destroyXfc();
        super.onDestroy();
    }
}
