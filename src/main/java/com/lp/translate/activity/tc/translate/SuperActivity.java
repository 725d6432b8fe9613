/*
 * Runs a live speech recognition and translation session through a bound TcService and shows each
 * recognized sentence with its translation, both in an on-screen list and in an optional floating
 * window. initView binds the service, and onServiceConnected registers a listener whose callbacks
 * set isStart and isRecording and forward each event to SuperFragment. Every recognition result
 * also goes to addMiddleData, which updates translateBeans, the list shared by both adapters, and
 * to the subtitle socket when one is connected. Stopping always goes through pauseOrStop(true).
 * The flags isFinish, isGoVip and isGoMember must be set before that call, because onStop reads
 * them to choose what follows. Language choices are stored as JSON under LanKey and read back on
 * the next launch.
 */
package com.lp.translate.activity.tc.translate;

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
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageActivity;
import com.lp.translate.activity.tc.TcFragmentListener;
import com.lp.translate.activity.tc.TcRecordActivity;
import com.lp.translate.activity.tc.service.TcService;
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
import com.lp.translate.model.RecognizerData;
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
 * Its TcFragmentListener methods check isStart, and most also require at least one result row,
 * before they act. Dialogs are kept in fields so that onDestroy can dismiss whichever of them is
 * still open.
 */
public class SuperActivity extends TcRecordActivity<ActivityTranslateBinding> implements TcFragmentListener {

    //分享页
    private RecordShareFragment recordShareFragment;

    //拍照图片路径
    private String picFilePath;

    //adapter
    private CommonAdapter<NewTranslateBean> adapter;
    /**
     * Built on the same translateBeans list as adapter, so a change to that list shows in both. It
     * is only attached to a view once initFloatingWindow has inflated the floating layout.
     */
    private CommonAdapter<NewTranslateBean> adapterWindow;

    //viewpager
    private SuperFragment superFragment;
    /**
     * Holds superFragment as page 0 and recordShareFragment as page 1, in the same order as the
     * indicator titles.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    //标签弹窗
    private AddLabelDialog addLabelDialog;
    //语言
    private String fromName;
    /**
     * The recognizer key and the translation key of each side are kept as separate fields. initLan
     * overwrites these defaults at startup, and the swap button refuses to act if any of the four
     * keys is empty.
     */
    private String fromOriginalKey = "en-US";
    private String fromTranslationKey = "en";

    private String toName;
    private String toOriginalKey = "zh-CN";
    private String toTranslationKey = "zh-Hans";
    //结果数据
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    // 当前段落序号及其在结果列表中的位置
    private int dataPos = 1;
    /**
     * Cleared together with translateBeans in setDefaultData. Within one session dataPos only
     * grows, so a sentence number maps to its row for the rest of that session.
     */
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();

    // 单线程处理结果数据
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Guards translateBeans, dataPos, idIndexMap and aiData as one unit. isEmptyData and
     * getDataSize take the same lock so that they never read the list in the middle of an update.
     */
    private final Object translateLock = new Object();

    //悬浮窗相关
    private int sizeType = 1;
    /**
     * Font step of the floating window, cycled 1→2→3→4→1 by igFont. adapterWindow maps 1, 2 and 3
     * to 12, 13 and 14 sp, and any other value to 15 sp.
     */
    private NewSuspendedWindowBinding suspendedBinding;

    //停止弹窗相关
    private boolean isGoVip;
    /**
     * Set before the service is asked to stop and read in onStop. showStopTips sets isFinish from
     * its argument and clears isGoVip, while onToast and onBalance clear all three and then
     * possibly set isGoVip.
     */
    private boolean isFinish;
    private boolean isGoMember;
    private StopTipsDialog stopTipsDialog;
    //所有dialog
    private GoVipDialog goVipDialog;
    private SwitchFontDialog dialogSwitchFont;
    private TipsDialog tipsDialog;
    //记录名称
    private String recordName = "";
    //文件保存地址
    private String filePath;
    /**
     * Set to the current time on every onStart and passed, together with recordName and filePath,
     * to superFragment when the session stops.
     */
    private long fileId;

