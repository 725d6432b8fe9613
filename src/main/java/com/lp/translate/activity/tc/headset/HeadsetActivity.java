/*
 * Runs a live headset translation session: it binds TcService, which records, recognizes and
 * translates speech, and mirrors each result into a main list, a draggable floating window, the
 * HeadsetFragment conversation page and a subtitle web socket. The service's TcListener callbacks
 * set the flags isStart and isRecording, and those flags gate the buttons: language and font
 * changes need no session, while marks, labels, photos and the floating window need a started
 * session with at least one row. Results for one sentence keep rewriting the same row until a
 * final result moves on to a new row. After the fifth row's final result, an AI title is requested
 * once for the record name. Stopping goes through a naming dialog whose confirm asks the service
 * to stop, and the service's onStop callback then decides whether to close the screen, show the
 * balance dialog or open the member page.
 */
package com.lp.translate.activity.tc.headset;

import android.app.Activity;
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
 * Implements TcFragmentListener so the conversation page's buttons call back into the on...F
 * methods here. The view binding bd, mContext, the loading and toast helpers and
 * startMicrophoneRecording are inherited rather than declared in this class.
 */
public class HeadsetActivity extends TcRecordActivity<ActivityTranslateBinding> implements TcFragmentListener {

    /**
     * 界面集合
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    //对话、记录、分享
    private HeadsetFragment headsetFragment;
    /**
     * Both pages are created in initViewPage and called directly by reference, so they stay null
     * until initView runs, and every use of them checks for null first.
     */
    private RecordShareFragment recordShareFragment;

    //语言
    private String fromName;
    /**
     * These starting values are replaced in initLan, either by the stored pair or by the defaults
     * from Constant.Audio. Each side holds a display name, an original key and a translation key,
     * and the swap button exchanges the two sides pairwise.
     */
    private String fromOriginalKey = "en-US";
    private String fromTranslationKey = "en";
    private String toName;
    private String toOriginalKey = "zh-CN";
    private String toTranslationKey = "zh-Hans";

    /**
     * Set just before the camera is launched and read by the camera result callback, which hands
     * the path to the conversation page.
     */
    private String picFilePath;
    /**
     * Serves as the backing list of both adapters. Rows are added or rewritten in addMiddleData
     * under translateLock, and the list is cleared in setDefaultData when a session starts.
     */
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    private CommonAdapter<NewTranslateBean> adapter;
    private CommonAdapter<NewTranslateBean> adapterWindow;

    /**
     * Counts sentences from 1. Results keep going to the row mapped from dataPos until a final
     * result increments it, and setDefaultData resets it to 1.
     */
    private int dataPos = 1;
    /**
     * Keys are sentence counters taken from dataPos, not the recognizer id, and values are row
     * indexes in translateBeans.
     */
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();  //id对应position的映射
    /**
     * Runs on a single thread, so submitted results are handed to the UI thread in the order they
     * arrive. It is shut down in onDestroy.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor(); // 创建单线程的线程池
    private final Object translateLock = new Object(); // 对象锁

    private SwitchFontDialog dialogSwitchFont;
    private TipsDialog tipsDialog;
    private GoVipDialog goVipDialog;
    private StopTipsDialog stopTipsDialog;
    private AddLabelDialog addLabelDialog;

    //悬浮窗
    private NewSuspendedWindowBinding suspendedWindowBinding;
    /**
     * Font step for the floating window's rows, running from 1 to 4. adapterWindow maps it to a
     * text size in sp when each row is bound.
     */
    private int sizeType = 1;

    //录制的音频文件名and音频文件路径名and文件名ID
    private String recordName = "";
    /**
     * filePath comes from the service in onStart, and fileId is the start time taken there.
     * Together with recordName they identify the recording given to the conversation page, both
     * while results arrive and on stop.
     */
    private String filePath;
    private long fileId;

    //录制相关
    private TcService tcService;
    /**
     * isStart is true from the service's onStart until its onStop, pauses included. isRecording is
     * true only while audio is running, so together the two flags tell apart idle, recording and
     * paused.
     */
    private boolean isRecording = false;
    private boolean isStart = false;
    /**
     * Taken from bindService's return value and set again on connect. It is checked so that
     * unbindService runs at most once.
     */
    private boolean isBoundRecord = false;

