// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class Content {
    private byte[] buffer = new byte[0];

    public byte[] getBuffer() {
        return buffer;
    }

    public int getSize() {
        return buffer.length;
    }

    public void setBuffer(byte[] data, int size) {
        buffer = java.util.Arrays.copyOf(data, size);
    }
}
