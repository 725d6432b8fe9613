// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain, String algorithm) {
        return new AuthInfo(username, passwd, domain);
    }

    /** Null when the text is no sip: address, as the SDK does. */
    public Address createAddress(String address) {
        if (address == null || !address.startsWith("sip:") || address.length() <= 4) {
            return null;
        }
        return new Address(address);
    }

    public Content createContent() {
        return new Content();
    }
}
