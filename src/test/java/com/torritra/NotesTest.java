/*
 * These tests drive the notes module under Robolectric against a test backend that seed() fills
 * before each test. The event gets a single NOTES tab, so MainActivity shows NotesFragment in its
 * main container. The notes are one SPEAKER note and 22 ATTENDEE notes, so the attendee list needs
 * a first page of 20 and a second page of 2. Each test opens the screen through open(), acts on
 * views through the fragment's binding, and checks both the rows shown and the backend's stored
 * "notes". The sheet tests also show a BottomSheetFragment for speaker sp1 on top of the loaded
 * screen.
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

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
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
import java.util.function.BooleanSupplier;

import app.onboarding.NotesFragment;
import app.reception.BottomSheetFragment;
import backend.EventBackend;

/** The notes screen as MainActivity's "NOTES" module opens it, and the note sheet over it. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Created fresh by seed() for each test; tests read its "notes" collection to see what the app
     * sent or deleted.
     */
    private EventBackend backend;
    /**
     * Set by open(); later steps use it for its fragment manager, its clipboard and the activities
     * it starts.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        // The only mobile tab is NOTES, which makes the notes screen the module the main screen
        // shows.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"NOTES\", \"eventSectionMetaId\": \"9\"}]}]");
        // The speaker note comes first, and its notedId sp1 matches the item that the sheet tests
        // open.
        StringBuilder notes = new StringBuilder("[{\"noteType\": \"SPEAKER\", \"notedId\": \"sp1\", \"notes\": \"Ask about pricing\"}");
        // Attendee notes n0 to n21 are more than the first page of 20 that open() waits for, so a
        // scroll must fetch the last 2.
        for (int i = 0; i < 22; i++) notes.append(", {\"noteType\": \"ATTENDEE\", \"notedId\": \"a").append(i).append("\", \"notes\": \"n").append(i).append("\"}");
        backend.seed("notes", notes.append("]").toString());
    }

    @After
    public void stop() {
        // Stops this test's backend so that the next seed() starts its own.
        backend.stop();
    }

    /** Runs the main looper's clock on (the notes screen asks 500 ms after a tap) until the condition holds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 100 ms of looper time, 30 s in all, so the 500 ms delay after a tap
        // passes; the 10 ms real sleep lets work that looper time does not drive make progress
        // between rounds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Fails the test when all 300 rounds pass and the condition still does not hold.
        assertTrue(done.getAsBoolean());
    }

    /** The notes screen, the main screen's first module here, with its first page. */
    private NotesFragment open() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible before the fragment
        // lookup.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is not there as soon as setup returns, so the cast below waits until the
        // container holds a NotesFragment.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof NotesFragment);
        NotesFragment notes = (NotesFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // 20 is the first page of the first tab's notes, the attendee notes n0 to n19.
        settle(() -> notes.getNotes().size() == 20);
        return notes;
    }

    private static View row(NotesFragment notes, int index) {
        // The child is taken from the laid-out list, so the index counts rows attached as views,
        // not adapter positions.
        return laidOut(notes.binding.shimmerRecycler).getChildAt(index);
    }

    private static void confirm() {
        // Idles the main looper so a dialog queued by the click is showing before the latest
        // dialog is fetched and its positive button clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // E12, E13: the tabs by note type, a type's first page, the next page on scrolling, the empty state
    @Test
    public void listsTheNotesOfTheCheckedTypePageByPage() throws Exception {
        NotesFragment notes = open();
        // The tab labels in order; the first, Delegates, lists the attendee notes, as the n0 row
        // shows.
        assertEquals(Arrays.asList("Delegates", "Speakers", "Sessions"), Arrays.asList(
                ((RadioButton) notes.binding.radioGrpSelection.getChildAt(0)).getText().toString(),
                ((RadioButton) notes.binding.radioGrpSelection.getChildAt(1)).getText().toString(),
                ((RadioButton) notes.binding.radioGrpSelection.getChildAt(2)).getText().toString()));
        assertEquals("n0", rows(notes.binding.shimmerRecycler).get(0));

        // A 5000 px scroll runs far past the 20 rows and reaches the end of the list, which asks
        // for the next page.
        laidOut(notes.binding.shimmerRecycler).scrollBy(0, 5000);
        // 22 = the first page of 20 plus the remaining 2.
        settle(() -> notes.getNotes().size() == 22);
        assertEquals("n21", notes.getNotes().get(21).getNotes());

        // Checking Speakers replaces the list instead of appending to it, so the size drops to the
        // single speaker note.
        notes.binding.radioGrpSelection.getChildAt(1).performClick();
        settle(() -> notes.getNotes().size() == 1);
        assertEquals(Arrays.asList("Ask about pricing"), rows(notes.binding.shimmerRecycler));

        // No note of the third type is seeded, so the empty layout takes the place of the list.
        notes.binding.radioGrpSelection.getChildAt(2).performClick();
        settle(() -> notes.binding.layoutEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notes.binding.shimmerRecycler.getVisibility());
        assertEquals("No notes yet", ((TextView) notes.binding.layoutEmpty.findViewById(R.id.emptyTitle)).getText().toString());
    }

    // E12: copy puts the note on the clipboard and offers it to share
    @Test
    public void copyPutsTheNoteOnTheClipboardAndSharesIt() throws Exception {
        NotesFragment notes = open();
        row(notes, 0).findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("n0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy also opens a share chooser; the share intent itself sits inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("n0", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // E12, E15, E14: delete asks first; yes deletes the note and the checked type is loaded again
    @Test
    public void deletesANoteAfterConfirmation() throws Exception {
        NotesFragment notes = open();
        row(notes, 0).findViewById(R.id.ivDelete).performClick();
        confirm();
        // After the delete, the attendee tab reloads from its first page: 21 attendee notes
        // remain, so the page is still 20 rows, now starting at n1.
        settle(() -> notes.getNotes().size() == 20 && "n1".equals(notes.getNotes().get(0).getNotes()));
        // 22 of the 23 seeded notes remain in the backend.
        assertEquals(22, backend.list("notes").size());
    }

    // E16: pull-to-refresh loads the checked type again from its first page
    @Test
    public void pullToRefreshReloadsTheCheckedType() throws Exception {
        NotesFragment notes = open();
        notes.binding.radioGrpSelection.getChildAt(1).performClick();
        settle(() -> notes.getNotes().size() == 1);
        // This seed adds to the collection, since both speaker notes are expected afterwards.
        backend.seed("notes", "[{\"noteType\": \"SPEAKER\", \"notedId\": \"sp2\", \"notes\": \"Follow up\"}]");
        pull(notes.binding.refresh);
        // The refresh reloads the speaker tab from its first page, which now holds both notes.
        settle(() -> notes.getNotes().size() == 2);
        assertEquals(Arrays.asList("Ask about pricing", "Follow up"), rows(notes.binding.shimmerRecycler));
        // The refresh indicator is cleared once the reload has arrived.
        assertFalse(notes.binding.refresh.isRefreshing());
    }

    /** The note sheet on speaker sp1, shown over the notes screen. */
    private BottomSheetFragment sheet() throws InterruptedException {
        // open() sets main and waits for the first page, so the sheet sits over a loaded notes
        // screen.
        open();
        BottomSheetFragment sheet = new BottomSheetFragment();
        Bundle args = new Bundle();
        // The item id and type say which item the note belongs to, and NOTE is the current text
        // that the sheet prefills.
        args.putString(BottomSheetFragment.ITEM_ID, "sp1");
        args.putString(BottomSheetFragment.ITEM_TYPE, "SPEAKER");
        args.putString(BottomSheetFragment.NOTE, "Ask about pricing");
        sheet.setArguments(args);
        sheet.show(main.getSupportFragmentManager(), "note");
        // Idling commits the show transaction, so the sheet's view and binding exist when it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    // E18, E20: submit saves the typed note on the item; the sheet closes once saved
    @Test
    public void noteSheetSavesTheNoteAndCloses() throws Exception {
        BottomSheetFragment sheet = sheet();
        assertEquals("Ask about pricing", sheet.layoutBottomSheetBinding.getEtComment().getText().toString());
        // The leading and trailing spaces check that the saved text is trimmed.
        sheet.layoutBottomSheetBinding.getEtComment().setText("  Ask about the roadmap ");
        sheet.getView().findViewById(R.id.btnSubmit).performClick();
        await(() -> !sheet.isAdded());
        // The total stays at the seeded 23, so the save replaces sp1's note instead of adding one,
        // and the saved entry is read from the end of the list.
        JsonObject saved = backend.list("notes").get(backend.list("notes").size() - 1).getAsJsonObject();
        assertEquals("Ask about the roadmap", saved.get("notes").getAsString());
        assertEquals("sp1", saved.get("notedId").getAsString());
        assertEquals("SPEAKER", saved.get("noteType").getAsString());
        assertEquals(23, backend.list("notes").size());
    }

    // E19, E20: delete asks first; yes deletes the item's note and the sheet closes
    @Test
    public void noteSheetDeletesTheNoteAfterConfirmation() throws Exception {
        BottomSheetFragment sheet = sheet();
        sheet.getView().findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The question shows first; nothing is deleted before the positive button is pressed.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete this note"));
        confirm();
        await(() -> !sheet.isAdded());
        // 22 = the 23 seeded notes minus sp1's note.
        assertEquals(22, backend.list("notes").size());
    }

    // E21: the server's error shows, the sheet stays
    @Test
    public void noteSheetShowsTheServerError() throws Exception {
        BottomSheetFragment sheet = sheet();
        // Submitting from the sheet calls the "interactions" path, so an error seeded there fails
        // the save while the notes list has already loaded.
        seedError(backend, "interactions", 500, "Down");
        sheet.getView().findViewById(R.id.btnSubmit).performClick();
        // The dialog shows the reason phrase of status 500, not the seeded message "Down".
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Internal Server Error"));
        assertTrue(sheet.isAdded());
    }
}
