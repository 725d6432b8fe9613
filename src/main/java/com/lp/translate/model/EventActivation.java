package com.lp.translate.model;

/**
 * Posted when a payment or a card code succeeded.
 */
public class EventActivation {
    private boolean success;

    public EventActivation(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
