/*
 * Centered prompt that uses the same layout as the float prompt but cannot be cancelled by a back
 * press or an outside tap, so the only way out is through its two buttons. Both buttons are
 * forwarded to the listener, and neither dismisses the dialog; closing is left to the listener.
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

public class ApplySuspensionDialog extends Dialog {
    /**
     * Must be set before the dialog is shown, since both buttons call it directly.
     */
    private OnDialogListener dialogListener;

    public interface OnDialogListener {
        void onCancel();

        void onOpen();
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public ApplySuspensionDialog(@NonNull Context context) {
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
        // With both cancel paths off, the dialog stays up until the listener dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.tvCancel.setOnClickListener(view -> dialogListener.onCancel());
        binding.tvOpen.setOnClickListener(view -> dialogListener.onOpen());

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
