/*
 * Holder of two independent lists of DialogueTranslateBean, top and bottom, each stored by
 * reference exactly as passed.
 */
package com.lp.translate.model;

import java.util.List;

public class DoubleTranslateBean {
    /**
     * Nothing ties the two lists together: their lengths may differ, and the getters return the
     * live lists, so edits made through them change this bean.
     */
    private List<DialogueTranslateBean> topTranslate;
    private List<DialogueTranslateBean> bottomTranslate;

    public DoubleTranslateBean(List<DialogueTranslateBean> topTranslate, List<DialogueTranslateBean> bottomTranslate) {
        this.topTranslate = topTranslate;
        this.bottomTranslate = bottomTranslate;
    }

    public List<DialogueTranslateBean> getTopTranslate() {
        return topTranslate;
    }

    public void setTopTranslate(List<DialogueTranslateBean> topTranslate) {
        this.topTranslate = topTranslate;
    }

    public List<DialogueTranslateBean> getBottomTranslate() {
        return bottomTranslate;
    }

    public void setBottomTranslate(List<DialogueTranslateBean> bottomTranslate) {
        this.bottomTranslate = bottomTranslate;
    }
}
