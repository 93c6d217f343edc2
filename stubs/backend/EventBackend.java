// Stand-in for the event backend: a small HTTP server on 127.0.0.1 that keeps in memory what it is given and sent, and answers each API request from it.
// Its socket side (netty-socketio, on its own free port) stands in for the event server's live channels.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.Gson;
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
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventBackend {
    /** Answers one request: the data of a success envelope, or a Failure. */
    public interface Route {
        Object answer(Call call) throws Failure;
    }

    /** A request: its query parameters and the data of its {"payload": {"data": ...}} body. */
    public static final class Call {
        public final Map<String, String> query;
        public final JsonObject data;

        Call(Map<String, String> query, JsonObject data) {
            this.query = query;
            this.data = data;
        }

        public String text(String name, String fallback) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement value = data.get(name);
            return value == null || value.isJsonNull() ? fallback : value.getAsString();
        }

        public int number(String name, int fallback) {
            String value = text(name, null);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    /**
     * An error answer: in the body's "error" part with HTTP 200, or with an HTTP error status. An
     * item seeded under "errors" ({"path", "status", "code", "message"}) is the answer to its path.
     */
    public static final class Failure extends Exception {
        final int status;
        final String code;

        public Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** An answer whose success part carries a message beside its data. */
    public static final class Reply {
        final Object data;
        final String message;

        public Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    /** An answer sent as it is, outside the envelope (the welcome video's clip poll reads its own JSON). */
    public static final class Raw {
        final JsonObject body;

        public Raw(JsonObject body) {
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonArray> collections = new HashMap<>();
    private HttpServer server;
    /** The socket events relayed, each with the collection that keeps it (null: none). */
    private final Map<String, String> relayed = new HashMap<>();
    private SocketIOServer sockets;
    private String socketUrl;

    public EventBackend() {
        EventRoutes.register(this);
        PeopleRoutes.register(this);
        SessionRoutes.register(this);
        ExhibitorRoutes.register(this);
        ProfileRoutes.register(this);
        LeadRoutes.register(this);
        LoginRoutes.register(this);
        MessageRoutes.register(this);
        ConversationRoutes.register(this);
        ContestRoutes.register(this);
        FeedRoutes.register(this);
        PollRoutes.register(this);
        relay("message", "messages");
    }

    /** Starts on a free port; returns the API base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.createContext("/media/", this::media);
        server.start();
        startSockets();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
        new Thread(sockets::stop).start(); // netty's graceful stop waits seconds: not the caller's time
    }

    /** The media address, once started: a file kept under "media" is served at it plus its name. */
    public String mediaUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
    }

    /** The socket side's address, once started. */
    public String socketUrl() {
        return socketUrl;
    }

    /**
     * Relays a socket event sent into a room (its "room" field) to the room's other clients; with a
     * collection, keeps it there first, given an "id" and a "localCreatdAt" when it has none.
     */
    public void relay(String event, String collection) {
        relayed.put(event, collection);
    }

    /** A client joins the room "channel/id" with the event "subscribe" {channel, id}. */
    private void startSockets() throws IOException {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
            config.setPort(free.getLocalPort());
        }
        config.setBossThreads(1);
        config.setWorkerThreads(1);
        // Long-polling alone: against netty-socketio the client's upgrade to a websocket now and then
        // hangs, its packets held until the server's upgrade timeout drops the connection.
        config.setTransports(Transport.POLLING);
        sockets = new SocketIOServer(config);
        sockets.addEventListener("subscribe", Map.class, (client, data, ack) -> client.joinRoom(data.get("channel") + "/" + data.get("id")));
        relayed.forEach((event, collection) -> sockets.addEventListener(event, Map.class, (client, data, ack) -> {
            if (collection != null) {
                synchronized (this) {
                    data.putIfAbsent("id", collection + "-" + (list(collection).size() + 1));
                    data.putIfAbsent("localCreatdAt", System.currentTimeMillis());
                    list(collection).add(gson.toJsonTree(data));
                }
            }
            sockets.getRoomOperations(String.valueOf(data.get("room"))).sendEvent(event, client, data);
            if (ack.isAckRequested()) ack.sendAckData(data.get("id"));
        }));
        sockets.start();
        socketUrl = "http://127.0.0.1:" + config.getPort() + "/";
    }

    /** Registers the answer to "METHOD path", the path without the /api/ prefix. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Adds the items of a JSON array to a collection. */
    public synchronized void seed(String collection, String json) {
        list(collection).addAll(JsonParser.parseString(json).getAsJsonArray());
    }

    public synchronized JsonArray list(String collection) {
        return collections.computeIfAbsent(collection, name -> new JsonArray());
    }

    /** The single object a collection holds, as for the event's state; a 404 Failure when none. */
    public synchronized JsonElement first(String collection) throws Failure {
        JsonArray items = list(collection);
        if (items.size() == 0) throw new Failure(404, "404", "Nothing under " + collection);
        return items.get(0);
    }

    /** Replaces what a collection holds with the one item. */
    public synchronized void put(String collection, JsonElement item) {
        JsonArray items = list(collection);
        while (items.size() > 0) items.remove(0);
        items.add(item);
    }

    /** The items whose field equals the value; all of them for an empty value. */
    public static JsonArray where(JsonArray items, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonElement actual = item.getAsJsonObject().get(field);
            if (value == null || value.isEmpty() || actual != null && !actual.isJsonNull() && actual.getAsString().equals(value)) result.add(item);
        }
        return result;
    }

    /** The items whose field (a value or an array) holds one of the values; all of them for none. */
    public static JsonArray anyOf(JsonArray items, String field, JsonElement values) {
        if (values == null || !values.isJsonArray() || values.getAsJsonArray().size() == 0) return items;
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonElement actual = item.getAsJsonObject().get(field);
            JsonArray held = new JsonArray();
            if (actual != null && actual.isJsonArray()) held = actual.getAsJsonArray();
            else if (actual != null && !actual.isJsonNull()) held.add(actual);
            for (JsonElement value : held) {
                if (values.getAsJsonArray().contains(value)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    /** The items ordered by a text field. */
    public static JsonArray sorted(JsonArray items, String field) {
        List<JsonElement> list = new ArrayList<>(items.asList());
        list.sort(Comparator.comparing(item -> item.getAsJsonObject().get(field).getAsString()));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    /** The first item whose "id" is the call's id query parameter; a 404 Failure when none. */
    public static JsonElement byId(JsonArray items, Call call) throws Failure {
        String id = call.text("id", "");
        for (JsonElement item : where(items, "id", id)) return item;
        throw new Failure(404, "404", "No item " + id);
    }

    /** A page (from 1) of the items under the given name, with the number of pages. */
    public static JsonObject paged(String name, JsonArray items, int page, int limit) {
        JsonObject answer = new JsonObject();
        answer.add(name, page(items, page, limit));
        answer.addProperty("totalPages", totalPages(items, limit));
        return answer;
    }

    /** The items on a page (from 1) of the given size. */
    public static JsonArray page(JsonArray items, int page, int limit) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) result.add(items.get(i));
        return result;
    }

    public static int totalPages(JsonArray items, int limit) {
        return (items.size() + limit - 1) / limit;
    }

    /** The items whose field contains the text, ignoring case; all of them for an empty text. */
    public static JsonArray search(JsonArray items, String field, String text) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonElement value = item.getAsJsonObject().get(field);
            if (text == null || text.isEmpty() || value != null && value.getAsString().toLowerCase().contains(text.toLowerCase())) result.add(item);
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            if (route == null) throw new Failure(404, "404", "No route for " + path);
            for (JsonElement seeded : where(list("errors"), "path", path)) {
                JsonObject error = seeded.getAsJsonObject();
                throw new Failure(error.get("status").getAsInt(), error.get("code").getAsString(), error.get("message").isJsonNull() ? null : error.get("message").getAsString());
            }
            Object answer;
            synchronized (this) {
                answer = route.answer(new Call(query(exchange.getRequestURI().getRawQuery()), data(exchange)));
            }
            JsonObject success = new JsonObject();
            if (answer instanceof Reply) {
                success.addProperty("message", ((Reply) answer).message);
                answer = ((Reply) answer).data;
            }
            success.add("data", gson.toJsonTree(answer));
            envelope.add("success", success);
            if (answer instanceof Raw) envelope = ((Raw) answer).body;
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("message", failure.getMessage());
            envelope.add("error", error);
        }
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The content of the file under "media" named by the path's last part, as the media address serves it. */
    private void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonArray files;
        synchronized (this) {
            files = where(list("media"), "filename", path.substring(path.lastIndexOf('/') + 1));
        }
        byte[] body = files.size() == 0 ? new byte[0] : files.get(0).getAsJsonObject().get("content").getAsString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(files.size() == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static JsonObject data(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && !type.startsWith("application/json")) {
            // A file's bytes, as an upload sends them.
            JsonObject file = new JsonObject();
            file.addProperty("content", Base64.getEncoder().encodeToString(bytes));
            return file;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.isEmpty()) return new JsonObject();
        JsonElement payload = JsonParser.parseString(text).getAsJsonObject().get("payload");
        JsonElement data = payload == null || payload.isJsonNull() ? null : payload.getAsJsonObject().get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }
}
