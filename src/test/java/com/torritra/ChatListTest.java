/*
 * Drives the chat list that MainActivity opens as its CHATS module, and NewChatActivity
 * conversations, against a seeded EventBackend. module() returns the list fragment once it is
 * placed; open() also waits for its adapter. conversation() builds NewChatActivity from an intent
 * and waits until its detail fragment's view model holds the chat. option() taps the options icon
 * and one entry, then checks the popup closed. One test opens a second socket subscription to act
 * as the other member, sending messages that must reach the open conversation.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torritra.agchemsummit2022.R;
import com.torritra.socket.SocketViewModel;
import com.torritra.ui.activity.chat.NewChatActivity;
import com.torritra.ui.activity.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.chat.ChatFragment;
import app.socket.SocketProvider;
import backend.EventBackend;
import chat.ChatListFragment;
import conversation.ChatDetailFragment;
import network.SocketSubscription;

/** The chat list as the main screen's "CHATS" module opens it, and a conversation's screen with its options. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {
    /**
     * Restarted for each test; its "chats" and "blockedUsers" lists show what the screens sent.
     */
    private EventBackend backend;
    /**
     * Set by module(); tests read the activities it started from it.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        // The only mobile tab is CHATS, so the chat list is the main screen's first module.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"CHATS\", \"eventSectionMetaId\": \"7\"}]}]");
        // Carl (a3) is used to start a new chat; Bob's a2 has no people entry.
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Ann\"}, {\"id\": \"a3\", \"name\": \"Carl\"}]");
        // c1's unRead of 2 becomes the "2" badge; c2 has none.
        backend.seed("chats", "[{\"id\": \"c1\", \"name\": \"Ann\", \"targetId\": \"a1\", \"unRead\": 2}, {\"id\": \"c2\", \"name\": \"Bob\", \"targetId\": \"a2\", \"unRead\": 0}]");
        // The message in room chat/c1 is both c1's last-message line and the first entry of its
        // history.
        backend.seed("messages", "[{\"room\": \"chat/c1\", \"message\": \"See you at the booth\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The chat list, the main screen's first module here. */
    private ChatListFragment module() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is placed only after the event state loads, so the cast must wait.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof ChatListFragment);
        return (ChatListFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** The chat list once its rows show. */
    private ChatListFragment open() throws InterruptedException {
        ChatListFragment list = module();
        // A non-null adapter is the sign that the list's answer arrived and rows exist.
        await(() -> list.chatListRecycler.getAdapter() != null);
        return list;
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    private NewChatActivity conversation(Intent intent) throws InterruptedException {
        // Building with the intent passes its extras to the activity; the chat value is set once
        // the chat has been loaded or created.
        NewChatActivity activity = Robolectric.buildActivity(NewChatActivity.class, intent).setup().get();
        await(() -> detail(activity).getChatListViewModel().chat.getValue() != null);
        return activity;
    }

    private static ChatDetailFragment detail(NewChatActivity activity) {
        return (ChatDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.chatContainer);
    }

    private static void option(NewChatActivity activity, int row) {
        activity.findViewById(R.id.imgOptions).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(row).performClick();
        // Every option must close its popup when tapped.
        assertFalse(popup.isShowing());
    }

    // F21: a tap on a row marks the chat read and opens its conversation, which the server marks read too;
    // the conversation shows its history and what the other member sends on the socket channel
    @Test
    public void tapOnAChatOpensItRead() throws Exception {
        ChatListFragment list = open();
        // Rows keep the seeded order.
        assertEquals(Arrays.asList("Ann", "Bob"), rows(list.chatListRecycler));
        View row = list.chatListRecycler.getChildAt(0);
        assertEquals("See you at the booth", text(row, R.id.tvLastMessage).getText().toString());
        assertEquals("2", text(row, R.id.tvUnread).getText().toString());
        row.performClick();
        // Idling runs the posted rebind that hides the unread badge.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, text(laidOut(list.chatListRecycler).getChildAt(0), R.id.tvUnread).getVisibility());
        // The tapped row's chat id and target id travel as extras; the same intent then builds the
        // conversation.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("c1", intent.getStringExtra("CHAT_ID"));
        assertEquals("a1", intent.getStringExtra("TARGET_ID"));
        NewChatActivity chat = conversation(intent);
        assertEquals("Ann", text(chat.findViewById(R.id.chatContainer), R.id.tvChatName).getText().toString());
        // Opening the conversation also set c1's unread count to 0 on the server.
        assertEquals(0, backend.list("chats").get(0).getAsJsonObject().get("unRead").getAsInt());
        await(() -> detail(chat).getChildFragmentManager().findFragmentById(R.id.messagesContainer) instanceof ChatFragment);
        ChatFragment messages = (ChatFragment) detail(chat).getChildFragmentManager().findFragmentById(R.id.messagesContainer);
        await(() -> !messages.getMessages().isEmpty());
        assertEquals("See you at the booth", messages.getMessages().get(0).getMessage());
        // Clearing the shared instance makes the SocketViewModel below open a connection separate
        // from the app's.
        SocketProvider.instance = null; // Ann, on her own connection, writes into the chat
        SocketSubscription ann = new SocketSubscription(new SocketViewModel().getSocket(), "chat", "c1");
        ann.connect();
        // Sends up to 50 times, each followed by 100 ms of looper time and 100 ms of real time,
        // and stops once a second message arrives; a send can be missed while Ann's subscription
        // is not yet joined.
        for (int i = 0; i < 50 && messages.getMessages().size() < 2; i++) {
            ann.emit("message", new JSONObject().put("type", "chat").put("message", "On my way"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        ann.socket.disconnect();
        assertEquals("On my way", messages.getMessages().get(1).getMessage());
    }

    // F21: the list's error answer shows in place of the rows
    @Test
    public void listErrorShows() throws InterruptedException {
        // The error is seeded before the module opens, so the very first list answer fails.
        seedError(backend, "chats", 500, "Down");
        ChatListFragment list = module();
        await(() -> "Internal Server Error".equals(text(list.requireView(), R.id.tvNoData).getText().toString()));
    }

    // F23: the tapped row stays off until the posted ActionRunnable turns its button on again
    @Test
    public void tappedRowTurnsOnAgain() throws InterruptedException {
        // Bob's row: the tap disables it at once, and only 500 ms of looper time runs the posted
        // runnable that enables it.
        View row = open().chatListRecycler.getChildAt(1);
        row.performClick();
        assertFalse(row.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(row.isEnabled());
    }

    // F22: from a reactor's row (CHAT_ID ""), a chat with the member starts; its options block the conversation
    @Test
    public void blockFromTheOptions() throws InterruptedException {
        // An empty CHAT_ID with target a3 makes the conversation create a chat, which the backend
        // stores third with id "chat-3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewChatActivity.class).putExtra("IsFromChatMessages", true)
                .putExtra("CHAT_ID", "").putExtra("TARGET_ID", "a3").putExtra("CHAT_NAME", "Carl");
        NewChatActivity chat = conversation(intent);
        assertEquals("chat-3", backend.list("chats").get(2).getAsJsonObject().get("id").getAsString());
        // Option two blocks the member and finishes the activity.
        option(chat, R.id.layoutOptionTwo);
        await(chat::isFinishing);
        assertEquals("a3", backend.list("blockedUsers").get(0).getAsJsonObject().get("id").getAsString());
    }

    // F22: delete removes the chat on the server and closes it; home closes the chat
    @Test
    public void deleteAndHomeFromTheOptions() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewChatActivity.class).putExtra("CHAT_ID", "c2").putExtra("TARGET_ID", "a2").putExtra("CHAT_NAME", "Bob");
        NewChatActivity chat = conversation(intent);
        // Option three deletes c2, leaving only c1 on the server.
        option(chat, R.id.layoutOptionThree);
        await(chat::isFinishing);
        assertEquals(1, backend.list("chats").size());
        // Reuses the intent with CHAT_ID c1; option one finishes synchronously, so no await is
        // needed.
        NewChatActivity other = conversation(intent.putExtra("CHAT_ID", "c1"));
        option(other, R.id.layoutOptionOne);
        assertTrue(other.isFinishing());
    }

    // F22: a delete the server refuses leaves the chat open with the error shown
    @Test
    public void deleteErrorShows() throws InterruptedException {
        // Only the delete endpoint fails; the error arrives as a toast, and the activity must stay
        // open.
        seedError(backend, "chats/delete", 500, "Down");
        NewChatActivity chat = conversation(new Intent(RuntimeEnvironment.getApplication(), NewChatActivity.class).putExtra("CHAT_ID", "c2"));
        option(chat, R.id.layoutOptionThree);
        await(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(chat.isFinishing());
    }
}
