/*
 * Serves socket.io over Engine.IO 3 long-polling on the loopback address. serve sends a GET
 * without a sid to handshake, and sends any other request with a known sid to poll or, for a POST,
 * to onPacket; requests without a known sid get a 400. Each client's outgoing packets wait in that
 * client's own queue: emit fills it, and only the next poll empties it, so a client gets events
 * only by polling. Rooms are kept by room name and made on first use. The handshake's replay and
 * all event handling hold the host's lock. start registers each host under its url so that at can
 * find it later.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the live class's chat host (a socket.io server that can't be had): a small
 * socket.io host on 127.0.0.1 speaking Engine.IO 3 long-polling, the protocol of the app's
 * socket.io client 1.0.0. A client names itself and its room in the query "user" (the app's
 * UserEntity as JSON); role "te" or "tu" is the teacher side. Per room it keeps the chat, the
 * questions and replies, the notice, the quiz and the answers graded against it, the sign-ins, the
 * mutes and who holds the mic, and passes the teacher's class events on to the room's students.
 */
public class AgoraSocketHost {

    private static final String FIELD = "\u2669";
    private static final String RECORD = "\u266A";

    /** One connection. */
    static final class Client {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final JsonObject user;
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();

        Client(JsonObject user) {
            this.user = user;
        }

        String userId() {
            return text(user, "userId");
        }

        String room() {
            return text(user, "roomName");
        }

        boolean teacher() {
            String role = text(user, "role");
            return "te".equals(role) || "tu".equals(role);
        }
    }

    /** What a room keeps. */
    public static final class Room {
        public final List<JsonObject> chats = new ArrayList<>();
        public final List<JsonObject> questions = new ArrayList<>();
        public final Map<String, JsonObject> answers = new LinkedHashMap<>();
        public final Map<String, JsonObject> signIns = new LinkedHashMap<>();
        public final Map<String, Boolean> denied = new ConcurrentHashMap<>();
        public JsonObject notice;
        public JsonObject quiz;
        public boolean classDenied;
        public String micUserId;
        long signUntil;
        long micOpenUntil;
        int nextQuestionId = 1;
    }

    private static final Map<String, AgoraSocketHost> STARTED = new ConcurrentHashMap<>();

    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private HttpServer http;

