/*
 * Robolectric tests of the bookmarks screen. Each test starts a test backend whose event has
 * BOOKMARKS as its only mobile module, seeds speakers, people, booths and bookmarks, and launches
 * MainActivity. It then takes the BookmarksTabFragment shown in the main container and reaches one
 * of its three pager pages through page(). The tests wait for each page's data, then drive taps,
 * scrolls, tab changes or pulls. They check the rows, the empty state, the backend's bookmark list
 * and the error dialog, and the backend is stopped after each test.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.pull;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.adapters.BookmarkPagerAdapter;
import app.onboarding.BookmarksTabFragment;
import app.onboarding.BoothBookmarkFragment;
import app.onboarding.PeopleBookmarkFragment;
import backend.EventBackend;

/** The bookmarks screen as MainActivity's "BOOKMARKS" module opens it: speakers, attendees and booths tabs. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Started afresh in seed() for each test and stopped in stop(); tests also read and edit its
     * "bookmarks" list directly.
     */
    private EventBackend backend;
    /**
     * The fragment MainActivity shows for the BOOKMARKS module; its binding gives the tab layout
     * and the pager whose adapter holds the three pages.
     */
    private BookmarksTabFragment bookmarks;

    @Before
    public void seed() throws Exception {
        // The web tabs supply the three bookmark kinds: SPEAKERS and ATTENDEES under PEOPLE, and
        // BOOTHS under VIRTUAL_BOOTH. The booth tab is expected to read "Expo", the label of its
        // section.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"BOOKMARKS\", \"eventSectionMetaId\": \"9\"}],"
                + " \"webTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSubsections\": [{\"eventSubectionMetaName\": \"SPEAKERS\"},"
                + " {\"eventSubectionMetaName\": \"ATTENDEES\"}]}, {\"eventSectionMetaName\": \"VIRTUAL_BOOTH\", \"label\": \"Expo\","
                + " \"eventSubsections\": [{\"eventSubectionMetaName\": \"BOOTHS\"}]}]}]");
        StringBuilder speakers = new StringBuilder("[{\"id\": \"s0\", \"name\": \"Sara\"}");
        StringBuilder marks = new StringBuilder("[{\"id\": \"s0\", \"type\": \"SPEAKER\"}");
        // With s0 added before the loop, i runs 1..10, giving 11 speakers and 11 SPEAKER
        // bookmarks, so a first page of 10 leaves exactly one (Sp10) for the next page.
        for (int i = 1; i < 11; i++) {
            speakers.append(", {\"id\": \"s").append(i).append("\", \"name\": \"Sp").append(i).append("\"}");
            marks.append(", {\"id\": \"s").append(i).append("\", \"type\": \"SPEAKER\"}");
        }
        backend.seed("speakers", speakers.append("]").toString());
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Yves\"}]");
        backend.seed("bravano", "[{\"id\": \"b1\", \"name\": \"Acme\"}, {\"id\": \"b2\", \"name\": \"Zeta\"}]");
        // Adds one ATTENDEE (a1) and one EXHIBITOR (b1) mark, 13 bookmarks in all; the removal
        // tests expect 12 afterwards. Of the two booths only b1 ("Acme") is bookmarked.
        backend.seed("bookmarks", marks.append(", {\"id\": \"a1\", \"type\": \"ATTENDEE\"}, {\"id\": \"b1\", \"type\": \"EXHIBITOR\"}]").toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bookmarks fragment is put in the container after the activity starts, so the cast
        // below must wait for it.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof BookmarksTabFragment);
        bookmarks = (BookmarksTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T page(int index) throws InterruptedException {
        // The cast to T is unchecked; a wrong index only fails where the caller assigns the page
        // to its own fragment type.
        T page = (T) ((BookmarkPagerAdapter) bookmarks.binding.viewPager.getAdapter()).getItemAt(index);
        // Waiting for the page's view makes its binding usable by the caller.
        await(() -> ((androidx.fragment.app.Fragment) page).getView() != null);
        return page;
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    // E1, E2: the three tabs with their labels (the booth one from the booth section); a page change shows the page
    @Test
    public void showsATabPerBookmarkedKind() throws Exception {
        List<String> titles = Arrays.asList(
                ((TextView) bookmarks.binding.tabLayout.getTabAt(0).getCustomView()).getText().toString(),
                ((TextView) bookmarks.binding.tabLayout.getTabAt(1).getCustomView()).getText().toString(),
                ((TextView) bookmarks.binding.tabLayout.getTabAt(2).getCustomView()).getText().toString());
        assertEquals(Arrays.asList("Speakers", "Delegates", "Expo"), titles);
        bookmarks.binding.tabLayout.getTabAt(2).select();
        assertEquals(2, bookmarks.binding.viewPager.getCurrentItem());
    }

    // E4: the speakers page, then its next page on scrolling; the attendees page by its type
    @Test
    public void listsBookmarkedSpeakersPageByPageAndAttendees() throws Exception {
        PeopleBookmarkFragment speakers = page(0);
        // Ten of the eleven bookmarked speakers make up the first page.
        await(() -> speakers.getSpeakers().size() == 10);
        assertEquals("Sara", rows(speakers.binding.rvBookmarks).get(0));
        RecyclerView list = speakers.binding.rvBookmarks;
        // The list must have a size and be laid out before scrollBy can move it. Scrolling 5000 px
        // in a 300 px-high list reaches its end, which is what asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 5000);
        // 10 + 1 = 11 once the second page has arrived.
        await(() -> speakers.getSpeakers().size() == 11);
        assertEquals("Sp10", speakers.getSpeakers().get(10).getName());
        PeopleBookmarkFragment attendees = page(1);
        await(() -> attendees.getAttendees().size() == 1);
        assertEquals(Arrays.asList("Yves"), rows(attendees.binding.rvBookmarks));
    }

    // E5: the bookmark icon takes the attendee out of the bookmarks; the empty state shows
    @Test
    public void removesAPeopleBookmark() throws Exception {
        PeopleBookmarkFragment attendees = page(1);
        await(() -> attendees.getAttendees().size() == 1);
        // Rows exist only after layout, so laidOut is used before taking the first row's bookmark
        // icon.
        laidOut(attendees.binding.rvBookmarks).getChildAt(0).findViewById(R.id.ivBookmark).performClick();
        await(() -> attendees.getAttendees().isEmpty());
        assertEquals(View.VISIBLE, attendees.binding.tvEmpty.getVisibility());
        // 13 seeded bookmarks less the removed attendee.
        assertEquals(12, backend.list("bookmarks").size());
    }

    // E6: a shown page is read again at its next showing
    @Test
    public void speakersPageReadsItsBookmarksAgainWhenShownAgain() throws Exception {
        PeopleBookmarkFragment speakers = page(0);
        // Also waiting on refreshNeeded makes sure the page is marked to read again before the
        // tabs are switched.
        await(() -> speakers.getSpeakers().size() == 10 && speakers.refreshNeeded);
        // Removes s0's mark on the backend only; the page learns of it only by reading again. The
        // next read gives s1..s10, still 10 rows, now starting with Sp1.
        backend.list("bookmarks").remove(0);
        bookmarks.binding.tabLayout.getTabAt(1).select();
        bookmarks.binding.tabLayout.getTabAt(0).select();
        await(() -> speakers.getSpeakers().size() == 10 && "Sp1".equals(speakers.getSpeakers().get(0).getName()));
        assertEquals("Sp1", rows(speakers.binding.rvBookmarks).get(0));
    }

    // E11: a failed read of the speakers shows the server's message and stops the refresh
    @Test
    public void speakersPageShowsTheServerError() throws Exception {
        PeopleBookmarkFragment speakers = page(0);
        await(() -> speakers.getSpeakers().size() == 10);
        // Bookmark reads now fail with status 500. The dialog is expected to show that status's
        // standard reason phrase, not the seeded body "Down".
        seedError(backend, "bookmarks", 500, "Down");
        pull(speakers.binding.swipeRefreshLayout);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Internal Server Error", dialogText());
        assertFalse(speakers.binding.swipeRefreshLayout.isRefreshing());
    }

    // E10, E8: the booths page; the bookmark icon takes the booth out and the empty state shows
    @Test
    public void listsAndRemovesBookmarkedBooths() throws Exception {
        BoothBookmarkFragment booths = page(2);
        await(() -> booths.getBravano().size() == 1);
        assertEquals(Arrays.asList("Acme"), rows(booths.binding.rvBookmarks));
        assertEquals(View.GONE, booths.binding.tvEmpty.getVisibility());
        laidOut(booths.binding.rvBookmarks).getChildAt(0).findViewById(R.id.ivBookmark).performClick();
        await(() -> booths.getBravano().isEmpty());
        assertEquals(View.VISIBLE, booths.binding.tvEmpty.getVisibility());
        assertEquals(12, backend.list("bookmarks").size());
    }

    // E9, E7: a pull reads the booths again from the first page; a failed read shows the server's message
    @Test
    public void boothsPullToRefreshAndError() throws Exception {
        BoothBookmarkFragment booths = page(2);
        await(() -> booths.getBravano().size() == 1);
        // Bookmarks b2 on the backend alone, so only a new read can show it.
        backend.list("bookmarks").add(com.google.gson.JsonParser.parseString("{\"id\": \"b2\", \"type\": \"EXHIBITOR\"}"));
        pull(booths.binding.swipeRefreshLayout);
        await(() -> booths.getBravano().size() == 2);
        assertEquals(Arrays.asList("Acme", "Zeta"), rows(booths.binding.rvBookmarks));
        assertFalse(booths.binding.swipeRefreshLayout.isRefreshing());

        seedError(backend, "bookmarks", 500, "Down");
        pull(booths.binding.swipeRefreshLayout);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Internal Server Error", dialogText());
        assertFalse(booths.binding.swipeRefreshLayout.isRefreshing());
        // After the failed pull the booth list is empty, so the old rows are dropped and not kept
        // on failure.
        assertTrue(booths.getBravano().isEmpty());
    }
}
