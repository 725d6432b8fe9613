/*
 * Shows a bottom sheet listing four call modes with their prices and lets the user choose one. The
 * selection starts from the mode stored under SpConstants.PHONE_MODE and changes as rows are
 * tapped. linCall then passes the chosen mode to the listener. The chosen mode is not written back
 * to preferences here.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.lp.translate.R;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.DialogPhonePriceBinding;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;

import java.util.Objects;

public class PhonePriceDialog extends Dialog {
    /**
     * Price for options two and four.
     */
    private final double price;
    /**
     * Price shown for option one.
     */
    private final double noTranslatePrice;
    /**
     * Price shown for option three.
     */
    private final double oneWayPrice;
    /**
     * The mode currently highlighted. setView updates it, and linCall reads it.
     */
    private int phoneType;
    private final Context context;

    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    public PhonePriceDialog(Context context, double price, double noTranslatePrice, double oneWayPrice) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.price = price;
        this.noTranslatePrice = noTranslatePrice;
        this.oneWayPrice = oneWayPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogPhonePriceBinding binding = DialogPhonePriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Options two and four have the same translated price; four also turns the original voice off.
        binding.tvCallOne.setText(context.getString(R.string.phone_price, OftenUtils.formatNum(noTranslatePrice)));
        // Each price is formatted with OftenUtils.formatNum before it is inserted into its string
        // resource.
        binding.tvCallTwo.setText(context.getString(R.string.phone_translate_price, OftenUtils.formatNum(price)));
        binding.tvCallFour.setText(context.getString(R.string.phone_translate_only_price, OftenUtils.formatNum(price)));
        binding.tvCallThree.setText(context.getString(R.string.one_way_price, OftenUtils.formatNum(oneWayPrice)));
        // If nothing is stored under the preference key, the dialog starts on PhoneModelTwo.
        phoneType = SpUtils.getValue(SpConstants.PHONE_MODE, Constant.PhoneModelTwo);
        setView(binding, phoneType);
        binding.linCallOne.setOnClickListener(v -> setView(binding, Constant.PhoneModelOne));
        binding.linCallTwo.setOnClickListener(v -> setView(binding, Constant.PhoneModelTwo));
        binding.linCallThree.setOnClickListener(v -> setView(binding, Constant.PhoneModelThree));
        binding.linCallFour.setOnClickListener(v -> setView(binding, Constant.PhoneModelFour));
        binding.linCall.setOnClickListener(v -> {
            // With no listener set, tapping the call row does nothing, and the dialog stays open
            // either way.
            if (dialogListener != null)
                dialogListener.onClick(phoneType);
        });
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog is anchored to the bottom edge and stretched to full width.
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    /**
     * Highlights exactly one of the four icons for a known mode. If type matches none of the four
     * constants, the icons keep their previous state, but phoneType still takes that value.
     */
    private void setView(DialogPhonePriceBinding binding, int type) {
        if (type == Constant.PhoneModelOne) {
            binding.igCallOne.setSelected(true);
            binding.igCallTwo.setSelected(false);
            binding.igCallThree.setSelected(false);
            binding.igCallFour.setSelected(false);
        } else if (type == Constant.PhoneModelTwo) {
            binding.igCallOne.setSelected(false);
            binding.igCallTwo.setSelected(true);
            binding.igCallThree.setSelected(false);
            binding.igCallFour.setSelected(false);
        } else if (type == Constant.PhoneModelThree) {
            binding.igCallOne.setSelected(false);
            binding.igCallTwo.setSelected(false);
            binding.igCallThree.setSelected(true);
            binding.igCallFour.setSelected(false);
        } else if (type == Constant.PhoneModelFour) {
            binding.igCallOne.setSelected(false);
            binding.igCallTwo.setSelected(false);
            binding.igCallThree.setSelected(false);
            binding.igCallFour.setSelected(true);
        }
        // Stored last, so the next linCall tap reports whatever mode was most recently chosen.
        this.phoneType = type;
    }


    public interface OnDialogListener {
        void onClick(int type);
    }
}
