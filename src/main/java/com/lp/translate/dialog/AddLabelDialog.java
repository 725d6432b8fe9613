/*
 * Shows a full-width dialog at the bottom of the screen that lists existing labels for a piece of
 * text and, in edit mode, lets the user type a new one. The constructor stores the text, the label
 * list and the edit flag. onCreate then builds the view through initView, which fills the header,
 * wires the record button and hands the list to initAdapter. A typed label only leaves through
 * OnDialogListener, so adding it to the list, refreshing the rows and closing the dialog are left
 * to the listener.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.databinding.DialogAddLabelBinding;
import com.lp.translate.databinding.ItemLabelBinding;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.DateUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.UIUtils;
import com.lp.translate.utils.image.GlideUtils;

import java.util.List;
import java.util.Objects;

/**
 * 添加标签弹框
 */
public class AddLabelDialog extends Dialog {
    private final Context mContext;
    private final String content;
    private final boolean isEdit;
    /**
     * Passed to the adapter in initAdapter; nothing in this class adds to it or removes from it.
     */
    private final List<NewTranslateBean.LabelBean> labelBeanList;
    /**
     * Stays null until setDialogListener is called; the record button checks for null, so a tap
     * before then does nothing.
     */
    private OnDialogListener dialogListener;

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface OnDialogListener {
        void addLabel(String label);
    }

    public AddLabelDialog(Context context, List<NewTranslateBean.LabelBean> labelBeanList, String content, boolean isEdit) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
        this.content = content;
        this.labelBeanList = labelBeanList;
        this.isEdit = isEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        DialogAddLabelBinding binding = DialogAddLabelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // An empty or null content leaves the layout's own text in tvContent.
        if (!TextUtils.isEmpty(content)) {
            binding.tvContent.setText(content);
        }
        binding.edContent.setText("");

        initAdapter(binding.recycle);

        binding.tvRecord.setOnClickListener(v -> {
            String label = binding.edContent.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so a label made only of
            // spaces still reaches the listener.
            if (TextUtils.isEmpty(label)) {
                ToastUtils.show(mContext.getString(R.string.content_null_tips));
                return;
            }
            // After the callback the input is not cleared and the dialog stays open.
            if (dialogListener != null) {
                dialogListener.addLabel(label);
            }
        });

        // Outside edit mode the input row uses GONE, so it takes no space and the list fills the
        // fixed window height.
        if (isEdit) {
            binding.linEdit.setVisibility(View.VISIBLE);
        } else {
            binding.linEdit.setVisibility(View.GONE);
        }

        //弹出窗口大小
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 40% of the screen height in pixels, so a 2400 px screen gives 960 px, and
        // BOTTOM gravity pins the window to the lower edge.
        layoutParams.height = (int) (UIUtils.getScreenHeightInPx(MyApplication.getInstance()) * 0.4);
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    private void initAdapter(RecyclerView recyclerview) {
        CommonAdapter<NewTranslateBean.LabelBean> mAdapter = new CommonAdapter<NewTranslateBean.LabelBean>(mContext, labelBeanList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, NewTranslateBean.LabelBean bean) {
                ItemLabelBinding binding = (ItemLabelBinding) holder.getBinding();

                // The avatar and name are read from stored preferences rather than from the bean,
                // so every row shows the current user's avatar and name; only the time and the
                // label text vary per item.
                String headImg = SpUtils.getValue(SpConstants.USER_HEAD, "");
                GlideUtils.intoRadius(AddLabelDialog.this.mContext, headImg, binding.itemHead, 20);

                String userName = SpUtils.getValue(SpConstants.USER_NAME, "");
                binding.itemName.setText(userName);

                binding.itemTime.setText(DateUtils.getDateToString(bean.getNowTime(), DateUtils.normalFormat));
                binding.itemContent.setText(bean.getLabel());
            }

        };
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recyclerview.setAdapter(mAdapter);
    }


}
