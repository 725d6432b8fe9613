// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class Account {
    final AccountParams params;

    Account(AccountParams params) {
        this.params = params;
    }
}