    //判断开始 开始中 来点击识别
    private boolean isRecording = false;
    /**
     * Together these encode the session state. Both false means idle, isStart without isRecording
     * means paused, and both true means capturing. isStart stays true across pauses until onStop.
     */
    private boolean isStart = false;
    //录音
    private TcService tcService;
    private boolean isBoundRecord = false;
    /**
     * Serves both as the preferences key for the saved language pair and as the parameter handed
     * to the service, so initLan, saveLan and setDefaultParameter all refer to the same language
     * setting.
     */
    private final String LanKey = SpConstants.WR_SUPER;
    private final int FunctionType = Constant.SuperType;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast relies on TcService returning its TcBinder from onBind.
            TcService.TcBinder binder = (TcService.TcBinder) iBinder;
            tcService = binder.getService();
            isBoundRecord = true;
            // Parameters are applied once on connect and again before each fresh start in
            // onStartOrPauseOrResumeF, so a language changed while idle reaches the service.
            tcService.setDefaultParameter(LanKey, FunctionType);
            tcService.setTcListener(new TcService.TcListener() {
                @Override
                public void onStart(String filePath) {
                    isStart = true;
                    isRecording = true;
                    SuperActivity.this.filePath = filePath;
                    fileId = DateUtils.getNowTime();
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    setDefaultData();
                    if (superFragment != null) {
                        superFragment.start(FunctionType, LanKey);
                    }
                    // Closes the loading indicator that was opened before startOrResume was
                    // called.
                    hideLoading();
                }

                @Override
                public void onPause() {
                    isStart = true;
                    isRecording = false;
                    if (superFragment != null) {
                        superFragment.pause();
                    }
                    hideLoading();
                }

                @Override
                public void onResume() {
                    isStart = true;
                    isRecording = true;
                    if (superFragment != null) {
                        superFragment.resume();
                    }
                    hideLoading();
                }

                @Override
                public void onStop(long totalTime) {
                    // Both state flags are reset first, so isCanClick and isCanDo already treat
                    // the screen as idle while the follow-up actions below run.
                    isStart = false;
                    isRecording = false;
                    if (superFragment != null) {
                        superFragment.stop(fileId, recordName, filePath, totalTime);
                    }
                    //重置
                    hideLoading();
                    // The stop dialog is closed before the follow-ups so that it does not stay
                    // over the balance tip or over a finishing screen.
                    destroyStopDialog();
                    if (isGoVip) {
                        //显示只提醒的弹窗
                        showBalanceTips();
                    }
                    // isFinish is true only when the stop was asked for from back navigation
                    // through showStopTips(true). The share connection is ended before the screen
                    // closes.
                    if (isFinish) {
                        if (recordShareFragment != null) {
                            recordShareFragment.stopConnected();
                        }
                        finishThis();
                    }
                    if (isGoMember) {
                        destroyVipDialog();
                        OftenUtils.goToMember(SuperActivity.this, 0, Constant.RechargeType.Type3);
                    }
                }

                @Override
                public void onRecognizer(RecognizerData data) {
                    // The same result is sent on three paths: to the fragment, to the local list
                    // through addMiddleData, and to the subtitle socket.
                    BigInteger id = data.getId();
                    String text = data.getOriginalText();
                    String translatedText = data.getTranslateText();
                    long mRealWavSliceSize = data.getTime();
                    boolean isLast = data.isLast();
                    if (superFragment != null) {
                        superFragment.addData(id, text, translatedText, fileId, recordName, filePath, mRealWavSliceSize, isLast);
                    }
                    addMiddleData(id, text, translatedText, isLast, mRealWavSliceSize);
                    //字幕分享已连接时发送
                    if (SubtitleSharingManager.getInstance().getWebSocket() != null) {
                        // A final result is sent with status 1 and a partial result with status 2.
                        int status = isLast ? 1 : 2;
                        String message = CreateParameterUtils.createWssJson(text, translatedText, mRealWavSliceSize, status);
                        SubtitleSharingManager.getInstance().send(message);
                    }
                }

                @Override
                public void onToast(String msg, boolean isFinish) {
                    // When isFinish is true, all three follow-up flags are cleared and the session
                    // is stopped, so onStop only resets the screen. Otherwise the message is just
                    // shown.
                    if (isFinish) {
                        SuperActivity.this.isFinish = false;
                        SuperActivity.this.isGoMember = false;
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
                public void onBalance(boolean isNoMoney) {
                    // With no balance left, isGoVip is set before stopping so that onStop shows
                    // the balance tip once the session has ended. Otherwise the tip is shown while
                    // the session keeps running.
                    if (isNoMoney) {
                        SuperActivity.this.isFinish = false;
                        SuperActivity.this.isGoMember = false;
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

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is dropped. isBoundRecord stays as it was, so
            // destroyRecordService still unbinds.
            tcService = null;
        }
    };

    @Override
    protected ActivityTranslateBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityTranslateBinding.inflate(layoutInflater);
    }

    /**
     * initViewPage creates superFragment, which every service callback null-checks. initAdapter
     * creates adapter, which setDefaultData notifies when a session starts.
     */
    @Override
    public void initView() {
        //监听键盘
        SoftHideKeyBoardUtil.assistActivity(this);
        //录音服务
        bindRecordService();
        //初始化语言
        initLan();
        //初始化viewpager
        initViewPage();
        //初始化指示器
        initIndicator();
        //初始化数据
        initAdapter();
        //初始化点击
        initClick();
    }


    //录音服务需要绑定，录音
    private void bindRecordService() {
        Intent intent = new Intent(mContext, TcService.class);
        // bindService reports whether the bind request was accepted. isBoundRecord is set to true
        // again once onServiceConnected actually arrives.
        isBoundRecord = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    //解绑服务
    private void destroyRecordService() {
        // Unbind only if the bind succeeded. stopService then also stops the service if it had
        // been started, so that it does not outlive the screen.
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        Intent intent = new Intent(mContext, TcService.class);
        stopService(intent);
    }

    //开始还是暂停
    @Override
    public void onStartOrPauseOrResumeF() {
        // Idle (both flags false) starts a new session after a usage check. Paused (isStart
        // without isRecording) resumes. Capturing (both true) pauses. The callbacks onStart,
        // onResume and onPause then update the flags and hide the loading view.
        if (!isStart && !isRecording) {
            //判断是否还能使用该功能
            if (OftenUtils.isCanUseFunction(FunctionType)) {
                // The service is passed through a supplier, and the last lambda receives the
                // service to act on. startOrResume(true) is used here to begin from idle, after
                // the parameters are applied again.
                startMicrophoneRecording(
                        () -> tcService,
                        R.string.per_super_tips,
                        service -> {
                            showLoading();
                            service.setDefaultParameter(LanKey, FunctionType);
                            service.startOrResume(true);
                        }
                );
            } else {
                //显示使用超过弹窗
                showBalanceTips();
            }


        } else {
            if (isStart) {
                if (!isRecording) {
                    // Resuming calls startOrResume(false) without reapplying parameters, so a
                    // paused session continues with the settings it started with.
                    startMicrophoneRecording(
                            () -> tcService,
                            R.string.per_super_tips,
                            service -> {
                                showLoading();
                                service.startOrResume(false);
                            }
                    );

                } else {
                    // The loading view stays up until the service's onPause callback hides it.
                    showLoading();
                    if (tcService != null) {
                        tcService.pauseOrStop(false);
                    }
                }

            }
        }
    }

    //点击停止
    @Override
    public void onStopF() {
        // The stop dialog opens without the finish flag, so after saving, the screen stays open.
        if (isCanClick()) {
            showStopTips(false);
        }
    }

    //点击备注
    @Override
    public void onRemarkF() {
        if (isCanClick()) {
            //需要数据
            if (isHaveRecord()) {
                startCamera();
            }
        }
    }

    //开启相机
    private void startCamera() {
        // Without camera permission, the tip dialog asks for it first, and the capture is
        // dispatched from the grant callback.
        boolean isHaveCameraPer = XXPermissions.isGranted(mContext, PermissionManager.cameraPer);
        if (isHaveCameraPer) {
            dispatchTakePictureIntent();
        } else {
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_camera_tips), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.cameraPer, this::dispatchTakePictureIntent);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    /**
     * Registered as a field initializer, because AndroidX requires launchers to be registered
     * before the activity is started. picFilePath is set just before launch and is only handed to
     * the fragment when the camera returns RESULT_OK.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    //添加图片
                    if (superFragment != null) {
                        superFragment.addPic(picFilePath);
                    }
                }
            });


    //拍照
    private void dispatchTakePictureIntent() {
        // If no camera app resolves the intent, or no photo file can be created, nothing is
        // launched and the user gets no message.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机应用处理这个intent
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // 创建保存图像文件
            File photoFile = FileUtils.getPhotoFile();
            // 如果创建成功继续
            if (photoFile != null) {
                picFilePath = photoFile.getAbsolutePath();
                // 保存一个文件路径用于之后的图片处理
                Uri photoURI = FileProvider.getUriForFile(mContext,
                        mContext.getPackageName() + ".fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intentActivityResultLauncher.launch(takePictureIntent);
            }
        }
    }

    //点击标记
    @Override
    public void onMarkF() {
        if (isCanClick()) {
            if (isHaveRecord()) {
                if (superFragment != null) {
                    superFragment.markText();
                }
            }
        }

    }

    //点击添加标签
    @Override
    public void onLabelF() {
        if (isCanClick()) {
            if (isHaveRecord()) {
                if (superFragment != null) {
                    superFragment.addLabel();
                }
            }
        }

    }

    //数据下面的标签
    @Override
    public void showLabel(List<NewTranslateBean.LabelBean> labels, int pos, String text) {
        // Uses the same isStart check as isCanClick, but it does not require any rows to exist.
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return;
        }

        addLabelDialog = new AddLabelDialog(mContext, labels, text, true);
        addLabelDialog.setDialogListener(result -> {
            if (superFragment != null) {
                if (tcService != null) {
                    // The time is read from the service when the label is confirmed, not when the
                    // dialog opened. If tcService is null, the label is discarded while the dialog
                    // still closes.
                    long time = tcService.getTime();
                    superFragment.addLabelData(labels, result, time, pos);
                }
            }
            addLabelDialog.dismiss();
        });
        addLabelDialog.show();
    }

    //点击分段显示
    @Override
    public void onFdF() {
        if (isCanClick()) {
            //需要数据
            if (isHaveRecord()) {
                // The segment panel is only ever shown here. igbReduce and the back key hide it
                // again.
                if (bd.linFd.getVisibility() == View.GONE) {
                    bd.linFd.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    //启动悬浮窗
    @Override
    public void openXfc() {
        if (isCanClick()) {
            //需要数据
            if (isHaveRecord()) {
                // Without overlay permission, the user is sent to the system settings page through
                // intentApplyPer, and the window is created there once permission is granted.
                if (!Settings.canDrawOverlays(this)) {
                    String desc = getString(R.string.float_desc);
                    tipsDialog = new TipsDialog(mContext, desc, getString(R.string.go_open));
                    tipsDialog.setDialogListener(() -> {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                        intentApplyPer.launch(intent);
                    });
                    tipsDialog.show();
                    return;
                }
                initFloatingWindow();
            }
        }
    }

    //初始化悬浮窗
    private void initFloatingWindow() {
        // Built with the application context and tagged with SuspendedWindowTag. EasyFloat.isShow
        // and EasyFloat.dismiss find the window by this tag, and setDefaultData, addMiddleData and
        // destroyXfc rely on it.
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
                    //相关点击
                    suspendedBinding = NewSuspendedWindowBinding.bind(view);
                    // Disables user scrolling of the floating list. The list is moved only by
                    // OftenUtils.scrollBottom as new results arrive.
                    LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止点击滑动
                            return false;
                        }
                    };
                    suspendedBinding.swTranslateRecycle.setLayoutManager(manager);
                    suspendedBinding.swTranslateRecycle.setAdapter(adapterWindow);
                    suspendedBinding.swTranslateRecycle.setItemAnimator(null);
                    //有数据时滑动到底部
                    if (!isEmptyData()) {
                        // Jumps to the last existing row, so a window opened in the middle of a
                        // session starts at the newest sentence.
                        OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, getDataSize() - 1);
                    }
                    //关闭悬浮窗，在后台且服务存在时回到应用并弹出停止确认
                    suspendedBinding.linClose.setOnClickListener(v -> {
                        // When the app is in the background and tcService is set, closing returns
                        // to the app and asks to stop. It does not open a second stop dialog, and
                        // it leaves the window open. Otherwise the window is dismissed.
                        boolean isBackground = OftenUtils.isAppInBackground(mContext);
                        if (isBackground) {
                            if (tcService != null) {
                                tcService.comeBack();
                                if (stopTipsDialog == null || !stopTipsDialog.isShowing()) {
                                    showStopTips(false);
                                }
                                return;
                            }
                        }
                        destroyXfc();
                    });
                    //切换字体
                    suspendedBinding.igFont.setOnClickListener(v -> {
                        //选择文字大小 1小 2中 3大 4超大
                        switch (sizeType) {
                            // Example: pressing from step 4 hits the default branch and returns to
                            // 1. Every row is rebound, because the text size is applied in
                            // onBindItem.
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
                        //刷新布局
                        adapterWindow.notifyDataSetChanged();
                    });
                    //回到主界面
                    suspendedBinding.igGoApp.setOnClickListener(v -> {
                        boolean isBackground = OftenUtils.isAppInBackground(mContext);
                        if (isBackground) {
                            if (tcService != null) {
                                tcService.comeBack();
                            }
                        }
                    });
                    //设置可拖动大小
                    FrameLayout v = view.findViewById(R.id.fra);
                    FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                    suspendedBinding.igDrag.setOnScaledListener((height, event) -> {
                        mParams.height = height;
                        v.requestLayout();
                    }, mParams);
                })
                .show();
    }

    //是否有数据
    private boolean isHaveRecord() {
        // Shows a "no record" toast when the list is empty, so each caller can simply return on
        // false.
        if (isEmptyData()) {
            showToast(getString(R.string.not_record));
            return false;
        }
        return true;
    }


    //判断是否录制 否为未开始
    private boolean isCanClick() {
        // Shows a "not started" toast while idle, so that actions needing a session are refused
        // with feedback.
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return false;
        }
        return true;
    }

    //停止前的确认弹窗
    private void showStopTips(boolean isFinish) {
        // The flags are set when the dialog opens, but the stop only happens if the user confirms.
        // The confirmed text becomes recordName, which onStop then passes to the fragment.
        SuperActivity.this.isFinish = isFinish;
        isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        stopTipsDialog.setDialogListener(msg -> {
            recordName = msg;
            showLoading(getString(R.string.save_history_ing));
            if (tcService != null) {
                tcService.pauseOrStop(true);
            }
        });

        stopTipsDialog.show();
    }

    //点击相关
    private void initClick() {
        //切换语言
        bd.tvFrom.setOnClickListener(v -> {
            // Type 4 and isFrom tell LanguageActivity which side to change. The choice is applied
            // when an EventSelectLan event reaches onEventSelectLan.
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        //交换语言
        bd.igChange.setOnClickListener(v -> {
            if (isCanDo()) {
                //先判断是否支持
                boolean isNone = TextUtils.isEmpty(fromOriginalKey) || TextUtils.isEmpty(fromTranslationKey) || TextUtils.isEmpty(toOriginalKey) || TextUtils.isEmpty(toTranslationKey);
                if (isNone) {
                    showToast(getString(R.string.no_support_lan));
                    return;
                }

                //交换
                String currentFrom = fromOriginalKey;
                String currentFromT = fromTranslationKey;
                String currentTo = toOriginalKey;
                String currentToT = toTranslationKey;

                String name = fromName;
                String nameT = toName;

                // Example: from en-US/en (English) and to zh-CN/zh-Hans (Chinese) become from
                // zh-CN/zh-Hans and to en-US/en, with the names swapped to match.
                fromOriginalKey = currentTo;
                toTranslationKey = currentFromT;
                fromTranslationKey = currentToT;
                toOriginalKey = currentFrom;

                fromName = nameT;
                toName = name;

                bd.tvFrom.setText(fromName);
                bd.tvTo.setText(toName);
                //保存语言
                saveLan();
            }

        });
        //切换
        bd.tvTo.setOnClickListener(v -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        //调整字体
        bd.linMore.setOnClickListener(v -> showSwitch());
        //设置
        bd.igbSet.setOnClickListener(v -> showSwitch());
        //返回
        bd.igbBack.setOnClickListener(v -> {
            // While a session exists, back asks to stop and to finish afterwards. The screen then
            // closes in onStop, not here.
            if (isStart) {
                showStopTips(true);
            } else {
                finishThis();
            }
        });

        //点击隐藏分段显示
        bd.igbReduce.setOnClickListener(v -> {
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            }
        });
    }

    //控制是否可以使用点击
    private boolean isCanDo() {
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        }
        return true;
    }

    //初始化viewpage
    private void initViewPage() {
        // Clearing first keeps a repeated call from adding the pages twice.
        fragmentList.clear();
        superFragment = new SuperFragment();
        recordShareFragment = new RecordShareFragment();
        fragmentList.add(superFragment);
        fragmentList.add(recordShareFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(adapter);
        // The limit equals the page count, so both fragments stay alive whichever page is showing.
        // superFragment keeps receiving data and recordShareFragment remains reachable at stop.
        bd.vpContent.setOffscreenPageLimit(adapter.getItemCount());

    }

    //初始化指示器
    private void initIndicator() {
        // The title array should have as many entries as fragmentList, because a title click calls
        // setCurrentItem with the title's index.
        List<String> title = Arrays.asList(getResources().getStringArray(R.array.translate_function_super));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getColor(R.color.color_333));
                simplePagerTitleView.setSelectedColor(getColor(R.color.color_super));
                simplePagerTitleView.setText(title.get(index));
                simplePagerTitleView.setOnClickListener(v -> bd.vpContent.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(0);
                linePagerIndicator.setColors(getColor(R.color.color_super));
                linePagerIndicator.setLineHeight(6);
                return linePagerIndicator;
            }
        });
        bd.midTitle.setNavigator(commonNavigator);
        // Forwards the pager's scroll events to the MagicIndicator, so that the indicator follows
        // swipes as well as title clicks.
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

    //初始化语言
    private void initLan() {
        // When nothing has been saved under LanKey, each field falls back to English and Chinese
        // and to the keys defined in Constant.Audio.
        LanHistoryBean language = LanguageUtils.getLanguage(LanKey);
        fromName = language != null ? language.getFromName() : getString(R.string.english);
        fromOriginalKey = language != null ? language.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
        fromTranslationKey = language != null ? language.getFromTranslationKey() : Constant.Audio.DefaultFromKeyT;
        toName = language != null ? language.getToName() : getString(R.string.chinese);
        toOriginalKey = language != null ? language.getToOriginalKey() : Constant.Audio.DefaultToKey;
        toTranslationKey = language != null ? language.getToTranslationKey() : Constant.Audio.DefaultToKeyT;
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    //还原默认数据
    private void setDefaultData() {
        // The list, the sentence counter, the map and the AI title state are reset under one lock,
        // so a queued addMiddleData never sees them half cleared. The AI title can then be
        // requested again in the new session.
        synchronized (translateLock) {
            dataPos = 1;
            idIndexMap.clear();
            translateBeans.clear();
            isAiTitle.set(false);
            //清空字符
            aiData.setLength(0);
        }
        // Notified outside the lock. The floating adapter is only touched while the window is
        // shown and its binding exists.
        adapter.notifyDataSetChanged();
        if (EasyFloat.isShow(Constant.SuspendedWindowTag) && suspendedBinding != null) {
            adapterWindow.notifyDataSetChanged();
        }
    }

    //翻译处理实体
    private void addMiddleData(BigInteger id, String text, String translatedText, boolean isLast, long mRealWavSliceSize) {
        // Queued on a single-thread executor, so recognition results are applied one at a time in
        // arrival order, each on the UI thread where the adapters read the list. dataPos counts
        // sentences from 1, and idIndexMap maps each sentence number to its row in translateBeans.
        // Partial results for the current sentence overwrite that row. A result with isLast closes
        // the row and moves dataPos on. Example: partial, partial, final for sentence 1 fill row
        // 0, leave {1→0} and set dataPos to 2. The next partial then adds row 1 as {2→1}. The id
        // argument is kept only when a row is created.
        executorService.submit(() -> runOnUiThread(() -> {
            // Results are copied into finals inside the lock so that the notify and the AI request
            // below can run after the lock is released.
            final int pos;
            final boolean needAiTitle;
            final String finalAiTitleContent;

            synchronized (translateLock) {
                Integer identifier = idIndexMap.get(dataPos);
                if (identifier != null) {
                    pos = identifier;
                    if (isLast) {
                        // Only a final result moves the end time. Start and end time are both set
                        // to the slice time when the row is created.
                        translateBeans.get(pos).setEndTime(mRealWavSliceSize);
                    }
                    translateBeans.get(pos).setText(text);
                    translateBeans.get(pos).setTranslatedText(translatedText);
                } else {
                    NewTranslateBean translateResultBean = new NewTranslateBean(id, text, translatedText, mRealWavSliceSize, mRealWavSliceSize, new ArrayList<>());
                    translateBeans.add(translateResultBean);
                    pos = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, pos);
                }

                if (isLast) {
                    dataPos++;
                    // Collects the text of each final sentence while there are at most five rows.
                    // Closing sentence 5 appends its text, and sentence 6 and later are left out.
                    if (translateBeans.size() <= 5) {
                        aiData.append(text).append(" ");
                    }
                }

                // Example: when sentence 5 closes, translateBeans.size() is 5, and compareAndSet
                // allows exactly one request with the five collected sentences. A later row 5
                // would not pass again until setDefaultData resets isAiTitle.
                boolean shouldRequestAi = isLast && translateBeans.size() == 5;
                if (shouldRequestAi && isAiTitle.compareAndSet(false, true)) {
                    finalAiTitleContent = aiData.toString();
                    needAiTitle = true;
                } else {
                    needAiTitle = false;
                    finalAiTitleContent = null;
                }
            }

            // The adapters are told in the same main-thread pass. The "updateTextAndTranslate"
            // payload makes onBindViewHolder refresh only the texts and the time, leaving the rest
            // of the row as it was bound.
            adapter.notifyItemChanged(pos, "updateTextAndTranslate");
            //更新滑动
            if (translateBeans.size() > 0) {
                // The main list always scrolls to its last row, whichever row was just changed.
                int endPos = translateBeans.size() - 1;
                //滑动到底部
                OftenUtils.scrollBottom(bd.translateRecycle, endPos);
                //滑动窗口
                if (EasyFloat.isShow(Constant.SuspendedWindowTag) && suspendedBinding != null) {
                    adapterWindow.notifyItemChanged(endPos);
                    OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, endPos);
                }
            }

            if (needAiTitle && !TextUtils.isEmpty(finalAiTitleContent)) {
                // The returned title is put into the record_superfine_name format and replaces
                // recordName. A stop dialog created after this shows the new name.
                OftenUtils.requestAiTitle(finalAiTitleContent, toName, title ->
                        recordName = getString(R.string.record_superfine_name, title));
            }
        }));
    }


    /**
     * Locked read, so callers on the main thread see a consistent size while results are being
     * applied.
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

    //AI标题所需数据
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    /**
     * Initial capacity only. setDefaultData empties it with setLength(0) and keeps the buffer.
     */
    private final StringBuilder aiData = new StringBuilder(8192);

    /**
     * Both adapters get the translateBeans list itself, so rows added by addMiddleData appear in
     * both lists.
     */
    private void initAdapter() {
        //创建实体对象
        adapter = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {

            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payloads) {
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                NewTranslateBean bean = translateBeans.get(position);
                // A payload rebind only updates the texts and the time. A full bind also hides
                // itemRel and applies the user's text size and color through OftenUtils.
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        if (payload.equals("updateTextAndTranslate")) {
                            binding.itemText.setText(bean.getText());
                            binding.itemTranslate.setText(bean.getTranslatedText());
                            // Shows the start time, which is set once when the row is created and
                            // is not changed by later partial results.
                            binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        }
                    }
                } else {
                    //正常的完整处理
                    binding.itemText.setText(bean.getText());
                    binding.itemTranslate.setText(bean.getTranslatedText());
                    binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                    binding.itemRel.setVisibility(View.GONE);
                    OftenUtils.setTextSizeColor(binding.itemText, binding.itemTranslate, SuperActivity.this.mContext);
                }

            }

        };
        // 创建LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 允许垂直滚动
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(manager);
        bd.translateRecycle.setAdapter(adapter);
        // Without an item animator, the frequent updates from partial results rebind rows without
        // change animations.
        bd.translateRecycle.setItemAnimator(null);
        //创建悬浮窗adapter
        adapterWindow = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {

            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemSwTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean bean) {
                ItemSwTranslateBinding binding = (ItemSwTranslateBinding) holder.getBinding();
                binding.itemText.setText(bean.getText());
                binding.itemTranslate.setText(bean.getTranslatedText());
                //选择文字大小 1小 2中 3大 4超大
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


    //结果语言回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan bean) {
        // Updates only the side named in the event, shows the new name and saves the pair at once,
        // so the next launch starts with it.
        if (bean.isFrom()) {
            fromName = bean.getName();
            fromOriginalKey = bean.getOriginalKey();
            fromTranslationKey = bean.getTranslationKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = bean.getName();
            toOriginalKey = bean.getOriginalKey();
            toTranslationKey = bean.getTranslationKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }


    //保存语言
    private void saveLan() {
        // The same six fields that initLan reads back are stored as JSON under LanKey.
        LanHistoryBean bean = new LanHistoryBean(fromName, fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey);
        String json = JsonUtils.setJson(bean);
        SpUtils.saveValue(json, LanKey);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open segment panel is closed first. Otherwise back follows the same path as igbBack.
        // super.onKeyDown is skipped for this key, so closing happens only through finishThis or
        // the stop flow.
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


    //显示字体相关
    private void showSwitch() {
        // Changing the font is blocked during a session, just like changing the language.
        if (isCanDo()) {
            dialogSwitchFont = new SwitchFontDialog(mContext, false);
            dialogSwitchFont.show();
        }
    }

    //销毁字体弹窗
    private void destroySwitch() {
        // Dismisses the dialog and drops the reference. The same pattern is repeated in the other
        // destroy methods below.
        if (dialogSwitchFont != null) {
            dialogSwitchFont.dismiss();
            dialogSwitchFont.cancel();
            dialogSwitchFont = null;
        }
    }


    //只提醒的弹窗
    private void showBalanceTips() {
        // The returned dialog is kept in tipsDialog, so destroyTips can close it. It replaces any
        // permission tip held there before.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type3);
    }

    //销毁只提醒的弹窗
    private void destroyTips() {
        //销毁弹窗
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    //销毁会员弹窗
    private void destroyVipDialog() {
        //销毁弹窗
        if (goVipDialog != null) {
            goVipDialog.dismiss();
            goVipDialog.cancel();
            goVipDialog = null;
        }
    }

    //销毁停止弹窗
    private void destroyStopDialog() {
        //销毁弹窗
        if (stopTipsDialog != null) {
            stopTipsDialog.dismiss();
            stopTipsDialog.cancel();
            stopTipsDialog = null;
        }
    }

    //销毁标签弹窗
    private void destroyLabelDialog() {
        //销毁弹窗
        if (addLabelDialog != null) {
            addLabelDialog.dismiss();
            addLabelDialog.cancel();
            addLabelDialog = null;
        }
    }

    private void destroyXfc() {
        // Clearing the binding makes addMiddleData and setDefaultData skip the floating adapter,
        // as they check it together with isShow.
        EasyFloat.dismiss(Constant.SuspendedWindowTag);
        suspendedBinding = null;
    }


    //申请小窗权限
    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // On RESULT_CANCELED, the code checks the actual overlay permission and opens the
                // window only if it was granted.
                if (result.getResultCode() == RESULT_CANCELED) {
                    if (!Settings.canDrawOverlays(mContext)) {
                        //显示没有权限
                        showToast(getString(R.string.empower_fail));
                    } else {
                        showToast(getString(R.string.empower_success));
                        destroyTips();
                        //开启悬浮窗
                        initFloatingWindow();
                    }
                }
            });


    /**
     * Unbinds and stops the service, closes every dialog and the floating window, and then shuts
     * the executor down. Tasks already queued still run, but no new ones are accepted.
     */
    @Override
    protected void onDestroy() {
        //录音服务解绑
        destroyRecordService();
        //切换字体弹窗
        destroySwitch();
        //只提醒的弹窗
        destroyTips();
        //停止
        destroyStopDialog();
        //会员
        destroyVipDialog();
        //标签
        destroyLabelDialog();
        //关闭悬浮窗
        destroyXfc();
        executorService.shutdown();
        super.onDestroy();
    }

}
