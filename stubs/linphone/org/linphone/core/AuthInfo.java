// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class AuthInfo {
    final String username;
    final String password;
    final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }
}
