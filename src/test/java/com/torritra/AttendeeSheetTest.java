/*
 * Robolectric tests of the attendee profile sheet opened through ViewAllNavigationActivity, over a
 * backend seeded before each test with one member group and three people in it. They cover the
 * similar-profiles list and the report option's visibility for another member and for the
 * signed-in user. They also cover the blocked state and unblocking from the blocked-users screen,
 * blocking through the options popup and its confirmation sheet, and reporting with both a
 * successful send and a server error.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.click;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import analytics.service.AnalyticsService;
import app.reception.AttendeeListDialogFragment;
import app.reception.BlockUserBottomSheet;
import app.reception.ReportDialogFragment;
import app.utils.AppPreferences;
import backend.EventBackend;

/** The attendee profile sheet as view-all's people page opens it for a member, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AttendeeSheetTest {
    private EventBackend backend;
    /**
     * Kept in a field because later steps read started activities and fragments from the host.
     * Each call to open replaces it.
     */
    private ViewAllNavigationActivity host;

    @Before
    public void seed() throws Exception {
        // Clears the shared preferences instance, so a signed-in id stored in an earlier test,
        // such as a3 in the self-view check, does not carry over.
        AppPreferences.instance = null;
        backend = TestBackend.start();
        // The attendees subsection lists group g1 under showProfile, and every seeded person
        // belongs to g1.
        backend.seed("state", "[{\"memberGroup\": [{\"id\": \"g1\", \"name\": \"Press\"}], \"webTab\": [{\"eventSectionMetaName\": \"PEOPLE\","
                + " \"eventSubsections\": [{\"eventSubectionMetaName\": \"ATTENDEES\", \"label\": \"Delegates\", \"defaultSortOrder\": \"Name\", \"showProfile\": [{\"mongodbId\": \"g1\"}]}]}]}]");
        // a1 and a2 share the category Press, so a1's similar profiles are only a2; a3 has no
        // category.
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Yves Roy\", \"firstName\": \"Yves\", \"lastName\": \"Roy\", \"memberGroup\": \"g1\", \"category\": \"Press\"},"
                + " {\"id\": \"a2\", \"name\": \"Bea\", \"memberGroup\": \"g1\", \"category\": \"Press\"}, {\"id\": \"a3\", \"name\": \"Carl\", \"memberGroup\": \"g1\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The sheet of the member, once view-all's people page opened it and it shows the member. */
    private AttendeeListDialogFragment open(String memberId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllNavigationActivity.class)
                .putExtra("LOAD_FRAGMENT", "PEOPLE").putExtra("TAB", "Delegate").putExtra("CONTEXT_ID", memberId);
        host = Robolectric.buildActivity(ViewAllNavigationActivity.class, intent).setup().get();
        // Two waits: first for the sheet to be added under its TAG, then for its detail response,
        // so tests start from loaded member data.
        await(() -> host.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG) != null);
        AttendeeListDialogFragment sheet = (AttendeeListDialogFragment) host.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG);
        await(() -> sheet.peopleDetailResponse != null);
        return sheet;
    }

    /** Taps an option of the sheet's options popup. */
    private void option(AttendeeListDialogFragment sheet, int id) {
        // Opens the options popup from the report icon. The shadow application's latest popup
        // window is the one just shown.
        click(sheet.layoutBottomSheetBinding.ivReportOption);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(id));
        // Choosing an option must also dismiss the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void memberShowsWithSimilarProfilesAndTheReportOptionUnlessSelf() throws Exception { // B21, B23
        AttendeeListDialogFragment sheet = open("a1");
        assertEquals("Yves Roy", ((TextView) sheet.getView().findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, sheet.layoutBottomSheetBinding.ivReportOption.getVisibility());
        assertEquals(View.GONE, sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.getVisibility());
        // Waits because similar profiles arrive after the member. For a1 the list matches only a2,
        // by the shared category.
        await(() -> rows(sheet.layoutBottomSheetBinding.rvMembers).equals(Arrays.asList("Bea")));
        assertEquals(View.VISIBLE, sheet.layoutBottomSheetBinding.layoutMembers.getVisibility());

        // Marking a3 as signed in makes the second sheet a self view. There the report option is
        // INVISIBLE rather than GONE, so it keeps its layout space.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("LoggedInUSerMongoId", "a3");
        AttendeeListDialogFragment self = open("a3");
        assertEquals(View.INVISIBLE, self.layoutBottomSheetBinding.ivReportOption.getVisibility());
        // Carl has no category, so no similar profiles: the section stays hidden.
        await(() -> self.layoutBottomSheetBinding.layoutMembers.getVisibility() == View.GONE);
    }

    @Test
    public void blockedMemberLeadsToBlockedUsersWhereUnblockDropsTheRow() throws Exception { // B22, B29, B30
        // Both a1 and a2 are seeded as blocked, so a1's sheet opens in the blocked state and the
        // blocked list starts with two rows.
        backend.seed("blockedUsers", "[{\"id\": \"a1\", \"name\": \"Yves Roy\"}, {\"id\": \"a2\", \"name\": \"Bea\"}]");
        AttendeeListDialogFragment sheet = open("a1");
        assertEquals(View.VISIBLE, sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.getVisibility());
        assertEquals(View.GONE, sheet.layoutBottomSheetBinding.bottomSheetNestedScroll.getVisibility());
        assertEquals(View.INVISIBLE, sheet.layoutBottomSheetBinding.ivReportOption.getVisibility());
        assertEquals("User blocked", sheet.layoutBottomSheetBinding.tvBlockedText.getText().toString());
        // The blocked panel is shown with the sheet fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.bottomSheetBehavior().getState());

        click(sheet.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers);
        // Robolectric records the intent without starting the activity, so the test builds
        // BlockedUsersActivity from it by hand.
        Intent started = shadowOf(host).getNextStartedActivity();
        BlockedUsersActivity blocked = Robolectric.buildActivity(BlockedUsersActivity.class, started).setup().get();
        RecyclerView list = blocked.findViewById(R.id.rvBlockedUsers);
        // Waits for the adapter and for two laid-out rows, with layout forced before the children
        // are counted.
        await(() -> blocked.getBlockedUsersAdapter() != null && laidOut(list).getChildCount() == 2);
        // Unblocking the first row, a1, leaves a2 and drops the backend's blocked list to one
        // entry. Unblocking a2 then empties the list and shows the no-data view.
        click(list.getChildAt(0).findViewById(R.id.tvUnblock));
        await(() -> laidOut(list).getChildCount() == 1);
        assertEquals("Bea", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(1, backend.list("blockedUsers").size());
        click(list.getChildAt(0).findViewById(R.id.tvUnblock));
        await(() -> blocked.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, blocked.getBlockedUsersAdapter().getItemCount());
    }

    @Test
    public void blockFromTheOptionsIsConfirmedThenShowsTheBlockedPanel() throws Exception { // B26, B24
        AttendeeListDialogFragment sheet = open("a1");
        option(sheet, R.id.tvBlock);
        // The most recent analytics event must be the block click.
        assertTrue(AnalyticsService.getInstance(null).events.get(AnalyticsService.getInstance(null).events.size() - 1).contains("click block user"));
        // The confirmation is found under ReportDialogFragment's TAG yet cast to
        // BlockUserBottomSheet, so the block sheet is added under that same tag string.
        BlockUserBottomSheet confirm = (BlockUserBottomSheet) host.getSupportFragmentManager().findFragmentByTag(ReportDialogFragment.TAG);
        ViewGroup content = (ViewGroup) confirm.getView();
        // Child 0 is the title naming the member; tapping child 2 confirms the block.
        assertEquals("BLOCK Yves Roy ?", ((TextView) content.getChildAt(0)).getText().toString());
        click(content.getChildAt(2));
        await(() -> sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sheet.layoutBottomSheetBinding.bottomSheetNestedScroll.getVisibility());
        assertEquals(View.INVISIBLE, sheet.layoutBottomSheetBinding.ivReportOption.getVisibility());
        // After confirming, the confirmation sheet is removed and the backend's first blocked user
        // is a1.
        assertFalse(confirm.isAdded());
        assertEquals("a1", backend.list("blockedUsers").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void reportFromTheOptionsIsSentOrShowsItsError() throws Exception { // B25, B27, B28
        AttendeeListDialogFragment sheet = open("a1");
        option(sheet, R.id.tvReport);
        assertTrue(AnalyticsService.getInstance(null).events.get(AnalyticsService.getInstance(null).events.size() - 1).contains("click report user"));
        ReportDialogFragment report = (ReportDialogFragment) host.getSupportFragmentManager().findFragmentByTag(ReportDialogFragment.TAG);
        ((EditText) report.getView().findViewById(R.id.etReason)).setText("Spam");
        // A successful submit closes the dialog, shows a toast and clears the submitting flag.
        click(report.layoutBottomSheetBinding.getBtnSubmit());
        await(() -> !report.isAdded());
        assertEquals("Your report was sent", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isSubmitting());
        // The backend received exactly the member id and the typed reason as JSON.
        assertEquals("{\"id\":\"a1\",\"reason\":\"Spam\"}", backend.list("reports").get(0).toString());

        // From here the report call answers 500, so the second report fails.
        TestBackend.seedError(backend, "users/report", 500, "Down");
        option(sheet, R.id.tvReport);
        ReportDialogFragment failed = (ReportDialogFragment) host.getSupportFragmentManager().findFragmentByTag(ReportDialogFragment.TAG);
        View submit = failed.layoutBottomSheetBinding.getBtnSubmit();
        submit.performClick();
        // Checked right after the tap, with no wait, so the button is disabled while the request
        // is outstanding.
        assertFalse(submit.isEnabled());
        // The snackbar is shown in the dialog's own window, so it is searched from the dialog's
        // decor view rather than the activity's.
        await(() -> failed.sheetDialog().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = failed.sheetDialog().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // After the failure, the HTTP reason text for 500 is shown, the button is enabled again
        // and the dialog stays open.
        assertEquals("Internal Server Error", message.getText().toString());
        assertTrue(submit.isEnabled());
        assertTrue(failed.isAdded());
    }
}
