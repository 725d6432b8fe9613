// Stand-in for the Linphone SIP SDK (org.linphone.core; a patched build, not in any registry here): a plain local SIP stand-in.
// A call to the stand-in's far end: its audio is what the core's frames carry, and recording
// writes them, 16 kHz 16-bit mono PCM, into the record file as WAV.
package org.linphone.core;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Call {
    public enum State {
        Idle, IncomingReceived, PushIncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia,
        Connected, StreamsRunning, Pausing, Paused, Resuming, Referred, Error, End, PausedByRemote, UpdatedByRemote,
        IncomingEarlyMedia, Updating, Released, EarlyUpdatedByRemote, EarlyUpdating
    }

    final Core core;
    final Address remote;
    final CallParams params;
    State state = State.Idle;
    private ByteArrayOutputStream recorded;

    Call(Core core, Address remote, CallParams params) {
        this.core = core;
        this.remote = remote;
        this.params = params;
    }

    public State getState() {
        return state;
    }

    public void startRecording() {
        if (params != null && params.recordFile != null) {
            recorded = new ByteArrayOutputStream();
        }
    }

    synchronized void record(byte[] pcm) {
        if (recorded != null) {
            recorded.write(pcm, 0, pcm.length);
        }
    }

    public void sendDtmfs(String dtmfs) {
        Core.farEndDtmfs.append(dtmfs);
    }

    public void terminate() {
        core.end(this);
    }

    synchronized void stopRecording() {
        if (recorded == null) {
            return;
        }
        byte[] pcm = recorded.toByteArray();
        recorded = null;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(Core.SAMPLE_RATE).putInt(Core.SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(params.recordFile)) {
            out.write(h.array());
            out.write(pcm);
        } catch (IOException ignored) {
        }
    }
}
