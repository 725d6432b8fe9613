/*
 * Shows the AI summary screen by inflating its layout binding; it adds nothing beyond the base
 * class.
 */
package com.lp.translate.activity.function;

import android.view.LayoutInflater;

import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityAiSummaryBinding;

/**
 * AI总结
 */
public class AiSummaryActivity extends ViewBindingActivity<ActivityAiSummaryBinding> {

    @Override
    protected ActivityAiSummaryBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAiSummaryBinding.inflate(layoutInflater);
    }
}
