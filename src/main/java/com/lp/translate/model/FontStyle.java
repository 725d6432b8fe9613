/*
 * Mutable holder for four int display settings, all set by the single constructor with no range
 * checks.
 */
package com.lp.translate.model;

public class FontStyle {
    //字体大小
    private int fontSize;
    //原文字体颜色
    private int originalFontColor;
    //译文字体颜色
    private int translateFontColor;
    //全文/双语类型
    private int captionsType;

    /**
     * The order is size, original colour, translated colour, then type; because all four are int,
     * swapping the two colour arguments still compiles and goes unnoticed.
     */
    public FontStyle(int fontSize, int originalFontColor, int translateFontColor, int captionsType) {
        this.fontSize = fontSize;
        this.originalFontColor = originalFontColor;
        this.translateFontColor = translateFontColor;
        this.captionsType = captionsType;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getOriginalFontColor() {
        return originalFontColor;
    }

    public void setOriginalFontColor(int originalFontColor) {
        this.originalFontColor = originalFontColor;
    }

    public int getTranslateFontColor() {
        return translateFontColor;
    }

    public void setTranslateFontColor(int translateFontColor) {
        this.translateFontColor = translateFontColor;
    }

    public int getCaptionsType() {
        return captionsType;
    }

    public void setCaptionsType(int captionsType) {
        this.captionsType = captionsType;
    }
}
