/*
 * Centered dialog with an editable title field prefilled with the constructor's title. The create
 * button passes the field's current text to the listener, and the cancel button dismisses. The
 * create button does not dismiss the dialog, so closing it after a create is left to the listener.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogStopTipsBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class StopTipsDialog extends Dialog {
    /**
     * Only the initial text of the field; the value reported later is whatever the field holds
     * when create is tapped.
     */
    private final String title;

    public StopTipsDialog(@NonNull Context context, String title) {
        super(context, R.style.NormalDialogStyle);
        this.title = title;
    }

    public interface OnDialogListener{
        void onClick(String title);
    }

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
        DialogStopTipsBinding binding = DialogStopTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.edTitle.setText(title);

        binding.tvCancel.setOnClickListener(v -> dismiss());

        // With no listener set the tap is ignored; the text is read at tap time, so edits made
        // since opening are included.
        binding.tvCreate.setOnClickListener(v -> {
            if (dialogListener != null) {
                String title = binding.edTitle.getText().toString();
                dialogListener.onClick(title);
            }
        });

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // 85% of the screen width, centered; for example, 1080 px gives 918 px.
        params.width = (int)(UIUtils.getScreenWidthInPx(MyApplication.getInstance())*0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
