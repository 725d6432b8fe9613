package com.lp.translate.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder of the common adapters; it keeps the item's binding, which callers cast to the
 * concrete binding class.
 */
public class SingleViewHolder extends ComViewHolder {
    private ViewBinding binding;

    public SingleViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public SingleViewHolder(View view) {
        super(view);
    }

    public ViewBinding getBinding() {
        return binding;
    }
}
