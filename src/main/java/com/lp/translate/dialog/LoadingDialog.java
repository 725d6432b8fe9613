/*
 * A dialog that the user cannot cancel, showing an optional hint. setHintMsg may be called before
 * the view exists, because onCreate reapplies the stored hint once the binding has been inflated.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogLoadingBinding;

/**
 * Loading indicator with an optional hint under it; it can't be dismissed by the user.
 */
public class LoadingDialog extends Dialog {
    private DialogLoadingBinding binding;
    private String hintMsg;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Applies a hint that was set before show(); without this call such a hint would never
        // appear.
        setHintMsg(hintMsg);
    }

    public void setHintMsg(String msg) {
        hintMsg = msg;
        if (binding != null) {
            // Both null and empty show as empty text.
            binding.loadingHint.setText(TextUtils.isEmpty(msg) ? "" : msg);
        }
    }
}
