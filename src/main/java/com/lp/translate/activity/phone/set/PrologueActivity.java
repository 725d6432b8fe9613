/*
 * Shows the saved prologue, which is an opening line and its language name for each side, along
 * with a switch that stores whether the prologue is turned on. initLan loads the prologue from
 * preferences. If nothing is stored, it writes the same default that SelectPhoneActivity seeds.
 */
package com.lp.translate.activity.phone.set;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.ActivityPrologueBinding;
import com.lp.translate.model.PrologueBean;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.SpUtils;

public class PrologueActivity extends ViewBindingActivity<ActivityPrologueBinding> {
    private String mineName, otherName, mineLan, otherLan;
    @Override
    protected ActivityPrologueBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPrologueBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.prologue_set));
        initLan();
        boolean isOpen = SpUtils.getValue(SpConstants.IS_OPEN_PROLOGUE, false);
        bd.onOffView.setDefOff(isOpen);
        // The value the switch reports is saved directly under IS_OPEN_PROLOGUE, and initView
        // reads it back from there the next time the screen opens.
        bd.onOffView.setCheckBoxCall(isOff -> SpUtils.saveValue(isOff, SpConstants.IS_OPEN_PROLOGUE));
        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }

    private void initLan() {
        String json = SpUtils.getValue(SpConstants.PROLOGUE, "");
        if (TextUtils.isEmpty(json)) {
            otherName = getString(R.string.english);
            otherLan = "Hello, I'm going to use translation software to chat with you, is that okay?";
            mineName = getString(R.string.chinese);
            mineLan = getString(R.string.prologue_lan);

            // The language codes "en" and "zh-Hans" are stored together with the display names and
            // lines.
            PrologueBean bean = new PrologueBean(otherName, "en", otherLan, mineName, "zh-Hans", mineLan);
            SpUtils.saveValue(JsonUtils.setJson(bean), SpConstants.PROLOGUE);
        } else {
            PrologueBean bean = JsonUtils.jsonToObject(json, PrologueBean.class);
            // If parsing returns null, the four fields stay null and the text views below show
            // nothing.
            if (bean != null) {
                otherName = bean.getOtherName();
                mineName = bean.getMineName();
                otherLan = bean.getOtherLan();
                mineLan = bean.getMineLan();
            }
        }
        bd.tvOtherName.setText(otherName);
        bd.tvMineName.setText(mineName);
        bd.tvOther.setText(otherLan);
        bd.tvMine.setText(mineLan);
    }
}
