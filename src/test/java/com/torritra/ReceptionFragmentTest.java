/*
 * Robolectric tests open the reception fragment that MainActivity shows when its first reception
 * tab is clicked, over a backend started with the event state STATE. That state has one event,
 * Expo, whose web tabs are a RECEPTION tab labelled Lobby and a PEOPLE tab labelled Network with a
 * Speakers subsection. Two sessions, the live Keynote and Panel, and two speakers are seeded. open
 * waits for the tab list, checks that the first tab reads Lobby, clicks it, and keeps main for
 * later lookups. dialogMessage returns null when no dialog is showing, so awaits can poll it.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.pull;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static com.torritra.TestBackend.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.viewmodels.room.RoomViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import analytics.service.AnalyticsService;
import app.chat.HostFragment;
import app.chat.ReceptionFragment;
import backend.EventBackend;
import databinding.ReceptionBinding;

/** The reception home as MainActivity's reception tab opens it, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReceptionFragmentTest {
    /**
     * In the web tabs RECEPTION comes first, so tab 0 reads "Lobby"; the PEOPLE tab's label
     * "Network" is what peopleLayout later shows.
     */
    private static final String STATE = "[{\"eventId\": \"1\", \"eventName\": \"Expo\", \"mobileTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSectionMetaId\": \"4\"}],"
            + " \"webTab\": [{\"eventSectionMetaName\": \"RECEPTION\", \"eventSectionMetaId\": \"1\", \"label\": \"Lobby\", \"isMobileview\": \"0\", \"isVisible\": \"1\"},"
            + " {\"eventSectionMetaName\": \"PEOPLE\", \"eventSectionMetaId\": \"4\", \"label\": \"Network\", \"isMobileview\": \"0\", \"isVisible\": \"1\","
            + " \"eventSubsections\": [{\"eventSubectionMetaName\": \"SPEAKERS\", \"label\": \"Speakers\"}]}]}]";

    private EventBackend backend;
    /**
     * Set by open and used later for window, loader and fragment-manager lookups.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.startWithState(STATE);
        // Only Keynote has isLive true, so it is the only row the live section lists.
        backend.seed("sessions", "[{\"name\": \"Keynote\", \"isLive\": true}, {\"name\": \"Panel\"}]");
        backend.seed("speakers", "[{\"id\": \"sp1\", \"name\": \"Zoe\"}, {\"id\": \"sp2\", \"name\": \"Adam\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Taps the reception tab, "Lobby", once the event's state has built it. */
    private ReceptionFragment open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Waits for both flags, because the tab list exists only after the event state has built
        // the tabs.
        await(() -> main.mobileTabsShown && main.receptionTabsAdapter != null);
        RecyclerView tabs = main.getBinding().receptionTabsRecycler;
        assertEquals("Lobby", ((TextView) laidOut(tabs).getChildAt(0).findViewById(R.id.txtTab)).getText().toString());
        tabs.getChildAt(0).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof ReceptionFragment);
        return (ReceptionFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }


    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is hidden, and otherwise returns
        // its message text.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheAgendaSpeakersAndLiveSessions() throws Exception { // A19, A20, A18
        ReceptionFragment reception = open();
        ReceptionBinding binding = reception.binding;
        await(() -> rows(binding.agendaRecyclerView).size() == 2 && rows(binding.speakersRecyclerView).size() == 2);
        assertEquals(Arrays.asList("Keynote", "Panel"), rows(binding.agendaRecyclerView));
        assertEquals(View.VISIBLE, binding.agendaLayout.getVisibility());
        assertEquals(Arrays.asList("Zoe", "Adam"), rows(binding.speakersRecyclerView));
        assertEquals(View.VISIBLE, binding.speakersLayout.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals("Expo", binding.headerTitle.getText().toString());

        // The live section lists the sessions the live status names.
        HostFragment live = (HostFragment) reception.getChildFragmentManager().findFragmentById(R.id.liveSessionsLayout);
        await(() -> rows((RecyclerView) live.getView()).equals(Arrays.asList("Keynote")));
        assertEquals(View.VISIBLE, binding.liveSessionsLayout.getVisibility());
        // No rooms are seeded at this point, so the rooms section stays hidden.
        assertEquals(View.GONE, binding.roomsLayout.getVisibility());
    }

    @Test
    public void agendaErrorShowsTheServerError() throws Exception { // A21
        // A 500 on sessions leaves the agenda section hidden and shows the status reason phrase in
        // a dialog.
        seedError(backend, "sessions", 500, "Down");
        ReceptionFragment reception = open();
        await(() -> "Internal Server Error".equals(dialogMessage()));
        assertEquals(View.GONE, reception.binding.agendaLayout.getVisibility());
    }

    @Test
    public void aSpeakerTapBookmarksItAndShowsTheServerMessage() throws Exception { // A23, A22, B36
        ReceptionFragment reception = open();
        ReceptionBinding binding = reception.binding;
        await(() -> rows(binding.speakersRecyclerView).size() == 2);
        // Row 0 is Zoe, sp1, and the stored bookmark body later carries that id with type SPEAKER.
        ImageView bookmark = binding.speakersRecyclerView.getChildAt(0).findViewById(R.id.bookmarkIcon);
        bookmark.performClick();
        // The icon switches to the selected drawable right after the click.
        assertEquals(R.drawable.ic_bookmark_selected, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        // The last recorded analytics event names the bookmark of a person.
        List<String> events = AnalyticsService.getInstance(null).events;
        assertTrue(events.get(events.size() - 1).contains("bookmark people"));

        await(() -> backend.list("bookmarks").size() == 1);
        assertEquals("{\"id\":\"sp1\",\"type\":\"SPEAKER\"}", backend.list("bookmarks").get(0).toString());
        await(() -> shows(main.getWindow().getDecorView(), "Bookmarked"));
        // A second tap leaves one failure subscription, and answer observers bound to this screen.
        laidOut(binding.speakersRecyclerView).getChildAt(1).findViewById(R.id.bookmarkIcon).performClick();
        await(() -> backend.list("bookmarks").size() == 2);
        // After two taps the fragment still holds exactly one subscription.
        assertEquals(1, reception.getDisposables().size());
        // commitNow removes the fragment synchronously, so the observer check that follows already
        // sees the removal.
        main.getSupportFragmentManager().beginTransaction().remove(reception).commitNow();
        assertFalse(reception.primaryViewModel().getListState().hasObservers());
    }

    @Test
    public void pullToRefreshReloadsEachSection() throws Exception { // A24
        ReceptionFragment reception = open();
        ReceptionBinding binding = reception.binding;
        // Asked with the same owner, the ViewModelProvider returns the RoomViewModel instance the
        // fragment uses, which lets the test watch its room list.
        RoomViewModel rooms = new ViewModelProvider(reception).get(RoomViewModel.class);
        // the first answers in, so that none of them comes after the pull's
        await(() -> rows(binding.agendaRecyclerView).size() == 2 && rows(binding.speakersRecyclerView).size() == 2 && rooms.getRoomList().getValue() != null);
        // Seeded only after the first answers have arrived; the new sessions and speakers are
        // added after the existing ones, giving three rows each.
        backend.seed("rooms", "[{\"name\": \"Hall A\"}]");
        backend.seed("sessions", "[{\"name\": \"Closing\"}]");
        backend.seed("speakers", "[{\"id\": \"sp3\", \"name\": \"Ines\"}]");

        pull(binding.swipeRefresh);
        // The refresh indicator is already off right after the pull.
        assertFalse(binding.swipeRefresh.isRefreshing());
        await(() -> rows(binding.agendaRecyclerView).size() == 3 && rows(binding.speakersRecyclerView).size() == 3);
        assertEquals(Arrays.asList("Keynote", "Panel", "Closing"), rows(binding.agendaRecyclerView));
        assertEquals("Ines", rows(binding.speakersRecyclerView).get(2));
        await(() -> binding.roomsLayout.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Hall A"), rows(binding.roomsRecyclerView));
        // The first child of the people section shows the PEOPLE tab's label from STATE.
        assertEquals("Network", ((TextView) ((ViewGroup) binding.peopleLayout).getChildAt(0)).getText().toString());
    }

    @Test
    public void liveStatusErrorHidesTheLoaderAndShowsIt() throws Exception { // A25
        ReceptionBinding binding = open().binding;
        await(() -> rows(binding.agendaRecyclerView).size() == 2);
        // Seeded after the agenda has loaded, so only the live-status request made by the pull
        // fails.
        seedError(backend, "sessions/live", 500, "Down");
        // The loader is turned on first, so the final check shows that the live-status error hides
        // it.
        main.setLoading(true);

        pull(binding.swipeRefresh);
        await(() -> "Internal Server Error".equals(dialogMessage()));
        assertEquals(View.GONE, main.getBinding().loader.getVisibility());
    }
}
