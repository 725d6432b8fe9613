// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.nl.translate;

public class TranslatorOptions {
    final String source;
    final String target;

    private TranslatorOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public static class Builder {
        private String source;
        private String target;

        public Builder setSourceLanguage(String source) {
            this.source = source;
            return this;
        }

        public Builder setTargetLanguage(String target) {
            this.target = target;
            return this;
        }

        public TranslatorOptions build() {
            if (source == null || target == null) throw new IllegalArgumentException("source and target languages are required");
            return new TranslatorOptions(source, target);
        }
    }
}
