/*
 * Bottom sheet of full screen width and content height that only shows its layout; the close
 * button, a back press or a tap outside dismisses it.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogAiRoleBinding;

import java.util.Objects;

public class AiRoleDialog extends Dialog {
    private final Context context;

    public AiRoleDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Runs once from onCreate, so the layout is inflated when the dialog is first shown rather
     * than at construction.
     */
    private void initView() {
        DialogAiRoleBinding binding = DialogAiRoleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.igbClose.setOnClickListener(view -> dismiss());

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }
}
