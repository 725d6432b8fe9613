/*
 * Displays the intent's "text" extra in landscape. Landscape is requested in initView, onResume
 * and onPause, so the orientation is requested again each time the screen returns to the
 * foreground.
 */
package com.lp.translate.activity.function;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityAmplifyBinding;

/**
 * 文本放大
 */
public class AmplifyActivity extends ViewBindingActivity<ActivityAmplifyBinding> {

    @Override
    protected ActivityAmplifyBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAmplifyBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the text view keeps whatever its layout provides.
        if (bundle != null) {
            String text = bundle.getString("text");
            bd.content.setText(text);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
