// Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback
// (JDK com.sun.net.httpserver) answering the endpoints the app calls, in the envelopes its beans
// expect, from state kept in memory. Sign-in is a plain stand-in: a code it "sends" is printed on
// its console and is the only one it accepts. Billing answers unpaid: a new account has no
// balance, no VIP and no orders; only the control/* calls (a test's own, as the back office) give balance.
// Run: mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInServer [-Dstandin.port=8080]
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class StandInServer {
    /** One request: its query, body, and the user its token names (null when none). */
    public static final class Call {
        public final Map<String, String> query;
        public final String body;
        public final User user;
        final byte[] raw;
        final String contentType;

        Call(Map<String, String> query, byte[] raw, String contentType, User user) {
            this.query = query;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.contentType = contentType == null ? "" : contentType;
            this.user = user;
        }

        /** The parts of a multipart/form-data body: name to {file name, bytes}. */
        public Map<String, Part> parts() {
            return Multipart.parse(raw, contentType);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        public String q(String name) {
            return query.getOrDefault(name, "");
        }
    }

    public interface Handler {
        /** The envelope's result; throw Failure for an answer with isSucceed false. */
        Object handle(Call call) throws Exception;
    }

    /** An order; only a test's own call marks it paid. */
    public static final class Order {
        public final String no;
        public final User user;
        public final String goodId;
        public final String name;
        public final double price;
        public final int points;
        public final long created = System.currentTimeMillis();
        public boolean paid;

        Order(String no, User user, String goodId, String name, double price, int points) {
            this.no = no;
            this.user = user;
            this.goodId = goodId;
            this.name = name;
            this.price = price;
            this.points = points;
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A refused request: isSucceed false with this message. */
    public static final class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }

    public static final class User {
        public final long id;
        public String account;
        public String password;
        public String mobile = "";
        /** The bound phone's calling code. */
        public String country = "";
        public String email = "";
        public String nickName;
        public String wechat = "";
        public double balance;
        public int vipLevel;
        public int vipDays;
        public double vipPoint;
        public final String studentCode;
        /** Whose study code this user entered, if any. */
        public User invitedBy;
        /** When invitedBy was bound. */
        public long invitedAt;
        /** Phone calls made, newest last: {callNumber, countryName, point, startTime, duration, price quoted}. */
        public final List<Map<String, Object>> calls = java.util.Collections.synchronizedList(new ArrayList<>());
        /** Charges of the usage, newest last: {function, consumptionPoint, start, duration}. */
        public final List<Object> charges = java.util.Collections.synchronizedList(new ArrayList<>());

        User(long id) {
            this.id = id;
            this.account = "u" + id;
            this.nickName = "User " + id;
            this.studentCode = "S" + id;
        }
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private final HttpServer server;
    private final Sockets sockets;
    /** Reports of AI answers, as sent. */
    public final List<String> reports = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Caption rooms by id, with the sockets in each. */
    public final Map<String, java.util.Set<org.java_websocket.WebSocket>> rooms = new ConcurrentHashMap<>();
    /** Keys of the live speech socket that GetFMIToken handed out. */
    final java.util.Set<String> asrKeys = ConcurrentHashMap.newKeySet();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> authRoutes = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** Tokens of sessions that a later sign-in of the same user replaced. */
    private final Map<String, User> replaced = new ConcurrentHashMap<>();
    /** The last code sent to each phone number or email address. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final List<String> devices = new ArrayList<>();
    /** Every request as "METHOD /path lan=<lan header>", in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Orders by number. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** Open bills of live sessions by number: {points charged, seconds, opened at}. */
    public final Map<String, double[]> bills = new ConcurrentHashMap<>();
    /** Card codes a test registered, with the points each gives. */
    public final Map<String, Integer> cards = new ConcurrentHashMap<>();
    /** Feedback messages, in order. */
    public final List<Map<String, Object>> feedback = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Files uploaded or served, by path under files/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The function types of the usage log (AddRecordApi), in order. */
    public final List<String> usage = java.util.Collections.synchronizedList(new ArrayList<>());
    /** AI chat sessions: id to the first question asked in it. */
    public final Map<Long, String> aiSessions = new ConcurrentHashMap<>();
    /** Documents sent for translation: id to {status, url, price}. */
    public final Map<String, Object> documents = new ConcurrentHashMap<>();
    /** Tokens the cloud service handed out, and its records by id. */
    final java.util.Set<String> cloudTokens = ConcurrentHashMap.newKeySet();
    public final Map<String, Cloud.Record> cloudRecords = new ConcurrentHashMap<>();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int wsPort = port == 0 ? 0 : port + 1;
        if (wsPort == 0) {
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                wsPort = free.getLocalPort();
            }
        }
        sockets = new Sockets(this, wsPort);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        Routes.install(this);
    }

    /** A route any caller may use. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A route that needs a signed-in user: without one it answers HTTP 401. */
    public void userRoute(String path, Handler handler) {
        authRoutes.put(path, handler);
    }

    public StandInServer start() {
        server.start();
        sockets.start();
        return this;
    }

    public void stop() throws InterruptedException {
        server.stop(0);
        sockets.stop();
    }

    /** The WebSocket side's base address, e.g. ws://127.0.0.1:8081/ */
    public String wsUrl() {
        return "ws://127.0.0.1:" + sockets.getAddress().getPort() + "/";
    }

    /** The base address, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public User newUser() {
        User u = new User(ids.incrementAndGet());
        users.put(u.id, u);
        return u;
    }

    public User userByAccount(String account) {
        for (User u : users.values()) {
            if (account.equals(u.account) || account.equals(u.mobile) || account.equals(u.email)) return u;
        }
        return null;
    }

    public void deleteUser(User user) {
        users.remove(user.id);
        tokens.values().removeIf(u -> u == user);
        replaced.values().removeIf(u -> u == user);
    }

    /** A new session; the user's earlier sessions count as signed in on another device. */
    public String issueToken(User user) {
        tokens.entrySet().removeIf(e -> {
            if (e.getValue() != user) return false;
            replaced.put(e.getKey(), user);
            return true;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public Order newOrder(User user, String goodId, String name, double price, int points) {
        Order o = new Order("O" + ids.incrementAndGet(), user, goodId, name, price, points);
        orders.put(o.no, o);
        return o;
    }

    /** The user's own order with this number. */
    public Order order(User user, String no) throws Failure {
        Order o = orders.get(no);
        if (o == null || o.user != user) throw new Failure("no such order");
        return o;
    }

    /** As the payment provider would report: the order is paid and its points are credited. */
    public boolean markPaid(String no) {
        Order o = orders.get(no);
        if (o == null || o.paid) return false;
        o.paid = true;
        o.user.balance += o.points;
        return true;
    }

    public List<User> invitees(User user) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (u.invitedBy == user) out.add(u);
        return out;
    }

    /** Keeps the bytes as a file the server hands out; returns its address. */
    public String storeFile(String name, byte[] bytes) {
        String path = "files/" + ids.incrementAndGet() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return url() + path;
    }

    public String sendCode(String target) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(target, code);
        System.out.println("[stand-in server] code for " + target + ": " + code);
        return code;
    }

    /** True once: the code last sent to target. */
    public boolean takeCode(String target, String code) {
        return code != null && !code.isEmpty() && codes.remove(target, code);
    }

    /**
     * The AI chat answer, streamed in pieces as the app reads them: "session_id:<id>", then
     * "data:" pieces of the answer and "data:[DONE]"; "balance:0" when the account has no balance
     * left (each answer costs a point). The stand-in answer restates the question and names the
     * files attached to it.
     */
    private void streamChat(HttpExchange ex, User user, JsonObject request) throws IOException, InterruptedException {
        List<String> pieces = new ArrayList<>();
        if (user == null || user.balance < 1) {
            pieces.add("balance:0");
        } else {
            user.balance -= 1;
            long session = request.has("session_id") && request.get("session_id").getAsLong() > 0
                    ? request.get("session_id").getAsLong() : ids.incrementAndGet();
            pieces.add("session_id:" + session);
            String message = request.has("userMessage") ? request.get("userMessage").getAsString() : "";
            aiSessions.putIfAbsent(session, message);
            // an attached file (its link) is named with the question, if it was uploaded
            StringBuilder answer = new StringBuilder("You asked: " + message);
            if (request.has("fileIds")) {
                for (com.google.gson.JsonElement file : request.getAsJsonArray("fileIds")) {
                    String path = file.getAsString().replace(url(), "");
                    if (files.containsKey(path)) answer.append(" about ").append(path.substring(path.lastIndexOf('-') + 1));
                }
            }
            for (String word : answer.toString().split("(?<= )")) pieces.add("data:" + word);
            pieces.add("data:[DONE]");
        }
        stream(ex, pieces);
    }

    /**
     * The AI result for a record, from its transcript (the PDF among fileIds, read page by
     * page): a summary (exType 1), a mind map (2) or a to-do list (3) of its lines, streamed as the
     * chat answer is; "balance:0" when the account has no balance left (each result costs a point).
     */
    private void streamResult(HttpExchange ex, User user, JsonObject request) throws Exception {
        List<String> pieces = new ArrayList<>();
        if (user == null || user.balance < 1) {
            pieces.add("balance:0");
        } else {
            user.balance -= 1;
            List<String> lines = new ArrayList<>();
            for (com.google.gson.JsonElement file : request.getAsJsonArray("fileIds")) {
                byte[] pdf = files.get(file.getAsString().replace(url(), ""));
                if (pdf != null) lines.addAll(Pictures.pdfLines(pdf));
            }
            int type = request.get("exType").getAsInt();
            StringBuilder result = new StringBuilder(type == 1 ? "Summary: " : type == 2 ? "# Record\n" : "");
            for (String line : lines) result.append(type == 1 ? line + " " : type == 2 ? "- " + line + "\n" : "- [ ] " + line + "\n");
            for (String word : result.toString().split("(?<= )")) pieces.add("data:" + word);
            pieces.add("data:[DONE]");
        }
        stream(ex, pieces);
    }

    /**
     * The interview's suggested answer, streamed as "data: {code, data: {content}}" lines; code
     * 2001 when the account has no balance left (each answer costs a point). The stand-in answer
     * restates the question, for the post the settings name; a long answer restates it twice.
     */
    private void streamAnswer(HttpExchange ex, User user, JsonObject request) throws IOException, InterruptedException {
        List<String> lines = new ArrayList<>();
        if (user == null || user.balance < 1) {
            lines.add("data: " + GSON.toJson(Routes.map("code", 2001)) + "\n\n");
        } else {
            user.balance -= 1;
            String post = Routes.str(request, "post"), question = Routes.str(request, "question");
            String answer = (post.isEmpty() ? "" : "As a " + post + ": ") + "You asked: " + question;
            if (request.has("shortAnswer") && !request.get("shortAnswer").getAsBoolean()) answer += " In more detail, you asked: " + question;
            for (String word : answer.split("(?<= )")) {
                lines.add("data: " + GSON.toJson(Routes.map("code", 0, "data", Routes.map("content", word))) + "\n\n");
            }
        }
        stream(ex, lines);
    }

    private static void stream(HttpExchange ex, List<String> pieces) throws IOException, InterruptedException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        for (String piece : pieces) {
            out.write(piece.getBytes(StandardCharsets.UTF_8));
            out.flush();
            Thread.sleep(50);
        }
        out.close();
    }

    private static String tokenOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth == null ? "" : auth.replaceFirst("^Bearer ", "").trim();
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " lan=" + ex.getRequestHeaders().getFirst("lan"));
            String path = ex.getRequestURI().getPath().replaceFirst("^/(backup1/|backup2/|test/(?=api/))?", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (path.startsWith("translate/translation_")) {
                // TranslateText answers bare, without the envelope: {text, translated_text}
                String[] pair = path.substring("translate/translation_".length()).split("_");
                String text = JsonParser.parseString(body).getAsJsonObject().get("text").getAsString();
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(
                        Routes.map("text", text, "translated_text", Routes.translate(text, pair[pair.length - 1]))));
                return;
            }
            if (path.equals("api/Ai/StreamChatExtend")) {
                streamResult(ex, tokens.get(tokenOf(ex)), JsonParser.parseString(body).getAsJsonObject());
                return;
            }
            if (path.equals("api/Ai/StreamChatV2")) {
                streamChat(ex, tokens.get(tokenOf(ex)), JsonParser.parseString(body).getAsJsonObject());
                return;
            }
            if (ex.getRequestMethod().equals("PUT") && path.startsWith(Media.BUCKET + "/")) {
                // the object store's upload, path-style as the OSS SDK sends it to an address
                Media.put(this, path.substring(Media.BUCKET.length() + 1), raw);
                ex.getResponseHeaders().set("ETag", "\"" + UUID.randomUUID() + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                send(ex, 200, "application/xml", new byte[0]);
                return;
            }
            if (path.equals("room/api/room/create")) {
                // the room service answers in its own envelope {code, msg, data}
                String room = UUID.randomUUID().toString().replace("-", "");
                boolean known = tokens.containsKey(tokenOf(ex));
                if (known) rooms.put(room, ConcurrentHashMap.newKeySet());
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(known ? Routes.map("code", 0, "msg", "", "data", room)
                        : Routes.map("code", 401, "msg", "sign in first")));
                return;
            }
            if (path.equals("ai/api/ai/stream")) {
                streamAnswer(ex, tokens.get(tokenOf(ex)), JsonParser.parseString(body).getAsJsonObject());
                return;
            }
            if (path.startsWith("files/") && files.containsKey(path)) {
                send(ex, 200, "application/octet-stream", files.get(path));
                return;
            }
            if (path.equals("download/translate.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", Pages.apk());
                return;
            }
            if (path.startsWith("web/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", Pages.png(path));
                return;
            }
            if (path.startsWith("web/")) {
                send(ex, 200, "text/html; charset=utf-8", Pages.page(path));
                return;
            }
            if (!Cloud.allowed(this, path, ex.getRequestHeaders().getFirst("Token"))) {
                send(ex, 401, "text/plain", "");
                return;
            }
            User user = tokens.get(tokenOf(ex));
            Handler h = routes.get(path);
            if (h == null && (h = authRoutes.get(path)) != null && user == null) {
                if (replaced.containsKey(tokenOf(ex))) {
                    send(ex, 200, "application/json; charset=utf-8",
                            GSON.toJson(Routes.map("isSucceed", false, "message", "账号已在其他设备登录 (signed in on another device)")));
                } else {
                    send(ex, 401, "text/plain", "");
                }
                return;
            }
            if (h == null) {
                send(ex, 404, "text/plain", "no such endpoint: " + path);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object result = h.handle(new Call(query, raw, ex.getRequestHeaders().getFirst("Content-Type"), user));
                envelope.put("isSucceed", true);
                envelope.put("message", "");
                envelope.put("result", result);
            } catch (Failure f) {
                envelope.put("isSucceed", false);
                envelope.put("message", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8080"));
        StandInServer s = new StandInServer(port).start();
        System.out.println("[stand-in server] listening on " + s.url() + " and " + s.wsUrl());
    }
}
