/*
 * Tests the meeting screens under Robolectric, each test against a fresh backend with its own
 * seeded lists. The meetings page is opened in ViewAllNavigationActivity and covers paging,
 * joining from the detail sheet, the options sheet opening a profile, and the error path. The
 * invite sheet is reached from a profile's Meet button and covers busy-slot skipping, message
 * checks, sending, closing, the end-time picker and an error. The video call's table chat and the
 * welcome video, reached through the splash screen, are covered too. shown() waits for a sheet by
 * tag in either the activity's fragment manager or the child manager of the page in
 * viewAllContainer. Several tests check that a control disables on tap and re-enables once the
 * main looper idles for 200 ms.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.click;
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
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.WelcomeVideoActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.splash.SplashScreenActivity;
import com.torritra.ui.activity.videocall.VideoCallActivity;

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

import app.reception.AttendeeListDialogFragment;
import app.reception.MeetingInviteFragment;
import app.schedule.MeetingsFragment;
import app.utils.AppPreferences;
import backend.EventBackend;
import booth.ChatFromChatActivityFragment;
import bottomsheet.MeetingOptionsBottomSheetFragment;
import meeting.MeetingDetailBottomSheetFragment;
import screens.ScheduleMeetingFragment;
import sheets.DateTimePickerFragment;

/** Meetings (view-all's page, the invite sheet, join, options), the video call's chat and the welcome video, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {
    private EventBackend backend;

    @Before
    public void seed() throws Exception {
        // Clearing the cached preferences instance keeps values written by one test from being
        // read in the next.
        AppPreferences.instance = null;
        backend = TestBackend.start();
    }

    @After
    public void stop() {
        // Stopping here lets the next test's start() begin from an empty backend.
        backend.stop();
    }

    /**
     * The helper polls until the tag resolves to the wanted type in either manager, then returns
     * it, preferring the child manager's fragment. A sheet can be shown by the page fragment or by
     * the activity.
     */
    private static <T extends Fragment> T shown(FragmentActivity host, Class<T> type, String tag) throws InterruptedException {
        await(() -> type.isInstance(host.getSupportFragmentManager().findFragmentByTag(tag)) || type.isInstance(child(host, tag)));
        return type.cast(type.isInstance(child(host, tag)) ? child(host, tag) : host.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static Fragment child(FragmentActivity host, String tag) {
        // This returns null when no fragment sits in viewAllContainer yet, so shown() keeps
        // polling instead of failing.
        Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.viewAllContainer);
        return page == null ? null : page.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The meetings page as a "MEETING_SEND" notification opens it: view-all with LOAD_FRAGMENT "MEETINGS". */
    private MeetingsFragment meetings(ViewAllNavigationActivity[] host) {
        // host is a one-element array that hands the built activity back to the caller alongside
        // the fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllNavigationActivity.class).putExtra("LOAD_FRAGMENT", "MEETINGS");
        host[0] = Robolectric.buildActivity(ViewAllNavigationActivity.class, intent).setup().get();
        return (MeetingsFragment) host[0].getSupportFragmentManager().findFragmentById(R.id.viewAllContainer);
    }

    private void seedMeetings(int count) {
        StringBuilder items = new StringBuilder("[");
        // Meetings are numbered from 1 and a comma is added only from the second item. For
        // example, count 2 gives ids m1 and m2, titles "Meeting 1" and "Meeting 2", and target
        // users a1 and a2.
        for (int i = 1; i <= count; i++) items.append(i > 1 ? ", " : "").append("{\"id\": \"m").append(i).append("\", \"title\": \"Meeting ").append(i)
                .append("\", \"targetUser\": {\"id\": \"a").append(i).append("\", \"firstName\": \"Ann\", \"lastName\": \"Lee\"}}");
        backend.seed("meetings", items + "]");
    }

    @Test
    public void meetingsPageLoadsItsPagesAndJoinsAMeeting() throws Exception { // M1, M6
        // Twelve meetings load in pages of ten. The first load holds 10 items and totalPages is 2.
        seedMeetings(12);
        ViewAllNavigationActivity[] host = new ViewAllNavigationActivity[1];
        MeetingsFragment page = meetings(host);
        RecyclerView list = page.fragmentLayoutBinding.getMeetingList();
        await(() -> page.getMeetingItems().size() == 10);
        assertEquals("Meeting 1", rows(list).get(0));
        assertEquals(2, page.getTotalPages());
        // Scrolling to the last loaded row, index 9, triggers the second page. That page brings
        // the count to 12 and marks the page as the last.
        list.scrollToPosition(9);
        await(() -> page.getMeetingItems().size() == 12 && page.isLastPage());
        assertEquals(View.GONE, page.fragmentLayoutBinding.getTvNoMeetings().getVisibility());

        // A tap opens the meeting's details; join marks the meeting joined and closes the sheet.
        list.scrollToPosition(0);
        // The second row is meeting m2, so the detail sheet and join act on the backend's item at
        // index 1.
        click(laidOut(list).getChildAt(1));
        MeetingDetailBottomSheetFragment sheet = shown(host[0], MeetingDetailBottomSheetFragment.class, MeetingDetailBottomSheetFragment.TAG);
        assertEquals("Ann Lee", ((TextView) sheet.requireView().findViewById(R.id.tvMeetingWith)).getText().toString());
        click(sheet.requireView().findViewById(R.id.btnJoin));
        // Join writes the JOINED status to that backend record and dismisses the sheet. Both are
        // awaited together.
        await(() -> String.valueOf(backend.list("meetings").get(1).getAsJsonObject().get("status")).contains("JOINED") && !sheet.isAdded());
        assertEquals("m2", sheet.getMeetingId());
        // The sheet's title is the target user's full name, not the meeting's own title.
        assertEquals("Ann Lee", sheet.getMeetingTitle());
    }

    @Test
    public void meetingsPageShowsItsErrorAndEmptyState() throws Exception { // M1 error
        // The error comes in a 200 response body. The page shows its message in a dialog, keeps
        // the empty-state text visible and clears its loading flag.
        seedError(backend, "meetings/list", 200, "Meetings are closed");
        MeetingsFragment page = meetings(new ViewAllNavigationActivity[1]);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Meetings are closed", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, page.fragmentLayoutBinding.getTvNoMeetings().getVisibility());
        assertFalse(page.isLoading());
    }

    @Test
    public void meetingOptionsOpenTheMembersProfile() throws Exception { // M7
        seedMeetings(2);
        ViewAllNavigationActivity[] host = new ViewAllNavigationActivity[1];
        MeetingsFragment page = meetings(host);
        await(() -> page.getMeetingItems().size() == 2);
        // A long press, not a tap, opens the options sheet for meeting m2.
        laidOut(page.fragmentLayoutBinding.getMeetingList()).getChildAt(1).performLongClick();
        MeetingOptionsBottomSheetFragment options = shown(host[0], MeetingOptionsBottomSheetFragment.class, MeetingOptionsBottomSheetFragment.TAG);
        View action = options.layoutBottomSheetBinding.getBtnAction();
        click(action);
        AttendeeListDialogFragment profile = shown(host[0], AttendeeListDialogFragment.class, AttendeeListDialogFragment.TAG);
        // The profile opens for a2, the target user of m2, and it replaces the options sheet.
        assertEquals("a2", profile.requireArguments().getString("AttendeeId"));
        assertFalse(profile.isCancelable());
        assertFalse(options.isAdded());
        assertFalse(action.isEnabled());
        // Once 200 ms have passed on the main looper, the action button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(action.isEnabled());
    }

    @Test
    public void theEndTimeFieldPicksTheMeetingsEnd() throws Exception { // M5
        MeetingInviteFragment sheet = invite(new ViewAllNavigationActivity[1]);
        // The schedule form lives in the invite sheet's child fragment manager, under
        // scheduleContainer.
        ScheduleMeetingFragment schedule = (ScheduleMeetingFragment) sheet.getChildFragmentManager().findFragmentById(R.id.scheduleContainer);
        EditText field = schedule.binding.getEtDuration();
        click(field);
        // The field stays disabled while its picker is open.
        assertFalse(field.isEnabled());
        DateTimePickerFragment picker = (DateTimePickerFragment) schedule.getChildFragmentManager().findFragmentByTag(DateTimePickerFragment.TAG);
        TimePicker time = picker.requireView().findViewById(R.id.timePicker);
        time.setHour(23);
        time.setMinute(30);
        click(picker.requireView().findViewById(R.id.btnDone));
        // 23:30 is shown in 12-hour form as 11:30 PM. The field joins the sheet's meeting date and
        // that time with a space, while getEndTime holds the time alone.
        assertEquals(sheet.getMeetingDate() + " 11:30 PM", field.getText().toString());
        assertEquals("11:30 PM", sheet.getEndTime());
    }

    /** The invite sheet as a person's profile sheet opens it (its Meet button), over view-all's people page. */
    private MeetingInviteFragment invite(ViewAllNavigationActivity[] host) throws InterruptedException {
        // One People web section with an ATTENDEES subsection and a single person a1 is enough for
        // the profile sheet.
        backend.seed("state", "[{\"webTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSubsections\": [{\"eventSubectionMetaName\": \"ATTENDEES\", \"label\": \"Delegates\", \"defaultSortOrder\": \"Name\"}]}]}]");
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Yves Roy\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllNavigationActivity.class)
                .putExtra("LOAD_FRAGMENT", "PEOPLE").putExtra("TAB", "Delegate").putExtra("CONTEXT_ID", "a1");
        host[0] = Robolectric.buildActivity(ViewAllNavigationActivity.class, intent).setup().get();
        AttendeeListDialogFragment profile = shown(host[0], AttendeeListDialogFragment.class, AttendeeListDialogFragment.TAG);
        // The profile details load asynchronously, so they are awaited before Meet is tapped.
        await(() -> profile.peopleDetailResponse != null);
        click(profile.requireView().findViewById(R.id.btnMeet));
        return shown(host[0], MeetingInviteFragment.class, MeetingInviteFragment.TAG);
    }

    @Test
    public void inviteSkipsBusySlotsNeedsAMessageAndCloses() throws Exception { // M2, M3, M4
        // slot is 30 minutes, 1,800,000 ms. The division floors the current time to a slot
        // boundary and adds one slot. For example, if now is 10:07 on the epoch clock, next is
        // 10:30.
        long slot = 30 * 60_000L, next = (System.currentTimeMillis() / slot + 1) * slot;
        backend.seed("busySlots", "[{\"userId\": \"a1\", \"meetingStartTimeMilli\": \"" + next + "\", \"meetingEndTimeMilli\": \"" + (next + slot) + "\"}]");
        ViewAllNavigationActivity[] host = new ViewAllNavigationActivity[1];
        MeetingInviteFragment sheet = invite(host);
        await(() -> sheet.getMeetingDetails().getBusySlots() != null);
        // The next free slot is taken as the start. Here that is next + slot, for example 11:00,
        // because a1 is busy from 10:30.
        assertEquals(String.valueOf(next + slot), sheet.getStartTimeMilli());

        // A blank message is refused.
        View send = sheet.requireView().findViewById(R.id.btnSend);
        // A whitespace-only message is refused with a snackbar. The backend still has just the one
        // seeded busy slot.
        sheet.layoutBottomSheetBinding.getEtMessage().setText("  ");
        click(send);
        await(() -> host[0].getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals(1, backend.list("busySlots").size());

        // Sent: the server keeps the meeting and the slot, the sheet adds the slot, says so and closes.
        sheet.layoutBottomSheetBinding.getEtMessage().setText("Talk seeds");
        click(send);
        // Sending stores the meeting and a new busy slot on the server, and the sheet adds that
        // slot to its own list, making two.
        await(() -> backend.list("meetings").size() == 1 && sheet.getMeetingDetails().getBusySlots().size() == 2);
        JsonObject meeting = backend.list("meetings").get(0).getAsJsonObject();
        assertEquals("Talk seeds", meeting.get("message").getAsString());
        assertEquals(next + slot, meeting.get("meetingStartTime").getAsLong());
        // The stored slot runs for one slot length from the chosen start. For example, 11:00 to
        // 11:30 gives next + 2 * slot.
        assertEquals(String.valueOf(next + 2 * slot), backend.list("busySlots").get(1).getAsJsonObject().get("meetingEndTimeMilli").getAsString());
        assertEquals("Meeting invite sent", ShadowToast.getTextOfLatestToast());
        // The sheet closes only after a delay, so the looper is advanced before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(sheet.isAdded());

        // Close dismisses the sheet.
        MeetingInviteFragment again = invite(host);
        click(again.requireView().findViewById(R.id.btnClose));
        assertFalse(again.isAdded());
    }

    @Test
    public void inviteErrorIsShown() throws Exception { // M3 error
        seedError(backend, "meetings/invite", 200, "Member is away");
        MeetingInviteFragment sheet = invite(new ViewAllNavigationActivity[1]);
        await(() -> sheet.getMeetingDetails().getBusySlots() != null);
        sheet.layoutBottomSheetBinding.getEtMessage().setText("Hello");
        click(sheet.requireView().findViewById(R.id.btnSend));
        await(() -> "Member is away".equals(ShadowToast.getTextOfLatestToast()));
        // No busy slots were seeded, and a failed invite adds none, so the list stays empty.
        assertEquals(0, sheet.getMeetingDetails().getBusySlots().size());
    }

    @Test
    public void videoCallOpensTheTableChat() throws Exception { // M11
        // The loungeTable extra is a JSON string, and its sourceId is passed on to the table chat
        // as an argument.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class).putExtra("loungeTable", "{\"id\": \"t1\", \"sourceId\": 11}");
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
        View chat = call.binding.btnChat;
        click(chat);
        DialogFragment tableChat = (DialogFragment) call.getSupportFragmentManager().findFragmentByTag(ChatFromChatActivityFragment.TAG);
        assertEquals(11, tableChat.requireArguments().getInt("sourceId"));
        // The chat button stays disabled until 200 ms pass on the main looper.
        assertFalse(chat.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(chat.isEnabled());
    }

    /** The welcome video as the launcher opens it, for an event whose state asks for it. */
    private WelcomeVideoActivity welcome() throws InterruptedException {
        // showWelcomeVideo YES is what makes the splash screen start the welcome video. The next
        // assertion checks that route.
        backend.seed("state", "[{\"eventId\": \"1\", \"showWelcomeVideo\": \"YES\"}]");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeVideoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeVideoActivity.class, next).setup().get();
    }

    @Test
    public void welcomeVideoPlaysTheLiveClipWithItsControls() throws Exception { // M12, M13, M14, M15, M17
        // Only the second clip is live, and the player loads the URL built from its id 42.
        backend.seed("clips", "[{\"id\": \"41\", \"isLive\": \"false\"}, {\"id\": \"42\", \"isLive\": \"true\"}]");
        WelcomeVideoActivity video = welcome();
        await(() -> "https://player.vimeo.com/video/42".equals(shadowOf(video.binding.webView).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, video.binding.playerLayout.getVisibility());
        assertEquals(View.GONE, video.binding.contentLayout.getVisibility());
        // The video height reported is the measured container height, which must be positive after
        // layout.
        assertEquals(video.binding.videoContainer.getHeight(), video.getVideoHeight());
        assertTrue(video.getVideoHeight() > 0);

        // The controls hide after a while.
        assertEquals(View.VISIBLE, video.binding.controlsLayout.getVisibility());
        // The controls hide once three seconds pass without interaction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, video.binding.controlsLayout.getVisibility());

        // Dragging the seek bar half-way seeks the player to half the clip's length.
        video.onDuration("200");
        SeekBar bar = video.findViewById(R.id.seekBar);
        // setProgress alone reports the change as not from the user. Marking the bar pressed makes
        // the change count as a drag.
        bar.setPressed(true);
        bar.setProgress(50);
        // Progress 50 is half of 200 seconds, so the player seeks to 100.0 and the label shows
        // 1:40.
        assertEquals("javascript:seek(100.0);", shadowOf(video.binding.webView).getLastLoadedUrl());
        assertEquals("1:40", ((TextView) video.findViewById(R.id.seekTime)).getText().toString());

        click(video.findViewById(R.id.btnSkip));
        assertEquals(MainActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeVideoFallsBackToItsContentAndBoothCentral() throws Exception { // M12 error, M16
        // When the next-clip request fails with 500, the activity shows its content layout instead
        // of the player.
        seedError(backend, "clips/next", 500, "Down");
        WelcomeVideoActivity video = welcome();
        await(() -> video.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, video.binding.playerLayout.getVisibility());
        click(video.findViewById(R.id.btnBoothCentral));
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Booth central opens the main screen and asks it for the VIRTUAL_BOOTH section through
        // FRAGMENT_TO_SHOW.
        assertEquals("VIRTUAL_BOOTH", next.getStringExtra("FRAGMENT_TO_SHOW"));
    }
}
