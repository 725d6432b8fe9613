/*
 * Shows two cross-translation options with their prices and opens the matching screen once the
 * voice permission is granted. When the permission is missing, it asks for it through an
 * explanation dialog first. applyPer maps option 1 to SuperCrossActivity and 2 to
 * HighCrossActivity, and works only on Android 10 (Q) or newer; older devices get a not-supported
 * toast. The layout binding is the same one SiSelectActivity uses, and its third option row is
 * hidden here.
 */
package com.lp.translate.activity.function;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.tc.cross.HighCrossActivity;
import com.lp.translate.activity.tc.cross.SuperCrossActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.ActivitySelectSiBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.tc.PermissionManager;

public class SiCrossSelectActivity extends ViewBindingActivity<ActivitySelectSiBinding> {
    /**
     * Last permission explanation dialog, closed in onDestroy.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivitySelectSiBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySelectSiBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.f1_real_time_translation));
        bd.linSuperfinePro.setVisibility(View.GONE);

        // Each price line comes from OftenUtils.getProductPrice with that option's product type.
        bd.tvSuperDesc.setText(OftenUtils.getProductPrice(Constant.SuperType));
        bd.tvHighDesc.setText(OftenUtils.getProductPrice(Constant.HighType));

        bd.linSuperfine.setOnClickListener(v -> {
            applyPer(1);
        });
        bd.linHighPrecision.setOnClickListener(v -> {
            applyPer(2);
        });
        bd.tvHistory.setOnClickListener(v -> goToActivity(TranslateHistoryActivity.class));
        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.CrossHelp);
            // The help page title is taken from the help label currently shown in the layout.
            bundle.putString("title", bd.tvUsingHelp.getText().toString());
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.head.headerBack.setOnClickListener(v -> finishThis());
    }

    /**
     * Only 1 and 2 are passed from initView.
     */
    private void applyPer(int type) {
        // Below API 29 neither option opens, whether or not the permission is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (XXPermissions.isGranted(mContext, PermissionManager.voicePer)) {
                if (type == 1) {
                    goToActivity(SuperCrossActivity.class);
                } else if (type == 2) {
                    goToActivity(HighCrossActivity.class);
                }
            } else {
                if (type == 1) {
                    tipsDialog = new TipsDialog(mContext, getString(R.string.per_cross_super_tips), getString(R.string.go_open));
                } else if (type == 2) {
                    tipsDialog = new TipsDialog(mContext, getString(R.string.per_cross_high_tips), getString(R.string.go_open));
                }
                // Confirming starts the request through PermissionManager and dismisses the dialog
                // right away; the target screen opens from the callback passed to applyPer.
                tipsDialog.setDialogListener(() -> {
                    PermissionManager.getInstance().applyPer(mContext, PermissionManager.voicePer, () -> {
                        if (type == 1) {
                            goToActivity(SuperCrossActivity.class);
                        } else if (type == 2) {
                            goToActivity(HighCrossActivity.class);
                        }
                    });
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }
        } else {
            showToast(getString(R.string.not_support));
        }
    }

    @Override
    public void onDestroy() {
        // Closes a dialog still showing when the activity is destroyed.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
