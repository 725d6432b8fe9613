/*
 * Shows the video-translate menu: the audio entry opens AudioTranslateActivity, the help row opens
 * BaseWebActivity, and back closes the screen.
 */
package com.lp.translate.activity.function;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.ActivitySelectAudioBinding;

public class SelectAudioActivity extends ViewBindingActivity<ActivitySelectAudioBinding> {

    @Override
    protected ActivitySelectAudioBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySelectAudioBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.head.headerTitle.setText(getString(R.string.f1_video_translate));
        bd.tvAudio.setOnClickListener(v -> {
            goToActivity(AudioTranslateActivity.class);
        });
        bd.tvVideoZ.setOnClickListener(v -> {
        });
        bd.tvVideoT.setOnClickListener(v -> {
        });
        // The help page address HttpUrl.AudioHelp and the localized title reach BaseWebActivity
        // through the Bundle keys "url" and "title".
        bd.linHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpUrl.AudioHelp);
            bundle.putString("title", getString(R.string.using_help));
            goToActivity(BaseWebActivity.class, bundle);
        });
        // Back goes through finishThis rather than finish, the same way the other screens in this
        // package close.
        bd.head.headerBack.setOnClickListener(v -> {
            finishThis();
        });
    }
}
