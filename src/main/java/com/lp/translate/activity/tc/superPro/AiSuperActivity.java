/*
 * Runs one live speech-transcription session and shows its original and translated text as it
 * arrives. The activity binds TcService, and the service's callbacks drive the isStart and
 * isRecording flags that every button checks. Each recognised segment goes to AiSuperFragment, to
 * the activity's own list (shown in the main RecyclerView and an optional floating subtitle
 * window) and, when a socket exists, to SubtitleSharingManager. Stopping always goes through
 * pauseOrStop(true). The service's later onStop callback then reads isFinish, isGoVip and
 * isGoMember, which must be set before the stop, to decide whether to close the activity, show the
 * balance tips or open the member page. translateBeans is shared by both adapters and is only
 * changed under translateLock on the UI thread.
 */
package com.lp.translate.activity.tc.superPro;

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
 * @function AI超精
 */
public class AiSuperActivity extends TcRecordActivity<ActivityTranslateBinding> implements TcFragmentListener {

    /**
     * Binding of the floating window's layout. It is non-null only after initFloatingWindow has
     * inflated the window and until destroyXfc runs. Every window update checks it together with
     * EasyFloat.isShow.
     */
    private NewSuspendedWindowBinding binding;

    /**
     * Pager pages in tab order: index 0 is aiSuperFragment and index 1 is recordShareFragment. Tab
     * clicks call setCurrentItem with these indices.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    private AiSuperFragment aiSuperFragment;
    private RecordShareFragment recordShareFragment;

    /**
     * Current language pair. The field defaults are overwritten by initLan, changed by the swap
     * button or an EventSelectLan event, and persisted by saveLan. Each side's original key and
     * translation key always move together.
     */
    private String fromName;
    private String fromOriginalKey = "en-US", fromTranslationKey = "en", toName;
    private String toOriginalKey = "zh-CN", toTranslationKey = "zh-Hans";

    /**
     * The one list behind both adapter and adapterWindow. It is cleared by setDefaultData and
     * filled by addMiddleData, both under translateLock.
     */
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    private CommonAdapter<NewTranslateBean> adapter, adapterWindow;

    /**
     * 1-based sequence number of the segment being built, which idIndexMap turns into a list
     * index. Example: the first partial result finds no entry for 1, so it appends row 0 and maps
     * 1→0. Later partials overwrite row 0. The final result also overwrites row 0 and moves
     * dataPos to 2, so the next partial appends row 1.
     */
    private int dataPos = 1;
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();
    /**
     * Shut down with shutdownNow in onDestroy, so updates still queued at that point are dropped.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor(); // 单线程便于顺序控制
    /**
     * Guards translateBeans, idIndexMap, dataPos, isAiTitle reset and aiData. Readers such as
     * isEmptyData and getDataSize take it too.
     */
    private final Object translateLock = new Object();

    private TipsDialog tipsDialog;
    private StopTipsDialog stopTipsDialog;

    //显示高级版弹窗提醒
    private GoVipDialog goVipDialog;

    //是否正在录音
    private boolean isRecording = false;
    //是否开始工作
    private boolean isStart = false;

    //语音转写服务是否已绑定
    private boolean isBoundRecord = false;

    /**
     * Read in the service's onStop callback. isFinish closes the activity, isGoVip shows the
     * balance tips, and isGoMember opens the member page. They are set before pauseOrStop(true),
     * because that call is what later leads to onStop.
     */
    private boolean isFinish, isGoMember, isGoVip;

    /**
     * Kept so destroySwitch can close the font dialog in onDestroy.
     */
    private SwitchFontDialog dialogSwitchFont;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected, so every use is
     * null-checked or goes through a supplier.
     */
    private TcService tcService;

    /**
     * Font step of the floating window, from 1 to 4. It is cycled by igFont and read by
     * adapterWindow when binding rows (12, 13, 14, then 15 sp for any other value).
     */
    private int sizeType = 1;

    /**
     * Key for the saved language pair, also passed to the service and the fragment as their
     * parameter key.
     */
    private final String LanKey = SpConstants.WR_SUPER_AI;
    /**
     * Function type used for the usage check, the service defaults and the history name.
     */
    private final int FunctionType = Constant.SuperProType;

    /**
     * Name of the current record. It is set at onStart, may be replaced by the AI title, and may
     * be replaced again by the name confirmed in the stop dialog.
     */
    private String recordName = "";

