/*
 * Robolectric tests for the session player's poll list and its nested poll form, opened with
 * AgendaId 7 over the in-process backend that TestBackend.start returns. Each test seeds twelve
 * Yes/No polls under parent 7, plus three votes on p1. It then builds SessionDetailActivity
 * through screen, waits on asynchronous answers with TestBackend.await, and checks views, toasts,
 * snackbars and the backend's stored lists. screen sets player, which snackbar reads, so screen
 * must run before snackbar. stop disconnects the second socket, which only one test opens, before
 * stopping the backend.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torritra.agchemsummit2022.R;
import com.torritra.di.Store;
import com.torritra.models.virtualBooth.GetOptionItem;
import com.torritra.ui.activity.session.SessionDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.adapters.PollOptionsAdapter;
import app.chat.PollFormFragment;
import app.chat.PollsFragment;
import app.socket.SocketManager;
import backend.EventBackend;
import network.SocketSubscription;

/** The poll list and the poll form of the session player, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PollsTest {
    /**
     * A fresh backend for each test, created in seed and stopped in stop.
     */
    private EventBackend backend;
    /**
     * Set by screen and read by snackbar; it stays null until screen has run.
     */
    private SessionDetailActivity player;
    /**
     * Only theEditorJoinsTheSessionChannel assigns this, so in every other test it is null and
     * stop skips the disconnect.
     */
    private SocketSubscription other;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.start();
        // Builds a JSON array of polls p1 to p12 titled "Poll 1" to "Poll 12", each with the
        // options Yes and No; a ", " goes before every entry except the first.
        StringBuilder polls = new StringBuilder("[");
        // Twelve is two more than the page size of 10 the tests expect, so the list has a second
        // page holding two polls.
        for (int i = 1; i <= 12; i++) {
            polls.append(i > 1 ? ", " : "").append("{\"pollId\": \"p").append(i).append("\", \"type\": \"SESSION\", \"parentId\": \"7\", \"title\": \"Poll ")
                    .append(i).append("\", \"option\": [{\"title\": \"Yes\"}, {\"title\": \"No\"}]}");
        }
        backend.seed("polls", polls.append("]").toString());
        // Two Yes votes and one No vote on p1, which the first row renders as "Yes (2)\nNo (1)".
        backend.seed("pollVotes", "[{\"pollId\": \"p1\", \"option\": \"Yes\"}, {\"pollId\": \"p1\", \"option\": \"Yes\"}, {\"pollId\": \"p1\", \"option\": \"No\"}]");
    }

    @After
    public void stop() {
        // Disconnected before backend.stop so the second client is closed before the server shuts
        // down.
        if (other != null) other.socket.disconnect();
        backend.stop();
    }

    private PollsFragment screen() {
        // The AgendaId extra "7" matches the seeded polls' parentId; setup drives the activity
        // through create, start and resume.
        player = Robolectric.buildActivity(SessionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionDetailActivity.class).putExtra("AgendaId", "7")).setup().get();
        return (PollsFragment) player.getSupportFragmentManager().findFragmentById(R.id.frmPolls);
    }

    private PollFormFragment form() throws InterruptedException {
        PollsFragment screen = screen();
        // First waits until the form is attached in the polls fragment's child manager, then waits
        // until its items hold a full first page of 10.
        await(() -> screen.getChildFragmentManager().findFragmentById(R.id.frmPollForm) != null);
        PollFormFragment form = (PollFormFragment) screen.getChildFragmentManager().findFragmentById(R.id.frmPollForm);
        await(() -> form.items.size() == 10);
        return form;
    }

    private static RecyclerView list(PollsFragment screen) {
        return screen.requireView().findViewById(R.id.rvPolls);
    }

    private String snackbar() throws InterruptedException {
        // Waits until a snackbar view exists in the window, then returns its text; it relies on
        // player having been set by screen.
        await(() -> player.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        return ((TextView) player.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * Types the title, adds one option field, and fills that field, which is child 0 of the option
     * container, before pressing create; the field exists only after the add click.
     */
    private static void createLunchPoll(PollFormFragment form) {
        form.binding.getTitleInput().setText("Lunch?");
        form.requireView().findViewById(R.id.btnAddOption).performClick();
        ((EditText) form.binding.getLinAddPoll().getChildAt(0)).setText("Pasta");
        form.requireView().findViewById(R.id.btnCreatePoll).performClick();
    }

    // J2, J1: the first page of the session's polls with their votes, the next page at the bottom; a created poll reads the first page again
    @Test
    public void pollsArePagedAndACreatedPollReloadsThem() throws Exception {
        PollsFragment screen = screen();
        // The first page holds 10 of the 12 seeded polls.
        await(() -> list(screen).getAdapter().getItemCount() == 10);
        assertEquals("Poll 1", rows(list(screen)).get(0));
        // The vote text is derived from the three seeded p1 votes.
        assertEquals("Yes (2)\nNo (1)", ((TextView) list(screen).getChildAt(0).findViewById(R.id.tvPollResult)).getText().toString());
        // Scrolls far past the bottom so the list asks for the next page; the count then becomes
        // 10 + 2 = 12.
        list(screen).scrollBy(0, 100000);
        await(() -> list(screen).getAdapter().getItemCount() == 12);
        PollFormFragment form = (PollFormFragment) screen.getChildFragmentManager().findFragmentById(R.id.frmPollForm);
        createLunchPoll(form);
        await(() -> "Poll created".equals(ShadowToast.getTextOfLatestToast()));
        // After creation the list goes back to 10 rows because the first page is read again in
        // place of the 12 rows already shown.
        await(() -> list(screen).getAdapter().getItemCount() == 10 && screen.getPollItems().size() == 10);
        // Seeded polls sit at indices 0 to 11, so the newly created poll is the entry at index 12.
        JsonObject created = backend.list("polls").get(12).getAsJsonObject();
        assertEquals("Lunch?", created.get("title").getAsString());
        assertEquals("Pasta", created.getAsJsonArray("option").get(0).getAsJsonObject().get("title").getAsString());
    }

    // J2 (error): a failed page shows the server's message
    @Test
    public void aFailedPageShowsItsError() throws Exception {
        // The error carries status 200 with a message, and the snackbar shows that message as it
        // stands.
        seedError(backend, "polls", 200, "Polls are closed");
        screen();
        assertEquals("Polls are closed", snackbar());
    }

    // J2, J1 (error): a page, then a created poll, answered with an error that has no message say something went wrong
    @Test
    public void anErrorWithNoMessageSaysSomethingWentWrong() throws Exception {
        // The error entry for the polls path has code "400" and a null message, so the app falls
        // back to its generic string; the same entry also answers the create request.
        backend.seed("errors", "[{\"path\": \"polls\", \"status\": 200, \"code\": \"400\", \"message\": null}]");
        PollsFragment screen = screen();
        assertEquals(player.getString(R.string.SOMETHING_WENT_WRONG), snackbar());
        // Advancing the clock by 4 seconds lets the first snackbar dismiss; the null check that
        // follows makes sure the next snackbar read comes from the create.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(player.getWindow().getDecorView().findViewById(R.id.snackbar_text));
        PollFormFragment form = (PollFormFragment) screen.getChildFragmentManager().findFragmentById(R.id.frmPollForm);
        createLunchPoll(form);
        assertEquals(player.getString(R.string.SOMETHING_WENT_WRONG), snackbar());
    }

    // J3, J4: the counters show the characters left of 30; adding an option adds its field and hides the hint
    @Test
    public void theFormCountsAndAddsOptions() throws Exception {
        PollFormFragment form = form();
        form.binding.getTitleInput().setText("Hello");
        form.binding.getDescriptionInput().setText("Hi there");
        // The counters show characters left out of 30: "Hello" is 5, so 30 - 5 = 25, and "Hi
        // there" is 8, so 30 - 8 = 22.
        assertEquals("25", form.binding.getTitleCounter().getText().toString());
        assertEquals("22", form.binding.getDescriptionCounter().getText().toString());
        form.requireView().findViewById(R.id.btnAddOption).performClick();
        form.requireView().findViewById(R.id.btnAddOption).performClick();
        // Each add click adds one field, so two clicks give two children, and the hint is hidden
        // once an option exists.
        assertEquals(2, form.binding.getLinAddPoll().getChildCount());
        assertEquals(View.GONE, form.binding.getAppCompatTextView2().getVisibility());
    }

    // J5: the editor reads its polls from page 0 and joins the session's channel, where another user's event reaches it
    @Test
    public void theEditorJoinsTheSessionChannel() throws Exception {
        PollFormFragment form = form();
        assertEquals(0, form.pageNumber);
        // The room name is built from the session type and the AgendaId 7.
        assertEquals("session/7", form.socketEmitter.room());
        BlockingQueue<JSONObject> heard = new LinkedBlockingQueue<>();
        // The listener is registered before the second client connects, so no message is missed.
        form.socketEmitter.on("message", args -> heard.add((JSONObject) args[0]));
        // A second client subscribes to session 7 through its own SocketManager at
        // Store.socketUrl, acting as another user.
        other = new SocketSubscription(new SocketManager(Store.socketUrl).getSocket(), "session", "7");
        other.connect();
        await(() -> form.socketEmitter.socket.connected() && other.socket.connected());
        JSONObject got = null;
        // Retries up to 30 times at 500 ms each, about 15 s in total, re-emitting until the form's
        // listener hears the message.
        for (int i = 0; i < 30 && got == null; i++) { // sent again until both subscribes have reached the server (15 s, as TestBackend.await)
            other.emit("message", new JSONObject().put("pollId", "p3"));
            got = heard.poll(500, TimeUnit.MILLISECONDS);
        }
        assertEquals("p3", got.getString("pollId"));
    }

    // J6: the poll menu's Duplicate copies the poll on the server; the toast shows and the editor reads its polls again,
    // its old rows dropped as it empties its list
    @Test
    public void duplicatingAPollCopiesIt() throws Exception {
        PollFormFragment form = form();
        RecyclerView editor = laidOut(form.requireView().findViewById(R.id.rvPollEditor));
        // Opens the more menu of the first editor row; the popup's content click that follows
        // picks Duplicate.
        editor.getChildAt(0).findViewById(R.id.ivMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        // Runs the main looper one task at a time, up to 15000 tasks with a 1 ms sleep between
        // them, and stops as soon as items is empty, catching the moment before the reload fills
        // it again.
        for (int i = 0; i < 15000 && !form.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
        // The old rows have been removed from the adapter but not yet laid out, so updates are
        // still pending.
        assertTrue(editor.hasPendingAdapterUpdates());
        await(() -> "Poll duplicated".equals(ShadowToast.getTextOfLatestToast()));
        // The copy of p1 lands after the twelve seeded polls, at index 12, with the same title.
        assertEquals("Poll 1", backend.list("polls").get(12).getAsJsonObject().get("title").getAsString());
        await(() -> form.items.size() == 10);
    }

    // J7, J8: a typed option title is kept when its field loses focus; choosing an option asks first and then marks it
    @Test
    public void theEditorKeepsTitlesAndSelectsAfterConfirm() throws Exception {
        PollFormFragment form = form();
        RecyclerView editor = laidOut(form.requireView().findViewById(R.id.rvPollEditor));
        // Editor children 1 and 2 are the first poll's two option rows, Yes and No, which map to
        // option indices 0 and 1.
        EditText first = editor.getChildAt(1).findViewById(R.id.etOption);
        first.requestFocus();
        first.setText("Maybe");
        // Moving focus to the next field is what makes the editor store the typed title in items.
        editor.getChildAt(2).findViewById(R.id.etOption).requestFocus();
        assertEquals("Maybe", form.items.get(0).getOption().get(0).getTitle());
        editor.getChildAt(2).findViewById(R.id.rbChoose).performClick();
        // Idling lets the confirm dialog show; its message is the tapped option's title, "No".
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the positive button, the adapter marks option index 1, which is No.
        assertEquals(1, ((PollOptionsAdapter) editor.getAdapter()).getSelectedOption());
    }

    // J9: tapping an option of a listed poll selects it alone
    @Test
    public void choosingAnOptionSelectsItAlone() throws Exception {
        PollsFragment screen = screen();
        await(() -> list(screen).getAdapter().getItemCount() == 10);
        // The options list inside the first listed poll, Poll 1.
        RecyclerView options = laidOut(list(screen)).getChildAt(0).findViewById(R.id.rvOptions);
        options.getChildAt(0).performClick();
        // Tapping Yes and then No leaves only No selected, so each selection clears the one before
        // it.
        options.getChildAt(1).performClick();
        GetOptionItem yes = screen.getPolls().get(0).getOption().get(0), no = screen.getPolls().get(0).getOption().get(1);
        assertFalse(yes.isSelected());
        assertTrue(no.isSelected());
    }
}
