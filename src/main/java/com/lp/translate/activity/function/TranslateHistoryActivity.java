/*
 * Shows the translation history as a screen of its own by putting a TranslateHistoryFragment into
 * the layout's content frame; the close icon ends the screen.
 */
package com.lp.translate.activity.function;

import android.view.LayoutInflater;

import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.ActivityHistroyRecordBinding;
import com.lp.translate.fragment.TranslateHistoryFragment;

/**
 * The translation history opened from a function screen: the history tab's list on its own page.
 */
public class TranslateHistoryActivity extends ViewBindingActivity<ActivityHistroyRecordBinding> {

    @Override
    protected ActivityHistroyRecordBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityHistroyRecordBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        bd.igClose.setOnClickListener(v -> finishThis());
        // replace is used rather than add: when the activity is recreated, the restored fragment
        // is swapped out, so the frame never holds two lists.
        getSupportFragmentManager().beginTransaction()
                .replace(bd.flContent.getId(), new TranslateHistoryFragment())
                .commit();
    }
}
