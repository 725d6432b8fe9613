/*
 * Translates a picture that is either picked from the gallery or camera, or fetched from an
 * address the user types. A picked picture's path is kept in imagePath. An address is first
 * downloaded to a cache file. Both routes then run compressImage, which compresses with Luban, and
 * translateImage, which uploads the compressed file as multipart together with fromKey and toKey.
 * On a usable reply, the returned image value is saved in shared preferences under TRANSLATE_IMAGE
 * and ImageResultActivity is opened. Language choices arrive as EventSelectLan events, and
 * onDestroy releases the last dialog and the upload subscription.
 */
package com.lp.translate.activity.function;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.basic.LanguageScreenActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityImageTranslateBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpBean.ScreenTranslateBean;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.EventSelectLan;
import com.lp.translate.utils.GlideEngine;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.download.DownloadImpl;
import com.lp.translate.utils.download.DownloadListenerAdapter;
import com.lp.translate.utils.download.Extra;
import com.lp.translate.utils.image.GlideUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.api.Luban;
import top.zibin.luban.api.OnCompressListener;

/**
 * 图片翻译
 */
public class ImageTranslateActivity extends ViewBindingActivity<ActivityImageTranslateBinding> {

    /**
     * fromName and toName are only the labels shown; fromKey and toKey are what the request sends,
     * and they start as "auto" and "zh" to match the auto and Chinese labels set in initView.
     */
    private String fromName, toName;
    private String fromKey = "auto", toKey = "zh";
    /**
     * Set only by the gallery callback, so it stays null until a picture is picked, and Start then
     * does nothing in picture mode.
     */
    private String imagePath;
    /**
     * Holds whichever dialog was shown last, either the permission prompt or the balance tip, so
     * onDestroy can close it.
     */
    private TipsDialog tipsDialog;
    /**
     * Captured in doOnSubscribe so onDestroy can cancel an upload still in flight; it is not
     * cleared when the request finishes.
     */
    private Disposable translateDisposable;

