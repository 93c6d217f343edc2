/*
 * Drives MainActivity under Robolectric against an EventBackend whose event state holds a single
 * mobile tab, so the main container shows that tab's module fragment. Each test starts the backend
 * with a module name through start, or calls TestBackend.startWithState itself. It then seeds the
 * collections the screen reads and builds the activity through shown, which returns the fragment
 * once R.id.mainContainer holds one. The field main is set only by shown, so tests read it after
 * that call. Assertions read the fragments' view bindings and Robolectric's toast and snackbar
 * state.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.adapters.LiveUserAdapter;
import app.chat.FeedbackFragment;
import app.chat.LiveRoomUsersFragment;
import app.chat.LiveSessionsFragment;
import app.chat.RoomFragment;
import app.utils.AppPreferences;
import backend.EventBackend;

/** The live lists: a room's live users (from a room's details) and the happening-now sessions; the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {
    /**
     * Assigned by start or directly by a test; stop uses it after every test, so each test must
     * assign it.
     */
    private EventBackend backend;
    /**
     * Set by shown; the lambdas passed to await read it only after shown has returned.
     */
    private MainActivity main;

    /**
     * Runs after each test to stop the backend that test started.
     */
    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Builds event state with one event whose mobileTab has one section, and the module name picks
     * the fragment MainActivity shows. For example, "ROOMS" leads to the RoomFragment the rooms
     * test casts to. The name is spliced into the JSON as is, so it must contain no quote.
     */
    private void start(String module) throws Exception {
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"" + module + "\", \"eventSectionMetaId\": \"7\"}]}]");
    }

    /**
     * Builds and sets up a new MainActivity on each call, waits until the main container holds a
     * fragment and returns it. Callers cast the result to the class their module should produce.
     */
    private Fragment shown() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @Test
    public void aRoomsDetailsPageListsItsLiveUsers() throws Exception { // H11
        start("ROOMS");
        // One room of type Spectators; the type is what makes the spectator switch below apply to
        // its list.
        backend.seed("rooms", "[{\"id\": \"r0\", \"name\": \"Stage\", \"roomType\": \"Spectators\"}]");
        StringBuilder users = new StringBuilder("[");
        // Builds ten users u0 to u9 named Guest 0 to Guest 9 for room r0, with no separator before
        // the first, so the text is a valid JSON array.
        for (int i = 0; i < 10; i++) users.append(i == 0 ? "" : ", ").append("{\"roomId\": \"r0\", \"userId\": \"u").append(i).append("\", \"firstName\": \"Guest\", \"lastName\": \"").append(i).append("\"}");
        backend.seed("liveUsers", users.append("]").toString());
        // The id and names stored here belong to the signed-in user, whose row on the next page is
        // expected to read "Ann Lee", built from FIRST_NAME and LAST_NAME.
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("LoggedInUSerMongoId", "me");
        prefs.putString("FIRST_NAME", "Ann");
        prefs.putString("LAST_NAME", "Lee");
        RecyclerView rooms = ((RoomFragment) shown()).layoutReceptionMainBinding.recyclerViewRooms;
        // The rooms list must show exactly the one seeded room before its first row is clicked.
        await(() -> rows(rooms).size() == 1);
        rooms.getChildAt(0).performClick();
        // The room's details are a fragment tagged "RoomFragment" whose child manager holds the
        // live users page in R.id.liveUsers, so both must exist before the cast below.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("RoomFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("RoomFragment").getChildFragmentManager().findFragmentById(R.id.liveUsers) != null);
        LiveRoomUsersFragment page = (LiveRoomUsersFragment) main.getSupportFragmentManager().findFragmentByTag("RoomFragment").getChildFragmentManager().findFragmentById(R.id.liveUsers);
        // Ten users with no load in progress means the first page has arrived, so the empty view
        // must be gone.
        await(() -> page.getUsers().size() == 10 && !page.isLoading());
        assertEquals(View.GONE, page.fragmentLayoutBinding.emptyView.getVisibility());
        // A spectators room: its rows follow the switch; turned on, the first page comes again.
        page.fragmentLayoutBinding.spectatorSwitch.performClick();
        await(() -> ((LiveUserAdapter) page.fragmentLayoutBinding.userList.getAdapter()).isSpectatorMode() && !page.isLoading());
        // The list's end asks for the next page: the user who joined.
        RecyclerView list = page.fragmentLayoutBinding.userList;
        // A RecyclerView lays out no rows until it is measured. A 480 by 200 box fits only a few
        // rows, so scrolling by 10000 pixels reaches the end and asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        list.scrollBy(0, 10000);
        // Eleven is the ten seeded users plus the signed-in user who joined the room.
        await(() -> page.getUsers().size() == 11);
        assertTrue(rows(list).contains("Ann Lee"));
    }

    @Test
    public void happeningNowListsTheLiveSessions() throws Exception { // H12
        start("HAPPENING_NOW");
        // Keynote is live and has agendaInfo, Panel is not live, and Lunch is live without
        // agendaInfo. Only Keynote is expected in the list, so a session must be live and have
        // agendaInfo to appear.
        backend.seed("sessions", "[{\"name\": \"Keynote\", \"isLive\": true, \"agendaInfo\": {\"id\": 1}}, {\"name\": \"Panel\", \"agendaInfo\": {\"id\": 2}}, {\"name\": \"Lunch\", \"isLive\": true}]");
        LiveSessionsFragment live = (LiveSessionsFragment) shown();
        await(() -> live.fragmentLayoutBinding.sessionList.getAdapter() != null);
        assertEquals(Arrays.asList("Keynote"), rows(live.fragmentLayoutBinding.sessionList));
        assertEquals(View.VISIBLE, live.fragmentLayoutBinding.listContainer.getVisibility());
        // The activity's loader must be hidden once the list is shown.
        assertEquals(View.GONE, main.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void happeningNowWithNothingLiveShowsTheEmptyState() throws Exception { // H12 (empty state)
        start("HAPPENING_NOW");
        // Only a session that is not live, so the empty container with its title replaces the
        // list.
        backend.seed("sessions", "[{\"name\": \"Panel\", \"agendaInfo\": {\"id\": 2}}]");
        LiveSessionsFragment live = (LiveSessionsFragment) shown();
        await(() -> live.fragmentLayoutBinding.emptyContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.fragmentLayoutBinding.listContainer.getVisibility());
        assertEquals("No sessions in your AGENDA yet", live.fragmentLayoutBinding.emptyScreen.emptyTitle.getText().toString());
    }

    @Test
    public void aTabShownAgainIsBuiltAfresh() throws Exception { // H12, I5
        String halls = "{\"eventSectionMetaName\": \"VIRTUAL_BOOTH\", \"eventSubsections\": [{\"label\": \"Hall A\"}]}";
        // The halls section sits in both mobileTab and webTab; the bottom tabs are taken to be
        // HAPPENING_NOW at index 0 and VIRTUAL_BOOTH at index 1.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"HAPPENING_NOW\"}, " + halls + "], \"webTab\": [" + halls + "]}]");
        backend.seed("sessions", "[{\"name\": \"Keynote\", \"isLive\": true, \"agendaInfo\": {\"id\": 1}}, {\"name\": \"Panel\", \"isLive\": true, \"agendaInfo\": {\"id\": 2}}]");
        LiveSessionsFragment live = (LiveSessionsFragment) shown();
        await(() -> rows(live.fragmentLayoutBinding.sessionList).size() == 2);
        // The sessions list is cleared in place, so any request made after this line finds no
        // session.
        backend.list("sessions").asList().clear(); // nothing is live now
        // Clicks tab 1, 0, 1, 0 and so ends back on HAPPENING_NOW. The container is laid out after
        // each click so the switch takes effect before the next one.
        for (int tab : new int[] {1, 0, 1, 0}) {
            TestBackend.click(TestBackend.laidOut(main.getBinding().bottomTabsRecycler).getChildAt(tab));
            TestBackend.laidOut(main.findViewById(R.id.mainContainer));
        }
        // This is the fragment built on the last return to tab 0. An empty list shows it loaded
        // the sessions again rather than keeping the two it first showed.
        LiveSessionsFragment again = (LiveSessionsFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        await(() -> again.fragmentLayoutBinding.emptyContainer.getVisibility() == View.VISIBLE);
        assertEquals(0, again.getLiveSessions().size());
    }

    @Test
    public void feedbackSentShowsTheAnswerElseTheError() throws Exception { // H15
        start("FEEDBACK");
        // The first submit succeeds: a toast thanks the user and the backend's feedback collection
        // holds the typed text.
        FeedbackFragment form = (FeedbackFragment) shown();
        ((EditText) form.requireView().findViewById(R.id.etFeedback)).setText("Great talks");
        form.requireView().findViewById(R.id.btnSubmit).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertEquals("Great talks", backend.list("feedback").get(0).getAsJsonObject().get("feedback").getAsString());
        // The feedback path now answers with status 200 but carries the message "Feedback is
        // closed", and the second submit must show that message in a snackbar.
        TestBackend.seedError(backend, "feedback", 200, "Feedback is closed");
        form.requireView().findViewById(R.id.btnSubmit).performClick();
        // The snackbar's text view is found through the window's decor view, so it can be read
        // only once the snackbar is attached.
        await(() -> main.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("Feedback is closed", ((TextView) main.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
    }
}
