// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public class PresenceEvent {
    final String channelName;
    final String publisherId;
    final String type;

    PresenceEvent(String channelName, String publisherId, String type) {
        this.channelName = channelName;
        this.publisherId = publisherId;
        this.type = type;
    }

    @Override
    public String toString() {
        return type + " " + publisherId + " in " + channelName;
    }
}
