/*
 * Callback interface for bilingual list events: reaching the bottom, a full refresh and title
 * text.
 */
package com.lp.translate.utils.tc;

public interface OnBilingualDataListener {
    void onScrollBottom(int fromCount, String resultListString);

    void onRefreshAll();

    void onAiTitle(String originalText);
}
