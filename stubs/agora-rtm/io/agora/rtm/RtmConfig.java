// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public class RtmConfig {
    final String appId;
    final String userId;
    final RtmEventListener eventListener;

    private RtmConfig(Builder b) {
        appId = b.appId;
        userId = b.userId;
        eventListener = b.eventListener;
    }

    /**
     * Sets only the listener; the SDK's builder offers more settings.
     */
    public static class Builder {
        private final String appId;
        private final String userId;
        private RtmEventListener eventListener;

        public Builder(String appId, String userId) {
            this.appId = appId;
            this.userId = userId;
        }

        public Builder eventListener(RtmEventListener listener) {
            eventListener = listener;
            return this;
        }

        public RtmConfig build() {
            return new RtmConfig(this);
        }
    }
}
