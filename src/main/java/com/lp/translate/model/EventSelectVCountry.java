/*
 * Carries a country pick as a success flag plus name, number and regular strings, all fixed at
 * construction and read back through getters. Nothing here checks or parses the strings.
 */
package com.lp.translate.model;

/**
 * Posted with the chosen calling country.
 */
public class EventSelectVCountry {
    private boolean success;
    private String name;
    private String number;
    private String regular;

    public EventSelectVCountry(boolean success, String name, String number, String regular) {
        this.success = success;
        this.name = name;
        this.number = number;
        this.regular = regular;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getRegular() {
        return regular;
    }
}
