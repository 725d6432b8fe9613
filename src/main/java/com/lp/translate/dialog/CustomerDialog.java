/*
 * Shows an image loaded from the customer URL and offers to save it to the device. Save picks a
 * storage permission by Android version. If it is not yet granted, a TipsDialog explains why it is
 * needed before requesting it through XXPermissions. Once all requested permissions are granted,
 * the image is downloaded into the public DCIM folder. The user then gets a toast, and a
 * media-scan broadcast is sent on success. Control always goes savePic, then applyPer, then
 * downloadImage, then onResult.
 */
package com.lp.translate.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogCustomerBinding;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.utils.download.DownloadImpl;
import com.lp.translate.utils.download.DownloadListenerAdapter;
import com.lp.translate.utils.download.DownloadingListener;
import com.lp.translate.utils.download.Extra;
import com.lp.translate.utils.image.GlideUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class CustomerDialog extends Dialog {

    private final Context context;
    private final String customer;

    public CustomerDialog(@NonNull Context context, String customer) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.customer = customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogCustomerBinding binding = DialogCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Loads the image at the customer URL into igCode when the dialog is created.
        GlideUtils.intoRadius(context, customer, binding.igCode, 0);

        //取消
        binding.igbClose.setOnClickListener(v -> dismiss());

        //保存二维码
        binding.btSave.setOnClickListener(v -> savePic());

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // The width is 85% of the screen width, e.g. 1080 px gives 918 px.
        lp.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    private void savePic() {
        String permission;
        // From Android 11 (API 30, R) onward, MANAGE_EXTERNAL_STORAGE is requested; older versions
        // use WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        if (XXPermissions.isGranted(context, permission)) {
            // Even when the permission is already held, the download starts from the request
            // callback in applyPer, so there is one path to downloadImage.
            applyPer(permission);
        } else {
            // The explanation comes before the system request. Its confirm button starts the
            // request and closes the tips dialog, while closing it any other way requests nothing.
            TipsDialog dialog = new TipsDialog(context, context.getString(R.string.per_save_pic_tips), context.getString(R.string.go_open));
            dialog.setDialogListener(() -> {
                applyPer(permission);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    private void applyPer(String permission) {
        XXPermissions.with(context)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The download starts only when every requested permission was granted;
                        // with the single permission asked here, that means it was granted.
                        if (all) {
                            downloadImage();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A toast appears only when never is true. Any other denial returns
                        // silently and the user can tap save again.
                        if (never) {
                            ToastUtils.show(context.getString(R.string.agree_use_tips));
                        }
                    }
                });
    }

    private void downloadImage() {
        File cacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // A fixed file name means every save writes to the same target path in DCIM.
        File image = new File(cacheDir, "客服.png");

        DownloadImpl.getInstance(context)
                .url(customer)
                .target(image)
                .setUniquePath(false)
                .setForceDownload(true)
                .setRetry(3)
                .setBlockMaxTime(1000 * 60)
                .setParallelDownload(true)
                .quickProgress()
                .enqueue(new DownloadListenerAdapter() {

                    @Override
                    @DownloadingListener.MainThread
                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                        super.onProgress(url, downloaded, length, usedTime);
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        // A null throwable means success. path is then used for the log, the toast
                        // and the file length, and requireNonNull throws if its path string is
                        // null.
                        if (null == throwable) {
                            //下载成功
                            Logger.e("下载", "结果path:" + path.getPath() + " url:" + url + " length:" + new File(Objects.requireNonNull(path.getPath())).length());
                            ToastUtils.show(context.getString(R.string.save_pic_success) + path.getPath());
                            //更新相册
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, path));
                        } else {
                            //下载失败
                            Logger.e("下载", "错误:" + throwable.getMessage());
                            // On failure the toast shows the exception message as is.
                            ToastUtils.show(throwable.getMessage());
                        }
                        return super.onResult(throwable, path, url, extra);
                    }
                });
    }
}
