/*
 * Entry screen for earphone translation. It shows the product price and links to help and to the
 * translation history. Opening HeadsetActivity needs the microphone permission: if it is missing,
 * a dialog explains why and the request runs only when the user confirms; if it is already
 * granted, applyPer is called directly.
 */
package com.lp.translate.activity.function;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.tc.headset.HeadsetActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.ActivitySelectHeadsetBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.utils.OftenUtils;

import java.util.List;

public class HeadsetSelectActivity extends ViewBindingActivity<ActivitySelectHeadsetBinding> {


    /**
     * Microphone permission required before HeadsetActivity is opened.
     */
    private final String VoicePer = Manifest.permission.RECORD_AUDIO;

    private TipsDialog tipsDialog;

    @Override
    protected ActivitySelectHeadsetBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySelectHeadsetBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.translate_earphones));
        bd.tvHeadsetDesc.setText(OftenUtils.getProductPrice(Constant.HeadsetType));

        bd.linHeadset.setOnClickListener(view -> {
            // An explanation dialog appears only when the permission is missing; otherwise
            // applyPer opens the earphone screen at once.
            if (XXPermissions.isGranted(mContext, VoicePer)) {
                applyPer();
            } else {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_headset_tips), getString(R.string.go_open));
                tipsDialog.setDialogListener(() -> {
                    applyPer();
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }
        });

        bd.tvHistory.setOnClickListener(view -> goToActivity(TranslateHistoryActivity.class));

        bd.linHelp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.HeadsetHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });

        bd.head.headerBack.setOnClickListener(view -> finishThis());
    }

    /**
     * Requests the microphone permission and opens HeadsetActivity only when every requested
     * permission is granted. A permanent denial shows a toast, and a plain denial does nothing.
     */
    private void applyPer() {
        XXPermissions.with(mContext)
                .permission(VoicePer)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            goToActivity(HeadsetActivity.class);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            showToast(getString(R.string.agree_use_tips));
                        }
                    }
                });
    }


    private void applyHeadsetPer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return;
        }
    }


    @Override
    public void onDestroy() {
        // Dismisses and drops any open permission dialog before the activity goes away.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
