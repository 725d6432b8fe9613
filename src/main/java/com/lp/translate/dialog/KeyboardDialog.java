/*
 * Shows a full-screen numeric keypad that builds a string in tvNumber, one key label at a time.
 * Every key appends its own text, and tvT2 is the only key that also sends the result. Before
 * sending, extractContent trims the accumulated string using '#' markers, and the listener
 * receives that trimmed value.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.lp.translate.R;
import com.lp.translate.databinding.DialogKeyboardBinding;

import java.util.Objects;

public class KeyboardDialog extends Dialog {
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    private DialogKeyboardBinding binding;

    public KeyboardDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DialogKeyboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back key and outside touches are both disabled, so the igClose icon is the only way
        // the dialog closes itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.igClose.setOnClickListener(v -> dismiss());
        // Each key appends the label it currently displays, so changing a label in the layout
        // changes what is typed.
        binding.tvOne.setOnClickListener(v -> getNumS(binding.tvOne.getText().toString(), false));
        binding.tvTwo.setOnClickListener(v -> getNumS(binding.tvTwo.getText().toString(), false));
        binding.tvThree.setOnClickListener(v -> getNumS(binding.tvThree.getText().toString(), false));
        binding.tvFour.setOnClickListener(v -> getNumS(binding.tvFour.getText().toString(), false));
        binding.tvFive.setOnClickListener(v -> getNumS(binding.tvFive.getText().toString(), false));
        binding.tvSix.setOnClickListener(v -> getNumS(binding.tvSix.getText().toString(), false));
        binding.tvSeven.setOnClickListener(v -> getNumS(binding.tvSeven.getText().toString(), false));
        binding.tvEight.setOnClickListener(v -> getNumS(binding.tvEight.getText().toString(), false));
        binding.tvNine.setOnClickListener(v -> getNumS(binding.tvNine.getText().toString(), false));
        binding.tvT1.setOnClickListener(v -> getNumS(binding.tvT1.getText().toString(), false));
        binding.tvZero.setOnClickListener(v -> getNumS(binding.tvZero.getText().toString(), false));
        // This key appends its label first, then triggers the send. The tvNumber display keeps the
        // full, untrimmed text.
        binding.tvT2.setOnClickListener(v -> getNumS(binding.tvT2.getText().toString(), true));
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    /**
     * The text is appended even when no listener is set. Nothing in this class clears tvNumber, so
     * the input keeps growing across sends.
     */
    private void getNumS(String tvNum, boolean isSend) {
        String num = binding.tvNumber.getText().toString();
        num += tvNum;
        binding.tvNumber.setText(num);
        if (isSend && dialogListener != null) {
            num = extractContent(num);
            dialogListener.onSend(num);
        }
    }

    /**
     * Returns the text between the last two '#' characters, or everything before a lone trailing
     * '#'. For example, "12#34#" gives "34", "123#" gives "123", and "123" stays "123".
     */
    public static String extractContent(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }

        int filterIgnoredIndex = input.lastIndexOf("#");
        // When the only '#' is the first character, as in "#", the input comes back unchanged.
        if (filterIgnoredIndex == -1 || filterIgnoredIndex == 0) {
            return input;
        }

        String filterIgnoredPart = input.substring(0, filterIgnoredIndex);
        int privacyIndex = filterIgnoredPart.lastIndexOf("#");

        if (privacyIndex == -1) {
            return filterIgnoredPart;
        } else {
            // In "12#34#", privacyIndex is 2 and filterIgnoredIndex is 5, so substring(3, 5)
            // returns "34".
            return input.substring(privacyIndex + 1, filterIgnoredIndex);
        }
    }

    public interface OnDialogListener {
        void onSend(String num);
    }
}
