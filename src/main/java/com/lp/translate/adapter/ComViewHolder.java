/*
 * Base holder for list rows that makes itself the click and long-click listener of its root view,
 * then calls init so subclasses can look up child views. A click passes the holder's layout
 * position and the clicked view to the listener last given to onItemClickListener.
 */
package com.lp.translate.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder
 * onClick 通过 setOnClickListener 转发给 OnItemClickListener
 * init 在构造时调用
 */
public abstract class ComViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    OnItemClickListener onItemClickListener;

    public ComViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        // init runs inside this constructor, before a subclass constructor's own statements and
        // field initializers, so an override must not rely on subclass fields being set.
        this.init(view);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.getLayoutPosition(), v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    public void onItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * <p>description：初始化布局文件里面的view，子类可重写</p>
     *
     * @param itemView 本 ViewHolder 的布局 view
     */
    public void init(View itemView) {
    }
}