    /**
     * Set to the current time at onStart and passed with filePath to the fragment for each result
     * and at stop.
     */
    private long fileId;
    private String filePath;
    /**
     * Path of the file handed to the camera. The result callback reads it, so it must be set
     * before the launch.
     */
    private String picFilePath;

    @Override
    protected ActivityTranslateBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTranslateBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);//解决键盘覆盖控件
        // onServiceConnected arrives on the main thread after initView returns, so the adapters
        // created below already exist when service callbacks call setDefaultData or addMiddleData.
        bindRecordService();
        initLan();
        initViewPage();
        initIndicator();
        initAdapter();
        initClick();
    }

    //绑定语音转写服务
    private void bindRecordService() {
        Intent intent = new Intent(mContext, TcService.class);
        // Records whether the bind request was accepted. destroyRecordService unbinds only when
        // this is true.
        isBoundRecord = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds only because the bound service is the in-process TcService, whose
            // binder is a TcBinder.
            TcService.TcBinder binder = (TcService.TcBinder) iBinder;
            tcService = binder.getService();
            isBoundRecord = true;
            // Defaults are pushed again on every connection. onStartOrPauseOrResumeF also pushes
            // them before each new start.
            tcService.setDefaultParameter(LanKey, FunctionType);
            tcService.setTcListener(new TcService.TcListener() {
                @Override
                public void onBalance(boolean isHave) {
                    // A true flag stops recording at once and defers the balance tips to onStop
                    // through isGoVip. A false flag hides the loading view and shows the tips
                    // immediately.
                    if (isHave) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = true;
                        showLoading();//余额不足自动停止录音
                        if (tcService != null) {
                            tcService.pauseOrStop(true);//余额不足--立刻停止录音转文字
                        }
                    } else {
                        hideLoading();
                        showBalanceTips();
                    }
                }

                @Override
                public void onToast(String msg, boolean isStop) {
                    // A stopping toast clears all three follow-up flags, so the resulting onStop
                    // neither closes the activity, shows tips nor opens the member page. It only
                    // saves through the fragment.
                    if (isStop) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = false;
                        showLoading(getString(R.string.deduction_error));
                        if (tcService != null) {
                            tcService.pauseOrStop(true);//扣费失败--立刻停止录音转文字
                        }
                    } else {
                        hideLoading();
                        showToast(msg);
                    }
                }

                @Override
                public void onRecognizer(RecognizerData recognizerData) {
                    // Each result is fanned out to three consumers in turn: the fragment, the
                    // activity's list (asynchronously) and the sharing socket.
                    BigInteger id = recognizerData.getId();
                    String original = recognizerData.getOriginalText();
                    String translation = recognizerData.getTranslateText();
                    long time = recognizerData.getTime();
                    boolean isLast = recognizerData.isLast();

                    if (aiSuperFragment != null) {
                        aiSuperFragment.addData(id, original, translation, fileId, recordName, filePath, time, isLast);
                    }
                    addMiddleData(id, original, translation, isLast, time);//添加中间数据

                    //分享相关，发送给连接的人
                    if (SubtitleSharingManager.getInstance().getWebSocket() != null) {
                        // Type 1 marks a final result and 2 a partial one in the socket payload.
                        int type = isLast ? 1 : 2;
                        String translateJson = CreateParameterUtils.createWssJson(original, translation, time, type);
                        SubtitleSharingManager.getInstance().send(translateJson);
                    }
                }

                @Override
                public void onStart(String recordPath) {
                    // The service confirmed a new session: both flags go true, and the record's
                    // id, path and default name are fixed here before the fragment starts.
                    isStart = true;
                    isRecording = true;
                    filePath = recordPath;
                    fileId = DateUtils.getNowTime();//作为fileId
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    // Must run before the fragment starts so rows and the title state from the
                    // previous session are gone.
                    setDefaultData();//开始录音清空待输出
                    if (aiSuperFragment != null) {
                        aiSuperFragment.start(FunctionType, LanKey);
                    }
                    hideLoading();
                }

                @Override
                public void onPause() {
                    // isStart stays true while paused, so the action buttons stay enabled and the
                    // next start click takes the resume branch.
                    isStart = true;
                    isRecording = false;
                    if (aiSuperFragment != null) {
                        aiSuperFragment.pause();
                    }
                    hideLoading();
                }

                @Override
                public void onResume() {
                    isStart = true;
                    isRecording = true;
                    if (aiSuperFragment != null) {
                        aiSuperFragment.resume();
                    }
                    hideLoading();
                }

                @Override
                public void onStop(long time) {
                    // Both flags go false, so the next start click begins a new session through
                    // the usage check.
                    isStart = false;
                    isRecording = false;
                    if (aiSuperFragment != null) {
                        aiSuperFragment.stop(fileId, recordName, filePath, time);
                    }
                    hideLoading();
                    // The stop dialog stays open until the stop completes and is closed here.
                    destroyStopDialog();
                    if (isGoVip) {
                        //录音结束后再弹出余额不足提示
                        showBalanceTips();
                    }

                    //结束录音
                    if (isFinish) {//录音转文字结束
                        // Before closing, the sharing page's connection is stopped.
                        if (recordShareFragment != null) {
                            recordShareFragment.stopConnected();
                        }
                        finishThis();
                    }

                    if (isGoMember) {
                        destroyVipDialog();
                        OftenUtils.goToMember(AiSuperActivity.this, 0, Constant.RechargeType.Type3);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Callers already null-check tcService, so after a disconnect they skip service calls.
            tcService = null;
        }
    };

    //开始、暂停、恢复按钮点击事件
    @Override
    public void onStartOrPauseOrResumeF() {
        // Three states are handled. Not started starts a new session, or shows the balance tips
        // when the function cannot be used. Started but paused resumes. Started and recording
        // pauses. The loading view shown here is hidden by the matching onStart, onPause or
        // onResume callback.
        if (!isStart && !isRecording) {
            if (OftenUtils.isCanUseFunction(FunctionType)) {
                // The supplier reads tcService when it is called, not when the lambda is created.
                startMicrophoneRecording(() -> tcService, R.string.per_super_pro_tips, service -> {
                    showLoading();
                    service.setDefaultParameter(LanKey, FunctionType);
                    // true starts a new session and false resumes the existing one.
                    service.startOrResume(true);
                });
            } else {
                showBalanceTips();
            }
            return;
        }

        if (isStart) {
            if (!isRecording) {
                startMicrophoneRecording(() -> tcService, R.string.per_super_pro_tips, service -> {
                    showLoading();
                    service.startOrResume(false);
                });
            } else {
                showLoading();
                if (tcService != null) {
                    // false pauses. Every stop path passes true instead.
                    tcService.pauseOrStop(false);
                }
            }
        }
    }

    //停止功能操作按钮点击事件
    @Override
    public void onStopF() {
        // The actual stop happens only when the dialog's listener fires.
        if (isCanClick()) {
            //dialog作保存数据操作
            showStopTips(false);
        }
    }

    //备注功能操作按钮点击事件
    @Override
    public void onRemarkF() {
        // isCanClick runs first, so at most one of the two toasts is shown.
        if (isCanClick() && isHaveRecord()) {
            //判断是否打开相机权限
            startCamera();
        }
    }

    /**
     * @function 打开相机
     */
    private void startCamera() {
        if (XXPermissions.isGranted(mContext, PermissionManager.cameraPer)) {
            dispatchTakePictureIntent();
        } else {
            // Shows an explanation dialog first. The system request runs only after the user
            // confirms, and a grant then opens the camera.
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_camera_tips), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.cameraPer, this::dispatchTakePictureIntent);
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }


    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled capture adds nothing, although the file path from the launch remains
                // set.
                if (result.getResultCode() == RESULT_OK) {
                    if (aiSuperFragment != null) {
                        aiSuperFragment.addPic(picFilePath);
                    }
                }
            });

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app to handle the intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoFile = FileUtils.getPhotoFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                picFilePath = photoFile.getAbsolutePath();
                // The authority is the package name plus ".fileprovider" and must match the
                // provider declared for this app, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intentActivityResultLauncher.launch(takePictureIntent);
            }
        }
    }

    //标记功能操作按钮点击事件
    @Override
    public void onMarkF() {
        if (isCanClick() && isHaveRecord() && aiSuperFragment != null) {
            aiSuperFragment.markText();
        }
    }

    //标签功能操作按钮点击事件
    @Override
    public void onLabelF() {
        if (isCanClick() && isHaveRecord()) {
            if (aiSuperFragment != null) {
                aiSuperFragment.addLabel();
            }
        }
    }

    //动态添加标签事件 type-标签类型
    @Override
    public void showLabel(List<NewTranslateBean.LabelBean> labelBeans, int labelType, String name) {
        // Labels need a started session because their timestamp comes from the service clock.
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return;
        }
        addLabelDialog = new AddLabelDialog(mContext, labelBeans, name, true);
        addLabelDialog.setDialogListener(labelName -> {
            if (aiSuperFragment != null && tcService != null) {
                // The label's time is the service's elapsed time when the name is confirmed, not
                // when the dialog opened.
                long time = tcService.getTime();
                aiSuperFragment.addLabelData(labelBeans, labelName, time, labelType);
            }
            addLabelDialog.dismiss();
        });
        addLabelDialog.show();
    }

    //分屏功能操作按钮点击事件
    @Override
    public void onFdF() {
        if (isCanClick() && isHaveRecord()) {
            // The split panel stays visible until igbReduce or the Back key hides it.
            if (bd.linFd.getVisibility() == View.GONE) {
                bd.linFd.setVisibility(View.VISIBLE);
            }
        }
    }

    //字幕窗操作按钮点击事件
    @Override
    public void openXfc() {
        if (!isCanClick() || !isHaveRecord()) return;
        if (!Settings.canDrawOverlays(this)) {
            tipsDialog = new TipsDialog(mContext, getString(R.string.float_desc), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                // Opens the system overlay settings for this package. The return is handled by
                // intentApplyPer.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                intentApplyPer.launch(intent);
            });
            tipsDialog.show();
        } else {
            initFloatingWindow();
        }
    }


    //初始化悬浮窗
    private void initFloatingWindow() {
        // The window is created against the application context and tagged with
        // SuspendedWindowTag. isShow and dismiss use the same tag, so there is one window per tag.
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
                    binding = NewSuspendedWindowBinding.bind(view);

                    // The user cannot scroll the window list. Its position is only moved by
                    // scrollBottom to the newest row.
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.swTranslateRecycle.setLayoutManager(layoutManager1);
                    binding.swTranslateRecycle.setAdapter(adapterWindow);
                    binding.swTranslateRecycle.setItemAnimator(null);

                    // On opening, the window jumps to the last existing row.
                    if (!isEmptyData()) {
                        OftenUtils.scrollBottom(binding.swTranslateRecycle, getDataSize() - 1);
                    }
                    //关闭
                    binding.linClose.setOnClickListener(view1 -> {
                        // When the app is in the background and the service is bound, closing
                        // brings the app back and asks to stop instead of removing the window. A
                        // stop dialog that is already showing is not opened twice. Otherwise the
                        // window is simply removed.
                        if (OftenUtils.isAppInBackground(mContext)) {
                            // The stop dialog is opened at most once. tcService.comeBack() runs on
                            // every background press even if the dialog is already showing.
                            if (tcService != null) {
                                tcService.comeBack();
                                if (stopTipsDialog != null && stopTipsDialog.isShowing()) {
                                    return;
                                }
                                showStopTips(false);
                                return;
                            }
                        }
                        destroyXfc();
                    });

                    //切换大小
                    binding.igFont.setOnClickListener(view12 -> {
                        // Cycles 1→2→3→4→1. A full notifyDataSetChanged rebinds every row so the
                        // new size applies to all of them.
                        switch (sizeType) {
                            case 1: {
                                sizeType = 2;
                            }
                            break;
                            case 2: {
                                sizeType = 3;
                            }
                            break;
                            case 3: {
                                sizeType = 4;
                            }
                            break;
                            default: {
                                sizeType = 1;
                            }
                            break;
                        }
                        adapterWindow.notifyDataSetChanged();
                    });

                    //进入指定界面
                    binding.igGoApp.setOnClickListener(view13 -> {
                        // Does nothing when the app is already in the foreground.
                        if (OftenUtils.isAppInBackground(mContext)) {
                            if (tcService != null) {
                                tcService.comeBack();
                            }
                        }
                    });

                    FrameLayout frameLayout = view.findViewById(R.id.fra);
                    // The same LayoutParams object is changed on each drag, and requestLayout
                    // applies the new height.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                    //拖拽，放大字幕高度
                    binding.igDrag.setOnScaledListener((newHeight, event) -> {
                        layoutParams.height = newHeight;
                        // 通知布局进行重新布局
                        frameLayout.requestLayout();
                    }, layoutParams);
                }).show();
    }

    //是否有录音记录，没有则不能。有则相关功能可点
    private boolean isHaveRecord() {
        // Empty means no segment has arrived in this session, because setDefaultData clears the
        // list at each start.
        if (isEmptyData()) {
            showToast(getString(R.string.not_record));
            return false;
        }
        return true;
    }

    //是否在采集，没有则不能。有则相关功能可点
    private boolean isCanClick() {
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return false;
        }
        return true;
    }

    //停止提醒
    private void showStopTips(boolean isFinish) {
        // The flag decides whether the activity closes after the stop. isGoVip is cleared so a
        // stop the user asked for does not show the balance tips.
        this.isFinish = isFinish;
        isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        // Confirming renames the record and starts the stop. The dialog is dismissed later in
        // onStop.
        stopTipsDialog.setDialogListener(newName -> {
            recordName = newName;
            showLoading(getString(R.string.save_history_ing));

            if (tcService != null) {
                tcService.pauseOrStop(true);
            }
        });
        stopTipsDialog.show();
    }

    private void initClick() {
        //更改左侧语种
        bd.tvFrom.setOnClickListener(view -> {
            // Languages can only change while no session is started. The chosen language comes
            // back as an EventSelectLan event.
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", true);
                bundle.putInt("type", 8);
                goToActivity(LanguageActivity.class, bundle);
            }
        });

        //交换语种
        bd.igChange.setOnClickListener(view -> {
            if (isCanDo()) {
                // If any of the four keys is empty, nothing is swapped.
                if (TextUtils.isEmpty(fromOriginalKey)
                        || TextUtils.isEmpty(fromTranslationKey)
                        || TextUtils.isEmpty(toOriginalKey)
                        || TextUtils.isEmpty(toTranslationKey)) {
                    showToast(getString(R.string.no_support_lan));
                    return;
                }

                // Both keys of each side move as a pair. Example: en-US/en with English →
                // zh-CN/zh-Hans with Chinese becomes zh-CN/zh-Hans with Chinese → en-US/en with
                // English.
                String originalOne = fromOriginalKey;
                String originalOneT = fromTranslationKey;
                String originalTwo = toOriginalKey;
                String originalTwoT = toTranslationKey;
                String originalOneName = fromName;
                String originalTwoName = toName;

                fromOriginalKey = originalTwo;
                toTranslationKey = originalOneT;
                fromTranslationKey = originalTwoT;
                toOriginalKey = originalOne;
                fromName = originalTwoName;
                toName = originalOneName;

                bd.tvFrom.setText(fromName);
                bd.tvTo.setText(toName);

                saveLan();
            }
        });

        //更改右侧语种
        bd.tvTo.setOnClickListener(view -> {
            if (isCanDo()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFrom", false);
                bundle.putInt("type", 8);
                goToActivity(LanguageActivity.class, bundle);
            }
        });

        //更多切换
        bd.linMore.setOnClickListener(view -> showSwitch());
        bd.igbSet.setOnClickListener(view -> showSwitch());

        //返回
        bd.igbBack.setOnClickListener(view -> {
            // Leaving while started goes through the stop dialog with isFinish true, so onStop
            // closes the activity after saving.
            if (isStart) {
                showStopTips(true);
            } else {
                finishThis();
            }
        });


        //关闭分屏模式
        bd.igbReduce.setOnClickListener(view -> {
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            }
        });
    }

    //判断是否在录音--有则不能切换语种等
    private boolean isCanDo() {
        if (isStart) {
            showToast(getString(R.string.please_stop_switch));
            return false;
        }
        return true;
    }

    private void initViewPage() {
        // Clearing first keeps repeated calls from adding duplicate pages.
        fragmentList.clear();
        aiSuperFragment = new AiSuperFragment();
        recordShareFragment = new RecordShareFragment();
        fragmentList.add(aiSuperFragment);
        fragmentList.add(recordShareFragment);

        ViewPager2Adapter pager2Adapter = new ViewPager2Adapter(this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(pager2Adapter);
        // The limit equals the page count, so both fragments stay created while off screen and
        // their references here stay usable.
        bd.vpContent.setOffscreenPageLimit(pager2Adapter.getItemCount());
    }

    private void initIndicator() {
        // The tab count comes from this string array, independent of fragmentList.
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.translate_function_super));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs evenly across the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getColor(R.color.color_333));
                titleView.setSelectedColor(getColor(R.color.color_super));
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(v -> bd.vpContent.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                indicator.setColors(getColor(R.color.color_super));
                indicator.setLineHeight(6f);
                return indicator;
            }
        });

        bd.midTitle.setNavigator(commonNavigator);
        // Forwards pager scroll events so the indicator line follows the swipe.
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
        // Each field falls back to its default when no pair has been saved under LanKey.
        LanHistoryBean bean = LanguageUtils.getLanguage(LanKey);
        fromName = bean != null ? bean.getFromName() : getString(R.string.english);
        fromOriginalKey = bean != null ? bean.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
        fromTranslationKey = bean != null ? bean.getFromTranslationKey() : Constant.Audio.DefaultFromKeyT;
        toName = bean != null ? bean.getToName() : getString(R.string.chinese);
        toOriginalKey = bean != null ? bean.getToOriginalKey() : Constant.Audio.DefaultToKey;
        toTranslationKey = bean != null ? bean.getToTranslationKey() : Constant.Audio.DefaultToKeyT;
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    //清空并添加对应数据--原文和译文数据
    private void setDefaultData() {
        // State is reset under the lock, and adapters are notified afterwards on the calling
        // thread.
        synchronized (translateLock) {
            dataPos = 1;
            idIndexMap.clear();
            translateBeans.clear();
            // Clearing the title flag lets each new session request its own AI title.
            isAiTitle.set(false);
            aiData.setLength(0);
        }
        adapter.notifyDataSetChanged();
        if (EasyFloat.isShow(Constant.SuspendedWindowTag) && binding != null) {
            adapterWindow.notifyDataSetChanged();
        }
    }

    //处理中间数据
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);

    /**
     * Original text of final results collected while the list has at most five rows, separated by
     * spaces.
     */
    private final StringBuilder aiData = new StringBuilder(8192);

    private void addMiddleData(BigInteger id, String original, String translation, boolean isLast, long time) {
        // Results are applied one at a time, in arrival order, on the UI thread where both
        // adapters read the list, so two updates to the same row never interleave.
        executorService.submit(() -> runOnUiThread(() -> {
            boolean shouldGenerateTitle = false;
            String finalData = null;
            int updatePosition;

            // translateBeans, idIndexMap, dataPos and aiData are only changed inside this lock.
            synchronized (translateLock) {
                // Rows are found by the sequence number dataPos, not by the result's id.
                Integer pos = idIndexMap.get(dataPos);

                if (pos != null) {
                    //更新已有数据
                    if (isLast) {
                        // Only a final result sets the end time. A new row starts with both times
                        // equal to the first result's time.
                        translateBeans.get(pos).setEndTime(time);
                    }
                    translateBeans.get(pos).setText(original);
                    translateBeans.get(pos).setTranslatedText(translation);
                    updatePosition = pos;
                } else {
                    //添加新数据
                    NewTranslateBean bean = new NewTranslateBean(id, original, translation, time, time, new ArrayList<>());
                    translateBeans.add(bean);
                    updatePosition = translateBeans.size() - 1;
                    idIndexMap.put(dataPos, updatePosition);
                }

                //只在最终数据到达时递增
                if (isLast) {
                    dataPos++;
                    //收集前5条数据用于生成标题
                    if (translateBeans.size() <= 5) {
                        aiData.append(original).append(" ");
                    }
                }

                // 检查是否需要生成AI标题
                if (isLast && translateBeans.size() == 5 && isAiTitle.compareAndSet(false, true)) {
                    shouldGenerateTitle = true;
                    finalData = aiData.toString();
                }
            }

            //UI更新
            // This payload string must match the one checked in onBindViewHolder, which then
            // rebinds only text, translation and time.
            adapter.notifyItemChanged(updatePosition, "updateTextAndTranslate");
            // The main list always scrolls to the last row, whichever row changed.
            if (translateBeans.size() > 0) {
                int lastPosition = translateBeans.size() - 1;
                OftenUtils.scrollBottom(bd.translateRecycle, lastPosition);

                if (EasyFloat.isShow(Constant.SuspendedWindowTag) && binding != null) {
                    // The window only refreshes its last row, which is where new text lands.
                    adapterWindow.notifyItemChanged(lastPosition);
                    OftenUtils.scrollBottom(binding.swTranslateRecycle, lastPosition);
                }
            }

            // 生成AI标题
            if (shouldGenerateTitle && !TextUtils.isEmpty(finalData)) {
                // The callback replaces recordName with the formatted title. A name confirmed
                // later in the stop dialog overrides it.
                OftenUtils.requestAiTitle(finalData, toName, aiName -> {
                    recordName = getString(R.string.record_superfine_name, aiName);
                });
            }
        }));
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
        adapter = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(SingleViewHolder holder, int position, List<Object> payload) {
                final ItemNewTranslateBinding binding = (ItemNewTranslateBinding) holder.getBinding();
                final NewTranslateBean bean = translateBeans.get(position);

                // A full bind sets all fields, hides itemRel and applies the font settings. A
                // payload bind only refreshes the text, translation and time, keeping the row's
                // other views as they are.
                if (payload.isEmpty()) {
                    binding.itemText.setText(bean.getText());
                    binding.itemTranslate.setText(bean.getTranslatedText());
                    binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                    binding.itemRel.setVisibility(View.GONE);
                    OftenUtils.setTextSizeColor(binding.itemText, binding.itemTranslate, AiSuperActivity.this.mContext);
                } else {
                    for (Object payloadItem : payload) {
                        if (payloadItem.equals("updateTextAndTranslate")) {
                            binding.itemText.setText(bean.getText());
                            binding.itemTranslate.setText(bean.getTranslatedText());
                            binding.itemTime.setText(DateUtils.formatTime(bean.getStarTime()));
                        }
                    }
                }

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // Unlike the window list, the main list can be scrolled by the user.
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(layoutManager);
        bd.translateRecycle.setAdapter(adapter);
        bd.translateRecycle.setItemAnimator(null);

        // Bound to the same list as adapter, so every change under translateLock shows in both.
        adapterWindow = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemSwTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean message) {
                final ItemSwTranslateBinding binding = (ItemSwTranslateBinding) holder.getBinding();
                binding.itemText.setText(message.getText());
                binding.itemTranslate.setText(message.getTranslatedText());

                // Size is applied on every bind, so recycled rows take the current sizeType.
                switch (sizeType) {
                    case 1:
                        //重置大小
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        break;
                    case 2:
                        //重置大小
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        break;
                    case 3:
                        //重置大小
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        break;
                    default:
                        //重置大小
                        binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        binding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }
            }
        };
    }

    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_CANCELED is handled. Whether permission was granted is decided by
                // re-reading canDrawOverlays, not by the result code.
                if (result.getResultCode() == RESULT_CANCELED) {
                    if (!Settings.canDrawOverlays(mContext)) {
                        // SYSTEM_ALERT_WINDOW permission not granted...
                        showToast(getString(R.string.empower_fail));
                        return;
                    }
                    showToast(getString(R.string.empower_success));
                    // Closes the explanation dialog before opening the window.
                    destroyTips();
                    initFloatingWindow();
                }
            });

    //选择完语言
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        // Only the side named by isFrom changes, and the pair is saved immediately.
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
        // The whole pair is saved as JSON under LanKey, the key initLan loads from.
        String selectLanguage = JsonUtils.setJson(new LanHistoryBean(
                fromName, fromOriginalKey, fromTranslationKey, toName, toOriginalKey, toTranslationKey
        ));
        SpUtils.saveValue(selectLanguage, LanKey);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the split panel. Otherwise it goes through the stop dialog or closes.
        // super is not called for Back, so the default back handling never runs.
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

    //切换字体设置
    private void showSwitch() {
        // Font settings are blocked while a session is started.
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

    //余额不足弹窗
    private void showBalanceTips() {
        // Kept in tipsDialog so destroyTips can close it.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type3);
    }

    private void destroyTips() {
        // Each destroy helper dismisses, cancels and nulls its dialog. The null check makes repeat
        // calls do nothing.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }

    //关闭高级版弹窗提醒
    private void destroyVipDialog() {
        if (goVipDialog != null) {
            goVipDialog.dismiss();
            goVipDialog.cancel();
            goVipDialog = null;
        }
    }


    private AddLabelDialog addLabelDialog;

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
        // Nulling binding makes later window updates skip, even if the window's dismissal is still
        // pending.
        EasyFloat.dismiss(Constant.SuspendedWindowTag);
        binding = null;
    }

    private void destroyRecordService() {
        // Unbinds only if the bind succeeded. stopService then runs regardless.
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        Intent intent = new Intent(mContext, TcService.class);
        stopService(intent);
    }

    @Override
    protected void onDestroy() {
        // The service is released first, then dialogs and the window. Queued list updates are
        // discarded before super.onDestroy.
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
