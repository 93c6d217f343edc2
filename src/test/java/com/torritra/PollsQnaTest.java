/*
 * Checks the Q&A panel in SessionDetailActivity for session 7 against backend data seeded before
 * each test: ordering, paging, editing, deleting, the profile and vote dialogs, and error
 * messages. qna builds the activity with AgendaId 7, takes the QnaListFragment from frmQna and
 * returns once the first page of ten questions is in the adapter. row, list and snackbar then read
 * views of that fragment and of player. seed also stores the logged-in user id me in
 * AppPreferences, which the attendees button passes on. idle advances main-looper time so that
 * delayed re-enables and page loads run.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torritra.agchemsummit2022.R;
import com.torritra.models.feeds.CommentsItem;
import com.torritra.ui.activity.session.SessionDetailActivity;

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
import java.util.List;

import app.adapters.QnaQuestionAdapter;
import app.attr.LikesDialogFragment;
import app.chat.QnaListFragment;
import app.reception.AttendeeListDialogFragment;
import app.utils.AppPreferences;
import backend.EventBackend;

/** Polls and Q&A in the session player, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PollsQnaTest {
    private EventBackend backend;
    /**
     * Set by qna; snackbar and the dialog lookups read this activity.
     */
    private SessionDetailActivity player;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.start();
        // Builds twelve questions q1 to q12 under parent 7. Likes are 9 for q3, otherwise 1 for
        // odd and 0 for even numbers, so q5 gets likes 1 and user u5. The asker of q11 is named
        // anonymous, and only q12 has an answer.
        StringBuilder questions = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            questions.append(i > 1 ? ", " : "").append("{\"id\": \"q").append(i).append("\", \"parentId\": \"7\", \"question\": \"Q")
                    .append(i).append("\", \"likes\": ").append(i == 3 ? 9 : i % 2).append(", \"userId\": \"u").append(i)
                    .append("\", \"user\": {\"firstName\": \"").append(i == 11 ? "anonymous" : "Ann").append("\", \"id\": \"u").append(i)
                    .append("\"}").append(i == 12 ? ", \"answer\": \"Yes\"" : "").append("}");
        }
        backend.seed("questions", questions.append("]").toString());
        // Votes: Bob on q11 and Eve on q3.
        backend.seed("qnaVotes", "[{\"questionId\": \"q11\", \"name\": \"Bob\"}, {\"questionId\": \"q3\", \"name\": \"Eve\"}]");
        // The logged-in id me is later sent as the attendee id by the attendees button.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("LoggedInUSerMongoId", "me");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The Q&A panel of the player of session 7, with its first page shown. */
    private QnaListFragment qna() throws InterruptedException {
        player = Robolectric.buildActivity(SessionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionDetailActivity.class).putExtra("AgendaId", "7")).setup().get();
        QnaListFragment qna = (QnaListFragment) player.getSupportFragmentManager().findFragmentById(R.id.frmQna);
        // Ten items means the first page; the seed holds twelve, which leaves two for page 2.
        await(() -> list(qna).getAdapter().getItemCount() == 10);
        return qna;
    }

    private static RecyclerView list(QnaListFragment qna) {
        return qna.requireView().findViewById(R.id.rvQuestions);
    }

    private static View row(QnaListFragment qna, int position, int id) {
        // The result is discarded; rows is called only for its effect before a child view is
        // taken.
        rows(list(qna));
        return list(qna).getChildAt(position).findViewById(id);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String snackbar() throws InterruptedException {
        // Waits for a snackbar to appear in the player's window, then reads its text.
        await(() -> player.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        return ((TextView) player.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    // J16, J22: the list comes newest first; the sort label offers the orders, and Most upvoted reloads the first page most liked first
    @Test
    public void sortingReloadsTheFirstPage() throws Exception {
        QnaListFragment qna = qna();
        // Newest first puts Q12 on top.
        assertEquals("Q12", rows(list(qna)).get(0));
        qna.getBinding().tvSortBy.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(qna.getString(R.string.SORT_BY_TYPE, qna.getString(R.string.MOST_UPVOTED)), qna.getBinding().tvSortBy.getText().toString());
        // Q3, with 9 likes, comes first after the reload; list position 1 maps to sort option 2.
        await(() -> "Q3".equals(rows(list(qna)).get(0)));
        assertEquals(2, qna.getSortOption());
    }

    // J24, J17: at the bottom the next page comes 500 ms later with the loader up; back at the top the first page again; the list's own scroll loads more too
    @Test
    public void scrollingPagesTheQuestions() throws Exception {
        QnaListFragment qna = qna();
        NestedScrollView scroll = qna.requireView().findViewById(R.id.nestedScrollView);
        // A viewport 10 pixels tall makes the content taller than the view, so the scroll can
        // reach a bottom.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 10);
        scroll.scrollTo(0, 100000);
        // Reaching the bottom shows the loader and moves to page 2 at once, and the page itself
        // arrives after 500 ms.
        assertEquals(View.VISIBLE, qna.getBinding().loader.getVisibility());
        assertEquals(2, qna.pageNumber);
        idle(500);
        await(() -> list(qna).getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, qna.getBinding().loader.getVisibility());
        // Returning to the top reloads the first page, dropping back to ten items.
        scroll.scrollTo(0, 0);
        await(() -> list(qna).getAdapter().getItemCount() == 10);

        RecyclerView rv = list(qna);
        // The list itself, measured 50 pixels tall, also loads the next page from its own scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 50);
        rv.scrollBy(0, 100000);
        await(() -> list(qna).getAdapter().getItemCount() == 12);
    }

    // J12, J10 (submit), J25: the popup's edit turns the row to an edit field; saving sends the text, toasts the answer and reloads; a failed save shows its message
    @Test
    public void editingAQuestion() throws Exception {
        QnaListFragment qna = qna();
        // Row 0 is Q12, and its more-options popup offers edit and delete.
        row(qna, 0, R.id.moreOptions).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit).performClick();
        // The row switches to an edit field whose submit text reads SAVE_CHANGES.
        assertEquals(View.VISIBLE, row(qna, 0, R.id.editLayout).getVisibility());
        assertEquals(qna.getString(R.string.SAVE_CHANGES), ((TextView) row(qna, 0, R.id.submitText)).getText().toString());
        ((TextView) row(qna, 0, R.id.editText)).setText("Changed?");
        row(qna, 0, R.id.submitLayout).performClick();
        await(() -> "Changed?".equals(rows(list(qna)).get(0)));
        assertEquals("Question updated", ShadowToast.getTextOfLatestToast());

        // The answers path replies with status 200 and an error message, and the snackbar shows
        // that message as given.
        seedError(backend, "qna/answers", 200, "Not yours");
        ((TextView) row(qna, 1, R.id.editText)).setText("Mine?");
        row(qna, 1, R.id.submitLayout).performClick();
        assertEquals("Not yours", snackbar());
    }

    // J12 (delete): a question on the main stage asks first, and the confirm deletes it; another is deleted at once
    @Test
    public void deletingAQuestion() throws Exception {
        QnaListFragment qna = qna();
        // Marks q12, the top row, as the main-stage question, so deleting it asks for
        // confirmation.
        player.mainStageComment = new Gson().fromJson("{\"id\": \"q12\"}", CommentsItem.class);
        row(qna, 0, R.id.moreOptions).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete).performClick();
        // Idling lets the confirmation dialog show before it is read.
        idle(0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmed delete Q11 is on top. Deleting Q11 shows no dialog and leaves Q10 on
        // top with a toast.
        await(() -> "Q11".equals(rows(list(qna)).get(0)));
        row(qna, 0, R.id.moreOptions).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete).performClick();
        await(() -> "Q10".equals(rows(list(qna)).get(0)));
        assertEquals("Question deleted", ShadowToast.getTextOfLatestToast());
    }

    // J11, J14, J13: the avatar opens the asker's profile (not an anonymous one's) and is off for 500 ms; the likes open the votes; an answer shows as answered
    @Test
    public void rowsOpenTheProfileAndTheLikes() throws Exception {
        QnaListFragment qna = qna();
        // Row 1 is Q11, asked by anonymous, so its avatar opens no profile.
        row(qna, 1, R.id.profileImage).performClick();
        idle(0);
        assertEquals(null, player.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG));
        View avatar = row(qna, 0, R.id.profileImage);
        avatar.performClick();
        idle(0);
        AttendeeListDialogFragment profile = (AttendeeListDialogFragment) player.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG);
        // Row 0's avatar opens the profile of its asker u12, and the avatar stays disabled for 500
        // ms.
        assertEquals("u12", profile.requireArguments().getString("AttendeeId"));
        assertFalse(avatar.isEnabled());
        idle(500);
        assertTrue(avatar.isEnabled());
        // Only Q12 has an answer, so row 0 shows the answer and answered layouts and row 1 does
        // not.
        assertEquals(View.VISIBLE, row(qna, 0, R.id.answerLayout).getVisibility());
        assertEquals(View.VISIBLE, row(qna, 0, R.id.answeredLayout).getVisibility());
        assertEquals(View.GONE, row(qna, 1, R.id.answerLayout).getVisibility());

        // Tapping Q11's like count opens the votes dialog, which lists Bob, its only vote.
        row(qna, 1, R.id.likeCountText).performClick();
        idle(0);
        LikesDialogFragment likes = (LikesDialogFragment) player.getSupportFragmentManager().findFragmentByTag(LikesDialogFragment.TAG);
        await(() -> likes.getVoteAdapter() != null);
        assertEquals(List.of("Bob"), rows(likes.getFragmentVirtualBoothUserUpVoteBinding().rvVotes));
    }

    // J15 (error): a failed page of votes shows its message
    @Test
    public void aFailedVotesPageShowsItsMessage() throws Exception {
        QnaListFragment qna = qna();
        // The votes path fails with status 200 and a message, which is shown in a snackbar.
        seedError(backend, "qna/votes", 200, "No votes");
        row(qna, 1, R.id.likeCountText).performClick();
        assertEquals("No votes", snackbar());
    }

    // J21, J23: the attendees button opens the member's own profile and is off for 500 ms; a failed page shows the generic error
    @Test
    public void attendeesButtonAndLoadError() throws Exception {
        QnaListFragment qna = qna();
        // The attendees button opens the logged-in user's own profile, id me, and stays disabled
        // for 500 ms.
        qna.getBinding().attendeesButton.performClick();
        idle(0);
        AttendeeListDialogFragment own = (AttendeeListDialogFragment) player.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG);
        assertEquals("me", own.requireArguments().getString("AttendeeId"));
        assertFalse(qna.getBinding().attendeesButton.isEnabled());
        idle(500);
        assertTrue(qna.getBinding().attendeesButton.isEnabled());

        // A 500 on the questions path shows the generic SOMETHING_WENT_WRONG string, not the
        // reason phrase.
        seedError(backend, "qna/questions", 500, "Down");
        qna.refreshList();
        assertEquals(qna.getString(R.string.SOMETHING_WENT_WRONG), snackbar());
    }
}
