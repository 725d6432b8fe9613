// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class CallParams {
    private MediaEncryption mediaEncryption = MediaEncryption.None;
    private boolean micEnabled = true;
    private AudioDevice outputAudioDevice;
    private AudioDevice inputAudioDevice;
    String recordFile;

    public void setMediaEncryption(MediaEncryption encryption) {
        mediaEncryption = encryption;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public void setOutputAudioDevice(AudioDevice device) {
        outputAudioDevice = device;
    }

    public void setInputAudioDevice(AudioDevice device) {
        inputAudioDevice = device;
    }

    public void setRecordFile(String path) {
        recordFile = path;
    }
}
