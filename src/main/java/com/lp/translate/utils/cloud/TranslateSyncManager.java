/*
 * Keeps the highlight on one row of a transcript list in step with the audio position. The
 * constructor sorts the caller's list in place by start time, which findIndex's binary search
 * depends on. onProgress and onSeek map a position to a row, restore the old row's text type, mark
 * the new one and scroll to it. currentIndex records the single highlighted row, with -1 meaning
 * none.
 */
package com.lp.translate.utils.cloud;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.adapter.CommonAdapter;
import com.lp.translate.model.NewTranslateBean;

import java.util.Comparator;
import java.util.List;

public class TranslateSyncManager {

    private final List<NewTranslateBean> data;
    private final RecyclerView recyclerView;
    private final CommonAdapter<NewTranslateBean> adapter;

    /**
     * Index of the highlighted row, or -1 when no row is highlighted.
     */
    private int currentIndex = -1;

    public TranslateSyncManager(
            List<NewTranslateBean> data,
            RecyclerView recyclerView,
            CommonAdapter<NewTranslateBean> adapter) {

        this.data = data;
        this.recyclerView = recyclerView;
        this.adapter = adapter;

        // 确保是按时间排序的
        data.sort(Comparator.comparingLong(NewTranslateBean::getStarTime));
    }

    // ================= 播放进度回调 =================
    public void onProgress(long pos) {
        int index = findIndex(pos);
        // Positions in gaps between rows keep the current highlight. The same row is not redrawn
        // on every tick.
        if (index == -1 || index == currentIndex) return;

        if (currentIndex != -1) {
            updateItem(currentIndex, false);
        }

        currentIndex = index;
        updateItem(currentIndex, true);

        recyclerView.scrollToPosition(currentIndex);
    }

    // ================= 点击 seek =================
    public void onSeek(long pos) {
        // Unlike onProgress, the highlight is reapplied even when the row has not changed.
        int index = findIndex(pos);
        if (index == -1) return;

        if (currentIndex != -1) {
            updateItem(currentIndex, false);
        }

        currentIndex = index;
        updateItem(currentIndex, true);

        recyclerView.scrollToPosition(currentIndex);
    }

    // ================= 重置高亮 =================
    public void reset() {
        if (currentIndex != -1) {
            updateItem(currentIndex, false);
            currentIndex = -1;
        }
    }

    // ================= 工具方法 =================

    // 二分查找 pos 所在的条目
    private int findIndex(long pos) {
        // The search assumes rows do not overlap. With rows [0,2000) and [2000,5000), pos 2500
        // checks mid 0, moves left to 1, and matches row 1. End times are exclusive, so pos 5000
        // returns -1.
        int left = 0;
        int right = data.size() - 1;

        while (left <= right) {
            int mid = (left + right) / 2;
            NewTranslateBean b = data.get(mid);

            if (pos >= b.getStarTime() && pos < b.getEndTime()) {
                return mid;
            } else if (pos < b.getStarTime()) {
                right = mid - 1;
            } else {
                left = mid + 1;
            }
        }
        return -1;
    }

    private void updateItem(int index, boolean active) {
        NewTranslateBean b = data.get(index);

        if (active) {
            // 0 marks the active row. A restored row gets 2 when it has a mark and 1 otherwise.
            b.setTextType(0); // 高亮
        } else {
            // 恢复：有 mark 用 2，否则 1
            b.setTextType(b.getMarkLength() > 0 ? 2 : 1);
        }

        // The "updateText" payload gives the adapter a partial rebind instead of a full one.
        adapter.notifyItemChanged(index, "updateText");
    }
}
