/*
 * Builds a bottom-sheet report form for a piece of chat content. The user picks at most one tag
 * from the R.array.report_data list and can add a written description. Everything is set up in the
 * constructor: window layout, then the adapter, then the tag data, then the listeners. On submit,
 * the content, description and tag are sent with reportAiChat, and a loading indicator is shown
 * until a result comes back.
 */
package com.lp.translate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.toast.ToastUtils;
import com.lp.translate.R;
import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.adapter.SingleViewHolder;
import com.lp.translate.databinding.DialogReportBinding;
import com.lp.translate.databinding.ItemReportBinding;
import com.lp.translate.httpBean.BaseResponse;
import com.lp.translate.httpUtils.BaseObserver;
import com.lp.translate.httpUtils.BaseRequest;
import com.lp.translate.model.ReportTagBean;
import com.lp.translate.utils.LoadingManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReportChatDialog extends Dialog {
    private final DialogReportBinding binding;
    private final Context context;
    private CommonAdapter<ReportTagBean> adapter;
    private final List<ReportTagBean> dataList = new ArrayList<>();
    /**
     * The chat text being reported, sent as the "content" field.
     */
    private final String content;

    public ReportChatDialog(Context context, String content) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.content = content;
        binding = DialogReportBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        if (window != null) {
            // The window background is made transparent, so the layout's own background defines
            // the visible shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }
        // initAdapter must run before initData, because initData notifies the adapter it creates.
        initAdapter();
        initData();
        initListener();
    }

    private void initListener() {
        binding.igbClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvSubmit.setOnClickListener(v -> {
            // The first selected tag is used. The item-click handler keeps at most one selected,
            // so null means no tag was chosen.
            String tag = null;
            for (ReportTagBean bean : dataList) {
                if (bean.isSelected()) {
                    tag = bean.getName();
                    break;
                }
            }
            String contentS = binding.edContent.getText().toString();
            // Submission is blocked only when both the tag and the description are empty, so
            // either one alone is enough.
            if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(contentS)) {
                ToastUtils.show(getContext().getString(R.string.report_submit_tips));
                return;
            }
            submitReport(contentS, tag);
        });
    }

    private void submitReport(String contentS, String tag) {
        // Each callback below hides this loading indicator, whether the call succeeds or fails.
        LoadingManager.getInstance().show(context, context.getString(R.string.submit_ing));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        jsonObject.put("description", contentS);
        // The tag may be null here when the user only typed a description.
        jsonObject.put("label", tag);
        BaseRequest.getInstance()
                .getApiService()
                .reportAiChat(BaseRequest.toJson(jsonObject.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> t) {
                        LoadingManager.getInstance().dismiss();
                        ToastUtils.show(context.getString(R.string.submit_success));
                        // The form closes only on success. On error it stays open with its input
                        // intact, so the user can submit again.
                        dismiss();
                    }

                    @Override
                    public void onError(String message) {
                        LoadingManager.getInstance().dismiss();
                        ToastUtils.show(context.getString(R.string.submit_fail));
                    }
                });
    }

    private void initAdapter() {
        (adapter = new CommonAdapter<ReportTagBean>(getContext(), dataList) {
            @Override
            public SingleViewHolder setComViewHolder(View root, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, ReportTagBean itemVo) {
                ItemReportBinding binding = (ItemReportBinding) holder.getBinding();
                binding.itemName.setText(itemVo.getName());
                binding.itemName.setSelected(itemVo.isSelected());
            }
        }).setOnItemClickListener((pos, view) -> {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelected(i == pos);
            }
            adapter.notifyDataSetChanged();
        });
        // The flexbox layout places tags in rows, left-aligned, and wraps them to new lines as
        // space runs out.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recycleTag.setLayoutManager(flexboxLayoutManager);
        binding.recycleTag.setAdapter(adapter);
    }

    private void initData() {
        String[] strings = getContext().getResources().getStringArray(R.array.report_data);
        dataList.clear();
        for (String string : strings) {
            dataList.add(new ReportTagBean(string));
        }
        // The list was cleared just above and this runs once from the constructor, so all items
        // are reported as a fresh insertion starting at 0.
        adapter.notifyItemRangeInserted(0, strings.length);
    }
}
