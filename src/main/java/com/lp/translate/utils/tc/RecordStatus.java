/*
 * Recording lifecycle states: not started, recording, paused, resumed and stopped.
 */
package com.lp.translate.utils.tc;

public enum RecordStatus {
    NoStart,
    Recording,
    Pause,
    Resume,
    Stop
}
