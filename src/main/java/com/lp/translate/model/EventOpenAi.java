package com.lp.translate.model;

/**
 * Posted when the AI float is switched on or off.
 */
public class EventOpenAi {
    private boolean open;

    public EventOpenAi(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
