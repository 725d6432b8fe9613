/*
 * Menu screen that sets its header title, opens the high-tier or diamond member screen from its
 * two entries, and closes itself from the header back button.
 */
package com.lp.translate.activity.member;

import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityMoreMemberBinding;

public class MoreMemberActivity extends ViewBindingActivity<ActivityMoreMemberBinding> {
    @Override
    protected ActivityMoreMemberBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMoreMemberBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.more_member));

        // Each entry only starts another screen; no extras are passed along.
        bd.tvTranslate.setOnClickListener(v -> goToActivity(MemberHighActivity.class));

        bd.tvDiamond.setOnClickListener(v -> goToActivity(MemberDiamondActivity.class));

        bd.header.headerBack.setOnClickListener(v -> finishThis());

    }

}
