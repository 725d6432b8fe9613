/*
 * Groups voices under one value as a list of DataBeansDTO entries, each a name and a value.
 * Neither class has setters or constructors with arguments, so they offer only getters.
 */
package com.lp.translate.model;

import java.util.List;

/**
 * The voices of a language.
 */
public class VoiceKey {
    private String value;
    private List<DataBeansDTO> dataBeans;

    public String getValue() {
        return value;
    }

    public List<DataBeansDTO> getDataBeans() {
        return dataBeans;
    }

    /**
     * A voice.
     */
    public static class DataBeansDTO {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
