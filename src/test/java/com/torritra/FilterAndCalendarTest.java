/*
 * Tests the filter sheet opened over MainActivity with one seeded person, and the month navigation
 * of CalendarView. open() shows the sheet, then waits until the view model's industry list is set
 * and at least two tag rows are laid out. texts() measures and lays out a group before reading its
 * children's text, so that the recycler has rows to read. The calendar tests move a
 * java.util.Calendar one month from now and compare its formatted month and its day count against
 * the view.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.utils.CalendarView;
import com.torritra.viewmodels.user.ProfileSettingViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.reception.FilterBottomSheet;
import backend.EventBackend;

/** The shared filter sheet, shown from the main screen over the stand-in backend, and the month calendar. */
@RunWith(RobolectricTestRunner.class)
public class FilterAndCalendarTest {
    /**
     * Created in start() and stopped in stop() for each test.
     */
    private EventBackend backend;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
        // One person whose category Press and tag AI become the values of the Category and
        // Interest lists.
        backend.seed("people", "[{\"id\": \"a1\", \"category\": \"Press\", \"tags\": [\"AI\"]}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The sheet once both its answers (people filter options, industry list) are in. */
    private static FilterBottomSheet open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FilterBottomSheet sheet = new FilterBottomSheet("PeopleFragment", null, null, null, null, null, null, null);
        sheet.show(activity.getSupportFragmentManager(), FilterBottomSheet.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        // With the sheet as owner, this reaches the view model held in the sheet's own store.
        ProfileSettingViewModel industries = new ViewModelProvider(sheet).get(ProfileSettingViewModel.class);
        // Needs both answers: the industry list set, and at least the Category and Interest rows.
        await(() -> industries.lookingForList.getValue() != null && texts(lists(sheet)).size() >= 2);
        return sheet;
    }

    private static RecyclerView lists(FilterBottomSheet sheet) {
        return sheet.getView().findViewById(R.id.filterTags);
    }

    private static List<String> texts(ViewGroup group) {
        // The group is 480 wide exactly and at most 800 tall; layout makes the recycler create its
        // children, so without it the count would be 0.
        group.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        group.layout(0, 0, 480, group.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        // Every child must be a TextView, or the cast throws.
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    private static String month(Calendar calendar) {
        // Pattern and default locale for the month title the calendar is expected to show.
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    // Z23: the industry list answered for the sheet becomes its Industry list
    @Test
    public void industryListAnsweredShowsAsTheSheetsIndustryList() throws Exception {
        // An INDUSTRY_LIST entry adds the Industry row and sets the sheet's list type.
        backend.seed("options", "[{\"listName\": \"INDUSTRY_LIST\", \"name\": \"Farming\"}, {\"listName\": \"LOOKING_FOR_LIST\", \"name\": \"Investors\"}]");
        FilterBottomSheet sheet = open();
        assertEquals("INDUSTRY_LIST", sheet.getListType());
        assertEquals(Arrays.asList("Category", "Interest", "Industry"), texts(lists(sheet)));
        // Row 2 is Industry; the options show its heading followed by its single entry.
        lists(sheet).getChildAt(2).performClick();
        assertEquals(Arrays.asList("Industry", "Farming"), texts(sheet.getView().findViewById(R.id.filterOptions)));
    }

    // Z24: a tapped tag row is the only one selected and its list shows; Z23: no industries, no Industry list
    @Test
    public void tappedTagIsTheOnlySelectedAndShowsItsList() throws Exception {
        FilterBottomSheet sheet = open();
        // With no industries seeded, the list type stays empty and only two tag rows show.
        assertEquals("", sheet.getListType());
        ViewGroup options = sheet.getView().findViewById(R.id.filterOptions);
        // The options first show the Category heading and the seeded category.
        assertEquals(Arrays.asList("Category", "Press"), texts(options));

        // Tapping Interest moves the selection to that row and swaps in its list.
        lists(sheet).getChildAt(1).performClick();
        assertEquals(Arrays.asList("Category", "Interest"), texts(lists(sheet)));
        assertFalse(lists(sheet).getChildAt(0).isSelected());
        assertTrue(lists(sheet).getChildAt(1).isSelected());
        assertEquals(Arrays.asList("Interest", "AI"), texts(options));
    }

    // Z25
    @Test
    public void previousButtonShowsTheMonthBefore() {
        // The calendar starts at the current month, matching expected before it is moved.
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
        Calendar expected = Calendar.getInstance();
        // Month arithmetic rolls the year, so January gives the December before it.
        expected.add(Calendar.MONTH, -1);
        calendar.findViewById(R.id.btnPrevious).performClick();
        assertEquals(month(expected), ((TextView) calendar.findViewById(R.id.txtMonth)).getText().toString());
        GridLayout days = calendar.findViewById(R.id.gridDays);
        // The last day cell holds the month's length, for example 28 or 29 in February.
        assertEquals(String.valueOf(expected.getActualMaximum(Calendar.DAY_OF_MONTH)),
                ((TextView) days.getChildAt(days.getChildCount() - 1)).getText().toString());
    }

    // Z26
    @Test
    public void nextButtonShowsTheMonthAfter() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.MONTH, 1);
        calendar.findViewById(R.id.btnNext).performClick();
        assertEquals(month(expected), ((TextView) calendar.findViewById(R.id.txtMonth)).getText().toString());
        // The calendar's own state moves along with its title.
        assertEquals(expected.get(Calendar.MONTH), calendar.getCalendar().get(Calendar.MONTH));
    }
}
