// Stand-in for ML Kit (com.google.mlkit, not served here).
package com.google.mlkit.common.model;

public class DownloadConditions {
    final boolean wifiRequired;

    private DownloadConditions(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }

    public static class Builder {
        private boolean wifi;

        public Builder requireWifi() {
            wifi = true;
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions(wifi);
        }
    }
}
