/*
 * Inflates the first guide page's layout through the view-binding base class and adds no listeners
 * or logic of its own.
 */
package com.lp.translate.fragment.guide;

import android.view.LayoutInflater;

import com.lp.translate.base.ViewBindingFragment;
import com.lp.translate.databinding.FragmentGuide1Binding;

/**
 * @description: 引导
 */
public class Guide1Fragment extends ViewBindingFragment<FragmentGuide1Binding> {

    @Override
    protected FragmentGuide1Binding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentGuide1Binding.inflate(inflater);
    }
}
