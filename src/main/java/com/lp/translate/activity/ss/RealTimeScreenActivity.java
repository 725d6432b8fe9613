/*
 * Drives live screen translation: the user picks a source and a target language, and start checks
 * that the target translation model is on the device, binds ScreenshotService and asks for
 * screen-capture consent. Once consent arrives, a floating window appears, the consent goes to the
 * service, and a main-thread timer crops the service's latest bitmap to the saved area. It then
 * runs ML Kit text recognition suited to the source language and writes the original and
 * translated text into the window. The isTranslate flag keeps one recognize-and-translate round in
 * flight at a time. Language picks come back through an EventBus event and are saved when capture
 * starts, so they are restored next time.
 */
package com.lp.translate.activity.ss;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageLocalActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityRealTimeScreenBinding;
import com.lp.translate.databinding.RealTimeWindowBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.model.AreaBean;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.service.ScreenshotService;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实时屏幕翻译
 */
public class RealTimeScreenActivity extends ViewBindingActivity<ActivityRealTimeScreenBinding> {

    /**
     * Holds whichever dialog was shown last, either the model download prompt or the tips dialog,
     * so downloadModel and onDestroy can dismiss it.
     */
    private TipsDialog tipsDialog;
    /**
     * Defaults used when no saved pair exists, and intiLan may replace them. These ML Kit language
     * codes drive the model checks, the choice of recognizer and the translator.
     */
    private String fromKey = "en", toKey = "zh";
    private String fromName, toName;
    /**
     * Set from bindService's return value. The timer does work only while this is true, so
     * clearing it halts capture even before the handler is removed.
     */
    private boolean isBound = false;
    /**
     * Filled in by serviceConnection once the bind completes, and null until then.
     */
    private ScreenshotService screenshotService;
    private TextRecognizer textRecognizer;
    private RealTimeWindowBinding realTimeWindowBinding;
    /**
     * Tag that lets stop and onDestroy dismiss the floating window by name.
     */
    private final String rtScreenFloat = "RtScreenFloat";
    private Handler timerHandler;
    /**
     * Gate for the timer: true means no recognition or translation round is pending.
     */
    private boolean isTranslate = true;
    /**
     * True when the vertical option is selected. It is passed to the service together with the
     * capture consent.
     */
    private boolean isV;

    @Override
    protected ActivityRealTimeScreenBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityRealTimeScreenBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Seeds a default area the first time, so the timer's crop step always finds area JSON to
        // read.
        if (TextUtils.isEmpty(SpUtils.getValue(SpConstants.AREA_JSON, ""))) {
            AreaBean areaBean = new AreaBean(100, 100, 400, 400);
            SpUtils.saveValue(JsonUtils.setJson(areaBean), SpConstants.AREA_JSON);
        }

        bd.header.headerTitle.setText(getString(R.string.f1_screen_translate));
        OftenUtils.setStartView(mContext, true, bd.start, false);

        intiLan();
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
        setView(true);

