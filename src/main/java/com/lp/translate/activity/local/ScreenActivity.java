/*
 * Runs the screen-translation setup screen. The user picks a language pair, an orientation and one
 * of two modes. Start checks permissions (and, in the on-device mode, the translation models),
 * gets screen-capture consent, then binds a foreground capture service and shows a floating logo.
 * Each tap on the logo takes a screenshot. The server mode compresses and uploads it and shows the
 * returned image full screen. The on-device mode runs ML Kit text recognition and translation and
 * places one label per text block. Each mode keeps its own saved language pair in shared
 * preferences, and picks from the language screens arrive as bus events.
 */
package com.lp.translate.activity.local;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.lp.translate.activity.basic.LanguageScreenActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityLocalScreenBinding;
import com.lp.translate.databinding.ScreenTagBinding;
import com.lp.translate.databinding.ScreenWindowBinding;
import com.lp.translate.dialog.CustomerDialog;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ContactBean;
import com.lp.translate.httpBean.ScreenTranslateBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.service.ScreenCaptureService;
import com.lp.translate.utils.Base64BitmapUtil;
import com.lp.translate.utils.FileUtils;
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

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.api.Luban;
import top.zibin.luban.api.OnCompressListener;

/**
 * Flow state lives in fields: the mode flag, the language keys, the capture consent and the
 * service binding. These are shared between click handlers, async callbacks and the floating
 * windows.
 */
public class ScreenActivity extends ViewBindingActivity<ActivityLocalScreenBinding> {
    /**
     * Replaced on each on-device capture. The previous client is closed first in RecognizerBitmap,
     * and the last one is closed in onDestroy.
     */
    private TextRecognizer textRecognizer;
    /**
     * Starting values only; initView calls intiLan through setScreenType, which overwrites them
     * with mode defaults or the saved pair. The keys go to ML Kit and to the server call, and the
     * server mode may hold "auto" as the source.
     */
    private String fromKey = "en", toKey = "zh";
    private String fromName, toName;
    /**
     * Selected orientation. It decides the label offset on tablets and whether the status bar
     * height is read before recognition.
     */
    private boolean isScreenV = false;
    /**
     * Tags by which EasyFloat finds each window again for dismissal. Both result overlays
     * (returned image and text labels) share TagFloat.
     */
    private final String ScreenFloat = "ScreenFloat", TagFloat = "TagFloat";
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Capture consent is held here from the launcher callback until onServiceConnected, which
     * passes it to initMediaAndStart.
     */
    private int resultCode;
    private Intent data;
    private ScreenCaptureService screenCaptureService;
    /**
     * Guards unbindService in destroyRecordService.
     */
    private boolean isBound = false;
    private CustomerDialog customerDialog;

