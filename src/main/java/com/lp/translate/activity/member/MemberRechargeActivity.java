/*
 * Offers three recharge entries on one menu screen. The membership and points rows both open
 * OftenUtils.goToMember and differ only in its second argument, 0 or 1. The translate row opens
 * MemberHighActivity, and the header back button closes the screen.
 */
package com.lp.translate.activity.member;

import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityMemberRechargeBinding;
import com.lp.translate.utils.OftenUtils;

public class MemberRechargeActivity extends ViewBindingActivity<ActivityMemberRechargeBinding> {

    @Override
    protected ActivityMemberRechargeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityMemberRechargeBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.member_recharge));
        bd.linRechargeMember.setOnClickListener(view -> OftenUtils.goToMember(this,0,0));

        bd.linRechargePoint.setOnClickListener(view -> OftenUtils.goToMember(this,1,0));

        bd.linRechargeTranslate.setOnClickListener(view -> goToActivity(MemberHighActivity.class));

        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }
}
