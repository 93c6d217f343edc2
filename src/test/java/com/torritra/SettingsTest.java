/*
 * Drives the profile page's settings screens under Robolectric. Each test builds MainActivity,
 * follows the drawer's profile entry and the settings row to one page, then works its checkboxes,
 * switches and save buttons. It checks what reached the screen, the preferences and the requests
 * the backend recorded. A new EventBackend is started before each test and stopped after it, so
 * seeded answers and recorded requests stay within one test. Most tests end by seeding a 500 on
 * the endpoint just used and saving again, expecting an error dialog. Idling the main looper and
 * await calls let asynchronous answers land before each assertion.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity;
import com.torritra.ui.activity.login.LoginActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.config.EventConfig;
import app.onboarding.GdprFragment;
import app.reception.TimeFormatFragment;
import app.utils.AppPreferences;
import app.utils.AppUtils;
import app.utils.DateTimeUtils;
import backend.EventBackend;
import sheets.TimezoneBottomSheetFragment;

/** The settings pages as the profile page's settings entry opens them, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each test seeds answers into this through seed and seedError, and reads the requests it
     * recorded through first and list.
     */
    private EventBackend backend;

    @Before
    public void seed() throws Exception {
        // A new backend for every test, so data seeded by one test never answers another test's
        // requests.
        backend = TestBackend.start();
    }

    @After
    public void stop() {
        // JUnit runs @After even when a test's assertion fails, so each backend started in seed()
        // is stopped.
        backend.stop();
    }

    /** ProfileActivity from the drawer, its settings page open. */
    private static ProfileActivity openSettings() {
        // setup() takes the activity through create, start, resume and visible, so the drawer's
        // views can be clicked at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawerProfile).performClick();
        // Under Robolectric the click only records the intent on MainActivity's shadow;
        // getNextStartedActivity takes it, and ProfileActivity is built from it by hand.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Advances the simulated clock by 500 ms so delayed work posted while the profile page
        // starts has run before tvSettings is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        profile.findViewById(R.id.tvSettings).performClick();
        // idle() runs only tasks already due and does not move the clock, unlike idleFor above.
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    /**
     * Every call builds a new MainActivity and ProfileActivity, so a test that calls it twice
     * works on two separate pages; entry is the id of a row on the settings page.
     */
    private static ProfileActivity openPage(int entry) {
        ProfileActivity profile = openSettings();
        profile.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    private static String text(ProfileActivity profile, int id) throws InterruptedException {
        // The lookup goes through the window's decor view, so views attached outside the content
        // layout are found too; the cast and getText run only after await has seen the view.
        await(() -> profile.getWindow().getDecorView().findViewById(id) != null);
        return ((TextView) profile.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    // D8, D7: the notification form by the organiser's flags (ResponseObserver2 kind 12); the switch is sent and its answer keeps it (kind 22)
    @Test
    public void notificationFormAndSwitchSave() throws Exception {
        // The seeded settings switch desktop newChat off, and the organiser flags tie isDesktop to
        // type id 2 and isEmail to type id 73.
        backend.seed("webSettings", "[{\"DESKTOP\": {\"newChat\": false}, \"organiserSetting\": [{\"isDesktop\": 1,"
                + " \"communityFunctionalityTypeId\": 2}, {\"isEmail\": 1, \"communityFunctionalityTypeId\": 73}]}]");
        ProfileActivity profile = openPage(R.id.tvNotifications);
        // Waiting for the email layout to show gives the seeded settings time to arrive before the
        // checkbox states are read.
        await(() -> profile.findViewById(R.id.layoutEmailSettings).getVisibility() == View.VISIBLE);
        CheckBox chat = profile.findViewById(R.id.cbDesktopNewChat);
        assertTrue(chat.getVisibility() == View.VISIBLE && !chat.isChecked());
        assertEquals(View.GONE, profile.findViewById(R.id.cbDesktopNewPoll).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cbEmailMentions).getVisibility());

        profile.findViewById(R.id.notificationSwitch).performClick();
        // The preference turns to YES only once the answer arrives, so the recorded profile
        // request is read after the wait.
        await(() -> "YES".equals(AppPreferences.getInstance(profile).getString("NOTIFICATION_SETTING", "")));
        assertEquals("YES", backend.first("profile").getAsJsonObject().get("notificationSetting").getAsString());
    }

    // D16: web settings loaded, changed, saved with the "updated" snackbar (kind 14); then a failed save
    @Test
    public void webSettingsSaveShowsTheUpdatedSnackbar() throws Exception {
        // isOptOutChat YES must come back as a checked box; the meeting box is then clicked so
        // that YES is sent for it.
        backend.seed("webSettings", "[{\"isOptOutChat\": \"YES\"}]");
        ProfileActivity profile = openPage(R.id.tvWebSettings);
        CheckBox chat = profile.findViewById(R.id.cbOptOutChat);
        await(chat::isChecked);
        profile.findViewById(R.id.cbOptOutMeeting).performClick();
        profile.findViewById(R.id.btnSave).performClick();
        assertEquals("Updated successfully", text(profile, R.id.snackbar_text));
        assertEquals("YES", backend.first("webSettings").getAsJsonObject().get("isOptOutMeeting").getAsString());

        // From here the update endpoint answers 500, so a second save on the same page must raise
        // a dialog, not the snackbar.
        seedError(backend, "settings/web/update", 500, "Down");
        profile.findViewById(R.id.btnSave).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    // D17: the GDPR form from the web settings' gdpr: opt-outs by flag, checked by "YES", legal links; no gdpr hides the opt-outs
    @Test
    public void gdprFormFollowsTheWebSettings() throws Exception {
        // The gdpr block enables the legal section and only the chat and attendee opt-outs, and
        // gives only a privacy link, so the terms label stays hidden.
        backend.seed("webSettings", "[{\"isOptOutChat\": \"YES\", \"gdpr\": {\"isShowLegal\": 1, \"isOptOutChat\": 1,"
                + " \"isOptOutAttendee\": 1, \"privacyPolicy\": {\"link\": \"https://example.org/privacy\"}}}]");
        ProfileActivity profile = openPage(R.id.tvGdpr);
        // The GDPR page is a fragment in frmProfileContainer, so its views are reached through the
        // fragment rather than the activity.
        GdprFragment gdpr = (GdprFragment) profile.getSupportFragmentManager().findFragmentById(R.id.frmProfileContainer);
        await(() -> gdpr.getBinding().getOptOutChat().isChecked());
        assertEquals(View.GONE, gdpr.getBinding().getOptOutMeeting().getVisibility());
        assertEquals(View.VISIBLE, gdpr.getBinding().getOptOutAttendee().getVisibility());
        assertEquals(View.VISIBLE, gdpr.getBinding().getLegalLayout().getVisibility());
        assertEquals(View.GONE, gdpr.getBinding().getTermsLabel().getVisibility());
        assertEquals("https://example.org/privacy", gdpr.getPrivacyLink());

        // The first seeded entry is dropped and an empty object seeded, so the second page sees
        // web settings with no gdpr block.
        backend.list("webSettings").remove(0);
        backend.seed("webSettings", "[{}]");
        GdprFragment bare = (GdprFragment) openPage(R.id.tvGdpr).getSupportFragmentManager().findFragmentById(R.id.frmProfileContainer);
        await(() -> bare.getBinding().getOptOutGroup().getVisibility() == View.GONE);
        assertEquals(View.GONE, bare.getBinding().getLegalLayout().getVisibility());
    }

    // D11, D15: privacy settings saved: button out of loading and the snackbar (kind 24); a failed save shows its error (ResponseObserver2 kind 13)
    @Test
    public void privacySaveShowsTheSnackbarThenAnError() throws Exception {
        ProfileActivity profile = openPage(R.id.tvPrivacy);
        profile.findViewById(R.id.cbOptOutAttendee).performClick();
        profile.findViewById(R.id.btnSave).performClick();
        assertEquals("Updated successfully", text(profile, R.id.snackbar_text));
        // An enabled save button after the snackbar shows the button left its loading state.
        assertTrue(profile.findViewById(R.id.btnSave).isEnabled());
        assertEquals("YES", backend.first("profile").getAsJsonObject().get("isOptOutAttendee").getAsString());

        seedError(backend, "profile/update", 500, "Down");
        profile.findViewById(R.id.btnSave).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    // D13, D14: logout: settings cleared, the stack finished, LoginActivity with IS_FROM_LOGOUT; a failed logout shows its error (ResponseObserver2 kind 11)
    @Test
    public void logoutOpensLoginThenAnError() throws Exception {
        ProfileActivity profile = openPage(R.id.tvAccount);
        // Set before logout so that the empty read afterwards proves logout cleared it.
        AppPreferences.getInstance(profile).putString("NOTIFICATION_SETTING", "YES");
        profile.findViewById(R.id.btnLogout).performClick();
        // The profile page finishing, then an intent for LoginActivity carrying IS_FROM_LOGOUT
        // true, is what a successful logout must produce.
        await(profile::isFinishing);
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("IS_FROM_LOGOUT", false));
        assertEquals("", AppPreferences.getInstance(profile).getString("NOTIFICATION_SETTING", ""));
        // Exactly one logout request must have been recorded.
        assertEquals(1, backend.list("logouts").size());

        seedError(backend, "logout", 500, "Down");
        // A new page is opened because the first one finished on logout.
        openPage(R.id.tvAccount).findViewById(R.id.btnLogout).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits for the error dialog of a seeded failure. */
    private static void awaitServerError() throws InterruptedException {
        // Matches the dialog's android message text, not just any showing dialog, so the 500 must
        // have surfaced as "Internal Server Error".
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView
                && "Internal Server Error".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
    }

    /** The time-zone sheet the page's zone opens, searched for [query]; its rows laid out. */
    private static TimezoneBottomSheetFragment zoneSheet(ProfileActivity profile, String query) {
        profile.findViewById(R.id.tvTimezone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a child fragment of the page in frmProfileContainer, found by its tag.
        TimezoneBottomSheetFragment sheet = (TimezoneBottomSheetFragment) profile.getSupportFragmentManager()
                .findFragmentById(R.id.frmProfileContainer).getChildFragmentManager().findFragmentByTag("TimezoneBottomSheetFragment");
        ((EditText) sheet.requireView().findViewById(R.id.etSearch)).setText(query);
        // Laid out after the search text is set, so the filtered rows exist as child views for
        // rows() and getChildAt.
        laidOut(sheet.requireView().findViewById(R.id.rvTimezones));
        return sheet;
    }

    // D20, D9: the sheet's apply gives the page the zone picked (the device's when none is); the save keeps zone and format and restarts the main screen (kind 23); then a failed save
    @Test
    public void timezonePickedAndSaved() throws Exception {
        ProfileActivity profile = openPage(R.id.tvTimezoneSettings);
        // Applying with an empty search and no row picked must give the device's default zone
        // description.
        zoneSheet(profile, "").requireView().findViewById(R.id.btnApply).performClick();
        assertEquals(AppUtils.INSTANCE.defaultTimezoneDescription(profile), text(profile, R.id.tvTimezone));
        RecyclerView zones = zoneSheet(profile, "Rome").requireView().findViewById(R.id.rvTimezones);
        // The search for Rome must leave exactly one row, with its GMT offset in the label.
        assertEquals(List.of("(GMT+01:00) Europe/Rome"), rows(zones));
        zones.getChildAt(0).performClick();
        // btnApply belongs to the sheet, not the RecyclerView, so it is found through the root
        // view.
        zones.getRootView().findViewById(R.id.btnApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("(GMT+01:00) Europe/Rome", text(profile, R.id.tvTimezone));
        profile.findViewById(R.id.switch24Hour).performClick();
        profile.findViewById(R.id.btnSave).performClick();
        // Saving finishes the profile page and starts MainActivity, which is the restart of the
        // main screen.
        await(profile::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Europe/Rome", AppUtils.INSTANCE.getSavedTimezone(profile));
        assertEquals("24", AppPreferences.getInstance(profile).getString("TIME_FORMAT_VALUE", ""));
        assertEquals("Europe/Rome", backend.first("webSettings").getAsJsonObject().get("timeZone").getAsString());

        seedError(backend, "settings/web/update", 500, "Down");
        // A new page again, since the successful save finished the previous one.
        openPage(R.id.tvTimezoneSettings).findViewById(R.id.btnSave).performClick();
        awaitServerError();
    }

    // D9, D10: the 24-hour clock saved on the time-zone page is the clock of every time shown and of the
    // time-format sheet, after the main screen's restart too
    @Test
    public void theClockSavedOnTheZonePageHoldsAfterTheRestart() throws Exception {
        // The navigation answer carries timeFormat 12, so the HH:mm pattern read later can only
        // come from the switch saved on this page.
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\", \"timeFormat\": 12}}]");
        ProfileActivity profile = openPage(R.id.tvTimezoneSettings);
        profile.findViewById(R.id.switch24Hour).performClick();
        profile.findViewById(R.id.btnSave).performClick();
        await(profile::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // Waiting for navigateResponse makes sure the navigation answer, with its 12-hour format,
        // has arrived before the pattern is read.
        await(() -> main.navigateResponse != null);
        assertEquals("HH:mm", DateTimeUtils.getTimePattern(main));
        // openPage builds a further MainActivity, so the checked switch shows that the saved
        // 24-hour clock outlives one instance.
        ProfileActivity format = openPage(R.id.tvTimeFormat);
        TimeFormatFragment sheet = (TimeFormatFragment) format.getSupportFragmentManager().findFragmentByTag("TimeFormatFragment");
        assertTrue(((CompoundButton) sheet.requireView().findViewById(R.id.switch24Hour)).isChecked());
    }

    // D21: the sheet's reset clears the search and selects the saved zone
    @Test
    public void timezoneSheetResetSelectsTheSavedZone() {
        ProfileActivity profile = openPage(R.id.tvTimezoneSettings);
        // Saved just before the sheet opens, so reset has a zone other than the device's to
        // select.
        AppUtils.INSTANCE.saveTimezone(profile, "Asia/Tokyo", "(GMT+09:00) Asia/Tokyo");
        TimezoneBottomSheetFragment sheet = zoneSheet(profile, "Rome");
        sheet.requireView().findViewById(R.id.ivClear).performClick();
        assertEquals("", ((EditText) sheet.requireView().findViewById(R.id.etSearch)).getText().toString());
        assertEquals("Asia/Tokyo", sheet.getTimezone().getName());
        // More than 100 rows shows that reset also dropped the Rome filter from the list, not only
        // from the text field.
        assertTrue(((RecyclerView) sheet.requireView().findViewById(R.id.rvTimezones)).getAdapter().getItemCount() > 100);
    }

    // D10, D19: the time-format sheet sends the zone and format as the user's time zone, keeps the 24-hour switch and restarts the main screen (kind 16); then a failed save
    @Test
    public void timeFormatSheetSaves() throws Exception {
        ProfileActivity profile = openPage(R.id.tvTimeFormat);
        TimeFormatFragment sheet = (TimeFormatFragment) profile.getSupportFragmentManager().findFragmentByTag("TimeFormatFragment");
        sheet.requireView().findViewById(R.id.switch24Hour).performClick();
        sheet.requireView().findViewById(R.id.btnSave).performClick();
        await(profile::isFinishing);
        // The 24-hour flag is stored per event, under a key ending in EventConfig.eventId.
        assertTrue(AppPreferences.getInstance(profile).getBoolean("IS_24_HOUR_FORMAT_" + EventConfig.eventId, false));
        // The time-format save is recorded under timezone, not webSettings, with timeFormat 24.
        assertEquals(24, backend.first("timezone").getAsJsonObject().get("timeFormat").getAsInt());
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        seedError(backend, "users/timezone", 500, "Down");
        ProfileActivity again = openPage(R.id.tvTimeFormat);
        ((TimeFormatFragment) again.getSupportFragmentManager().findFragmentByTag("TimeFormatFragment")).requireView().findViewById(R.id.btnSave).performClick();
        awaitServerError();
        // A failed save must leave the page open.
        assertTrue(!again.isFinishing());
    }

    // D12: contact settings saved: the snackbar (kind 28); then a failed save
    @Test
    public void contactSettingsSave() throws Exception {
        ProfileActivity profile = openPage(R.id.tvContactSettings);
        profile.findViewById(R.id.cbShareContact).performClick();
        profile.findViewById(R.id.btnSave).performClick();
        assertEquals("Updated successfully", text(profile, R.id.snackbar_text));
        // The button is enabled again once the answer has shown the snackbar.
        assertTrue(profile.findViewById(R.id.btnSave).isEnabled());
        assertEquals("YES", backend.first("profile").getAsJsonObject().get("isShareContact").getAsString());

        seedError(backend, "profile/update", 500, "Down");
        profile.findViewById(R.id.btnSave).performClick();
        awaitServerError();
    }

    // D18: an opt-out saved with its own progress button: the answer releases that button and shows its message (kind 16); then a failed save
    @Test
    public void progressButtonSave() throws Exception {
        ProfileActivity profile = openPage(R.id.tvChatMeetings);
        profile.findViewById(R.id.cbOptOutChat).performClick();
        profile.findViewById(R.id.btnSaveChat).performClick();
        // Read straight after the click: the progress button stays disabled while the request is
        // pending, and is enabled again after "Settings saved".
        assertTrue(!profile.findViewById(R.id.btnSaveChat).isEnabled());
        assertEquals("Settings saved", text(profile, R.id.snackbar_text));
        assertTrue(profile.findViewById(R.id.btnSaveChat).isEnabled());
        assertEquals("YES", backend.first("webSettings").getAsJsonObject().get("isOptOutChat").getAsString());

        seedError(backend, "settings/web/update", 500, "Down");
        // The failing save uses the meeting button, which must also be enabled again after the
        // error.
        profile.findViewById(R.id.btnSaveMeeting).performClick();
        awaitServerError();
        assertTrue(profile.findViewById(R.id.btnSaveMeeting).isEnabled());
    }

    // D22: change password from the settings page; its back button closes it (ScreenClickListener mode 8)
    @Test
    public void changePasswordBackCloses() {
        ProfileActivity profile = openPage(R.id.tvChangePassword);
        // ChangePasswordActivity is built from the intent the settings row started; the back arrow
        // must finish it directly.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        change.findViewById(R.id.ivBack).performClick();
        assertTrue(change.isFinishing());
    }
}
