/*
 * Shows a single image in a centered, full-width dialog and reports taps on it to a listener. The
 * image path and the cancel behaviour are fixed when the dialog is constructed. The view is built
 * in onCreate, so the listener can be set at any time before the first tap.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogScBinding;
import com.lp.translate.utils.image.GlideUtils;

import java.util.Objects;

public class HdDialog extends Dialog {
    private final String imgPath;
    /**
     * When true, the dialog can be closed with back or an outside touch. When false, the host must
     * dismiss it.
     */
    private final boolean isClose;
    private final Context mContext;
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public HdDialog(Context context, String imgPath, boolean isClose) {
        super(context, R.style.NormalDialogStyle);
        this.imgPath = imgPath;
        this.isClose = isClose;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogScBinding binding = DialogScBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(isClose);
        setCanceledOnTouchOutside(isClose);
        // The image corners are rounded with a radius of 15, in the units GlideUtils uses.
        GlideUtils.intoRadius(mContext, imgPath, binding.ig, 15);
        binding.ig.setOnClickListener(v -> {
            // There is no null check here, so setDialogListener must be called before the user can
            // tap the image.
            dialogListener.onClick();
        });
        // requireNonNull throws if the dialog has no window. After that, the width is stretched to
        // the screen and the height follows the image.
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public interface OnDialogListener {
        void onClick();
    }
}
