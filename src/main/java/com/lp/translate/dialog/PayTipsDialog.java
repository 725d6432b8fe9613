/*
 * Shows a centered prompt with a caller-supplied message and two buttons. tvThink closes the
 * dialog, and tvPay calls the listener.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogPayTipsBinding;

import java.util.Objects;

public class PayTipsDialog extends Dialog {
    private OnDialogListener dialogListener;
    private final String tips;

    public PayTipsDialog(Context context, String tips) {
        super(context, R.style.NormalDialogStyle);
        this.tips = tips;
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogPayTipsBinding binding = DialogPayTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The tips string given to the constructor is displayed exactly as passed.
        binding.tvTips.setText(tips);
        binding.tvThink.setOnClickListener(v -> dismiss());
        // The listener has no null check, so it must be set before the pay button can be tapped.
        // The dialog does not close itself here.
        binding.tvPay.setOnClickListener(v -> dialogListener.onClick());
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // Both dimensions follow the layout content, so the dialog keeps its natural size,
        // centered.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public interface OnDialogListener {
        void onClick();
    }
}
