// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public class SubscribeOptions {
    boolean withMessage = true;
    boolean withPresence = true;

    public void setWithMessage(boolean withMessage) {
        this.withMessage = withMessage;
    }

    public void setWithPresence(boolean withPresence) {
        this.withPresence = withPresence;
    }

    public void setWithMetadata(boolean withMetadata) {
    }

    public void setWithLock(boolean withLock) {
    }

    public void setBeQuiet(boolean beQuiet) {
    }
}
