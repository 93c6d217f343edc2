/*
 * Robolectric tests cover ProfileActivity's profile tabs: the edit form, industries, social links
 * and phone code. seed runs before each test and stores two industry options and one profile whose
 * eight userProfileFields mix several fieldTypeIds. The tests rely on those fields' order: First
 * name 0, Farm size 1, Birthday 2, Crops 5, Phone 7. tab builds a fresh activity and selects a
 * tab, and the tests then type, tap and save through the page. Results are checked in the
 * backend's stored profile. rowsOf and input find a field by its label, while lastAlert and
 * pickItem work on the dialog shown last.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.torritra.agchemsummit2022.R;
import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.ui.activity.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import analytics.service.AnalyticsService;
import app.onboarding.IndustryFragment;
import app.onboarding.ProfileEditFragment;
import app.onboarding.ProfileFieldFragment;
import app.onboarding.ProfileSettingFragment;
import app.reception.SelectionDialogFragment;
import app.utils.AppPreferences;
import backend.EventBackend;

/** The edit-profile form, the industries and the social links, as ProfileActivity's profile tabs show them. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Started in seed before every test and stopped in stop after it.
     */
    private EventBackend backend;
    /**
     * Set by each call to tab; typedFieldsAreSaved reads the preferences through it.
     */
    private ProfileActivity activity;

    @Before
    public void seed() throws Exception {
        backend = TestBackend.start();
        // Both options belong to INDUSTRY_LIST, so the industry choices are "Seeds" then
        // "Agronomy".
        backend.seed("options", "[{\"listName\": \"INDUSTRY_LIST\", \"name\": \"Seeds\"}, {\"listName\": \"INDUSTRY_LIST\", \"name\": \"Agronomy\"}]");
        // Crops carries a limit of 2 in properties, as a JSON string inside the JSON. The
        // profile's country, industry, interests and facebookUrl also fill the other tabs.
        backend.seed("profile", "[{\"firstName\": \"Ada\", \"industry\": \"Agronomy\", \"country\": \"India\", \"intrests\": [\"Seeds\"], \"facebookUrl\": \"fb.com/ada\", \"userProfileFields\": ["
                + "{\"fieldName\": \"First name\", \"defaultFieldId\": \"1\", \"isDefault\": \"YES\", \"isShow\": \"YES\", \"fieldTypeId\": \"1\", \"isRequired\": \"YES\", \"fieldValue\": \"Ada\"},"
                + "{\"fieldName\": \"Farm size\", \"isDefault\": \"NO\", \"isShow\": \"YES\", \"fieldTypeId\": \"1\", \"fieldValue\": \"40\"},"
                + "{\"fieldName\": \"Birthday\", \"isDefault\": \"NO\", \"isShow\": \"YES\", \"fieldTypeId\": \"4\"},"
                + "{\"fieldName\": \"Country\", \"defaultFieldId\": \"9\", \"isDefault\": \"YES\", \"isShow\": \"YES\", \"fieldTypeId\": \"2\", \"fieldValue\": \"India\"},"
                + "{\"fieldName\": \"State\", \"defaultFieldId\": \"10\", \"isDefault\": \"YES\", \"isShow\": \"YES\", \"fieldTypeId\": \"2\"},"
                + "{\"fieldName\": \"Crops\", \"isDefault\": \"NO\", \"isShow\": \"YES\", \"fieldTypeId\": \"1\", \"properties\": \"{\\\"limit\\\": 2}\", \"fieldValue\": \"Maize\"},"
                + "{\"fieldName\": \"Facebook\", \"defaultFieldId\": \"13\", \"isDefault\": \"YES\", \"isShow\": \"YES\", \"fieldTypeId\": \"7\"},"
                + "{\"fieldName\": \"Phone\", \"isDefault\": \"NO\", \"isShow\": \"YES\", \"fieldTypeId\": \"5\", \"fieldValue\": \"+91 98765\"}]}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Runs the main looper's pending tasks, so committed fragment transactions and posted work
     * finish before the next lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of ProfileActivity's profile tab [index], once tapped. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int index, Class<T> type) throws InterruptedException {
        // Each call builds a new activity. The idle then commits the details fragment into
        // frmProfileContainer before it is looked up.
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.frmProfileContainer);
        ((TabLayout) details.requireView().findViewById(R.id.tabsProfile)).getTabAt(index).select();
        idle();
        // The tab's page lives in the details fragment's child manager, and the first page of
        // [type] found there is returned. The test fails if there is none.
        for (Fragment page : details.getChildFragmentManager().getFragments()) if (type.isInstance(page)) return (T) page;
        throw new AssertionError(type + " not shown");
    }

    private ProfileEditFragment editForm() throws InterruptedException {
        ProfileEditFragment form = tab(1, ProfileEditFragment.class);
        // The fields are built only after the profile has loaded, so an empty layout means the
        // form is not ready yet.
        await(() -> form.getBinding().getLayoutFields().getChildCount() > 0);
        return form;
    }

    /** The rows of the form's field whose label starts with [label]. */
    private static LinearLayout rowsOf(ProfileEditFragment form, String label) {
        // The fields layout places a label TextView directly before the LinearLayout that holds
        // that field's rows. Matching by prefix lets a label carry text after [label].
        ViewGroup fields = form.getBinding().getLayoutFields();
        for (int i = 0; i < fields.getChildCount(); i++) {
            View child = fields.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(label)) return (LinearLayout) fields.getChildAt(i + 1);
        }
        // A missing label fails the test and names the label.
        throw new AssertionError(label);
    }

    private static View input(ProfileEditFragment form, String label) {
        // Returns the first view of the field's first row, which is the input.
        return ((ViewGroup) rowsOf(form, label).getChildAt(0)).getChildAt(0);
    }

    /**
     * Returns an empty string when no dialog has been shown or it has no message view, so callers
     * can poll it without a null check.
     */
    private static String lastAlert() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Taps the item [index] of the list dialog shown last. */
    private static void pickItem(int index) {
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // laidOut gives the dialog's list its children. The tapped view, its position and its id
        // are all [index].
        list.performItemClick(laidOut(list).getChildAt(index), index, index);
        idle();
    }

    // C16: the form filled from the saved profile: industry, country from the asset, default and custom fields
    @Test
    public void formIsFilledFromTheProfile() throws Exception {
        ProfileEditFragment form = editForm();
        assertEquals(View.VISIBLE, form.getBinding().getLayoutContent().getVisibility());
        assertEquals("Agronomy", form.getBinding().getEtIndustry().getText().toString());
        assertEquals("Industry*", form.getBinding().getTvIndustryLabel().getText().toString());
        // The country "India" is matched against the country asset, not only copied into the text
        // field.
        assertEquals("India", form.selectedCountry.getCountryName());
        assertEquals("Ada", ((EditText) input(form, "First name")).getText().toString());
        assertEquals("40", ((EditText) input(form, "Farm size")).getText().toString());
    }

    // C16 error path: the profile request answers an error, which is shown
    @Test
    public void profileErrorIsShown() throws Exception {
        // The error arrives with status 200 and the message "Profile down", and that message is
        // what the alert shows.
        seedError(backend, "profile", 200, "Profile down");
        tab(1, ProfileEditFragment.class);
        await(() -> lastAlert().equals("Profile down"));
    }

    // C8, C9, C17: typed default and custom fields go into the settings; save keeps them and updates the profile header
    @Test
    public void typedFieldsAreSaved() throws Exception {
        ProfileEditFragment form = editForm();
        ((EditText) input(form, "First name")).setText("Bea");
        ((EditText) input(form, "Farm size")).setText("55");
        // Typing updates the settings object at once, before any save.
        assertEquals("Bea", form.getProfileSettingResponse().getFirstName());
        form.requireView().findViewById(R.id.btnSave).performClick();
        // The FIRST_NAME preference changing to "Bea" marks the save as finished.
        await(() -> "Bea".equals(AppPreferences.getInstance(activity).getString("FIRST_NAME", "")));
        JsonObject kept = backend.first("profile").getAsJsonObject();
        assertEquals("Bea", kept.get("firstName").getAsString());
        // Index 1 of the stored fields is Farm size.
        assertEquals("55", kept.getAsJsonArray("userProfileFields").get(1).getAsJsonObject().get("fieldValue").getAsString());
    }

    // C15: an empty required field shows its error and nothing is sent; a failed save is shown
    @Test
    public void saveErrorsAreShown() throws Exception {
        ProfileEditFragment form = editForm();
        ((EditText) input(form, "First name")).setText("");
        form.requireView().findViewById(R.id.btnSave).performClick();
        // An empty required First name shows the error view of field 0.
        assertEquals(View.VISIBLE, form.getProfileSettingResponse().getUserProfileFields().get(0).getErrorView().getVisibility());
        ((EditText) input(form, "First name")).setText("Bea");
        seedError(backend, "profile/update", 500, "Save failed");
        form.requireView().findViewById(R.id.btnSave).performClick();
        await(() -> !lastAlert().isEmpty());
        // The stored profile still holds "Ada", because neither the blocked save nor the failed
        // one changed it.
        assertEquals("Ada", backend.first("profile").getAsJsonObject().get("firstName").getAsString());
    }

    // C11: the industry picked from the event's list is stored, shown and logged
    @Test
    public void industryIsPicked() throws Exception {
        ProfileEditFragment form = editForm();
        // The industries load from the options separately from the profile, so the test waits for
        // them before opening the picker.
        await(() -> !form.getIndustries().isEmpty());
        form.getBinding().getEtIndustry().performClick();
        idle();
        pickItem(0);
        assertEquals("Seeds", form.getBinding().getEtIndustry().getText().toString());
        assertEquals("Seeds", form.getProfileSettingResponse().getIndustry());
        List<String> events = AnalyticsService.getInstance(null).events;
        // The pick is logged, and the last analytics event mentions "edit profile".
        assertTrue(events.get(events.size() - 1).contains("edit profile"));
    }

    // C22: a date field opens a date picker on today; the picked date goes into the field as dd/MM/yyyy
    @Test
    public void dateFieldTakesThePickedDate() throws Exception {
        ProfileEditFragment form = editForm();
        // Birthday has fieldTypeId 4 and is built as a CustomEditTextWithCounter.
        CustomEditTextWithCounter birthday = (CustomEditTextWithCounter) input(form, "Birthday");
        birthday.getEditTextView().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months start at 0, so 2024, 0, 5 is 5 January 2024, which appears as "05/01/2024".
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/01/2024", birthday.getEditTextView().getText().toString());
        // Index 2 of the fields is Birthday, and its value is set along with the text.
        assertEquals("05/01/2024", form.getProfileSettingResponse().getUserProfileFields().get(2).getFieldValue());
    }

    // C23, C35: the country field lists the asset's countries (CountryAdapter); the state field then lists that country's states
    @Test
    public void countryThenStateArePicked() throws Exception {
        ProfileEditFragment form = editForm();
        input(form, "Country").performClick();
        idle();
        SelectionDialogFragment countries = (SelectionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SelectionDialogFragment.TAG);
        // The country list sits somewhere inside the dialog's window, so findList searches the
        // decor view for it.
        RecyclerView list = findList(countries.requireDialog().getWindow().getDecorView());
        assertEquals("Australia", rows(list).get(0));
        // Child 1 of the asset's list is Brazil, which becomes both the text and selectedCountry.
        laidOut(list).getChildAt(1).performClick();
        idle();
        assertEquals("Brazil", ((EditText) input(form, "Country")).getText().toString());
        assertEquals("Brazil", form.selectedCountry.getCountryName());
        input(form, "State").performClick();
        idle();
        // The state list is now built from Brazil's states, so its first item is "Bahia".
        assertEquals("Bahia", ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        pickItem(4);
        assertEquals("São Paulo", ((EditText) input(form, "State")).getText().toString());
    }

    /**
     * A depth-first search returns the first RecyclerView found, or null when a branch has none.
     * Views that are not ViewGroups end the loop at once.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    // C24: "add another" adds a numbered row, hidden at the field's limit, and the saved value holds every row;
    // removing a row shows "add another" again, and the saved value no longer holds it
    @Test
    public void repeatableFieldAddsAndRemovesRows() throws Exception {
        ProfileEditFragment form = editForm();
        LinearLayout crops = rowsOf(form, "Crops");
        ViewGroup fields = form.getBinding().getLayoutFields();
        // The add-another view sits two children after the field's rows layout.
        TextView add = (TextView) fields.getChildAt(fields.indexOfChild(crops) + 2);
        add.performClick();
        // Crops has a limit of 2, so adding a second row reaches the limit and hides add-another.
        assertEquals(2, crops.getChildCount());
        assertEquals("Crops 2", ((EditText) ((ViewGroup) crops.getChildAt(1)).getChildAt(0)).getHint().toString());
        assertEquals(View.GONE, add.getVisibility());
        ((EditText) ((ViewGroup) crops.getChildAt(1)).getChildAt(0)).setText("Lavender");
        form.requireView().findViewById(R.id.btnSave).performClick();
        // The saved value joins the rows with a comma: "Maize" and "Lavender" become
        // "Maize,Lavender".
        await(() -> backend.list("profile").get(0).getAsJsonObject().getAsJsonArray("userProfileFields").get(5).getAsJsonObject().get("fieldValue").getAsString().equals("Maize,Lavender"));
        // Saving rebuilds the form, so the rows must be looked up again once the old layout has
        // been replaced.
        await(() -> rowsOf(form, "Crops") != crops);
        LinearLayout saved = rowsOf(form, "Crops");
        ((ViewGroup) saved.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(1, saved.getChildCount());
        assertEquals(View.VISIBLE, fields.getChildAt(fields.indexOfChild(saved) + 2).getVisibility());
        form.requireView().findViewById(R.id.btnSave).performClick();
        // After removal the saved value holds only the remaining row, "Maize".
        await(() -> backend.list("profile").get(0).getAsJsonObject().getAsJsonArray("userProfileFields").get(5).getAsJsonObject().get("fieldValue").getAsString().equals("Maize"));
    }

    // C13, C34: the industries page marks the saved interests; a tap toggles one, and save keeps the marked ones
    @Test
    public void industriesAreMarkedToggledAndSaved() throws Exception {
        IndustryFragment page = tab(2, IndustryFragment.class);
        // The page is ready once it is visible and "Seeds" is marked from the profile's interests.
        await(() -> page.getBinding().getPage().getVisibility() == View.VISIBLE && Boolean.TRUE.equals(page.getIndustries().get(0).isSelected()));
        assertEquals(Arrays.asList("Seeds", "Agronomy"), rows(page.getBinding().getIndustryList()));
        laidOut(page.getBinding().getIndustryList()).getChildAt(1).performClick();
        assertTrue(page.getIndustries().get(1).isSelected());
        page.requireView().findViewById(R.id.btnSave).performClick();
        // Tapping "Agronomy" adds it to the saved "Seeds", so two interests are stored.
        await(() -> backend.list("profile").get(0).getAsJsonObject().getAsJsonArray("intrests").size() == 2);
    }

    // C12, C10: the social page builds one input per social field, filled from the profile's link; edits are saved
    @Test
    public void socialLinksAreEditedAndSaved() throws Exception {
        ProfileSettingFragment page = tab(3, ProfileSettingFragment.class);
        // The page holds two inputs, and the first is filled from the profile's facebookUrl.
        await(() -> page.getBinding().getFieldContainer().getChildCount() == 2);
        EditText facebook = (EditText) page.getBinding().getFieldContainer().getChildAt(0);
        assertEquals("fb.com/ada", facebook.getText().toString());
        facebook.setText("fb.com/bea");
        // Edits reach the settings object while the user types, before save.
        assertEquals("fb.com/bea", page.getProfileSettings().getFacebookUrl());
        page.requireView().findViewById(R.id.btnSave).performClick();
        await(() -> "fb.com/bea".equals(backend.list("profile").get(0).getAsJsonObject().get("facebookUrl").getAsString()));
    }

    // C36, C14: the phone page lists the dialling codes with the saved one selected; a tap picks another, saved with the number; a failed save is shown
    @Test
    public void phoneCodeIsPickedAndSaved() throws Exception {
        ProfileFieldFragment page = tab(4, ProfileFieldFragment.class);
        RecyclerView codes = page.requireView().findViewById(R.id.rvCountryCodes);
        await(() -> page.getPhoneField() != null);
        assertEquals("Brazil (+55)", rows(codes).get(1));
        // Index 4 is the country whose code matches the saved number's "+91" prefix.
        assertTrue(page.getCountries().get(4).isSelected());
        laidOut(codes).getChildAt(1).performClick();
        // Selection is single, so picking Brazil clears the previous country.
        assertTrue(page.getCountries().get(1).isSelected() && !page.getCountries().get(4).isSelected());
        page.requireView().findViewById(R.id.btnSave).performClick();
        // Index 7 is Phone, and the new code replaces the prefix while the number is kept, which
        // gives "+55 98765".
        await(() -> backend.list("profile").get(0).getAsJsonObject().getAsJsonArray("userProfileFields").get(7).getAsJsonObject().get("fieldValue").getAsString().equals("+55 98765"));
        seedError(backend, "profile/update", 500, "Save failed");
        page.requireView().findViewById(R.id.btnSave).performClick();
        await(() -> !lastAlert().isEmpty());
    }
}
