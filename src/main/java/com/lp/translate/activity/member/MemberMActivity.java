/*
 * Reuses MemberNActivity's purchase screen, but with goods type 24 and the MRecharge page
 * constant.
 */
package com.lp.translate.activity.member;

import com.lp.translate.constants.Constant;

public class MemberMActivity extends MemberNActivity {
    @Override
    protected int getVipGoodsType() {
        return 24;
    }

    @Override
    protected String getRechargePageId() {
        return Constant.MRecharge;
    }
}
