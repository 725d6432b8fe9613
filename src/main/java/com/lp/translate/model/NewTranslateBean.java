/*
 * Holds one line of a translation record: an id, the source and translated text, a start and an
 * end time, a mark length, a text type, a list of labels and a list of picture strings. Most
 * fields have setters, so a line can be edited in place. The id and the picture list have no
 * setter, but getPicList hands out the list itself, so callers add photos through it. Each label
 * is a nested LabelBean whose values are fixed at construction.
 */
package com.lp.translate.model;

import java.util.List;
import java.math.BigInteger;

/**
 * A line of a translation record: text, translation, times, marks, labels and photos.
 */
public class NewTranslateBean {
    private BigInteger id;
    private String text;
    private String translatedText;
    private long starTime;
    private long endTime;
    private int markLength;
    private int textType;
    /**
     * Kept as the reference the caller passed, because neither constructor copies it, so later
     * changes to the caller's list show up here.
     */
    private List<LabelBean> labelBeanList;
    /**
     * Both constructors start this as a new empty list and no setter replaces it, so getPicList
     * never returns null.
     */
    private List<String> picList;

    /**
     * In this short form markLength stays 0 and textType is forced to 1, which the existing note
     * ties to a line that is not playing.
     */
    public NewTranslateBean(BigInteger id, String text, String translatedText, long starTime, long endTime, List<LabelBean> labelBeanList) {
        this.id = id;
        this.text = text;
        this.translatedText = translatedText;
        this.starTime = starTime;
        this.endTime = endTime;
        this.textType = 1; // a new line is not the one playing
        this.labelBeanList = labelBeanList;
        this.picList = new java.util.ArrayList<>();
    }

    public NewTranslateBean(BigInteger id, String text, String translatedText, long starTime, long endTime, int markLength, int textType, List<LabelBean> labelBeanList) {
        this.id = id;
        this.text = text;
        this.translatedText = translatedText;
        this.starTime = starTime;
        this.endTime = endTime;
        this.markLength = markLength;
        this.textType = textType;
        this.labelBeanList = labelBeanList;
        this.picList = new java.util.ArrayList<>();
    }

    public BigInteger getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMarkLength() {
        return markLength;
    }

    public void setMarkLength(int markLength) {
        this.markLength = markLength;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public List<LabelBean> getLabelBeanList() {
        return labelBeanList;
    }

    public void setLabelBeanList(List<LabelBean> labelBeanList) {
        this.labelBeanList = labelBeanList;
    }

    public List<String> getPicList() {
        return picList;
    }

    /**
     * A label put on a line.
     */
    public static class LabelBean {
        private long nowTime;
        private long labelTime;
        private String label;

        public LabelBean(long nowTime, long labelTime, String label) {
            this.nowTime = nowTime;
            this.labelTime = labelTime;
            this.label = label;
        }

        public long getNowTime() {
            return nowTime;
        }

        public long getLabelTime() {
            return labelTime;
        }

        public String getLabel() {
            return label;
        }
    }
}
