/*
 * Runs an on-device screen translation flow: the user picks source and target languages and grants
 * the overlay and media-projection permissions, then a ScreenshotService is started, bound and
 * handed the capture result. A floating logo then stays over other apps. Each tap on it takes the
 * service's latest bitmap, charges a server-side deduction, runs ML Kit text recognition with a
 * script chosen by the source language, and translates every text block with an ML Kit translator.
 * Translated labels are drawn in a full-screen overlay at each block's bounding box, with a font
 * size found by binary search. The language fields are shared by all these callbacks; they are
 * restored from stored JSON at start and saved when the service connects.
 */
package com.lp.translate.activity.local;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageLocalActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityLocalScreenBinding;
import com.lp.translate.databinding.ScreenTagBinding;
import com.lp.translate.databinding.ScreenWindowBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.service.ScreenshotService;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 屏幕翻译
 */
public class LocalScreenActivity extends ViewBindingActivity<ActivityLocalScreenBinding> {

    private String fromName;
    /**
     * Source language code given to ML Kit's translator and used to pick the recognizer script.
     * The default "en" matches the default name set in intiLan, and it is replaced when a stored
     * history is found.
     */
    private String fromKey = "en";

    private String toName;
    /**
     * Target language code; its translation model must be downloaded before capture can start
     * (checked in bindService) and before a swap.
     */
    private String toKey = "zh";


    //-----------------屏幕录制--------------------------------
    private int code;
    /**
     * Result data from the screen-capture consent screen, kept together with code so
     * onServiceConnected can pass both to the service after the asynchronous bind completes.
     */
    private Intent intent;
    private MediaProjectionManager projectionManager;
    private ScreenshotService screenshotService;

    /**
     * Orientation chosen by the user: true for vertical. It is passed to the service when it
     * connects and read in CreateView to offset labels in landscape.
     */
    private boolean isV;
    /**
     * Set from the return value of bindService in the launcher callback. It guards against binding
     * twice and is checked before a logo tap uses the service.
     */
    private boolean isBound = false;

    /**
     * Receives the service once binding succeeds. It then runs the whole start sequence in order:
     * initialise projection, mark the start button as running, show the floating logo, persist the
     * language pair and open the home screen.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ScreenshotService.ScreenshotBinder binder = (ScreenshotService.ScreenshotBinder) service;
            screenshotService = binder.getScreenshotService();
            if (screenshotService != null) {
                // The consent result must be stored in code and intent before this point, because
                // the launcher callback sets them before it binds.
                screenshotService.initMediaProjection(projectionManager, code, intent, isV, LocalScreenActivity.this);
                bd.start.setSelected(true);
                OftenUtils.setStartView(mContext, false, bd.start, false);
                startLogoWindow();
                // The pair is saved only here, so only a pair that actually started a session is
                // restored by intiLan next time.
                saveLan();
                // Launching the home-screen intent moves this activity to the background, leaving
                // the floating logo over whatever app the user opens next.
                final Intent start = new Intent();
                start.setAction(Intent.ACTION_MAIN);
                start.addCategory(Intent.CATEGORY_HOME);
                startActivity(start);
            } else {
                showToast("绑定服务失败");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the later null checks in the stop handler and onDestroy
            // skip the service calls.
            screenshotService = null;
        }
    };


    //-------------文字识别--------------------------
    private TextRecognizer textRecognizer;
    /**
     * Binding of the floating logo layout, reassigned each time startLogoWindow inflates it.
     */
    private ScreenWindowBinding screenWindowBinding;

    /**
     * EasyFloat tags used to dismiss the logo window and the label overlay independently.
     */
    private final String ScreenFloat = "ScreenFloat";
    private final String TagFloat = "TagFloat";
    private TipsDialog tipsDialog;

    @Override
    protected ActivityLocalScreenBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLocalScreenBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {

        //---------布局设置-----------
        bd.header.headerTitle.setText(getString(R.string.f1_screen_translate));
        bd.header.tvRight.setVisibility(View.VISIBLE);
        bd.header.tvRight.setText(getString(R.string.member_recharge));

        OftenUtils.setStartView(mContext, true, bd.start, false);

        // Must run before the two setText calls below, since it fills fromName and toName from
        // defaults or history.
        intiLan();

        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);

