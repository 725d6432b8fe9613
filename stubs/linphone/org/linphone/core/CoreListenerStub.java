// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
package org.linphone.core;

public class CoreListenerStub {
    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
    }

    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    /** Audio received from the far end, one 20 ms frame at a time (after setCbs()). */
    public void onRecvInCb(Core core, Content content) {
    }

    /** Audio sent to the far end, one 20 ms frame at a time (after setCbs()). */
    public void onSendOutCb(Core core, Content content) {
    }
}
