package com.torritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torritra.socket.SocketViewModel;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.socket.SocketProvider;
import backend.EventBackend;
import network.SocketSubscription;

/** The socket channel that chat, lounges, polls and rooms share, with two users on the stand-in's socket side. */
public class SocketChannelTest {
    private static SocketSubscription user(String channel, String id) {
        SocketProvider.instance = null; // each user is the app's own connection, as after a new sign-in
        return new SocketSubscription(new SocketViewModel().getSocket(), channel, id);
    }

    // The socket channel (F4, F9, F13, H16, J5 send and hear through it): what one user emits
    // into a session's channel reaches the other user there, not a user of another session
    @Test
    public void aMessageReachesTheOtherUserOfTheChannel() throws Exception {
        EventBackend backend = TestBackend.start();
        SocketSubscription ann = user("session", "42"), bob = user("session", "42"), eve = user("session", "43");
        BlockingQueue<JSONObject> bobHears = new LinkedBlockingQueue<>(), eveHears = new LinkedBlockingQueue<>();
        bob.on("message", args -> bobHears.add((JSONObject) args[0]));
        eve.on("message", args -> eveHears.add((JSONObject) args[0]));
        ann.connect();
        bob.connect();
        eve.connect();
        JSONObject heard = null;
        for (int i = 0; i < 50 && heard == null; i++) { // until bob has joined
            ann.emit("message", new JSONObject().put("type", "chat").put("message", "Hello"));
            heard = bobHears.poll(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Hello", heard.getString("message"));
        assertNull(eveHears.poll(200, TimeUnit.MILLISECONDS));
        for (SocketSubscription user : new SocketSubscription[] {ann, bob, eve}) user.socket.disconnect();
        backend.stop();
    }
}
