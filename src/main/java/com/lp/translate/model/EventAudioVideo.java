/*
 * Carries a call outcome as a success flag, an info text and an int type. All three are set once
 * in the constructor and are only read afterwards.
 */
package com.lp.translate.model;

/**
 * Posted when a call fails.
 */
public class EventAudioVideo {
    private boolean success;
    private String info;
    private int type;

    public EventAudioVideo(boolean success, String info, int type) {
        this.success = success;
        this.info = info;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }
}
