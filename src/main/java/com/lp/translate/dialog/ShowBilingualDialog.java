/*
 * Centered, non-cancelable dialog showing two texts, with the top one rotated by an angle the
 * caller gives, and a close button that only notifies a listener. The dialog never dismisses
 * itself: back presses and outside taps are disabled and igbClose just calls onClose. The listener
 * is therefore responsible for closing it.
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
import com.lp.translate.databinding.DialogShowBilingualBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class ShowBilingualDialog extends Dialog {
    private final String topText;
    private final String bottomText;
    /**
     * Angle in degrees applied only to tvTop through View.setRotation; for example, 180 turns the
     * top text upside down while tvBottom stays upright.
     */
    private final float toRotation;

    public ShowBilingualDialog(@NonNull Context context, String topText, String bottomText, float toRotation) {
        super(context, R.style.NormalDialogStyle);
        this.topText = topText;
        this.bottomText = bottomText;
        this.toRotation = toRotation;
    }

    public interface OnDialogListener {
        void onClose();
    }

    private OnDialogListener onDialogListener;

    public void setDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        DialogShowBilingualBinding binding = DialogShowBilingualBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // With no listener set, tapping close does nothing and the dialog stays on screen.
        binding.igbClose.setOnClickListener(v -> {
            if (onDialogListener != null) {
                onDialogListener.onClose();
            }
        });

        binding.tvTop.setText(topText);
        binding.tvBottom.setText(bottomText);
        binding.tvTop.setRotation(toRotation);

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // Width is 85% of the screen width in pixels, truncated to int; for example, a 1080 px
        // screen gives 918 px.
        params.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
