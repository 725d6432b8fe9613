/*
 * Runs a camera translation screen: CameraX shows a back-camera preview and takes a still, which
 * is turned upright and shown in an ImageView. The image is then read back from that view as a
 * bitmap and passed to ML Kit text recognition, with the recognizer chosen by the source language.
 * Each recognized text block is translated on the device and laid over the image as a TextView
 * that takes the block's bounding box, with its font size found by binary search. The language
 * pair is loaded from preferences at start and saved on every change. Capturing and swapping first
 * check that the current target-language model is downloaded, and offer a download dialog if it is
 * not.
 */
package com.lp.translate.activity.local;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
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
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageLocalActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityCameraBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.model.LanHistoryBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.ImageProcessingUtil;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalCameraActivity extends ViewBindingActivity<ActivityCameraBinding> {
    /**
     * Stays null until the camera provider future completes in initCamera, and is set back to null
     * in onDestroy; takePhoto does nothing while it is null.
     */
    private ImageCapture imageCapture;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * ML Kit language codes, used as defaults when no pair is saved. fromKey also picks the text
     * recognizer script in RecognizerBitmap, and both codes feed TranslatorOptions.
     */
    private String fromKey = "en";
    private String toKey = "zh";
    private String fromName, toName;
    private TipsDialog tipsDialog;
    /**
     * Replaced on each recognition run, with the previous client closed first, and closed again in
     * onDestroy.
     */
    private TextRecognizer textRecognizer;

    @Override
    protected ActivityCameraBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityCameraBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        // Must run before the labels are set, because it fills fromName and toName from the
        // defaults or from the saved pair.
        intiLan();
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);

        // The selected state is only a flag here; takePhoto reads it to choose FLASH_MODE_ON or
        // FLASH_MODE_OFF for the next capture.
        bd.headerTitle.setOnClickListener(v -> {
            // 切换闪光模式
            bd.headerTitle.setSelected(!bd.headerTitle.isSelected());
        });

        bd.tvFrom.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // isFrom tells the picker which side is being chosen, matching the event.isFrom()
            // branch in onEventSelectLan.
            bundle.putBoolean("isFrom",true);
            bundle.putString("name",fromName);
            bundle.putInt("type",1); // 拍照翻译
            goToActivity(LanguageLocalActivity.class,bundle);
        });

        bd.tvTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom",false);
            bundle.putString("name",toName);
            bundle.putInt("type",1); // 拍照翻译
            goToActivity(LanguageLocalActivity.class,bundle);
        });

        initCamera();

        // The visibility is decided from the state before the toggle. The first tap (not selected)
        // hides linFunction and marks the view selected, and the next tap shows it again.
        bd.previewView.setOnClickListener(v -> {
            if (bd.previewView.isSelected()) {
                bd.linFunction.setVisibility(View.VISIBLE);
            } else {
                bd.linFunction.setVisibility(View.GONE);
            }
            bd.previewView.setSelected(!bd.previewView.isSelected());
        });

        // A selected button means a translated result is on screen, so this tap clears the overlay
        // TextViews and the captured image and returns to the live preview.
        bd.igTake.setOnClickListener(v -> {
            if (bd.igTake.isSelected()){
                bd.fra.removeAllViews();
                bd.relIg.setVisibility(View.GONE);
                bd.igTake.setSelected(false);
            }else {
                // 判断是否需要加载模型
                TranslateRemoteModel toModel = new TranslateRemoteModel.Builder(toKey).build();
                // The check is asynchronous and covers only toKey. If the model is present the
                // photo is taken and a use is recorded; otherwise the user is offered the
                // download.
                RemoteModelManager.getInstance().isModelDownloaded(toModel).addOnSuccessListener(isDownloaded -> {
                    if (isDownloaded){
                        takePhoto();
                        // 添加使用记录
                        OftenUtils.addUseRecord(Constant.CameraType);
                    }else {
                        showDownDialog(toKey);
                    }
                }).addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));
            }
        });

        bd.igChange.setOnClickListener(v -> {
            // The four values are copied before the asynchronous check, and the callback writes
            // these copies back crossed over, so the swap uses the pair as it stood when the
            // button was pressed.
            String originalKey =  fromKey;
            String originalTo =  toKey;
            String originalName =  fromName;
            String originalToName =  toName;

            // 判断目标语言是否下载
            TranslateRemoteModel toModel = new TranslateRemoteModel.Builder(toKey).build();
            // The check uses the current toKey, which is the language that becomes the source
            // after the swap.
            RemoteModelManager.getInstance().isModelDownloaded(toModel).addOnSuccessListener(isDownloaded -> {
                if (isDownloaded){
                    fromKey =  originalTo;
                    toKey =  originalKey;
                    fromName =  originalToName;
                    toName =  originalName;
                    bd.tvFrom.setText(fromName);
                    bd.tvTo.setText(toName);
                    saveLan();
                }else {
                    showDownDialog(toKey);
                }
            }).addOnFailureListener(e -> showToast(getString(R.string.download_mode_error_tips)));
        });

        bd.headerBack.setOnClickListener(v -> {
            finishThis();
        });
    }

    // 预览
    private void initCamera() {
        // CameraProvider
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // Runs on the main thread once the provider is ready, then binds preview and capture to
        // this activity's lifecycle. If get() throws, imageCapture is never assigned and takePhoto
        // stays a no-op.
        cameraProviderFuture.addListener(() -> {
            try {
                // CameraProvider
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                // Set up the view finder use case to display camera preview
                Preview preview = new Preview.Builder()
                        .build();
                // Choose the camera by requiring a lens facing
                // CameraSelector
                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build();
                // Set up the capture use case to allow users to take photos
                // ImageCapture
                imageCapture = new ImageCapture.Builder()
                        .build();
                // The target rotation is fixed at ROTATION_0, and takePhoto corrects orientation
                // from the rotation value that CameraX reports with each image.
                imageCapture.setTargetRotation(Surface.ROTATION_0);
                // 关联PreviewView
                preview.setSurfaceProvider(bd.previewView.getSurfaceProvider());

                // 绑定生命周期
                // 取景
                // Bind use cases to camera
                cameraProvider.bindToLifecycle(this, cameraSelector, preview,imageCapture);

            } catch (ExecutionException | InterruptedException e) {
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Shows loading, sets the flash from the header toggle, and captures in memory. On success the
     * image is made upright, displayed, and recognition is scheduled; a null Image or bitmap, or a
     * capture error, ends in a toast.
     */
    private void takePhoto(){
        if (imageCapture != null) {
            showLoading();
            // 拍照并获取图像对象
            if (bd.headerTitle.isSelected()) {
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
            } else {
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
            }
            // The callback runs on the main executor, so it can touch the views directly.
            imageCapture.takePicture(ContextCompat.getMainExecutor(this), new ImageCapture.OnImageCapturedCallback() {
                @Override
                public void onCaptureSuccess(@NonNull ImageProxy image) {
                    super.onCaptureSuccess(image);
                    // 获取图像
                    Image currentImage = image.getImage();
                    if (currentImage != null) {
                        Bitmap bitmap = ImageProcessingUtil.imageToBitmap(currentImage);
                        if (bitmap != null) {
                            // CameraX可能进行了设备旋转，所以我们从ImageProxy数据中获取旋转信息
                            int rotationDegrees = image.getImageInfo().getRotationDegrees();
                            // For example, rotationDegrees 90 turns a 4000x3000 bitmap into
                            // 3000x4000; at 0, the bitmap is used as captured.
                            if (rotationDegrees != 0) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(rotationDegrees);
                                bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
                            }

                            // Marking the button selected makes the next tap clear this result
                            // instead of capturing again.
                            bd.igTake.setSelected(true);
                            bd.igShow.setImageBitmap(bitmap);
                            bd.relIg.setVisibility(View.VISIBLE);

                            // Posting waits until the ImageView has handled the new bitmap before
                            // reading it back. The bounding boxes used later by CreateView come
                            // from this read-back bitmap, not from the captured one.
                            bd.igShow.post(() -> {
                                // 使用方法将ImageView转换为Bitmap
                                Bitmap bitmapImage = ImageProcessingUtil.imageViewToBitmap(bd.igShow);
                                if (bitmapImage != null){

                                    // 创建InputImage对象
                                    InputImage inputImage = InputImage.fromBitmap(bitmapImage,0);
                                    RecognizerBitmap(inputImage);
                                }
                            });

                            // 关闭ImageProxy
                            image.close();
                            hideLoading();
                            return;
                        }
                    }
                    // Reached when image.getImage() or the bitmap conversion returns null.
                    image.close();
                    hideLoading();
                    showToast(getString(R.string.get_take_photo_error));
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    hideLoading();
                    showToast(getString(R.string.get_take_photo_error));
                }
            });
        }
    }

    /**
     * Picks recognizer options by source code: ja, zh and ko each get their own script; hi, mr and
     * ne share Devanagari; every other code, such as "fr", uses the Latin default.
     */
    private void RecognizerBitmap(@NonNull InputImage image){
        TextRecognizerOptionsInterface options;
        switch (fromKey) {
            case "ja":
                options = new JapaneseTextRecognizerOptions.Builder().build();
                break;
            case "zh":
                options = new ChineseTextRecognizerOptions.Builder().build();
                break;
            case "ko":
                options = new KoreanTextRecognizerOptions.Builder().build();
                break;
            case "hi":
            case "mr":
            case "ne":
                options = new DevanagariTextRecognizerOptions.Builder().build();
                break;
            default:
                options = TextRecognizerOptions.DEFAULT_OPTIONS;
                break;
        }
        // 创建TextRecognizer对象
        if (textRecognizer != null){
            textRecognizer.close();
        }
        // A new client is made on each call, because the script depends on fromKey, which the user
        // can change between captures.
        textRecognizer = TextRecognition.getClient(options);
        // 处理图像并输出结果
        textRecognizer.process(image)
                .addOnSuccessListener(text -> {
                    // 识别成功
                    for (Text.TextBlock block : text.getTextBlocks()) {
                        // Each block is sent for translation independently, so one overlay view is
                        // added per block as its own translation completes.
                        translateText(block.getText(),block.getBoundingBox());
                        Logger.e("MlKitBlock", Objects.requireNonNull(block.getBoundingBox()).toString());
                    }
                })
                .addOnFailureListener(
                        e -> {
                            // 识别失败
                            showToast(getString(R.string.identify_fail));
                            Logger.e("mlkit", e.toString());
                        });
    }

    /**
     * Builds a translator for this one block, and closes it in the completion listener whether the
     * translation succeeds or fails. A failure on any block shows its own toast.
     */
    private void translateText(String originalText,Rect boundingBox) {
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(fromKey)
                .setTargetLanguage(toKey)
                .build();

        Translator translator = Translation.getClient(options);

        translator.translate(originalText)
                .addOnSuccessListener(translatedText -> {
                    // 成功回调，translatedText是翻译后的文本
                    if (translatedText != null){
                        // Only a non-null result creates an overlay; the original bounding box is
                        // passed along so the view can take the block's place.
                        CreateView(translatedText.toString(),boundingBox);
                    }
                })
                .addOnFailureListener(e -> {
                    // 失败回调
                    showToast(getString(R.string.identify_fail));
                    Logger.e("mlkit", e.toString());
                })
                .addOnCompleteListener(task -> translator.close());
    }

    // 根据坐标创建一个展示内容的TextView(翻译后的字符串）
    private void CreateView(String showText, Rect boundingBox) {
        // 替换为TextView宽度和高度，可根据字符串自适应改变
        TextView textView = new TextView(mContext);
        float boxWidth = boundingBox.width();
        float boxHeight = boundingBox.height();

        // 获取TextView的初始位置
        float startX = boundingBox.left;
        float startY = boundingBox.top;

        // 设置翻译后的文本内容
        textView.setText(showText);
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the font fitting runs once and not before
                // every frame.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                // 在这里获取宽度和高度，然后调用adjustTextSize()
                int boundLeft = boundingBox.left;
                int boundTop = boundingBox.top;
                int boundRight = boundingBox.right;
                int boundBottom = boundingBox.bottom;

                // 获取ML Kit Boundary的宽度和高度
                int boundsWidth = boundRight - boundLeft;
                int boundsHeight = boundBottom - boundTop;

                // Width and height come from the same Rect as boxWidth and boxHeight, so the text
                // is fitted to the size the view is given below.
                adjustTextSize(boundsWidth,boundsHeight,showText,textView);

                // Returning true lets this first frame draw, with the new text size already set.
                return true; // 返回true以确保继续绘制过程
            }
        });
        textView.setTextColor(mContext.getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_5e5e5e_2);
        textView.setGravity(Gravity.CENTER);

        // 将TextView放置在指定位置
        textView.setX(startX);
        textView.setY(startY);
        // Adding the view first lets bd.fra attach FrameLayout layout params, which are then read
        // back and overridden with the box size.
        bd.fra.addView(textView);

        // 设置宽度和高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // The values came from int Rect dimensions, so casting them back to int loses nothing.
        layoutParams.width = (int) boxWidth;
        layoutParams.height = (int) boxHeight;
        textView.setLayoutParams(layoutParams);

        Logger.e("MlKitBlock","text："+showText);
    }

    // 自动适配文字大小
    private void adjustTextSize(int boundsWidth,int boundsHeight,String showText,TextView textView) {
        // Empty text keeps the default size.
        if (TextUtils.isEmpty(showText)){
            return;
        }

        // 二分查找字号
        int optimalTextSize = binarySearchOptimalTextSize(textView, showText, boundsWidth, boundsHeight, 12, 100);

        // 设置TextView的字号为最优字号
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalTextSize);
    }

    // 二分查找字号
    private int binarySearchOptimalTextSize(TextView view, String text, int boundsWidth, int boundsHeight, int min, int max) {
        int bestSize = min;
        while (min <= max) {
            int mid = (min + max) / 2;
            if (fitsWithinBounds(view, text, boundsWidth, boundsHeight, mid)) {
                min = mid + 1;
                bestSize = mid;
            } else {
                max = mid - 1;
            }
        }
        return bestSize;
    }

    // 检查文本是否适应给定的大小
    private boolean fitsWithinBounds(TextView view, String text, int boundsWidth, int boundsHeight, int textSize) {
        TextView testView = new TextView(view.getContext());
        testView.setText(text);
        testView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        testView.setTypeface(view.getTypeface());

        // 计算TextView的内边距
        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();

        // 计算测试TextView的宽度
        int testWidth = boundsWidth - horizontalPadding;

        // 使用 StaticLayout 来计算文本的高度
        StaticLayout layout = new StaticLayout(text, testView.getPaint(), testWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int textHeight = layout.getHeight();

        // 计算ML Kit Boundary的高度减去内边距
        int adjustedBoundsHeight = boundsHeight - verticalPadding;

        // 检查文本高度是否小于等于调整后的边界高度
        return textHeight <= adjustedBoundsHeight;
    }

    /**
     * Updates one side from the picker result and persists the pair; no model check is made here,
     * so a missing model is noticed at the next capture or swap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan event){
        if (event.isFrom()){
            fromName = event.getName();
            fromKey = event.getOriginalKey();
            bd.tvFrom.setText(fromName);
        }else {
            toName = event.getName();
            toKey = event.getOriginalKey();
            bd.tvTo.setText(toName);
        }
        saveLan();
    }

    /**
     * Each call creates a new dialog and stores it in the field, so the download callbacks and
     * onDestroy dismiss the most recent one.
     */
    private void showDownDialog(String downKey){
        tipsDialog = new TipsDialog(mContext,getString(R.string.download_mode_tips),getString(R.string.load));
        tipsDialog.setDialogListener(() -> downloadModel(downKey));
        tipsDialog.show();
    }

    private void downloadModel(String downKey){
        showLoading(getString(R.string.http_loading));
        TranslateRemoteModel toModel = new TranslateRemoteModel.Builder(downKey).build();
        // No conditions are set, so the download is not limited to Wi-Fi or charging.
        DownloadConditions conditions = new DownloadConditions.Builder()
                .build();
        // After success the user must tap capture or swap again; the blocked action does not
        // resume by itself.
        RemoteModelManager.getInstance().download(toModel, conditions).addOnSuccessListener(v -> {
            hideLoading();
            if (tipsDialog != null){
                tipsDialog.dismiss();
            }
            showToast(getString(R.string.load_success));
        }).addOnFailureListener(e -> {
            hideLoading();
            if (tipsDialog != null){
                tipsDialog.dismiss();
            }
            showToast(getString(R.string.load_error));
        });
    }

    /**
     * The default names match the field defaults en and zh. A saved JSON pair replaces all four
     * values; if parsing returns null, the defaults stay.
     */
    private void intiLan(){
        fromName = getString(R.string.english);
        toName = getString(R.string.chinese);
        String lanJson = SpUtils.getValue(SpConstants.CAMERA_LAN,"");
        if (!TextUtils.isEmpty(lanJson)){
            LanHistoryBean bean = JsonUtils.jsonToObject(lanJson, LanHistoryBean.class);
            if (bean != null){
                fromName = bean.getFromName();
                fromKey = bean.getFromOriginalKey();
                toName = bean.getToName();
                toKey = bean.getToOriginalKey();
            }
        }
    }

    private void saveLan(){
        // Each key is passed twice, and intiLan reads the pair back through getFromOriginalKey and
        // getToOriginalKey.
        LanHistoryBean bean = new LanHistoryBean(fromName,fromKey,fromKey,toName,toKey,toKey);
        // saveValue takes the value first and the key second, the reverse of getValue's key and
        // default.
        SpUtils.saveValue(JsonUtils.setJson(bean),SpConstants.CAMERA_LAN);
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer and the dialog. Each translator closes itself when its task
        // completes, so none are tracked here.
        super.onDestroy();
        if (textRecognizer != null){
            textRecognizer.close();
        }
        imageCapture = null;
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }
}
