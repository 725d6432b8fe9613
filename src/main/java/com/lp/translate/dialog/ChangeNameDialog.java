/*
 * Collects a name in a dialog that cannot be cancelled by back or an outside tap. The cancel
 * button dismisses it. Confirm passes the field's text to the listener without closing the dialog,
 * so closing is left to the listener. Everything is built in onCreate, which ends by sizing the
 * window.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogChangeNameBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class ChangeNameDialog extends Dialog {

    public interface OnDialogListener {
        void onSure(String name);
    }

    private OnDialogListener dialogListener;


    public ChangeNameDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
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
        DialogChangeNameBinding binding = DialogChangeNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With both set to false, only the cancel button or the caller can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        //取消
        binding.cancel.setOnClickListener(v -> dismiss());

        //确定
        binding.sure.setOnClickListener(v -> {
            String name = binding.edName.getText().toString();
            // There is no null check here, so a listener must be registered before confirm is
            // tapped; the text is passed as typed, including an empty string.
            dialogListener.onSure(name);
        });


        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // The window takes 90% of the screen width, e.g. 720 px becomes 648 px, and wraps its
        // content height.
        lp.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
