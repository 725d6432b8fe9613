// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class Address {
    private final String uri;
    private TransportType transport = TransportType.Udp;

    Address(String uri) {
        this.uri = uri;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    public TransportType getTransport() {
        return transport;
    }

    /** The host part of a sip:user@host address, or of sip:host. */
    public String getDomain() {
        String rest = uri.substring(uri.indexOf(':') + 1);
        return rest.substring(rest.indexOf('@') + 1);
    }

    public String asStringUriOnly() {
        return uri;
    }
}
