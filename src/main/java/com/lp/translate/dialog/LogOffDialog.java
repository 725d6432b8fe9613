/*
 * Shows a small centered confirmation with two choices: tvThink closes the dialog, and tvLogOff
 * hands control to the listener. The type parameter exists only so the constructor can accept any
 * ViewBindingActivity as its context.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.DialogLogOffBinding;

import java.util.Objects;

public class LogOffDialog<T extends ViewBinding> extends Dialog {
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * The activity is passed straight to Dialog as its Context, and the binding type T is not used
     * after that.
     */
    public LogOffDialog(ViewBindingActivity<T> activity) {
        super(activity, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogLogOffBinding binding = DialogLogOffBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvThink.setOnClickListener(v -> dismiss());
        // The listener has no null check and must be set before this button is tapped. The dialog
        // stays open, so the listener has to dismiss it if needed.
        binding.tvLogOff.setOnClickListener(v -> dialogListener.onLogOff());
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // Both dimensions follow the layout content, which keeps the dialog centered at its
        // natural size.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public interface OnDialogListener {
        void onLogOff();
    }
}
