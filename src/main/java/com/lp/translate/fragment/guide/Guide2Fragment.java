/*
 * Inflates the second guide page's layout through the view-binding base class and adds no
 * listeners or logic of its own.
 */
package com.lp.translate.fragment.guide;

import android.view.LayoutInflater;

import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.databinding.FragmentGuide2Binding;

/**
 * @description: 引导
 */
public class Guide2Fragment extends ViewBindingFragment<FragmentGuide2Binding> {

    @Override
    protected FragmentGuide2Binding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentGuide2Binding.inflate(inflater);
    }
}
