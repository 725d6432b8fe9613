/*
 * Shows a static tutorial screen whose header carries the bilingual-use title and whose back
 * button closes the activity; the rest comes from the inflated layout.
 */
package com.lp.translate.activity.function;

import android.view.LayoutInflater;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityTutorialBinding;

public class TutorialActivity extends ViewBindingActivity<ActivityTutorialBinding> {
    @Override
    protected ActivityTutorialBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTutorialBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.header.headerTitle.setText(getString(R.string.bilingual_use));
        bd.header.headerBack.setOnClickListener(view -> finishThis());
    }
}