        // Vertical is preselected, so isV is true until the user picks landscape.
        setView(true);

        bd.tvFrom.setOnClickListener(view -> {
            final Bundle bundle = new Bundle();
            // The picker receives isFrom to know which side it edits; the choice comes back
            // through onEventSelectLan.
            bundle.putBoolean("isFrom", true);
            bundle.putString("name", fromName);
            bundle.putInt("type", 1);
            goToActivity(LanguageLocalActivity.class, bundle);
        });

        bd.tvTo.setOnClickListener(view -> {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putString("name", toName);
            bundle.putInt("type", 1);
            goToActivity(LanguageLocalActivity.class, bundle);
        });

        bd.igChange.setOnClickListener(view -> {
            //语言交换
            //先检测目标语言 如果已经下载了直接替换 没有下载就提示下载目标语言

            String oldFromKey = fromKey;
            // The current values are copied into locals before the asynchronous model check, and
            // the swap is applied from these copies when the check succeeds.
            String oldToKey = toKey;
            String oldFromItem = fromName;
            String oldToItem = toName;

            RemoteModelManager modelManager = RemoteModelManager.getInstance();
            // Only the current target's model is checked, because after the swap it becomes the
            // source. If it is missing, the pair stays unchanged and a download is offered
            // instead.
            TranslateRemoteModel model = new TranslateRemoteModel.Builder(toKey).build();
            modelManager.isModelDownloaded(model)
                    .addOnSuccessListener(isDownloaded -> {
                        //判断是否已经下载过
                        if (isDownloaded) {
                            fromKey = oldToKey;
                            toKey = oldFromKey;
                            fromName = oldToItem;
                            toName = oldFromItem;

                            bd.tvFrom.setText(fromName);
                            bd.tvTo.setText(toName);
                        } else {
                            showDownDialog(toKey);
                        }
                    })
                    .addOnFailureListener(e -> {
                        showToast(getString(R.string.download_mode_error_tips));
                    });
        });

