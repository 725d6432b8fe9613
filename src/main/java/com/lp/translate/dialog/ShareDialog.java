/*
 * Centered, full-width dialog whose two buttons hand the stored link and text to
 * ShareWechatUtils.shareWechat and then dismiss. The buttons differ only in the boolean they pass:
 * true for shareWechat and false for shareCircleFriends. What that flag selects is decided inside
 * ShareWechatUtils.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogShareBinding;
import com.lp.translate.utils.ShareWechatUtils;

import java.util.Objects;

public class ShareDialog extends Dialog {
    /**
     * The context given at construction, passed on to the share helper together with the link and
     * text.
     */
    private final Context context;
    private final String urlLink;
    private final String content;

    public ShareDialog(@NonNull Context context, String urlLink, String content) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.urlLink = urlLink;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogShareBinding binding = DialogShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding.shareWechat.setOnClickListener(v -> {
            ShareWechatUtils.shareWechat(context, urlLink, content, true);
            // Dismissing right after the call closes the dialog whatever the outcome of the share.
            dismiss();
        });

        binding.shareCircleFriends.setOnClickListener(v -> {
            ShareWechatUtils.shareWechat(context, urlLink, content, false);
            dismiss();
        });

        // Full width but vertically centered, unlike the bottom-anchored share sheets.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
