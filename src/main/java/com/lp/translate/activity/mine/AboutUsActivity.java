/*
 * About screen that closes from its back button and fills the version label by formatting the
 * app's runtime version name into the version string resource.
 */
package com.lp.translate.activity.mine;

import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityAboutBinding;
import com.lp.translate.utils.OftenUtils;

public class AboutUsActivity extends ViewBindingActivity<ActivityAboutBinding> {
    @Override
    protected ActivityAboutBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAboutBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.headerBack.setOnClickListener(v -> finishThis());

        // The version comes from OftenUtils at runtime, so the label follows the installed build
        // without layout changes.
        bd.version.setText(getString(R.string.version, OftenUtils.getAppVersionName(mContext)));
    }

}
