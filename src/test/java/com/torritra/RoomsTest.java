/*
 * Drives MainActivity under Robolectric against a freshly seeded EventBackend whose state opens a
 * "ROOMS" module, and checks the RoomFragment that lands in the main container. The tests cover
 * the paged room list, the live-room pager, error dialogs, the filter bottom sheet and the room
 * details screen. seed runs before each test and loads twelve rooms and three organisations, open
 * then builds the activity, and stop closes the backend afterwards. Timing follows the main
 * looper: tests idle it or await fragment fields, so each assertion runs only after the posted
 * work it depends on.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import java.time.Duration;
import java.util.Arrays;
import java.util.GregorianCalendar;

import app.chat.RoomFragment;
import app.reception.FilterBottomSheet;
import backend.EventBackend;

/** The rooms list as MainActivity's "ROOMS" module opens it, its filter sheet and a room's details. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    /**
     * Created in seed and stopped in stop, so each test sees only the collections seeded for it.
     */
    private EventBackend backend;
    /**
     * Set only by open; any test that detaches fragments or looks up the details screen through it
     * must call open first.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        // The state answer names one event whose mobile tabs hold only a "ROOMS" section, which is
        // why open can expect RoomFragment in mainContainer.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"ROOMS\", \"eventSectionMetaId\": \"7\"}]}]");
        // r0 is the only room with a description, organisation o1 and a start time.
        // GregorianCalendar counts months from zero, so month 4 here is the same month the filter
        // test picks, and day 2 falls inside its day 1 to day 3 range.
        StringBuilder rooms = new StringBuilder("[{\"id\": \"r0\", \"name\": \"Stage\", \"description\": \"Main hall\", \"isLive\": true, \"organisationId\": \"o1\", \"startTime\": "
                + new GregorianCalendar(2030, 4, 2, 10, 0).getTimeInMillis() + "}");
        // Rooms r1 to r11 have no start time and all belong to o2, and i == 1 makes only r1 live.
        // Together with r0 that gives exactly two live rooms, the count theLiveRoomsSlide expects.
        for (int i = 1; i < 12; i++) rooms.append(", {\"id\": \"r").append(i).append("\", \"name\": \"Room ").append(i).append("\", \"isLive\": ").append(i == 1).append(", \"organisationId\": \"o2\"}");
        // Twelve rooms are seeded; the tests expect ten on the first page and getTotalPages to be
        // 2.
        backend.seed("rooms", rooms.append("]").toString());
        // o3 owns no room; the filter test expects three options with Globex at index 2, so o3 is
        // not among them.
        backend.seed("organisations", "[{\"id\": \"o1\", \"name\": \"Acme\", \"type\": \"EXHIBITOR\"}, {\"id\": \"o2\", \"name\": \"Globex\", \"type\": \"EXHIBITOR\"}, {\"id\": \"o3\", \"name\": \"Unused\", \"type\": \"EXHIBITOR\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * setup runs the activity through its resume. The wait covers the state answer being processed
     * before RoomFragment appears, and the cast on the next line relies on it.
     */
    private RoomFragment open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof RoomFragment);
        return (RoomFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
     * runs only tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A dialog that was dismissed counts as none, so waits on this helper see only a dialog still
     * on screen.
     */
    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The first page must bring at least ten rooms and two pages in all. Scrolling a short list to
     * its end must then fetch the last two rooms, mark the last page and hide the bottom progress
     * bar.
     */
    @Test
    public void listsTheRoomsPageByPageAsTheListScrolls() throws Exception { // H1, H8 (kind ≠0: the posted fetch)
        RoomFragment rooms = open();
        RecyclerView list = rooms.layoutReceptionMainBinding.recyclerViewRooms;
        // Waiting for at least ten rooms means the first page is in before total pages are read.
        await(() -> rooms.getRoomList().size() >= 10);
        assertEquals(View.VISIBLE, rooms.layoutReceptionMainBinding.layoutRooms.getVisibility());
        assertEquals(2, rooms.getTotalPages());
        // Laid out short, the list scrolls to its end and asks for the next page.
        layOutShort(list).scrollBy(0, 10000);
        // Twelve is every seeded room, so the second page has been appended exactly once.
        await(() -> rooms.getRoomList().size() == 12);
        assertTrue(rooms.isLastPage());
        assertEquals(View.GONE, rooms.layoutReceptionMainBinding.progressBarRooms.getVisibility());
    }

    /**
     * r0 and r1 are the two live rooms the pager is expected to hold.
     */
    @Test
    public void theLiveRoomsSlide() throws Exception { // H2
        RoomFragment rooms = open();
        await(() -> rooms.layoutReceptionMainBinding.viewPagerRooms.getVisibility() == View.VISIBLE);
        assertEquals(2, rooms.layoutReceptionMainBinding.viewPagerRooms.getAdapter().getItemCount());
        // The slide task's first run, at once, moves to the second live room.
        await(() -> rooms.layoutReceptionMainBinding.viewPagerRooms.getCurrentItem() == 1);
    }

    /**
     * seedError makes the rooms answer fail with status 500. The screen must set its live-rooms
     * error flag, show a dialog, hide both loaders and keep the live pager hidden.
     */
    @Test
    public void aRoomsErrorHidesTheLoadersAndShowsIt() throws Exception { // H3, H5
        seedError(backend, "rooms", 500, "Down");
        RoomFragment rooms = open();
        await(() -> rooms.getHasLiveRoomsError() && latestDialog() != null);
        // The bottom progress bar may go after the dialog appears, so it gets its own wait.
        await(() -> rooms.layoutReceptionMainBinding.progressBarRooms.getVisibility() == View.GONE);
        assertEquals(View.GONE, rooms.getBinding().loadingView.getVisibility());
        assertEquals(View.GONE, rooms.layoutReceptionMainBinding.viewPagerRooms.getVisibility());
    }

    @Test
    public void aRoomsErrorWithNoMessageSaysSomethingWentWrong() throws Exception { // H1, H2
        // An answer with status 200 but error code 400 and a null message must still end in a
        // dialog, whose text falls back to "Something went wrong".
        backend.seed("errors", "[{\"path\": \"rooms\", \"status\": 200, \"code\": \"400\", \"message\": null}]");
        open();
        await(() -> latestDialog() != null);
        assertEquals("Something went wrong", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * After the sheet has been shown once, a rebuilt view must not add the organisations a second
     * time.
     */
    @Test
    public void theFilterSheetShownWithANewViewListsEachOrganisationOnce() throws Exception { // H4
        RoomFragment rooms = open();
        rooms.getBinding().headerLayout.actionButton.performClick();
        await(() -> rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG) != null);
        ((FilterBottomSheet) rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG)).dismiss();
        // Runs the dismissal's due work before the fragment is detached.
        idle(0);
        // The screen's view made again (as when it comes back from the back stack) gets the organisations answer once more.
        main.getSupportFragmentManager().beginTransaction().detach(rooms).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(rooms).commitNow();
        await(() -> rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG) != null);
        idle(0);
        ViewGroup options = rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG).requireView().findViewById(R.id.filterOptions);
        // Still three options after the second organisations answer, the same count as on the
        // first showing, so no duplicates were added.
        assertEquals(3, options.getChildCount());
    }

    /**
     * Checking Acme and picking a day 1 to day 3 range must leave only Stage, record both choices
     * on the fragment and badge the filter count as 2.
     */
    @Test
    public void theFilterSheetFiltersByOrganisationAndDates() throws Exception { // H4, H6, H7, H8 (kind 0)
        RoomFragment rooms = open();
        await(() -> rooms.getRoomList().size() >= 10);
        View action = rooms.getBinding().headerLayout.actionButton;
        action.performClick();
        // The action button is disabled at the click. It must be enabled again by the time one
        // second of looper time has passed.
        assertFalse(action.isEnabled());
        await(() -> rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG) != null);
        Fragment sheet = rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG);
        idle(1000);
        assertTrue(action.isEnabled());

        // The organisations that hold rooms, to check; Acme is checked.
        ViewGroup options = sheet.requireView().findViewById(R.id.filterOptions);
        assertEquals(3, options.getChildCount());
        assertEquals("Globex", ((CheckBox) options.getChildAt(2)).getText().toString());
        ((CheckBox) options.getChildAt(1)).setChecked(true);
        // A date range, its first and last day picked.
        sheet.requireView().findViewById(R.id.btnDates).performClick();
        // Each pass uses the picker showing at that moment. The first sets the start day, and
        // after its positive button and idle(0) the next dialog showing is expected to be the
        // end-day picker.
        for (int day : new int[] {1, 3}) {
            DatePickerDialog picker = (DatePickerDialog) latestDialog();
            picker.updateDate(2030, 4, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
        }
        sheet.requireView().findViewById(R.id.btnApply).performClick();

        assertEquals(Arrays.asList("o1"), rooms.selectedOrganisationIds);
        // The start is stored as the millisecond string of day 1 at midnight, built here from the
        // same calendar so time zones match.
        assertEquals(String.valueOf(new GregorianCalendar(2030, 4, 1).getTimeInMillis()), rooms.getSelectedRoomsDateForFilter().get(0));
        assertEquals(View.VISIBLE, rooms.getBinding().filterLayout.filterBadge.getVisibility());
        // Two filters are counted: one organisation and one date range.
        assertEquals("2", rooms.getBinding().filterLayout.tvFilterCount.getText().toString());
        // r0 is the only room of o1 and the only one with a start time, so it alone survives.
        await(() -> rooms.getRoomList().size() == 1);
        assertEquals(Arrays.asList("Stage"), rows(rooms.layoutReceptionMainBinding.recyclerViewRooms));
    }

    /**
     * Applying the sheet unchanged after all twelve rooms have loaded, then letting the list lay
     * out and load again, must not put any room in the list twice.
     */
    @Test
    public void anAppliedFilterListsEachRoomOnce() throws Exception { // H1, H7
        RoomFragment rooms = open();
        RecyclerView list = rooms.layoutReceptionMainBinding.recyclerViewRooms;
        await(() -> rooms.getRoomList().size() >= 10);
        layOutShort(list).scrollBy(0, 10000);
        await(() -> rooms.getRoomList().size() == 12);
        rooms.getBinding().headerLayout.actionButton.performClick();
        await(() -> rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG) != null);
        rooms.getChildFragmentManager().findFragmentByTag(FilterBottomSheet.TAG).requireView().findViewById(R.id.btnApply).performClick();
        // Five rounds of layout and waiting for isLoading to clear give any reload or next-page
        // fetch the chance to run.
        for (int i = 0; i < 5; i++) {
            layOutShort(list);
            await(() -> !rooms.isLoading);
        }
        java.util.Set<String> ids = new java.util.HashSet<>();
        // HashSet.add returns false for an id already added, which fails the assert.
        for (com.torritra.models.roomresponse.RoomsItem room : rooms.getRoomList()) assertTrue(ids.add(room.getId()));
    }

    /** Lays the list out 200 px high, as a short screen shows it: its end is soon reached. */
    private static RecyclerView layOutShort(RecyclerView list) {
        // EXACTLY specs fix the size whatever the parent is; layout then places the rows, so a
        // scroll can reach the list's end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        return list;
    }

    /**
     * Tapping the first row must open the reception RoomFragment for Stage. Creating a poll inside
     * it must then log an analytics event containing "room action".
     */
    @Test
    public void aRoomTapShowsItsDetails() throws Exception { // H9; J1's room action: a poll created in the room's polls is logged
        RoomFragment rooms = open();
        await(() -> rows(rooms.layoutReceptionMainBinding.recyclerViewRooms).size() >= 10);
        // Child 0 is r0, the first seeded room, whose description "Main hall" the wait above
        // checks.
        rooms.layoutReceptionMainBinding.recyclerViewRooms.getChildAt(0).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("RoomFragment") instanceof app.reception.RoomFragment
                && "Main hall".equals(((TextView) main.getSupportFragmentManager().findFragmentByTag("RoomFragment").requireView().findViewById(R.id.roomDescription)).getText().toString()));
        app.reception.RoomFragment details = (app.reception.RoomFragment) main.getSupportFragmentManager().findFragmentByTag("RoomFragment");
        assertEquals("Stage", details.getRoom().getName());
        // The poll form sits two levels down: the details fragment's roomPolls child, then that
        // child's frmPollForm.
        app.chat.PollFormFragment form = (app.chat.PollFormFragment) details.getChildFragmentManager().findFragmentById(R.id.roomPolls).getChildFragmentManager().findFragmentById(R.id.frmPollForm);
        form.binding.getTitleInput().setText("Lunch?");
        // The add-option click is expected to put an EditText at index 0 of the options layout,
        // which the next line fills in.
        form.requireView().findViewById(R.id.btnAddOption).performClick();
        ((android.widget.EditText) form.binding.getLinAddPoll().getChildAt(0)).setText("Pasta");
        form.requireView().findViewById(R.id.btnCreatePoll).performClick();
        // The same instance the app logs to; the wait checks the latest entry, so earlier events
        // do not satisfy it.
        java.util.List<String> events = analytics.service.AnalyticsService.getInstance(null).events;
        await(() -> !events.isEmpty() && events.get(events.size() - 1).contains("room action"));
    }
}
