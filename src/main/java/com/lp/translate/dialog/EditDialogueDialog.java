/*
 * Lets the user edit a piece of text: the field starts with the given content, and confirm hands
 * the edited text to the listener without closing the dialog. Back and outside taps are ignored,
 * so it closes only via cancel or the caller. It uses the platform default dialog theme and a
 * full-width window.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.databinding.DialogDialogueEditBinding;

import java.util.Objects;

public class EditDialogueDialog extends Dialog {

    public interface OnDialogListener {
        void onSure(String content);
    }

    private OnDialogListener dialogListener;
    private String content;

    public EditDialogueDialog(@NonNull Context context, String content) {
        // No style is passed here, unlike the other dialogs in this package, so the default dialog
        // theme applies.
        super(context);
        this.content = content;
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
        DialogDialogueEditBinding binding = DialogDialogueEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The field is pre-filled so the user edits the existing text rather than typing it again.
        binding.edText.setText(content);

        //取消
        binding.cancel.setOnClickListener(v -> dismiss());

        //确定
        binding.sure.setOnClickListener(v -> {
            String name = binding.edText.getText().toString();
            // setDialogListener must be called first because there is no null check; the text goes
            // out as typed, including an empty string.
            dialogListener.onSure(name);
        });


        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // MATCH_PARENT makes the window as wide as the screen allows under the theme's insets.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
