// Stand-in for the Agora RTC SDK (io.agora.rtc2): its native engine cannot load on this JVM. A plain local stand-in.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
