/*
 * These tests cover onboarding as a first start reaches it, and the edit-profile form that uses
 * the same field kinds. seed() resets the AppPreferences singleton and seeds a navigation answer
 * with showOnboarding true and onboardingDone NO. It also seeds a profile with four custom fields:
 * a required City text field of at most 10 characters, a Born date field, a Country list field,
 * and a Crops text field repeatable up to 2 rows. Option lists for interests and for looking-for
 * complete the seed. open() lets MainActivity start OnBoardingActivity for a result, builds that
 * activity from the intent and waits for both interests. The tests then step through interests,
 * profile fields and the link step with btnNext, checking views, dialogs and the stored profile
 * and navigation records. The last two tests reach ProfileEditFragment through the profile
 * screen's second tab instead.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torritra.agchemsummit2022.R;

import com.google.gson.JsonObject;
import com.torritra.customview.CustomEditTextWithCounter;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.ui.activity.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.onboarding.CoverImageFragment;
import app.onboarding.FullScreenImagePreviewDialog;
import app.onboarding.ProfileEditFragment;
import app.reception.SelectionDialogFragment;
import app.utils.AppPreferences;
import backend.EventBackend;

/** Onboarding as a first start opens it: MainActivity, for a profile not onboarded, starts its steps. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private EventBackend backend;

    @Before
    public void seed() throws Exception {
        // Clears the static AppPreferences instance so this test does not reuse one left by an
        // earlier test in the same run.
        AppPreferences.instance = null;
        // This backend starts with no state; the event state is seeded separately just below.
        backend = TestBackend.start();
        backend.seed("tagSettings", "[{}]");
        backend.seed("state", "[{\"eventId\": \"1\", \"eventName\": \"Expo\"}]");
        // A profile that has not finished onboarding, with onboarding switched on, is what makes
        // the main screen start the onboarding steps.
        backend.seed("navigation", "[{\"showOnboarding\": true, \"profile\": {\"onboardingDone\": \"NO\"}}]");
        // Farming is already saved as an interest, so its row starts checked; each field's
        // properties are a JSON string inside the JSON.
        backend.seed("profile", "[{\"firstName\": \"Ada\", \"intrests\": [\"Farming\"], \"profilePictures\": {}, \"userProfileFields\": ["
                + "{\"fieldName\": \"City\", \"fieldTypeId\": \"1\", \"isShow\": \"YES\", \"isRequired\": \"YES\", \"properties\": \"{\\\"maxLength\\\": 10}\"},"
                + " {\"fieldName\": \"Born\", \"fieldTypeId\": \"4\", \"isShow\": \"YES\"},"
                + " {\"fieldName\": \"Country\", \"defaultFieldId\": \"9\", \"fieldTypeId\": \"2\", \"isShow\": \"YES\"},"
                + " {\"fieldName\": \"Crops\", \"fieldTypeId\": \"1\", \"isShow\": \"YES\", \"properties\": \"{\\\"limit\\\": 2}\"}]}]");
        // Two interests, which open() waits for, and one looking-for option, Investors.
        backend.seed("options", "[{\"listName\": \"INTEREST_LIST\", \"name\": \"AI\"}, {\"listName\": \"INTEREST_LIST\", \"name\": \"Farming\"},"
                + " {\"listName\": \"LOOKING_FOR_LIST\", \"name\": \"Investors\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The onboarding screen the main screen starts, once its interests have come. */
    private OnBoardingActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The onboarding start comes after the main screen's loads, so the test waits until an
        // activity has been started for a result.
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // Built from the started intent so the onboarding screen receives the extras the main
        // screen passed.
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, started).setup().get();
        await(() -> onboarding.getInterestsAdapter().getItemCount() == 2);
        return onboarding;
    }

    /**
     * profile and navigation each hold one seeded record, so the first record is the one the app
     * updates.
     */
    private JsonObject stored(String collection) {
        return backend.list(collection).get(0).getAsJsonObject();
    }

    private LinearLayout rowOf(OnBoardingActivity onboarding, int row) {
        // Each entry of layoutFields wraps a row layout; in it the tests find the label at 0, the
        // input at 1 and the error text at 2.
        return (LinearLayout) ((LinearLayout) onboarding.binding.layoutFields.getChildAt(row)).getChildAt(0);
    }

    private View field(OnBoardingActivity onboarding, int row) {
        return rowOf(onboarding, row).getChildAt(1);
    }

    @Test
    public void interestsComeWithTheSavedOnesPickedAndTheStepSendsThePicks() throws Exception { // C26 kinds 1, other
        OnBoardingActivity onboarding = open();
        assertEquals("[AI, Farming]", rows(onboarding.binding.rvInterests).toString());
        // Farming, the second row, starts checked because the saved profile lists it.
        assertTrue(((CheckedTextView) onboarding.binding.rvInterests.getChildAt(1)).isChecked());
        assertEquals("Investors", onboarding.lookingForItems.get(0).getName());

        // Checks AI too, so the step sends two interests.
        onboarding.binding.rvInterests.getChildAt(0).performClick();
        onboarding.binding.btnNext.performClick();
        await(() -> stored("profile").get("intrests").getAsJsonArray().size() == 2);
        // Gson writes the array compactly, so both picks appear as ["AI","Farming"] in the
        // navigation profile as well.
        assertEquals("[\"AI\",\"Farming\"]", stored("navigation").getAsJsonObject("profile").get("intrests").toString());
        // After the interests are sent, the profile step is shown.
        assertEquals(View.VISIBLE, onboarding.binding.layoutProfile.getVisibility());
    }

    @Test
    public void aProfileErrorHidesTheLoaderAndShowsIt() throws Exception { // C26 kind 0
        // A 500 on the profile path fails the load that the onboarding screen makes.
        TestBackend.seedError(backend, "profile", 500, "Profile down");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // The loader hides even though the load failed.
        await(() -> onboarding.binding.loader.getVisibility() == View.GONE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFieldIsCheckedWhenFocusLeavesIt() throws Exception { // C25
        OnBoardingActivity onboarding = open();
        // Next moves from interests to the field rows.
        onboarding.binding.btnNext.performClick();
        EditText city = (EditText) field(onboarding, 0);
        TextView error = (TextView) rowOf(onboarding, 0).getChildAt(2);
        city.requestFocus();
        city.setText("");
        // etInput is made visible so it can take focus away from City, and that loss of focus runs
        // the field's check.
        onboarding.binding.etInput.setVisibility(View.VISIBLE);
        onboarding.binding.etInput.requestFocus();
        // For the cleared required field, the message names the seeded maxLength of 10.
        assertEquals("City must be at most 10 characters long", error.getError().toString());

        city.requestFocus();
        city.setText("Lyon");
        onboarding.binding.etInput.requestFocus();
        assertNull(error.getError());
        // A value that passes is written back into the profile model's first field.
        assertEquals("Lyon", onboarding.profileSettingResponse.getUserProfileFields().get(0).getFieldValue());
    }

    @Test
    public void aRepeatableFieldGetsNumberedRowsUpToItsLimit() throws Exception { // C24 mode 0
        OnBoardingActivity onboarding = open();
        onboarding.binding.btnNext.performClick();
        // layoutFields child 3 holds the Crops rows and child 4 is the control that adds another
        // row.
        LinearLayout rows = (LinearLayout) onboarding.binding.layoutFields.getChildAt(3);
        TextView addAnother = (TextView) onboarding.binding.layoutFields.getChildAt(4);
        // The added row's label is numbered; the first row keeps the plain label.
        addAnother.performClick();
        assertEquals("Crops 2", ((TextView) ((LinearLayout) rows.getChildAt(1)).getChildAt(0)).getText().toString());
        // With the limit of 2 reached, the add control hides.
        assertEquals(View.GONE, addAnother.getVisibility());

        ((LinearLayout) rows.getChildAt(1)).getChildAt(3).performClick();
        assertEquals(1, rows.getChildCount());
        // Removing a row brings the add control back below the limit.
        assertEquals(View.VISIBLE, addAnother.getVisibility());
    }

    @Test
    public void dateAndCountryFieldsOpenTheirPickers() throws Exception { // C22 mode 0, C23 mode 1
        OnBoardingActivity onboarding = open();
        onboarding.binding.btnNext.performClick();
        // Born is row 1, and its inner EditText is what opens the date picker.
        CustomEditTextWithCounter born = (CustomEditTextWithCounter) field(onboarding, 1);
        born.getEditTextView().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Months count from 0, so (2024, 0, 5) is 5 January 2024, written day first as 05/01/2024.
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/01/2024", born.getEditTextView().getText().toString());
        assertEquals("05/01/2024", onboarding.profileSettingResponse.getUserProfileFields().get(1).getFieldValue());

        EditText country = (EditText) field(onboarding, 2);
        country.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The country input opens a SelectionDialogFragment whose "cameFrom" argument is the field
        // name.
        DialogFragment list = (DialogFragment) onboarding.getSupportFragmentManager().findFragmentByTag(SelectionDialogFragment.TAG);
        assertEquals("Country", list.requireArguments().getSerializable("cameFrom"));
        assertTrue(list.requireDialog().isShowing());
        // The activity keeps the input and its field so the picked country can be written back
        // later.
        assertSame(country, onboarding.countryInput);
        assertEquals("Country", onboarding.countryField.getFieldName());
    }

    @Test
    public void aPickedPictureUploadsWithProgressAndBecomesTheProfilePictureOrTheCover() throws Exception { // C27 modes 0, other; C31
        OnBoardingActivity onboarding = open();
        onboarding.binding.btnNext.performClick();
        File image = File.createTempFile("face", ".png");
        // A temporary file is enough here; stored uploads are named by upload count and file name,
        // as the asserts show.
        Files.write(image.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8});

        // The picture click starts a content picker for a result.
        onboarding.binding.imgProfile.performClick();
        Intent pick = shadowOf(onboarding).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns the file's URI as the picked picture.
        shadowOf(onboarding).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await(() -> stored("profile").getAsJsonObject("profilePictures").has("thumb"));
        // The first upload becomes the profile thumb: "upload1-" followed by the file name.
        assertEquals("upload1-" + image.getName(), stored("profile").getAsJsonObject("profilePictures").get("thumb").getAsString());
        // The progress text ends at 100% once the upload is done.
        assertEquals("Uploading 100%", onboarding.progressText.getText().toString());
        assertEquals(View.VISIBLE, onboarding.contentLayout.getVisibility());

        // The cover picks through the same picker; its upload is the second.
        onboarding.binding.ivCover.performClick();
        shadowOf(onboarding).receiveResult(shadowOf(onboarding).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // A picked cover sets the image type to CUSTOM.
        await(() -> "CUSTOM".equals(onboarding.selectedImageType));
        assertEquals("upload2-" + image.getName(), onboarding.profileSettingResponse.getCoverImage());
        // Two uploads: the profile picture and the cover.
        assertEquals(2, backend.list("uploads").size());
    }

    @Test
    public void skipClearsTheLinkAndTheLastStepEndsOnboarding() throws Exception { // C32
        OnBoardingActivity onboarding = open();
        onboarding.binding.btnNext.performClick();
        // The second Next moves from the fields to the link step.
        onboarding.binding.btnNext.performClick();
        // The typed link is dropped when the step is skipped.
        onboarding.binding.etInput.setText("https://example.org/ada");
        onboarding.binding.btnSkip.performClick();

        // Skipping stores the link as an empty string, not the typed URL.
        await(() -> stored("profile").has("linkdinUrl"));
        await(onboarding::isFinishing);
        assertEquals("", stored("profile").get("linkdinUrl").getAsString());
        // The last step marks onboarding done in the navigation profile and finishes with
        // RESULT_OK.
        assertEquals("YES", stored("navigation").getAsJsonObject("profile").get("onboardingDone").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
    }

    /** The edit-profile form, as the profile screen's second tab shows it. */
    private static ProfileEditFragment editForm() throws Exception {
        // The profile screen is built on its own, without going through the main screen.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment details = profile.getSupportFragmentManager().findFragmentById(R.id.frmProfileContainer);
        ((TabLayout) details.requireView().findViewById(R.id.tabsProfile)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit form is the second child fragment, the page of that tab.
        ProfileEditFragment form = (ProfileEditFragment) details.getChildFragmentManager().getFragments().get(1);
        // The form is ready once its profile fields have been added.
        await(() -> form.getBinding().getLayoutFields().getChildCount() > 0);
        return form;
    }

    @Test
    public void aRefusedPermissionOffersTheAppSettingsAndAPictureUploadsWithProgress() throws Exception { // C29, C30
        ProfileEditFragment form = editForm();
        Activity profile = form.requireActivity();
        // The picture click asks for storage permission first.
        form.getBinding().getImgProfile().performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Deny the request; the app answers with a dialog whose positive button leads to settings.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(profile).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens on this app's own details, named by a package: URI.
        assertEquals("package:" + profile.getPackageName(), settings.getData().toString());

        // Once granted, the next click goes straight to the picker without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = File.createTempFile("face", ".png");
        Files.write(image.toPath(), new byte[] {1, 2, 3, 4});
        form.getBinding().getImgProfile().performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await(() -> form.getProfileSettingResponse().getProfilePictures().getThumb() != null);
        assertEquals("upload1-" + image.getName(), form.getProfileSettingResponse().getProfilePictures().getThumb());
        // As in onboarding, the first upload becomes the thumb, and the progress text ends at
        // 100%.
        assertEquals("Uploading 100%", form.progressText.getText().toString());
    }

    @Test
    public void aCoverTemplatePickedBecomesTheCoverAndAPickedPictureIsPreviewed() throws Exception { // C33, C28, C7
        // Two cover templates; the cover screen lists them in this order.
        backend.seed("options", "[{\"listName\": \"COVER_IMAGE_LIST\", \"name\": \"fields.png\"}, {\"listName\": \"COVER_IMAGE_LIST\", \"name\": \"barn.png\"}]");
        ProfileEditFragment form = editForm();
        Activity profile = form.requireActivity();
        form.getBinding().getImgCover().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cover click adds a CoverImageFragment to the same fragment manager as the form.
        CoverImageFragment covers = (CoverImageFragment) form.getParentFragmentManager().findFragmentByTag(CoverImageFragment.TAG);
        RecyclerView list = covers.requireView().findViewById(R.id.rvCoverImages);
        // The list gets its adapter only after the templates have arrived.
        await(() -> list.getAdapter() != null);
        assertEquals("[fields.png, barn.png]", rows(list).toString());

        File image = File.createTempFile("barn", ".png");
        // A real 4x4 PNG, so the preview can decode it into a drawable.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        covers.requireView().findViewById(R.id.btnPickImage).performClick();
        // The picked cover is returned to the profile activity, which hands it to the cover
        // screen.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        covers.requireView().findViewById(R.id.ivPickedImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullScreenImagePreviewDialog preview = (FullScreenImagePreviewDialog) form.getParentFragmentManager().findFragmentByTag(FullScreenImagePreviewDialog.Companion.getTAG());
        // The preview shows the picked image's path as its name, and the decoded image.
        assertEquals(covers.getPickedImage().getPath(), preview.layoutBottomSheetBinding.tvImageName.getText().toString());
        assertNotNull(preview.layoutBottomSheetBinding.ivImage.getDrawable());
        preview.layoutBottomSheetBinding.ivClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the preview removes its dialog from the fragment manager.
        assertNull(form.getParentFragmentManager().findFragmentByTag(FullScreenImagePreviewDialog.Companion.getTAG()));

        // Tapping the second template, barn.png, makes it the cover.
        list.getChildAt(1).performClick();
        assertEquals("barn.png", form.getProfileSettingResponse().getCoverImage());
        // The cover view marks a chosen template with content description TEMPLATE.
        assertEquals("TEMPLATE", form.getBinding().getImgCover().getContentDescription());
    }
}
