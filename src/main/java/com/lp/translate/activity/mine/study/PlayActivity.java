/*
 * Task-center screen with two entries: invite opens InviteActivity, and share opens either a
 * Kf53Manager session or ReceiveActivity depending on the CUSTOMER_MODEL preference.
 */
package com.lp.translate.activity.mine.study;

import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityPlayBinding;
import com.lp.translate.utils.Kf53Manager;
import com.lp.translate.utils.SpUtils;

public class PlayActivity extends ViewBindingActivity<ActivityPlayBinding> {

    @Override
    protected ActivityPlayBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPlayBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.task_center));
        bd.tvInvite.setOnClickListener(view -> goToActivity(InviteActivity.class));
        bd.tvShare.setOnClickListener(view -> {
            // CUSTOMER_MODEL defaults to false, so without a stored value the share button opens
            // ReceiveActivity. When it is true, Kf53Manager starts only if goToActivityLogin()
            // returns true.
            boolean c = SpUtils.getValue(SpConstants.CUSTOMER_MODEL, false);
            if (c) {
                if (goToActivityLogin()) {
                    Kf53Manager.getInstance().startKf(mContext);
                }
            } else {
                goToActivity(ReceiveActivity.class);
            }
        });

        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }
}
