/*
 * Drives the people screen that ViewAllNavigationActivity hosts under LOAD_FRAGMENT PEOPLE,
 * against an EventBackend that each test seeds before and stops after. open builds the activity
 * from TAB and CONTEXT_ID extras and returns the PeopleFragment only once both pager pages list
 * two rows: speakers at adapter position 0 and attendees at position 1, which speakers and
 * attendees fetch. The host field is replaced on each open, so a test that opens twice checks the
 * later activity. shown idles the main looper before looking up a dialog by tag among a fragment's
 * child fragments.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.click;
import static com.torritra.TestBackend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.FragmentComponentImpl;
import app.chat.PeopleFragment;
import app.chat.PeopleAttendeesFragment;
import app.chat.SpeakerFragment;
import app.reception.AttendeeListDialogFragment;
import app.reception.FilterBottomSheet;
import app.reception.SortDialogFragment;
import app.reception.SpeakerDetailDialogFragment;
import backend.EventBackend;
import components.FragmentComponentManager;
import components.FragmentContextWrapper;
import components.ViewModelFactories;

/** The people screen as ViewAllNavigationActivity opens it, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PeopleFragmentTest {
    /**
     * Started in seed and stopped in stop, so each test works on freshly seeded data.
     */
    private EventBackend backend;
    /**
     * Set by open and by the user-sheet test, and always holds the latest activity built.
     */
    private ViewAllNavigationActivity host;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.start();
        // Event state: three member groups (g1 Press, g2 Guests, s1 of type SPEAKER) and one
        // sponsor ad each on PEOPLE and AGENDA. It also holds a PEOPLE web tab whose ATTENDEES
        // subsection is labelled Delegates, sorts by Date, splits profiles into tabs and shows g1
        // then g2. Its SPEAKERS subsection is labelled Speakers, sorts by Name and has one
        // category, k1 Keynote.
        backend.seed("state", "[{\"memberGroup\": [{\"id\": \"g1\", \"name\": \"Press\"}, {\"id\": \"g2\", \"name\": \"Guests\"},"
                + " {\"id\": \"s1\", \"type\": \"SPEAKER\"}], \"sponsorAds\": [{\"page\": \"PEOPLE\", \"name\": \"Acme\"},"
                + " {\"page\": \"AGENDA\", \"name\": \"Other\"}], \"webTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSubsections\": ["
                + "{\"eventSubectionMetaName\": \"ATTENDEES\", \"label\": \"Delegates\", \"defaultSortOrder\": \"Date\","
                + " \"segregateProfileIntoTabs\": \"1\", \"showProfile\": [{\"mongodbId\": \"g1\"}, {\"mongodbId\": \"g2\"}]},"
                + "{\"eventSubectionMetaName\": \"SPEAKERS\", \"label\": \"Speakers\", \"defaultSortOrder\": \"Name\","
                + " \"speakerCategory\": [{\"id\": \"k1\", \"name\": \"Keynote\"}]}]}]}]");
        // Zoe is the only speaker with a category (k1), so a category listing keeps her and drops
        // Adam.
        backend.seed("speakers", "[{\"id\": \"sp1\", \"name\": \"Zoe\", \"category\": \"k1\"}, {\"id\": \"sp2\", \"name\": \"Adam\"}]");
        // Yves and Bea are in g1 and Carl is in g2; Yves and Carl share the Press category, and
        // only Yves carries the AI tag, which the filter tests rely on.
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Yves\", \"memberGroup\": \"g1\", \"category\": \"Press\", \"tags\": [\"AI\"]},"
                + " {\"id\": \"a2\", \"name\": \"Bea\", \"memberGroup\": \"g1\", \"category\": \"Retail\"},"
                + " {\"id\": \"a3\", \"name\": \"Carl\", \"memberGroup\": \"g2\", \"category\": \"Press\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The people screen, once its host has the event's state and both pages show their first lists. */
    private PeopleFragment open(String tab, String contextId) throws InterruptedException {
        // A null tab or context id still goes in as an extra; other tests pass TAB Speaker or
        // Delegate with a person id to open straight at that page and person.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllNavigationActivity.class)
                .putExtra("LOAD_FRAGMENT", "PEOPLE").putExtra("TAB", tab).putExtra("CONTEXT_ID", contextId);
        // setup runs the activity through create, start and resume before the fragment is looked
        // up.
        host = Robolectric.buildActivity(ViewAllNavigationActivity.class, intent).setup().get();
        // The fragment may be added after setup returns, so the container is polled before the
        // cast below.
        await(() -> host.getSupportFragmentManager().findFragmentById(R.id.viewAllContainer) != null);
        PeopleFragment people = (PeopleFragment) host.getSupportFragmentManager().findFragmentById(R.id.viewAllContainer);
        // Two rows on each page means the speakers list holds Zoe and Adam and the attendees list
        // holds only the g1 members Yves and Bea.
        await(() -> rows(speakers(people).getBinding().speakerList).size() == 2 && rows(attendees(people).layoutBinding.attendeeList).size() == 2);
        return people;
    }

    private static SpeakerFragment speakers(PeopleFragment people) {
        // Position 0 of the pager adapter is the speakers page, even though the event state lists
        // ATTENDEES first.
        return (SpeakerFragment) people.adapter.getItemAt(0);
    }

    private static PeopleAttendeesFragment attendees(PeopleFragment people) {
        return (PeopleAttendeesFragment) people.adapter.getItemAt(1);
    }


    /**
     * The cast is unchecked, so a wrong dialog type surfaces as a ClassCastException where the
     * caller assigns the result.
     */
    private static <T extends DialogFragment> T shown(Fragment owner, String tag) {
        // Runs pending main-thread work so that a dialog shown just now is committed and can be
        // found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T dialog = (T) owner.getChildFragmentManager().findFragmentByTag(tag);
        // A tag with no fragment gives null, and the call on it fails the test with a
        // NullPointerException.
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void isInjectedOnceThroughItsFragmentComponent() throws Exception { // Z7
        PeopleFragment people = open(null, null);
        // The fragment sees a wrapped context from which the host activity can still be found.
        assertTrue(people.getContext() instanceof FragmentContextWrapper);
        assertSame(host, FragmentComponentManager.findActivity(people.getContext()));
        // The component built for the fragment keeps a reference to that same fragment.
        assertSame(people, ((FragmentComponentImpl) people.getComponent()).fragment);
        // The default view-model factory is the very instance the host's component provides, not a
        // new one.
        assertSame(((ViewModelFactories.ActivityEntryPoint) host.getComponent()).viewModelFactory(), people.getDefaultViewModelProviderFactory());
        Context context = people.getContext();
        // Removing the fragment and re-adding it, this time into the content view, checks that the
        // wrapped context is made once and reused on reattach.
        host.getSupportFragmentManager().beginTransaction().remove(people).commitNow();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, people).commitNow();
        assertSame(context, people.getContext());
    }

    @Test
    public void tabsFirstAttendeesAndSponsorBannerComeFromTheEventState() throws Exception { // B1, B2, B3
        PeopleFragment people = open(null, null);
        // Only the two web-tab subsections become tabs: speakers come first and attendees second,
        // each with its label from the event state.
        assertEquals(2, people.layoutBinding.tabLayout.getTabCount());
        assertEquals("Speakers", ((TextView) people.layoutBinding.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Delegates", ((TextView) people.layoutBinding.tabLayout.getTabAt(1).getCustomView()).getText().toString());
        // The first attendee request asks for the first profile group.
        assertEquals("g1", people.getMemberGroupId());
        // The sidebar id joins every showProfile group in order with commas, here g1 and g2.
        assertEquals("g1,g2", people.getSidebeId());
        // Carl is absent because he belongs to g2, not to the selected group.
        assertEquals(Arrays.asList("Yves", "Bea"), rows(attendees(people).layoutBinding.attendeeList));
        // There is one radio child per showProfile group, named from memberGroup: g1 is Press and
        // g2 is Guests.
        assertEquals(Arrays.asList("Press", "Guests"), Arrays.asList(
                ((TextView) attendees(people).layoutBinding.radioGrpSelection.getChildAt(0)).getText().toString(),
                ((TextView) attendees(people).layoutBinding.radioGrpSelection.getChildAt(1)).getText().toString()));
        await(() -> people.layoutBinding.sponsorAdBanner.viewpagersponsoredBanner.getVisibility() == View.VISIBLE);
        // Of the two seeded ads only the PEOPLE one reaches the banner, so its adapter has one
        // page.
        assertEquals(1, people.layoutBinding.sponsorAdBanner.viewpagersponsoredBanner.getAdapter().getCount());
    }

    @Test
    public void searchFieldOpensThePeopleSearch() throws Exception { // B4
        PeopleFragment people = open(null, null);
        click(people.layoutBinding.filterBar.edtTxtSearch);
        // The tap starts an activity instead of filtering in place, and Robolectric records that
        // activity for inspection.
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("PeopleFragment", search.getStringExtra("camefrom"));
        // Opened without a TAB, view-all shows the attendees page.
        assertEquals(1, search.getIntExtra("SUB_PAGE", -1));
        // The search carries the selected group, the joined sidebar groups and a NO flag for the
        // logged-in user. It also carries the subsection meta names and labels in state order,
        // attendees before speakers.
        assertEquals("g1", search.getStringExtra("MEMBER_ID"));
        assertEquals("g1,g2", search.getStringExtra("SIDEBAR_ID"));
        assertEquals("NO", search.getStringExtra("IS_SHOWLOGGEDIN_USER"));
        assertEquals(Arrays.asList("ATTENDEES", "SPEAKERS"), search.getSerializableExtra("PEOPLE_LIST"));
        assertEquals(Arrays.asList("Delegates", "Speakers"), search.getSerializableExtra("PEOPLE_NAME"));
        // The search opens in its people mode: All, then each type under the event's label.
        RadioGroup types = Robolectric.buildActivity(SearchActivity.class, search).setup().get().binding.radioGrpSelection;
        // Index 2 of the search's type group holds the attendee type under its event label.
        assertEquals("Delegates", ((TextView) types.getChildAt(2)).getText().toString());
    }

    @Test
    public void sortReloadsTheShownPage() throws Exception { // B5
        // Opening with TAB Speaker lands on the speakers page, so the sort applies to it.
        PeopleFragment people = open("Speaker", null);
        click(people.layoutBinding.filterBar.imgSort);
        // The sort icon stays disabled from the tap until 200 ms of main-looper time have passed,
        // as checked below.
        assertFalse(people.layoutBinding.filterBar.imgSort.isEnabled());
        // The speakers tab's default order is by name; category lists the speakers of its categories.
        RadioGroup options = (RadioGroup) shown(people, SortDialogFragment.TAG).getView();
        // Option 1 is checked because the speakers subsection's defaultSortOrder is Name.
        assertTrue(((RadioButton) options.getChildAt(1)).isChecked());
        // Option 2 is the category order; only Zoe has a category, so the list shrinks to her.
        options.getChildAt(2).performClick();
        await(() -> rows(speakers(people).getBinding().speakerList).equals(Arrays.asList("Zoe")));
        // The category order also shows the horizontal scroll strip.
        assertEquals(View.VISIBLE, speakers(people).getBinding().horizontalScroll.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(people.layoutBinding.filterBar.imgSort.isEnabled());

        // Switching to the attendees page without animation makes the next sort dialog apply to
        // the attendees.
        people.layoutBinding.viewPager.setCurrentItem(1, false);
        click(people.layoutBinding.filterBar.imgSort);
        RadioGroup attendeeOptions = (RadioGroup) shown(people, SortDialogFragment.TAG).getView();
        // Option 1 reorders the g1 attendees to Bea before Yves, and the selected group stays g1.
        attendeeOptions.getChildAt(1).performClick();
        await(() -> rows(attendees(people).layoutBinding.attendeeList).equals(Arrays.asList("Bea", "Yves")));
        assertEquals("g1", attendees(people).getSelectedId());
    }

    @Test
    public void filterNarrowsTheAttendeesAndCountsTheChoices() throws Exception { // B6
        PeopleFragment people = open(null, null);
        click(people.layoutBinding.filterBar.imgFilter);
        FilterBottomSheet sheet = shown(people, FilterBottomSheet.TAG);
        ViewGroup fields = sheet.getView().findViewById(R.id.filterOptions);
        await(() -> fields.getChildCount() > 0);
        // Category, Press, Retail (the Category list, shown first)
        ((CheckBox) fields.getChildAt(1)).setChecked(true);
        assertEquals("Press", people.getCategoryId());
        click(sheet.getView().findViewById(R.id.btnApply));
        // After Apply the filter bar shows a count of one chosen value.
        assertEquals(View.VISIBLE, people.layoutBinding.filterBar.filterCountLayout.getVisibility());
        assertEquals("1", people.layoutBinding.filterBar.filterCountText.getText().toString());
        assertEquals(Arrays.asList("Press"), attendees(people).getSelectedCategories());
        // Within g1 only Yves is Press, so Bea drops out; Carl is Press but is in g2.
        await(() -> rows(attendees(people).layoutBinding.attendeeList).equals(Arrays.asList("Yves")));
    }

    @Test
    public void aTagTakenOffNoLongerFilters() throws Exception { // B6
        PeopleFragment people = open(null, null);
        // There are two rounds through the sheet. The first taps the AI tag on and checks Press;
        // the second taps AI again and unchecks Press, so both choices end off.
        for (boolean checked : new boolean[] {true, false}) {
            click(people.layoutBinding.filterBar.imgFilter);
            FilterBottomSheet sheet = shown(people, FilterBottomSheet.TAG);
            RecyclerView lists = sheet.getView().findViewById(R.id.filterTags);
            // The tag list must lay out more than one child before row 1, the AI tag, can be
            // tapped.
            await(() -> TestBackend.laidOut(lists).getChildCount() > 1);
            click(lists.getChildAt(1)); // Interest: AI
            ((CheckBox) ((ViewGroup) sheet.getView().findViewById(R.id.filterOptions)).getChildAt(1)).setChecked(checked);
            click(sheet.getView().findViewById(R.id.btnApply));
            // Runs 200 ms of main-looper time before the next round opens the sheet again.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        // With the tag taken off, no tags remain selected and the list is back to the unfiltered
        // g1 pair.
        assertEquals(Arrays.asList(), attendees(people).getSelectedTags());
        await(() -> rows(attendees(people).layoutBinding.attendeeList).equals(Arrays.asList("Yves", "Bea")));
    }

    @Test
    public void theSponsorBannerTurnsAgainAfterAPause() throws Exception { // B3
        // Moves the AGENDA ad to PEOPLE in the stored state before opening, giving the banner two
        // pages to turn between.
        backend.list("state").get(0).getAsJsonObject().getAsJsonArray("sponsorAds").get(1).getAsJsonObject().addProperty("page", "PEOPLE");
        PeopleFragment people = open(null, null);
        // Capping the lifecycle at STARTED pauses the fragment, and raising the cap to RESUMED
        // resumes it. The banner reaching page 1 afterwards shows that turning restarts on resume.
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(people, Lifecycle.State.STARTED).commitNow();
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(people, Lifecycle.State.RESUMED).commitNow();
        await(() -> people.layoutBinding.sponsorAdBanner.viewpagersponsoredBanner.getCurrentItem() == 1);
    }

    @Test
    public void viewAllOpensTheTabAndThePersonOfTheContext() throws Exception { // B7
        // TAB Speaker with context sp1 opens page 0 and a speaker detail dialog on the host for
        // Zoe.
        PeopleFragment people = open("Speaker", "sp1");
        assertEquals(0, people.layoutBinding.viewPager.getCurrentItem());
        SpeakerDetailDialogFragment speaker = (SpeakerDetailDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SpeakerDetailDialogFragment.TAG);
        await(() -> "Zoe".equals(((TextView) speaker.getView()).getText().toString()));

        // A second open replaces host. TAB Delegate with a3 opens page 1 and an attendee dialog
        // for Carl, even though Carl's group g2 is not the one listed first.
        PeopleFragment other = open("Delegate", "a3");
        assertEquals(1, other.layoutBinding.viewPager.getCurrentItem());
        AttendeeListDialogFragment attendee = (AttendeeListDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(AttendeeListDialogFragment.TAG);
        await(() -> "Carl".equals(((TextView) attendee.getView().findViewById(R.id.tvName)).getText().toString()));
    }

    @Test
    public void hiddenFilterBarStaysHiddenWhenThePageChanges() throws Exception { // B8
        PeopleFragment people = open("Speaker", null);
        // Hiding the bar and then changing page checks that the page change does not show the
        // icons again.
        people.setFilterBarHidden(true);
        people.layoutBinding.viewPager.setCurrentItem(1, false);
        assertEquals(View.GONE, people.layoutBinding.filterBar.imgSort.getVisibility());
        assertEquals(View.GONE, people.layoutBinding.filterBar.imgFilter.getVisibility());
        people.setFilterBarHidden(false);
        people.layoutBinding.viewPager.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, people.layoutBinding.filterBar.imgSort.getVisibility());
        // Back on the speakers page with the bar shown, sort is visible but filter stays gone, so
        // the speakers page offers no filter.
        assertEquals(View.GONE, people.layoutBinding.filterBar.imgFilter.getVisibility());
    }

    @Test
    public void userSheetShowsAPersonOrClosesTheScreen() throws Exception { // A13
        // The activity is built without an intent, so this test uses only the host's users sheet.
        host = Robolectric.buildActivity(ViewAllNavigationActivity.class).setup().get();
        click(host.findViewById(R.id.txtUsers));
        // Waits until the host has three user details and has built its bottom sheet.
        await(() -> host.getUserDetailsById().size() == 3 && host.getBottomSheetDialog() != null);
        // Tapping the second user sends a pip_video_control broadcast with FINISH_PIP and puts
        // that user's name first in the sheet.
        click(((LinearLayout) host.getBottomSheetDialog().findViewById(R.id.usersList)).getChildAt(1));
        Intent pip = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("pip_video_control", pip.getAction());
        assertEquals("FINISH_PIP", pip.getStringExtra("control_type"));
        assertEquals(host.getUserDetailsById().get(1).getName(),
                ((TextView) ((ViewGroup) host.getBottomSheetDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0)).getText().toString());

        // A second tap on the users text shows a sheet with a close control; closing it dismisses
        // the sheet and finishes the activity.
        click(host.findViewById(R.id.txtUsers));
        await(() -> host.getBottomSheetDialog().findViewById(R.id.txtClose) != null);
        click(host.getBottomSheetDialog().findViewById(R.id.txtClose));
        assertFalse(host.getBottomSheetDialog().isShowing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void aSpeakersBookmarkIsKeptShownAgainAndTakenBack() throws Exception { // A23, B36
        RecyclerView list = speakers(open(null, null)).getBinding().speakerList;
        // Tapping the first speaker row's bookmark stores one bookmark in the backend.
        click(TestBackend.laidOut(list).getChildAt(0).findViewById(R.id.bookmarkIcon));
        await(() -> backend.list("bookmarks").size() == 1);
        // A fresh open, which replaces host, must read the stored bookmark back and draw the
        // selected icon; tapping that icon then deletes the bookmark.
        ImageView icon = TestBackend.laidOut(speakers(open(null, null)).getBinding().speakerList).getChildAt(0).findViewById(R.id.bookmarkIcon);
        assertEquals(R.drawable.ic_bookmark_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        await(() -> backend.list("bookmarks").size() == 0);
    }
}