    //结束
    private boolean isFinish;

    // 结束录制后，前往会员页
    private boolean isGoMember;

    // 余额不足，弹框提示余额不足
    private boolean isGoVip;

    /**
     * LanKey is the key under which the language pair is stored. Together with FunctionType it is
     * also the parameter pair given to the service and to the conversation page on start.
     */
    private final String LanKey = SpConstants.HEADSET_LAN;      // 对应语言表key
    private final int FunctionType = Constant.HeadsetType;    // 功能key

    @Override
    protected ActivityTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTranslateBinding.inflate(inflater);
    }

    /**
     * The binding is requested first, but the connection callback arrives later on the main
     * thread. By then this method has already built the language labels, pages, indicator,
     * adapters and click handlers that the service callbacks use.
     */
    @Override
    public void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        // 绑定实时录音服务
        bindRecordService();
        initLan();
        initViewPage();
        initIndicator();
        initAdapter();
        initClick();
    }

    /**
     * 绑定录音服务
     */
    private void bindRecordService() {
        Intent intent = new Intent(mContext, TcService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callback then
        // stores the service in tcService.
        isBoundRecord = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑录音服务
     */
    private void destroyRecordService() {
        // Unbinding happens only once. stopService follows because unbinding alone does not end a
        // service that has also been started.
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        stopService(new Intent(mContext, TcService.class));
    }

    /**
     * 开始、暂停或继续
     */
    @Override
    public void onStartOrPauseOrResumeF() {

        // Three cases are handled. With no session, the function allowance is checked and a new
        // session starts with startOrResume(true). In a paused session, recording resumes with
        // startOrResume(false). While recording, the session pauses with pauseOrStop(false). The
        // loading shown in each case is hidden by the matching service callback.
        if (!isStart && !isRecording) {  // 点击录音

            // 是否可以进行功能，功能是否限制可免费用
            if (OftenUtils.isCanUseFunction(FunctionType)) {
                // 是否可以录音
                startMicrophoneRecording(() -> tcService, R.string.per_headset_tips, service -> {
                    // The service is passed as a supplier, so tcService is read when the helper
                    // runs it rather than at this call. Default parameters are set again before
                    // each fresh start, as in onServiceConnected.
                    showLoading();
                    service.setDefaultParameter(LanKey, FunctionType);
                    service.startOrResume(true);
                });

            } else { // 去VIP
                // When the function may not be used, the balance dialog is shown and nothing
                // starts.
                showBalanceTips();
            }

        } else if (isStart) {
            if (!isRecording) {
                // 是否可以录音
                startMicrophoneRecording(() -> tcService, R.string.per_headset_tips, service -> {
                    showLoading();
                    service.startOrResume(false);
                });
            } else {
                showLoading();
                if (tcService != null) {
                    tcService.pauseOrStop(false);
                }
            }

        }
    }

    @Override
    public void onStopF() {
        // Confirming the stop dialog ends the session but keeps this screen open, because isFinish
        // is passed as false.
        if (isCanClick()) {
            showStopTips(false);
        }
    }

    @Override
    public void onRemarkF() {
        if (isCanClick()) {
            // A photo note needs a started session and at least one row. Each guard shows its own
            // toast on failure.
            if (isHaveRecord()) {
                startCamera();
            }
        }
    }

    /**
     * 打开相机
     */
    private void startCamera() {
        // Without camera permission, a tips dialog explains why it is needed first. Its button
        // requests the permission and passes dispatchTakePictureIntent as the callback to run once
        // it is granted.
        if (XXPermissions.isGranted(mContext, PermissionManager.cameraPer)) {
            dispatchTakePictureIntent();
        } else {
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_camera_tips), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                //去申请权限
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.cameraPer, this::dispatchTakePictureIntent);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    // 使用Intent启动相机应用程序
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app can take pictures, and in that case
        // nothing happens.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoFile = FileUtils.getPhotoFile();
            if (photoFile != null) {
                // 记录文件的绝对路径
                picFilePath = photoFile.getAbsolutePath();
                // The file is shared through FileProvider with the authority package name plus
                // .fileprovider, which must match a provider declared for the app. The camera
                // writes the full image to that file, so the result intent's data is never read.
                Uri photoURI = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intentActivityResultLauncher.launch(takePictureIntent);
            }
        }
    }

    // 启动相机的 Launcher
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The launcher is registered as a field so that registration happens before the activity
        // starts, as the Activity Result API requires. Only RESULT_OK adds the photo, so a
        // cancelled capture leaves the conversation unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (headsetFragment != null) {
                headsetFragment.addPic(picFilePath);
            }
        }
    });

    @Override
    public void onMarkF() {
        // Marking acts on the conversation page and needs a started session with at least one row.
        if (isCanClick()) {
            if (isHaveRecord()) {
                if (headsetFragment != null) {
                    headsetFragment.markText();
                }
            }
        }
    }

    @Override
    public void onLabelF() {
        if (isCanClick()) {
            if (isHaveRecord()) {
                if (headsetFragment != null) {
                    headsetFragment.addLabel();
                }
            }
        }
    }

    @Override
    public void showLabel(List<NewTranslateBean.LabelBean> labels, int position, String key) {
        // The label is timed by the service's current recording time, read when the dialog value
        // is confirmed rather than when the dialog opened. Without a bound service the value is
        // dropped, but the dialog still closes.
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
        } else {
            addLabelDialog = new AddLabelDialog(mContext, labels, key, true);
            addLabelDialog.setDialogListener(value -> {
                if (headsetFragment != null) {
                    if (tcService != null) {
                        long time = tcService.getTime();
                        headsetFragment.addLabelData(labels, value, time, position);
                    }
                }
                addLabelDialog.dismiss();
            });
            addLabelDialog.show();
        }
    }

    @Override
    public void onFdF() {
        if (isCanClick()) {
            if (isHaveRecord()) {
                // Shows the linFd panel. The igbReduce button and the Back key hide it again.
                if (bd.linFd.getVisibility() == View.GONE) {
                    bd.linFd.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void openXfc() {
        if (isCanClick()) {
            if (isHaveRecord()) {
                // 判断是否有悬浮窗权限
                if (Settings.canDrawOverlays(this)) {
                    initFloatingWindow();
                } else {
                    tipsDialog = new TipsDialog(mContext, getString(R.string.float_desc), getString(R.string.go_open));
                    tipsDialog.setDialogListener(() -> {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                        intentApplyPer.launch(intent);
                    });
                    tipsDialog.show();

                }
            }
        }
    }

    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only a cancelled result is handled, and the grant is then judged by canDrawOverlays
        // rather than by the result code. On success the tips dialog is closed before the window
        // opens.
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            if (!Settings.canDrawOverlays(mContext)) {
                showToast(getString(R.string.empower_fail));
            } else {
                showToast(getString(R.string.empower_success));
                destroyTips();
                initFloatingWindow();
            }
        }
    });

    //悬浮窗
    private void initFloatingWindow() {
        // The window is created with the application context and the tag SuspendedWindowTag, the
        // same tag that isShow and dismiss use elsewhere. ALL_TIME keeps it shown while the app is
        // in the background, and it spans the full width at the end side, offset 150 down. The
        // layout callback wires its views and stores the binding that addMiddleData and
        // setDefaultData check before refreshing adapterWindow.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(true)
                .setTag(Constant.SuspendedWindowTag)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.DEFAULT)
                .setImmersionStatusBar(false)
                .setAnimator(null)
                .setGravity(Gravity.END, 0, 150)  // 设置悬浮窗的位置
                .setMatchParent(true, false)
                .setLayout(R.layout.new_suspended_window, view -> {
                    //Binding
                    suspendedWindowBinding = NewSuspendedWindowBinding.bind(view);
                    // Vertical scrolling is turned off, so the window shows only what scrollBottom
                    // brings into view as rows arrive.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false; // 禁止垂直滚动
                        }
                    };
                    suspendedWindowBinding.swTranslateRecycle.setLayoutManager(layoutManager);
                    suspendedWindowBinding.swTranslateRecycle.setAdapter(adapterWindow);
                    suspendedWindowBinding.swTranslateRecycle.setItemAnimator(null);
                    // Opening the window mid-session jumps straight to the newest row.
                    if (!isEmptyData()) {
                        OftenUtils.scrollBottom(suspendedWindowBinding.swTranslateRecycle, getDataSize() - 1);
                    }

                    //退出悬浮窗
                    suspendedWindowBinding.linClose.setOnClickListener(view1 -> {
                        // From the background the app is brought back and the stop dialog offered,
                        // without opening a second dialog. From the foreground the window is only
                        // dismissed.
                        if (OftenUtils.isAppInBackground(mContext) && tcService != null) {
                            tcService.comeBack();
                            if (stopTipsDialog != null && stopTipsDialog.isShowing()) {
                                return;
                            }
                            showStopTips(false);
                        } else {
                            destroyXfc();
                        }
                    });

                    //字体调节
                    suspendedWindowBinding.igFont.setOnClickListener(view1 -> {
                        // Each tap advances one step, and any value past 3 wraps back to 1.
                        // notifyDataSetChanged rebinds every row because onBindItem reads sizeType
                        // for the text size.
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

                    // Brings the app forward only from the background; in the foreground the tap
                    // does nothing.
                    suspendedWindowBinding.igGoApp.setOnClickListener(view1 -> {
                        if (OftenUtils.isAppInBackground(mContext)) {
                            if (tcService != null) {
                                tcService.comeBack();
                            }
                        }
                    });

                    //拖动改变高度
                    FrameLayout fra = view.findViewById(R.id.fra);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fra.getLayoutParams();
                    // The drag handle reports a new height, which is written into the fra
                    // container's LayoutParams object and applied with requestLayout.
                    suspendedWindowBinding.igDrag.setOnScaledListener((layoutHeight, event) -> {
                        layoutParams.height = layoutHeight;
                        fra.requestLayout();
                    }, layoutParams);
                }).show();
    }

    /**
     * 判断是否有录音
     */
    private boolean isHaveRecord() {
        // Shows a toast and returns false when there are no rows yet. Callers check isCanClick
        // first, so at most one of the two toasts appears.
        if (isEmptyData()) {
            showToast(getString(R.string.not_record));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否可以点击
     */
    private boolean isCanClick() {
        // Guard for actions that need a running or paused session. isCanDo is the reverse guard,
        // for settings that may only change while no session exists.
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return false;
        } else {
            return true;
        }
    }


    /**
     * 显示结束弹窗
     */
    private void showStopTips(boolean isFinish) {
        // The flags set here are read later in the service's onStop. isFinish says whether to
        // close this screen, and isGoVip is cleared so a stop made by the user never ends in the
        // balance dialog. The dialog starts with the current recordName, and its confirm stores
        // the edited name before asking the service to stop.
        this.isFinish = isFinish;
        this.isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        stopTipsDialog.setDialogListener(name -> {
            recordName = name;
            showLoading(getString(R.string.save_history_ing));
            if (tcService != null) {
                tcService.pauseOrStop(true);
            }
        });
        stopTipsDialog.show();
    }

    private void initClick() {
        // Language picking opens LanguageActivity with isFrom and type 4, and the choice comes
        // back through onEventSelectLan.
        bd.tvFrom.setOnClickListener(view -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });
        bd.igChange.setOnClickListener(view -> {
            if (isCanDo()) {
                // All four keys must be present. Each side's pair moves as a whole: with en-US/en
                // on the left and zh-CN/zh-Hans on the right, the left becomes zh-CN/zh-Hans and
                // the right becomes en-US/en. The names follow, and the result is saved.
                if (TextUtils.isEmpty(fromOriginalKey) || TextUtils.isEmpty(fromTranslationKey) || TextUtils.isEmpty(toOriginalKey) || TextUtils.isEmpty(toTranslationKey)) {
                    showToast(getString(R.string.no_support_lan));
                } else {
                    String tmpKey1 = fromOriginalKey;
                    String tmpKey2 = fromTranslationKey;
                    String tmpKey3 = toOriginalKey;
                    String tmpKey4 = toTranslationKey;
                    String tmpName1 = fromName;
                    String tmpName2 = toName;

                    fromOriginalKey = tmpKey3;
                    toTranslationKey = tmpKey2;
                    fromTranslationKey = tmpKey4;
                    toOriginalKey = tmpKey1;
                    fromName = tmpName2;
                    toName = tmpName1;
                    bd.tvFrom.setText(fromName);
                    bd.tvTo.setText(toName);
                    saveLan();
                }
            }
        });
        bd.tvTo.setOnClickListener(view -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, bundle);
            }
        });

        // Both the more row and the settings button open the same font dialog, which is blocked
        // during a session.
        bd.linMore.setOnClickListener(view -> showSwitch());

        bd.igbSet.setOnClickListener(view -> showSwitch());

        // During a session, Back opens the stop dialog with isFinish true, so the screen closes
        // once the service reports the stop. With no session it closes at once.
        bd.igbBack.setOnClickListener(view -> {
            if (isStart) {
                showStopTips(true);
            } else {
                finishThis();
            }
        });

        bd.igbReduce.setOnClickListener(view -> {
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 判断是否可以点击切换
     */
    private boolean isCanDo() {
        // Shows a toast and refuses while a session exists, paused or not.
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        }
        return true;
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        // The list is cleared so a repeated call does not add the pages twice. The offscreen limit
        // equals the page count, so both fragments stay created while the other page is shown.
        fragmentList.clear();
        headsetFragment = new HeadsetFragment();
        recordShareFragment = new RecordShareFragment();
        fragmentList.add(headsetFragment);
        fragmentList.add(recordShareFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(adapter);
        bd.vpContent.setOffscreenPageLimit(adapter.getItemCount());
    }

    /**
     * 初始化标题
     */
    private void initIndicator() {
        // Titles come from the translate_function array and map to pages by index. A tab click
        // moves the pager, and the pager callback below forwards scroll and selection back to the
        // indicator so both stay in step.
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.translate_function));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs across the full width of the indicator.
        commonNavigator.setAdjustMode(true);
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
                // MODE_MATCH_EDGE makes the underline as wide as its tab.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(getColor(R.color.color_super));
                indicator.setLineHeight(6);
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

    /**
     * 初始化语言
     */
    private void initLan() {
        // Each field falls back to its default only when no history is stored under LanKey. A
        // stored bean supplies all six values even if some are empty, and the swap button then
        // refuses to swap.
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
     * 释放原有数据和消息
     */
    private void setDefaultData() {
        // Called from the service's onStart, so each session begins with an empty list, sentence
        // counter 1, no collected AI text and the AI title flag cleared. The floating window is
        // refreshed only while it is shown and bound.
        dataPos = 1;
        idIndexMap.clear();
        isAiTitle.set(false);
        aiData.setLength(0);
        translateBeans.clear();
        adapter.notifyDataSetChanged();
        if (EasyFloat.isShow(Constant.SuspendedWindowTag)) {
            if (suspendedWindowBinding != null) {
                adapterWindow.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加数据
     */
    private void addMiddleData(BigInteger id, String text, String translatedText, boolean isNext, long time) {
        // Queued on the single-thread executor so recognizer results are applied in arrival
        // order, and each is applied on the UI thread, where the adapters read the same list.
        // Every read or write of translateBeans, idIndexMap and aiData here happens under
        // translateLock.
        executorService.submit(() -> runOnUiThread(() -> {
            final int position;
            final boolean needAi;
            final String fullContext;
            final boolean isNew;
            synchronized (translateLock) {
                // Example: the first partial result of sentence 1 finds no entry, so it adds row 0
                // and maps 1 to 0. Later partial results rewrite row 0. The final result also sets
                // row 0's end time and raises dataPos to 2, so the next result opens row 1.
                Integer existingPosition = idIndexMap.get(dataPos);
                if (existingPosition != null) {
                    if (isNext) {
                        translateBeans.get(existingPosition).setEndTime(time);
                    }
                    translateBeans.get(existingPosition).setText(text);
                    translateBeans.get(existingPosition).setTranslatedText(translatedText);
                    position = existingPosition;
                    isNew = false;
                } else {
                    // A new row starts with equal start and end times, and only a final result
                    // moves the end time.
                    NewTranslateBean bean = new NewTranslateBean(id, text, translatedText, time, time, new ArrayList<>());
                    translateBeans.add(bean);
                    position = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, position);
                    isNew = true;
                }

                // Only final sentence text is collected for the AI title, and only while there are
                // at most five rows.
                if (isNext) {
                    dataPos++;
                    if (translateBeans.size() <= 5) {
                        aiData.append(text).append(" ");
                    }
                }

                // compareAndSet flips isAiTitle, so the title is requested at most once until
                // setDefaultData clears the flag.
                needAi = isNext && translateBeans.size() == 5 && isAiTitle.compareAndSet(false, true);
                fullContext = needAi ? aiData.toString() : null;
            }
            // The adapters are told in the same main-thread pass that changed the list, and the
            // AI request below runs outside the lock.
            if (isNew) {
                adapter.notifyItemInserted(position);
            } else {
                // This payload makes the main adapter's onBindViewHolder rewrite only the texts
                // and time of the changed row.
                adapter.notifyItemChanged(position, "updateTextAndTranslate");
            }
            // Both lists are scrolled to follow the newest row.
            int lastPosition = translateBeans.size() - 1;
            OftenUtils.scrollBottom(bd.translateRecycle, lastPosition);
            if (EasyFloat.isShow(Constant.SuspendedWindowTag)) {
                if (suspendedWindowBinding != null) {
                    if (isNew) {
                        adapterWindow.notifyItemInserted(position);
                    } else {
                        // The row being updated is always the last one, because dataPos moves on
                        // only after a final result and new rows are appended. The window can
                        // therefore refresh lastPosition.
                        adapterWindow.notifyItemChanged(lastPosition);
                    }
                    OftenUtils.scrollBottom(suspendedWindowBinding.swTranslateRecycle, lastPosition);
                }
            }
            if (needAi && !TextUtils.isEmpty(fullContext)) {
                // The title callback replaces recordName through the record_headset_name format. A
                // name typed later in the stop dialog takes its place.
                OftenUtils.requestAiTitle(fullContext, toName, aiTitle -> recordName = getString(R.string.record_headset_name, aiTitle));
            }
        }));
    }

    /**
     * 判断文本数据集合是否为空
     */
    private boolean isEmptyData() {
        // Reads under translateLock, like the writes in addMiddleData.
        synchronized (translateLock) {
            return translateBeans.isEmpty();
        }
    }

    /**
     * 获取文本数据集合的大小
     */
    private int getDataSize() {
        synchronized (translateLock) {
            return translateBeans.size();
        }
    }

    /**
     * 设置Adapter
     */
    private void initAdapter() {
        // Both adapters take translateBeans itself as their data, so rows added or changed in
        // addMiddleData appear in each one once it is notified.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                ItemNewTranslateBinding itemNewTranslateBinding = ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(itemNewTranslateBinding);
            }

            /**
             * 优化只刷新数据
             */
            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                // With the updateTextAndTranslate payload, only text, translation and time are
                // rewritten. A full bind also hides itemRel and applies the text size and colour
                // through OftenUtils.
                ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                NewTranslateBean newTranslateBean = HeadsetActivity.this.translateBeans.get(position);
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        if (payload.equals("updateTextAndTranslate")) {
                            binding.itemText.setText(newTranslateBean.getText());
                            binding.itemTranslate.setText(newTranslateBean.getTranslatedText());
                            binding.itemTime.setText(DateUtils.formatTime(newTranslateBean.getStarTime()));
                        }
                    }
                } else {
                    binding.itemText.setText(newTranslateBean.getText());
                    binding.itemTranslate.setText(newTranslateBean.getTranslatedText());
                    binding.itemTime.setText(DateUtils.formatTime(newTranslateBean.getStarTime()));
                    binding.itemRel.setVisibility(View.GONE);
                    OftenUtils.setTextSizeColor(binding.itemText, binding.itemTranslate, HeadsetActivity.this.mContext);
                }
            }

        };
        // Scrolling stays enabled here, unlike the floating window's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(linearLayoutManager);
        bd.translateRecycle.setAdapter(adapter);
        // Item animations are off, so the frequent partial updates redraw rows in place.
        bd.translateRecycle.setItemAnimator(null);

        // The floating window's rows show only text and translation, with the text size chosen by
        // sizeType.
        adapterWindow = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                ItemSwTranslateBinding binding = ItemSwTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SingleViewHolder(binding);
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean newTranslateBean) {
                ItemSwTranslateBinding binding = (ItemSwTranslateBinding) holder.getBinding();
                binding.itemText.setText(newTranslateBean.getText());
                binding.itemTranslate.setText(newTranslateBean.getTranslatedText());

                // Example: sizeType 3 sets both texts to 14 sp, while 4 or any value outside 1 to
                // 3 gives 15 sp.
                switch (HeadsetActivity.this.sizeType) {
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
        // Delivered on the main thread. isFrom picks which side takes the name and both keys, and
        // the full pair is then saved so the next initLan restores it.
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
     * 保存选择的语言
     */
    private void saveLan() {
        // Writes all six values as JSON under LanKey, the same key initLan passes to
        // LanguageUtils.
        LanHistoryBean lanHistoryBean = new LanHistoryBean(fromName, fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey);
        SpUtils.saveValue(JsonUtils.setJson(lanHistoryBean), LanKey);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the linFd panel; otherwise it acts like igbBack. super is not called
        // for this key, so the default back handling in super.onKeyDown does not run and the
        // screen closes only through finishThis.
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

    /**
     * 弹出切换字体和字号，是否仅显示切行功能
     */
    private void showSwitch() {
        // A new font dialog is created on each open and is closed in onDestroy through
        // destroySwitch.
        if (isCanDo()) {
            dialogSwitchFont = new SwitchFontDialog(mContext, false);
            dialogSwitchFont.show();
        }
    }

    /**
     * 关闭弹窗
     */
    private void destroySwitch() {
        // Each destroy helper dismisses, cancels and then drops its dialog, so calling it again,
        // or with no dialog open, does nothing.
        if (dialogSwitchFont != null) {
            dialogSwitchFont.dismiss();
            dialogSwitchFont.cancel();
            dialogSwitchFont = null;
        }
    }


    // 余额不足提示
    private void showBalanceTips() {
        // The dialog is kept in tipsDialog so that destroyTips can close it later.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type25);
    }

    /**
     * 关闭提示弹窗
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

    /**
     * 结束弹窗
     */
    private void destroyStopDialog() {
        if (stopTipsDialog != null) {
            stopTipsDialog.dismiss();
            stopTipsDialog.cancel();
            stopTipsDialog = null;
        }
    }

    //关闭标签弹窗
    private void destroyLabelDialog() {
        if (addLabelDialog != null) {
            addLabelDialog.dismiss();
            addLabelDialog.cancel();
            addLabelDialog = null;
        }
    }

    // 销毁悬浮窗
    private void destroyXfc() {
        // 关闭悬浮窗
        EasyFloat.dismiss(Constant.SuspendedWindowTag);
        // Dropping the binding makes addMiddleData and setDefaultData skip adapterWindow until the
        // window is opened again.
        suspendedWindowBinding = null;
    }

    /**
     * Holds final sentence text for the AI title and is emptied by setDefaultData.
     */
    private final StringBuilder aiData = new StringBuilder(8192);
    /**
     * True once the AI title has been requested in the current session.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // 获取Binder对象
            TcService.TcBinder binder = (TcService.TcBinder) iBinder;
            // Runs on the main thread after bindService. It sets the default parameters and
            // installs the single listener through which all session events arrive.
            tcService = binder.getService();

            isBoundRecord = true; // 标记为已绑定

            // 设置参数
            tcService.setDefaultParameter(LanKey, FunctionType);

            tcService.setTcListener(new TcService.TcListener() {

                @Override
                public void onBalance(boolean isBalance) {
                    // When the flag is true, the session is stopped first and onStop then shows
                    // the balance dialog through isGoVip. When it is false, the dialog shows
                    // straight away.
                    if (isBalance) { //余额不足，先结束录制
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = true;
                        showLoading();
                        if (tcService != null) tcService.pauseOrStop(true);
                    } else { //直接提示余额不足
                        hideLoading();
                        showBalanceTips();
                    }
                }

                @Override
                public void onToast(String msg, boolean isWs) {
                    // With isWs, the session is stopped under a deduction error message, and all
                    // three follow-up flags are cleared so onStop neither closes the screen nor
                    // opens a dialog or page. Without it, the message is only shown.
                    if (isWs) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcService != null) tcService.pauseOrStop(true);
                    } else {
                        hideLoading();
                        showToast(msg);
                    }
                }

                @Override
                public void onRecognizer(RecognizerData data) {
                    // isLast marks the final result of a sentence, and only then is the
                    // translation spoken. Every result goes to the conversation page and the
                    // lists, and, when a subtitle socket exists, out as JSON typed 1 for final and
                    // 2 for partial.
                    BigInteger id = data.getId();                 //ID
                    String text = data.getOriginalText();         //原文
                    String textT = data.getTranslateText();       //译文
                    long time = data.getTime();             //时间
                    boolean isNext = data.isLast();               //是否下一句话
                    if (isNext) {
                        if (tcService != null) {
                            tcService.speakContent(textT);
                        }
                    }

                    // 同步数据到对话界面
                    if (headsetFragment != null) {
                        headsetFragment.addData(id, text, textT, fileId, recordName, filePath, time, isNext);
                    }
                    addMiddleData(id, text, textT, isNext, time);
                    if (SubtitleSharingManager.getInstance().getWebSocket() != null) {
                        String json = CreateParameterUtils.createWssJson(text, textT, time, isNext ? 1 : 2);
                        SubtitleSharingManager.getInstance().send(json);
                    }

                }

                @Override
                public void onStart(String path) {
                    // A new recording starts here: the session flags go up, the path and a
                    // start-time id are kept, and a default history name is built from the
                    // function type. The lists are emptied before the conversation page is
                    // started.
                    isStart = true;
                    isRecording = true;
                    filePath = path;
                    fileId = DateUtils.getNowTime();
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    setDefaultData();
                    if (headsetFragment != null) {
                        headsetFragment.start(FunctionType, LanKey);
                    }
                    hideLoading();
                }

                @Override
                public void onPause() {
                    // isStart stays true while paused, so stop, marks and labels remain available.
                    isStart = true;
                    isRecording = false;
                    if (headsetFragment != null) {
                        headsetFragment.pause();
                    }
                    hideLoading();
                }

                @Override
                public void onResume() {
                    isStart = true;
                    isRecording = true;
                    if (headsetFragment != null) {
                        headsetFragment.resume();
                    }
                    hideLoading();
                }

                @Override
                public void onStop(long totalTime) {
                    // Loading and the stop dialog are closed before any follow-up runs. The flags
                    // set by showStopTips, onBalance or onToast then pick that follow-up, and with
                    // isFinish the share fragment's connection is stopped before the screen
                    // finishes.
                    isStart = false;
                    isRecording = false;
                    if (headsetFragment != null) {
                        headsetFragment.stop(fileId, recordName, filePath, totalTime);
                    }
                    hideLoading();
                    destroyStopDialog();

                    if (isGoVip) {
                        showBalanceTips();
                    }

                    if (isFinish) {
                        if (recordShareFragment != null) {
                            recordShareFragment.stopConnected();
                        }
                        finishThis();
                    }

                    if (isGoMember) {
                        destroyVipDialog();
                        OftenUtils.goToMember(HeadsetActivity.this, 0, Constant.RechargeType.Type25);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is dropped. isBoundRecord stays set, so onDestroy still unbinds.
            tcService = null;
        }
    };

    @Override
    protected void onDestroy() {
        // Tears down in order: the service binding, every dialog, the floating window, then the
        // executor. shutdownNow drops queued results that have not yet run.
        destroyRecordService();
        destroySwitch();
        destroyTips();
        destroyStopDialog();
        destroyVipDialog();
        destroyLabelDialog();
        destroyXfc();
        executorService.shutdownNow();
        super.onDestroy();
    }
}
