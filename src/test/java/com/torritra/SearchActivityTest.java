/*
 * Opens SearchActivity under Robolectric with the extras each caller passes (a "camefrom" name
 * plus its payload), and checks each section it shows. These are people (speakers and delegates),
 * exhibitors by category, sessions, rooms and lounges, with their result counts, paging, empty
 * states and errors. Each test gets a new EventBackend, seeds the collections it needs, opens the
 * screen, types a query and moves the main looper 100 ms on, then awaits adapter counts. The
 * helpers lay lists and the scroll view out at fixed sizes, so rows can be read as text and the
 * results can be scrolled to their end.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torritra.agchemsummit2022.R;
import com.torritra.models.statecall.EventSubsectionsItem;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.chat.PeopleFragment;
import app.chat.databinding.ActivitySearchBinding;
import backend.EventBackend;

/** The search screen as each of its starters opens it, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Set by open and by searchFromThePeopleTab; the room paging test reads its currentPage and
     * isLastPage, and the error test reads its window.
     */
    private EventBackend backend;
    /**
     * Always the latest screen opened, so after a second open it no longer points at the first
     * one.
     */
    private SearchActivity search;

    @Before
    public void start() throws Exception {
        // A new backend per test, so collections and errors seeded in one test never reach
        // another.
        backend = TestBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The extras are copied in first. "camefrom" is added only when cameFrom is non-null, so
     * open(null, ...) starts the screen with no starter named at all.
     */
    private ActivitySearchBinding open(String cameFrom, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtras(extras);
        if (cameFrom != null) intent.putExtra("camefrom", cameFrom);
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        return search.binding;
    }

    /** As PeopleFragment starts it: the sidebar's groups and the event's people tabs. */
    private ActivitySearchBinding openPeople(String... tabs) {
        // types and labels are parallel lists; index i of each describes the same tab.
        ArrayList<String> types = new ArrayList<>(), labels = new ArrayList<>();
        for (String tab : tabs) {
            types.add(tab);
            // Any tab other than "SPEAKERS" is labelled "Delegates".
            labels.add(tab.equals("SPEAKERS") ? "Speakers" : "Delegates");
        }
        // SUB_PAGE is 1 when both tabs are given; with one tab it is 0 for "SPEAKERS" and 1
        // otherwise. For example, openPeople("SPEAKERS") gives 0. SIDEBAR_ID "g1,g2" is why the
        // first people test finds Ann and Dan but not Joanna of g3.
        return open("PeopleFragment", new Intent().putExtra("SUB_PAGE", tabs.length > 1 ? 1 : tabs[0].equals("SPEAKERS") ? 0 : 1)
                .putExtra("MEMBER_ID", "g1").putExtra("SIDEBAR_ID", "g1,g2").putExtra("IS_SHOWLOGGEDIN_USER", "NO")
                .putExtra("PEOPLE_LIST", types).putExtra("PEOPLE_NAME", labels));
    }

    /**
     * setText fires the field's listeners, and 100 ms of looper time then runs whatever work they
     * posted for that long.
     */
    private void type(ActivitySearchBinding binding, String text) {
        binding.searchLayoutWithBack.edtTxtSearch.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Items named "prefix 1" to "prefix n", each with the other fields given. */
    private static String named(String prefix, int n, String fields) {
        StringBuilder items = new StringBuilder("[");
        for (int i = 1; i <= n; i++) items.append(i > 1 ? "," : "").append("{\"name\": \"").append(prefix).append(' ').append(i).append('"').append(fields).append('}');
        return items + "]";
    }

    /**
     * Returns -1 when no adapter is set, so a wait for 0 needs the adapter to be in place and
     * empty.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Lays the list out 4000 px tall, so the rows the tests read get child views; only laid-out
     * children are read. textId 0 means each row is itself the TextView.
     */
    private static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) (textId == 0 ? row : row.findViewById(textId))).getText().toString());
        }
        return rows;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Scrolls the results to their end, as the user does to load the next page. */
    private void scrollToEnd(ActivitySearchBinding binding) {
        // A 300 px viewport is shorter than the results. Scrolling to a huge offset clamps at the
        // bottom, where the screen is expected to ask for the next page.
        binding.nestedScrollView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        binding.nestedScrollView.layout(0, 0, 480, 300);
        binding.nestedScrollView.scrollTo(0, 1_000_000);
    }

    /**
     * Searches depth first through the view tree and returns the first TextView text that starts
     * with start, or null if none does.
     */
    private static String shownText(View view, String start) {
        if (view instanceof TextView && text((TextView) view).startsWith(start)) return text((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = shownText(((ViewGroup) view).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Typing "an " must find Anna and Hannah among the speakers, and Ann and Dan among the
     * delegates of groups g1 and g2. The count texts show the query as "an", without the trailing
     * space, and "See all" must narrow the page to speakers.
     */
    @Test
    public void peopleSearchShowsSpeakersAndAttendeesOfTheSidebarWithCounts() throws Exception { // B9, B15, B16
        backend.seed("speakers", "[{\"name\": \"Anna\"}, {\"name\": \"Bob\"}, {\"name\": \"Hannah\"}]");
        backend.seed("people", "[{\"name\": \"Ann\", \"memberGroup\": \"g1\"}, {\"name\": \"Dan\", \"memberGroup\": \"g2\"},"
                + " {\"name\": \"Joanna\", \"memberGroup\": \"g3\"}]");
        ActivitySearchBinding binding = openPeople("ATTENDEES", "SPEAKERS");
        type(binding, "an ");
        await(() -> count(binding.rvSpeakers) == 2 && count(binding.rvAttendees) == 2);
        assertEquals(Arrays.asList("Anna", "Hannah"), rows(binding.rvSpeakers, R.id.tvSpeakerName));
        // textId 0: delegate rows are read as TextViews themselves, unlike speaker rows.
        assertEquals(Arrays.asList("Ann", "Dan"), rows(binding.rvAttendees, 0));
        assertEquals("2 results found for \"an\"", text(binding.txtSpeakerResultCount));
        assertEquals("2 results found for \"an\"", text(binding.txtDelegateResultCount));
        assertEquals(View.VISIBLE, binding.txtViewAllSpeakers.getVisibility());
        assertEquals(View.GONE, binding.layoutSearchHint.getVisibility());

        // "See all" narrows the page to the speakers, found again and counted alone.
        binding.txtViewAllSpeakers.performClick();
        // After "See all", the delegates section and the link itself are both gone.
        assertEquals(View.GONE, binding.layoutDelegates.getVisibility());
        assertEquals(View.GONE, binding.txtViewAllSpeakers.getVisibility());
        // The speaker list is searched again on its own and must end with the same two rows and
        // count text.
        await(() -> count(binding.rvSpeakers) == 2 && text(binding.txtSpeakerResultCount).equals("2 results found for \"an\""));
    }

    /** As a user opens it: the people tab's search field, then the screen it starts. */
    private ActivitySearchBinding searchFromThePeopleTab() throws Exception {
        // With the launch data seeded, MainActivity is expected to show PeopleFragment in
        // mainContainer. Its search field's click then asks to start SearchActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof PeopleFragment);
        ((PeopleFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer)).layoutBinding.filterBar.edtTxtSearch.performClick();
        // getNextStartedActivity takes that intent off the queue, so each call opens the screen
        // with the extras PeopleFragment put in.
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return search.binding;
    }

    private void seedLaunchData() throws Exception {
        // Reads stubs/backend/launch-data.json relative to the working directory. Each top-level
        // key seeds the collection of that name with its value written back as JSON.
        for (Map.Entry<String, JsonElement> data : JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/launch-data.json")))).getAsJsonObject().entrySet()) {
            backend.seed(data.getKey(), data.getValue().toString());
        }
    }

    @Test
    public void peopleTabSearchShowsWhoItFindsOnTheLaunchDataAndOther() throws Exception { // B4, B9, B15, B16
        seedLaunchData();
        ActivitySearchBinding binding = searchFromThePeopleTab();
        // The first speaker answer finds no one: the list stays empty, the delegate found shows.
        type(binding, "carla");
        // The speaker list must have an adapter with no rows, not merely lack one, since count is
        // 0 rather than -1.
        await(() -> count(binding.rvAttendees) == 1 && count(binding.rvSpeakers) == 0);
        assertEquals(Arrays.asList("Carla Visitor"), rows(binding.rvAttendees, 0));
        type(binding, "a");
        await(() -> count(binding.rvSpeakers) == 2 && count(binding.rvAttendees) == 2);

        // With no delegates, the first delegate answer is the empty one.
        backend.list("people").asList().clear();
        // A new MainActivity and search screen are opened after the people collection has been
        // emptied.
        ActivitySearchBinding other = searchFromThePeopleTab();
        type(other, "ada");
        await(() -> count(other.rvSpeakers) == 1 && count(other.rvAttendees) == 0);
        assertEquals(Arrays.asList("Ada Keynote"), rows(other.rvSpeakers, R.id.tvSpeakerName));
        // No dialog was shown at any point in the test, even when a search came back empty.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Seeds Wren Hale as a speaker and Livia Stone as a g1 delegate. Each new query must clear
     * what the previous one found in the part where it now finds nothing.
     */
    @Test
    public void eachPeoplePartShowsOnlyWhatTheNewQueryFound() throws Exception { // B9, B15, B16
        seedLaunchData();
        backend.seed("speakers", "[{\"id\": \"s3\", \"name\": \"Wren Hale\"}]");
        backend.seed("people", "[{\"id\": \"a3\", \"name\": \"Livia Stone\", \"memberGroup\": \"g1\"}]");
        ActivitySearchBinding binding = searchFromThePeopleTab();
        type(binding, "wren");
        await(() -> count(binding.rvSpeakers) == 1 && count(binding.rvAttendees) == 0);
        // The count text reads "1 results", exactly as the screen writes it.
        assertEquals("1 results found for \"wren\"", text(binding.txtSpeakerResultCount));
        assertEquals(View.GONE, binding.txtViewAllDelegate.getVisibility());
        type(binding, "livia");
        await(() -> count(binding.rvSpeakers) == 0 && count(binding.rvAttendees) == 1);
        assertEquals(Arrays.asList("Livia Stone"), rows(binding.rvAttendees, 0));
        // The speaker count is hidden but keeps its space (INVISIBLE), while "See all" is removed
        // (GONE).
        assertEquals(View.INVISIBLE, binding.txtSpeakerResultCount.getVisibility());
        assertEquals(View.GONE, binding.txtViewAllSpeakers.getVisibility());
        assertEquals(View.VISIBLE, binding.noResultView.getVisibility());
    }

    @Test
    public void peopleResultsPageOnScrollAndShowNoResults() throws Exception { // B9, B15, B16: paging, no results
        // Thirty guests of g1: the first answer is expected to hold 24, and scrolling to the end
        // brings the remaining 6.
        backend.seed("people", named("Guest", 30, ", \"memberGroup\": \"g1\""));
        ActivitySearchBinding binding = openPeople("ATTENDEES");
        type(binding, "guest");
        await(() -> count(binding.rvAttendees) == 24);
        assertEquals("24 results found for \"guest\"", text(binding.txtDelegateResultCount));
        scrollToEnd(binding);
        await(() -> count(binding.rvAttendees) == 30);
        assertEquals("30 results found for \"guest\"", text(binding.txtDelegateResultCount));
        // Index 29 is the last of 30 rows, so the second page was appended after the first, in
        // order.
        assertEquals("Guest 30", rows(binding.rvAttendees, 0).get(29));

        backend.seed("speakers", named("Speaker", 20, ""));
        ActivitySearchBinding only = openPeople("SPEAKERS");
        type(only, "speaker");
        // The speakers' first page is expected to hold 18 of the 20.
        await(() -> count(only.rvSpeakers) == 18);
        assertEquals("18 results found for \"speaker\"", text(only.txtSpeakerResultCount));
        // "See all" stays hidden when speakers are the only tab.
        assertEquals(View.GONE, only.txtViewAllSpeakers.getVisibility());
        scrollToEnd(only);
        await(() -> count(only.rvSpeakers) == 20);

        // A query matching nobody must show the no-result view, remove the list and hide the
        // count.
        type(only, "nobody");
        await(() -> only.noResultView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, only.rvSpeakers.getVisibility());
        assertEquals(View.INVISIBLE, only.txtSpeakerResultCount.getVisibility());
    }

    @Test
    public void aSpeakerAnswerWithAnErrorButNoMessageShowsNoOne() throws Exception { // B15
        // Status 200 with error code 400 and a null message must end in the no-result view rather
        // than a dialog.
        backend.seed("errors", "[{\"path\": \"speakers\", \"status\": 200, \"code\": \"400\", \"message\": null}]");
        ActivitySearchBinding binding = openPeople("SPEAKERS");
        type(binding, "a");
        await(() -> binding.noResultView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedPeopleSearchShowsTheError() throws Exception { // B15: error kinds
        // A 500 answer must show a dialog and hide the load-more progress.
        TestBackend.seedError(backend, "speakers", 500, "Server down");
        ActivitySearchBinding binding = openPeople("SPEAKERS");
        type(binding, "a");
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, binding.progressLoadMore.getVisibility());
    }

    @Test
    public void exhibitorSearchLooksInAllCategoriesOrTheChosenOne() throws Exception { // B10
        // "acme" matches two of the three exhibitors, one in each category.
        backend.seed("bravano", "[{\"name\": \"Acme Seeds\", \"category\": \"Seeds\"}, {\"name\": \"Acme Tools\", \"category\": \"Tools\"},"
                + " {\"name\": \"Other\", \"category\": \"Seeds\"}]");
        // Two sections, Farming holding Seeds and Hardware holding Tools, passed as the extra the
        // exhibitor filter sends.
        ArrayList<EventSubsectionsItem> sections = new Gson().fromJson("[{\"label\": \"Farming\", \"categoryList\":"
                + " [{\"exhibitorCategoryName\": \"Seeds\"}]}, {\"label\": \"Hardware\", \"categoryList\": [{\"exhibitorCategoryName\": \"Tools\"}]}]",
                new TypeToken<ArrayList<EventSubsectionsItem>>() {}.getType());
        ActivitySearchBinding binding = open("ExhibitorFilterFragment", new Intent().putExtra("EXHIBITOR CATEGORY", sections));
        // Hardware, the second section, is child 2, so one radio button comes before the sections.
        assertEquals("Hardware", text((TextView) binding.radioGrpSelection.getChildAt(2)));
        type(binding, "acme");
        // With no section chosen, the search covers every category and fills the all-exhibitors
        // list.
        await(() -> count(binding.rvAllBravano) == 2);
        assertEquals(View.VISIBLE, binding.layoutAllBravano.getVisibility());
        assertEquals(Arrays.asList("Acme Seeds", "Acme Tools"), rows(binding.rvAllBravano, 0));

        // Choosing Hardware limits the search to Tools and shows the answer in the other list,
        // rvBravano.
        binding.radioGrpSelection.getChildAt(2).performClick();
        await(() -> count(binding.rvBravano) == 1);
        assertEquals(View.VISIBLE, binding.layoutBravano.getVisibility());
        assertEquals(Arrays.asList("Acme Tools"), rows(binding.rvBravano, 0));
    }

    @Test
    public void sessionSearchListsTheSessionsFoundOrSaysThereAreNone() throws Exception { // B11, B16
        backend.seed("sessions", "[{\"name\": \"Soil health\", \"id\": 1}, {\"name\": \"Crop care\", \"id\": 2}]");
        ActivitySearchBinding binding = open("DetailFragment", new Intent());
        type(binding, "soil");
        await(() -> count(binding.rvSessions) == 1);
        assertEquals(Arrays.asList("Soil health"), rows(binding.rvSessions, 0));
        // The session count text shows the query without quotes, unlike the other sections.
        assertEquals("1 results found for soil", text(binding.txtSessionResult));
        assertEquals(View.VISIBLE, binding.layoutSessions.getVisibility());

        type(binding, "water");
        await(() -> binding.noResultLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, binding.txtSessionResult.getVisibility());
        // Reads no rows, so the "soil" row was removed rather than left under the no-result
        // layout.
        assertEquals(Arrays.asList(), rows(binding.rvSessions, 0)); // the earlier query's rows go
    }

    @Test
    public void roomSearchPagesItsAnswerAndANewSearchReplacesIt() throws Exception { // B12, B16: paging rule
        // Rooms are seeded twice: the "hall" search must page through twelve halls, and the later
        // "studio" search must find only Studio.
        backend.seed("rooms", named("Hall", 12, ""));
        backend.seed("rooms", "[{\"name\": \"Studio\"}]");
        ActivitySearchBinding binding = open("FilterFragment", new Intent());
        type(binding, "hall");
        // The loading placeholders are ten rows too: the answer is in when the count text is.
        await(() -> binding.roomCountText.getText().length() > 0);
        // Ten rows, the same count as the placeholders, so the wait above on the count text is
        // what shows the answer has come in.
        assertEquals(10, count(binding.rvRooms));
        assertEquals("10 results found for \"hall\"", text(binding.roomCountText));
        // The first of two pages is in: the next to ask for is page 2, which the end of the list asks for.
        assertEquals(2, search.currentPage);
        assertEquals(false, search.isLastPage);
        scrollToEnd(binding);
        await(() -> count(binding.rvRooms) == 12);
        // Both pages are in: all 12 halls are shown and no further page is expected.
        assertEquals(true, search.isLastPage);

        // The new query must replace the hall rows, not add to them, and a one-room answer is
        // already the last page.
        type(binding, "studio");
        await(() -> count(binding.rvRooms) == 1);
        assertEquals(Arrays.asList("Studio"), rows(binding.rvRooms, 0));
        assertEquals(true, search.isLastPage);
    }

    @Test
    public void loungeSearchShowsTheTablesAndTheirSeats() throws Exception { // B13, B16
        // "table" matches the first two lounges; Cafe is left out.
        backend.seed("lounges", "[{\"tableName\": \"Table Seeds\", \"topic\": \"Soy\", \"capacity\": \"8\", \"channelUsers\": []},"
                + " {\"tableName\": \"Table Tools\", \"capacity\": \"4\", \"channelUsers\": [{\"userId\": \"u1\", \"firstName\": \"Ann\"}]},"
                + " {\"tableName\": \"Cafe\", \"capacity\": \"2\", \"channelUsers\": []}]");
        ActivitySearchBinding binding = open("SelectionDialog", new Intent());
        type(binding, "table");
        await(() -> count(binding.loungeRecyclerView) == 2);
        assertEquals(View.VISIBLE, binding.layoutLounges.getVisibility());
        assertEquals(Arrays.asList("Table Seeds", "Table Tools"), rows(binding.loungeRecyclerView, R.id.tableNameText));
        // Free spots are capacity minus seated users: Table Seeds has 8 - 0 = 8 of 8, Table Tools
        // 4 - 1 = 3 of 4.
        assertEquals(Arrays.asList("8/8 spots available", "3/4 spots available"), rows(binding.loungeRecyclerView, R.id.spotsText));
        assertEquals("2 results found for \"table\"", text(binding.loungeCountText));
    }

    @Test
    public void failedRoomAndLoungeSearchesSayWhy() throws Exception { // B16: error branches
        // Status 200 with error code 400 and a message, for rooms and for lounges alike.
        backend.seed("errors", "[{\"path\": \"rooms\", \"status\": 200, \"code\": \"400\", \"message\": \"No rooms today\"},"
                + " {\"path\": \"lounges\", \"status\": 200, \"code\": \"400\", \"message\": \"Lounges closed\"}]");
        ActivitySearchBinding rooms = open("FilterFragment", new Intent());
        type(rooms, "hall");
        // The room error's message must show in some view of the screen's window, and the
        // no-result layout with it.
        await(() -> shownText(search.getWindow().getDecorView(), "No rooms") != null);
        assertEquals(View.VISIBLE, rooms.noResultLayout.getVisibility());

        // A second screen replaces search, so its binding is read through the field.
        open("SelectionDialog", new Intent());
        type(search.binding, "table");
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The lounge error, unlike the room error, shows in a dialog.
        assertEquals("Lounges closed", shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lounges"));
    }

    @Test
    public void otherStartersGetBothPeopleSectionsAndBack() throws Exception { // B14
        // With no starter named, both people sections show and the "all" choice is checked. Any
        // query then opens the sessions section, and the back arrow finishes the screen.
        ActivitySearchBinding binding = open(null, new Intent());
        assertEquals(View.VISIBLE, binding.layoutDelegates.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutSpeakers.getVisibility());
        assertTrue(binding.radioAll.isChecked());
        type(binding, "x");
        assertEquals(View.VISIBLE, binding.layoutSessions.getVisibility());
        assertEquals(View.GONE, binding.layoutSearchHint.getVisibility());
        binding.searchLayoutWithBack.imgBack.performClick();
        assertTrue(search.isFinishing());
    }
}
