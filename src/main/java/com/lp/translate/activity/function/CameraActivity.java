/*
 * Runs a camera translation screen: CameraX shows a live back-camera preview, and a shutter tap
 * saves a photo, compresses it with Luban and uploads it as multipart with the chosen source and
 * target language keys. The server's base64 image result then replaces the captured photo in the
 * preview overlay. Language choices arrive as EventSelectLan events from LanguageScreenActivity
 * and are saved as JSON under SpConstants.CAMERA_LAN, where intiLan reads them back on the next
 * launch. The shutter button's selected state separates "ready to shoot" from "showing a result",
 * and the title's selected state decides whether the flash fires.
 */
package com.lp.translate.activity.function;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.common.util.concurrent.ListenableFuture;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageScreenActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityCameraBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ScreenTranslateBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.Base64BitmapUtil;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.api.Luban;
import top.zibin.luban.api.OnCompressListener;

public class CameraActivity extends ViewBindingActivity<ActivityCameraBinding> implements ImageAnalysis.Analyzer {
    private String fromName;
    private String toName;
    /**
     * Starts as "auto" to match the R.string.auto name that intiLan uses when nothing is stored; a
     * saved pair or a language event overwrites it, and translateImage sends it as the source key.
     */
    private String fromKey = "auto";
    /**
     * Starts as "zh" to match the R.string.chinese default name, and is sent as the target key.
     */
    private String toKey = "zh";
    /**
     * Set only once the camera provider future completes; until then, or after onDestroy clears
     * it, takePhoto returns without doing anything.
     */
    private ImageCapture imageCapture;
    /**
     * Single thread on which analyze runs for each preview frame; onDestroy shuts it down.
     */
    private ExecutorService cameraExecutor;
    private final String TAG = "摄像头随手译";
    /**
     * Kept so onDestroy can dismiss a balance prompt that is still showing.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityCameraBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityCameraBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // Must run before the two setText calls so they show the stored names rather than null.
        intiLan();

        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);

        // The title acts as a flash toggle: takePhoto reads its selected state when it sets the
        // flash mode.
        bd.headerTitle.setOnClickListener(v -> bd.headerTitle.setSelected(!bd.headerTitle.isSelected()));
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
        startCamera();
        cameraExecutor = Executors.newSingleThreadExecutor();
        // Tapping the preview toggles the function bar. The view starts unselected, so the first
        // tap hides the bar and the second tap shows it again.
        bd.previewView.setOnClickListener(v -> {
            if (bd.previewView.isSelected()) {
                bd.linFunction.setVisibility(View.VISIBLE);
            } else {
                bd.linFunction.setVisibility(View.GONE);
            }
            bd.previewView.setSelected(!bd.previewView.isSelected());
        });

        // When selected, a photo or translated result is on screen, so a tap only clears it and
        // re-arms the shutter instead of shooting.
        bd.igTake.setOnClickListener(v -> {
            if (bd.igTake.isSelected()) {
                bd.igShow.setVisibility(View.GONE);
                bd.igTake.setSelected(false);
                return;
            }

            // Continues only for a logged-in user, then checks the camera-translation allowance;
            // if none is left, a balance dialog is shown and no photo is taken.
            if (goToActivityLogin()) {
                if (!OftenUtils.isCanUseFunction(Constant.CameraType)) {
                    tipsDialog = OftenUtils.showBalanceTips(this, 1, 0);
                    return;
                }
                takePhoto();
            }
        });

        bd.headerBack.setOnClickListener(v -> finishThis());
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor once the provider is ready, and only then is
        // imageCapture assigned.
        cameraProviderFuture.addListener(() -> {
            try {
                //将相机的生命周期和activity 绑定在一起
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                // 预览
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(bd.previewView.getSurfaceProvider());

                // 选择后置摄像头作为默认
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                //设置图片捕获;
                imageCapture = new ImageCapture.Builder().build();

                //图片分析,我们对图片流中的每帧都进行分析
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();

                // 将图片分析器设置为实时分析当前图片
                imageAnalysis.setAnalyzer(cameraExecutor, this);

                // Unbinding first clears any earlier use cases, so binding again does not fail on
                // a camera that is already bound.
                cameraProvider.unbindAll();
                // Binding to this activity lets CameraX open and close the camera as the activity
                // starts and stops.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);

            } catch (Exception exc) {
                Logger.e(TAG, "用例绑定失败！" + exc);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Captures one still into a fixed file in app storage; onImageSaved then starts the compress,
     * upload and display chain.
     */
    private void takePhoto() {
        if (imageCapture == null) {
            return;
        }
        if (bd.headerTitle.isSelected()) {
            // 拍照时开启闪光灯来拍摄，启用闪光灯。
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
        } else {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
        }
        //实例化保存图片的文件对象
        String imagePath = getFilesDir().getAbsolutePath() + "/camera.png";
        // Each shot reuses the same path, so the old file is removed before the new capture is
        // written.
        FileUtils.deleteFile(imagePath);
        File photoFile = new File(imagePath);
        // 创建输出格式图片类型选项对象
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this), // 在主线程回调
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        // Shows the raw photo at once; if translation later succeeds, the result
                        // image replaces it in the same view.
                        bd.igShow.setImageURI(outputFileResults.getSavedUri());
                        bd.igShow.setVisibility(View.VISIBLE);
                        bd.igTake.setSelected(true);
                        File photoFile = new File(imagePath);
                        compressImage(photoFile);
                    }

                    @Override
                    public void onError(ImageCaptureException error) {
                        Logger.e(TAG, "Photo capture failed: " + error.getMessage());
                    }
                }
        );
    }

    /**
     * Reads only the frame timestamp for logging. requireNonNull throws if the proxy holds no
     * image.
     */
    @Override
    public void analyze(ImageProxy image) {
        long timeStamp = Objects.requireNonNull(image.getImage()).getTimestamp(); // 获取图片的时间戳
        Logger.e(TAG, "Image's stamp is " + timeStamp); // 打印输出时间戳

        // CameraX sends no further frames to the analyzer until this proxy is closed, so skipping
        // this call would stall analysis.
        image.close(); // 最后关闭 imageProxy
    }

    /**
     * Turns on the loading indicator, which stays visible through the upload; translateImage's
     * observer or the compress error path hides it.
     */
    private void compressImage(File photoFile) {
        showLoading();
        //压缩图片
        Luban.with(mContext).load(photoFile).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                translateImage(file);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showToast(getString(R.string.compress_error));
            }
        }).launch();
    }

    /**
     * Sends the compressed file under form field "file" together with fromKey, toKey, the camera
     * function type and a fixed 1. The request runs on the io scheduler and its result arrives on
     * the main thread.
     */
    private void translateImage(File file) {
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        BaseRequest.getInstance().getApiService().ScreenTranslateApi(body, fromKey, toKey, Constant.CameraType, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ScreenTranslateBean>() {
                    @Override
                    public void onSuccess(BaseResponse<ScreenTranslateBean> response) {
                        hideLoading();
                        ScreenTranslateBean data = response.getResult();
                        // The view changes only when pasteImg is non-empty; otherwise the captured
                        // photo stays on screen with no message.
                        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getPasteImg())) {
                            Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(data.getData().getPasteImg());
                            Glide.with(mContext).load(bitmap)
                                    .transform(new CenterCrop())
                                    .into(bd.igShow);
                        }
                    }

                    @Override
                    public void onError(String e) {
                        hideLoading();
                        showToast(e);
                    }
                });
    }

    /**
     * Receives the pick from LanguageScreenActivity. isFrom says which side changed, so only that
     * side's name, key and label are updated before both sides are saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan event) {
        if (event.isFrom()) {
            fromName = event.getName();
            fromKey = event.getOriginalKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = event.getName();
            toKey = event.getOriginalKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    /**
     * Stored JSON that parses to a bean replaces all four fields at once. Empty or unparsable JSON
     * keeps the auto and Chinese defaults.
     */
    private void intiLan() {
        fromName = getString(R.string.auto);
        toName = getString(R.string.chinese);
        String lanJson = SpUtils.getValue(SpConstants.CAMERA_LAN, "");
        if (!TextUtils.isEmpty(lanJson)) {
            LanHistoryBean lanBean = JsonUtils.jsonToObject(lanJson, LanHistoryBean.class);
            if (lanBean != null) {
                fromName = lanBean.getFromName();
                fromKey = lanBean.getFromOriginalKey();
                toName = lanBean.getToName();
                toKey = lanBean.getToOriginalKey();
            }
        }
    }

    private void saveLan() {
        // The same original key is passed for both key arguments of each side, which is how
        // intiLan reads it back through the original-key getters.
        LanHistoryBean lanBean = new LanHistoryBean(fromName, fromKey, fromKey, toName, toKey, toKey);
        SpUtils.saveValue(JsonUtils.setJson(lanBean), SpConstants.CAMERA_LAN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing this makes takePhoto return early if a click arrives after destruction.
        imageCapture = null;
        cameraExecutor.shutdown();
        // Dismisses a balance dialog that is still open, so it does not outlive the activity's
        // window.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }
}
