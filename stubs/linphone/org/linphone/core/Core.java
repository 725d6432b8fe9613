// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
// Registration succeeds when an account has credentials for its server's domain; an invite walks
// through the outgoing call states to StreamsRunning on the main thread. After setCbs() a clock
// thread hands 20 ms frames to onSendOutCb (what this side sends: silence, or the buffer handed
// to setSendOutDataBuffer) and to onRecvInCb (the far end, silent), and records both into the call.
package org.linphone.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Core {
    static final int SAMPLE_RATE = 16000;
    private static final int FRAME_BYTES = SAMPLE_RATE / 50 * 2;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CoreListenerStub> listeners = new CopyOnWriteArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final AudioDevice[] devices = {
            new AudioDevice(AudioDevice.Type.Microphone, AudioDevice.Capabilities.CapabilityRecord),
            new AudioDevice(AudioDevice.Type.Earpiece, AudioDevice.Capabilities.CapabilityPlay),
            new AudioDevice(AudioDevice.Type.Speaker, AudioDevice.Capabilities.CapabilityPlay)};
    private Account defaultAccount;
    private boolean micEnabled = true;
    private volatile boolean disableOriginCb;
    private volatile Thread audioClock;
    private final java.util.ArrayDeque<Byte> sendQueue = new java.util.ArrayDeque<>();

    Core(Context context) {
        this.context = context;
    }

    public void addListener(CoreListenerStub listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        listeners.remove(listener);
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(params);
    }

    public void addAccount(Account account) {
        accounts.add(account);
    }

    public void removeAccount(Account account) {
        accounts.remove(account);
    }

    public void setDefaultAccount(Account account) {
        defaultAccount = account;
    }

    public Account[] getAccountList() {
        return accounts.toArray(new Account[0]);
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.add(info);
    }

    public void removeAuthInfo(AuthInfo info) {
        authInfos.remove(info);
    }

    public AuthInfo[] getAuthInfoList() {
        return authInfos.toArray(new AuthInfo[0]);
    }

    public void start() {
        for (Account account : accounts) {
            main.post(() -> {
                boolean ok = hasCredentials(account);
                for (CoreListenerStub l : listeners) {
                    l.onAccountRegistrationStateChanged(this, account, ok ? RegistrationState.Ok : RegistrationState.Failed,
                            ok ? "Registration successful" : "Unauthorized");
                }
            });
        }
    }

    private boolean hasCredentials(Account account) {
        AccountParams p = account.params;
        if (p.server == null || p.identity == null) {
            return false;
        }
        for (AuthInfo info : authInfos) {
            if (info.username != null && info.password != null && !info.password.isEmpty()
                    && p.server.getDomain().equals(info.domain)) {
                return true;
            }
        }
        return false;
    }

    public void stop() {
        for (Call call : new ArrayList<>(calls)) {
            end(call);
        }
    }

    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        if (defaultAccount == null || !hasCredentials(defaultAccount)) {
            return null;
        }
        Call call = new Call(this, address, params);
        calls.add(call);
        Call.State[] steps = {Call.State.OutgoingInit, Call.State.OutgoingProgress, Call.State.OutgoingRinging,
                Call.State.Connected, Call.State.StreamsRunning};
        for (Call.State s : steps) {
            main.post(() -> setState(call, s, s.name()));
        }
        return call;
    }

    void end(Call call) {
        if (!calls.remove(call)) {
            return;
        }
        stopAudio();
        call.stopRecording();
        setState(call, Call.State.End, "Call terminated");
        setState(call, Call.State.Released, "Call released");
    }

    private void setState(Call call, Call.State state, String message) {
        if (call.state == Call.State.Released || (state != Call.State.End && state != Call.State.Released && !calls.contains(call))) {
            return;
        }
        call.state = state;
        for (CoreListenerStub l : listeners) {
            l.onCallStateChanged(this, call, state, message);
        }
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public Call getCurrentCall() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public AudioDevice[] getAudioDevices() {
        return devices.clone();
    }

    public void setInputAudioDevice(AudioDevice device) {
    }

    public void setOutputAudioDevice(AudioDevice device) {
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    public void playLocal(String path) {
    }

    public void setSendOutDataBuffer(Content content) {
        synchronized (sendQueue) {
            for (byte b : content.getBuffer()) {
                sendQueue.add(b);
            }
        }
    }

    public void setDisableOriginCb(boolean disable) {
        disableOriginCb = disable;
    }

    /** Turns on the per-frame audio callbacks for the current call. */
    public synchronized void setCbs() {
        if (audioClock != null) {
            return;
        }
        Thread t = new Thread(() -> {
            while (audioClock == Thread.currentThread()) {
                Call call = getCurrentCall();
                if (call != null) {
                    byte[] out = new byte[FRAME_BYTES];
                    synchronized (sendQueue) {
                        for (int i = 0; i < FRAME_BYTES && !sendQueue.isEmpty(); i++) {
                            out[i] = sendQueue.poll();
                        }
                    }
                    if (!micEnabled) {
                        java.util.Arrays.fill(out, (byte) 0);
                    }
                    byte[] in = new byte[FRAME_BYTES];
                    call.record(out);
                    for (CoreListenerStub l : listeners) {
                        Content sent = new Content();
                        sent.setBuffer(out, out.length);
                        l.onSendOutCb(this, sent);
                        if (!disableOriginCb) {
                            Content received = new Content();
                            received.setBuffer(in, in.length);
                            l.onRecvInCb(this, received);
                        }
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "linphone-audio");
        t.setDaemon(true);
        audioClock = t;
        t.start();
    }

    private synchronized void stopAudio() {
        Thread t = audioClock;
        audioClock = null;
        if (t != null) {
            t.interrupt();
        }
    }
}
