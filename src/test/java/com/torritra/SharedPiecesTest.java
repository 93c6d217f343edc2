package com.torritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.HeightChangeListener;
import app.callbacks.TimeTextUpdater;
import app.observers.SubmitButtonFragment;
import screens.ScreenFragment;
import media.stream.EmptySampleStream;
import callbacks.BackToTopCallback;

/** The shared layer's deferred actions (ActionRunnable ids 8, 9, 12), view helpers and the ExoPlayer copy. */
@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Z35: the page shows its message and closes itself (back) after the delay; a page already
    // gone when the back press arrives does nothing.
    @Test
    public void screenPageClosesItselfAfterTheDelay() {
        ScreenFragment page = ScreenFragment.newInstance("Saved");
        show(page);
        assertEquals("Saved", ((TextView) page.requireView().findViewById(com.torritra.agchemsummit2022.R.id.message)).getText().toString());

        after(ScreenFragment.CLOSE_DELAY_MS);
        assertFalse(page.isAdded());
        assertFalse(activity.isFinishing());

        ScreenFragment removed = ScreenFragment.newInstance("Saved");
        show(removed);
        activity.getSupportFragmentManager().popBackStackImmediate();
        after(ScreenFragment.CLOSE_DELAY_MS);
        assertFalse(activity.isFinishing());
    }

    // Z36: a tap disables the button while the host runs the action; the posted runnable enables it.
    @Test
    public void buttonIsDisabledWhileItsActionRunsAndEnabledAfter() {
        SubmitButtonFragment page = new SubmitButtonFragment();
        List<Boolean> enabledDuringAction = new ArrayList<>();
        activity.getSupportFragmentManager().setFragmentResultListener(SubmitButtonFragment.REQUEST_KEY, activity,
                (key, result) -> enabledDuringAction.add(page.getBinding().button.isEnabled()));
        show(page);

        View button = page.getBinding().button;
        shadowOf(button).checkedPerformClick();
        assertEquals(List.of(false), enabledDuringAction);
        assertFalse(button.isEnabled());

        after(SubmitButtonFragment.RE_ENABLE_DELAY_MS);
        assertTrue(button.isEnabled());
    }

    // Z37: the first back press scrolls the page to its top and the callback then switches itself
    // off, so the next back press leaves.
    @Test
    public void firstBackPressScrollsToTopTheNextLeaves() {
        View page = new View(activity);
        activity.setContentView(page);
        page.scrollTo(0, 300);
        BackToTopCallback callback = new BackToTopCallback(page);
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, page.getScrollY());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(callback.isEnabled());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Z41: once a first height is known, shrinking reports true (keyboard shown), growing false.
    @Test
    public void resizeOfTheWatchedViewIsReported() {
        View view = new View(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        List<Boolean> reports = new ArrayList<>();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new HeightChangeListener(view, reports::add));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), reports);

        for (int height : new int[] {500, 500, 800}) {
            view.getLayoutParams().height = height;
            view.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(true, false), reports);
    }

    // Z42: each type writes the text the shared ref holds when it runs, not when it was posted; a
    // value that is not text throws.
    @Test
    public void postedTextIsTheSharedValueAtRunTime() {
        TextView text = new TextView(activity);
        Ref.ObjectRef<Object> time = new Ref.ObjectRef<>();
        for (int type = 0; type <= 3; type++) {
            TimeTextUpdater updater = new TimeTextUpdater(text, time, type);
            time.element = "10:0" + type;
            new Handler(Looper.getMainLooper()).post(updater);
            time.element = "11:0" + type;
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("11:0" + type, text.getText().toString());
        }
        time.element = 1100L;
        assertThrows(ClassCastException.class, new TimeTextUpdater(text, time, 0)::run);
    }

    // N4: the empty stream is always ready and every read is the end of the stream (here, not in
    // plain JUnit: DecoderInputBuffer reads Build.VERSION).
    @Test
    public void emptyStreamReadsEndOfStream() {
        EmptySampleStream stream = new EmptySampleStream();
        DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DISABLED);
        assertTrue(stream.isReady());
        assertEquals(C.RESULT_BUFFER_READ, stream.readData(new FormatHolder(), buffer, false));
        assertTrue(buffer.isEndOfStream());
    }
}
