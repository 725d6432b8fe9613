/*
 * Shows a centered menu with rename and delete actions and forwards each tap to the listener. The
 * dialog can be closed with back or an outside touch, but neither action closes it.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogOperateHistoryBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class OperateHistoryDialog extends Dialog {

    public OperateHistoryDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    private OnDialogListener dialogListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogOperateHistoryBinding binding = DialogOperateHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Both actions call the listener without a null check, so setDialogListener must run
        // before the user can tap. Dismissing after an action is left to the listener.
        binding.rename.setOnClickListener(v -> dialogListener.onRename());
        binding.delete.setOnClickListener(v -> dialogListener.onDelete());
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // The width is 90% of the screen width in pixels, so a 1080 px screen gives 972 px. The
        // int cast truncates any fraction.
        params.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public interface OnDialogListener {
        void onRename();

        void onDelete();
    }
}
