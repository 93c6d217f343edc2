/*
 * Tests the main screen under Robolectric against a backend started fresh for each test. seed()
 * resets the preferences singleton and seeds tag settings and one event state. That state has two
 * mobile tabs, two event pictures, an on-site and a virtual member group, and a People web section
 * with two subsections. Each test then seeds its own navigation answer and opens the activity
 * through open(), which waits until the mobile tabs are shown. It then checks the preferences,
 * views, fragments and started activities that result, including the path from the splash screen
 * and an error that leaves the tabs empty.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.ui.activity.scan_lead.ScanLeadActivity;
import com.torritra.ui.activity.splash.SplashScreenActivity;
import com.torritra.ui.activity.survey.GeneralSurveyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import app.chat.PeopleFragment;
import app.chat.PeopleAttendeesFragment;
import app.chat.databinding.MainBinding;
import app.reception.UpdateDialogFragment;
import app.theme.ThemeColors;
import app.utils.AppPreferences;
import app.utils.AppUtils;
import backend.EventBackend;

/** The main screen as the launcher opens it, applying the event's state and the user's navigation answer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The SPEAKERS subsection is visible only to group g9, so a user in g1 or in no group gets
     * just the ATTENDEES tab. isPoweredBy 0 and isShowEventDate "0" are what the branding test
     * expects to hide the powered-by line and the date. Some tests build variants with
     * String.replace, so the substrings they replace must stay exactly as written here.
     */
    private static final String STATE = "[{\"eventId\": \"1\", \"eventName\": \"Expo\", \"eventType\": \"HYBRID\","
            + " \"eventSettings\": {\"isPoweredBy\": 0, \"enableEventLogoInNavigation\": 1, \"isShowEventDate\": \"0\"},"
            + " \"eventData\": [{\"imgFileName\": \"logo.png\", \"position\": \"1\"}, {\"imgFileName\": \"hall.png\", \"position\": \"2\"}],"
            + " \"memberGroup\": [{\"id\": \"g1\", \"attendanceType\": \"ON_SITE\"}, {\"id\": \"g2\", \"attendanceType\": \"VIRTUAL\"}],"
            + " \"mobileTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSectionMetaId\": \"4\", \"label\": \"Network\"},"
            + " {\"eventSectionMetaName\": \"AGENDA\", \"eventSectionMetaId\": \"5\", \"label\": \"Agenda\"}],"
            + " \"webTab\": [{\"eventSectionMetaName\": \"PEOPLE\", \"eventSectionMetaId\": \"4\", \"label\": \"People hub\","
            + " \"isMobileview\": \"0\", \"isVisible\": \"1\", \"eventSubsections\": [{\"eventSubectionMetaName\": \"ATTENDEES\","
            + " \"label\": \"Delegates\", \"defaultSortOrder\": \"Name\"}, {\"eventSubectionMetaName\": \"SPEAKERS\","
            + " \"label\": \"Speakers\", \"visibleTo\": \"g9\"}]}]}]";

    /**
     * A new backend is started in seed() and stopped in stop(), so seeded lists never carry over
     * between tests.
     */
    private EventBackend backend;

    @Before
    public void seed() throws Exception {
        // Clearing the cached instance makes the next getInstance call build a new one, so
        // preference values written in one test are not read back in the next.
        AppPreferences.instance = null;
        backend = TestBackend.start();
        // Tag settings are one empty object, enough for the screen to load without tag data.
        backend.seed("tagSettings", "[{}]");
        backend.seed("state", STATE);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * setup() drives the activity to resumed. The event state arrives asynchronously, so the
     * helper waits on mobileTabsShown before the caller reads any tab.
     */
    private static MainActivity open(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> main.mobileTabsShown);
        return main;
    }

    private static MainActivity open() throws InterruptedException {
        // The plain intent carries no extras, so no section is requested and the default first tab
        // applies.
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static SharedPreferences prefs() {
        // This is the SharedPreferences held by the same AppPreferences singleton the activity
        // writes to. The assertions read the activity's own results.
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    private static String tab(RecyclerView tabs, int position) {
        // laidOut forces a layout pass first. getChildAt indexes attached children, so a position
        // only matches the adapter position while every tab fits on screen.
        return ((TextView) laidOut(tabs).getChildAt(position).findViewById(R.id.txtTab)).getText().toString();
    }

    @Test
    public void launcherOpensThePeopleTabOfTheEventState() throws Exception { // A1 tabs, B reachable
        // onboardingDone YES keeps onboarding from starting, and group g1 excludes the g9-only
        // subsection.
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\", \"memberGroup\": \"g1\"}}]");
        // The two people are seeded out of alphabetical order, so the order checked below proves
        // that the list was sorted.
        backend.seed("people", "[{\"id\": \"a1\", \"name\": \"Yves\", \"memberGroup\": \"\"}, {\"id\": \"a2\", \"name\": \"Abe\", \"memberGroup\": \"\"}]");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash finishes only after it has started the next screen, so the intent it started
        // is read after this wait.
        await(splash::isFinishing);
        MainActivity main = open(shadowOf(splash).getNextStartedActivity());
        MainBinding binding = main.getBinding();

        // The bottom bar has the two known sections, under their labels.
        assertEquals(2, main.mobileTabs.size());
        // The bottom tab shows the mobileTab entry's label, not its section name.
        assertEquals("Network", tab(binding.bottomTabsRecycler, 0));
        assertEquals("Agenda", tab(binding.bottomTabsRecycler, 1));
        // The reception row takes its label from the webTab entry, which differs from the mobile
        // label for the same section.
        assertEquals("People hub", tab(binding.receptionTabsRecycler, 0));
        assertEquals(View.VISIBLE, binding.receptionTabsRecycler.getVisibility());
        // Only the subsection visible to the user's group becomes a people tab.
        assertEquals("[ATTENDEES]", main.tabTypes.toString());
        assertEquals("[Delegates]", main.tabLabels.toString());
        assertEquals("[Name]", main.tabFilters.toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof PeopleFragment);
        assertTrue(main.mobileTabs.get(0).isSelected());
        // The tab's default order, by name, is the first list's.
        PeopleFragment people = (PeopleFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The people adapter's first page is the attendees list. It loads asynchronously and
        // follows the subsection's defaultSortOrder "Name", so the two seeded people arrive
        // sorted.
        await(() -> TestBackend.rows(((PeopleAttendeesFragment) people.adapter.getItemAt(0)).layoutBinding.attendeeList).equals(Arrays.asList("Abe", "Yves")));

        // A tap on the reception tab opens the same section.
        binding.receptionTabsRecycler.getChildAt(0).performClick();
        assertTrue(main.receptionFragmentArray.get(0).isSelected());
    }

    @Test
    public void aSectionAskedForThatIsNoTabOpensTheFirstTab() throws Exception { // A12
        // No memberGroup is given here, unlike the first test.
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\"}}]");
        // This drops the state seeded in seed(), so the edited state below is the only entry the
        // backend returns.
        backend.list("state").remove(0);
        // The edit turns isMobileview on for the People web section and appends a MEETINGS entry
        // with no label to the mobile tabs.
        backend.seed("state", STATE.replace("\"isMobileview\": \"0\"", "\"isMobileview\": \"1\"")
                .replace("\"label\": \"Agenda\"}]", "\"label\": \"Agenda\"}, {\"eventSectionMetaName\": \"MEETINGS\", \"eventSectionMetaId\": \"6\"}]"));
        // The intent asks for MEETINGS. The assertions expect the People fragment and the first
        // tab to be selected instead.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FRAGMENT_TO_SHOW", "MEETINGS"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof PeopleFragment);
        assertTrue(main.mobileTabs.get(0).isSelected());
        // The rest of the answer is applied: the event's pictures show.
        await(() -> main.getBinding().eventDataLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTabTapTintsItAndOpensItsScreen() throws Exception { // A12; the scan-lead entry
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\"}}]");
        backend.list("state").remove(0);
        // Agenda is swapped for a SCAN_LEADS entry that carries no label. The "Scan Leads" text
        // checked next therefore comes from the app itself.
        backend.seed("state", STATE.replace("\"AGENDA\", \"eventSectionMetaId\": \"5\", \"label\": \"Agenda\"", "\"SCAN_LEADS\", \"eventSectionMetaId\": \"9\""));
        MainActivity main = open();
        assertEquals("Scan Leads", tab(main.getBinding().bottomTabsRecycler, 1));
        View leads = main.getBinding().bottomTabsRecycler.getChildAt(1);
        leads.performClick();

        // The tapped tab's text takes the theme's accent colour, and the first tab loses its
        // selection.
        assertEquals(ThemeColors.INSTANCE.getThemeColor(main, main.getString(R.string.ACCENT_COLOR)),
                ((TextView) leads.findViewById(R.id.txtTab)).getCurrentTextColor());
        assertFalse(main.mobileTabs.get(0).isSelected());
        // Scan leads is not a fragment in the container but a separate activity started from the
        // tab.
        assertEquals(ScanLeadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stateSetsTheEventPrefsAndBranding() throws Exception { // A1
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\"}}]");
        MainActivity main = open();
        MainBinding binding = main.getBinding();

        assertEquals("Expo", prefs().getString("EVENT_NAME", ""));
        // isPoweredBy 0 in the state is stored here as false and also hides drawerPoweredBy below.
        assertFalse(prefs().getBoolean("IS_TORRITRA_BRANDING_ON", true));
        // logo.png is both the first eventData entry and the one at position "1".
        assertEquals("logo.png", prefs().getString("EVENT_LOGO_IN_NAV", ""));
        // Only g1 is ON_SITE in the state's member groups, so it is the one id stored.
        assertEquals("g1", prefs().getString("ON_SITE_GROUPS", ""));
        assertTrue(prefs().getBoolean("IS_HYBRID", false));
        assertTrue(prefs().getBoolean("ATTENDEES_TAB_VISIBILITY1", false));
        // Speakers is visible only to g9, and this navigation answer names no group, so its
        // visibility flag is false.
        assertFalse(prefs().getBoolean("SPEAKERS_TAB_VISIBILITY1", true));
        assertEquals(View.GONE, binding.drawerPoweredBy.getVisibility());
        assertEquals(View.VISIBLE, binding.eventLogo.getVisibility());
        assertEquals("Expo", binding.drawerEventName.getText().toString());
        // isShowEventDate "0" hides the date row.
        assertEquals(View.GONE, binding.eventDateLayout.getVisibility());
    }

    @Test
    public void stateErrorShowsItsMessage() throws Exception { // A1 error path
        // The transport status is 200 while the body carries code "500", so the failure is read
        // from the response body.
        backend.seed("errors", "[{\"path\": \"state\", \"status\": 200, \"code\": \"500\", \"message\": \"Event closed\"}]");
        // The activity is built directly rather than through open(), because the tabs this would
        // wait for never appear on this path.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shows(main.getWindow().getDecorView(), "Event closed"));
        assertTrue(main.mobileTabs.isEmpty());
    }

    @Test
    public void eventPicturesPageWithArrows() throws Exception { // A14, A15 (the next arrow)
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\"}}]");
        MainBinding binding = open().getBinding();

        // The pager holds the state's two eventData pictures. The previous arrow is hidden on the
        // first page and the next arrow on the last.
        assertEquals(2, binding.eventDataPager.getAdapter().getCount());
        assertEquals(View.GONE, binding.previousArrow.getVisibility());
        assertEquals(View.VISIBLE, binding.nextArrow.getVisibility());
        binding.nextArrow.performClick();
        assertEquals(1, binding.eventDataPager.getCurrentItem());
        assertEquals(View.VISIBLE, binding.previousArrow.getVisibility());
        assertEquals(View.GONE, binding.nextArrow.getVisibility());
        binding.previousArrow.performClick();
        assertEquals(0, binding.eventDataPager.getCurrentItem());
    }

    @Test
    public void navigationSetsTheUserPrefsAndSendsTheTimeZone() throws Exception { // A2, A5
        // The answer carries partner details, a visible general survey, a 24-hour format, a time
        // zone and interests, which the checks below read back.
        backend.seed("navigation", "[{\"partnerDetails\": {\"eId\": 7, \"eName\": \"Acme\", \"isPremium\": 1},"
                + " \"isGeneralSurveyVisible\": true, \"profile\": {\"timeFormat\": 24, \"timeZone\": \"Europe/Rome\","
                + " \"onboardingDone\": \"YES\", \"intrests\": [\"AI\"]}}]");
        MainActivity main = open();
        MainBinding binding = main.getBinding();

        assertEquals(7, prefs().getInt("PartnerId", 0));
        assertEquals("Acme", prefs().getString("BoothName", ""));
        assertEquals(1, prefs().getInt("isPremium", 0));
        assertEquals("ATTENDEE", prefs().getString("USER_ROLE", ""));
        // Interests are kept as a JSON array string, not as separate values.
        assertEquals("[\"AI\"]", prefs().getString("INTEREST", ""));
        assertTrue(prefs().getBoolean("IS_24_HOUR_FORMAT_1", false));
        // The raw navigation answer is stored as well, and it includes the zone.
        assertTrue(prefs().getString("NAVIGATE_NEW_DATA_1", "").contains("Europe/Rome"));
        // The bottom tabs wait for the server to take the user's zone.
        assertEquals("Europe/Rome", AppUtils.INSTANCE.getSavedTimezone(main));
        // The backend's timezone list records what the app posted, so this confirms the zone was
        // sent and not just saved.
        assertEquals("Europe/Rome", backend.list("timezone").get(0).getAsJsonObject().get("timeZone").getAsString());
        assertEquals(View.GONE, binding.loader.getVisibility());

        assertEquals(View.VISIBLE, binding.surveyLayout.getVisibility());
        // The survey text opens the general survey activity, while the icon beside it hides the
        // text.
        binding.surveyText.performClick();
        assertEquals(GeneralSurveyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        binding.surveyIcon.performClick();
        assertEquals(View.GONE, binding.surveyText.getVisibility());
    }

    @Test
    public void onboardingStartsForAProfileNotOnboarded() throws Exception { // A3
        // showOnboarding true with onboardingDone NO is the case that starts onboarding.
        backend.seed("navigation", "[{\"showOnboarding\": true, \"profile\": {\"onboardingDone\": \"NO\"}}]");
        MainActivity main = open();

        // Onboarding is started for a result under the activity's own request code, and a
        // preference records that it has begun.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OnBoardingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(main.onboardingRequestCode, started.requestCode);
        assertTrue(prefs().getBoolean("IS_ONBOARD_STARTED", false));
    }

    @Test
    public void updateCheckOffersANewerRelease() throws Exception { // A4
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"yes\"}}]");
        // Of the two Android releases, 1.2.0 is newer. The iOS release has a higher version but a
        // different device type. The dialog shown carries the 1.2.0 release's button title.
        backend.seed("appReleases", "[{\"deviceType\": \"ANDROID\", \"organiserId\": 1, \"version\": \"1.0.0\"},"
                + " {\"deviceType\": \"ANDROID\", \"organiserId\": 1, \"version\": \"1.2.0\", \"message\": \"New halls\","
                + " \"buttonTitle\": \"Update\", \"compulsory\": true, \"link\": \"https://example.org/app\"},"
                + " {\"deviceType\": \"IOS\", \"organiserId\": 1, \"version\": \"2.0.0\"}]");
        // The user is marked logged in before the activity is built.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IsLoggedIn", true);
        MainActivity main = open();

        await(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
        // The offered release has compulsory true, so the dialog cannot be cancelled.
        assertFalse(dialog.isCancelable());
        assertEquals("Update", dialog.requireArguments().getString("buttonTitle"));
    }

    @Test
    public void tapsUnfoldAndFoldTheTabSheet() throws Exception { // A11, A10
        backend.seed("navigation", "[{\"profile\": {\"onboardingDone\": \"YES\"}}]");
        MainActivity main = open();
        // The sheet starts collapsed. Both state changes are awaited because the behavior settles
        // after the click rather than during it.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.bottomSheetBehavior.getState());
        main.getBinding().bottomSheet.performClick();
        await(() -> main.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);

        main.getBinding().bottomSheetHandle.performClick();
        await(() -> main.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }
}
