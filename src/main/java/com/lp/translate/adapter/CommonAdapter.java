/*
 * Generic list adapter in which a subclass creates each holder in setComViewHolder and fills it in
 * onBindItem, receiving the item for that row. Each holder is handed the click listener stored at
 * the moment it is created. For that reason setOnItemClickListener should be called before the
 * list builds its holders.
 */
package com.lp.translate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 适配器
 * 不再调用： onBindHolder
 * 只需要调用 ：onBindItem（）
 * 因为holder 是已经包装内部处理过的
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<SingleViewHolder> {
    protected List<T> dataList;
    protected LayoutInflater mInflater;
    private ComViewHolder.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ComViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommonAdapter(Context context, List<T> dataList) {
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * 加载子view 子类重写
     *
     * @param view
     * @param viewType
     * @param parent   全局的视图容器
     */
    protected abstract SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent);

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view argument is always null here, so the subclass has to inflate its own layout,
        // using parent and mInflater.
        SingleViewHolder holder = this.setComViewHolder(null, viewType, parent);
        // The listener is captured now; a listener set later does not reach holders that already
        // exist.
        holder.onItemClickListener(onItemClickListener);
        return holder;
    }

    /**
     * 通用绑定
     */
    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
        // The item is fetched at getAdapterPosition rather than at the position argument, while
        // the position argument is still the index passed on.
        this.onBindItem(holder, position, dataList.get(holder.getAdapterPosition()));
    }


    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView's default payload overload calls the two-argument one, so payload updates
        // rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 列表长度，数据为空时为 0
     */
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * @param holder   子类各自重写
     * @param position 当前下标
     * @param value    这个位置的data内容
     */
    public void onBindItem(SingleViewHolder holder, int position, T value) {
    }
}
