// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public class MessageEvent {
    private final String channelName;
    private final String publisherId;
    private final RtmMessage message;

    MessageEvent(String channelName, String publisherId, RtmMessage message) {
        this.channelName = channelName;
        this.publisherId = publisherId;
        this.message = message;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public RtmMessage getMessage() {
        return message;
    }
}
