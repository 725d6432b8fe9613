/*
 * Lets the user pick caption styling and saves the choice through SpUtils under
 * SpConstants.FONT_STYLE when the sure button is tapped. The styling covers a font size step, an
 * original-text color, a translated-text color and a caption mode. setView first loads any saved
 * FontStyle into the four int fields and then replays them through the setters. Each setter marks
 * one view of its group as selected, clears the rest and records the index. Closing the dialog any
 * way other than sure discards the changes. When isSpeech is true, the linTranslate and linZm rows
 * are hidden, but their current values are still saved.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.DialogSwitchFontBinding;
import com.lp.translate.model.FontStyle;
import com.lp.translate.utils.JsonUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class SwitchFontDialog extends Dialog {
    /**
     * Fixed at construction; it only changes which rows are visible, not what gets saved.
     */
    private final boolean isSpeech;

    public SwitchFontDialog(@NonNull Context context, boolean isSpeech) {
        super(context, R.style.NormalDialogStyle);
        this.isSpeech = isSpeech;
    }

    private DialogSwitchFontBinding binding;
    /**
     * Selected index per group, 0 to 3 for size and colors and 0 to 2 for captionsType; the zero
     * defaults pick the first option of each group when nothing has been saved.
     */
    private int fontSize = 0;
    private int originalFontColor = 0;
    private int translateFontColor = 0;
    private int captionsType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DialogSwitchFontBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (isSpeech) {
            binding.linTranslate.setVisibility(View.GONE);
            binding.linZm.setVisibility(View.GONE);
        } else {
            binding.linTranslate.setVisibility(View.VISIBLE);
            binding.linZm.setVisibility(View.VISIBLE);
        }

        // Runs before the click listeners are attached, so the stored choice is already
        // highlighted when the dialog first appears.
        setView();

        // Each button passes its index within its group; size indexes 0 to 3 map to tv14, tv16,
        // tv18 and tv20 in that order.
        binding.tv14.setOnClickListener(view -> {
            setTextSize(0);
        });
        binding.tv16.setOnClickListener(view -> {
            setTextSize(1);
        });
        binding.tv18.setOnClickListener(view -> {
            setTextSize(2);
        });
        binding.tv20.setOnClickListener(view -> {
            setTextSize(3);
        });
        // Original-text color indexes: 0 tvYwBlack, 1 tvYwGreen, 2 tvYwRed, 3 tvYwYellow; the
        // translated-text row below uses the same numbering for its tvTran views.
        binding.tvYwBlack.setOnClickListener(view -> {
            setOriginalType(0);
        });
        binding.tvYwGreen.setOnClickListener(view -> {
            setOriginalType(1);
        });
        binding.tvYwRed.setOnClickListener(view -> {
            setOriginalType(2);
        });
        binding.tvYwYellow.setOnClickListener(view -> {
            setOriginalType(3);
        });
        binding.tvTranBlack.setOnClickListener(view -> {
            setTranslateType(0);
        });
        binding.tvTranGreen.setOnClickListener(view -> {
            setTranslateType(1);
        });
        binding.tvTranRed.setOnClickListener(view -> {
            setTranslateType(2);
        });
        binding.tvTranYellow.setOnClickListener(view -> {
            setTranslateType(3);
        });

        // Caption mode indexes: 0 tvDouble, 1 tvOriginal, 2 tvTranslate.
        binding.tvDouble.setOnClickListener(view -> {
            setCaptionsType(0);
        });
        binding.tvOriginal.setOnClickListener(view -> {
            setCaptionsType(1);
        });
        binding.tvTranslate.setOnClickListener(view -> {
            setCaptionsType(2);
        });

        // Builds a FontStyle from the four current fields, serializes it to JSON and stores it
        // under SpConstants.FONT_STYLE, replacing any earlier value; nothing is written before
        // this tap.
        binding.sure.setOnClickListener(view -> {
            String translateStyle = JsonUtils.setJson(new FontStyle(fontSize, originalFontColor, translateFontColor, captionsType));
            SpUtils.saveValue(translateStyle, SpConstants.FONT_STYLE);
            dismiss();
        });

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // 90% of the screen width, for example 972 px on a 1080 px screen, which is a little wider
        // than the 85% dialogs.
        params.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void setView() {
        // An empty default means nothing has been saved yet, in which case the four fields keep
        // their zero values.
        String jsonStyle = SpUtils.getValue(SpConstants.FONT_STYLE, "");
        if (!TextUtils.isEmpty(jsonStyle)) {
            FontStyle fontStyle = JsonUtils.jsonToObject(jsonStyle, FontStyle.class);
            // A null parse result leaves the zero defaults in place instead of failing.
            if (fontStyle != null) {
                fontSize = fontStyle.getFontSize();
                originalFontColor = fontStyle.getOriginalFontColor();
                translateFontColor = fontStyle.getTranslateFontColor();
                captionsType = fontStyle.getCaptionsType();
            }
        }

        // Going through the setters both highlights the views and writes each value back to its
        // field, so the fields and the views agree from the start.
        setTextSize(fontSize);
        setOriginalType(originalFontColor);
        setTranslateType(translateFontColor);
        setCaptionsType(captionsType);
    }

    /**
     * Although default is listed first, switch matching does not depend on order: 0, or any value
     * other than 1 and 2, selects tvDouble. The field stores the argument as given, so an
     * unmatched value is saved unchanged even though tvDouble is highlighted.
     */
    private void setCaptionsType(int captionsType) {
        switch (captionsType) {
            default:
                binding.tvDouble.setSelected(true);
                binding.tvOriginal.setSelected(false);
                binding.tvTranslate.setSelected(false);
                break;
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
        }
        this.captionsType = captionsType;
    }

    /**
     * Same pattern for the translated-text color: 1 green, 2 red, 3 yellow, and 0 or anything else
     * highlights tvTranBlack while the raw value is stored.
     */
    private void setTranslateType(int type) {
        switch (type) {
            default:
                binding.tvTranBlack.setSelected(true);
                binding.tvTranGreen.setSelected(false);
                binding.tvTranRed.setSelected(false);
                binding.tvTranYellow.setSelected(false);
                break;
            case 1:
                binding.tvTranBlack.setSelected(false);
                binding.tvTranGreen.setSelected(true);
                binding.tvTranRed.setSelected(false);
                binding.tvTranYellow.setSelected(false);
                break;
            case 2:
                binding.tvTranBlack.setSelected(false);
                binding.tvTranGreen.setSelected(false);
                binding.tvTranRed.setSelected(true);
                binding.tvTranYellow.setSelected(false);
                break;
            case 3:
                binding.tvTranBlack.setSelected(false);
                binding.tvTranGreen.setSelected(false);
                binding.tvTranRed.setSelected(false);
                binding.tvTranYellow.setSelected(true);
                break;
        }
        this.translateFontColor = type;
    }

    /**
     * Same pattern for the original-text color views; for example, 2 selects tvYwRed and clears
     * the other three.
     */
    private void setOriginalType(int type) {
        switch (type) {
            default:
                binding.tvYwBlack.setSelected(true);
                binding.tvYwGreen.setSelected(false);
                binding.tvYwRed.setSelected(false);
                binding.tvYwYellow.setSelected(false);
                break;
            case 1:
                binding.tvYwBlack.setSelected(false);
                binding.tvYwGreen.setSelected(true);
                binding.tvYwRed.setSelected(false);
                binding.tvYwYellow.setSelected(false);
                break;
            case 2:
                binding.tvYwBlack.setSelected(false);
                binding.tvYwGreen.setSelected(false);
                binding.tvYwRed.setSelected(true);
                binding.tvYwYellow.setSelected(false);
                break;
            case 3:
                binding.tvYwBlack.setSelected(false);
                binding.tvYwGreen.setSelected(false);
                binding.tvYwRed.setSelected(false);
                binding.tvYwYellow.setSelected(true);
                break;
        }
        this.originalFontColor = type;
    }

    /**
     * Size buttons: 1 tv16, 2 tv18, 3 tv20, and 0 or any unmatched value highlights tv14 while the
     * raw value is stored in fontSize.
     */
    private void setTextSize(int type) {
        switch (type) {
            default:
                binding.tv14.setSelected(true);
                binding.tv16.setSelected(false);
                binding.tv18.setSelected(false);
                binding.tv20.setSelected(false);
                break;
            case 1:
                binding.tv14.setSelected(false);
                binding.tv16.setSelected(true);
                binding.tv18.setSelected(false);
                binding.tv20.setSelected(false);
                break;
            case 2:
                binding.tv14.setSelected(false);
                binding.tv16.setSelected(false);
                binding.tv18.setSelected(true);
                binding.tv20.setSelected(false);
                break;
            case 3:
                binding.tv14.setSelected(false);
                binding.tv16.setSelected(false);
                binding.tv18.setSelected(false);
                binding.tv20.setSelected(true);
                break;
        }
        this.fontSize = type;
    }
}
