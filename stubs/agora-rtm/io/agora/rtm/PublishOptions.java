// Stand-in for the Agora RTM 2.x SDK (io.agora.rtm, not served here). A plain local stand-in.
package io.agora.rtm;

public class PublishOptions {
}
