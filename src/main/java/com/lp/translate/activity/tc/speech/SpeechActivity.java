/*
 * Runs a live speech-translation screen on top of the bound TcService, which reports start, pause,
 * resume, stop, balance and recognizer events back through a TcListener. Each recognizer result is
 * sent to SpeechFragment, merged into the shared translateBeans list that feeds both the in-page
 * list and an optional EasyFloat floating window, and relayed as JSON when a subtitle-sharing
 * WebSocket exists. The flags isStart and isRecording track the session state and gate most
 * buttons: idle, recording, or paused. Stopping always goes through StopTipsDialog and then
 * pauseOrStop(true), and onStop reads isFinish, isGoVip and isGoMember to decide whether to close,
 * show balance tips, or open the member page.
 */
package com.lp.translate.activity.tc.speech;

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
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewPager2Adapter;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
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
 * @Description 语音翻译
 */
public class SpeechActivity extends TcRecordActivity<ActivityTranslateBinding> implements TcFragmentListener {
    /**
     * Both adapters wrap the same translateBeans list, so any change to it must be announced to
     * adapter and, while the floating window is inflated, to adapterWindow too.
     */
    private CommonAdapter<NewTranslateBean> adapter, adapterWindow;
    /**
     * Non-null only between the floating window's layout callback and destroyXfc; every use also
     * checks EasyFloat.isShow for the same tag before touching adapterWindow.
     */
    private NewSuspendedWindowBinding suspendedBinding;
    // fragment
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Both fragments are created in initViewPage and stay null before it runs, which is why each
     * call on them is null-checked.
     */
    private SpeechFragment speechFragment;
    private RecordShareFragment recordShareFragment;
    // 语言
    private String fromName, fromOriginalKey = "en-US";
    // 数据
    private final List<NewTranslateBean> translateBeans = new ArrayList<>();
    /**
     * dataPos is the 1-based sentence counter used as the key of idIndexMap and is reset to 1 per
     * session; sizeType steps through 1 to 4 to pick the floating window's font size.
     */
    private int dataPos = 1, sizeType = 1;
    /**
     * Maps a sentence counter to its row index in translateBeans; rows are only appended or
     * cleared all at once, so a stored index stays valid until setDefaultData clears both.
     */
    private final Map<Integer, Integer> idIndexMap = new HashMap<>();
    /**
     * One worker thread, so addMiddleData passes are queued to the main thread in the order
     * results arrive; it also runs the AI title request and is shut down in onDestroy.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Guards translateBeans, idIndexMap, dataPos and aiData, which addMiddleData, setDefaultData,
     * isEmptyData and getDataSize all read or reset.
     */
    private final Object translateLock = new Object();
    /**
     * picFilePath is stored before the camera is launched and read back in
     * intentActivityResultLauncher; filePath is the recording path given by onStart.
     */
    private String picFilePath, filePath;
    /**
     * A timestamp taken in onStart and handed to SpeechFragment with every result and at stop,
     * tying them to one session.
     */
    private long fileId;
    /**
     * Starts as a generated history name in onStart and may later be replaced by the name typed in
     * StopTipsDialog or by the AI title.
     */
    private String recordName = "";
    /**
     * isStart is true from onStart until onStop, paused or not; isRecording is true only while
     * audio is captured. Both false means idle, isStart alone means paused.
     */
    private boolean isRecording = false, isStart = false;
    // 服务
    private TcService tcService;
    /**
     * Set from bindService's return value and again on connection, and cleared once the connection
     * has been unbound.
     */
    private boolean isBoundRecord = false;
    // Dialog
    private SwitchFontDialog dialogSwitchFont;
    private AddLabelDialog addLabelDialog;
    private TipsDialog tipsDialog;
    private StopTipsDialog stopTipsDialog;
    private GoVipDialog goVipDialog;
    // Key
    private final String LanKey = SpConstants.VOICE_LAN;
    private final int FunctionType = Constant.VoiceDisType;
    // 停止后是否关闭
    private boolean isFinish;
    // 是否需要跳转
    private boolean isGoVip, isGoMember;

