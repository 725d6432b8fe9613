/*
 * Holds one app language choice: its shown name, an int key and whether it is the selected one.
 */
package com.lp.translate.model;

/**
 * An app language choice.
 */
public class SystemLanguageBean {
    private String name;
    private int key;
    private boolean select;

    public SystemLanguageBean(String name, int key, boolean select) {
        this.name = name;
        this.key = key;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getKey() {
        return key;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only this flag can change; name and key keep the values the constructor gave them.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
