// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class AudioDevice {
    public enum Type {
        Unknown, Microphone, Earpiece, Speaker, Bluetooth, BluetoothA2DP, Telephony, AuxLine, GenericUsb, Headset, Headphones, HearingAid
    }

    public enum Capabilities {
        CapabilityRecord, CapabilityPlay, CapabilityAll
    }

    private final Type type;
    private final Capabilities capability;

    AudioDevice(Type type, Capabilities capability) {
        this.type = type;
        this.capability = capability;
    }

    public Type getType() {
        return type;
    }

    public boolean hasCapability(Capabilities c) {
        return capability == c || capability == Capabilities.CapabilityAll;
    }
}