    @Override
    protected ActivityLocalScreenBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLocalScreenBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f1_screen_translate));
        OftenUtils.setStartView(mContext, true, bd.start, false);

        setScreenType(true);
        setView(true);
        bd.linHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.ScreenHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        // The picked language comes back as an EventSelectLan bus event handled in
        // onEventSelectLan, not as an activity result.
        bd.tvFrom.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            bundle.putString("name", fromName);
            bundle.putInt("type", 1);
            if (isVip) {
                goToActivity(LanguageScreenActivity.class, bundle);
            } else {
                goToActivity(LanguageLocalActivity.class, bundle);
            }
        });
        bd.tvTo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putString("name", toName);
            bundle.putInt("type", 1);
            if (isVip) {
                goToActivity(LanguageScreenActivity.class, bundle);
            } else {
                goToActivity(LanguageLocalActivity.class, bundle);
            }
        });
        // Swapping exists only in the on-device mode. The current target's model, which would
        // become the new source, must already be downloaded. Values are copied at tap time, so the
        // async check swaps the pair that was shown when the user tapped.
        bd.igChange.setOnClickListener(view -> {
            if (isVip) return;
            String from1 = fromKey;
            String to1 = toKey;
            String fromName1 = fromName;
            String toName1 = toName;
            TranslateRemoteModel model = new TranslateRemoteModel.Builder(toKey).build();
            RemoteModelManager remoteModelManager = RemoteModelManager.getInstance();
            remoteModelManager.isModelDownloaded(model)
                    .addOnSuccessListener(isDownloaded -> {
                        if (isDownloaded) {
                            fromKey = to1;
                            toKey = from1;
                            fromName = toName1;
                            toName = fromName1;
                            bd.tvFrom.setText(fromName);
                            bd.tvTo.setText(toName);
                            saveLan();
                        } else {
                            // Offers a download for the missing model. The swap does not happen,
                            // and the user taps again after the download.
                            showDownDialog(toKey);
                        }
                    })
                    .addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));

        });
        // The start button's selected state marks a running capture, so one button both starts and
        // stops. Login is checked first, then a same-language pair is rejected before the toggle
        // is reached.
        bd.start.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                if (fromKey.equals(toKey)) {
                    showToast(getString(R.string.please_different_lan));
                    return;
                }
                if (bd.start.isSelected()) {
                    stopScreen();
                } else {
                    if (isVip) {
                        // The server mode needs an available usage allowance for the screen type;
                        // otherwise a balance/recharge dialog is kept in tipsDialog.
                        if (OftenUtils.isCanUseFunction(Constant.ScreenType)) {
                            applyPer();
                        } else {
                            tipsDialog = OftenUtils.showBalanceTips(ScreenActivity.this, 5,
                                    Constant.RechargeType.Type48);
                        }
                    } else {
                        applyPer();
                    }
                }
            }
        });
        bd.tvVerticalScreen.setOnClickListener(view -> setView(true));
        bd.tvLandscapeScreen.setOnClickListener(view -> setView(false));
        bd.tvFree.setOnClickListener(view -> setScreenType(false));
        bd.tvVip.setOnClickListener(view -> setScreenType(true));
        bd.header.headerBack.setOnClickListener(view -> finishThis());
        setCustomer();
    }

    /**
     * Set only by setScreenType. It chooses the language picker, the preference key, whether
     * models are checked, and how a screenshot is processed.
     */
    private boolean isVip = false;

    /**
     * Puts the screen tips text in tvDesc with a contact link whose click runs getCustomer.
     */
    private void setCustomer() {
        OftenUtils.setCustomer(bd.tvDesc, getString(R.string.screen_tips),
                getString(R.string.enterprise_wechat), this::getCustomer);
    }

    /**
     * Takes the first contact with type 2 that is flagged as a picture and opens CustomerDialog
     * with its value. For example, [type 1, type 2 not pic, type 2 pic "x"] picks "x". A null or
     * empty list only hides the loader. A list with no match shows the error toast.
     */
    private void getCustomer() {
        showLoading();
        BaseRequest.getInstance().getApiService().GetContactApi()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ContactBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactBean>> response) {
                        hideLoading();
                        List<ContactBean> list = response.getResult();
                        if (list != null && !list.isEmpty()) {
                            String url = "";
                            for (ContactBean bean : list) {
                                if (bean.getType() == 2 && bean.isPic()) {
                                    url = bean.getValue();
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(url)) {
                                showToast(getString(R.string.get_customer_error));
                            } else {
                                customerDialog = new CustomerDialog(mContext, url);
                                customerDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        showToast(getString(R.string.get_customer_error));
                    }
                });
    }

    /**
     * Changing mode reloads that mode's saved pair through intiLan, replacing whatever pair the
     * other mode had on screen.
     */
    private void setScreenType(boolean isVip) {
        this.isVip = isVip;
        if (isVip) {
            bd.tvFree.setSelected(false);
            bd.tvVip.setSelected(true);
        } else {
            bd.tvFree.setSelected(true);
            bd.tvVip.setSelected(false);
        }
        intiLan();
    }

    /**
     * Saved to preferences on every change so other code reading IsScreenV sees the current
     * choice.
     */
    private void setView(boolean isScreenV) {
        this.isScreenV = isScreenV;
        if (isScreenV) {
            bd.tvVerticalScreen.setSelected(true);
            bd.tvLandscapeScreen.setSelected(false);
        } else {
            bd.tvVerticalScreen.setSelected(false);
            bd.tvLandscapeScreen.setSelected(true);
        }
        SpUtils.saveValue(isScreenV, SpConstants.IsScreenV);
    }

    private TipsDialog tipsDialog;

    /**
     * Floating windows need the overlay permission. On Android 14 and newer the media-projection
     * foreground-service permission is also requested at runtime before routing. The server mode
     * goes straight to capture consent; the on-device mode first checks models.
     */
    private void applyPer() {
        if (XXPermissions.isGranted(mContext, "android.permission.SYSTEM_ALERT_WINDOW")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (XXPermissions.isGranted(mContext,
                        "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")) {
                    if (isVip) {
                        initMediaProjectionManager();
                    } else {
                        checkModel();
                    }
                } else {
                    // Answered in onRequestPermissionsResult, which continues the same routing
                    // when granted.
                    ActivityCompat.requestPermissions(this, new String[]{
                            "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION"
                    }, REQUEST_CODE);
                }
            } else {
                if (isVip) {
                    initMediaProjectionManager();
                } else {
                    checkModel();
                }
            }
        } else {
            tipsDialog = new TipsDialog(mContext, getString(R.string.per_screen_alert_tips),
                    getString(R.string.go_open));
            // The dialog's button asks for the overlay permission through XXPermissions and closes
            // itself. onGranted does nothing, so the user taps start again after granting.
            tipsDialog.setDialogListener(() -> {
                XXPermissions.with(mContext)
                        .permission("android.permission.SYSTEM_ALERT_WINDOW")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions,
                                                  boolean allGranted) {

                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions,
                                                 boolean doNotAskAgain) {
                                // The toast appears only when the system will no longer show the
                                // prompt. A plain denial is silent.
                                if (doNotAskAgain) {
                                    showToast(getString(R.string.agree_use_tips));
                                }
                            }
                        });
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested under REQUEST_CODE, so the first result alone decides.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isVip) {
                    initMediaProjectionManager();
                } else {
                    checkModel();
                }
            } else {
                showToast(getString(R.string.agree_use_tips));
            }
        }
    }

    /**
     * The target-language model and then the source-language model are checked before capture
     * starts.
     */
    private void checkModel() {
        // Each lookup failure shows the error toast. A missing model opens the download dialog,
        // and capture does not resume after the download, so start must be tapped again.
        TranslateRemoteModel model =
                new TranslateRemoteModel.Builder(toKey).build();
        RemoteModelManager remoteModelManager = RemoteModelManager.getInstance();
        remoteModelManager.isModelDownloaded(model)
                .addOnSuccessListener(isDownloaded -> {
                    if (isDownloaded) {
                        remoteModelManager.isModelDownloaded(
                                        new TranslateRemoteModel.Builder(fromKey).build())
                                .addOnSuccessListener(isFromDownloaded -> {
                                    if (isFromDownloaded) {
                                        initMediaProjectionManager();
                                    } else {
                                        showDownDialog(fromKey);
                                    }
                                })
                                .addOnFailureListener(e ->
                                        showToast(getString(R.string.download_mode_error_tips)));
                    } else {
                        showDownDialog(toKey);
                    }
                })
                .addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));
    }

    /**
     * The dialog is stored in tipsDialog so downloadModel can dismiss it when the download ends.
     */
    private void showDownDialog(String key) {
        tipsDialog = new TipsDialog(mContext, getString(R.string.download_mode_tips),
                getString(R.string.load));
        tipsDialog.setDialogListener(() -> {
            downloadModel(key);
        });
        tipsDialog.show();
    }

    /**
     * Shows the system consent screen for screen capture; the answer arrives in
     * intentActivityResultLauncher.
     */
    private void initMediaProjectionManager() {
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        intentActivityResultLauncher.launch(captureIntent);
    }

    /**
     * Registered as a field initializer, so registration happens during construction; the Activity
     * Result API requires it before the activity is started. A refusal or missing data only shows
     * a toast, and no service is bound.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getData() == null || result.getResultCode() != RESULT_OK) {
                            showToast(getString(R.string.media_rejected));
                        } else {
                            resultCode = result.getResultCode();
                            data = result.getData();
                            bindRecordService();
                        }
                    });

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ScreenCaptureService.ScreenBinder binder = (ScreenCaptureService.ScreenBinder) service;
            screenCaptureService = binder.getService();
            isBound = true;
            screenCaptureService.initMediaAndStart(resultCode, data);
            bd.start.setSelected(true);
            OftenUtils.setStartView(mContext, false, bd.start, false);
            startLogoWindow();
            // Send the user to the home screen so another app can be captured
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
            screenCaptureService = null;
        }
    };

    private void bindRecordService() {
        // Started as a foreground service and bound. isBound takes bindService's return value at
        // once, before onServiceConnected runs.
        Intent intent = new Intent(mContext, ScreenCaptureService.class);
        startForegroundService(intent);
        isBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void destroyRecordService() {
        // Unbinding alone would not end a started service, so stopService follows. This runs
        // whether or not anything is bound, as in onDestroy.
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
        Intent intent = new Intent(mContext, ScreenCaptureService.class);
        stopService(intent);
    }

    private void stopScreen() {
        // Capture stops while the service reference is still usable. Then the service is released,
        // the logo is removed and the button goes back to start.
        if (screenCaptureService != null) {
            screenCaptureService.stopCapture();
        }
        destroyRecordService();
        EasyFloat.dismiss(ScreenFloat);
        bd.start.setSelected(false);
        OftenUtils.setStartView(mContext, true, bd.start, false);
    }

    private ScreenWindowBinding screenWindowBinding;

    /**
     * Built on the application context with ShowPattern.ALL_TIME, so the logo stays on screen over
     * other apps after the activity goes home. A tap while the service is gone, or when takeShot
     * gives null, does nothing.
     */
    private void startLogoWindow() {
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(true)
                .setTag(ScreenFloat)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_RIGHT)
                .setImmersionStatusBar(false)
                .setLayout(R.layout.screen_window, view -> {
                    screenWindowBinding = ScreenWindowBinding.bind(view);
                    GlideUtils.intoRadius(ScreenActivity.this, R.mipmap.n_logo,
                            screenWindowBinding.igLogo, 30);
                    screenWindowBinding.igLogo.setOnClickListener(v -> {
                        if (screenCaptureService != null) {
                            Bitmap bitmap = screenCaptureService.takeShot();
                            if (bitmap != null) {
                                if (isVip) {
                                    // Server mode: the shot is saved to a file, and the logo is
                                    // swapped for the tips view until the upload ends.
                                    File file = FileUtils.saveBitmap2File(mContext, bitmap);
                                    if (file != null) {
                                        screenWindowBinding.igLogo.setVisibility(View.GONE);
                                        screenWindowBinding.tvTips.setVisibility(View.VISIBLE);
                                        compressImage(file);
                                    } else {
                                        showToast(getString(R.string.get_pic_error));
                                    }
                                } else {
                                    // On-device mode: deduction is sent as soon as recognition
                                    // starts, without waiting for its result.
                                    RecognizerBitmap(bitmap);
                                    deduction();
                                }
                            }
                        }
                    });
                })
                .show();
    }

    /**
     * Luban compresses the saved screenshot; the compressed file goes to translateImageTest. On
     * failure the logo comes back so the user can tap again.
     */
    private void compressImage(File file) {
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        translateImageTest(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(getString(R.string.upload_fail));
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }
                }).launch();
    }

    private void translateImageTest(File file) {
        // The compressed file goes as multipart part "file", with the current keys, the screen
        // type constant and 1. Both outcomes restore the logo.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                fileBody);
        BaseRequest.getInstance().getApiService()
                .ScreenTranslateApi(filePart, fromKey, toKey, Constant.ScreenType, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ScreenTranslateBean>() {
                    @Override
                    public void onSuccess(BaseResponse<ScreenTranslateBean> response) {
                        hideLoading();
                        ScreenTranslateBean b = response.getResult();
                        if (b != null) {
                            // The result's pasteImg is Base64 decoded into a bitmap and shown full
                            // screen. A null result skips the overlay but still restores the logo.
                            Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(b.getData().getPasteImg());
                            startImageTag(bitmap);
                        }
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }
                });
    }

    private void startImageTag(Bitmap bitmap) {
        // The full-screen overlay holds only the returned image; -1 is MATCH_PARENT, so it fills
        // the frame. Tapping the frame dismisses TagFloat.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(false)
                .setTag(TagFloat)
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setImmersionStatusBar(true)
                .setAnimator(null)
                .setLayout(R.layout.screen_tag, view -> {
                    ScreenTagBinding tagBinding = ScreenTagBinding.bind(view);
                    Context activity = tagBinding.fra.getContext();
                    Rect bounds = new Rect();
                    tagBinding.fra.getGlobalVisibleRect(bounds);
                    ImageView imageView = new ImageView(activity);
                    imageView.setImageBitmap(bitmap);
                    tagBinding.fra.addView(imageView);
                    FrameLayout.LayoutParams params =
                            (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = -1;
                    params.height = -1;
                    imageView.setLayoutParams(params);
                    tagBinding.fra.setOnClickListener(v ->
                            EasyFloat.dismiss(TagFloat)
                    );
                })
                .show();
    }

    /**
     * Sends one use of the free screen type to the server. Both success and error are ignored.
     */
    private void deduction() {
        BaseRequest.getInstance().getApiService()
                .TypeDeduction(Constant.ScreenFreeType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }

    private void RecognizerBitmap(Bitmap bitmap) {
        // Row padding is read from the service for the tablet label offset in addView.
        if (screenCaptureService != null) {
            screenPadding = screenCaptureService.getRowPadding();
        }
        if (!isScreenV) {
            statusBar = (int) UIUtils.getStatusBarHeight(mContext);
        }
        TextRecognizerOptionsInterface options;
        // The recognizer is chosen by source script. For example "ja" uses the Japanese model,
        // "mr" the Devanagari model, and "en" or any other key the default Latin one.
        switch (fromKey) {
            case "zh":
                options =
                        new ChineseTextRecognizerOptions.Builder().build();
                break;
            case "ko":
                options =
                        new KoreanTextRecognizerOptions.Builder().build();
                break;
            case "ja":
                options =
                        new JapaneseTextRecognizerOptions.Builder().build();
                break;
            case "hi":
            case "mr":
            case "ne":
                options =
                        new DevanagariTextRecognizerOptions.Builder().build();
                break;
            default:
                options = TextRecognizerOptions.DEFAULT_OPTIONS;
                break;
        }
        destroyRecognizer();
        textRecognizer = TextRecognition.getClient(options);

        // Rotation 0 because the screenshot is already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        textRecognizer.process(image)
                .addOnSuccessListener(text -> startTag(text.getTextBlocks()))
                .addOnFailureListener(e -> {
                    showToast(getString(R.string.identify_fail));
                });
    }

    private void startTag(List<Text.TextBlock> list) {
        // One full-screen overlay. Each block is translated on its own, and its label is added
        // when that translation returns, so labels can appear out of order. An empty list gives an
        // empty overlay that a tap dismisses.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(false)
                .setTag(TagFloat)
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setImmersionStatusBar(true)
                .setAnimator(null)
                .setLayout(R.layout.screen_tag, view -> {
                    ScreenTagBinding tagBinding = ScreenTagBinding.bind(view);
                    for (Text.TextBlock block : list) {
                        translateLan(block.getText(), tagBinding, block.getBoundingBox());
                    }
                    tagBinding.fra.setOnClickListener(v -> EasyFloat.dismiss(TagFloat));
                })
                .show();
    }

    /**
     * A translator client is made per block with the current pair. A failed translation leaves its
     * block without a label and says so.
     */
    private void translateLan(String originText, ScreenTagBinding tagBinding, Rect rect) {
        // Works only if both models are on the device, which checkModel ensures before capture
        // starts.
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(fromKey)
                .setTargetLanguage(toKey)
                .build();
        Translator translator = Translation.getClient(options);
        translator.translate(originText)
                .addOnSuccessListener(translatedText -> {
                    if (translatedText != null)
                        addView(translatedText.toString(), rect, tagBinding);
                })
                .addOnFailureListener(e -> showToast(getString(R.string.translate_fail)))
                .addOnCompleteListener(task -> translator.close());
    }

    private void addView(String translatedText, Rect rect, ScreenTagBinding binding) {
        // The label is placed at the block's bounding box, in screenshot pixels, inside the
        // overlay frame and sized to the box. Autosize (2 to 100 sp, step 1) fits the text to the
        // box.
        int left = rect.left;
        int top = rect.top;
        Logger.e("MlKitBlock", "left:" + left);
        Logger.e("MlKitBlock", "top:" + top);
        int w = rect.width();
        int h = rect.height();
        TextView textView = new TextView(this);
        binding.fra.addView(textView);
        textView.setText(translatedText);
        textView.setTextColor(getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_5e5e5e_2);
        textView.setGravity(Gravity.CENTER);
        textView.setAutoSizeTextTypeUniformWithConfiguration(2, 100, 1,
                TypedValue.COMPLEX_UNIT_SP);
        if (UIUtils.isTabletDevice(mContext)) {
            if (isScreenV) {
                textView.setX(left);
                // Tablet in portrait: moved down by half the row padding converted from dp. With
                // padding 41, integer division gives 20, then dp2px(20).
                textView.setY(top + UIUtils.dp2px(screenPadding / 2));
            } else {
                textView.setX(left);
                textView.setY(top);
            }
        } else {
            if (isScreenV) {
                textView.setX(left);
                textView.setY(top);
            } else {
                textView.setX(left);
                textView.setY(top);
            }
        }
        // Set after the position so the label takes exactly the box's width and height.
        textView.setLayoutParams(new FrameLayout.LayoutParams(w, h));
    }

    /**
     * Filled in RecognizerBitmap just before recognition.
     */
    private int screenPadding = 0, statusBar = 0;

    private void destroyRecognizer() {
        // Called before each new client is made and on destroy.
        if (textRecognizer != null) {
            textRecognizer.close();
        }
    }

    /**
     * Runs on the main thread. It updates one side of the pair from the picker's event and saves
     * the pair under the current mode's key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan e) {
        if (e.isFrom()) {
            fromName = e.getName();
            fromKey = e.getOriginalKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = e.getName();
            toKey = e.getOriginalKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    /**
     * Default DownloadConditions put no network or charging requirement on the download. Either
     * outcome hides the loader and closes the dialog, and the flow does not resume afterwards.
     */
    private void downloadModel(String key) {
        showLoading(getString(R.string.http_loading));
        TranslateRemoteModel model =
                new TranslateRemoteModel.Builder(key).build();
        RemoteModelManager remoteModelManager = RemoteModelManager.getInstance();
        DownloadConditions downloadConditions = new DownloadConditions.Builder().build();
        remoteModelManager.download(model, downloadConditions)
                .addOnSuccessListener(unused -> {
                    hideLoading();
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
     * Mode defaults are set first: "auto"→"zh" for the server mode and "en"→"zh" for the on-device
     * mode. Then any saved pair for that mode replaces them. An empty entry, or JSON that parses
     * to null, keeps the defaults.
     */
    private void intiLan() {
        String key;
        if (isVip) {
            fromName = getString(R.string.auto);
            toName = getString(R.string.chinese);
            fromKey = "auto";
            toKey = "zh";
            key = SpUtils.getValue(SpConstants.SCREEN_LAN_VIP, "");
        } else {
            fromName = getString(R.string.english);
            toName = getString(R.string.chinese);
            fromKey = "en";
            toKey = "zh";
            key = SpUtils.getValue(SpConstants.SCREEN_LAN, "");
        }
        if (!TextUtils.isEmpty(key)) {
            LanHistoryBean b = JsonUtils.jsonToObject(key, LanHistoryBean.class);
            if (b != null) {
                fromName = b.getFromName();
                fromKey = b.getFromOriginalKey();
                toName = b.getToName();
                toKey = b.getToOriginalKey();
            }
        }
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
    }

    private void saveLan() {
        // Stored under the current mode's key, so the two modes keep separate pairs.
        LanHistoryBean bean = new LanHistoryBean(fromName, fromKey, fromKey, toName, toKey, toKey);
        String json = JsonUtils.setJson(bean);
        if (isVip) {
            SpUtils.saveValue(json, SpConstants.SCREEN_LAN_VIP);
        } else {
            SpUtils.saveValue(json, SpConstants.SCREEN_LAN);
        }

    }

    @Override
    protected void onDestroy() {
        destroyRecordService();
        EasyFloat.dismiss(ScreenFloat);
        destroyRecognizer();
        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog.cancel();
            customerDialog = null;
        }
        super.onDestroy();
    }
}
