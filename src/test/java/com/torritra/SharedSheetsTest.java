/*
 * Drives the app's shared bottom sheets, slide panel and submit dialog over a live MainActivity,
 * tapping them as a user would and checking their views, fragment results, stored preferences and
 * backend records. Each test builds arguments with args, attaches the fragment with show, and taps
 * with tap. Both helpers idle the main looper, so posted transactions, clicks and dismissals
 * finish before the assertions run. The backend is started before the activity is built, and the
 * submit test later reads the feed the backend keeps and seeds an error into it.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.reception.SubmitDialogFragment;
import app.utils.AppPreferences;
import backend.EventBackend;
import bottomsheet.ActionBottomSheetFragment;
import bottomsheet.InfoBottomSheetFragment;
import bottomsheet.OptionsBottomSheetFragment;
import bottomsheet.SelectionBottomSheetFragment;
import overlay.SlidePanelFragment;
import sheets.FadingBottomSheetFragment;

/** The shared generic sheets and panel, shown over the main screen, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class SharedSheetsTest {
    /**
     * Started fresh for each test; only the submit test reads from it or seeds it.
     */
    private EventBackend backend;
    /**
     * Host whose support FragmentManager every sheet and panel is added to; setup() takes it to
     * resumed, so transactions can commit.
     */
    private MainActivity activity;

    /**
     * TestBackend.start must come first: it points Store's API and socket URLs at the new backend
     * and clears earlier tests' EventBus, snackbar and dialogs before MainActivity's setup can
     * make requests or show anything.
     */
    @Before
    public void open() throws Exception {
        backend = TestBackend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A DialogFragment is shown through its own show with no tag, and any other fragment is added
     * over android.R.id.content. Arguments are set before either path, so the fragment already has
     * them when it is created.
     */
    private <T extends Fragment> T show(T fragment, Bundle args) {
        fragment.setArguments(args);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(activity.getSupportFragmentManager(), null);
        } else {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        // Both commit and DialogFragment.show only post their transaction; idling runs it, which
        // creates the view so that requireView works on return.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Every sheet here reads 'title' and 'message'; callers pass null where a sheet gets no
     * message, and the Bundle stores that null.
     */
    private static Bundle args(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        return args;
    }

    /**
     * performClick runs the listener at once; the idle then runs whatever it posted, such as a
     * dismissal, so isAdded reflects the tap.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Z27, Z28, Z33 (mode 14): the close buttons close; a tap on an option's row reaches its label, which picks it.
    @Test
    public void closeButtonsCloseAndAnOptionRowPicksItsOption() {
        // The message argument is what tvMessage shows.
        InfoBottomSheetFragment info = show(new InfoBottomSheetFragment(), args("Venue", "Hall B"));
        assertEquals("Hall B", ((TextView) info.requireView().findViewById(R.id.tvMessage)).getText().toString());
        tap(info.requireView().findViewById(R.id.btnClose));
        assertFalse(info.isAdded());

        // The same Bundle serves both options sheets below; the option labels go under 'options'.
        Bundle options = args("Share", null);
        options.putStringArrayList("options", new ArrayList<>(Arrays.asList("Copy link", "Email")));
        OptionsBottomSheetFragment sheet = show(new OptionsBottomSheetFragment(), options);
        tap(sheet.requireView().findViewById(R.id.btnClose));
        assertFalse(sheet.isAdded());

        // One-element array so the lambda can write the picked label back to the test.
        String[] picked = new String[1];
        // The listener is keyed by the sheet's simple class name and tied to the activity's
        // lifecycle; it reads the picked label from the result's 'option' string.
        activity.getSupportFragmentManager().setFragmentResultListener("OptionsBottomSheetFragment", activity,
                (key, result) -> picked[0] = result.getString("option"));
        sheet = show(new OptionsBottomSheetFragment(), options);
        // Child 1 of llOptions is the row for 'Email'. The tap goes to the row rather than its
        // label, so this checks the row passes it on. The sheet posts the result and then
        // dismisses itself.
        tap(((ViewGroup) sheet.requireView().findViewById(R.id.llOptions)).getChildAt(1));
        assertEquals("Email", picked[0]);
        assertFalse(sheet.isAdded());
    }

    // Z29, Z30: the close button, the top, fades in as the sheet is pulled open and closes it only once open.
    @Test
    public void fadedInControlsCloseTheirSheetOnceOpen() {
        // Each sheet is checked with its fading control: the action sheet's close button and the
        // fading sheet's top container, both read from the public layoutBottomSheetBinding.
        ActionBottomSheetFragment action = show(new ActionBottomSheetFragment(), args("Done", "Saved"));
        closesOnceOpen(action, action.layoutBottomSheetBinding.getBtnClose());
        FadingBottomSheetFragment fading = show(new FadingBottomSheetFragment(), args("Agenda", "Day one"));
        closesOnceOpen(fading, fading.layoutBottomSheetBinding.getFlTopContainer());
    }

    /**
     * While the sheet is still collapsed, the first tap must leave it added. After the sheet is
     * expanded, the control must be fully opaque (alpha exactly 1, zero delta), and a second tap
     * must dismiss it.
     */
    private static void closesOnceOpen(DialogFragment sheet, View control) {
        tap(control);
        assertTrue(sheet.isAdded());
        ((BottomSheetDialog) sheet.requireDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // idleFor advances the paused looper's clock by 500 ms, which runs the settle and fade
        // callbacks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1f, control.getAlpha(), 0f);
        tap(control);
        assertFalse(sheet.isAdded());
    }

    // Z31, Z33 (mode 28): a tap on a value's radio reaches its row; confirm saves the value and reports it.
    @Test
    public void selectionSheetSavesAndReportsTheValuePicked() {
        // 'values' become the sheet's rows, and 'key' is the AppPreferences key the confirmed
        // value is stored under.
        Bundle args = args("Language", null);
        args.putStringArrayList("values", new ArrayList<>(Arrays.asList("English", "French")));
        args.putString("key", "LANGUAGE");
        SelectionBottomSheetFragment sheet = show(new SelectionBottomSheetFragment(), args);
        String[] reported = new String[1];
        sheet.setSelectionListener(value -> reported[0] = value);
        ViewGroup values = sheet.requireView().findViewById(R.id.llValues);
        // Tapping the radio of row 1 ('French') selects that row and unchecks row 0, so only one
        // value is checked at a time.
        tap(values.getChildAt(1).findViewById(R.id.rbValue));
        assertFalse(((RadioButton) values.getChildAt(0).findViewById(R.id.rbValue)).isChecked());
        // Confirm both calls the selection listener and writes the value under 'LANGUAGE'.
        tap(sheet.requireView().findViewById(R.id.btnConfirm));
        assertEquals("French", reported[0]);
        assertEquals("French", AppPreferences.getInstance(activity).getString("LANGUAGE", ""));

        // A new sheet with the same arguments reads the stored value back and starts with row 1
        // checked.
        sheet = show(new SelectionBottomSheetFragment(), args);
        values = sheet.requireView().findViewById(R.id.llValues);
        assertTrue(((RadioButton) values.getChildAt(1).findViewById(R.id.rbValue)).isChecked());
    }

    // Z32: a tap slides the panel down, out of sight.
    @Test
    public void slidePanelSlidesDownOnATap() {
        // The panel is no DialogFragment, so show adds it over android.R.id.content; it gets only
        // a message.
        SlidePanelFragment panel = show(new SlidePanelFragment(), args(null, "You are live"));
        View content = panel.getBinding().getContentView();
        tap(content);
        // 400 ms of looper time lets the slide finish; the content ends GONE, not merely moved off
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, content.getVisibility());
    }

    // Z34: the submit posts the text to the feed and closes the sheet; a failed post shows its error.
    @Test
    public void submitSheetPostsAndClosesOrShowsTheError() throws Exception {
        // The submit sheet is shown with no arguments.
        SubmitDialogFragment sheet = show(new SubmitDialogFragment(), null);
        ((EditText) sheet.requireView().findViewById(R.id.etMessage)).setText(" Hello all ");
        // The button is off from the tap on; the answer may come back before the looper next runs.
        sheet.layoutBottomSheetBinding.getTxtSubmit().performClick();
        // This is checked before any idle, so the disabled state comes from the click handler
        // itself.
        assertFalse(sheet.layoutBottomSheetBinding.getTxtSubmit().isEnabled());
        // await idles the looper in 10 ms steps for up to 1500 rounds and fails the test if the
        // sheet is still added.
        await(() -> !sheet.isAdded());
        // The typed ' Hello all ' reaches the backend trimmed, as the first feed's 'info'.
        assertEquals("Hello all", backend.list("feeds").get(0).getAsJsonObject().get("info").getAsString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // From now on, any request to 'feeds' is answered with HTTP 500, code '500' and message
        // 'Down'.
        TestBackend.seedError(backend, "feeds", 500, "Down");
        SubmitDialogFragment failed = show(new SubmitDialogFragment(), null);
        tap(failed.layoutBottomSheetBinding.getTxtSubmit());
        // The failing sheet also closes, so the error shows in a separate dialog.
        await(() -> !failed.isAdded());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog shows 'Internal Server Error', the reason phrase for status 500, rather than
        // the seeded message 'Down'.
        assertEquals("Internal Server Error", message.getText().toString());
    }
}
