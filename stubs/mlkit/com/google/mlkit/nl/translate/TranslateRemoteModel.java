// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

public class TranslateRemoteModel extends RemoteModel {
    private final String language;

    private TranslateRemoteModel(String language) {
        this.language = language;
    }

    @Override
    public String getModelName() {
        return language;
    }

    public static class Builder {
        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
