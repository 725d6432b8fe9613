/*
 * Lists answer beans in a RecyclerView, showing each as its 1-based number and a colon, followed
 * by its trimmed text. The adapter also records which holder currently shows which position. That
 * lets updateContent store new text in a bean and redraw only that row, with no notify call.
 * Binding and recycling keep this record current, and rows off screen simply read the updated bean
 * the next time they are bound.
 */
package com.lp.translate.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.base.MyApplication;
import com.lp.translate.databinding.ItemAiAnswerBinding;
import com.lp.translate.model.AutoAiAnswerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiAnswerAdapter extends RecyclerView.Adapter<AiAnswerAdapter.AnswerViewHolder> {

    private final List<AutoAiAnswerBean> data;

    /**
     * Maps each currently bound position to its holder; a holder leaves the map when it is
     * recycled or rebound at another position.
     */
    private final Map<Integer, AnswerViewHolder> visibleViewHolders = new HashMap<>();

    public AiAnswerAdapter(List<AutoAiAnswerBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAiAnswerBinding binding = ItemAiAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        AnswerViewHolder viewHolder = new AnswerViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        // A reused holder may still be registered under its old position. Removing it first keeps
        // each holder under a single key, so updateContent never redraws a row that now shows
        // another item.
        visibleViewHolders.values().remove(holder);
        visibleViewHolders.put(position, holder);
        AutoAiAnswerBean bean = data.get(position);
        holder.bind(bean, position);
    }


    @Override
    public void onViewRecycled(@NonNull AnswerViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder shows no item, so updateContent must no longer reach it.
        visibleViewHolders.values().remove(holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 更新指定位置的内容
    public void updateContent(int position, String newContent) {
        // Positions outside the list are ignored and nothing changes.
        if (position >= 0 && position < data.size()) {
            AutoAiAnswerBean bean = data.get(position);
            // The bean is changed in place in the list given to the constructor, so later rebinds
            // of this row also show the new text.
            bean.setText(newContent);

            // 只更新可见的 ViewHolder
            AnswerViewHolder holder = visibleViewHolders.get(position);
            if (holder != null) {
                holder.bind(bean, position);
            }
            // 不可见的项会在滚动到可见时自动 onBind
        }
    }


    /**
     * ViewHolder 类
     */
     static class AnswerViewHolder extends RecyclerView.ViewHolder {

        private final ItemAiAnswerBinding binding;

        public AnswerViewHolder(ItemAiAnswerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Null or empty text clears the row's current text. For position 0 and text " hi
         * " the row shows "1:hi", with "1:" and "hi" in two colours.
         */
        public void bind(AutoAiAnswerBean bean, int position) {
            if (!TextUtils.isEmpty(bean.getText())) {
                // 序号文本
                String indexText = (position + 1) + ":";
                // 答案内容
                String content = bean.getText().trim();
                // 创建 SpannableStringBuilder
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(indexText).append(content);
                // 设置序号颜色
                span.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.color_0FE3BD)), 0, indexText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置内容颜色
                span.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.color_333)), indexText.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置文本
                binding.itemText.setText(span);
            } else {
                binding.itemText.setText("");
            }
        }
    }
}
