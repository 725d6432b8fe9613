// Part of the stand-in backend (StandInServer): its WebSocket side, on a port of its own, that
// HttpUrl finds through the system property translate.ws.
// /asr?key=&type=&totype= takes a live session's audio (16 kHz 16-bit mono PCM in binary
// messages, then "stop"), recognises each sentence the way the speech stand-in does (Debian's
// pocketsphinx) and answers {"type": 0, "text", "translate_text"} with the plain translation.
// /room/ws<id> joins a caption room that room/api/room/create made; each text message is
// passed on to the room's other sockets (the viewers).
package standin;

import com.google.gson.Gson;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;

@SuppressWarnings("unchecked")
final class Sockets extends WebSocketServer {
    private static final Gson GSON = new Gson();
    private final StandInServer s;

    Sockets(StandInServer s, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.s = s;
        setReuseAddr(true);
    }

    /** One recognised live session: the pushed audio and its recogniser. */
    private static final class Asr {
        final PushAudioInputStream audio = Media.pcm16k();
        final SpeechRecognizer recognizer;

        Asr(WebSocket conn, String to) {
            recognizer = Media.recognizer(audio, sentence -> {
                if (conn.isOpen()) {
                    conn.send(GSON.toJson(Routes.map("type", 0, "text", sentence.getText(), "translate_text", Routes.translate(sentence.getText(), to))));
                }
            });
            recognizer.startContinuousRecognitionAsync();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        Map<String, String> q = StandInServer.parseQuery(uri.getRawQuery());
        java.util.Set<WebSocket> room = uri.getPath().startsWith("/room/ws") ? s.rooms.get(uri.getPath().substring("/room/ws".length())) : null;
        if (uri.getPath().equals("/asr") && s.asrKeys.contains(q.getOrDefault("key", ""))) {
            conn.setAttachment(new Asr(conn, q.getOrDefault("totype", "")));
        } else if (room != null) {
            room.add(conn);
            conn.setAttachment(room);
        } else {
            conn.close(4001, "unknown key");
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        byte[] pcm = new byte[message.remaining()];
        message.get(pcm);
        if (conn.getAttachment() instanceof Asr) ((Asr) conn.getAttachment()).audio.write(pcm);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Object at = conn.getAttachment();
        if (at instanceof Asr && message.equals("stop")) ((Asr) at).recognizer.stopContinuousRecognitionAsync();
        if (at instanceof java.util.Set) {
            for (WebSocket viewer : (java.util.Set<WebSocket>) at) {
                if (viewer != conn && viewer.isOpen()) viewer.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Object at = conn.getAttachment();
        if (at instanceof Asr) ((Asr) at).recognizer.close();
        if (at instanceof java.util.Set) ((java.util.Set<?>) at).remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
