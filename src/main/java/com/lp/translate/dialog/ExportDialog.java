/*
 * Offers four export formats (audio, Word, PDF and TXT), and each button calls the matching
 * listener method. None of the buttons dismisses the dialog, so the listener must close it if
 * needed. Back and outside taps do close it.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.DialogExportBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

public class ExportDialog extends Dialog {
    /**
     * It is read on every tap without a null check, so it must be set before the dialog is shown.
     */
    private OnDialogListener dialogListener;

    public interface OnDialogListener {
        /**
         * Each of the four methods is bound to exactly one button in initView: exportAudio,
         * exportDoc, exportPdf and exportTxt map to onClickAudio, onClickDoc, onClickPdf and
         * onClickTxt.
         */
        void onClickAudio();

        void onClickDoc();

        void onClickTxt();

        void onClickPdf();
    }

    public ExportDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);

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
        DialogExportBinding binding = DialogExportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Because cancelling is allowed, the user can leave without choosing any format and the
        // listener hears nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        //导出音频
        binding.exportAudio.setOnClickListener(v -> dialogListener.onClickAudio());
        
        //导出Word
        binding.exportDoc.setOnClickListener(v -> dialogListener.onClickDoc());


        //导出PDF
        binding.exportPdf.setOnClickListener(v -> dialogListener.onClickPdf());


        //导出TXT
        binding.exportTxt.setOnClickListener(v -> dialogListener.onClickTxt());
        
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // The window takes 90% of the screen width; a 1080 px screen gives 972 px.
        lp.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
