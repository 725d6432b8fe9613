/*
 * Centered, content-sized input dialog whose title and hint come from the constructor. The sure
 * button passes the typed text together with the constructor's type to the listener. A back press
 * or an outside tap cannot close it; cancel dismisses it, but sure does not.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogCardBinding;

import java.util.Objects;

public class CardDialog extends Dialog {
    private final String title;
    private final String desc;
    /**
     * Passed back unchanged in onSure so that a single listener can tell which prompt the text
     * belongs to.
     */
    private final int type;

    public interface OnDialogListener {
        void onSure(String content, int type);
    }

    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public CardDialog(@NonNull Context context, String title, String desc, int type) {
        super(context, R.style.NormalDialogStyle);
        this.title = title;
        this.desc = desc;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogCardBinding binding = DialogCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.title.setText(title);
        binding.edCard.setHint(desc);

        binding.cancel.setOnClickListener(view -> dismiss());
        // The text may be empty, since nothing is checked here. The listener must be set before
        // the dialog is shown, and it must dismiss the dialog once the input is accepted.
        binding.sure.setOnClickListener(view -> {
            String content = binding.edCard.getText().toString();
            dialogListener.onSure(content, type);
        });

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
