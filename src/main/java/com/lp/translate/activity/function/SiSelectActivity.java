/*
 * Shows three interpretation options with prices, plus a hot words entry, and opens the matching
 * screen once the voice permission is granted. applyPer maps 1 to SuperActivity, 2 to
 * HighActivity, and any other value (here 0) to AiSuperActivity. When the permission is missing,
 * applyPer shows an explanation dialog whose confirm action requests it through PermissionManager.
 * The hot words entry needs login and then a usable ProType feature; otherwise a recharge tip is
 * shown.
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.lp.translate.R;
import com.lp.translate.activity.tc.high.HighActivity;
import com.lp.translate.activity.tc.superPro.AiSuperActivity;
import com.lp.translate.activity.tc.translate.SuperActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.ActivitySelectSiBinding;
import com.lp.translate.dialog.TipsDialog;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.tc.PermissionManager;

public class SiSelectActivity extends ViewBindingActivity<ActivitySelectSiBinding> {

    /**
     * Last permission explanation dialog, released in onDestroy.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivitySelectSiBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySelectSiBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.f1_simultaneous_interpretation));
        bd.tvHot.setVisibility(View.VISIBLE);

        bd.tvSuperDesc.setText(OftenUtils.getProductPrice(Constant.SuperType));
        bd.tvHighDesc.setText(OftenUtils.getProductPrice(Constant.HighType));
        // Price for the third option row, the one SiCrossSelectActivity hides.
        bd.tvSuperProDesc.setText(OftenUtils.getProductPrice(Constant.SuperProType));

        bd.linSuperfinePro.setOnClickListener(v -> applyPer(0));
        bd.linSuperfine.setOnClickListener(v -> applyPer(1));
        bd.linHighPrecision.setOnClickListener(v -> {
            applyPer(2);
        });
        bd.tvHistory.setOnClickListener(v -> goToActivity(TranslateHistoryActivity.class));
        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.TscyHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        bd.head.headerBack.setOnClickListener(v -> finishThis());
        bd.tvHot.setOnClickListener(v -> {
            // Login is checked first; a logged-in user without the ProType feature gets the
            // recharge tip with arguments 4 and Type53 instead of the hot words screen.
            if (goToActivityLogin()) {
                if (OftenUtils.isCanUseFunction(Constant.ProType)) {
                    goToActivity(HotWordsActivity.class);
                } else {
                    OftenUtils.showBalanceTips(SiSelectActivity.this, 4, Constant.RechargeType.Type53);
                }
            }
        });
    }

    /**
     * There is no Android version check here, unlike SiCrossSelectActivity; the else branches make
     * every value other than 1 and 2 lead to the AiSuperActivity option.
     */
    private void applyPer(int type) {
        if (XXPermissions.isGranted(mContext, PermissionManager.voicePer)) {
            if (type == 1) {
                goToActivity(SuperActivity.class);
            } else if (type == 2) {
                goToActivity(HighActivity.class);
            } else {
                goToActivity(AiSuperActivity.class);
            }
        } else {
            if (type == 1) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_super_tips), getString(R.string.go_open));
            } else if (type == 2) {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_high_tips), getString(R.string.go_open));
            } else {
                tipsDialog = new TipsDialog(mContext, getString(R.string.per_super_pro_tips), getString(R.string.go_open));
            }
            // The dialog is dismissed right after the request starts, without waiting for its
            // result; the screen opens from the callback handed to PermissionManager.
            tipsDialog.setDialogListener(() -> {
                PermissionManager.getInstance().applyPer(mContext, PermissionManager.voicePer, () -> {
                    if (type == 1) {
                        goToActivity(SuperActivity.class);
                    } else if (type == 2) {
                        goToActivity(HighActivity.class);
                    } else {
                        goToActivity(AiSuperActivity.class);
                    }
                });
                tipsDialog.dismiss();
            });
            tipsDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Clears any dialog still showing before the activity is destroyed.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
        super.onDestroy();
    }
}
