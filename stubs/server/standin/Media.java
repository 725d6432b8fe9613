// Part of the stand-in backend (StandInServer): the object store, for AI chat attachments and
// audio file translation. AddMedia hands out a
// place in the object store (bucket translate-media on this server, which the OSS SDK reaches
// path-style); the PUT of the file there starts recognition of its speech, the way the speech
// stand-in does (Debian's pocketsphinx); GetStatus answers "0" until then, "2" for audio that is
// not 16 kHz 16-bit mono WAV, and "1" with the phrases and their plain translation, charged a point
// per started minute.
package standin;

import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

final class Media {
    static final String BUCKET = "translate-media";

    /** One uploaded file: who asked, its length, target language, state and phrases. */
    private static final class Job {
        final StandInServer.User user;
        final long duration;
        final String target;
        final List<Object> phrases = new ArrayList<>();
        volatile String state = "0";
        boolean charged;

        Job(StandInServer.User user, long duration, String target) {
            this.user = user;
            this.duration = duration;
            this.target = target;
        }
    }

    /** Jobs by id; objects are named "<id>/<file name>". */
    private static final Map<String, Job> JOBS = new ConcurrentHashMap<>();

    private Media() {
    }

    static void install(StandInServer s) {
        s.userRoute("api/Media/AddMedia", c -> {
            String id = "M" + UUID.randomUUID().toString().replace("-", "");
            JOBS.put(id, new Job(c.user, Long.parseLong(c.q("duration")), c.q("target")));
            Map<String, Object> place = place(s, id + "/" + c.q("fileName"));
            place.put("id", id);
            return place;
        });
        // a place for a file attached to an AI chat question, and the link it will have
        s.userRoute("api/Ai/AddFile", c -> {
            String object = "ai-" + UUID.randomUUID().toString().replace("-", "") + "-" + c.q("fileName").replaceAll("[^A-Za-z0-9._]", "_");
            Map<String, Object> place = place(s, object);
            place.put("url", s.url() + "files/" + object);
            return place;
        });
        s.userRoute("api/Media/GetStatus", c -> {
            Job job = JOBS.get(c.q("id"));
            if (job == null || job.user != c.user) throw new StandInServer.Failure("no such file");
            if (!"1".equals(job.state)) return Routes.map("key", job.state);
            synchronized (job) {
                double price = Math.max(1, (job.duration + 59_999) / 60_000);
                if (!job.charged) {
                    if (c.user.balance < price) throw new StandInServer.Failure("余额不足");
                    c.user.balance -= price;
                    job.charged = true;
                }
            }
            return Routes.map("key", "1", "value", Routes.map("phrases", job.phrases));
        });
    }

    /** Where a client puts an object in the store: this server, path-style, with stand-in credentials. */
    private static Map<String, Object> place(StandInServer s, String object) {
        return Routes.map("accessKeyId", "stand-in", "accessKeySecret", "stand-in", "securityToken", "stand-in",
                "endpoint", s.url().replaceAll("/$", ""), "region", "local", "bucketName", BUCKET, "objectName", object);
    }

    /**
     * A recogniser of the 16 kHz 16-bit mono PCM written to audio, the way the speech stand-in
     * recognises: each sentence it finds (not empty) goes to the consumer.
     */
    static SpeechRecognizer recognizer(PushAudioInputStream audio, Consumer<SpeechRecognitionResult> sentence) {
        SpeechRecognizer recognizer = new SpeechRecognizer(SpeechConfig.fromAuthorizationToken("stand-in server", "local"), AudioConfig.fromStreamInput(audio));
        recognizer.recognized.addEventListener((o, e) -> {
            if (!e.getResult().getText().isEmpty()) sentence.accept(e.getResult());
        });
        return recognizer;
    }

    static PushAudioInputStream pcm16k() {
        return AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(16000, (short) 16, (short) 1));
    }

    /** The object store's PUT: an AI chat attachment is kept under its link, audio is recognised. */
    static void put(StandInServer s, String object, byte[] file) {
        if (object.startsWith("ai-")) s.files.put("files/" + object, file);
        Job job = JOBS.get(object.substring(0, Math.max(0, object.indexOf('/'))));
        if (job == null) return;
        ByteBuffer b = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        boolean wav = file.length > 44 && new String(file, 0, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("RIFF")
                && b.getShort(22) == 1 && b.getInt(24) == 16000 && b.getShort(34) == 16;
        if (!wav) {
            job.state = "2";
            return;
        }
        PushAudioInputStream audio = pcm16k();
        SpeechRecognizer recognizer = recognizer(audio, sentence -> job.phrases.add(Routes.map(
                "offsetMilliseconds", String.valueOf(sentence.getOffset().longValue() / 10_000), "durationMilliseconds", String.valueOf(sentence.getDuration().longValue() / 10_000),
                "originalText", sentence.getText(), "text", Routes.translate(sentence.getText(), job.target))));
        int data = new String(file, java.nio.charset.StandardCharsets.US_ASCII).indexOf("data") + 8;
        new Thread(() -> {
            try {
                recognizer.startContinuousRecognitionAsync().get();
                audio.write(java.util.Arrays.copyOfRange(file, data, file.length));
                recognizer.stopContinuousRecognitionAsync().get();
            } catch (Exception e) {
                job.state = "2";
                return;
            } finally {
                recognizer.close();
            }
            job.state = "1";
        }).start();
    }
}
