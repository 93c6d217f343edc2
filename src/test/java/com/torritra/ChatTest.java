package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.views.GiphyDialogFragment;
import com.google.gson.Gson;
import com.torritra.agchemsummit2022.R;
import com.torritra.di.Store;
import com.torritra.models.virtualBooth.MessagesItem;
import com.torritra.ui.activity.login.LoginActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import analytics.service.AnalyticsService;
import app.adapters.GroupChatMessageAdapter;
import app.chat.ChatFragment;
import app.chat.LoungeChatFragment;
import app.chat.RefreshListener;
import app.dialogs.ConfirmDialog;
import app.reception.AttendeeListDialogFragment;
import app.socket.SocketManager;
import app.utils.AppPreferences;
import backend.EventBackend;
import network.SocketSubscription;

/** The event's chat from the main screen's CHAT module, and the lounge/session chat, with a second user on the socket. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private EventBackend backend;
    private MainActivity main;
    private final ArrayList<SocketSubscription> others = new ArrayList<>();

    @Before
    public void seed() throws Exception {
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"CHAT\", \"eventSectionMetaId\": \"9\"}]}]");
        for (String room : new String[] {"event/1", "lounge/t1"}) {
            backend.seed("messages", "[{\"room\": \"" + room + "\", \"id\": \"m1\", \"message\": \"Hi\", \"userId\": \"u2\", \"firstName\": \"Bob\"},"
                    + " {\"room\": \"" + room + "\", \"id\": \"m2\", \"message\": \"Yo\", \"userId\": \"me\", \"firstName\": \"Ann\"},"
                    + " {\"room\": \"" + room + "\", \"messageType\": \"reaction\", \"selectedMessageId\": \"m1\", \"selectedEmoji\": 2, \"reactionType\": 1, \"userId\": \"u2\"},"
                    + " {\"room\": \"" + room + "\", \"messageType\": \"action\", \"action\": \"PIN\", \"selectedMessageId\": \"m1\"}]");
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        for (SocketSubscription other : others) other.socket.disconnect();
        backend.stop();
    }

    /** The chat as the main screen's CHAT module shows it, with its history. */
    private ChatFragment openChat() throws InterruptedException {
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof ChatFragment);
        ChatFragment chat = (ChatFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        AppPreferences.getInstance(main).putString("LoggedInUSerMongoId", "me"); // once the event's settings are in
        await(() -> chat.getMessages().size() == 2 && chat.getPinnedMessage() != null);
        return chat;
    }

    /** A lounge table's chat, as its host places it. */
    private LoungeChatFragment openLounge() throws InterruptedException {
        AppPreferences.getInstance(main).putString("LoggedInUSerMongoId", "me");
        LoungeChatFragment lounge = LoungeChatFragment.newInstance("lounge", "t1", "Table 1");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lounge).commitNow();
        await(() -> lounge.getMessages().size() == 2);
        return lounge;
    }

    /** A second user in the channel, on a connection of their own; what they hear goes to the queue. */
    private SocketSubscription otherUser(String channel, String id, BlockingQueue<JSONObject> hears) throws InterruptedException {
        SocketSubscription user = new SocketSubscription(new SocketManager(Store.socketUrl).getSocket(), channel, id);
        user.on("message", args -> hears.add((JSONObject) args[0]));
        user.connect();
        others.add(user);
        await(user.socket::connected);
        Thread.sleep(200); // the subscribe reaches the server
        return user;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static RecyclerView.ViewHolder row(ChatFragment chat, int position) {
        laidOut(chat.getBinding().root);
        return chat.getBinding().list.findViewHolderForAdapterPosition(position);
    }

    // F6, F14, F24: the history comes through the store as the chat's answer; the rows show the sender
    // ("YOU" for the user), the text and the pinned message; a failed history shows its error
    @Test
    public void historyShowsRowsAndPinnedMessage() throws Exception {
        ChatFragment chat = openChat();
        chat.getAdapter().notifyDataSetChanged(); // rebinds with the user signed in
        assertEquals(Arrays.asList("Bob", "You"), rows(chat.getBinding().list));
        assertEquals(View.VISIBLE, chat.getBinding().pinChatView.getVisibility());
        assertEquals("Hi", chat.getBinding().txtPinnedMessage.getText().toString());
        TestBackend.seedError(backend, "chat/messages", 200, "Chat is down");
        chat.loadChats();
        await(() -> "Chat is down".equals(ShadowToast.getTextOfLatestToast()));
    }

    // F1, F6: a message the other user sends arrives live with the banner; a tap on it clears the count and hides it
    @Test
    public void liveMessageShowsBannerAndTapHidesIt() throws Exception {
        ChatFragment chat = openChat();
        await(() -> chat.getViewModel().getSubscription().socket.connected());
        Thread.sleep(200);
        otherUser("event", "1", new LinkedBlockingQueue<>()).emit("message", new JSONObject().put("id", "m3").put("message", "News").put("userId", "u2").put("firstName", "Bob"));
        await(() -> chat.getMessages().size() == 3);
        assertEquals("News", chat.getMessages().get(2).getMessage());
        assertEquals(View.VISIBLE, chat.getBinding().newMessageLayout.getVisibility());
        assertEquals(1, chat.newMessageCount);
        chat.getBinding().newMessageLayout.performClick();
        assertEquals(0, chat.newMessageCount);
        assertEquals(View.GONE, chat.getBinding().newMessageLayout.getVisibility());
    }

    // F2: the pinned message's options offer UNPIN; it unpins for everyone
    @Test
    public void unpinFromThePinnedMessage() throws Exception {
        ChatFragment chat = openChat();
        chat.getBinding().imgOptions.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.layoutOption).performClick();
        assertFalse(popup.isShowing());
        awaitHistory(chat, () -> chat.getPinnedMessage() == null);
        assertEquals(View.GONE, chat.getBinding().pinChatView.getVisibility());
    }

    // F5: a swipe reloads from page 0 and shows what came since
    @Test
    public void refreshReloadsTheHistory() throws Exception {
        ChatFragment chat = openChat();
        backend.seed("messages", "[{\"room\": \"event/1\", \"id\": \"m9\", \"message\": \"Later\", \"userId\": \"u2\"}]");
        chat.setChatPage(3);
        new RefreshListener(chat).onRefresh();
        assertEquals(0, chat.getChatPage());
        await(() -> chat.getMessages().size() == 3);
    }

    // F9, F3: sending in the lounge chat logs the analytics event, reaches the other user and comes
    // back in the history; the send button comes back on after the send
    @Test
    public void loungeMessageReachesTheOtherUser() throws Exception {
        LoungeChatFragment lounge = openLounge();
        BlockingQueue<JSONObject> bobHears = new LinkedBlockingQueue<>();
        otherUser("lounge", "t1", bobHears);
        await(() -> lounge.getViewModel().getSubscription().socket.connected());
        lounge.getBinding().etMessage.setText("Hello table");
        lounge.getBinding().ivSend.performClick();
        assertFalse(lounge.getBinding().ivSend.isEnabled());
        JSONObject heard = bobHears.poll(15, TimeUnit.SECONDS);
        assertEquals("Hello table", heard.getString("message"));
        assertEquals("lounge/t1", heard.getString("room"));
        String logged = AnalyticsService.getInstance(main).events.get(AnalyticsService.getInstance(main).events.size() - 1);
        assertTrue(logged, logged.contains("send chat message") && logged.contains("\"table id\":\"t1\""));
        awaitHistory(lounge, () -> lounge.getMessages().size() == 3);
        assertTrue(lounge.getBinding().ivSend.isEnabled());
    }

    // F4, F20: a tap on a reaction chip gives that reaction; a second tap takes it back
    @Test
    public void reactionChipTogglesTheUsersReaction() throws Exception {
        LoungeChatFragment lounge = openLounge();
        await(() -> lounge.getViewModel().getSubscription().socket.connected());
        View chip = ((GroupChatMessageAdapter.ChatMessageViewHolder) row(lounge, 0)).getBinding().reactionEmojiScrollview.reactionsContainer.getChildAt(0);
        chip.findViewById(R.id.linEmojiMain).performClick();
        awaitHistory(lounge, () -> lounge.getMessages().get(0).getReactions().get(0).getCount() == 2);
        assertEquals(Arrays.asList(2), lounge.getMessages().get(0).getUserReaction());
        chip = ((GroupChatMessageAdapter.ChatMessageViewHolder) row(lounge, 0)).getBinding().reactionEmojiScrollview.reactionsContainer.getChildAt(0);
        assertEquals("1", chip.findViewById(R.id.linEmojiMain).getTag());
        chip.findViewById(R.id.linEmojiMain).performClick();
        awaitHistory(lounge, () -> lounge.getMessages().get(0).getReactions().get(0).getCount() == 1);
    }

    // F7: the attendees icon opens the attendee sheet on the pinned message's sender, and is off for 500 ms
    @Test
    public void attendeesIconOpensTheSheet() throws Exception {
        LoungeChatFragment lounge = openLounge();
        await(() -> lounge.getPinnedMessage() != null);
        lounge.getBinding().ivAttendees.performClick();
        idle(0);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG);
        assertEquals("u2", sheet.requireArguments().getString("AttendeeId"));
        assertFalse(lounge.getBinding().ivAttendees.isEnabled());
        idle(500);
        assertTrue(lounge.getBinding().ivAttendees.isEnabled());
    }

    // F12, F11: focusing the message box scrolls the chat to its end; a tap on the pinned bar scrolls back to the pinned message's row
    @Test
    public void focusScrollsDownAndThePinnedBarScrollsBack() throws Exception {
        StringBuilder more = new StringBuilder("[");
        for (int i = 3; i < 20; i++) more.append(i > 3 ? "," : "").append("{\"room\": \"lounge/t1\", \"id\": \"m").append(i).append("\", \"message\": \"Line\", \"userId\": \"u2\"}");
        backend.seed("messages", more.append("]").toString());
        LoungeChatFragment lounge = LoungeChatFragment.newInstance("lounge", "t1", "Table 1");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lounge).commitNow();
        await(() -> lounge.getMessages().size() == 19 && lounge.getPinnedMessage() != null);
        NestedScrollView scroll = laidOut(lounge.getBinding().root).findViewById(R.id.nestedScrollView);
        lounge.getBinding().etMessage.requestFocus();
        idle(1000);
        scroll.computeScroll(); // the frame that moves a smooth scroll on
        assertTrue(scroll.getScrollY() > 0);
        lounge.getBinding().pinChatView.performClick();
        idle(1000);
        scroll.computeScroll();
        assertEquals(0, scroll.getScrollY());
    }

    /** Taps the gif button and, in the picker it opens on gifs alone, the gif at [index]. */
    private void pickGif(LoungeChatFragment lounge, int index) {
        lounge.getBinding().giphyButton.performClick();
        idle(0);
        GiphyDialogFragment picker = (GiphyDialogFragment) main.getSupportFragmentManager().findFragmentByTag("gifs_dialog");
        assertEquals(GPHContentType.gif, picker.getSettings().getSelectedContentType());
        ((ViewGroup) picker.requireView()).getChildAt(index).performClick();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("gifs_dialog"));
    }

    // F10, F8: a gif picked shows in the preview with the send button; its close drops
    // both; picked again, send sends it as a GIF message
    @Test
    public void gifPickedPreviewedClosedAndSent() throws Exception {
        GiphyDialogFragment.gifs = Arrays.asList(new Media("g1"), new Media("g2"));
        LoungeChatFragment lounge = openLounge();
        await(() -> lounge.getViewModel().getSubscription().socket.connected());
        pickGif(lounge, 1);
        assertEquals("g2", lounge.getBinding().gifView.getMedia().getId());
        assertEquals(View.VISIBLE, lounge.getBinding().gifPreviewLayout.getVisibility());
        assertEquals(View.VISIBLE, lounge.getBinding().ivSend.getVisibility());
        lounge.getBinding().gifPreviewLayout.findViewById(R.id.imgCancel).performClick();
        assertNull(lounge.getBinding().gifView.getMedia());
        assertEquals(View.GONE, lounge.getBinding().gifPreviewLayout.getVisibility());
        assertEquals(View.GONE, lounge.getBinding().ivSend.getVisibility());
        pickGif(lounge, 0);
        lounge.getBinding().ivSend.performClick();
        awaitHistory(lounge, () -> lounge.getMessages().stream().anyMatch(m -> "g1".equals(m.getMediaId()) && "GIPHY".equalsIgnoreCase(m.getMediaProvider())));
        assertEquals(View.GONE, lounge.getBinding().gifPreviewLayout.getVisibility());
    }

    /** The chat's messages [shown] in a list of their own, laid out, as the host [cameFrom] shows them. */
    private RecyclerView rowsOf(ArrayList<MessagesItem> shown, String cameFrom, LoungeChatFragment lounge) {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        list.setAdapter(new GroupChatMessageAdapter(shown, cameFrom, main, main, lounge, lounge));
        return laidOut(list);
    }

    // F15: a tap on a row pins its message
    @Test
    public void rowTapPinsTheMessage() throws Exception {
        LoungeChatFragment lounge = openLounge();
        await(() -> lounge.getViewModel().getSubscription().socket.connected());
        // A tap on a row on its way out, before the list is laid out again, does nothing.
        ArrayList<MessagesItem> shown = new ArrayList<>(lounge.getMessages());
        RecyclerView list = rowsOf(shown, "LOUNGE", lounge);
        View leaving = list.findViewHolderForAdapterPosition(0).itemView;
        shown.remove(0);
        list.getAdapter().notifyItemRemoved(0);
        leaving.performClick();
        row(lounge, 1).itemView.performClick();
        awaitHistory(lounge, () -> lounge.getPinnedMessage() != null && "m2".equals(lounge.getPinnedMessage().getId()));
        assertEquals("Yo", lounge.getBinding().txtPinnedMessage.getText().toString());
    }

    // F16: the avatar opens the sender's profile and is off for 500 ms
    @Test
    public void avatarOpensTheSendersProfile() throws Exception {
        LoungeChatFragment lounge = openLounge();
        View avatar = ((GroupChatMessageAdapter.ChatMessageViewHolder) row(lounge, 0)).getBinding().ivUserProfilePicture;
        avatar.performClick();
        idle(0);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG);
        assertEquals("u2", sheet.requireArguments().getString("AttendeeId"));
        assertFalse(avatar.isEnabled());
        idle(500);
        assertTrue(avatar.isEnabled());
    }

    // F18, F13, F19: a plain row's options offer pin, delete and the main stage; delete removes the
    // message for the chat, main stage puts it on (the session player reads isChatHighlighted)
    @Test
    public void rowOptionsDeleteAndMainStage() throws Exception {
        LoungeChatFragment lounge = openLounge();
        await(() -> lounge.getViewModel().getSubscription().socket.connected());
        tapMainStage(lounge, 1);
        awaitHistory(lounge, () -> lounge.getMessages().get(1).isChatHighlighted());
        ((GroupChatMessageAdapter.ChatMessageViewHolder) row(lounge, 0)).getBinding().imgOptions.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.layoutOptionTwo).performClick();
        assertFalse(popup.isShowing());
        awaitHistory(lounge, () -> lounge.getMessages().size() == 1 && lounge.getPinnedMessage() == null);
        assertEquals("m2", lounge.getMessages().get(0).getId());
    }

    /** The row's options, then their Main stage. */
    private static void tapMainStage(ChatFragment chat, int position) {
        ((GroupChatMessageAdapter.ChatMessageViewHolder) row(chat, position)).getBinding().imgOptions.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layoutOptionThree).performClick();
    }

    // F14, F19: in the session player's chat, the message put on the main stage shows highlighted, and Main
    // stage on it again asks to confirm
    @Test
    public void thePlayersMainStageMessageIsHighlightedAndAskedAgain() throws Exception {
        backend.seed("messages", "[{\"room\": \"session/7\", \"id\": \"m5\", \"message\": \"Q\", \"userId\": \"me\", \"firstName\": \"Ann\"}]");
        AppPreferences.getInstance(main).putString("LoggedInUSerMongoId", "me");
        SessionDetailActivity player = Robolectric.buildActivity(SessionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionDetailActivity.class).putExtra("AgendaId", "7")).setup().get();
        LoungeChatFragment chat = (LoungeChatFragment) player.getSupportFragmentManager().findFragmentById(R.id.frmChat);
        await(() -> chat.getMessages().size() == 1 && chat.getViewModel().getSubscription().socket.connected());
        tapMainStage(chat, 0);
        awaitHistory(chat, () -> player.getMainStageChat() != null && "m5".equals(player.getMainStageChat().getId()));
        assertTrue(chat.getMessages().get(0).isChatHighlighted());
        tapMainStage(chat, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.TAG) instanceof ConfirmDialog);
    }

    // F3, F9: signed in, the user's messages carry the name that the sign-in answered
    @Test
    public void aMessageCarriesTheSignedInUsersName() throws Exception {
        backend.seed("users", "[{\"id\": \"me\", \"firstName\": \"Ann\", \"lastName\": \"Lee\", \"email\": \"ann@expo.org\", \"password\": \"pw\"}]");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("ann@expo.org");
        ((EditText) login.findViewById(R.id.password)).setText("pw");
        login.findViewById(R.id.loginButton).performClick();
        await(login::isFinishing);
        LoungeChatFragment lounge = openLounge();
        await(() -> lounge.getViewModel().getSubscription().socket.connected());
        lounge.getBinding().etMessage.setText("Hello");
        lounge.getBinding().ivSend.performClick();
        awaitHistory(lounge, () -> lounge.getMessages().size() == 3);
        assertEquals("Ann", lounge.getMessages().get(2).getFirstName());
        assertEquals("Lee", lounge.getMessages().get(2).getLastName());
    }

    /** Waits for the condition, reading the history again every few seconds in case the reload the server's ack starts comes late. */
    private static void awaitHistory(ChatFragment chat, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 1; i <= 1500 && !condition.getAsBoolean(); i++) {
            if (i % 300 == 0) chat.loadChats();
            idle(0);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    // F17: on the main stage's interactive rows, the options icon acts on the message (pins it)
    @Test
    public void interactiveRowOptionsActOnTheMessage() throws Exception {
        LoungeChatFragment lounge = openLounge();
        await(() -> lounge.getViewModel().getSubscription().socket.connected());
        ArrayList<MessagesItem> shown = new ArrayList<>(lounge.getMessages());
        RecyclerView list = rowsOf(shown, "MAIN_STAGE_CHAT", lounge);
        // A tap on a row on its way out, before the list is laid out again, does nothing.
        View leaving = ((GroupChatMessageAdapter.InteractiveChatViewHolder) list.findViewHolderForAdapterPosition(0)).binding.imgOptions;
        shown.remove(0);
        list.getAdapter().notifyItemRemoved(0);
        leaving.performClick();
        laidOut(list);
        ((GroupChatMessageAdapter.InteractiveChatViewHolder) list.findViewHolderForAdapterPosition(0)).binding.imgOptions.performClick();
        awaitHistory(lounge, () -> lounge.getPinnedMessage() != null && "m2".equals(lounge.getPinnedMessage().getId()));
    }

    // F14: a row that showed a gif, bound again to a plain message, drops the gif's width cap
    @Test
    public void aRowThatShowedAGifIsBoundAgainToText() throws Exception {
        LoungeChatFragment lounge = openLounge();
        ArrayList<MessagesItem> shown = new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"id\": \"g\", \"mediaId\": \"g1\", \"mediaProvider\": \"GIPHY\"}", MessagesItem.class)));
        RecyclerView list = rowsOf(shown, "LOUNGE", lounge);
        TextView text = ((GroupChatMessageAdapter.ChatMessageViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().txtRepliedMessage;
        assertEquals(180, text.getMaxWidth());
        shown.set(0, lounge.getMessages().get(0));
        list.getAdapter().notifyDataSetChanged();
        assertSame(text, ((GroupChatMessageAdapter.ChatMessageViewHolder) laidOut(list).findViewHolderForAdapterPosition(0)).getBinding().txtRepliedMessage);
        assertEquals(Integer.MAX_VALUE, text.getMaxWidth());
    }
}