    public static AgoraSocketHost start(Store store, int port) throws IOException {
        AgoraSocketHost host = new AgoraSocketHost();
        host.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host.http.createContext("/socket.io/", host::serve);
        host.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "agora-socket-host");
            t.setDaemon(true);
            return t;
        }));
        host.http.start();
        STARTED.put(host.url(), host);
        return host;
    }

    /** The host started at this address. */
    public static AgoraSocketHost at(String url) {
        return STARTED.get(url);
    }

    /** The address the app's chat room setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Room room(String name) {
        return rooms.computeIfAbsent(name, k -> new Room());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, List<String>> query = Req.parse(exchange.getRequestURI().getRawQuery());
        String sid = query.containsKey("sid") ? query.get("sid").get(0) : null;
        String method = exchange.getRequestMethod().toUpperCase();
        int status = 200;
        String body;
        if (sid == null && "GET".equals(method)) {
            body = payload(List.of(handshake(query)));
        } else if (sid == null || !clients.containsKey(sid)) {
            status = 400;
            body = "{\"code\":1,\"message\":\"Session ID unknown\"}";
        } else if ("GET".equals(method)) {
            body = payload(poll(clients.get(sid)));
        } else {
            Client client = clients.get(sid);
            for (String packet : decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))) {
                onPacket(client, packet);
            }
            body = "ok";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Opens a session: the open packet now, the socket.io connect and the room's state on the first poll. */
    private String handshake(Map<String, List<String>> query) {
        List<String> user = query.get("user");
        Client client = new Client(user == null ? new JsonObject() : JsonParser.parseString(user.get(0)).getAsJsonObject());
        clients.put(client.sid, client);
        client.out.add("40");
        synchronized (this) {
            Room room = room(client.room());
            JsonArray history = new JsonArray();
            room.chats.forEach(history::add);
            emit(client, "history", history);
            JsonArray questions = new JsonArray();
            for (JsonObject q : room.questions) {
                if (client.teacher() || client.userId().equals(text(q, "userId")) || q.get("p").getAsInt() == 1) questions.add(q);
            }
            emit(client, "historyQuestion", questions);
            if (room.notice != null) emit(client, "getNotice", room.notice);
            if (room.classDenied) emit(client, "denyClass");
            if (room.denied.getOrDefault(client.userId(), false)) emit(client, "denyUser");
        }
        JsonObject open = new JsonObject();
        open.addProperty("sid", client.sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", 25000);
        open.addProperty("pingTimeout", 60000);
        return "0" + open;
    }

    /** Long poll: what is queued, waiting up to five seconds for something; a noop when nothing came. */
    private List<String> poll(Client client) {
        List<String> packets = new ArrayList<>();
        try {
            // An empty poll is answered with a noop after five seconds. An Engine.IO 3 server
            // instead holds the request open until a packet is queued or the session closes.
            String first = client.out.poll(5, TimeUnit.SECONDS);
            packets.add(first == null ? "6" : first);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            packets.add("6");
        }
        client.out.drainTo(packets);
        return packets;
    }

    private void onPacket(Client client, String packet) {
        switch (packet.charAt(0)) {
            case '2':
                // A ping gets a pong, but no timer is kept, so a client that stops pinging stays
                // in the map until it sends a close packet. An Engine.IO 3 server closes such a
                // session once pingInterval plus pingTimeout pass with no ping.
                client.out.add("3" + packet.substring(1));
                break;
            case '1':
                close(client);
                break;
            case '4':
                if (packet.startsWith("41")) close(client);
                else if (packet.startsWith("42")) {
                    // Everything after "42" is parsed as the event array. A packet with a
                    // namespace or an ack id in front of the array therefore fails to parse here,
                    // whereas socket.io reads both.
                    JsonArray event = JsonParser.parseString(packet.substring(2)).getAsJsonArray();
                    synchronized (this) {
                        onEvent(client, room(client.room()), event.get(0).getAsString(), event.size() > 1 ? event.get(1) : null);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void close(Client client) {
        clients.remove(client.sid);
        client.out.add("6");
    }

    private void onEvent(Client client, Room room, String name, JsonElement arg) {
        if (client.teacher()) {
            onTeacherEvent(client, room, name, arg);
            return;
        }
        JsonObject data = arg != null && arg.isJsonPrimitive() ? asObject(arg.getAsString()) : null;
        if (data != null && "studentSign".equals(text(data, "action"))) {
            if (System.currentTimeMillis() <= room.signUntil && !room.signIns.containsKey(client.userId())) {
                room.signIns.put(client.userId(), data);
                toTeachers(room, "studentSign", data);
            }
            return;
        }
        switch (name) {
            case "sendMsg": {
                if (room.classDenied || room.denied.getOrDefault(client.userId(), false)) return;
                JsonObject chat = entry(client, arg.getAsString());
                chat.addProperty("groupName", client.user.has("groupName") ? client.user.get("groupName").getAsInt() : 0);
                room.chats.add(chat);
                String line = String.join(FIELD, text(chat, "message"), text(chat, "realname"), text(chat, "role"), text(chat, "stamp"), text(chat, "userId"));
                for (Client c : members(room)) emit(c, "getMsg", line);
                break;
            }
            case "question": {
                JsonObject question = question(client, room, arg.getAsString(), 0);
                room.questions.add(question);
                for (Client c : members(room)) {
                    if (c.teacher() || c.userId().equals(client.userId())) emit(c, "question", questionLine(question));
                }
                break;
            }
            case "st": {
                if (data == null || room.quiz == null || !"studentAnswer".equals(text(data, "action"))) return;
                data.addProperty("correct", correct(room.quiz, text(data, "answer")));
                room.answers.put(client.userId(), data);
                toTeachers(room, "studentAnswer", data);
                break;
            }
            case "studentGrab": {
                if (data == null || System.currentTimeMillis() > room.micOpenUntil || room.micUserId != null) return;
                room.micUserId = text(data, "userId");
                JsonObject mic = new JsonObject();
                mic.addProperty("name", text(data, "name"));
                mic.addProperty("userId", data.get("userId").getAsInt());
                for (Client c : members(room)) emit(c, "studentConnectMicro", mic);
                break;
            }
            default:
                break;
        }
    }

    private void onTeacherEvent(Client client, Room room, String name, JsonElement arg) {
        JsonObject data = arg != null && arg.isJsonObject() ? arg.getAsJsonObject() : new JsonObject();
        switch (name) {
            case "getNotice":
                room.notice = data;
                break;
            case "showAnswer":
                room.quiz = data;
                room.answers.clear();
                break;
            case "showSign":
                room.signUntil = System.currentTimeMillis() + data.get("timeValue").getAsLong() * 1000;
                room.signIns.clear();
                break;
            case "allowAnswer":
                room.micOpenUntil = System.currentTimeMillis() + data.get("timeValue").getAsLong() * 1000;
                room.micUserId = null;
                break;
            case "stopConnectMicro":
                if (room.micUserId == null) return;
                data.addProperty("userId", Integer.parseInt(room.micUserId));
                room.micUserId = null;
                room.micOpenUntil = 0;
                arg = data;
                break;
            case "denyUser": {
                String userId = text(data, "userId");
                boolean deny = data.get("isDeny").getAsBoolean();
                room.denied.put(userId, deny);
                for (Client c : members(room)) {
                    if (!userId.equals(c.userId())) continue;
                    JsonObject record = new JsonObject();
                    JsonObject student = new JsonObject();
                    student.addProperty("socketId", c.sid);
                    record.add("student", student);
                    record.addProperty("isDeny", deny);
                    for (Client to : members(room)) emit(to, "disableSend", record);
                }
                return;
            }
            case "denyClass": {
                room.classDenied = data.get("isDeny").getAsBoolean();
                JsonObject record = new JsonObject();
                record.addProperty("isDeny", room.classDenied);
                for (Client c : members(room)) emit(c, "disableSend", record);
                return;
            }
            case "shieldMessage": {
                JsonObject chat = null;
                for (JsonObject c : room.chats) if (text(c, "stamp").equals(text(data, "stamp"))) chat = c;
                if (chat == null) return;
                room.chats.remove(chat);
                arg = chat;
                break;
            }
            case "question": {
                int replyId = data.get("replyId").getAsInt();
                JsonObject parent = null;
                for (JsonObject q : room.questions) if (q.get("id").getAsInt() == replyId) parent = q;
                if (parent == null) return;
                JsonObject reply = question(client, room, text(data, "message"), replyId);
                parent.getAsJsonArray("children").add(reply);
                for (Client c : members(room)) emit(c, "question", questionLine(reply));
                return;
            }
            case "publishQuestion": {
                JsonObject question = null;
                for (JsonObject q : room.questions) if (q.get("id").getAsInt() == data.get("id").getAsInt()) question = q;
                if (question == null) return;
                question.addProperty("p", 1);
                JsonArray list = new JsonArray();
                list.add(question);
                for (Client c : members(room)) emit(c, "publishQuestion", list);
                return;
            }
            case "kick":
                for (Client c : members(room)) {
                    if (c.userId().equals(text(data, "userId"))) emit(c, "manualKick", data);
                }
                return;
            default:
                break;
        }
        for (Client c : members(room)) {
            if (c != client) emit(c, name, arg);
        }
    }

    /** Whether the chosen option ids (e.g. "3" or "3,4,") are exactly the quiz's right options. */
    private static boolean correct(JsonObject quiz, String answer) {
        List<String> chosen = new ArrayList<>();
        for (String id : answer.split(",")) if (!id.trim().isEmpty()) chosen.add(id.trim());
        List<String> right = new ArrayList<>();
        for (JsonElement o : quiz.getAsJsonArray("options")) {
            JsonObject option = o.getAsJsonObject();
            if (option.has("optionIsRight") && option.get("optionIsRight").getAsBoolean()) right.add(text(option, "optionId"));
        }
        return chosen.size() == right.size() && chosen.containsAll(right);
    }

    private static JsonObject entry(Client client, String message) {
        JsonObject entry = new JsonObject();
        entry.addProperty("message", message.replace(FIELD, "").replace(RECORD, ""));
        entry.addProperty("realname", text(client.user, "realname"));
        entry.addProperty("role", text(client.user, "role"));
        entry.addProperty("stamp", String.valueOf(System.currentTimeMillis()));
        entry.addProperty("userId", client.userId());
        return entry;
    }

    private static JsonObject question(Client client, Room room, String message, int replyId) {
        JsonObject question = entry(client, message);
        question.addProperty("id", room.nextQuestionId++);
        question.addProperty("replyId", replyId);
        question.addProperty("p", 0);
        question.add("children", new JsonArray());
        return question;
    }

    private static String questionLine(JsonObject q) {
        return String.join(FIELD, text(q, "message"), text(q, "realname"), text(q, "role"), text(q, "stamp"), text(q, "userId"),
                q.get("id").getAsString(), q.get("replyId").getAsString());
    }

    private List<Client> members(Room room) {
        List<Client> members = new ArrayList<>();
        for (Client c : clients.values()) if (room(c.room()) == room) members.add(c);
        return members;
    }

    private void toTeachers(Room room, String name, JsonObject data) {
        for (Client c : members(room)) if (c.teacher()) emit(c, name, data);
    }

    private static void emit(Client client, String name, Object... args) {
        JsonArray event = new JsonArray();
        event.add(name);
        for (Object arg : args) {
            if (arg instanceof JsonElement) event.add((JsonElement) arg);
            else if (arg != null) event.add(String.valueOf(arg));
        }
        client.out.add("42" + event);
    }

    private static JsonObject asObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** Engine.IO 3 text payload: each packet as its length, ":" and the packet. */
    static String payload(List<String> packets) {
        StringBuilder sb = new StringBuilder();
        for (String p : packets) sb.append(p.length()).append(':').append(p);
        return sb.toString();
    }

    static List<String> decode(String payload) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            int n = Integer.parseInt(payload.substring(i, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + n));
            i = colon + 1 + n;
        }
        return packets;
    }
}
