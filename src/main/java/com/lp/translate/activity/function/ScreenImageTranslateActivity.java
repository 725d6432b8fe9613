/*
 * Runs a floating screen-translation session. After login, key and balance checks, it binds
 * ScreenshotService and asks the system for screen-capture consent. Once consent is granted, a
 * draggable logo floats on screen. Tapping the logo takes the service's latest bitmap, saves it to
 * a file, compresses it with Luban, uploads it as multipart to ScreenTranslateApi, and shows the
 * returned base64 image in a full-screen float that a tap dismisses. The start button's selected
 * state marks a live session, and a second tap ends it. isBound, screenshotService and
 * screenWindowBinding are shared by the button, the consent callback and the float listeners.
 */
package com.lp.translate.activity.function;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageScreenActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.ActivityCrossImageTranslateBinding;
import com.lp.translate.databinding.ScreenTagBinding;
import com.lp.translate.databinding.ScreenWindowBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ScreenTranslateBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.service.ScreenshotService;
import com.lp.translate.utils.Base64BitmapUtil;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.view.FloatingManager;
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
 * bd is the binding that onCreateViewBinding inflates, and initView wires every listener on it.
 */
public class ScreenImageTranslateActivity extends ViewBindingActivity<ActivityCrossImageTranslateBinding> {
    /**
     * Written only through setView, so it starts true once initView calls setView(true); its value
     * at consent time is handed to the service.
     */
    private boolean isV;
    private MediaProjectionManager mProjectionManager;
    /**
     * Stays null until onServiceConnected runs, which is why each reader checks for null first.
     */
    private ScreenshotService screenshotService;
    /**
     * Tags name the two EasyFloat windows so the stop branch and onDestroy can dismiss each one by
     * tag.
     */
    private final String ScreenFloat = "ScreenFloat";
    private final String TagFloat = "TagFloat";
    /**
     * Set only when the logo layout is inflated; the compression and network callbacks use it to
     * swap the logo and tips back, so they rely on startLogoWindow having run first.
     */
    private ScreenWindowBinding screenWindowBinding;
    /**
     * The default keys pair with the default names set in initView: "auto" with R.string.auto and
     * "zh" with R.string.chinese. Keys and names must change together.
     */
    private String fromKey = "auto";
    private String toKey = "zh";
    private String fromName;
    private String toName;
    /**
     * Holds the boolean that Context.bindService returned; it is cleared on stop, on refused
     * consent and in onDestroy.
     */
    private boolean isBound = false;
    /**
     * Kept in a field so onDestroy can close a dialog that is still showing.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityCrossImageTranslateBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityCrossImageTranslateBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f1_screen_translate));
        // The second argument is true here and in the stop branch and false once capture starts,
        // so it follows the button's idle or running state.
        OftenUtils.setStartView(mContext, true, bd.start, false);
        fromName = getString(R.string.auto);
        toName = getString(R.string.chinese);
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
        setView(true);
        // The picker gets an "isFrom" flag; the chosen language is applied in onEventSelectLan,
        // which branches on the same flag.
        bd.tvFrom.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            goToActivity(LanguageScreenActivity.class, bundle);
        });
        bd.tvTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            goToActivity(LanguageScreenActivity.class, bundle);
        });
        //修改语言
        bd.igChange.setOnClickListener(v -> {
            // Keys and names swap together so the labels keep matching the keys sent to the
            // server. Example: from "auto" and to "zh" become from "zh" and to "auto".
            String key1 = fromKey;
            String key2 = toKey;
            String name1 = fromName;
            String name2 = toName;
            fromKey = key2;
            toKey = key1;
            fromName = name2;
            toName = name1;
            bd.tvFrom.setText(fromName);
            bd.tvTo.setText(toName);
        });
        bd.start.setOnClickListener(v -> {
            // Nothing goes ahead unless goToActivityLogin returns true.
            if (!goToActivityLogin()) {
                return;
            }
            // Keys are compared rather than names, so picking the same language on both sides
            // blocks the start with a toast.
            if (fromKey.equals(toKey)) {
                showToast(getString(R.string.please_different_lan));
                return;
            }
            // A selected button means a session is running, so this tap tears it down: the service
            // is unbound only if it is running, both floats are dismissed and the button returns
            // to idle.
            if (bd.start.isSelected()) {
                isBound = false;
                //清理service
                if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
                    if (serviceConnection != null) {
                        unbindService(serviceConnection);
                    }
                }
                EasyFloat.dismiss(ScreenFloat);
                EasyFloat.dismiss(TagFloat);
                bd.start.setSelected(false);
                OftenUtils.setStartView(mContext, true, bd.start, false);
                return;
            }
            // When the function may be used, binding and the consent request start here; otherwise
            // a balance tips dialog is shown and kept for onDestroy.
            if (OftenUtils.isCanUseFunction(Constant.ScreenType)) {
                bindService();
                return;
            }
            tipsDialog = OftenUtils.showBalanceTips(this, 5, Constant.RechargeType.Type37);
        });
        bd.tvVerticalScreen.setOnClickListener(v -> {
            setView(true);
        });
        bd.tvLandscapeScreen.setOnClickListener(v -> {
            setView(false);
        });
        bd.header.headerBack.setOnClickListener(v -> {
            finishThis();
        });
    }

    /**
     * Keeps the two orientation tabs mutually exclusive and stores the choice. The choice only
     * reaches the service on the next consent, so changing it mid-session has no effect on the
     * running capture.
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
     * Final, so every unbindService call passes the same connection object that bindService used.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast only succeeds when the service returns its ScreenshotBinder, that is, a
            // binder from the same process.
            screenshotService = ((ScreenshotService.ScreenshotBinder) service).getScreenshotService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.e("RecordService", "RecordService启动失败");
        }
    };

    //绑定Service
    private void bindService() {
        // Binding happens only when not already bound, but consent is requested on every call.
        if (!isBound) {
            isBound = bindService(new Intent(this, ScreenshotService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        // Stored in a field because the consent callback passes this manager on to the service.
        mProjectionManager = (MediaProjectionManager) this.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        intentActivityResultLauncher.launch(captureIntent);
    }

    /**
     * Registered during field initialisation because AndroidX requires registerForActivityResult
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult
            (new ActivityResultContracts.StartActivityForResult(), result -> {
                // A refusal or missing data undoes the binding and leaves the button unselected,
                // so the user can simply tap start again.
                if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
                    if (isBound) {
                        isBound = false;
                    }
                    if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
                        unbindService(serviceConnection);
                    }
                    showToast(getString(R.string.media_rejected));
                    return;
                }
                // The logo is shown even when screenshotService is still null because
                // onServiceConnected has not arrived; in that case the projection is not handed
                // over and logo taps report get_pic_error.
                startLogoWindow();
                // The consent goes to the bound service, which mirrors the screen for the logo's
                // screenshots.
                if (screenshotService != null) {
                    screenshotService.initMediaProjection(mProjectionManager, result.getResultCode(), result.getData(), isV, this);
                }

                // getRealMetrics includes the system bars; here the size is only logged.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                Logger.e("宽高", "widthPixels:" + metrics.widthPixels + "heightPixels:" + metrics.heightPixels + "densityDpi:" + metrics.densityDpi);

                if (isV) {
                    int widthPixels = metrics.widthPixels;
                    int heightPixels = metrics.heightPixels;
                } else {
                    int heightPixels = metrics.heightPixels;
                    int widthPixels = metrics.widthPixels;
                }
                // Marks the session as running, so the next start tap takes the teardown branch.
                bd.start.setSelected(true);
                OftenUtils.setStartView(mContext, false, bd.start, false);
            });

    //显示Logo窗口
    private void startLogoWindow() {
        // Built on the application instance with ShowPattern.ALL_TIME so the logo stays visible
        // over other apps; SidePattern.RESULT_RIGHT snaps it to the right edge after a drag.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(true)
                .setTag(ScreenFloat)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.RESULT_RIGHT)
                .setImmersionStatusBar(false)
                .setLayout(R.layout.screen_window, view -> {
                    screenWindowBinding = ScreenWindowBinding.bind(view);
                    GlideUtils.intoRadius(this, R.mipmap.n_logo, screenWindowBinding.igLogo, 25);
                    screenWindowBinding.igLogo.setOnClickListener(v -> {
                        // Checks run in order: not bound gives start_service_fail, and no frame
                        // yet gives get_pic_error.
                        Bitmap bitmap = screenshotService != null ? screenshotService.getBitmap() : null;
                        if (!isBound) {
                            showToast(getString(R.string.start_service_fail));
                            return;
                        }
                        if (bitmap == null) {
                            showToast(getString(R.string.get_pic_error));
                            return;
                        }
                        Logger.e("宽高bitmap", "widthPixels:" + bitmap.getWidth() + "heightPixels:" + bitmap.getHeight());
                        File file = FileUtils.saveBitmap2File(bitmap);
                        if (file != null) {
                            // Hiding the logo makes it unclickable while work is in flight; every
                            // compression and network outcome makes it visible again.
                            screenWindowBinding.igLogo.setVisibility(View.GONE);
                            screenWindowBinding.tvTips.setVisibility(View.VISIBLE);
                            compressImage(file);
                        } else {
                            showToast(getString(R.string.save_pic_fail));
                        }
                    });
                })
                .show();
    }

    /**
     * Luban compresses off the calling path: onSuccess passes the compressed file to the upload,
     * and onError shows a toast and restores the logo.
     */
    private void compressImage(File file) {
        //开始压缩图片
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        translateImageTest(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //当压缩过程出现问题时调用
                        showToast(getString(R.string.upload_fail));
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }
                }).launch();
    }

    //翻译图片
    private void translateImageTest(File file) {
        // The file goes as octet-stream under form field "file". Work subscribes on io and is
        // observed on main so the callbacks can touch views.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        BaseRequest.getInstance()
                .getApiService()
                .ScreenTranslateApi(body, fromKey, toKey, Constant.CameraType, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ScreenTranslateBean>() {
                    @Override
                    public void onSuccess(BaseResponse<ScreenTranslateBean> baseResponse) {
                        hideLoading();
                        // A null result shows no overlay, but the logo is still restored below.
                        ScreenTranslateBean bean = baseResponse.getResult();
                        if (bean != null) {
                            Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(bean.getData().getPasteImg());
                            startImageTag(bitmap);
                        }
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }
                });
    }

    //显示图片翻译结果
    private void startImageTag(Bitmap bitmap) {
        // A full-screen, non-draggable float with no animation; immersion is on so the overlay
        // also covers the status bar area.
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(false)
                .setTag(TagFloat)
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setImmersionStatusBar(true)
                .setAnimator(null)
                .setLayout(R.layout.screen_tag, view -> {
                    ScreenTagBinding binding = ScreenTagBinding.bind(view);
                    Context context = binding.fra.getContext();
                    Rect globalRect = new Rect();
                    binding.fra.getGlobalVisibleRect(globalRect);
                    ImageView imageView = new ImageView(context);
                    imageView.setImageBitmap(bitmap);
                    binding.fra.addView(imageView);
                    // The cast holds because addView into the FrameLayout gives the child
                    // FrameLayout.LayoutParams.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    imageView.setLayoutParams(layoutParams);

                    // A tap anywhere on the overlay removes it and leaves the logo float in place.
                    binding.fra.setOnClickListener(v -> {
                        EasyFloat.dismiss(TagFloat);
                    });
                })
                .show();
    }

    private void translateImage(File file) {
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        BaseRequest.getInstance()
                .getApiService()
                .ScreenTranslateApi(body, fromKey, toKey, Constant.ScreenType, 2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ScreenTranslateBean>() {
                    @Override
                    public void onSuccess(BaseResponse<ScreenTranslateBean> baseResponse) {
                        hideLoading();
                        ScreenTranslateBean bean = baseResponse.getResult();
                        if (bean != null) {
                            List<ScreenTranslateBean.DataBean.ContentBean> list = bean.getData().getContent();
                            if (list != null && list.size() > 0) {
                                startTag(list);
                            }
                        } else {
                            showToast(getString(R.string.upload_fail));
                        }
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(getString(R.string.upload_fail));
                        screenWindowBinding.igLogo.setVisibility(View.VISIBLE);
                        screenWindowBinding.tvTips.setVisibility(View.GONE);
                    }
                });
    }

    //显示翻译结果
    private void startTag(List<ScreenTranslateBean.DataBean.ContentBean> list) {
        EasyFloat.with(MyApplication.getInstance())
                .setDragEnable(false)
                .setTag(TagFloat)
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setImmersionStatusBar(false)
                .setAnimator(null)
                .setLayout(R.layout.screen_tag, view -> {
                    ScreenTagBinding binding = ScreenTagBinding.bind(view);
                    for (ScreenTranslateBean.DataBean.ContentBean contentBean : list) {
                        showCenterView(binding.fra, contentBean.getPasteImg(),
                                contentBean.getPoints().get(0).getX(), contentBean.getPoints().get(0).getY(),
                                contentBean.getPoints().get(2).getX(), contentBean.getPoints().get(2).getY());
                    }
                    binding.fra.setOnClickListener(v -> {
                        EasyFloat.dismiss(TagFloat);
                    });
                })
                .show();
    }

    /**
     * Runs on the main thread so it can set the label; only the side named by isFrom changes, and
     * getOriginalKey becomes the key sent to the server.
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

    public void showCenterView(ViewGroup viewGroup, String base64, int x1, int y1, int x2, int y2) {
        FloatingManager.Builder builder = FloatingManager.getBuilder();
        builder.setAnchorView(viewGroup);
        FloatingManager floatingManager = builder.build();
        floatingManager.showCenterView(base64, x1, y1, x2, y2, screenshotService != null ? screenshotService.getRowPadding() : 8, isV);
    }

    //退出销毁Service
    @Override
    protected void onDestroy() {
        // Repeats the stop branch's cleanup: the service is unbound only when it is running, and
        // both floats are dismissed by tag because they were built on the application instance
        // rather than this activity.
        isBound = false;
        if (OftenUtils.isCaptureServiceRunning(ScreenshotService.class)) {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
        }
        // The dialog is dismissed, cancelled and then dropped so no reference to it outlives the
        // activity.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        EasyFloat.dismiss(ScreenFloat);
        EasyFloat.dismiss(TagFloat);
        super.onDestroy();
    }
}
