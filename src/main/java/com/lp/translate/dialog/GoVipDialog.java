/*
 * Offers a choice between cancel, which dismisses, and an open action, which notifies the listener
 * if one is registered. The dialog stays open after the open tap, so closing it is the listener's
 * job. Back and outside taps also close it.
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
import com.lp.translate.databinding.DialogGoVipBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class GoVipDialog extends Dialog {

    public interface OnDialogListener {
        void onClick();
    }

    /**
     * This may stay unset because the click handler checks for null.
     */
    private OnDialogListener dialogListener;

    public GoVipDialog(@NonNull Context context) {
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
        DialogGoVipBinding binding = DialogGoVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        //取消
        binding.tvCancel.setOnClickListener(v -> dismiss());

        //开通会员
        binding.tvOpen.setOnClickListener(v -> {
            // Without a listener, tapping open does nothing at all.
            if (dialogListener != null) {
                dialogListener.onClick();
            }
        });

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // The width is 85% of the screen width, e.g. 720 px gives 612 px.
        lp.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.85);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
