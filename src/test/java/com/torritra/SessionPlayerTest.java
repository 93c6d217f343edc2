/*
 * Robolectric tests that reach the session player the way a user does: each test seeds an event
 * whose only tab is AGENDA, plus a list of sessions. It opens the main activity, taps the first
 * agenda row and the details dialog's join button, then builds the player from the intent that tap
 * started. The tests check the player's video, its panel (channel, paging, refresh, products), its
 * sessions picker, and its note and file menus, both on screen and in what the backend recorded.
 * Each test gets a fresh backend; only the channel test sets the second socket, which stop
 * disconnects.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.click;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.torritra.agchemsummit2022.R;
import com.torritra.di.Store;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.chat.DetailPanelFragment;
import app.chat.SessionPickerFragment;
import app.reception.BottomSheetFragment;
import app.schedule.ScheduleFragment;
import app.socket.SocketManager;
import backend.EventBackend;
import bottomsheet.ProductListBottomSheetFragment;
import fragments.AgendaDetailDialogFragment;
import lounge.ProductListListener;
import network.SocketSubscription;

/** The session player, as the agenda's session sheet starts it, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SessionPlayerTest {
    private EventBackend backend;
    private SocketSubscription other;

    @Before
    public void seed() throws Exception {
        // With AGENDA as the event's only tab, the main screen opens on the schedule, which
        // player() waits for before it looks up the list.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"AGENDA\", \"eventSectionMetaId\": \"5\", \"label\": \"Agenda\"}]}]");
        // Session 7 comes first so the agenda's first row is the Keynote. Its bravano entry e1 is
        // what the products test expects, its streamLink points at the backend's media address for
        // the video test, and its two files become the Deck and Notes rows.
        StringBuilder sessions = new StringBuilder("[{\"id\": 7, \"name\": \"Keynote\", \"bravano\": [{\"id\": \"e1\"}], \"agendaInfo\": {\"playerTypeId\": \"1\","
                + " \"isSelfHosted\": \"1\", \"streamTypeId\": 6, \"streamLink\": \"" + backend.mediaUrl() + "keynote.mp4\","
                + " \"multipleFile\": [{\"filename\": \"deck.pdf\", \"realFilename\": \"Deck\", \"format\": \"PDF\"}, {\"filename\": \"notes.doc\", \"realFilename\": \"Notes\"}]}}");
        // Adds 11 plain sessions, for 12 in all; for example, i = 1 appends id 11 named S1. The
        // panel's first page then holds 10 rows and the next page adds the last 2, while the
        // picker lists all 12, with S1 at position 1.
        for (int i = 1; i <= 11; i++) sessions.append(", {\"id\": ").append(10 + i).append(", \"name\": \"S").append(i).append("\"}");
        backend.seed("sessions", sessions.append("]").toString());
    }

    @After
    public void stop() {
        // Disconnecting the second client before the backend stops keeps its socket from outliving
        // the test; it is null in every test but the channel one.
        if (other != null) other.socket.disconnect();
        backend.stop();
    }

    /** The player that the join button of the agenda's first session starts. */
    private SessionDetailActivity player() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof ScheduleFragment);
        RecyclerView agenda = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer).requireView().findViewById(R.id.recyclerView);
        // Waiting for Keynote to be row 0 makes sure the click below opens session 7 and not a row
        // from a half-loaded list.
        await(() -> !rows(agenda).isEmpty() && "Keynote".equals(rows(agenda).get(0)));
        laidOut(agenda).getChildAt(0).performClick();
        // Runs the pending main-looper work so the details dialog's fragment transaction has
        // committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((AgendaDetailDialogFragment) main.getSupportFragmentManager().findFragmentByTag(AgendaDetailDialogFragment.TAG)).getTvJoin().performClick();
        // The player is built from the exact intent the join button started, so its extras are the
        // ones the app produced, not ones made up here.
        return Robolectric.buildActivity(SessionDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static <T extends Fragment> T panel(SessionDetailActivity player, int frame) {
        // Unchecked cast to whatever type the caller assigns to; a fragment of another type fails
        // with a ClassCastException at the call site.
        return (T) player.getSupportFragmentManager().findFragmentById(frame);
    }

    private static int rowCount(DetailPanelFragment panel) {
        // Counts adapter items rather than attached child views, so the count is right even when
        // the list has not been laid out.
        return ((RecyclerView) panel.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    // G18, H23 and the player's video: joining the session starts the player with its extras, which plays the video the backend answered; its full-screen button opens it full screen
    @Test
    public void joiningASessionPlaysItsStream() throws Exception {
        SessionDetailActivity player = player();
        Intent extras = player.getIntent();
        assertEquals("7", extras.getStringExtra("AgendaId"));
        assertEquals("JOIN", extras.getStringExtra("SESSION_TYPE"));
        assertEquals("PRE_RECORD", extras.getStringExtra("SESSION_VIDEO_TYPE"));
        VideoView video = player.findViewById(R.id.videoView);
        // The expected path is the streamLink seeded for session 7.
        assertEquals(backend.mediaUrl() + "keynote.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        player.getFullScreenController().getFullScreenButton().performClick();
        Intent full = shadowOf(player).getNextStartedActivity();
        assertEquals("y", full.getStringExtra("FULL_SCREEN_IND"));
        assertEquals("SessionDetailActivity", full.getStringExtra("camefrom"));
    }

    // H16: the panel loads its first page and joins the session's socket channel, where a second user's message reaches it
    @Test
    public void thePanelLoadsAndJoinsTheSessionChannel() throws Exception {
        DetailPanelFragment panel = panel(player(), R.id.frmPanel);
        // 10 rows is the first page of the 12 seeded sessions; the subscription is checked too
        // because it is created separately from the list load.
        await(() -> rowCount(panel) == 10 && panel.socketSubscription != null);
        assertEquals("session/7", panel.socketSubscription.room());
        BlockingQueue<JSONObject> heard = new LinkedBlockingQueue<>();
        panel.socketSubscription.on("message", args -> heard.add((JSONObject) args[0]));
        // The second client subscribes to the same session, 7, that the panel's room names, so
        // both hear messages sent there.
        other = new SocketSubscription(new SocketManager(Store.socketUrl).getSocket(), "session", "7");
        other.connect();
        await(() -> panel.socketSubscription.socket.connected() && other.socket.connected());
        JSONObject got = null;
        for (int i = 0; i < 30 && got == null; i++) { // sent again until both subscribes have reached the server (15 s, as TestBackend.await)
            other.emit("message", new JSONObject().put("message", "Hello"));
            got = heard.poll(500, TimeUnit.MILLISECONDS);
        }
        // If no message arrives within the 30 tries, got is still null and this line fails the
        // test with a NullPointerException.
        assertEquals("Hello", got.getString("message"));
    }

    // H17: scrolled to the bottom, the panel adds the next page 500 ms later; back at the top it shows the first page again
    @Test
    public void scrollingPagesThePanel() throws Exception {
        DetailPanelFragment panel = panel(player(), R.id.frmPanel);
        await(() -> rowCount(panel) == 10);
        NestedScrollView scroll = panel.requireView().findViewById(R.id.nestedScrollView);
        // A 10 px tall viewport is far shorter than the list, so the scroll below is clamped to
        // the very bottom.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 10);
        scroll.scrollTo(0, 100000);
        // Advances the main-looper clock by the 500 ms the panel waits before it asks for the next
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 12 is the first page's 10 rows plus the 2 remaining sessions.
        await(() -> rowCount(panel) == 12);
        scroll.scrollTo(0, 0);
        // Scrolled back to the top, the panel drops to its first page of 10 rows again.
        await(() -> rowCount(panel) == 10);
    }

    // H18, H19: a pull to refresh turns pulling off until its delay is over; the failed reload shows the error snackbar
    @Test
    public void refreshWaitsAndAFailureShowsTheSnackbar() throws Exception {
        SessionDetailActivity player = player();
        DetailPanelFragment panel = panel(player, R.id.frmPanel);
        await(() -> rowCount(panel) == 10);
        // The error is seeded only after the first page has loaded, so the initial load succeeds
        // and only the refresh fails.
        seedError(backend, "sessions", 500, "Down");
        SwipeRefreshLayout swipe = panel.getBinding().swipeRefreshLayout;
        // There is no simulated pull gesture, so the private listener is read by reflection and
        // called directly; renaming that field in the library would make getDeclaredField throw
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Checked straight after onRefresh, before the clock moves, to show that pulling is turned
        // off at once.
        assertFalse(swipe.isEnabled());
        await(() -> player.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("Something went wrong", ((TextView) player.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
        // A second of main-looper time passes the refresh delay, after which pulling must be
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(swipe.isEnabled());
    }

    // H20: the products button opens the products sheet of the session's booth, and stays off while it opens
    @Test
    public void productsOpenTheBoothsSheet() throws Exception {
        SessionDetailActivity player = player();
        DetailPanelFragment panel = panel(player, R.id.frmPanel);
        panel.getBinding().btnProducts.performClick();
        // Lets the bottom sheet's fragment transaction commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ProductListBottomSheetFragment sheet = (ProductListBottomSheetFragment) player.getSupportFragmentManager().findFragmentByTag(ProductListBottomSheetFragment.TAG);
        assertEquals("e1", sheet.requireArguments().getString("exhibitorId"));
        assertSame(panel, ((ProductListListener) sheet.getListener()).getFragment());
        // No clock time passes after the click, so the button is still off while the sheet opens.
        assertFalse(panel.getBinding().btnProducts.isEnabled());
    }

    // H21, H22: the sessions panel shows its loader until the sessions come, then the list; a picked session goes to its listener
    @Test
    public void theSessionsPanelLoadsAndForwardsAPick() throws Exception {
        SessionPickerFragment screen = panel(player(), R.id.frmScreen);
        RecyclerView content = (RecyclerView) screen.binding.contentView;
        // 12 is every seeded session; the list only counts as shown once it is visible and filled.
        await(() -> content.getVisibility() == View.VISIBLE && content.getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, screen.binding.loaderView.getVisibility());
        List<String> picked = new ArrayList<>();
        screen.setListener((position, label) -> picked.add(position + " " + label));
        // Row 1 is S1, since row 0 is the Keynote, so the listener receives position 1 and the
        // label S1.
        laidOut(content).getChildAt(1).performClick();
        assertEquals(Collections.singletonList("1 S1"), picked);
    }

    // E18, E20, E28, E29, H22: the note button opens the session's note sheet, whose submit saves an AGENDA note on it; the
    // session's files are listed, their menu opens one, adds it to the briefcase and takes out the one held; a pick in the sessions panel opens its sheet
    @Test
    public void thePlayersNoteFilesAndSessionsPanel() throws Exception {
        // Seeding notes.doc as already held makes the Notes row's menu offer remove and hide add.
        backend.seed("briefcase", "[{\"filename\": \"notes.doc\", \"realFilename\": \"Notes\"}]");
        SessionDetailActivity player = player();
        click(player.findViewById(R.id.imgNote));
        BottomSheetFragment note = (BottomSheetFragment) player.getSupportFragmentManager().findFragmentByTag("BottomSheetFragment");
        note.layoutBottomSheetBinding.getEtComment().setText("Slides at 10");
        note.requireView().findViewById(R.id.btnSubmit).performClick();
        // The sheet leaves once its submit has gone through, so the saved note is read only after
        // that.
        await(() -> !note.isAdded());
        JsonObject saved = backend.list("notes").get(0).getAsJsonObject();
        // Joins three fields into one string so a single assertion checks the note's type, the
        // session id 7 and the text.
        assertEquals("AGENDA 7 Slides at 10", saved.get("noteType").getAsString() + " " + saved.get("notedId").getAsString() + " " + saved.get("notes").getAsString());

        RecyclerView files = player.findViewById(R.id.recyclerViewFilesBroucher);
        // Rows show each file's realFilename, not its stored filename.
        assertEquals(Arrays.asList("Deck", "Notes"), rows(files));
        laidOut(files).getChildAt(0).findViewById(R.id.imgMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvView).performClick();
        // The expected address wraps deck.pdf's media address in the viewer URL, so opening a file
        // starts a view of that address.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Store.mediaBaseUrl + "brochure/1/deck.pdf", shadowOf(player).getNextStartedActivity().getDataString());
        laidOut(files).getChildAt(0).findViewById(R.id.imgMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAdd).performClick();
        laidOut(files).getChildAt(1).findViewById(R.id.imgMore).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.tvAdd).getVisibility());
        menu.findViewById(R.id.tvRemove).performClick();
        // Two file actions, the add and the remove, leave one briefcase entry: deck.pdf added and
        // notes.doc taken out.
        await(() -> backend.list("fileActions").size() == 2 && backend.list("briefcase").size() == 1);
        assertEquals("deck.pdf AGENDA", backend.list("briefcase").get(0).getAsJsonObject().get("filename").getAsString() + " " + backend.list("briefcase").get(0).getAsJsonObject().get("type").getAsString());

        RecyclerView sessions = (RecyclerView) ((SessionPickerFragment) panel(player, R.id.frmScreen)).binding.contentView;
        await(() -> sessions.getAdapter().getItemCount() == 12);
        // Row 1 of the player's own picker is S1, so the dialog opened must be for S1.
        click(laidOut(sessions).getChildAt(1));
        AgendaDetailDialogFragment sheet = (AgendaDetailDialogFragment) player.getSupportFragmentManager().findFragmentByTag(AgendaDetailDialogFragment.TAG);
        assertEquals("S1", sheet.getAgendaItem().getName());
    }
}
