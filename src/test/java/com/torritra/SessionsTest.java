package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.pull;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.chat.DetailFragment;
import app.chat.FilterFragment;
import app.chat.SelectionDialog;
import app.mysession.MySessionFragment;
import app.reception.FilterBottomSheet;
import app.schedule.MyScheduleFragment;
import app.schedule.ScheduleFragment;
import backend.EventBackend;
import fragments.AgendaDetailDialogFragment;

/** The session screens as the main screen's AGENDA section opens them, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SessionsTest {
    private EventBackend backend;
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"AGENDA\", \"eventSectionMetaId\": \"5\", \"label\": \"Agenda\"}]}]");
        backend.seed("sessions", "[{\"id\": 7, \"name\": \"Keynote\"}, {\"id\": 8, \"name\": \"Panel\"}]");
        backend.seed("mySessions", "[{\"id\": 3, \"name\": \"Workshop\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The AGENDA section, the main screen's first; with a button id, the screen that button opens. */
    private Fragment open(int button) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown() instanceof ScheduleFragment);
        if (button != 0) {
            shown().requireView().findViewById(button).performClick();
            await(() -> !(shown() instanceof ScheduleFragment));
        }
        return shown();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** Taps the list's first row once it shows [names]; answers the details dialog the tap opened. */
    private AgendaDetailDialogFragment tapFirst(RecyclerView list, String... names) throws InterruptedException {
        await(() -> rows(list).equals(Arrays.asList(names)));
        laidOut(list).getChildAt(0).performClick();
        shadowOf(main.getMainLooper()).idle();
        return (AgendaDetailDialogFragment) main.getSupportFragmentManager().findFragmentByTag(AgendaDetailDialogFragment.TAG);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // G15: the schedule's session row opens the session's details
    @Test
    public void aSessionRowOpensItsDetails() throws Exception {
        RecyclerView list = open(0).requireView().findViewById(R.id.recyclerView);
        AgendaDetailDialogFragment details = tapFirst(list, "Keynote", "Panel");
        assertEquals(7, details.requireArguments().getInt("AgendaId"));
        assertEquals("SessionListAdapter", details.requireArguments().getString("SOURCE"));
        assertEquals(false, list.getChildAt(0).isEnabled());
    }

    // G13: the schedule shows the server's error
    @Test
    public void theScheduleShowsAnError() throws Exception {
        seedError(backend, "sessions", 500, "Down");
        open(0);
        await(() -> "Internal Server Error".equals(dialogMessage()));
    }

    // G10, G16: my sessions list the user's sessions, a row opens its details
    @Test
    public void mySessionsListTheUsersSessions() throws Exception {
        MySessionFragment mine = (MySessionFragment) open(R.id.btnMySessions);
        AgendaDetailDialogFragment details = tapFirst(mine.fragmentMyScheduleSessionBinding.recyclerView, "Workshop");
        assertEquals(3, details.requireArguments().getInt("AgendaId"));
        assertEquals(View.GONE, mine.fragmentMyScheduleSessionBinding.layoutEmpty.getVisibility());
        assertEquals(false, mine.getViewModel().getProgressState().getVisible().getValue());
        assertEquals(true, mine.isLastPage());
    }

    // G10: an error answer shows its message, and the empty state names the section
    @Test
    public void mySessionsShowAnErrorAndTheEmptyState() throws Exception {
        seedError(backend, "sessions/mine", 200, "No schedule");
        MySessionFragment mine = (MySessionFragment) open(R.id.btnMySessions);
        await(() -> "No schedule".equals(dialogMessage()));
        assertEquals(View.VISIBLE, mine.fragmentMyScheduleSessionBinding.layoutEmpty.getVisibility());
        assertEquals("No sessions in your AGENDA yet", mine.fragmentMyScheduleSessionBinding.emptyScreen.emptyTitle.getText().toString());
    }

    // H14: a failed request ends my sessions' loading and shows the error
    @Test
    public void mySessionsFailedRequestEndsLoading() throws Exception {
        seedError(backend, "sessions/mine", 500, "Down");
        MySessionFragment mine = (MySessionFragment) open(R.id.btnMySessions);
        await(() -> "Internal Server Error".equals(dialogMessage()));
        assertEquals(false, mine.isLoading());
    }

    // G17, G12: my schedule's row opens its details; the download opens the calendar file's address
    @Test
    public void myScheduleOpensDetailsAndDownloadsTheCalendar() throws Exception {
        View schedule = open(R.id.btnMySchedule).requireView();
        AgendaDetailDialogFragment details = tapFirst(schedule.findViewById(R.id.recyclerView), "Workshop");
        assertEquals(3, details.requireArguments().getInt("AgendaId"));

        schedule.findViewById(R.id.btnDownload).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(backend.mediaUrl() + "my-schedule.ics", view.getData().toString());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }

    // G12: a failed download shows the error
    @Test
    public void aFailedDownloadShowsTheError() throws Exception {
        seedError(backend, "sessions/mine/calendar", 500, "Down");
        open(R.id.btnMySchedule).requireView().findViewById(R.id.btnDownload).performClick();
        await(() -> "Internal Server Error".equals(dialogMessage()));
        assertEquals(MyScheduleFragment.class, shown().getClass());
    }

    // G1, G2: the sessions sheet shows the sessions' error, and records and shows the user's sessions' error
    @Test
    public void theSessionsSheetShowsBothErrors() throws Exception {
        RecyclerView schedule = open(0).requireView().findViewById(R.id.recyclerView);
        await(() -> rows(schedule).size() == 2); // the schedule behind has its sessions
        seedError(backend, "sessions", 500, "Down");
        seedError(backend, "sessions/mine", 502, "Down");
        schedule.getRootView().findViewById(R.id.btnSessionsSheet).performClick();
        await(() -> shown() instanceof DetailFragment && ((DetailFragment) shown()).errorReceived
                && shownMessages().containsAll(Arrays.asList("Bad Gateway", "Internal Server Error")));
    }

    private static List<String> shownMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) messages.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return messages;
    }

    // G3: sliding the sheet fades its header and shrinks its notch; hidden, the peek part goes
    @Test
    public void theSessionsSheetSlides() throws Exception {
        DetailFragment sheet = (DetailFragment) open(R.id.btnSessionsSheet);
        await(() -> "My sessions: 1".equals(((TextView) sheet.binding.peekLayout).getText().toString()));
        laidOut(sheet.requireView());
        int notch = main.getResources().getDimensionPixelSize(R.dimen.notch_height);
        // The sheet slides once its layout has placed it: until then, expanding it again.
        await(() -> {
            sheet.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            sheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return sheet.binding.relNotch.getLayoutParams().height < 2 * notch;
        });
        float offset = sheet.binding.headerLayout.getAlpha();
        assertTrue(offset > 0);
        assertEquals((int) ((1 - offset) * 2 * notch), sheet.binding.relNotch.getLayoutParams().height);
        sheet.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, sheet.binding.peekLayout.getVisibility());
    }

    // G4: the tags checked in the filter sheet become the sessions sheet's tags
    @Test
    public void theFilterSheetsTagsReplaceTheSelectedTags() throws Exception {
        backend.seed("people", "[{\"id\": \"a1\", \"category\": \"Press\", \"tags\": [\"AI\"]}]");
        DetailFragment sheet = (DetailFragment) open(R.id.btnSessionsSheet);
        sheet.getSelectedTags().add("Old");
        pickFirstTag(sheet);
        assertEquals(Arrays.asList("AI"), sheet.getSelectedTags());
    }

    /** Opens [owner]'s filter sheet, checks the first interest (the people's tags) and applies. */
    private void pickFirstTag(Fragment owner) throws InterruptedException {
        owner.requireView().findViewById(R.id.btnFilter).performClick();
        shadowOf(main.getMainLooper()).idle();
        FilterBottomSheet filter = (FilterBottomSheet) owner.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG);
        RecyclerView lists = filter.requireView().findViewById(R.id.filterTags);
        await(() -> rows(lists).size() >= 2);
        lists.getChildAt(1).performClick();
        ViewGroup options = filter.requireView().findViewById(R.id.filterOptions);
        ((CheckBox) options.getChildAt(1)).setChecked(true);
        filter.requireView().findViewById(R.id.btnApply).performClick();
    }

    // G5: the search button opens the session search and takes taps again after a moment
    @Test
    public void theSearchButtonOpensTheSessionSearchAndComesBack() throws Exception {
        DetailFragment sheet = (DetailFragment) open(R.id.btnSessionsSheet);
        sheet.binding.button.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("DetailFragment", search.getStringExtra("camefrom"));
        assertEquals(false, sheet.binding.button.isEnabled());
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(true, sheet.binding.button.isEnabled() && sheet.binding.button.isClickable());
    }

    // G6: the tag checked in the filter sheet shows the filter's count and lists its sessions from page 1
    @Test
    public void theSessionListFiltersByTag() throws Exception {
        backend.seed("people", "[{\"id\": \"a1\", \"category\": \"Press\", \"tags\": [\"AI\"]}]");
        backend.seed("sessions", "[{\"id\": 9, \"name\": \"Robots\", \"tags\": [\"AI\"]}]");
        SelectionDialog list = (SelectionDialog) open(R.id.btnSessionList);
        RecyclerView sessions = list.requireView().findViewById(R.id.recyclerView);
        await(() -> rows(sessions).size() == 3);
        pickFirstTag(list);
        assertEquals(View.VISIBLE, list.binding.getFilterLayout().getVisibility());
        assertEquals("1", list.binding.filterCount.getText().toString());
        await(() -> rows(sessions).equals(Arrays.asList("Robots")));
        assertEquals(1, list.getPage());
        assertTrue(list.isLastPage() && list.isFiltered());
    }

    // G7: pulling the session list loads it again from its first page
    @Test
    public void pullingTheSessionListReloadsIt() throws Exception {
        SelectionDialog list = (SelectionDialog) open(R.id.btnSessionList);
        RecyclerView sessions = list.requireView().findViewById(R.id.recyclerView);
        await(() -> rows(sessions).equals(Arrays.asList("Keynote", "Panel")));
        backend.seed("sessions", "[{\"id\": 9, \"name\": \"Closing\"}]");
        pull(list.binding.swipeRefresh);
        assertEquals(0, list.getCurrentPage());
        assertEquals(true, list.getItems().isEmpty() && list.getPage() == 1 && !list.binding.swipeRefresh.isRefreshing());
        await(() -> rows(sessions).equals(Arrays.asList("Keynote", "Panel", "Closing")));
        assertEquals(1, list.getCurrentPage());
    }

    // H13: a failed first page of the session list shows the empty layout in place of the list, filters and title
    @Test
    public void aFailedFirstPageShowsTheEmptyLayout() throws Exception {
        seedError(backend, "sessions", 500, "Down");
        SelectionDialog list = (SelectionDialog) open(R.id.btnSessionList);
        await(() -> list.binding.getEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.binding.getRecyclerView().getVisibility() & list.binding.getTitleText().getVisibility() & list.binding.getFilterScroll().getVisibility());
    }

    // G8, B13: the session list's button opens the lounge search and takes taps again after a moment
    @Test
    public void theSessionListsButtonOpensTheLoungeSearchAndComesBack() throws Exception {
        SelectionDialog list = (SelectionDialog) open(R.id.btnSessionList);
        assertEquals("ScheduleFragment", SelectionDialog.getSourceScreen());
        list.binding.button.performClick();
        assertEquals("SelectionDialog", shadowOf(main).getNextStartedActivity().getStringExtra("camefrom"));
        assertEquals(false, list.binding.button.isEnabled() || list.binding.button.isClickable());
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(true, list.binding.button.isEnabled() && list.binding.button.isClickable());
    }

    // G9, B12: pulling the favourite sessions loads them and the filter again; its button opens the room search
    @Test
    public void pullingTheFavouriteSessionsReloadsThem() throws Exception {
        backend.seed("sessions", "[{\"id\": 9, \"name\": \"Fav\", \"isRegistered\": \"YES\"}]");
        backend.seed("people", "[{\"id\": \"a1\", \"tags\": [\"AI\"]}]");
        FilterFragment favourites = (FilterFragment) open(R.id.btnFavouriteSessions);
        RecyclerView sessions = favourites.requireView().findViewById(R.id.recyclerView);
        await(() -> rows(sessions).equals(Arrays.asList("Fav")) && favourites.getMUnFavSessionListItem().size() == 2 && favourites.getHasFilters());
        backend.seed("sessions", "[{\"id\": 10, \"name\": \"Closing\", \"isRegistered\": \"YES\"}]");
        pull(favourites.binding.swipeRefresh);
        // The lists start again (no row or kept-aside session comes twice), and the filters are asked for again.
        await(() -> rows(sessions).equals(Arrays.asList("Fav", "Closing")) && favourites.getMUnFavSessionListItem().size() == 2 && favourites.getHasFilters());
        assertEquals(View.VISIBLE, favourites.requireView().findViewById(R.id.btnFilter).getVisibility());
        favourites.requireView().findViewById(R.id.button).performClick();
        assertEquals("FilterFragment", shadowOf(main).getNextStartedActivity().getStringExtra("camefrom"));
    }
}
