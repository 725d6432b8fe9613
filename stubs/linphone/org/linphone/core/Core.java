// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
// Registration succeeds when an account has credentials for its server's domain; an invite walks
// through the outgoing call states to StreamsRunning on the main thread (to Error, "Not Found",
// when the address is not a phone number). After setCbs() a clock thread hands 20 ms frames to
// onRecvInCb (this phone's microphone, silent while muted) and to onSendOutCb (the far end, from
// the source a test sets with setFarEndAudio, else silence). The far end hears the microphone (left
// out after setDisableOriginCb(true), so only the translated voice goes) and the buffer handed to
// setSendOutDataBuffer; the call records both sides.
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
    private static volatile java.io.InputStream farEnd;
    static final StringBuffer farEndDtmfs = new StringBuffer();

    /** What the far end of a call says from now on: 16 kHz 16-bit mono PCM. */
    public static void setFarEndAudio(java.io.InputStream pcm) {
        farEnd = pcm;
    }

    /** The DTMF digits the far end has received. */
    public static String farEndDtmfs() {
        return farEndDtmfs.toString();
    }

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
        micEnabled = true;
        String user = address.asStringUriOnly().replaceFirst("^sips?:", "").replaceFirst("@.*", "");
        if (!user.matches("\\+?\\d+")) {
            main.post(() -> setState(call, Call.State.OutgoingInit, "OutgoingInit"));
            main.post(() -> {
                setState(call, Call.State.Error, "Not Found");
                end(call);
            });
            return call;
        }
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
            android.media.AudioRecord mic = new android.media.AudioRecord(android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE,
                    android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, FRAME_BYTES * 4);
            mic.startRecording();
            while (audioClock == Thread.currentThread()) {
                Call call = getCurrentCall();
                if (call != null) {
                    byte[] said = new byte[FRAME_BYTES];
                    mic.read(said, 0, FRAME_BYTES);
                    if (!micEnabled) {
                        java.util.Arrays.fill(said, (byte) 0);
                    }
                    byte[] sent = new byte[FRAME_BYTES];
                    synchronized (sendQueue) {
                        for (int i = 0; i < FRAME_BYTES && !sendQueue.isEmpty(); i++) {
                            sent[i] = sendQueue.poll();
                        }
                    }
                    byte[] heard = new byte[FRAME_BYTES];
                    java.io.InputStream source = farEnd;
                    try {
                        if (source != null) source.read(heard);
                    } catch (java.io.IOException ignored) {
                    }
                    call.record(mix(disableOriginCb ? sent : mix(said, sent), heard));
                    for (CoreListenerStub l : listeners) {
                        Content received = new Content();
                        received.setBuffer(said, said.length);
                        l.onRecvInCb(this, received);
                        Content out = new Content();
                        out.setBuffer(heard, heard.length);
                        l.onSendOutCb(this, out);
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
            mic.release();
        }, "linphone-audio");
        t.setDaemon(true);
        audioClock = t;
        t.start();
    }

    /** Two 16-bit little-endian PCM frames played together. */
    private static byte[] mix(byte[] a, byte[] b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i + 1 < a.length; i += 2) {
            int v = Math.max(-32768, Math.min(32767, (short) ((a[i] & 0xff) | a[i + 1] << 8) + (short) ((b[i] & 0xff) | b[i + 1] << 8)));
            out[i] = (byte) v;
            out[i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    private synchronized void stopAudio() {
        Thread t = audioClock;
        audioClock = null;
        if (t != null) {
            t.interrupt();
        }
    }
}
