/*
 * Shows an original photo beside its translated result, and lets the user open either one in a
 * preview and save the translated image on a long press. The original arrives as a file path in
 * the launch extras, while the translated image is read as a Base64 string from SpUtils under
 * TRANSLATE_IMAGE. Saving first checks a storage permission chosen by API level and shows a
 * TipsDialog before requesting it when it is not yet granted. After the request is granted, the
 * stored Base64 string is read again and written out as a bitmap.
 */
package com.lp.translate.activity.function;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityImageResultBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.utils.FileUtils;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.image.GlideUtils;
import com.lp.translate.utils.image.ImageProcessingUtil;

import java.util.List;

public class ImageResultActivity extends ViewBindingActivity<ActivityImageResultBinding> {
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing when the activity
     * ends.
     */
    private TipsDialog tipsDialog;
    /**
     * Both paths stay null when the activity starts without extras, and the preview click
     * listeners then pass null.
     */
    private String originalImage;
    private String translateImage;

    @Override
    protected ActivityImageResultBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityImageResultBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.translate_result));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            originalImage = bundle.getString("filePath");
            GlideUtils.intoRadiusFile(mContext, originalImage, bd.igOriginalDrawing, 8);
            // Defaults to an empty string when nothing is stored under TRANSLATE_IMAGE.
            String base64 = SpUtils.getValue(SpConstants.TRANSLATE_IMAGE, "");
            // Preview needs a path, so the Base64 data is converted here, while Glide loads the
            // Base64 string directly.
            translateImage = FileUtils.base64ToPath(mContext, base64);
            GlideUtils.intoRadiusBase64(mContext, base64, bd.igTranslationDrawing, 8);
        }
        bd.igOriginalDrawing.setOnClickListener(view -> {
            OftenUtils.previewPhotos(originalImage, mContext);
        });
        bd.igTranslationDrawing.setOnClickListener(view -> {
            OftenUtils.previewPhotos(translateImage, mContext);
        });
        bd.igTranslationDrawing.setOnLongClickListener(view -> {
            String perName;
            // On Android 11 (API 30, R) and later, all-files access is requested; earlier versions
            // use the legacy write-storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                perName = Permission.MANAGE_EXTERNAL_STORAGE;
            } else {
                perName = Permission.WRITE_EXTERNAL_STORAGE;
            }
            // When the permission is already held, the request runs at once without showing the
            // explanation dialog.
            if (XXPermissions.isGranted(mContext, perName)) {
                applyPer(perName);
            } else {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_save_pic_tips), getString(R.string.go_open));
                // The dialog's confirm action starts the request and then closes the dialog.
                tipsDialog.setDialogListener(() -> {
                    applyPer(perName);
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }
            // Returning true consumes the long press, so the click listener does not also
            // fire on release.
            return true;
        });
        bd.header.headerBack.setOnClickListener(view -> {
            finishThis();
        });
    }

    private void applyPer(String permissionName) {
        XXPermissions.with(mContext).permission(permissionName).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Saving happens only when every requested permission is granted, not after a
                // partial grant.
                if (all) {
                    String base64 = SpUtils.getValue(SpConstants.TRANSLATE_IMAGE, "");
                    // The success toast appears only when base64ToBitmap returns true; a false
                    // result shows nothing.
                    if (ImageProcessingUtil.base64ToBitmap(mContext, base64)) {
                        showToast(getString(R.string.save_pic_success));
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A toast appears only for a permanent denial; an ordinary denial shows no
                // message.
                if (never) {
                    showToast(getString(R.string.agree_use_tips));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
