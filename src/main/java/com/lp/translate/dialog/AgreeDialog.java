/*
 * Shows a centred consent dialog that cannot be dismissed without a choice. Its description text
 * carries two tappable phrases: one opens the user agreement and the other opens the privacy
 * policy, both in BaseWebActivity. The dialog holds a ViewBindingActivity because the links
 * navigate through that activity's goToActivity. initView, run from onCreate, sizes the window,
 * builds the linked text through setTextTips and routes the agree and disagree buttons to
 * OnDialogListener, which decides what happens next.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.base.ViewBindingActivity;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.databinding.DialogAgreeBinding;
import com.lp.translate.utils.UIUtils;

import java.util.Objects;

/**
 * 隐私协议弹框
 */
public class AgreeDialog<T extends ViewBinding> extends Dialog {
    /**
     * Used for string and colour lookups and for navigation from the link spans.
     */
    private final ViewBindingActivity<T> context;
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnDialogListener {
        void onAgree();

        void onDisagree();
    }

    public AgreeDialog(ViewBindingActivity<T> context) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        DialogAgreeBinding binding = DialogAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and outside taps cannot close the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        //文字提示
        setTextTips(binding);

        // The listener is called without a null check, so setDialogListener must be called before
        // the dialog is shown.
        binding.agree.setOnClickListener(v -> dialogListener.onAgree());
        binding.disagree.setOnClickListener(v -> dialogListener.onDisagree());

        //弹出窗口大小
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // The width is 90% of the screen width, so a 1080 px screen gives 972 px; the height wraps
        // the content.
        layoutParams.width = (int) (UIUtils.getScreenWidthInPx(MyApplication.getInstance()) * 0.9);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    private void setTextTips(DialogAgreeBinding binding) {
        //设置不同的字体颜色和点击事件
        String descStr = context.getString(R.string.agree_desc);
        SpannableStringBuilder style = new SpannableStringBuilder(descStr);
        int color = context.getColor(R.color.color_0FE3BD);

        //用户协议
        String strXy = context.getString(R.string.agree_xy);
        // indexOf finds the first occurrence of the phrase in the description, and the span covers
        // start up to but not including end, so a 6-character phrase at index 10 covers 10 to 16.
        // The description must contain the phrase, because indexOf returns -1 when it is absent
        // and that gives an invalid span range.
        int start = descStr.indexOf(strXy);
        int end = start + strXy.length();
        // The colour needs its own span because the updateDrawState override below does not call
        // super, and that drops the default link colour as well as the underline.
        style.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both links open the same activity and differ only in the title and url extras.
                Bundle data = new Bundle();
                data.putString("title", context.getString(R.string.set_user_agreement));
                data.putString("url", HttpUrl.Agreement_Url);
                context.goToActivity(BaseWebActivity.class, data);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策
        String strZc = context.getString(R.string.agree_zc);
        // The same lookup for the privacy phrase, reusing start and end.
        start = descStr.indexOf(strZc);
        end = start + strZc.length();
        style.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle data = new Bundle();
                data.putString("title", context.getString(R.string.set_privacy_policy));
                data.putString("url", HttpUrl.Privacy_Policy_Url);
                context.goToActivity(BaseWebActivity.class, data);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.desc.setText(style);
        // Without LinkMovementMethod, ClickableSpan.onClick never receives taps in a TextView.
        binding.desc.setMovementMethod(LinkMovementMethod.getInstance());

        //去除点击时的背景色
        binding.desc.setHighlightColor(context.getColor(R.color.transparent));
    }


}
