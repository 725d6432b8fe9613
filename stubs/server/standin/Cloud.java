// Part of the stand-in backend (StandInServer): the cloud record service under cloud/ (the app's
// HttpUrl.CloudUrl). A signed token request (MD5 of app id, secret, timestamp and nonce) gives the
// Token header that every record call needs; records and their audio are kept in memory.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Routes.map;

public final class Cloud {
    /** The app id and secret the cloud service knows. */
    static final String APP_ID = "translate-cloud", APP_SECRET = "translate-cloud-secret";

    /** A cloud record: status 1 while its upload is pending, 2 once its file is stored, 3 for a recording
     * without sound (no bytes past a WAV header). */
    public static final class Record {
        public final String id;
        public final String userId;
        public final long originalId;
        public final long created = System.currentTimeMillis();
        public int status = 1;
        public JsonObject record = new JsonObject();
        public String path = "";

        Record(String id, String userId, long originalId) {
            this.id = id;
            this.userId = userId;
            this.originalId = originalId;
        }
    }

    private Cloud() {
    }

    static boolean allowed(StandInServer s, String path, String token) {
        return !path.startsWith("cloud/api/YmwfyRecord/") || (token != null && s.cloudTokens.contains(token));
    }

    static void install(StandInServer s) {
        s.route("cloud/api/OAuth/GetAccessToken", c -> {
            if (!APP_ID.equals(c.q("appid")) || !md5(APP_ID + APP_SECRET + c.q("timestamp") + c.q("nonce")).equals(c.q("signature"))) {
                throw new StandInServer.Failure("signature does not match");
            }
            String token = UUID.randomUUID().toString();
            s.cloudTokens.add(token);
            return token;
        });
        s.route("cloud/api/YmwfyRecord/GetId", c -> {
            long original = Long.parseLong(c.q("originalid"));
            for (Record r : s.cloudRecords.values()) {
                if (r.userId.equals(c.q("UserId")) && r.originalId == original) return state(r);
            }
            Record r = new Record(UUID.randomUUID().toString(), c.q("UserId"), original);
            s.cloudRecords.put(r.id, r);
            return state(r);
        });
        s.route("cloud/api/YmwfyRecord/RecordSync", c -> {
            Map<String, StandInServer.Part> parts = c.parts();
            StandInServer.Part file = parts.get("file"), json = parts.get("Record");
            if (file == null || json == null) throw new StandInServer.Failure("file and Record are needed");
            JsonObject o = JsonParser.parseString(new String(json.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            Record r = record(s, Routes.str(o, "id"));
            o.addProperty("virtualpath", file.fileName);
            r.record = o;
            r.status = file.bytes.length <= 44 ? 3 : 2;
            if (r.status == 2) r.path = s.storeFile(file.fileName, file.bytes);
            return state(r);
        });
        s.route("cloud/api/YmwfyRecord/GetStatus", c -> state(record(s, c.q("Id"))));
        s.route("cloud/api/YmwfyRecord/GetRecordByUser", c -> {
            List<Object> out = new ArrayList<>();
            for (Record r : s.cloudRecords.values()) {
                String name = Routes.str(r.record, "name");
                if (r.status != 2 || !r.userId.equals(c.q("UserId")) || !name.toLowerCase(java.util.Locale.ROOT).contains(c.q("query").toLowerCase(java.util.Locale.ROOT))) continue;
                out.add(map("id", r.id, "name", name, "createDate", String.valueOf(r.created), "duration", Routes.str(r.record, "duration"),
                        "typeid", r.record.get("typeid").getAsInt(), "userid", r.userId, "originalid", String.valueOf(r.originalId),
                        "originalkeyname", Routes.str(r.record, "originalkeyname"), "translatekeyname", Routes.str(r.record, "translatekeyname")));
            }
            return out;
        });
        s.route("cloud/api/YmwfyRecord/GetRecord", c -> {
            Record r = record(s, c.q("Id"));
            return map("path", r.path, "record", r.record);
        });
        s.route("cloud/api/YmwfyRecord/Del", c -> {
            Record r = record(s, c.q("Id"));
            return r.userId.equals(c.q("UserId")) && s.cloudRecords.remove(r.id) != null;
        });
        s.route("cloud/api/YmwfyRecord/ReName", c -> {
            record(s, c.q("Id")).record.addProperty("name", c.q("Name"));
            return true;
        });
        s.route("cloud/api/YmwfyRecord/ReContent", c -> {
            JsonObject o = c.json();
            String[] fields = {"summary", "mindmap2", "todo"};
            int type = o.get("exType").getAsInt();
            if (type < 1 || type > 3) throw new StandInServer.Failure("exType is 1 to 3");
            record(s, Routes.str(o, "Id")).record.addProperty(fields[type - 1], Routes.str(o, "content"));
            return true;
        });
    }

    private static Record record(StandInServer s, String id) throws StandInServer.Failure {
        Record r = s.cloudRecords.get(id);
        if (r == null) throw new StandInServer.Failure("no such record");
        return r;
    }

    private static Map<String, Object> state(Record r) {
        return map("id", r.id, "status", r.status);
    }

    static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
