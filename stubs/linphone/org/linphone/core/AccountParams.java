// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class AccountParams {
    Address identity;
    Address server;

    public void setIdentityAddress(Address identity) {
        this.identity = identity;
    }

    public void setServerAddress(Address server) {
        this.server = server;
    }
}
