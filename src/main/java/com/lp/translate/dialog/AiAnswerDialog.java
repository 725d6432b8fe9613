/*
 * Shows a full-width dialog at the bottom of the screen that builds an AI answer as text arrives,
 * with a loading animation until the caller marks it finished. binding is created in onCreate, so
 * refreshText and hideState may only be called after the dialog has first been shown. Callers
 * append chunks through refreshText and then call hideState once the answer is complete.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogAiAnswerBinding;
import com.lp.translate.utils.image.GlideUtils;

import java.util.Objects;

/**
 * ai回答弹框
 */
public class AiAnswerDialog extends Dialog {
    private final Context mContext;
    /**
     * Null until onCreate runs on first show.
     */
    private DialogAiAnswerBinding binding;

    public AiAnswerDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        binding = DialogAiAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The looping gif stays visible until hideState hides it and shows the point view.
        GlideUtils.intoGif(mContext, R.mipmap.cloud_loading, binding.igState);

        binding.igbClose.setOnClickListener(v -> dismiss());

        // Converts 280 dp to pixels, giving 840 px at a density of 3.0, so the panel keeps a
        // minimum height while its content wraps.
        int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, mContext.getResources().getDisplayMetrics());
        ViewGroup rootView = binding.getRoot();
        rootView.setMinimumHeight(minHeight);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // When the root has no layout params yet, new ones are made; in either case the height is
        // set to WRAP_CONTENT.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.setLayoutParams(layoutParams);

        //弹出窗口大小
        WindowManager.LayoutParams windowLayoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowLayoutParams);
    }

    /**
     * Appends to the text rather than replacing it, so each chunk extends the answer; each call
     * rebuilds the whole string from the current text plus the new chunk.
     */
    public void refreshText(String result) {
        String content = binding.tvContent.getText().toString() + result;
        binding.tvContent.setText(content);
    }

    public void hideState() {
        binding.igState.setVisibility(View.GONE);
        binding.vwPoint.setVisibility(View.VISIBLE);
        binding.tvState.setText(mContext.getString(R.string.ai_answer_success));
    }

}
