/*
 * Centered, content-sized prompt with cancel and open buttons: cancel closes it, while open is
 * forwarded to the listener set with setDialogListener. A back press or a tap outside also closes
 * it.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogApplyFloatBinding;

import java.util.Objects;

public class ApplyFloatDialog extends Dialog {
    /**
     * Read when the open button is tapped, so it must be set before the dialog is shown.
     */
    private OnDialogListener dialogListener;

    public interface OnDialogListener {
        void onOpen();
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public ApplyFloatDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogApplyFloatBinding binding = DialogApplyFloatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.tvCancel.setOnClickListener(view -> dismiss());
        // Tapping open does not close the dialog; the listener decides whether to dismiss it.
        binding.tvOpen.setOnClickListener(view -> dialogListener.onOpen());

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
