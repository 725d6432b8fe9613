/*
 * Callback interface for translation list events: reaching the bottom with a count and a result
 * string, a full refresh, and adding labels at an index.
 */
package com.lp.translate.utils.tc;

import com.lp.translate.model.NewTranslateBean;

import java.util.List;

public interface OnTranslateDataListener {
    void onScrollBottom(int fromCount, String resultListString);

    void onRefreshAll();

    void onAddLabel(List<NewTranslateBean.LabelBean> labelList, int index, String original);
}
