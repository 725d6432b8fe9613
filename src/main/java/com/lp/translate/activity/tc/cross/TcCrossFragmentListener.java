/*
 * Lets the cross-mode fragments pass start/stop taps to their host activity.
 */
package com.lp.translate.activity.tc.cross;

public interface TcCrossFragmentListener {
    /**
     * 开始或停止录音
     */
    void onStartOrStop();
}
