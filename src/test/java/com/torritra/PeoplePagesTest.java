/*
 * Checks the people pages reached from MainActivity's bottom tabs, the profile sheet their rows
 * open, the profile page's error dialog and the recommendations view model, each against freshly
 * seeded EventBackend data. section builds MainActivity, waits for its mobile tabs and taps the
 * tab at an index, so 0, 1 and 2 follow the mobileTab order ATTENDEES, PEOPLE_LIST, PROFILE.
 * tapRow then opens a row's ProfileDialogFragment from the same activity held in main. seedError
 * makes a named backend path fail, and lastEvent reads the newest analytics event to check what a
 * tap logged.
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

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.virtualBooth.MembersItem;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.viewmodels.people.RecommendationViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.service.AnalyticsService;
import app.chat.AttendeesFragment;
import app.observers.UserProfileFragment;
import backend.EventBackend;
import fragments.ProfileDialogFragment;
import screens.PeopleListFragment;

/** The people pages that MainActivity's sections open (ATTENDEES, PEOPLE_LIST, PROFILE) and the profile their rows open. */
@RunWith(RobolectricTestRunner.class)
public class PeoplePagesTest {
    private EventBackend backend;
    /**
     * Set by section and read by tapRow and the snackbar checks, so section must run first.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.start();
        backend.seed("tagSettings", "[{}]");
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\"}}]");
        // The mobile tabs fix the section indices, and the PEOPLE web tab shows only group g1,
        // which decides the people list's rows.
        backend.seed("state", "[{\"eventId\": \"1\", \"memberGroup\": [{\"id\": \"g1\", \"name\": \"Press\"}, {\"id\": \"g2\", \"name\": \"Guests\"}],"
                + " \"mobileTab\": [{\"eventSectionMetaName\": \"ATTENDEES\", \"eventSectionMetaId\": \"1\"},"
                + " {\"eventSectionMetaName\": \"PEOPLE_LIST\", \"eventSectionMetaId\": \"2\"}, {\"eventSectionMetaName\": \"PROFILE\", \"eventSectionMetaId\": \"3\"}],"
                + " \"webTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSectionMetaId\": \"4\", \"eventSubsections\": [{\"eventSubectionMetaName\": \"ATTENDEES\","
                + " \"label\": \"Delegates\", \"segregateProfileIntoTabs\": \"1\", \"showProfile\": [{\"mongodbId\": \"g1\"}]}]}]}]");
        // Bea carries first and last names plus the full name Bea Lund, which is what the lists
        // and profile show; Carl alone is in g2.
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Yves\", \"memberGroup\": \"g1\", \"category\": \"Press\"},"
                + " {\"id\": \"a2\", \"firstName\": \"Bea\", \"lastName\": \"Lund\", \"name\": \"Bea Lund\", \"memberGroup\": \"g1\", \"category\": \"Retail\"},"
                + " {\"id\": \"a3\", \"name\": \"Carl\", \"memberGroup\": \"g2\", \"category\": \"Press\"}]");
        // Yves starts bookmarked, so his profile opens with the selected bookmark icon.
        backend.seed("bookmarks", "[{\"id\": \"a1\", \"type\": \"ATTENDEE\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The screen of the main screen's section at [index] of its bottom tabs, once tapped. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T section(int index) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs are tapped only after MainActivity reports them shown.
        await(() -> main.mobileTabsShown);
        laidOut(main.getBinding().bottomTabsRecycler).getChildAt(index).performClick();
        // Idling commits the fragment transaction the tap started, so the container holds the new
        // section.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    private ProfileDialogFragment tapRow(RecyclerView list, int row) {
        laidOut(list).getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the tap did not show the profile sheet.
        return (ProfileDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ProfileDialogFragment.TAG);
    }

    private static String lastEvent() {
        List<String> events = AnalyticsService.getInstance(null).events;
        // The newest event is the last in the list; an empty list throws
        // IndexOutOfBoundsException.
        return events.get(events.size() - 1);
    }

    @Test
    public void attendeesSectionShowsThePageOfAttendees() throws Exception { // B32
        AttendeesFragment page = section(0);
        // The attendees section lists all three people across both groups, in seed order.
        await(() -> rows(page.binding().rvAttendees).equals(Arrays.asList("Yves", "Bea Lund", "Carl")));
        assertEquals(View.VISIBLE, page.binding().tvTitle.getVisibility());
        // With all three people in one answer, the page is the last one and loading has ended.
        assertTrue(page.isLastPage());
        assertFalse(page.isLoading());
    }

    @Test
    public void noAttendeesShowTheEmptyState() throws Exception { // B32
        while (backend.list("people").size() > 0) backend.list("people").remove(0);
        AttendeesFragment page = section(0);
        await(() -> page.binding().noDataView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.binding().rvAttendees.getVisibility());
    }

    @Test
    public void attendeesAnswerWithoutAPageHidesTheList() throws Exception { // B32 error path
        // The attendees path answers with status 200 but an error and no page, so the list hides
        // and holds nothing.
        seedError(backend, "attendees", 200, "Down");
        AttendeesFragment page = section(0);
        await(() -> page.binding().rvAttendees.getVisibility() == View.GONE);
        assertFalse(page.isLoading());
        assertTrue(page.getAttendeeList().isEmpty());
    }

    @Test
    public void attendeeRowOpensTheirProfile() throws Exception { // B33
        AttendeesFragment page = section(0);
        await(() -> rows(page.binding().rvAttendees).size() == 3);
        ProfileDialogFragment profile = tapRow(page.binding().rvAttendees, 1);
        assertEquals("a2", profile.requireArguments().getString("AttendeeId"));
        // The tapped row is disabled right away and enabled again after 500 ms of main-looper
        // time, as checked below.
        assertFalse(page.binding().rvAttendees.getChildAt(1).isEnabled());
        // The analytics event names the attendee by the full name, Bea Lund.
        assertTrue(lastEvent().contains("view people profile") && lastEvent().contains("\"attendee name\":\"Bea Lund\""));
        await(() -> "Bea Lund".equals(profile.getLayoutBottomSheetBinding().tvName.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(page.binding().rvAttendees.getChildAt(1).isEnabled());
    }

    @Test
    public void peopleRowOpensTheirProfile() throws Exception { // B34
        PeopleListFragment people = section(1);
        // Only g1 members from showProfile appear: Yves and Bea Lund, not Carl.
        await(() -> rows(people.getBinding().rvPeople).equals(Arrays.asList("Yves", "Bea Lund")));
        ProfileDialogFragment profile = tapRow(people.getBinding().rvPeople, 0);
        assertEquals("a1", profile.requireArguments().getString("AttendeeId"));
        // From the people list the event records the recipient's id instead of a name.
        assertTrue(lastEvent().contains("view people profile") && lastEvent().contains("\"recipient attendee id\":\"a1\""));
        await(() -> "Yves".equals(profile.getLayoutBottomSheetBinding().tvName.getText().toString()));
    }

    @Test
    public void profileBookmarkTapRemovesTheBookmark() throws Exception { // B31
        PeopleListFragment people = section(1);
        await(() -> rows(people.getBinding().rvPeople).size() == 2);
        ProfileDialogFragment profile = tapRow(people.getBinding().rvPeople, 0);
        await(() -> profile.getPeopleDetail() != null);
        assertEquals(R.drawable.ic_bookmark_selected, shadowOf(profile.getLayoutBottomSheetBinding().ivBookmark.getDrawable()).getCreatedFromResId());
        // Held in an array so that the anonymous observer can write down the first row it is told
        // changed.
        int[] changedRow = {-1};
        people.getBinding().rvPeople.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { changedRow[0] = start; }
        });
        // Unbookmarking updates the sheet's icon and model, deletes the backend bookmark and
        // notifies the list adapter for row 0.
        profile.getLayoutBottomSheetBinding().ivBookmark.performClick();
        await(() -> Boolean.FALSE.equals(profile.getPeopleDetail().getBookmark()));
        assertEquals(R.drawable.ic_bookmark, shadowOf(profile.getLayoutBottomSheetBinding().ivBookmark.getDrawable()).getCreatedFromResId());
        assertEquals(0, backend.list("bookmarks").size());
        assertEquals(0, changedRow[0]);

        // Bookmarked again, then a failed removal shows its message.
        profile.getLayoutBottomSheetBinding().ivBookmark.performClick();
        await(() -> Boolean.TRUE.equals(profile.getPeopleDetail().getBookmark()));
        // A removal that fails with status 500 shows the HTTP reason phrase in a snackbar and
        // leaves the bookmark stored.
        seedError(backend, "bookmarks/remove", 500, "Down");
        profile.getLayoutBottomSheetBinding().ivBookmark.performClick();
        await(() -> main.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("Internal Server Error", ((TextView) main.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(1, backend.list("bookmarks").size());
        // A failure with no message says something went wrong.
        backend.list("errors").remove(0);
        backend.seed("errors", "[{\"path\": \"bookmarks/remove\", \"status\": 200, \"code\": \"400\", \"message\": null}]");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        profile.getLayoutBottomSheetBinding().ivBookmark.performClick();
        await(() -> TestBackend.shows(main.getWindow().getDecorView(), "Something went wrong"));
    }

    @Test
    public void editSwitchListsEveryAttendeeThenTheProfileGroupsAgain() throws Exception { // B35
        PeopleListFragment people = section(1);
        await(() -> rows(people.getBinding().rvPeople).size() == 2);
        // Switching on sets attendee type YES, hides both icon rows and lists every attendee, Carl
        // included.
        people.getBinding().switchEdit.performClick();
        assertEquals("YES", people.getAttendeeType());
        assertEquals(View.GONE, people.getBinding().LLNamesEditIcon.getVisibility());
        assertEquals(View.GONE, people.getBinding().LLNamesIcon.getVisibility());
        assertEquals(Arrays.asList("Yves", "Bea Lund", "Carl"), rows(people.getBinding().rvPeople));

        // Switching off restores type NO, the names icon row and the g1-only list.
        people.getBinding().switchEdit.performClick();
        assertEquals("NO", people.getAttendeeType());
        assertEquals(View.VISIBLE, people.getBinding().LLNamesIcon.getVisibility());
        assertEquals(Arrays.asList("Yves", "Bea Lund"), rows(people.getBinding().rvPeople));
    }

    @Test
    public void userProfileShowsTheApiError() throws Exception { // B38
        // The profile section's load fails with 500; the error dialog shows the reason phrase and
        // the page's text stays empty.
        seedError(backend, "profile", 500, "Down");
        UserProfileFragment profile = section(2);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Internal Server Error", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("", ((TextView) profile.requireView()).getText().toString());
    }

    @Test
    public void recommendationsAreTheMembersLikeTheOneAsked() throws Exception { // B20
        RecommendationViewModel model = TestBackend.viewModel(RecommendationViewModel.class);
        model.fetchRecommendations("a1");
        await(() -> model.getRecommendationResponse().getValue() != null);
        List<String> names = new ArrayList<>();
        for (MembersItem member : model.getRecommendationResponse().getValue().getSuccess().getData().getRecomendedList()) names.add(member.getName());
        // For a1 the answer holds only Carl, and loading is false once the answer has arrived.
        assertEquals(Arrays.asList("Carl"), names);
        assertFalse(model.getLoading().getValue());

        // A failing similar-people path fills the error live data instead, with the 500 reason
        // phrase.
        seedError(backend, "people/similar", 500, "Down");
        model.fetchRecommendations("a1");
        await(() -> model.getError().getValue() != null);
        assertEquals("Internal Server Error", model.getError().getValue().getMessage());
    }
}
