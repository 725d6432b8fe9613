/*
 * Asks the user to confirm clearing cached data, showing the given size text. On confirm, the host
 * activity's loading indicator is shown and the cache is cleared on a new background thread. The
 * dialog then returns to the UI thread to hide the indicator, dismiss itself and show a success
 * toast.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.databinding.DialogClearDataBinding;
import com.lp.translate.utils.DataCleanManager;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

/**
 * The type parameter lets any ViewBindingActivity serve as host, whatever its binding type.
 */
public class ClearDataDialog<T extends ViewBinding> extends Dialog {

    /**
     * This is typed as ViewBindingActivity and not as a plain Context so that showLoading,
     * hideLoading, showToast and runOnUiThread can be reached.
     */
    private final ViewBindingActivity<T> context;
    private final String dataSize;

    public ClearDataDialog(@NonNull ViewBindingActivity<T> context, String dataSize) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.dataSize = dataSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogClearDataBinding binding = DialogClearDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // dataSize is displayed exactly as the caller formatted it.
        binding.dataDesc.setText(dataSize);

        //取消
        binding.cancel.setOnClickListener(v -> dismiss());

        //确定
        binding.sure.setOnClickListener(v -> clearData());


        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    private void clearData() {
        context.showLoading();
        // The clearing runs off the main thread so the UI stays responsive while the indicator
        // shows.
        new Thread(() -> {
            DataCleanManager.clearAllCache(context);
            // Hiding the indicator, dismissing and the toast touch views, so they are posted back
            // to the UI thread and run only after clearAllCache returns.
            context.runOnUiThread(() -> {
                context.hideLoading();
                dismiss();
                context.showToast(context.getString(R.string.clear_success));
            });
        }).start();
    }
}
