/*
 * Hosts the capture-area screen reached from live translation, where the confirm button shows a
 * success toast and closes the screen, with no other state changed by this code.
 */
package com.lp.translate.activity.ss;

import android.view.LayoutInflater;

import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivitySetAreaBinding;

public class SetAreaActivity extends ViewBindingActivity<ActivitySetAreaBinding> {
    @Override
    protected ActivitySetAreaBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySetAreaBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        bd.sure.setOnClickListener(v -> {
            showToast("设置选区成功");
            finishThis();
        });
    }
}
