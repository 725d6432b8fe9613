/*
 * Declares callbacks a host implements to react to recording controls, marks, remarks, labels and
 * a label list at a position.
 */
package com.lp.translate.activity.tc;

import com.lp.translate.model.NewTranslateBean;

import java.util.List;

public interface TcFragmentListener {
    void onStartOrPauseOrResumeF();
    void onStopF();
    void onFdF();
    void onMarkF();
    void onRemarkF();
    void onLabelF();
    void showLabel(List<NewTranslateBean.LabelBean> list, int pos, String isPause);
    void openXfc();
}
