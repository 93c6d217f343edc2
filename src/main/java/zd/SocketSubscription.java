package zd;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The live channel of one room, session or booth on the event server's socket. connect() subscribes
 * to it, and subscribes again each time the socket reconnects, since a new connection starts with no
 * channel.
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
