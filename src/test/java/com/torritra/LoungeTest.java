/*
 * Checks the lounge module inside MainActivity against an EventBackend whose state lists one
 * LOUNGE tab and whose lounges collection holds three tables. Seeds has sourceId 11, capacity 8
 * and six users; Tools has sourceId 12, capacity 2 and the signed-in user "me" already seated;
 * Full has sourceId 0, capacity 1 and one user. open builds the activity and waits for the
 * LoungeFragment's list to hold those three rows, and sit clicks a row and returns the table sheet
 * once MainActivity reports the lounge joined. Tests edit or read the backend's collections
 * directly to set up cases or to see seats taken and freed. They run the paused main looper by
 * hand through idle, so posted work and delays advance only when a test asks.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torritra.agchemsummit2022.R;
import com.torritra.socket.SocketViewModel;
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
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.chat.LoungeChatFragment;
import app.socket.SocketProvider;
import app.utils.AppPreferences;
import backend.EventBackend;
import booth.ChatFromChatActivityFragment;
import fragments.ParticipantsDialogFragment;
import lounge.LoungeFragment;
import lounge.LoungeTableFragment;
import network.SocketSubscription;

/** The lounge as MainActivity's "LOUNGE" module opens it: its tables, a table sitting the user, its chat and leaving. */
@RunWith(RobolectricTestRunner.class)
public class LoungeTest {
    /**
     * Started fresh before each test in seed and stopped in stop.
     */
    private EventBackend backend;
    /**
     * Set by open or by a test building the activity itself; sit and the assertions read it
     * afterwards.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"LOUNGE\", \"eventSectionMetaId\": \"8\"}]}]");
        StringBuilder six = new StringBuilder("[");
        // Builds six users, u1 to u6 named User1 Six to User6 Six, joined with commas into the
        // JSON array that fills table t1.
        for (int i = 1; i <= 6; i++) six.append(i > 1 ? ", " : "").append("{\"userId\": \"u").append(i).append("\", \"firstName\": \"User").append(i).append("\", \"lastName\": \"Six\"}");
        // Seeds leaves 8 minus 6, so 2 spots free. Tools lists "me" with channel id lounge/12,
        // which the list is expected to store as the user's lounge. Full's single seat is taken.
        backend.seed("lounges", "[{\"id\": \"t1\", \"sourceId\": 11, \"tableName\": \"Seeds\", \"topic\": \"Soy\", \"capacity\": \"8\", \"channelUsers\": " + six + "]},"
                + " {\"id\": \"t2\", \"sourceId\": 12, \"tableName\": \"Tools\", \"capacity\": \"2\", \"channelUsers\": [{\"userId\": \"me\", \"firstName\": \"Mia\", \"loungeChannelId\": \"lounge/12\"}]},"
                + " {\"id\": \"t3\", \"sourceId\": 0, \"tableName\": \"Full\", \"capacity\": \"1\", \"channelUsers\": [{\"userId\": \"u9\", \"firstName\": \"Ann\"}]}]");
        // The signed-in id "me" matches the user seated at Tools, which is how that table is
        // recognised as the user's own.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("LoggedInUSerMongoId", "me");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Builds a new MainActivity and waits until its main container is a LoungeFragment and the
     * list adapter holds all three tables. It then returns the list and leaves main set for later
     * use.
     */
    private RecyclerView open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof LoungeFragment);
        RecyclerView list = ((LoungeFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer)).binding.loungeListRecyclerView;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * Runs the main-looper tasks that fall due within the given time on Robolectric's paused
     * clock; idle(0) runs only what is due already.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a table's row: the table sheet, once the user sits there. */
    private LoungeTableFragment sit(RecyclerView list, int row) throws InterruptedException {
        // The row must be laid out before it has a child to click; idle(0) then lets the fragment
        // transaction commit, so the sheet can be found by its tag.
        laidOut(list).getChildAt(row).performClick();
        idle(0);
        LoungeTableFragment table = (LoungeTableFragment) main.getSupportFragmentManager().findFragmentByTag(LoungeTableFragment.TAG);
        // Returns only once MainActivity reports the user joined, so callers can act on a seated
        // user.
        await(main::isLoungeJoined);
        return table;
    }

    @Test
    public void listsTheTablesWithTheirSeatsAndKeepsTheUsersTable() throws Exception { // F25
        RecyclerView list = open();
        // Rows show the table names in the order the backend lists them.
        assertEquals(Arrays.asList("Seeds", "Tools", "Full"), rows(list));
        TextView spots = list.getChildAt(0).findViewById(R.id.spotsText);
        // Seeds has 8 seats and 6 users, which gives "2/8 spots available"; Full has capacity 1
        // and one user, which gives the no-spots text.
        assertEquals("2/8 spots available", spots.getText().toString());
        assertEquals("No spots available", ((TextView) list.getChildAt(2).findViewById(R.id.spotsText)).getText().toString());
        AppPreferences prefs = AppPreferences.getInstance(main);
        // Because Tools lists "me", loading the list marks the user as joined there and stores t2
        // and its channel id lounge/12.
        assertTrue(prefs.getBoolean("isUserJoinedInLounge", false));
        assertEquals("t2", prefs.getString("loungeId", ""));
        assertEquals("lounge/12", prefs.getString("loungeChannelId", ""));
        // The search icon opens the search in its lounge mode (B16).
        ((LoungeFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer)).binding.imgSearch.performClick();
        // The search screen learns where it was opened from through the camefrom extra.
        assertEquals("SelectionDialog", shadowOf(main).getNextStartedActivity().getStringExtra("camefrom"));
    }

    @Test
    public void aTableWithNoUserListOrNoNumberForItsCapacityStillShows() throws Exception { // F25, F26
        // Seeds loses its user list, so no one counts against it and all 8 of 8 spots show as
        // free.
        backend.list("lounges").get(0).getAsJsonObject().remove("channelUsers");
        JsonObject tools = backend.list("lounges").get(1).getAsJsonObject();
        // Tools gets a capacity that is not a number; its row is expected to show no spots rather
        // than fail.
        tools.addProperty("capacity", "many");
        // Mia gets a profilePictures object, and her avatar must still make exactly one row in
        // Tools' participants list.
        tools.getAsJsonArray("channelUsers").get(0).getAsJsonObject().add("profilePictures", JsonParser.parseString("{\"orignal\": \"mia.png\"}"));
        // The backend data is edited before open, so the list's first load already sees the
        // changed tables.
        RecyclerView list = laidOut(open());
        assertEquals("8/8 spots available", ((TextView) list.getChildAt(0).findViewById(R.id.spotsText)).getText().toString());
        assertEquals("No spots available", ((TextView) list.getChildAt(1).findViewById(R.id.spotsText)).getText().toString());
        assertEquals(1, laidOut((RecyclerView) list.getChildAt(1).findViewById(R.id.participantsRecyclerView)).getChildCount());
    }

    @Test
    public void aFailedListSaysWhy() throws Exception { // F25: error path
        // The errors entry makes the lounges path answer status 200 with code 400 and message
        // "Lounge closed". The fragment must then show its empty screen carrying that message.
        backend.seed("errors", "[{\"path\": \"lounges\", \"status\": 200, \"code\": \"400\", \"message\": \"Lounge closed\"}]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof LoungeFragment);
        LoungeFragment lounge = (LoungeFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        await(() -> lounge.binding.emptyScreenLayout.getVisibility() == View.VISIBLE
                && "Lounge closed".contentEquals(lounge.binding.emptyScreenBinding.emptyMessage.getText()));
    }

    @Test
    public void aTableShowsFourAvatarsTheLastCountingTheRest() throws Exception { // F26
        // Seeds has six users but shows four avatars. The fourth carries an overlay counting the
        // rest: 6 minus the 4 shown gives "+2". The third has no overlay.
        RecyclerView avatars = laidOut(open()).getChildAt(0).findViewById(R.id.participantsRecyclerView);
        assertEquals(4, laidOut(avatars).getChildCount());
        View fourth = avatars.getChildAt(3);
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.moreOverlay).getVisibility());
        assertEquals("+2", ((TextView) fourth.findViewById(R.id.moreCountText)).getText().toString());
        assertEquals(View.GONE, avatars.getChildAt(2).findViewById(R.id.moreOverlay).getVisibility());
    }

    @Test
    public void theTableChatCarriesAMessageToAnotherUserAtTheTable() throws Exception { // F27
        // A second subscription joins the lounge channel for sourceId 11 and queues each "message"
        // it hears. SocketProvider.instance is cleared before the listener's socket is made and
        // again before the app starts.
        SocketProvider.instance = null;
        SocketSubscription other = new SocketSubscription(new SocketViewModel().getSocket(), "lounge", "11");
        BlockingQueue<JSONObject> heard = new LinkedBlockingQueue<>();
        other.on("message", args -> heard.add((JSONObject) args[0]));
        other.connect();
        SocketProvider.instance = null;
        LoungeTableFragment table = sit(open(), 0);
        // Sitting at Seeds adds the user to its channelUsers on the backend, so six become seven.
        assertEquals(7, backend.list("lounges").get(0).getAsJsonObject().getAsJsonArray("channelUsers").size());
        // The join button is disabled on click and must be enabled again once 300 ms of looper
        // time have run.
        table.getBinding().getBtnJoinTable().performClick();
        assertFalse(table.getBinding().getBtnJoinTable().isEnabled());
        idle(300);
        assertTrue(table.getBinding().getBtnJoinTable().isEnabled());
        // Joining opens the chat fragment. Its child in R.id.chatContainer is the lounge chat on
        // channel lounge/11, the channel of the table's sourceId.
        ChatFromChatActivityFragment chat = (ChatFromChatActivityFragment) main.getSupportFragmentManager().findFragmentByTag(ChatFromChatActivityFragment.TAG);
        LoungeChatFragment lounge = (LoungeChatFragment) chat.getChildFragmentManager().findFragmentById(R.id.chatContainer);
        assertEquals("lounge/11", lounge.getChannelId());
        JSONObject message = null;
        // Sends again on each pass, at most 50 times, giving the looper 100 ms and the queue 100
        // ms each time, because a message sent before both sockets are in the channel is not
        // heard.
        for (int i = 0; i < 50 && message == null; i++) { // until both have joined the table's channel
            lounge.getBinding().etMessage.setText("Hello table");
            lounge.getBinding().ivSend.performClick();
            idle(100);
            message = heard.poll(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Hello table", message.getString("message"));
        // Disconnects the listener's socket so it does not stay connected after the test.
        other.socket.disconnect();
    }

    @Test
    public void aTableWithNoChatOpensNoneAndAFullTableNoSeat() throws Exception { // F27: error paths (sourceId 0; no seat)
        RecyclerView list = open();
        // Seeds' sourceId becomes 0 after the list has loaded, and pressing join there must open
        // no chat fragment.
        backend.list("lounges").get(0).getAsJsonObject().addProperty("sourceId", 0);
        LoungeTableFragment table = sit(list, 0);
        table.getBinding().getBtnJoinTable().performClick();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ChatFromChatActivityFragment.TAG));
        table.dismiss();
        // Full's only seat is taken, so clicking it must only show the "No spots available" toast
        // and open no table sheet.
        laidOut(list).getChildAt(2).performClick();
        await(() -> "No spots available".equals(ShadowToast.getTextOfLatestToast()));
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(LoungeTableFragment.TAG));
    }

    @Test
    public void theCountingTileListsEveryone() throws Exception { // F28
        // Among Seeds' participant tiles, clicking the third opens nothing. The fourth, the
        // counting tile, opens the participants sheet listing all seven: the six seeded users plus
        // the one who sat.
        LoungeTableFragment table = sit(open(), 0);
        RecyclerView tiles = laidOut(table.getBinding().getParticipantsRecyclerView());
        tiles.getChildAt(2).performClick();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ParticipantsDialogFragment.TAG));
        tiles.getChildAt(3).performClick();
        idle(0);
        ParticipantsDialogFragment sheet = (ParticipantsDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ParticipantsDialogFragment.TAG);
        ViewGroup names = sheet.requireView().findViewById(R.id.participantsList);
        assertEquals(7, names.getChildCount());
        // The first name reads "User1 Six", the seeded firstName and lastName joined by a space.
        assertEquals("User1 Six", ((TextView) names.getChildAt(0)).getText().toString());
    }

    @Test
    public void closingTheTableLeavesTheLounge() throws Exception { // F29
        // Sits at Tools, where "me" already sits. Dismissing the sheet leaves the lounge, and the
        // wait ends once nothing observes leaveLoungeResponse any more.
        LoungeTableFragment table = sit(open(), 1);
        assertTrue(main.isLoungeJoined());
        table.dismiss();
        await(() -> !main.hostLoungeViewModel().leaveLoungeResponse.hasObservers());
        assertFalse(main.isLoungeJoined());
        AppPreferences prefs = AppPreferences.getInstance(main);
        assertFalse(prefs.getBoolean("isUserJoinedInLounge", true));
        assertEquals("", prefs.getString("loungeId", "x"));
        // After leaving, the joined flag is false, the stored lounge id is empty and Tools' user
        // list on the backend is empty.
        assertEquals(0, backend.list("lounges").get(1).getAsJsonObject().getAsJsonArray("channelUsers").size());
    }

    @Test
    public void aFailedLeaveStillClearsTheLounge() throws Exception { // F29: error path (null answer)
        LoungeTableFragment table = sit(open(), 1);
        // The leave path is set to fail with status 500. The response value stays null, yet the
        // local joined flag is still cleared, while the backend keeps its one user at Tools.
        seedError(backend, "lounges/leave", 500, "Try later");
        table.dismiss();
        await(() -> !main.hostLoungeViewModel().leaveLoungeResponse.hasObservers());
        assertNull(main.hostLoungeViewModel().leaveLoungeResponse.getValue());
        assertFalse(AppPreferences.getInstance(main).getBoolean("isUserJoinedInLounge", true));
        assertEquals(1, backend.list("lounges").get(1).getAsJsonObject().getAsJsonArray("channelUsers").size());
    }
}
