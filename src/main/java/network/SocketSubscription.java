package network;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The live channel of one room, session or booth on the event server's socket. connect() subscribes
 * to it, and subscribes again each time the socket reconnects, since a new connection starts with no
 * channel. The server joins it to the room "channel/id"; emit() sends an event into that room, whose
 * other clients get it with its "room", and on() hears the events of this room alone (on socket.io's
 * event thread).
 */
public final class SocketSubscription {
    public static final String EVENT_SUBSCRIBE = "subscribe";

    public final Socket socket;
    /** "room", "session" or "booth". */
    public final String channel;
    public final String id;

    private final Emitter.Listener onConnect = args -> subscribe();

    public SocketSubscription(Socket socket, String channel, String id) {
        this.socket = socket;
        this.channel = channel;
        this.id = id;
    }

    public void connect() {
        socket.on(Socket.EVENT_CONNECT, onConnect);
        if (socket.connected()) {
            subscribe();
        } else {
            socket.connect();
        }
    }

    public String room() {
        return channel + "/" + id;
    }

    public void emit(String event, JSONObject data) {
        try {
            socket.emit(event, data.put("room", room()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** emit() with an acknowledgement: called (on socket.io's thread) once the server has the event. */
    public void emit(String event, JSONObject data, io.socket.client.Ack ack) {
        try {
            socket.emit(event, data.put("room", room()), ack);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void on(String event, Emitter.Listener listener) {
        socket.on(event, args -> {
            if (args.length > 0 && args[0] instanceof JSONObject && room().equals(((JSONObject) args[0]).optString("room"))) {
                listener.call(args);
            }
        });
    }

    private void subscribe() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("channel", channel);
            payload.put("id", id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        socket.emit(EVENT_SUBSCRIBE, payload);
    }
}
