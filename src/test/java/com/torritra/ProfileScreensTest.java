/*
 * Robolectric tests open ProfileActivity the way MainActivity's drawer starts it, over a backend
 * seeded with Ada Byron's profile, two looking-for options and web settings that opt out of chat.
 * openProfile launches the started intent itself and advances the main looper so the profile
 * answer arrives. tab moves the ViewPager to the page whose fragment has the requested class. Each
 * error case seeds a 500 answer with seedError, and shownError reads the showing dialog's message;
 * the expected text is "Internal Server Error" rather than the seeded "Down".
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.scan_lead.ScanLeadNotification;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.profile.ProfileActivity;
import com.torritra.ui.activity.profile.ProfileSectionsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.adapters.BookmarkPagerAdapter;
import app.observers.UserProfileFragment;
import app.onboarding.LookingForFragment;
import app.profile.ProfileInfoFragment;
import app.profile.ProfileInterestsFragment;
import app.profile.ProfileDetailsFragment;
import backend.EventBackend;

/** The user's profile as MainActivity's drawer opens it, over the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * A fresh backend for each test, created in seed and stopped in stop.
     */
    private EventBackend backend;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.start();
        // The "intrests" values Retail and Farming are what the interests tab later shows as
        // "Retail\nFarming", and "Grows maize" fills the about tab.
        backend.seed("profile", "[{\"firstName\": \"Ada\", \"lastName\": \"Byron\", \"designation\": \"Analyst\","
                + " \"intrests\": [\"Retail\", \"Farming\"], \"about\": \"Grows maize\"}]");
        // Both entries belong to LOOKING_FOR_LIST; pick addresses them by index, with 0 for
        // Investors and 1 for Advice.
        backend.seed("options", "[{\"listName\": \"LOOKING_FOR_LIST\", \"name\": \"Investors\"}, {\"listName\": \"LOOKING_FOR_LIST\", \"name\": \"Advice\"}]");
        // isOptOutChat "YES" is what leaves cbOptOutChat checked on the sections screen.
        backend.seed("webSettings", "[{\"isOptOutChat\": \"YES\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The profile screen from the drawer's profile entry, once its delayed profile request is answered. */
    private static ProfileActivity openProfile() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawerProfile).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // ProfileActivity from that intent.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Advances the main looper clock 500 ms so tasks posted with a delay up to then get to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return profile;
    }

    /** The profile page's tab showing a [type] screen, as a tap on its tab shows it. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(ProfileActivity profile, Class<T> type) {
        ViewPager pager = profile.findViewById(R.id.vpProfile);
        BookmarkPagerAdapter pages = (BookmarkPagerAdapter) pager.getAdapter();
        // Searches forward from position 0 for the first page whose fragment is an instance of
        // type.
        int position = 0;
        while (!type.isInstance(pages.getItemAt(position))) position++;
        pager.setCurrentItem(position);
        // Lays out the pager and idles the looper so the selected page's fragment creates its view
        // and starts its work before it is returned.
        laidOut(pager);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) pages.getItemAt(position);
    }

    private static String shownError() throws InterruptedException {
        // Waits until the latest dialog is showing, then returns its message text.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String snackbar(Activity activity) throws InterruptedException {
        await(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    /** Picks [option] in the OptionPickerDialog the tap on [field] opens. */
    private static void pick(View field, int option) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // C1, C4: the profile page in frmProfileContainer, time zones, the delayed profile answer (loader off), scan-lead notice
    @Test
    public void drawerProfileOpensTheProfileWithItsDelayedAnswer() throws Exception {
        ProfileActivity profile = openProfile();
        assertTrue(profile.getSupportFragmentManager().findFragmentById(R.id.frmProfileContainer) instanceof ProfileDetailsFragment);
        assertFalse(profile.getTimezones().isEmpty());
        // The loader hides once the delayed profile answer is handled.
        await(() -> profile.binding.progress.getVisibility() == View.GONE);
        // The user profile tab's view is a TextView whose text starts with first and last name,
        // then designation.
        await(() -> ((TextView) tab(profile, UserProfileFragment.class).requireView()).getText().toString().startsWith("Ada Byron\nAnalyst"));
        await(() -> ((TextView) tab(profile, ProfileInterestsFragment.class).requireView()).getText().toString().equals("Retail\nFarming"));
        // A ScanLeadNotification posted on the default EventBus shows its text in a snackbar on
        // the profile screen.
        EventBus.getDefault().post(new ScanLeadNotification("Lead saved"));
        assertEquals("Lead saved", snackbar(profile));
    }

    // C18: the profile request fails; the profile page (ProfileDetailsFragment, kind 27) shows the error
    @Test
    public void failedProfileRequestShowsItsError() throws Exception {
        seedError(backend, "profile", 500, "Down");
        openProfile();
        // The status 500 reason phrase is shown, not the seeded message "Down".
        assertEquals("Internal Server Error", shownError());
    }

    // C5, C6: options picked, saved, and the saved profile's values shown with the button back on; then a failed save
    @Test
    public void lookingForPicksAreSavedAndShown() throws Exception {
        ProfileActivity profile = openProfile();
        LookingForFragment step = tab(profile, LookingForFragment.class);
        await(() -> step.getLookingForOptions().size() == 2);
        // Index 0 puts Investors in looking-for and index 1 puts Advice in offering.
        pick(step.binding.edtLookingFor, 0);
        pick(step.binding.edtOffering, 1);
        step.binding.btnSaveProfile.performClick();
        // Waits both for the saved profile response and for the save button to be enabled again.
        await(() -> step.getProfileSettingResponse() != null && step.binding.btnSaveProfile.isEnabled());
        assertEquals("Ada", step.getProfileSettingResponse().getFirstName());
        assertEquals("Investors", step.binding.edtLookingFor.getText().toString());
        assertEquals("Advice", step.binding.edtOffering.getText().toString());
        assertEquals("Advice", backend.first("profile").getAsJsonObject().get("offering").getAsString());

        // Seeded after the successful save, so only the second save click fails.
        seedError(backend, "profile/update", 500, "Down");
        step.binding.btnSaveProfile.performClick();
        assertEquals("Internal Server Error", shownError());
    }

    // C19: a failed load of the interests tab shows its error (kind 29)
    @Test
    public void interestsTabShowsItsError() throws Exception {
        ProfileActivity profile = openProfile();
        // Seeded after openProfile, so the profile page's own load has already succeeded and only
        // later profile requests get the 500.
        seedError(backend, "profile", 500, "Down");
        tab(profile, ProfileInterestsFragment.class);
        assertEquals("Internal Server Error", shownError());
    }

    // C21, C20: the about tab, filled from the profile, saved with its button (snackbar); a failed save shows its error (ResponseObserver2 kind 6)
    @Test
    public void aboutTabSavesTheProfileInfo() throws Exception {
        ProfileActivity profile = openProfile();
        View info = tab(profile, ProfileInfoFragment.class).requireView();
        EditText about = info.findViewById(R.id.etAbout);
        // Waits for the about field to be filled from the seeded profile before editing it.
        await(() -> about.getText().toString().equals("Grows maize"));
        about.setText("Grows wheat");
        info.findViewById(R.id.btnSave).performClick();
        assertEquals("Updated successfully", snackbar(profile));
        // The save button is enabled again after the successful update.
        assertTrue(info.findViewById(R.id.btnSave).isEnabled());
        assertEquals("Grows wheat", backend.first("profile").getAsJsonObject().get("about").getAsString());

        seedError(backend, "profile/update", 500, "Down");
        info.findViewById(R.id.btnSave).performClick();
        assertEquals("Internal Server Error", shownError());
    }

    // C2, C3: privacy settings from the profile page: loaded, changed, saved with the "updated" toast; then a failed save
    @Test
    public void profileSectionsSaveShowsTheUpdatedToast() throws Exception {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.tvProfileSections).performClick();
        // The sections screen is built from the intent the profile screen started, the same way
        // openProfile does it.
        ProfileSectionsActivity sections = Robolectric.buildActivity(ProfileSectionsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        CheckBox chat = sections.findViewById(R.id.cbOptOutChat);
        // The chat checkbox turns checked once the seeded web settings have loaded.
        await(chat::isChecked);
        sections.findViewById(R.id.cbOptOutAttendee).performClick();
        sections.findViewById(R.id.btnSave).performClick();
        await(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Clicking the attendee checkbox is saved on the server as isOptOutAttendee "YES".
        assertEquals("YES", backend.first("webSettings").getAsJsonObject().get("isOptOutAttendee").getAsString());

        seedError(backend, "settings/web/update", 500, "Down");
        sections.findViewById(R.id.btnSave).performClick();
        assertEquals("Internal Server Error", shownError());
    }
}
