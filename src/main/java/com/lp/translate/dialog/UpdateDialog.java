/*
 * Shows an available app update from a VersionBean, downloads the package file and then starts its
 * install. The update button calls startDownload, whose listener moves the layout from the prompt
 * (linStep1) to progress (linStep2) and, on success, to the install step (linStep3). On failure it
 * goes back to the prompt. A successful download stores its path in pathFile, and the install
 * button calls applePer only when that path is set. applePer installs at once if the
 * install-packages permission is held; otherwise it asks through TipsDialog and installs from the
 * grant callback.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.constants.Constant;
import com.lp.translate.databinding.DialogUpdateBinding;
import com.lp.translate.httpBean.VersionBean;
import com.lp.translate.utils.Logger;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.download.DownloadImpl;
import com.lp.translate.utils.download.DownloadListenerAdapter;
import com.lp.translate.utils.download.DownloadingListener;
import com.lp.translate.utils.download.Extra;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class UpdateDialog extends Dialog {

    private final Context context;
    private final VersionBean resultBean;
    private DialogUpdateBinding binding;
    private TipsDialog tipsDialog;
    /**
     * Stays empty until onResult reports a successful download, so the install button refuses to
     * act before then.
     */
    private String pathFile = "";

    public UpdateDialog(@NonNull Context context, VersionBean resultBean) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.resultBean=resultBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A forced update can't be dismissed by the back key or an outside touch, and the cancel
        // button is hidden below, so the user has no way to close the dialog.
        setCancelable(!resultBean.isIsForce());
        setCanceledOnTouchOutside(!resultBean.isIsForce());

        if(resultBean.isIsForce()){
            binding.updateCancel.setVisibility(View.GONE);
        }else{
            binding.updateCancel.setVisibility(View.VISIBLE);
        }

        binding.title.setText(context.getString(R.string.version_upgrade,resultBean.getVersion()));
        binding.updateDesc.setText(resultBean.getContent());

        binding.updateCancel.setOnClickListener(view -> dismiss());

        binding.updateNow.setOnClickListener(view -> startDownload());

        binding.expressSetup.setOnClickListener(view -> {

            if(TextUtils.isEmpty(pathFile)){
                ToastUtils.show(context.getString(R.string.get_package_error));
                return;
            }

            applePer();

        });


        // Runs after setContentView so the dialog window is laid out full width and centred;
        // requireNonNull throws if the dialog has no window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

    }

    /**
     * The one-element array is a holder the anonymous permission callback can write to, since
     * captured locals must be effectively final.
     */
    private void applePer() {

        final boolean[] isGetPer = {false};

        //判断是否具有权限
        if (XXPermissions.isGranted(context, Permission.REQUEST_INSTALL_PACKAGES)) {
            isGetPer[0] =true;
        }else{

            //申请权限
            tipsDialog = new TipsDialog(context,context.getString(R.string.per_install_tips),
                    context.getString(R.string.go_open));
            // The confirm action of the tips dialog starts the permission request and then closes
            // the tips dialog at once, without waiting for the answer.
            tipsDialog.setDialogListener(() -> {
                XXPermissions.with(context)
                        .permission(Permission.REQUEST_INSTALL_PACKAGES)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    isGetPer[0] =true;
                                    // The request answers asynchronously, so install here once granted
                                    OftenUtils.installApp(context,pathFile);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial shows the toast; an ordinary denial does
                                // nothing, so the user can tap install again and be asked again.
                                if (never) {
                                    isGetPer[0] =false;
                                    ToastUtils.show(context.getString(R.string.agree_use_tips));
                                }
                            }
                        });

                tipsDialog.dismiss();
            });

            tipsDialog.show();
            // Returning here keeps the install below from running before the user has answered; in
            // this branch the install happens in onGranted instead.
            return;

        }

        // Reached only through the branch where the permission was already granted.
        if(isGetPer[0]){
            //开始安装
            OftenUtils.installApp(context,pathFile);
        }else{
            ToastUtils.show(context.getString(R.string.agree_use_tips));
        }


    }

    /**
     * The package is written to DOWNLOAD_APP_PATH under the app's name plus ".apk". Because the
     * name is fixed, each update reuses the same file. The builder is given three retries, a 60000
     * ms block time, forced and parallel download, and quick progress.
     */
    private void startDownload() {

        String APP_PATH = Constant.DOWNLOAD_APP_PATH;
        File updateFile = new File(APP_PATH, context.getString(R.string.app_name) + ".apk");

        DownloadImpl.getInstance(context)
                .url(resultBean.getPackageX())
                .target(updateFile)
                .setUniquePath(false)
                .setForceDownload(true)
                .setRetry(3)
                .setBlockMaxTime(60 * 1000L)
                .setParallelDownload(true)
                .quickProgress()
                .enqueue(new DownloadListenerAdapter() {

                    @Override
                    @DownloadingListener.MainThread
                    public void onStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength, Extra extra) {
                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                        Logger.e("下载", "开始下载");

                        // Swaps the prompt for the progress layout and hides cancel while the
                        // download runs.
                        binding.linStep1.setVisibility(View.GONE);
                        binding.linStep2.setVisibility(View.VISIBLE);
                        binding.title.setText(context.getString(R.string.updating));
                        binding.updateCancel.setVisibility(View.GONE);
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                        super.onProgress(url, downloaded, length, usedTime);

                        // Percent from the byte counts, computed in float before the cast; for
                        // example, 512 of 2048 bytes gives 0.25 * 100 = 25.
                        int i = (int) (downloaded * 1f / length * 100);

                        binding.downloadPb.setProgress(i);


                        Logger.e("下载", "进度" + i);

                        // A length of zero or less means the total size is unknown, so only the
                        // downloaded amount and the raw usedTime are shown. Otherwise it shows
                        // downloaded/total with usedTime as whole seconds, so 2500 becomes "2s".
                        if (length <= 0) {

                            binding.downloadRate.setText(context.getString(R.string.schedule)
                                    + byte2FitMemorySize(downloaded)
                                    + context.getString(R.string.time_consuming) + usedTime);

                            Logger.e("下载"
                                    , "当前进度,已下载:" + byte2FitMemorySize(downloaded) + " 耗时:" + usedTime);


                        } else {
                            binding.downloadRate.setText(context.getString(R.string.schedule)
                                    + byte2FitMemorySize(downloaded)
                                    + "/" + byte2FitMemorySize(length)
                                    + context.getString(R.string.time_consuming) + usedTime / 1000 + "s");

                            Logger.e("下载"
                                    , "当前进度" + byte2FitMemorySize(downloaded) + "/" + byte2FitMemorySize(length) + " 耗时:" + usedTime / 1000 + "s");
                        }
                    }

                    @Override
                    @DownloadingListener.MainThread
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {

                        // On success it records the file path for the install button and shows the
                        // install step. On failure it restores the prompt layout, the version
                        // title and the cancel button as the force flag allows, so the update
                        // button can be tapped again to retry.
                        if (null == throwable) {
                            //下载成功
                            Logger.e("下载", "结果path:" + path.getPath() + " url:" + url + " length:" + new File(path.getPath()).length());
                            binding.linStep2.setVisibility(View.GONE);
                            binding.linStep3.setVisibility(View.VISIBLE);
                            binding.updateCancel.setVisibility(View.GONE);
                            binding.title.setText(context.getString(R.string.update_success));
                            pathFile = path.getPath();
                        } else {
                            //下载失败
                            Logger.e("下载", "错误:" + throwable.getMessage());
                            binding.linStep2.setVisibility(View.GONE);
                            binding.linStep1.setVisibility(View.VISIBLE);
                            binding.title.setText(context.getString(R.string.version_upgrade, resultBean.getVersion()));
                            binding.updateCancel.setVisibility(resultBean.isIsForce() ? View.GONE : View.VISIBLE);
                            ToastUtils.show(context.getString(R.string.get_package_error));
                        }

                        // The return value comes from the adapter's own onResult.
                        return super.onResult(throwable, path, url, extra);
                    }
                });


    }


    /**
     * Scales by powers of 1024: under 1024 it prints bytes, under 1048576 kilobytes, under
     * 1073741824 megabytes, otherwise gigabytes, always with one decimal. For example, 1536
     * becomes "1.5KB". A negative count gives an empty string. The default locale is used, so the
     * decimal mark may be a comma.
     */
    private static String byte2FitMemorySize(final long byteNum) {
        if (byteNum < 0) {
            return "";
        } else if (byteNum < 1024) {
            return String.format(Locale.getDefault(), "%.1fB", (double) byteNum);
        } else if (byteNum < 1048576) {
            return String.format(Locale.getDefault(), "%.1fKB", (double) byteNum / 1024);
        } else if (byteNum < 1073741824) {
            return String.format(Locale.getDefault(), "%.1fMB", (double) byteNum / 1048576);
        } else {
            return String.format(Locale.getDefault(), "%.1fGB", (double) byteNum / 1073741824);
        }
    }

}