        // Both language labels open the same picker. isFrom tells it which side the choice is for,
        // and the result returns through onEventSelectLan.
        bd.tvFrom.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            bundle.putString("name", fromName);
            bundle.putInt("type", 1);
            goToActivity(LanguageLocalActivity.class, bundle);
        });

        bd.tvTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            bundle.putString("name", toName);
            bundle.putInt("type", 1);
            goToActivity(LanguageLocalActivity.class, bundle);
        });

        bd.tvSetArea.setOnClickListener(v -> {
            goToActivity(SetAreaActivity.class);
        });

        // Copies the current pair before the async check, so the swap uses the values as they were
        // when tapped.
        bd.igChange.setOnClickListener(v -> {
            String sf = fromKey, st = toKey;
            String fn = fromName, tn = toName;

            // The swap goes ahead only if a model for the current target, which becomes the new
            // source, is already downloaded. Otherwise the download prompt is shown for it.
            TranslateRemoteModel translateRemoteModel = new TranslateRemoteModel
                    .Builder(toKey)
                    .build();

            RemoteModelManager.getInstance()
                    .isModelDownloaded(translateRemoteModel)
                    .addOnSuccessListener(b -> {
                        if (b) {
                            fromKey = st;
                            toKey = sf;

                            fromName = tn;
                            toName = fn;

                            bd.tvFrom.setText(fromName);
                            bd.tvTo.setText(toName);
                        } else showDownDialog(toKey);
                    })
                    .addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));

        });

        // Start is a toggle, and its selected state means capture is running.
        bd.start.setOnClickListener(v -> {
            if (goToActivityLogin()) {
                int income = SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0);
                // Only these stored membership levels may use the feature. Any other value,
                // including the default 0, stops here.
                if (income != 2 && income != 3 && income != 4 && income != 10) {
                    showToast("请购买相应会员");
                    return;
                }
                if (fromKey.equals(toKey)) {
                    showToast(getString(R.string.please_different_lan));
                    return;
                }
                // Stopping clears isBound first so a pending timer tick returns without work. It
                // then unbinds, removes the timer callbacks and closes the floating window.
                if (bd.start.isSelected()) {
                    // 停止运行
                    isBound = false;
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // bound, so it is called only while the service is running.
                    if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
                        if (serviceConnection != null) {
                            unbindService(serviceConnection);
                        }
                    }
                    stopTimer();
                    EasyFloat.dismiss(rtScreenFloat);
                    bd.start.setSelected(false);
                    OftenUtils.setStartView(mContext, true, bd.start, false);
                } else {
                    // Otherwise the usage check decides between starting and showing the tips
                    // dialog.
                    if (OftenUtils.isCanUseFunction(Constant.ScreenType)) {
                        bindService();
                    } else tipsDialog = OftenUtils.showBalanceTips(this, 1, 0);
                }
            }
        });

        bd.tvVerticalScreen.setOnClickListener(v -> setView(true));
        bd.tvLandscapeScreen.setOnClickListener(v -> setView(false));

        bd.header.headerBack.setOnClickListener(v -> {
            finishThis();
        });

    }

    /**
     * Marks one orientation option as selected and records the choice in isV, where true means
     * vertical.
     */
    private void setView(boolean b) {
        if (b) {
            bd.tvVerticalScreen.setSelected(true);
            bd.tvLandscapeScreen.setSelected(false);
        } else {
            bd.tvVerticalScreen.setSelected(false);
            bd.tvLandscapeScreen.setSelected(true);
        }
        isV = b;
    }

    /**
     * Starting also requires the target model on the device. The service is bound before the
     * consent dialog opens, so the binder can be connected by the time the result arrives.
     */
    private void bindService() {
        TranslateRemoteModel translateRemoteModel = new TranslateRemoteModel
                .Builder(toKey)
                .build();

        RemoteModelManager.getInstance()
                .isModelDownloaded(translateRemoteModel)
                .addOnSuccessListener(b -> {
                    if (b) {
                        // Prevents a second bind when start is pressed again after an earlier
                        // bind.
                        if (!isBound) {
                            isBound = bindService(new Intent(this, ScreenshotService.class), serviceConnection, BIND_AUTO_CREATE);
                        }
                        mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                        Intent intent = mProjectionManager.createScreenCaptureIntent();
                        intentActivityResultLauncher.launch(intent);
                    } else showDownDialog(toKey);
                })
                .addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));

    }

    /**
     * The dialog's confirm action downloads the model for the given key, and downloadModel
     * dismisses the dialog afterwards.
     */
    private void showDownDialog(String toKey) {
        tipsDialog = new TipsDialog(mContext, getString(R.string.download_mode_tips), getString(R.string.load));
        tipsDialog.setDialogListener(() -> {
            downloadModel(toKey);
        });
        tipsDialog.show();
    }

    private MediaProjectionManager mProjectionManager;

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * activity result API requires.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
        // On consent, the floating window is shown, the timer starts, the consent goes to the
        // service, start flips to running and the pair is saved. The user is then sent to the home
        // screen so other apps can be used under the window.
        if (result.getData() != null && result.getResultCode() == RESULT_OK) {
            startLogoWindow();
            startTimer();
            // The consent goes to the bound service, which mirrors the screen for the timer's
            // screenshots.
            if (screenshotService != null) {
                screenshotService.initMediaProjection(mProjectionManager, result.getResultCode(), result.getData(), isV, this);
            }

            // Reads the real display size, including system bars, and logs it.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            Logger.e("宽高", "widthPixels:" + metrics.widthPixels + "heightPixels:" + metrics.heightPixels + "densityDpi:" + metrics.densityDpi);

            //手机物理宽高
            int w, h;
            if (isV) {
                w = metrics.widthPixels;
                h = metrics.heightPixels;
            } else {
                h = metrics.heightPixels;
                w = metrics.widthPixels;
            }

            bd.start.setSelected(true);
            OftenUtils.setStartView(mContext, false, bd.start, false);

            // The pair is saved only after consent succeeds, so a rejected start leaves the saved
            // pair unchanged.
            saveLan();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            // A rejected or cancelled consent undoes the bind and reports it with a toast.
            if (isBound) {
                isBound = false;
            }
            if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
                unbindService(this.serviceConnection);
            }
            showToast(getString(R.string.media_rejected));
        }
    });


    /**
     * The service handle is taken from its binder. On disconnection the code only logs, and
     * screenshotService keeps its last value.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            screenshotService = ((ScreenshotService.ScreenshotBinder) service).getScreenshotService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.e("RecordService", "RecordService启动失败");
        }
    };

    /**
     * The window is built on the application context with ShowPattern.ALL_TIME, so it stays
     * visible after this activity goes to the background.
     */
    private void startLogoWindow() {
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(true)
                .setTag(rtScreenFloat)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setLayout(R.layout.real_time_window, view -> {
                    // The binding is kept so the recognition and translation callbacks can write
                    // into the window. Those callbacks check it for null in case the layout has
                    // not been inflated yet.
                    realTimeWindowBinding = RealTimeWindowBinding.bind(view);
                    realTimeWindowBinding.tvOriginal.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    // Both text views shrink uniformly from 16sp down to 2sp in 1sp steps, so long
                    // text fits the window.
                    realTimeWindowBinding.tvOriginal.setAutoSizeTextTypeUniformWithConfiguration(2, 16, 1, TypedValue.COMPLEX_UNIT_SP);
                    realTimeWindowBinding.tvTranslate.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                    realTimeWindowBinding.tvTranslate.setAutoSizeTextTypeUniformWithConfiguration(2, 16, 1, TypedValue.COMPLEX_UNIT_SP);
                })
                .show();
    }

    /**
     * The handler uses the main looper, so each tick and its UI writes run on the UI thread. The
     * first tick comes after 2000 ms, and later ones every 100 ms.
     */
    private void startTimer() {
        timerHandler = new Handler(Looper.getMainLooper());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // While a round is pending, the tick only schedules the next one.
                if (isTranslate) {
                    Bitmap bitmap = screenshotService.getBitmap();
                    // Nothing is done while stopped or before the service has a frame. Returning
                    // here also skips the re-post below, so no further tick is scheduled.
                    if (!isBound || bitmap == null) return;

                    // Cleared before the async work starts, and set back only by a successful
                    // non-null translation.
                    isTranslate = false;

                    String js = SpUtils.getValue(SpConstants.AREA_JSON, "");
                    if (!TextUtils.isEmpty(js)) {
                        AreaBean area = JsonUtils.jsonToObject(js, AreaBean.class);
                        if (area != null) {
                            // The crop size comes from the area edges. For example, left 100, top
                            // 100, right 400 and bottom 400 give a 300 by 300 bitmap starting at
                            // (100, 100). Bitmap.createBitmap throws if that region falls outside
                            // the screenshot.
                            float width = area.getRectRight() - area.getRectLeft();
                            float height = area.getRectBottom() - area.getRectTop();
                            Bitmap b = Bitmap.createBitmap(bitmap, (int) area.getRectLeft(), (int) area.getRectTop(), (int) width, (int) height);
                            RecognizerBitmap(b);
                        }
                    }

                }
                timerHandler.postDelayed(this, 100);
            }
        };
        timerHandler.postDelayed(runnable, 2000);
    }

    private void stopTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
    }

    /**
     * Picks the recognizer script from the source language: Chinese, Japanese or Korean for those
     * codes, Devanagari for hi, ne and mr, and Latin for anything else. A new client is created
     * each round, and the previous one is closed first.
     */
    private void RecognizerBitmap(Bitmap bitmap) {
        TextRecognizerOptionsInterface options;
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

        if (textRecognizer != null) {
            textRecognizer.close();
        }
        textRecognizer = TextRecognition.getClient(options);
        // Rotation 0 treats the crop as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        textRecognizer.process(image).addOnSuccessListener(text -> {
            // Line breaks are removed so the window and the translator get one run of text.
            String t = text.getText().replaceAll("\\n", "");
            if (realTimeWindowBinding != null)
                realTimeWindowBinding.tvOriginal.setText(t);
            translateLan(t);
        }).addOnFailureListener(e -> {
            showToast(getString(R.string.identify_fail));
            Logger.e("mlkit", e.toString());
        });
    }

    /**
     * A translator for the current pair is built on each call and closed when its task completes,
     * whether it succeeds or fails. Only a successful non-null result reopens the gate for the
     * next timer round.
     */
    private void translateLan(String t) {
        Translator translator = Translation.getClient(
                new TranslatorOptions.Builder()
                        .setSourceLanguage(fromKey)
                        .setTargetLanguage(toKey)
                        .build());

        translator.translate(t).addOnSuccessListener(o -> {
            if (o != null) {
                String s = o.toString();
                if (realTimeWindowBinding != null)
                    realTimeWindowBinding.tvTranslate.setText(s);
                isTranslate = true;
            }

        }).addOnFailureListener(e -> {
        }).addOnCompleteListener(task -> translator.close());
    }

    /**
     * Picker results arrive on the main thread, and only the side named by isFrom is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan en) {
        if (en.isFrom()) {
            fromName = en.getName();
            fromKey = en.getOriginalKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = en.getName();
            toKey = en.getOriginalKey();
            bd.tvTo.setText(toName);
        }
    }

    /**
     * Default DownloadConditions put no Wi-Fi or charging requirement on the download. Either
     * outcome hides the loading view and dismisses tipsDialog, which is expected to be the prompt
     * that started it.
     */
    private void downloadModel(String key) {
        showLoading(getString(R.string.http_loading));
        TranslateRemoteModel model = new TranslateRemoteModel.Builder(key).build();
        DownloadConditions conditions = new DownloadConditions.Builder().build();
        RemoteModelManager.getInstance()
                .download(model, conditions)
                .addOnSuccessListener(unused -> {
                    hideLoading();
                    tipsDialog.dismiss();
                    showToast(getString(R.string.load_success));
                }).addOnFailureListener(exception -> {
                    hideLoading();
                    tipsDialog.dismiss();
                    showToast(getString(R.string.load_error));
                });
    }

    /**
     * Starts with the English and Chinese names to match the default keys. A saved pair overrides
     * all four values.
     */
    private void intiLan() {
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);

        String value = SpUtils.getValue(SpConstants.SCREEN_LAN, "");
        if (!TextUtils.isEmpty(value)) {
            LanHistoryBean bean = JsonUtils.jsonToObject(value, LanHistoryBean.class);
            if (bean != null) {
                fromName = bean.getFromName();
                fromKey = bean.getFromOriginalKey();
                toName = bean.getToName();
                toKey = bean.getToOriginalKey();
            }
        }
    }

    private void saveLan() {
        // Each key is passed in two constructor positions, and intiLan later reads the pair back
        // through the original-key getters.
        LanHistoryBean bean = new LanHistoryBean(fromName, fromKey, fromKey, toName, toKey, toKey);
        SpUtils.saveValue(JsonUtils.setJson(bean), SpConstants.SCREEN_LAN);
    }

    @Override
    protected void onDestroy() {
        // Clearing isBound makes the next timer tick return without work, before the service,
        // dialog, recognizer and floating window are released.
        isBound = false;
        if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        }
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (textRecognizer != null) {
            textRecognizer.close();
        }
        EasyFloat.dismiss(rtScreenFloat);
        super.onDestroy();
    }
}
