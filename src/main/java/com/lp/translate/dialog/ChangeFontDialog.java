/*
 * Lets the user pick one of four text sizes, one of four colours for each of two text groups and
 * one of three display modes, plus an on/off switch. Each choice is kept in a field as an index.
 * Each setter moves the selected highlight to the tapped option and stores its index. Confirm
 * reports all five current values to the listener in one call. Closing the dialog any other way
 * reports nothing, so the caller's settings stay as they were.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogChangeFontBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class ChangeFontDialog extends Dialog {

    /**
     * This is kept as a field rather than a local because the four setters use it. They must not
     * run before initView, while it is still null.
     */
    private DialogChangeFontBinding binding;

    public interface OnDialogListener {
        void onClick(int sizeType, int colorType, int colorTrans, int lang, boolean xfc);
    }

    private OnDialogListener dialogListener;

    /**
     * Size index 0 to 3, matching tv14, tv16, tv18 and tv20 in that order.
     */
    private int sizeI;
    /**
     * Colour index 0 to 3 for the tvYw options (black, green, red, yellow). colorT below uses the
     * same order for the tvTran options.
     */
    private int colorI;
    private int colorT;
    /**
     * Mode index 0 to 2 (tvDouble, tvOriginal, tvTranslate). It stays 0 when it is built with the
     * first constructor.
     */
    private int zmType = 0;
    /**
     * Current switch state; it seeds onOffView and is updated by its callback.
     */
    private boolean isOpenXfc;
    /**
     * When true, linZm is hidden.
     */
    private boolean isShow;

    /**
     * linXfc is shown only when this is true. Only the seven-argument constructor can set it, so
     * the other two always hide the switch row.
     */
    private boolean isShowXfc = false;

    /**
     * Leaves zmType at 0, the switch off and its row hidden; showLinZm true hides the mode row.
     */
    public ChangeFontDialog(@NonNull Context context, int sizeType, int colorType, int colorTrans, boolean showLinZm) {
        super(context, R.style.NormalDialogStyle);
        this.sizeI = sizeType;
        this.colorI = colorType;
        this.colorT = colorTrans;
        this.isShow = showLinZm;
    }

    /**
     * Shows the mode row with langType preselected; the switch row stays hidden and the switch
     * off.
     */
    public ChangeFontDialog(@NonNull Context context,  int sizeType, int colorType, int colorTrans, int langType) {
        super(context, R.style.NormalDialogStyle);
        this.sizeI = sizeType;
        this.colorI = colorType;
        this.colorT = colorTrans;
        this.zmType = langType;
    }

    /**
     * The only constructor that sets the switch state and can show the switch row.
     */
    public ChangeFontDialog(@NonNull Context context, int sizeType, int colorType, int colorTrans, int langType, boolean xfc, boolean showLinXfc) {
        super(context, R.style.NormalDialogStyle);
        this.sizeI = sizeType;
        this.colorI = colorType;
        this.colorT = colorTrans;
        this.zmType = langType;
        isOpenXfc = xfc;
        isShowXfc = showLinXfc;
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DialogChangeFontBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unlike the confirm-only dialogs here, this one can be dismissed by back or an outside
        // tap, which discards any changes.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (isShowXfc){
            binding.linXfc.setVisibility(View.VISIBLE);
        }else {
            binding.linXfc.setVisibility(View.GONE);
        }
        binding.onOffView.setDefOff(isOpenXfc);
        // Keeps isOpenXfc in step with every toggle, so confirm reports the switch as it is at
        // that moment.
        binding.onOffView.setCheckBoxCall(isOpen -> isOpenXfc = isOpen);
        if (isShow) {
            binding.linZm.setVisibility(View.GONE);
        }

        // Applies the constructor values so the matching options show as selected when the dialog
        // opens. The setters write the same values back, so the fields do not change.
        setTextSize(sizeI);
        setTextColor(colorI);
        setTranslateColor(colorT);
        setZmType(zmType);
        // Each option's click calls the setter with its fixed index, so only the highlight and one
        // field change and nothing is reported yet.
        binding.tv14.setOnClickListener(v -> {
            setTextSize(0);
        });

        binding.tv16.setOnClickListener(v -> {
            setTextSize(1);
        });

        binding.tv18.setOnClickListener(v -> {
            setTextSize(2);
        });

        binding.tv20.setOnClickListener(v -> {
            setTextSize(3);
        });

        binding.tvYwBlack.setOnClickListener(v -> {
            setTextColor(0);
        });

        binding.tvYwGreen.setOnClickListener(v -> {
            setTextColor(1);
        });

        binding.tvYwRed.setOnClickListener(v -> {
            setTextColor(2);
        });

        binding.tvYwYellow.setOnClickListener(v -> {
            setTextColor(3);
        });

        binding.tvTranBlack.setOnClickListener(v -> {
            setTranslateColor(0);
        });

        binding.tvTranGreen.setOnClickListener(v -> {
            setTranslateColor(1);
        });

        binding.tvTranRed.setOnClickListener(v -> {
            setTranslateColor(2);
        });

        binding.tvTranYellow.setOnClickListener(v -> {
            setTranslateColor(3);
        });

        binding.tvDouble.setOnClickListener(v -> {
            setZmType(0);
        });

        binding.tvOriginal.setOnClickListener(v -> {
            setZmType(1);
        });

        binding.tvTranslate.setOnClickListener(v -> {
            setZmType(2);
        });

        //确定
        binding.sure.setOnClickListener(v -> dialogListener.onClick(sizeI, colorI, colorT, zmType, isOpenXfc));

        // The width is 90% of the screen width, e.g. 1080 px gives 972 px.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    /**
     * The selected state is set on exactly one of the four views, e.g. 2 selects tv18 and clears
     * the others. A value outside 0 to 3 matches no case, so every view keeps its current state,
     * but the value is still stored and later reported.
     */
    private void setTextSize(int sizeType) {
        switch (sizeType) {
            case 0 -> {
                binding.tv14.setSelected(true);
                binding.tv16.setSelected(false);
                binding.tv18.setSelected(false);
                binding.tv20.setSelected(false);
            }
            case 1 -> {
                binding.tv14.setSelected(false);
                binding.tv16.setSelected(true);
                binding.tv18.setSelected(false);
                binding.tv20.setSelected(false);
            }
            case 2 -> {
                binding.tv14.setSelected(false);
                binding.tv16.setSelected(false);
                binding.tv18.setSelected(true);
                binding.tv20.setSelected(false);
            }
            case 3 -> {
                binding.tv14.setSelected(false);
                binding.tv16.setSelected(false);
                binding.tv18.setSelected(false);
                binding.tv20.setSelected(true);
            }
        }
        sizeI = sizeType;
    }

    /**
     * Works the same way for the tvYw group: for example, 1 selects tvYwGreen only. Out-of-range
     * values change no view but are still stored in colorI.
     */
    private void setTextColor(int colorType) {
        switch (colorType) {
            case 0 -> {
                binding.tvYwBlack.setSelected(true);
                binding.tvYwGreen.setSelected(false);
                binding.tvYwRed.setSelected(false);
                binding.tvYwYellow.setSelected(false);
            }
            case 1 -> {
                binding.tvYwBlack.setSelected(false);
                binding.tvYwGreen.setSelected(true);
                binding.tvYwRed.setSelected(false);
                binding.tvYwYellow.setSelected(false);
            }
            case 2 -> {
                binding.tvYwBlack.setSelected(false);
                binding.tvYwGreen.setSelected(false);
                binding.tvYwRed.setSelected(true);
                binding.tvYwYellow.setSelected(false);
            }
            case 3 -> {
                binding.tvYwBlack.setSelected(false);
                binding.tvYwGreen.setSelected(false);
                binding.tvYwRed.setSelected(false);
                binding.tvYwYellow.setSelected(true);
            }
        }
        colorI = colorType;
    }

    /**
     * Works the same way for the tvTran group and colorT; 3, for example, leaves only tvTranYellow
     * selected.
     */
    private void setTranslateColor(int translateType) {
        switch (translateType) {
            case 0 -> {
                binding.tvTranBlack.setSelected(true);
                binding.tvTranGreen.setSelected(false);
                binding.tvTranRed.setSelected(false);
                binding.tvTranYellow.setSelected(false);
            }
            case 1 -> {
                binding.tvTranBlack.setSelected(false);
                binding.tvTranGreen.setSelected(true);
                binding.tvTranRed.setSelected(false);
                binding.tvTranYellow.setSelected(false);
            }
            case 2 -> {
                binding.tvTranBlack.setSelected(false);
                binding.tvTranGreen.setSelected(false);
                binding.tvTranRed.setSelected(true);
                binding.tvTranYellow.setSelected(false);
            }
            case 3 -> {
                binding.tvTranBlack.setSelected(false);
                binding.tvTranGreen.setSelected(false);
                binding.tvTranRed.setSelected(false);
                binding.tvTranYellow.setSelected(true);
            }
        }
        colorT = translateType;
    }

    /**
     * Covers three options instead of four: 0 selects tvDouble, 1 selects tvOriginal and 2 selects
     * tvTranslate. Any other value changes no view but is still stored in zmType.
     */
    private void setZmType(int langType) {
        switch (langType) {
            case 0 -> {
                binding.tvDouble.setSelected(true);
                binding.tvOriginal.setSelected(false);
                binding.tvTranslate.setSelected(false);
            }
            case 1 -> {
                binding.tvDouble.setSelected(false);
                binding.tvOriginal.setSelected(true);
                binding.tvTranslate.setSelected(false);
            }
            case 2 -> {
                binding.tvDouble.setSelected(false);
                binding.tvOriginal.setSelected(false);
                binding.tvTranslate.setSelected(true);
            }
        }
        zmType = langType;
    }
}