        //开始截屏录制
        bd.start.setOnClickListener(view -> {
            if (goToActivityLogin()) {
                // The same-language check applies only when starting; stopping is always allowed
                // even if the pair was changed to match while running.
                if (!bd.start.isSelected() && fromKey.equals(toKey)) {
                    showToast(getString(R.string.please_different_lan));
                    return;
                }
                // A selected button means a session is running, so this branch tears it down: stop
                // the foreground service, unbind, remove both overlays and reset the button.
                if (bd.start.isSelected()) {
                    isBound = false;
                    if (screenshotService != null) {
                        screenshotService.stopForeground(true);
                        screenshotService.stopSelf();
                    }
                    if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
                        if (serviceConnection != null) {
                            unbindService(serviceConnection);
                        }
                    }
                    EasyFloat.dismiss(ScreenFloat);
                    EasyFloat.dismiss(TagFloat);
                    bd.start.setSelected(false);
                    OftenUtils.setStartView(mContext, true, bd.start, false);
                } else {
                    // Starting requires OftenUtils.isCanUseFunction to accept the screen type;
                    // otherwise a balance tips dialog is shown and no permission is requested.
                    if (OftenUtils.isCanUseFunction(Constant.ScreenType)) {
                        applyPer();
                    } else {
                        tipsDialog = OftenUtils.showBalanceTips(this, 5, 0);
                    }
                }
            }
        });

        bd.tvVerticalScreen.setOnClickListener(view -> setView(true));
        bd.tvLandscapeScreen.setOnClickListener(view -> setView(false));

        bd.header.headerBack.setOnClickListener(view -> {
            finishThis();
        });

    }

    /**
     * Keeps the two orientation buttons mutually exclusive and stores the choice in isV for the
     * next session.
     */
    private void setView(boolean isV) {
        if (isV) {
            bd.tvVerticalScreen.setSelected(true);
            bd.tvLandscapeScreen.setSelected(false);
        } else {
            bd.tvVerticalScreen.setSelected(false);
            bd.tvLandscapeScreen.setSelected(true);
        }
        this.isV = isV;
    }

    /**
     * Despite its name, it does not bind yet. It confirms the target model is present, then opens
     * the system screen-capture consent screen; binding happens in the launcher callback only if
     * the user accepts.
     */
    private void bindService() {
        //检测目标语言是否下载
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        TranslateRemoteModel model = new TranslateRemoteModel.Builder(toKey).build();
        modelManager.isModelDownloaded(model)
                .addOnSuccessListener(isDownloaded -> {
                    //判断是否已经下载过
                    if (isDownloaded) {
                        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                        Intent captureIntent = projectionManager.createScreenCaptureIntent();
                        intentActivityResultLauncher.launch(captureIntent);
                    } else {
                        showDownDialog(toKey);
                    }
                })
                .addOnFailureListener(e -> {
                    showToast(getString(R.string.download_mode_error_tips));
                });
    }

    /**
     * Keeps the dialog in tipsDialog so downloadModel can dismiss it and onDestroy can release it.
     */
    private void showDownDialog(String key) {
        tipsDialog = new TipsDialog(mContext, getString(R.string.download_mode_tips), getString(R.string.load));
        tipsDialog.setDialogListener(() -> {
            downloadModel(key);
        });
        tipsDialog.show();
    }

    /**
     * The overlay permission comes first because both floating windows need it. On API 34 and
     * above, the media-projection foreground-service permission is also needed and is requested
     * here; its answer arrives in onRequestPermissionsResult.
     */
    private void applyPer() {
        if (XXPermissions.isGranted(mContext, "android.permission.SYSTEM_ALERT_WINDOW")) {
            if (Build.VERSION.SDK_INT >= 34) {
                if (XXPermissions.isGranted(mContext, "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")) {
                    bindService();
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION"}, REQUEST_CODE);
                }
            } else {
                bindService();
            }
        } else {
            //提示开启弹出权限
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_screen_alert_tips), getString(R.string.go_open));
            tipsDialog.setDialogListener(() -> {
                // After the overlay permission is granted, nothing continues automatically; the
                // start button must be pressed again to reach bindService.
                XXPermissions.with(mContext).permission("android.permission.SYSTEM_ALERT_WINDOW").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            showToast(LocalScreenActivity.this.getString(R.string.agree_use_tips));
                        }
                    }
                });
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    /**
     * Request code for the API 34 permission request; onRequestPermissionsResult ignores results
     * with any other code.
     */
    private final int REQUEST_CODE = 1001;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array counts as a refusal and shows the same tip as an
            // explicit denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bindService();
            } else {
                //用户拒绝申请权限
                showToast(getString(R.string.agree_use_tips));
            }
        }
    }

    //启动录屏arl
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // -1 is Activity.RESULT_OK. Both OK and non-null data are required, since the data intent
        // is what the service needs to create the projection.
        if (result.getData() != null && result.getResultCode() == -1) {
            code = result.getResultCode();
            intent = result.getData();

            if (!isBound) {
                // Starting the service before binding keeps it running as a started foreground
                // service independent of the binding, which is why the stop paths call stopSelf as
                // well as unbindService.
                final Intent intent = new Intent(this, ScreenshotService.class);
                startForegroundService(intent);
                isBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
            }
        } else {
            // On refusal or cancellation, any binding state is cleared, so a later attempt goes
            // through the full bind again.
            if (isBound) {
                isBound = false;
            }
            if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
                unbindService(serviceConnection);
            }
            showToast(getString(R.string.media_rejected));
        }
    });

    /***
     * 显示进入窗口的logo
     */
    private void startLogoWindow() {
        // The window is attached to the application context, not this activity, so with
        // ShowPattern.ALL_TIME it stays visible over other apps after the home-screen jump.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(true)
                .setTag(ScreenFloat)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_RIGHT)
                .setImmersionStatusBar(false)
                .setLayout(R.layout.screen_window, view -> {
                    screenWindowBinding = ScreenWindowBinding.bind(view);

                    GlideUtils.intoRadius(LocalScreenActivity.this, R.mipmap.n_logo, screenWindowBinding.igLogo, 30);
                    screenWindowBinding.igLogo.setOnClickListener(v -> {
                        // Reads the most recent frame the service holds, so each tap translates
                        // whatever was on screen at that moment.
                        Bitmap bitmap = screenshotService.getBitmap();
                        if (!isBound) {
                            showToast(getString(R.string.start_service_fail));
                            return;
                        }
                        if (bitmap == null) {
                            showToast(getString(R.string.get_pic_error));
                        } else {
                            //请求扣费
                            deduction(bitmap);
                            Logger.e("宽高bitmap", "widthPixels:" + bitmap.getWidth() + "heightPixels:" + bitmap.getHeight());
                        }
                    });
                })
                .show();
    }

    /**
     * Asks the API to charge one screen-translation use. Network work runs on the io scheduler and
     * callbacks on the main thread, so onSuccess can start ML Kit and touch views directly.
     */
    private void deduction(Bitmap bitmap) {
        BaseRequest.getInstance().getApiService()
                .TypeDeduction(Constant.ScreenType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        RecognizerBitmap(bitmap);
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        // An error message containing the balance string is treated as
                        // insufficient balance and opens the recharge tips dialog; any other
                        // message is only shown as a toast.
                        if (msg.contains(getString(R.string.balance))) {
                            tipsDialog = OftenUtils.showBalanceTips(LocalScreenActivity.this, 5, Constant.RechargeType.Type37);
                        } else {
                            showToast(msg);
                        }
                    }

                });
    }


    /**
     * Picks the recognizer script from the source language: zh, ja and ko get their own models;
     * hi, ne and mr share the Devanagari model; every other code, including Latin-script
     * languages, uses the default Latin options. A mismatched script usually yields little or no
     * text.
     */
    private void RecognizerBitmap(Bitmap bitmap) {
        final TextRecognizerOptionsInterface options;
        switch (fromKey) {
            case "zh":
                options = new ChineseTextRecognizerOptions.Builder().build();
                break;
            case "ja":
                options = new JapaneseTextRecognizerOptions.Builder().build();
                break;
            case "ko":
                options = new KoreanTextRecognizerOptions.Builder().build();
                break;
            case "hi":
            case "ne":
            case "mr":
                options = new DevanagariTextRecognizerOptions.Builder().build();
                break;
            default:
                options = TextRecognizerOptions.DEFAULT_OPTIONS;
                break;
        }
        final TextRecognizer recognizer = TextRecognition.getClient(options);
        // The recognizer is also kept in a field so onDestroy can close it if the activity dies
        // mid-recognition; on completion it is closed here either way.
        textRecognizer = recognizer;

        // Rotation 0 means block bounding boxes come back in the bitmap's own pixel coordinates,
        // which CreateView then uses directly as overlay positions.
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        textRecognizer.process(inputImage)
                .addOnSuccessListener(text -> {
                    String string = text.getText();
                    Logger.e("MlKitBlock", string);
                    startTag(text.getTextBlocks());
                })
                .addOnFailureListener(e -> showToast(getString(R.string.identify_fail)))
                .addOnCompleteListener(task -> recognizer.close());
    }

    /**
     * 把识别的文字翻译后显示到图像上
     */
    private void startTag(List<Text.TextBlock> blocks) {
        // A full-screen, non-draggable overlay with no animation, so label positions line up with
        // the captured screen; tapping anywhere on it dismisses it.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(false)
                .setTag(TagFloat)
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setImmersionStatusBar(true)
                .setAnimator(null)
                .setLayout(R.layout.screen_tag, view -> {
                    // Each block is translated on its own, asynchronously, and its label is added
                    // when its translation arrives. Labels can appear in any order, and a block
                    // whose translation fails gets no label, only a message.
                    ScreenTagBinding screenTagBinding = ScreenTagBinding.bind(view);
                    for (Text.TextBlock block : blocks) {
                        //把文字翻译成目标语言
                        String text = block.getText();
                        Rect bounds = block.getBoundingBox();
                        translateLan(text, screenTagBinding, bounds);
                    }
                    screenTagBinding.fra.setOnClickListener(v -> EasyFloat.dismiss(TagFloat));
                })
                .show();
    }

    private void translateLan(String originalText, ScreenTagBinding screenTagBinding, Rect rect) {
        // A new translator is built per block from the current fromKey and toKey and closed on
        // completion, so a language change made mid-session applies to the next tap.
        TranslatorOptions options = new TranslatorOptions.Builder().setSourceLanguage(fromKey).setTargetLanguage(toKey).build();
        final Translator translator = Translation.getClient(options);
        translator.translate(originalText)
                .addOnSuccessListener(translatedText -> {
                    // A null result adds no label and shows no failure message.
                    if (translatedText != null) {
                        CreateView(translatedText.toString(), rect, screenTagBinding);
                    }
                })
                .addOnFailureListener(e -> showToast(getString(R.string.translate_fail)))
                .addOnCompleteListener(task -> translator.close());

    }

    /**
     * Sizes the label to its block: the width is fixed to the box width, and the height starts at
     * the box height as a minimum but may grow with the text.
     */
    private void CreateView(String text, Rect rect, ScreenTagBinding screenTagBinding) {
        TextView textView = new TextView(mContext);

        float x = rect.width();
        float y = rect.height();

        float left = rect.left;
        float top = rect.top;


        textView.setText(text);
        // Font fitting waits for the first pre-draw, when the background and its padding are
        // applied. The listener removes itself first so fitting runs only once, then lets that
        // frame draw.
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                // 计算初始字体大小
                adjustTextSize(rect.width(), rect.height(), text, textView);
                return true;
            }
        });


        textView.setTextColor(mContext.getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_5e5e5e_2);
        textView.setGravity(Gravity.CENTER);

        textView.setWidth((int) x);
        textView.setMinHeight((int) y);

        // In landscape, the status bar height is subtracted from x; for example, a box at left 400
        // with a 60 px status bar is placed at x 340. Vertical mode uses the box's left edge
        // unchanged.
        if (isV) {
            textView.setX(left);
        } else {
            int statusBarHeight = UIUtils.getStatusBarHeight(mContext);
            textView.setX(left - statusBarHeight);
        }
        textView.setY(top);


        Logger.e("MlKitBlock", "x：" + textView.getX() + "y：" + textView.getY());

        // getLayoutParams returns null until the view is added. After addView, FrameLayout has
        // given it FrameLayout.LayoutParams, so the cast below only works in this order.
        screenTagBinding.fra.addView(textView);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = (int) x;
        // WRAP_CONTENT here, combined with setMinHeight, lets a translation that needs more lines
        // extend below its box instead of being clipped at the box height.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(layoutParams);
    }

    private void adjustTextSize(int viewWidth, int viewHeight, String text, TextView originalView) {
        // 检查文本是否为空
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // 使用二分查找确定最佳字体大小
        int maxSize = 100;
        int minSize = 12;
        int optimalSize = binarySearchOptimalTextSize(originalView, text, viewWidth, viewHeight, minSize, maxSize);

        originalView.setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalSize);
    }

    /**
     * Finds the largest size from minSize to maxSize whose laid-out text fits. For example, with
     * sizes 12 to 100 and fitting up to 30, it tries 56 (no), 33 (no), 22, 27 and 30 (yes), then
     * 31 (no), and returns 30. If even minSize does not fit, minSize is still returned.
     */
    private int binarySearchOptimalTextSize(TextView originalView, String text, int viewWidth, int viewHeight, int minSize, int maxSize) {
        int optimalSize = minSize;
        while (minSize <= maxSize) {
            int midSize = (minSize + maxSize) / 2;
            if (fitsWithinBounds(originalView, text, viewWidth, viewHeight, midSize)) {
                optimalSize = midSize;
                minSize = midSize + 1; // 继续尝试更大的字体
            } else {
                maxSize = midSize - 1; // 尝试更小的字体
            }
        }
        return optimalSize;
    }

    private boolean fitsWithinBounds(TextView originalView, String text, int viewWidth, int viewHeight, int textSize) {
        // 创建一个临时的 TextView 用于测量文本
        TextView tempView = new TextView(originalView.getContext());
        tempView.setText(text);
        tempView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tempView.setTypeface(originalView.getTypeface());

        // 按可用宽度排版并测量文本高度
        int availableWidth = viewWidth - originalView.getPaddingLeft() - originalView.getPaddingRight();

        // The text is wrapped at the usable width with no extra line spacing, and the layout
        // height is compared against the box height minus vertical padding.
        StaticLayout textLayout = new StaticLayout(text, tempView.getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int textHeight = textLayout.getHeight();

        return textHeight <= (viewHeight - originalView.getPaddingTop() - originalView.getPaddingBottom());
    }


    /**
     * Delivered on the main thread, so the label views can be updated directly. The new pair is
     * not persisted until the next successful service connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan eventSelectLan) {
        if (eventSelectLan.isFrom()) {
            fromName = eventSelectLan.getName();
            fromKey = eventSelectLan.getOriginalKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = eventSelectLan.getName();
            toKey = eventSelectLan.getOriginalKey();
            bd.tvTo.setText(toName);
        }
    }

    private void downloadModel(String languageCode) {
        showLoading(getString(R.string.http_loading));
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        TranslateRemoteModel model = new TranslateRemoteModel.Builder(languageCode).build();
        // Default DownloadConditions place no network or charging requirement on the download.
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        modelManager.download(model, conditions)
                .addOnSuccessListener(unused -> {
                    hideLoading();
                    // The prompting dialog is closed whether the download succeeds or fails; the
                    // user must retry the swap or start afterwards.
                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                    showToast(getString(R.string.load_success));
                })
                .addOnFailureListener(e -> {
                    hideLoading();
                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                    showToast(getString(R.string.load_error));

                });
    }


    /**
     * The default names match the default keys en and zh. A stored history replaces all four
     * values together, and an empty or unparseable value leaves the defaults in place.
     */
    private void intiLan() {
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);

        String history = SpUtils.getValue(SpConstants.SCREEN_LAN, "");
        if (!TextUtils.isEmpty(history)) {
            LanHistoryBean historyBean = JsonUtils.jsonToObject(history, LanHistoryBean.class);
            if (historyBean != null) {
                fromName = historyBean.getFromName();
                fromKey = historyBean.getFromOriginalKey();
                toName = historyBean.getToName();
                toKey = historyBean.getToOriginalKey();
            }
        }
    }

    private void saveLan() {
        // Serialised to JSON under the same SCREEN_LAN key that intiLan reads back.
        LanHistoryBean historyBean = new LanHistoryBean(fromName, fromKey, fromKey, toName, toKey, toKey);
        String json = JsonUtils.setJson(historyBean);
        SpUtils.saveValue(json, SpConstants.SCREEN_LAN);
    }

    @Override
    protected void onDestroy() {

        // Teardown mirrors the stop branch of the start button, plus releasing the dialog and
        // recognizer, so neither the service nor either overlay outlives the activity.
        if (screenshotService != null) {
            screenshotService.stopForeground(true);
            screenshotService.stopSelf();
        }
        if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
            // Unbinding only while isBound holds keeps a stop that already unbound from being
            // followed by a second unbind here.
            if (serviceConnection != null && isBound) {
                unbindService(serviceConnection);
                isBound = false;
            }
        }
        isBound = false;

        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }

        if (textRecognizer != null) {
            textRecognizer.close();
        }

        EasyFloat.dismiss(ScreenFloat);
        EasyFloat.dismiss(TagFloat);
        super.onDestroy();
    }

}
