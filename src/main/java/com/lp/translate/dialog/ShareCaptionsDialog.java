/*
 * Bottom-anchored, full-width sheet offering two caption-sharing actions that are forwarded to a
 * listener, plus a cancel button that only dismisses. Neither share action closes the dialog, so
 * the listener decides whether to dismiss it.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogShareCaptionsBinding;

import java.util.Objects;

public class ShareCaptionsDialog extends Dialog {
    public ShareCaptionsDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public interface OnDialogListener {
        void onClickHttp();

        void onClickWechat();
    }

    /**
     * Must be set before the user taps either share option, because both click handlers call it
     * without checking for null.
     */
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogShareCaptionsBinding binding = DialogShareCaptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.cancel.setOnClickListener(v -> dismiss());
        binding.captionsHttp.setOnClickListener(v -> dialogListener.onClickHttp());
        binding.captionsWechat.setOnClickListener(v -> dialogListener.onClickWechat());

        // Matching the parent width with bottom gravity stretches the dialog across the lower edge
        // of the screen, with its height set by its content.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

}
