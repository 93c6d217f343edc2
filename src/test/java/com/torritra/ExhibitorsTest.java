/*
 * Robolectric tests for the virtual booth section. The backend state holds one VIRTUAL_BOOTH
 * section in both mobile and web tabs, with two halls: Hall A with category Seeds and Hall B with
 * category Tools. It also holds twelve Seeds booths and two exhibitor tags. open builds
 * MainActivity and waits for ExhibitorFilterFragment in mainContainer, then waits for Hall A's
 * first ten booths and for the tag answer; page reads a hall's list fragment from the filter's
 * pages. Tests then scroll, switch halls, open the filter sheet, apply a tag or start a search,
 * and check lists, labels and intents.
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

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.viewmodels.statecall.StateCallViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.bravano.filter.ExhibitorFilterFragment;
import app.bravano.filter.ExhibitorListFragment;
import app.reception.FilterBottomSheet;
import backend.EventBackend;

/** The virtual-booth section as MainActivity's "VIRTUAL_BOOTH" module opens it: the booth pages, their filter and search. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorsTest {
    private EventBackend backend;
    private MainActivity main;
    /**
     * Both set by open; the filter is re-read from mainContainer each time a new MainActivity is
     * built.
     */
    private ExhibitorFilterFragment filter;

    @Before
    public void seed() throws Exception {
        // The same two halls go into mobileTab and webTab.
        String halls = "{\"eventSectionMetaName\": \"VIRTUAL_BOOTH\", \"eventSubsections\": [{\"label\": \"Hall A\", \"categoryList\": [{\"exhibitorCategoryName\": \"Seeds\"}]},"
                + " {\"label\": \"Hall B\", \"categoryList\": [{\"exhibitorCategoryName\": \"Tools\"}]}]}";
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [" + halls + "], \"webTab\": [" + halls + "]}]");
        // Acme is LARGE with tag AI; B1 to B11 are MEDIUM and untagged. All twelve are Seeds, so
        // Hall A has twelve booths and Hall B none.
        StringBuilder booths = new StringBuilder("[{\"name\": \"Acme\", \"category\": \"Seeds\", \"boothSize\": \"LARGE\", \"tags\": [\"AI\"]}");
        for (int i = 1; i < 12; i++) booths.append(", {\"name\": \"B").append(i).append("\", \"category\": \"Seeds\", \"boothSize\": \"MEDIUM\"}");
        backend.seed("bravano", booths.append("]").toString());
        backend.seed("exhibitorTags", "[\"AI\", \"Organic\"]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private ExhibitorListFragment open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof ExhibitorFilterFragment);
        filter = (ExhibitorFilterFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        ExhibitorListFragment hallA = page(0);
        // Ten booths is the first page, and the tag answer must be in before tests read the
        // filter's tag options.
        await(() -> laidOut(filter.getView()) != null && hallA.isAdded() && hallA.getBoothAdapter().getItemCount() == 10 && filter.getTagViewModel().response.getValue() != null);
        return hallA;
    }

    private ExhibitorListFragment page(int index) {
        return (ExhibitorListFragment) filter.getPages().get(index).getFragment();
    }

    @Test
    public void boothPagesLoadByPageAndShowEmptyHalls() throws Exception { // I5
        ExhibitorListFragment hallA = open();
        assertEquals(Arrays.asList("Hall A", "Hall B"), Arrays.asList(filter.getPages().get(0).getTitle(), filter.getPages().get(1).getTitle()));
        // Row 0 is Acme, seeded LARGE, and row 1 is B1, seeded MEDIUM; the adapter must give them
        // view types 1 and 2.
        assertEquals(1, hallA.getBoothAdapter().getItemViewType(0));
        assertEquals(2, hallA.getBoothAdapter().getItemViewType(1));
        scrollToEnd(hallA);
        await(() -> hallA.getBoothAdapter().getItemCount() == 12);
        ((ViewPager2) filter.getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // No booth is in Tools, so Hall B must show its empty layout with the list hidden.
        await(() -> laidOut(filter.getView()) != null && page(1).isAdded() && page(1).fragmentVirtualBoothBinding.getLayoutEmpty().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(1).fragmentVirtualBoothBinding.getRvBooths().getVisibility());
    }

    @Test
    public void aRecreatedMainScreenHasOneBoothPagePerHall() throws Exception { // I5
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The ViewModelProvider keyed on the activity returns the instance kept across recreate,
        // so state still observes the recreated screen's answers.
        StateCallViewModel state = new ViewModelProvider(screen.get()).get(StateCallViewModel.class);
        await(() -> state.response.getValue() != null);
        Object kept = state.response.getValue();
        // The new screen takes the kept answer, then its own request's.
        MainActivity again = screen.recreate().get();
        await(() -> state.response.getValue() != kept);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two labels and two subsections: one per hall, although two state answers reached
        // the new screen.
        assertEquals(Arrays.asList("Hall A", "Hall B"), again.virtualBoothLabels);
        assertEquals(2, again.virtualBoothEventSubsection.size());
    }

    @Test
    public void boothListErrorIsShown() throws Exception { // I6
        ExhibitorListFragment hallA = open();
        // After the first page loads, exhibitor requests fail; scrolling asks for the next page,
        // which must alert and leave isLoading false.
        seedError(backend, "exhibitors", 500, "Down");
        scrollToEnd(hallA);
        await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Internal Server Error"));
        assertFalse(hallA.isLoading());
    }

    @Test
    public void tagAnswerWithAnErrorShowsIt() throws Exception { // I4
        // The tags endpoint answers status 200 with an error message, and that message must appear
        // in the window.
        seedError(backend, "exhibitors/tags", 200, "No tags");
        open();
        await(() -> shows(main.getWindow().getDecorView(), "No tags"));
    }

    @Test
    public void filterButtonOpensTheSheetWithThePageOptions() throws Exception { // I1, I3
        open();
        View button = filter.binding.actionBar.applyButton;
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterBottomSheet sheet = (FilterBottomSheet) main.getSupportFragmentManager().findFragmentByTag(FilterBottomSheet.TAG);
        assertTrue(sheet.getDialog().isShowing());
        // The sheet's options come from the current hall: Hall A gives Seeds, and the tag answer
        // gives AI and Organic.
        assertEquals(Arrays.asList("Seeds"), filter.categoryNames);
        assertEquals(Arrays.asList("AI", "Organic"), filter.tagNames);
        // The click disables the button, and 200 ms of looper time re-enables it.
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(button.isEnabled());
        // I3: another page reseeds the options; nothing is picked there, so the badge is hidden.
        sheet.dismiss();
        ((ViewPager2) filter.getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertEquals(Arrays.asList("Tools"), filter.categoryNames);
        assertEquals(View.GONE, filter.binding.actionBar.emptyView.getVisibility());
    }

    @Test
    public void appliedTagNarrowsTheListAndScrollsToItsTop() throws Exception { // I2, I7; after a booth's detail and Back
        ExhibitorListFragment hallA = open();
        // Opens the first booth's detail; shown keeps the list value from before Back, so the wait
        // can see a fresh answer.
        TestBackend.click(laidOut(hallA.fragmentVirtualBoothBinding.getRvBooths()).getChildAt(0));
        Object shown = hallA.getViewModel().getExhibitorList().getValue();
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The list made again asks for its first page: its answer is in before the filter's request goes, so it cannot come after the filter's answer.
        await(() -> laidOut(filter.getView()) != null && hallA.getView() != null && hallA.getViewModel().getExhibitorList().getValue() != shown);
        filter.binding.actionBar.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterBottomSheet sheet = (FilterBottomSheet) main.getSupportFragmentManager().findFragmentByTag(FilterBottomSheet.TAG);
        // Picks the INTEREST group and checks its second option; applying must select AI, show "1"
        // on the badge, narrow the list to Acme and leave shouldScroll false.
        sheet.onTagSelected("INTEREST");
        ViewGroup fields = sheet.getView().findViewById(R.id.filterOptions);
        ((CheckBox) fields.getChildAt(1)).setChecked(true);
        sheet.getView().findViewById(R.id.btnApply).performClick();
        assertEquals(Arrays.asList("AI"), filter.selectedTags);
        assertEquals("1", ((TextView) filter.binding.actionBar.emptyView).getText().toString());
        await(() -> rows(hallA.fragmentVirtualBoothBinding.getRvBooths()).equals(Arrays.asList("Acme")));
        assertFalse(hallA.shouldScroll);
    }

    @Test
    public void searchFieldOpensTheExhibitorSearch() throws Exception { // B10 start
        open();
        // The search intent must carry the filter's name as camefrom and a two-entry category
        // list, the same count as the halls.
        filter.getView().findViewById(R.id.edtSearch).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("ExhibitorFilterFragment", search.getStringExtra("camefrom"));
        assertEquals(2, ((java.util.List<?>) search.getSerializableExtra("EXHIBITOR CATEGORY")).size());
    }

    /** Scrolls a booth page, shown 200 px high, to its end. */
    private static void scrollToEnd(ExhibitorListFragment page) {
        View list = page.fragmentVirtualBoothBinding.getRvBooths();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        // 10000 px is taken as far past the end of any booth page.
        list.scrollBy(0, 10000);
    }

    /**
     * Depth-first search: a TextView matches when its text contains the string, a ViewGroup when
     * any descendant does, and any other view is false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
