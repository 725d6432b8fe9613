// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public interface RtmEventListener {
    default void onMessageEvent(MessageEvent event) {
    }

    default void onPresenceEvent(PresenceEvent event) {
    }

    default void onLinkStateEvent(LinkStateEvent event) {
    }
}