    /**
     * Supplies the layout binding that the rest of the class reaches through bd.
     */
    @Override
    protected ActivityTranslateBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTranslateBinding.inflate(inflater);
    }

    /**
     * bindService returns at once and onServiceConnected is delivered later on the main thread, so
     * the adapters built further down exist before any callback can reach setDefaultData or
     * addMiddleData.
     */
    @Override
    public void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        // Only the source-language selector tvFrom is wired in this screen, so igChange and tvTo
        // are hidden and the help entry is shown.
        bd.igChange.setVisibility(View.GONE);
        bd.tvTo.setVisibility(View.GONE);
        bd.vwHelp.setVisibility(View.VISIBLE);
        bd.linHelp.setVisibility(View.VISIBLE);
        bindRecordService();
        initLan();
        initViewPage();
        initIndicator();
        initAdapter();
        initClick();
    }

    // 绑定录音服务
    private void bindRecordService() {
        // BIND_AUTO_CREATE creates the service if it isn't running; the boolean says whether the
        // bind request was accepted.
        Intent intent = new Intent(mContext, TcService.class);
        isBoundRecord = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    // 解绑录音服务
    private void destroyRecordService() {
        // Unbinding only when bound avoids unbindService being called on a connection that isn't
        // registered; stopService then runs regardless so a started instance is stopped too.
        if (isBoundRecord) {
            unbindService(serviceConnection);
            isBoundRecord = false;
        }
        Intent intent = new Intent(mContext, TcService.class);
        stopService(intent);
    }

    /**
     * All listener callbacks below change the session flags and then call hideLoading, which
     * undoes the showLoading done before each service request.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service's binder is a TcService.TcBinder; any other binder type
            // would throw ClassCastException here.
            TcService.TcBinder binder = (TcService.TcBinder) service;
            tcService = binder.getService();
            isBoundRecord = true;
            // Defaults are pushed as soon as the service is connected, and pushed again before
            // each fresh start in onStartOrPauseOrResumeF.
            tcService.setDefaultParameter(LanKey,FunctionType );
            tcService.setTcListener(new TcService.TcListener() {
                @Override
                public void onBalance(boolean isBalance) {
                    // With isBalance true the session is stopped with isGoVip set, so onStop shows
                    // the balance tips afterwards; with false the tips are shown at once and
                    // recording goes on.
                    if (isBalance) {
                        isFinish = false;
                        isGoMember = false;
                        isGoVip = true;
                        showLoading();
                        if (tcService != null) tcService.pauseOrStop(true);
                    } else {
                        hideLoading();
                        showBalanceTips();
                    }
                }

                @Override
                public void onToast(String msg, boolean isFinish) {
                    // The parameter shadows the field, hence SpeechActivity.this.isFinish; a fatal
                    // error stops the session but keeps the activity open and sends the user
                    // nowhere.
                    if (isFinish) {
                        SpeechActivity.this.isFinish = false;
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
                public void onRecognizer(RecognizerData recognizerData) {
                    // One result fans out three ways: the fragment gets it with the session's file
                    // data, addMiddleData updates the on-screen lists, and a sharing socket, if
                    // any, gets JSON.
                    BigInteger id = recognizerData.getId();
                    String originalText = recognizerData.getOriginalText();
                    String translateText = recognizerData.getTranslateText();
                    long recognizerTime = recognizerData.getTime();
                    boolean isLast = recognizerData.isLast();
                    if (speechFragment != null)
                        speechFragment.addData(id, originalText, translateText, fileId, recordName, filePath, recognizerTime, isLast);
                    addMiddleData(id, originalText, translateText, isLast, recognizerTime);
                    // WebSocket转播连接
                    if (SubtitleSharingManager.getInstance().getWebSocket() != null) {
                        // The last argument marks the result kind: 1 for a final sentence, 2 for a
                        // partial one.
                        String json = CreateParameterUtils.createWssJson(originalText, translateText, recognizerTime, isLast ? 1 : 2);
                        SubtitleSharingManager.getInstance().send(json);
                    }
                }

                @Override
                public void onStart(String path) {
                    // A new session takes a fresh fileId and default name and clears the previous
                    // rows through setDefaultData before the fragment is started.
                    isStart = true;
                    isRecording = true;
                    filePath = path;
                    fileId = DateUtils.getNowTime();
                    recordName = OftenUtils.getHistoryName(OftenUtils.getTranTypeName(FunctionType));
                    setDefaultData();
                    if (speechFragment != null) speechFragment.start(FunctionType, LanKey);
                    hideLoading();
                }

                @Override
                public void onPause() {
                    // Pausing keeps isStart true, so the session still counts as started for the
                    // buttons and for the back key.
                    isStart = true;
                    isRecording = false;
                    if (speechFragment != null) speechFragment.pause();
                    hideLoading();
                }

                @Override
                public void onResume() {
                    isStart = true;
                    isRecording = true;
                    if (speechFragment != null) speechFragment.resume();
                    hideLoading();
                }

                @Override
                public void onStop(long totalTime) {
                    // The fragment is stopped with the current recordName, which may already hold
                    // the name typed in StopTipsDialog or the AI title.
                    isStart = false;
                    isRecording = false;
                    if (speechFragment != null)
                        speechFragment.stop(fileId, recordName, filePath, totalTime);
                    hideLoading();
                    // The stop dialog is closed only now, after the service has confirmed the
                    // stop, so it stays up while the history is being saved.
                    destroyStopDialog();
                    if (isGoVip) showBalanceTips();
                    // When the stop was asked for with finish, the share fragment's connection is
                    // stopped before the activity is closed.
                    if (SpeechActivity.this.isFinish) {
                        if (recordShareFragment != null) recordShareFragment.stopConnected();
                        finishThis();
                    }
                    if (isGoMember) {
                        // Any open VIP dialog is closed before the member page is opened.
                        destroyVipDialog();
                        OftenUtils.goToMember(SpeechActivity.this, 0, Constant.RechargeType.Type30);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is cleared; isBoundRecord is left as it was, so
            // destroyRecordService still unbinds.
            tcService = null;
        }
    };

    /**
     * Three states are handled. Idle (false, false) checks the function allowance and makes a
     * fresh start; paused (true, false) resumes; recording (true, true) pauses. The shown
     * callbacks never leave isRecording true with isStart false.
     */
    @Override
    public void onStartOrPauseOrResumeF() {
        if (!isStart && !isRecording) {
            boolean isCanUse = OftenUtils.isCanUseFunction(FunctionType);
            if (isCanUse) {
                // startMicrophoneRecording gets a supplier of the current tcService rather than
                // the field value, plus the permission tips string; the lambda's parameter shadows
                // the field of the same name.
                startMicrophoneRecording(() -> tcService, R.string.per_speech_tips, tcService -> {
                    showLoading();
                    tcService.setDefaultParameter(LanKey, FunctionType);
                    // The true flag starts a new session; the resume branch below passes false.
                    tcService.startOrResume(true);
                });
            } else showBalanceTips();
        } else if (isStart) {
            if (!isRecording) {
                startMicrophoneRecording(() -> tcService, R.string.per_speech_tips, tcService -> {
                    showLoading();
                    tcService.startOrResume(false);
                });
            } else {
                showLoading();
                // false here is the pause path; every stop path in this class passes true.
                if (tcService != null) tcService.pauseOrStop(false);
            }
        }
    }

    @Override
    public void onStopF() {
        // A stop from the fragment keeps the activity open afterwards, unlike the back-key path
        // that passes true.
        if (isCanClick()) showStopTips(false);
    }

    @Override
    public void onRemarkF() {
        // Each guard shows its own toast, and && short-circuits, so at most one toast appears: not
        // started first, then no rows yet.
        if (isCanClick() && isHaveRecord()) startCamera();
    }

    private void startCamera() {
        // With the camera permission already granted the camera opens at once; otherwise a tips
        // dialog asks first and the request opens the camera once it is granted.
        if (XXPermissions.isGranted(mContext, PermissionManager.cameraPer)) {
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

    // 跳转相机
    private void dispatchTakePictureIntent() {
        // When no app resolves the capture intent, or no photo file could be created, nothing is
        // launched and no message is shown.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有相机可用
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // 创建保存图片的文件
            File photoFile = FileUtils.getPhotoFile();
            // 继续，确保文件已创建
            if (photoFile != null) {
                // The path is kept in a field because with EXTRA_OUTPUT the photo is written to
                // that file and the result callback needs the path to hand it to the fragment.
                picFilePath = photoFile.getAbsolutePath();
                // The authority is the package name plus .fileprovider, which must match the
                // FileProvider declared for this app or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intentActivityResultLauncher.launch(takePictureIntent);
            }
        }
    }

    @Override
    public void onMarkF() {
        // Marking needs a started session, at least one row, and the fragment.
        if (isCanClick() && isHaveRecord() && speechFragment != null) speechFragment.markText();
    }

    @Override
    public void onLabelF() {
        if (isCanClick() && isHaveRecord() && speechFragment != null) speechFragment.addLabel();
    }

    @Override
    public void showLabel(List<NewTranslateBean.LabelBean> labelList, int textPos, String fullText) {
        // Labels can only be added during a session; the timestamp is read from the service when
        // the user confirms, not when the dialog opens.
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
        } else {
            addLabelDialog = new AddLabelDialog(mContext, labelList, fullText, true);
            addLabelDialog.setDialogListener(text -> {
                if (speechFragment != null && tcService != null) {
                    long textTime = tcService.getTime();
                    speechFragment.addLabelData(labelList, text, textTime, textPos);
                }
                addLabelDialog.dismiss();
            });
            addLabelDialog.show();
        }
    }

    @Override
    public void onFdF() {
        // Shows linFd only if it is currently hidden; igbReduce and the back key hide it again.
        if (isCanClick() && isHaveRecord() && bd.linFd.getVisibility() == View.GONE)
            bd.linFd.setVisibility(View.VISIBLE);
    }

    @Override
    public void openXfc() {
        if (isCanClick() && isHaveRecord()) {
            // Without overlay permission the user is sent to the system overlay settings, and
            // intentApplyPer checks the grant on return before opening the window.
            if (!Settings.canDrawOverlays(this)) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.float_desc), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.getPackageName()));
                    intentApplyPer.launch(intent);
                });
                tipsDialog.show();
            } else initFloatingWindow();
        }
    }

    private void initFloatingWindow() {
        // Built on the application instance with ShowPattern.ALL_TIME, so the window is tied to
        // the app rather than this screen; the tag is the handle later used by isShow and dismiss.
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
                    suspendedBinding = NewSuspendedWindowBinding.bind(view);
                    // User scrolling is turned off in the floating list; it is moved only by
                    // scrollBottom calls from this class.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    suspendedBinding.swTranslateRecycle.setLayoutManager(layoutManager);
                    suspendedBinding.swTranslateRecycle.setAdapter(adapterWindow);
                    suspendedBinding.swTranslateRecycle.setItemAnimator(null);
                    // A window opened mid-session jumps straight to the newest row.
                    if (!isEmptyData()) OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, getDataSize() - 1);
                    suspendedBinding.linClose.setOnClickListener(v -> {
                        // In the foreground, only the window is removed. In the background, the
                        // app is brought back and asked to stop.
                        if (OftenUtils.isAppInBackground(mContext)) {
                            if (tcService != null) {
                                tcService.comeBack();
                                // Returns early so a second stop dialog isn't stacked on one
                                // already showing.
                                if (stopTipsDialog != null && stopTipsDialog.isShowing()) return;
                                showStopTips(false);
                            } else destroyXfc();
                        } else destroyXfc();
                    });
                    suspendedBinding.igFont.setOnClickListener(v -> {
                        // Cycles 1→2→3→4→1; the default branch also catches any value outside 1 to
                        // 3. For example, at 4 one tap gives 1, which onBindItem maps to 12sp.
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
                        // A full rebind is needed because every visible row must pick up the new
                        // text size.
                        adapterWindow.notifyDataSetChanged();
                    });
                    // Brings the app back only when it is in the background; in the foreground a
                    // tap does nothing.
                    suspendedBinding.igGoApp.setOnClickListener(v -> {
                        if (OftenUtils.isAppInBackground(mContext)) {
                            if (tcService != null) tcService.comeBack();
                        }
                    });
                    // The drag handle edits the same LayoutParams object it was given, so setting
                    // height and calling requestLayout resizes the fra container live.
                    FrameLayout layout = view.findViewById(R.id.fra);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                    suspendedBinding.igDrag.setOnScaledListener((height, event) -> {
                        layoutParams.height = height;
                        layout.requestLayout();
                    }, layoutParams);
                })
                .show();
    }

    /**
     * Shows a toast as a side effect when there are no rows, so callers need no message of their
     * own.
     */
    private boolean isHaveRecord() {
        if (isEmptyData()) {
            showToast(getString(R.string.not_record));
            return false;
        } else return true;
    }

    /**
     * Likewise shows the not-started toast itself when returning false.
     */
    private boolean isCanClick() {
        if (!isStart) {
            showToast(getString(R.string.not_start_tips));
            return false;
        } else return true;
    }

    /**
     * isFinish decides whether onStop closes the activity, and isGoVip is cleared so a stop the
     * user asks for never ends with balance tips.
     */
    private void showStopTips(boolean isFinish) {
        this.isFinish = isFinish;
        isGoVip = false;
        stopTipsDialog = new StopTipsDialog(mContext, recordName);
        // The dialog is pre-filled with the current name; the confirmed name is stored before
        // stopping, so onStop passes it to the fragment.
        stopTipsDialog.setDialogListener(recordName -> {
            this.recordName = recordName;
            showLoading(getString(R.string.save_history_ing));
            if (tcService != null) tcService.pauseOrStop(true);
        });
        stopTipsDialog.show();
    }

    private void initClick() {
        bd.linHelp.setOnClickListener(v -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", HttpUrl.SpeechHelp);
            mBundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, mBundle);
        });
        bd.tvFrom.setOnClickListener(v -> {
            // The source language cannot change during a session; the choice comes back as an
            // EventSelectLan event, not as an activity result.
            if (isCanDo()) {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isFrom", true);
                mBundle.putInt("type", 4);
                goToActivity(LanguageActivity.class, mBundle);
            }
        });
        bd.linMore.setOnClickListener(v -> showSwitch());
        bd.igbSet.setOnClickListener(v -> showSwitch());
        // During a session the back button asks to stop and close; otherwise it closes at once.
        bd.igbBack.setOnClickListener(v -> {
            if (isStart) showStopTips(true);
            else finishThis();
        });
        bd.igbReduce.setOnClickListener(v -> {
            if (bd.linFd.getVisibility() == View.VISIBLE) bd.linFd.setVisibility(View.GONE);
        });
    }

    // 是否可以修改
    private boolean isCanDo() {
        // Returns true only when no session is active, showing a toast otherwise.
        if (isStart) showToast(getString(R.string.please_stop_switch));
        return !isStart;
    }


    private void initViewPage() {
        // Clearing first keeps the list at exactly the two fragments even if this runs again.
        fragmentList.clear();
        speechFragment = new SpeechFragment();
        recordShareFragment = new RecordShareFragment();
        fragmentList.add(speechFragment);
        fragmentList.add(recordShareFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        bd.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        bd.vpContent.setVerticalScrollBarEnabled(false);
        bd.vpContent.setAdapter(adapter);
        // The offscreen limit equals the page count, so both pages are kept created while the
        // other one is shown.
        bd.vpContent.setOffscreenPageLimit(adapter.getItemCount());
    }

    private void initIndicator() {
        // Tab titles come from the string array, so the tab count equals its length and each tab
        // jumps to the page with the same index.
        List<String> mDataList = Arrays.asList(getResources().getStringArray(R.array.translate_function));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getColor(R.color.color_333));
                colorTransitionPagerTitleView.setSelectedColor(getColor(R.color.color_super));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> bd.vpContent.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline as wide as the tab.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(getColor(R.color.color_super));
                indicator.setLineHeight(6.0f);
                return indicator;
            }
        });
        bd.midTitle.setNavigator(commonNavigator);
        // ViewPager2 events are forwarded by hand so the indicator follows both swipes and tab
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

    // 初始化语言
    private void initLan() {
        // Falls back to English and Constant.Audio.DefaultFromKey when nothing is saved, replacing
        // the field's initial value.
        LanHistoryBean languageBeans = LanguageUtils.getLanguage(LanKey);
        fromName = languageBeans != null ? languageBeans.getFromName() : getString(R.string.english);
        fromOriginalKey = languageBeans != null ? languageBeans.getFromOriginalKey() : Constant.Audio.DefaultFromKey;
        bd.tvFrom.setText(fromName);
    }

    private void setDefaultData() {
        // The reset happens under translateLock so a pass of addMiddleData can't see a
        // half-cleared state; it also re-arms the once-per-session AI title.
        synchronized (translateLock) {
            dataPos = 1;
            idIndexMap.clear();
            isAiTitle.set(false);
            aiData.setLength(0);
            translateBeans.clear();
        }
        // Notified after the lock is released; the whole list was cleared, so a full refresh is
        // used.
        adapter.notifyDataSetChanged();
        if (EasyFloat.isShow(Constant.SuspendedWindowTag) && suspendedBinding != null)
            adapterWindow.notifyDataSetChanged();
    }

    /**
     * Passes through the single-thread executor to the main thread, so recognizer results are
     * applied one at a time in arrival order. Rows are keyed by the sentence counter dataPos, not
     * by the recognizer id.
     * Every partial result for the current sentence overwrites the same row, and only a final
     * result moves on to the next row.
     */
    private void addMiddleData(BigInteger id, String originalText, String translateText, boolean isLast, long recognizerTime) {
        executorService.submit(() -> runOnUiThread(() -> {
            int index;
            boolean isNew = false;
            String aiText = null;
            boolean needAiTitle = false;
            synchronized (translateLock) {
                // Worked example: dataPos 1 and partial "hel" finds no entry, so row 0 is added
                // and 1→0 stored. Partial "hello" updates row 0. Final "hello world" updates row
                // 0, sets its end time and moves dataPos to 2, so the next result opens row 1.
                Integer pos = idIndexMap.get(dataPos);
                if (pos != null) {
                    // 当前句已存在，更新数据
                    if (isLast) translateBeans.get(pos).setEndTime(recognizerTime);
                    translateBeans.get(pos).setText(originalText);
                    translateBeans.get(pos).setTranslatedText(translateText);
                    index = pos;
                } else {
                    // 当前句不存在，添加新的数据
                    NewTranslateBean translateBean = new NewTranslateBean(id, originalText, translateText, recognizerTime, recognizerTime, new ArrayList<>());
                    translateBeans.add(translateBean);
                    index = translateBeans.size() - 1; // 新数据的索引是列表的最后一个
                    idIndexMap.put(dataPos, index);
                    isNew = true;
                }
                if (isLast) {
                    dataPos++;
                    // Only finals from the first five sentences feed aiData, each followed by a
                    // space.
                    if (translateBeans.size() <= 5) aiData.append(originalText).append(" ");
                }
                // Fires when the fifth sentence's final arrives; compareAndSet makes the AI title
                // request happen at most once until setDefaultData resets the flag.
                if (isLast && translateBeans.size() == 5) {
                    if (isAiTitle.compareAndSet(false, true)) {
                        needAiTitle = true;
                        aiText = aiData.toString();
                    }
                }
            }
            // The adapters are told on this same main-thread pass that changed the list. This
            // payload string must equal the one checked in onBindViewHolder. Otherwise the row is
            // fully rebound instead of only refreshing text and time.
            if (isNew) adapter.notifyItemInserted(index);
            else adapter.notifyItemChanged(index, "updateTextAndTranslate");
            int size = translateBeans.size();
            if (size > 0) {
                OftenUtils.scrollBottom(bd.translateRecycle, size - 1);
                if (EasyFloat.isShow(Constant.SuspendedWindowTag) && suspendedBinding != null) {
                    // The current sentence's row is always the last one, since rows are only
                    // appended and dataPos only grows, so size - 1 is the same row as index.
                    if (isNew) adapterWindow.notifyItemInserted(size - 1);
                    else adapterWindow.notifyItemChanged(size - 1);
                    OftenUtils.scrollBottom(suspendedBinding.swTranslateRecycle, size - 1);
                }
            }
            // The request is queued on the executor rather than made on the main thread, and is
            // skipped once the executor is shut down; the reply rewrites recordName through the
            // record_speech_name format.
            if (needAiTitle && !TextUtils.isEmpty(aiText) && !executorService.isShutdown()) {
                final String finalAiText = aiText;
                executorService.execute(() -> OftenUtils.requestAiTitle(finalAiText, fromName, aiTitle -> recordName = getString(R.string.record_speech_name, aiTitle)));
            }
        }));
    }

    private boolean isEmptyData() {
        // The list is written under translateLock, so reads take the same lock.
        synchronized (translateLock) {
            return translateBeans.isEmpty();
        }
    }

    /**
     * Read under the same lock as the writers, like isEmptyData.
     */
    private int getDataSize() {
        synchronized (translateLock) {
            return translateBeans.size();
        }
    }

    /**
     * isAiTitle keeps the AI title request to once per session; aiData holds the text of the first
     * five final sentences and starts with room for 8192 chars.
     */
    private final AtomicBoolean isAiTitle = new AtomicBoolean(false);
    private final StringBuilder aiData = new StringBuilder(8192);

    private void initAdapter() {
        // The main adapter overrides the payload form of onBindViewHolder so that an update with
        // payload only resets text and time and leaves visibility and styling as they are.
        adapter = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemNewTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
                ItemNewTranslateBinding itemBinding = (ItemNewTranslateBinding) holder.getBinding();
                NewTranslateBean translateBean = translateBeans.get(position);
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        if (payload.equals("updateTextAndTranslate")) {
                            itemBinding.itemText.setText(translateBean.getText());
                            itemBinding.itemTime.setText(DateUtils.formatTime(translateBean.getStarTime()));
                        }
                    }
                } else {
                    itemBinding.itemText.setText(translateBean.getText());
                    itemBinding.itemTime.setText(DateUtils.formatTime(translateBean.getStarTime()));
                    // The list shows source text only: the translation and itemRel views are
                    // hidden on every full bind.
                    itemBinding.itemTranslate.setVisibility(View.GONE);
                    itemBinding.itemRel.setVisibility(View.GONE);
                    OftenUtils.setTextSizeColor(itemBinding.itemText, itemBinding.itemTranslate, mContext);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        bd.translateRecycle.setLayoutManager(layoutManager);
        bd.translateRecycle.setAdapter(adapter);
        // With no item animator, the frequent per-result notifications redraw rows in place
        // without change animations.
        bd.translateRecycle.setItemAnimator(null);
        // The window adapter has no payload handling, so each notifyItemChanged rebinds the row
        // fully and reapplies sizeType.
        adapterWindow = new CommonAdapter<NewTranslateBean>(mContext, translateBeans) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemSwTranslateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean translateBean) {
                ItemSwTranslateBinding itemBinding = (ItemSwTranslateBinding) holder.getBinding();
                itemBinding.itemText.setText(translateBean.getText());
                itemBinding.itemTranslate.setVisibility(View.GONE);
                // Font size follows sizeType: 1 gives 12sp, 2 gives 13sp, 3 gives 14sp, anything
                // else 15sp.
                switch (sizeType) {
                    case 1:
                        itemBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        itemBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        break;
                    case 2:
                        itemBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        itemBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        break;
                    case 3:
                        itemBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        itemBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        break;
                    default:
                        itemBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        itemBinding.itemTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first closes linFd, then asks to stop and close during a session, else
        // closes; super isn't called for it, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bd.linFd.getVisibility() == View.VISIBLE) {
                bd.linFd.setVisibility(View.GONE);
            } else if (isStart) showStopTips(true);
            else finishThis();
            return false;
        } else return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan event) {
        // Only events for the source side change the fields, yet saveLan runs for every event and
        // rewrites the current values.
        if (event.isFrom()) {
            fromName = event.getName();
            fromOriginalKey = event.getOriginalKey();
            bd.tvFrom.setText(fromName);
        }
        saveLan();
    }


    private void saveLan() {
        // The source key fills both key slots and the remaining three strings are empty; it is
        // stored under the same LanKey that initLan reads.
        LanHistoryBean nowLanHistoryBean = new LanHistoryBean(fromName, fromOriginalKey, fromOriginalKey, "", "", "");
        String json = JsonUtils.setJson(nowLanHistoryBean);
        SpUtils.saveValue(json, LanKey);
    }

    private void showSwitch() {
        // Font settings can't be opened during a session.
        if (isCanDo()) {
            dialogSwitchFont = new SwitchFontDialog(mContext, false);
            dialogSwitchFont.show();
        }
    }

    private void destroySwitch() {
        // Each destroy helper dismisses, cancels and nulls its dialog, so calling it again, as
        // onDestroy does, does nothing.
        if (dialogSwitchFont != null) {
            dialogSwitchFont.dismiss();
            dialogSwitchFont.cancel();
            dialogSwitchFont = null;
        }
    }

    /**
     * Both launchers are registered in field initializers, which run during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK adds the photo; a cancelled capture leaves picFilePath set but
                // unused.
                if (result.getResultCode() == RESULT_OK && speechFragment != null) {
                    speechFragment.addPic(picFilePath);
                }
            });

    private final ActivityResultLauncher<Intent> intentApplyPer = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a RESULT_CANCELED return is handled, and the grant itself is read again
                // from canDrawOverlays rather than taken from the result.
                if (result.getResultCode() == RESULT_CANCELED) {
                    if (!Settings.canDrawOverlays(mContext)) {
                        showToast(getString(R.string.empower_fail));
                    } else {
                        showToast(getString(R.string.empower_success));
                        destroyTips();
                        initFloatingWindow();
                    }
                }
            });

    private void showBalanceTips() {
        // The returned dialog replaces tipsDialog, so destroyTips can close it later.
        tipsDialog = OftenUtils.showBalanceTips(this, 1, Constant.RechargeType.Type30);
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
        // The window is dismissed by its tag, and nulling the binding makes addMiddleData and
        // setDefaultData stop notifying adapterWindow.
        EasyFloat.dismiss(Constant.SuspendedWindowTag);
        suspendedBinding = null;
    }

    @Override
    protected void onDestroy() {
        // The service is unbound and stopped first, then shutdownNow drops queued executor work,
        // and the floating window is removed last, since it is not tied to this activity.
        destroyRecordService();
        executorService.shutdownNow();
        destroySwitch();
        destroyTips();
        destroyStopDialog();
        destroyVipDialog();
        destroyLabelDialog();
        destroyXfc();
        super.onDestroy();
    }
}
