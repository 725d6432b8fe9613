/*
 * Empty beforeTextChanged and onTextChanged let subclasses implement only afterTextChanged, which
 * stays abstract.
 */
package com.lp.translate.utils;

import android.text.TextWatcher;

/**
 * A TextWatcher whose callers only need afterTextChanged.
 */
public abstract class MTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
