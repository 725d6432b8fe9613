/*
 * Bottom sheet for caption settings: an auto-speak switch stored under IS_AUTO_TTS and a choice of
 * bilingual, original-only or translation-only captions. The caption choice is part of a FontStyle
 * object stored as JSON. setView loads that object into the four fields, and each tap rewrites the
 * whole object through saveFont, so the size and colours loaded at open are kept.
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
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.DialogBilingualSetBinding;
import com.lp.translate.model.FontStyle;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.SpUtils;

import java.util.Objects;

public class BilingualSetDialog extends Dialog {
    private DialogBilingualSetBinding binding;
    /**
     * These four fields mirror the stored FontStyle; they stay 0 when nothing is stored or parsing
     * returns null, and saveFont then writes those zeros back.
     */
    private int fontSize = 0;
    private int originalFontColor = 0;
    private int translateFontColor = 0;
    private int captionsType = 0;

    public interface OnDialogListener {
        void onAuto(boolean isAuto);
    }

    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public BilingualSetDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DialogBilingualSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The switch defaults to on when no value is stored; each change is saved at once and
        // passed to the listener if one is set.
        boolean isAutoTts = SpUtils.getValue(SpConstants.IS_AUTO_TTS, true);
        binding.autoOff.setDefOff(isAutoTts);
        binding.autoOff.setCheckBoxCall(isCheck1 -> {
            SpUtils.saveValue(isCheck1, SpConstants.IS_AUTO_TTS);
            if (dialogListener != null) {
                dialogListener.onAuto(isCheck1);
            }
        });

        setView();

        binding.tvDouble.setOnClickListener(view -> {
            setCaptionsType(0, true);
        });
        binding.tvOriginal.setOnClickListener(view -> {
            setCaptionsType(1, true);
        });
        binding.tvTranslate.setOnClickListener(view -> {
            setCaptionsType(2, true);
        });

        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * Uses the saved caption type only to mark the selection, passing isSave false so that opening
     * the dialog never writes preferences.
     */
    private void setView() {
        String fontStyle = SpUtils.getValue(SpConstants.FONT_STYLE, "");
        if (!TextUtils.isEmpty(fontStyle)) {
            FontStyle style = JsonUtils.jsonToObject(fontStyle, FontStyle.class);
            if (style != null) {
                fontSize = style.getFontSize();
                originalFontColor = style.getOriginalFontColor();
                translateFontColor = style.getTranslateFontColor();
                captionsType = style.getCaptionsType();
            }
        }
        setCaptionsType(captionsType, false);
    }

    /**
     * Serialises all four fields together, so a caption change keeps the size and colours read in
     * setView.
     */
    private void saveFont() {
        String font = JsonUtils.setJson(new FontStyle(fontSize, originalFontColor, translateFontColor, captionsType));
        SpUtils.saveValue(font, SpConstants.FONT_STYLE);
    }

    /**
     * 0 selects bilingual, 1 original only and 2 translation only. Any other value highlights
     * bilingual, but the raw value is still kept; for example, a stored 5 shows bilingual and
     * stays in captionsType until a tap replaces it.
     */
    private void setCaptionsType(int type, boolean isSave) {
        switch (type) {
            case 1:
                binding.tvDouble.setSelected(false);
                binding.tvOriginal.setSelected(true);
                binding.tvTranslate.setSelected(false);
                break;
            case 2:
                binding.tvDouble.setSelected(false);
                binding.tvOriginal.setSelected(false);
                binding.tvTranslate.setSelected(true);
                break;
            default:
                binding.tvDouble.setSelected(true);
                binding.tvOriginal.setSelected(false);
                binding.tvTranslate.setSelected(false);
                break;

        }
        captionsType = type;
        if (isSave) {
            saveFont();
        }
    }
}
