/*
 * Bottom sheet of four share choices that reports the tapped one to onSure as a code: 1 for
 * linWechat, 2 for linCircleFriends, 3 for linSavePhoto, 4 for linShareLink. Back presses and
 * outside taps are disabled, so only the cancel button closes it. Choosing an option leaves the
 * dialog open for the listener to handle.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogShareStudyBinding;

import java.util.Objects;

public class ShareStudyDialog extends Dialog {
    public ShareStudyDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    /**
     * check is one of the codes 1 to 4 assigned to the four rows in initView.
     */
    public interface OnDialogListener{
        void onSure(int check);
    }

    /**
     * Needs to be set before any choice is tapped, because the row handlers call it directly.
     */
    private ShareStudyDialog.OnDialogListener dialogListener;

    public void setDialogListener(ShareStudyDialog.OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogShareStudyBinding binding = DialogShareStudyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both false, so the cancel button is the only way to close the dialog from inside it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.cancel.setOnClickListener(view -> dismiss());

        binding.linWechat.setOnClickListener(v -> dialogListener.onSure(1));

        binding.linCircleFriends.setOnClickListener(v -> dialogListener.onSure(2));

        binding.linSavePhoto.setOnClickListener(v -> dialogListener.onSure(3));

        binding.linShareLink.setOnClickListener(v -> dialogListener.onSure(4));

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }
}