    @Override
    protected ActivityImageTranslateBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityImageTranslateBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.f1_picture_translation));
        // Empties the stored result value so a value from an earlier translation is not left in
        // place.
        SpUtils.saveValue("", SpConstants.TRANSLATE_IMAGE);
        // The screen always opens in picture mode.
        setView(1);
        fromName = getString(R.string.auto);
        toName = getString(R.string.chinese);
        bd.tvFrom.setText(fromName);
        bd.tvTo.setText(toName);
        bd.linHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.ImageHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.tvFrom.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", true);
            goToActivity(LanguageScreenActivity.class, bundle);
        });
        bd.tvTo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFrom", false);
            goToActivity(LanguageScreenActivity.class, bundle);
        });
        bd.tvUploadPic.setOnClickListener(view -> {
            setView(1);
        });
        bd.tvUploadAddress.setOnClickListener(view -> {
            setView(2);
        });
        bd.linAdd.setOnClickListener(view -> {
            String[] permission;
            // From API 33, image reads need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE;
            // the camera is asked for in both cases because the picker shows a camera entry.
            if (Build.VERSION.SDK_INT >= 33) {
                permission = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
            } else {
                permission = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            }

            boolean isGranted = XXPermissions.isGranted(mContext, permission);
            if (isGranted) {
                openPicture();
            } else {
                // When any permission is missing, an explanation dialog comes first, and the
                // system request is made only after the user confirms it.
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_pic_tips), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    applyPer(permission);
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }
        });
        bd.header.headerBack.setOnClickListener(view -> {
            finishThis();
        });
        bd.tvStart.setOnClickListener(view -> {
            // Nothing happens unless goToActivityLogin returns true. An empty imagePath, or an
            // empty address in address mode, is ignored with no message.
            if (goToActivityLogin()) {
                if (OftenUtils.isCanUseFunction(Constant.PictureType)) {
                    // The selected state of the address tab, which only setView changes, decides
                    // which mode Start uses.
                    if (bd.tvUploadAddress.isSelected()) {
                        String address = bd.edAddress.getText().toString().trim();
                        if (!TextUtils.isEmpty(address)) {
                            downloadImage(address);
                        }
                    } else if (!TextUtils.isEmpty(imagePath)) {
                        compressImage(imagePath);
                    }
                } else {
                    tipsDialog = OftenUtils.showBalanceTips(this, 1, 0);
                }
            }
        });
    }

    /**
     * The gallery opens only when every requested permission is granted, so a partial grant does
     * nothing. A toast appears only on permanent denial, and an ordinary denial is silent.
     */
    private void applyPer(String[] permission) {
        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openPicture();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    /**
     * Allows one image and shows a camera tile. The path comes from OftenUtils.getRealPath and the
     * preview uses a corner radius of 10. Cancelling leaves imagePath and the preview unchanged.
     */
    private void openPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            LocalMedia media = result.get(0);
                            imagePath = OftenUtils.getRealPath(media, mContext);
                            GlideUtils.intoRadius(mContext, imagePath, bd.igShow, 10);
                            bd.igShow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Address mode: the picture at the typed address is saved to the cache first, and then goes
     * the same way as a picked one.
     */
    private void downloadImage(String address) {
        showLoading();
        // The file name is fixed, so every address download reuses the same cache file.
        File file = new File(getCacheDir(), "address_image");
        DownloadImpl.getInstance(mContext)
                .url(address)
                .target(file)
                .setForceDownload(true)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        // The loading view is hidden here and shown again at once by compressImage
                        // on success; a failure shows only the throwable's message.
                        hideLoading();
                        if (throwable == null) {
                            compressImage(file.getAbsolutePath());
                        } else {
                            showToast(throwable.getMessage());
                        }
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }

    /**
     * On success the loading view stays up through the upload and is hidden only by
     * translateImage's callbacks; a compression error hides it and shows the message.
     */
    private void compressImage(String path) {
        showLoading();
        Luban.with(mContext)
                .load(path)
                .setCompressListener(new OnCompressListener() {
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
                        showToast(e.getMessage());
                    }
                }).launch();
    }

    private void translateImage(File file) {
        // The whole compressed file goes as an octet-stream part named "file", and the same call
        // sends fromKey, toKey, Constant.PictureType and 1.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // The network work runs on the io scheduler and the callbacks run on the main thread, so
        // the views can be touched in them.
        BaseRequest.getInstance().getApiService().ScreenTranslateApi(part, fromKey, toKey, Constant.PictureType, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> translateDisposable = d)
                .subscribe(new BaseObserver<ScreenTranslateBean>() {
                    @Override
                    public void onSuccess(BaseResponse<ScreenTranslateBean> baseResponse) {
                        hideLoading();
                        ScreenTranslateBean bean = baseResponse.getResult();
                        // If the reply has no image value, the loading view is hidden and nothing
                        // else happens, with no message.
                        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getPasteImg())) {
                            SpUtils.saveValue(bean.getData().getPasteImg(), SpConstants.TRANSLATE_IMAGE);
                            Bundle bundle = new Bundle();
                            // Passes the compressed file's path, not the original picture's.
                            bundle.putString("filePath", file.getAbsolutePath());
                            goToActivity(ImageResultActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onError(String errors) {
                        hideLoading();
                        showToast(errors);
                    }
                });
    }

    /**
     * Type 1 gives picture mode and any other value gives address mode. The upload label text is
     * set only in mode 1.
     */
    private void setView(int type) {
        if (type == 1) {
            bd.tvUploadPic.setSelected(true);
            bd.tvUploadAddress.setSelected(false);
            bd.igShow.setVisibility(View.VISIBLE);
            bd.linAdd.setVisibility(View.VISIBLE);
            bd.edAddress.setVisibility(View.GONE);
            bd.tvAdd.setText(getString(R.string.upload_image));
        } else {
            bd.tvUploadPic.setSelected(false);
            bd.tvUploadAddress.setSelected(true);
            bd.igShow.setVisibility(View.GONE);
            bd.linAdd.setVisibility(View.GONE);
            bd.edAddress.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectLan(EventSelectLan event) {
        // Only the event's original key is used here; any other key it carries is ignored by this
        // screen.
        if (event.isFrom()) {
            fromName = event.getName();
            fromKey = event.getOriginalKey();
            bd.tvFrom.setText(fromName);
        } else {
            toName = event.getName();
            toKey = event.getOriginalKey();
            bd.tvTo.setText(toName);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and the subscription disposed before super.onDestroy, so no
        // callback reaches a destroyed screen's views.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (translateDisposable != null) {
            translateDisposable.dispose();
            translateDisposable = null;
        }
        super.onDestroy();
    }

}
