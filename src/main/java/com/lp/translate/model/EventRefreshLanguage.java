/*
 * Carries one public int that callers read and write directly, with no accessors.
 */
package com.lp.translate.model;

public class EventRefreshLanguage {
    public int languageType;

    public EventRefreshLanguage(int languageType) {
        this.languageType = languageType;
    }
}
