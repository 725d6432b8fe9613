/*
 * Centered confirmation dialog with a title and two buttons: the left one dismisses, and the right
 * one calls the listener's onClick and leaves closing to it. Button labels come from the
 * constructor when non-empty; otherwise the labels set in the layout stay. The two constructors
 * differ only in whether a left label is supplied.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogTipsBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class TipsDialog extends Dialog {
    private final String title;
    private final String rString;
    /**
     * Not final because only the four-argument constructor sets it; with the three-argument one it
     * stays null, so the left button keeps its layout text.
     */
    private String lString;

    public TipsDialog(@NonNull Context context, String title, String rString) {
        super(context, R.style.NormalDialogStyle);
        this.title = title;
        this.rString = rString;
    }

    public TipsDialog(@NonNull Context context, String title, String rString, String lString) {
        super(context, R.style.NormalDialogStyle);
        this.title = title;
        this.rString = rString;
        this.lString = lString;
    }

    public interface OnDialogListener{
        void onClick();
    }

    /**
     * Must be set before the right button is tapped, because that button's handler calls it
     * without a null check.
     */
    private TipsDialog.OnDialogListener dialogListener;

    public void setDialogListener(TipsDialog.OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogTipsBinding binding = DialogTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // A null or empty label leaves the layout's text on the button unchanged.
        if (!TextUtils.isEmpty(rString)) {
            binding.tvRight.setText(rString);
        }

        if (!TextUtils.isEmpty(lString)) {
            binding.tvLeft.setText(lString);
        }

        // The title is set unconditionally, even when it is null.
        binding.tvTitle.setText(title);

        binding.tvLeft.setOnClickListener(v -> dismiss());

        binding.tvRight.setOnClickListener(v -> dialogListener.onClick());

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // 85% of the screen width, centered; for example, a 720 px screen gives 612 px.
        params.width = (int)(UIUtils.getScreenWidthInPx(MyApplication.getInstance())*0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
