/*
 * Acts as the settings menu for phone translation, with a back button and two entries that open
 * the prologue settings and the preset-phrase settings.
 */
package com.lp.translate.activity.phone.set;

import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityPhoneSetBinding;

public class PhoneSetActivity extends ViewBindingActivity<ActivityPhoneSetBinding> {
    @Override
    protected ActivityPhoneSetBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPhoneSetBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.set));
        bd.header.headerBack.setOnClickListener(view -> finishThis());
        // Each entry opens its own screen, and both of those screens read and write their settings
        // themselves.
        bd.tvPrologue.setOnClickListener(view -> goToActivity(PrologueActivity.class));
        bd.tvPresetsLan.setOnClickListener(view -> goToActivity(PresetsLanActivity.class));
    }
}
