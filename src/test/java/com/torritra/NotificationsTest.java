/*
 * These tests cover the notifications sheet that the main screen's bell opens, against a backend
 * whose state has one PEOPLE tab. seedNotifications builds unread notifications with contextIds
 * c0, c1 and so on, marks the first two as sent by the organiser and the rest as sent by users, so
 * the sheet's per-sender counts can be checked. open() builds MainActivity, clicks the bell, finds
 * the sheet by its tag and waits until its first load is done. The tests then check the sheet's
 * counts, list and empty state, and the dialogs, started activities and backend records that
 * follow clicks on its header action, rows and row buttons.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.EventBackend;
import fragments.ProfileDialogFragment;
import sheet.NotificationBottomSheet;

/** The notifications sheet as the main screen's bell opens it: its pages, mark-read, errors and rows. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private EventBackend backend;
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        // Only the event state is seeded, so a test that adds no notifications gets an empty
        // answer.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSectionMetaId\": \"4\"}]}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Builds one notification per context, in the order given.
     */
    private void seedNotifications(String... contexts) {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < contexts.length; i++) {
            // Item i gets contextId "c" + i and isRead false; items 0 and 1 get sender ORGANISER
            // and all later ones USER.
            list.append(i == 0 ? "" : ",").append("{\"context\": \"").append(contexts[i]).append("\", \"contextId\": \"c").append(i)
                    .append("\", \"isRead\": false, \"sender\": \"").append(i < 2 ? "ORGANISER" : "USER").append("\"}");
        }
        backend.seed("notifications", list.append("]").toString());
    }

    /** The sheet the bell opens, once its first answer is in. */
    private NotificationBottomSheet open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bell is the notification image in the main screen's binding.
        main.getBinding().imgNotification.performClick();
        // Idling commits the sheet's show transaction so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationBottomSheet sheet = (NotificationBottomSheet) main.getSupportFragmentManager().findFragmentByTag("NotificationBottomSheet");
        // isLoading stays set until the first page's answer has been handled.
        await(() -> !sheet.isLoading);
        return sheet;
    }

    /**
     * Reads the standard message view of the most recent dialog, where an alert's message text
     * appears.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theBellShowsTheNotificationsPageByPage() throws Exception { // D1, D5
        // Twelve notifications: by the sender rule, 2 come from the organiser and 10 from users.
        seedNotifications("PROFILE_VIEW", "POST_CREATED", "MEETING_SEND", "PROFILE_VIEW", "PROFILE_VIEW", "PROFILE_VIEW",
                "PROFILE_VIEW", "PROFILE_VIEW", "PROFILE_VIEW", "PROFILE_VIEW", "PROFILE_VIEW", "POLL_CREATED");
        NotificationBottomSheet sheet = open();
        // Counts of 10 from users and 2 from the organiser match that rule.
        assertEquals(Integer.valueOf(10), sheet.userNotificationCount);
        assertEquals(Integer.valueOf(2), sheet.orgNotificationCount);
        // The first page does not fill the list, so its end asks for the second.
        laidOut(sheet.layoutBottomSheetBinding.notificationRecyclerView);
        // Waiting for 12 items with loading finished shows that both pages have arrived.
        await(() -> sheet.notificationList.size() == 12 && !sheet.isLoading);
        assertEquals(12, sheet.layoutBottomSheetBinding.notificationRecyclerView.getAdapter().getItemCount());
        // The filled list shows and the empty state stays hidden.
        assertEquals(View.VISIBLE, sheet.layoutBottomSheetBinding.listContainer.getVisibility());
        assertEquals(View.GONE, sheet.layoutBottomSheetBinding.emptyStateLayout.getVisibility());
    }

    @Test
    public void noNotificationsShowTheBell() throws Exception { // D1 empty
        NotificationBottomSheet sheet = open();
        assertEquals(View.VISIBLE, sheet.layoutBottomSheetBinding.emptyStateLayout.getVisibility());
        // With nothing to list, the empty state shows its bell without any message text.
        assertEquals(View.GONE, sheet.layoutBottomSheetBinding.emptyState.messageView.getVisibility());
    }

    @Test
    public void anErrorWithNoMessageShowsTheBell() throws Exception { // D1
        // The error comes with status 200, code 400 and a null message, so the sheet has no text
        // to show and falls back to the empty bell.
        backend.seed("errors", "[{\"path\": \"notifications\", \"status\": 200, \"code\": \"400\", \"message\": null}]");
        assertEquals(View.VISIBLE, open().layoutBottomSheetBinding.emptyStateLayout.getVisibility());
    }

    @Test
    public void markAllReadClosesTheSheet() throws Exception { // D1, D2: the action shows over the listed notifications
        // One notification makes the list non-empty, which is when the header action appears.
        seedNotifications("PROFILE_VIEW");
        NotificationBottomSheet sheet = open();
        assertTrue(sheet.layoutBottomSheetBinding.headerAction.isShown());
        sheet.layoutBottomSheetBinding.headerAction.performClick();
        // Mark-read closes the sheet's own dialog.
        await(() -> !sheet.bottomSheet.isShowing());
        assertEquals("Notifications marked as read", dialogMessage());
        // The backend now stores isRead true; getAsString turns the JSON boolean into "true".
        assertEquals("true", backend.list("notifications").get(0).getAsJsonObject().get("isRead").getAsString());
    }

    @Test
    public void eachRowShowsWhatItsNotificationSays() throws Exception { // D1
        // Each row shows its notification's message; the first item needs no contextId for that.
        backend.seed("notifications", "[{\"context\": \"PROFILE_VIEW\", \"message\": \"Ann viewed your profile\"},"
                + " {\"context\": \"MEETING_SEND\", \"contextId\": \"m1\", \"showCta\": true, \"message\": \"Bob asks to meet you\"}]");
        RecyclerView list = open().layoutBottomSheetBinding.notificationRecyclerView;
        assertEquals(Arrays.asList("Ann viewed your profile", "Bob asks to meet you"), TestBackend.rows(list));
    }

    @Test
    public void aFailedPageShowsItsError() throws Exception { // D4
        seedError(backend, "notifications", 500, "Down");
        NotificationBottomSheet sheet = open();
        assertEquals(View.GONE, sheet.layoutBottomSheetBinding.progressView.getVisibility());
        // The app shows the HTTP status text of a failed request.
        assertEquals("Internal Server Error", dialogMessage());
    }

    @Test
    public void aRowAcceptsItsMeeting() throws Exception { // D3
        // Only meeting m1 exists, so accepting m2 fails.
        backend.seed("meetings", "[{\"id\": \"m1\", \"status\": \"PENDING\"}]");
        backend.seed("notifications", "[{\"context\": \"MEETING_SEND\", \"contextId\": \"m1\", \"showCta\": true},"
                + " {\"context\": \"MEETING_SEND\", \"contextId\": \"m2\", \"showCta\": true}]");
        RecyclerView list = laidOut(open().layoutBottomSheetBinding.notificationRecyclerView);
        // The first row's button accepts meeting m1.
        list.getChildAt(0).findViewById(R.id.btnCta).performClick();
        // The list is laid out again on each check, because the button hides only after the row is
        // bound anew.
        await(() -> laidOut(list).getChildAt(0).findViewById(R.id.btnCta).getVisibility() == View.GONE);
        // The accept call changed the stored meeting's status.
        assertEquals("ACCEPTED", backend.list("meetings").get(0).getAsJsonObject().get("status").getAsString());

        // An unknown meeting: its error is shown and the row keeps its action.
        list.getChildAt(1).findViewById(R.id.btnCta).performClick();
        // The check for a message view first skips any latest dialog without one before its text
        // is read.
        await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null && "Not Found".equals(dialogMessage()));
        // The failed row keeps its button so the action can be tried again.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.btnCta).getVisibility());
    }

    @Test
    public void aRowOpensWhatItIsAbout() throws Exception { // D6
        // Four rows of different contexts, with contextIds c0 to c3.
        seedNotifications("PROFILE_VIEW", "MEETING_SEND", "POST_CREATED", "MEETING_CANCELLED");
        NotificationBottomSheet sheet = open();
        RecyclerView list = laidOut(sheet.layoutBottomSheetBinding.notificationRecyclerView);

        // A profile-view row opens the profile dialog and marks itself read, which hides its
        // unread marker.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ProfileDialogFragment.TAG) instanceof ProfileDialogFragment);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layoutUnread).getVisibility());

        // A meeting-request row starts ViewAllNavigationActivity on its meetings section.
        list.getChildAt(1).performClick();
        Intent meetings = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewAllNavigationActivity.class.getName(), meetings.getComponent().getClassName());
        assertEquals("MEETINGS", meetings.getStringExtra("LOAD_FRAGMENT"));

        // A post row starts the feed detail screen with the post's contextId, c2, and its context
        // as the type.
        list.getChildAt(2).performClick();
        Intent feed = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("c2", feed.getStringExtra("FEED_ID"));
        assertEquals("POST_CREATED", feed.getStringExtra("TYPE"));

        // A cancelled meeting closes the sheet and reloads the section shown.
        list.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's dialog is no longer showing after the cancelled-meeting row is clicked.
        assertTrue(!sheet.bottomSheet.isShowing());
    }
}
