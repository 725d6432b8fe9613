// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed, Refreshing
}
