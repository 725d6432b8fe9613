// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public class LinkStateEvent {
    final String state;

    LinkStateEvent(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return state;
    }
}
