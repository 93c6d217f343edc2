/*
 * Robolectric tests that start an in-process backend seeded with exhibitor "7", one product of
 * each type and one visitor, then open ExhibitorCentralActivity for that id and drive the pages of
 * its home fragment's ViewPager2. open builds the activity and moves to a page. page selects an
 * item, then waits until the home view is laid out and the page fragment is resumed; shown finds
 * that fragment in the home fragment's child manager. Saves and deletes are checked by reading the
 * backend's lists back. Error cases reseed an endpoint with a 500 answer before the action, then
 * look for "Internal Server Error" in a dialog or in the window.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.exhibitorcentral.ExhibitorCentralActivity;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.exhibitor.ExhibitorHomeFragment;
import app.exhibitor.ExhibitorProfileFragment;
import app.exhibitor.ExhibitorSettingsFragment;
import app.exhibitor.ExhibitorTeamFragment;
import app.observers.ProductVideosFragment;
import app.utils.AppPreferences;
import app.utils.AppUtils;
import backend.EventBackend;
import dialogs.DeleteConfirmationDialog;
import fragments.ProfileDialogFragment;

/** Exhibitor central as the booth tab opens it for an exhibitor: its pages, their saves, lists and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorCentralTest {
    /**
     * Started fresh in seed and stopped in stop; tests read its "bravano" and "products" lists to
     * see what saves and deletes wrote.
     */
    private EventBackend backend;
    /**
     * Set by the latest open call, so lookups of the home fragment, dialog fragments and the
     * window follow whichever central was opened last.
     */
    private ExhibitorCentralActivity central;

    @Before
    public void seed() throws Exception {
        // Clears the preferences singleton so a stored value, such as the user role written in the
        // booth tab test, cannot carry into the next test.
        AppPreferences.instance = null;
        backend = TestBackend.start();
        // liveChat 1 and qna 0 are what the settings page must show as one checked and one
        // unchecked switch; name, description and email are the values the pages load and the
        // saves overwrite.
        backend.seed("bravano", "[{\"id\": \"7\", \"name\": \"Acme\", \"description\": \"Seeds\", \"email\": \"a@acme.test\", \"liveChat\": 1, \"qna\": 0}]");
        // One IMAGE, one VIDEO and one LINK product, so each product page lists exactly one row
        // and a single delete leaves two products in the backend.
        backend.seed("products", "[{\"exhibitorId\": \"7\", \"type\": \"IMAGE\", \"title\": \"Tractor\"},"
                + " {\"exhibitorId\": \"7\", \"type\": \"VIDEO\", \"caption\": \"Demo\", \"link\": \"v1\"},"
                + " {\"exhibitorId\": \"7\", \"type\": \"LINK\", \"title\": \"Shop\", \"link\": \"s1\"}]");
        backend.seed("visitors", "[{\"exhibitorId\": \"7\", \"userId\": \"u1\", \"name\": \"Ann\", \"action\": \"Viewed\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private Fragment open(int page) throws InterruptedException {
        // setup creates, starts and resumes the activity before the pager is touched; the id
        // travels under the same "EXHIBITOR_ID" extra the booth tab test expects MainActivity to
        // send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhibitorCentralActivity.class).putExtra("EXHIBITOR_ID", "7");
        central = Robolectric.buildActivity(ExhibitorCentralActivity.class, intent).setup().get();
        return page(page);
    }

    private ExhibitorHomeFragment home() {
        return (ExhibitorHomeFragment) central.getSupportFragmentManager().findFragmentById(R.id.centralContainer);
    }

    private ViewPager2 pager() {
        return home().requireView().findViewById(R.id.viewPager);
    }

    private Fragment page(int page) throws InterruptedException {
        // false switches off smooth scrolling, so the page change is not animated and the wait
        // below only has to cover fragment creation.
        pager().setCurrentItem(page, false);
        // Laying out the home view lets ViewPager2 create the page; waiting for isResumed ensures
        // callers get a fragment whose view exists.
        await(() -> laidOut(home().requireView()) != null && shown(page) != null && shown(page).isResumed());
        return shown(page);
    }

    private Fragment shown(int page) {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
        // equals the position, so page 3 is "f3"; this returns null while the page is not created.
        return home().getChildFragmentManager().findFragmentByTag("f" + page);
    }

    /**
     * Depth-first search: a TextView matches when its text contains the string, a ViewGroup
     * matches when any descendant does, and any other view is false.
     */
    private boolean shows(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private boolean alerted(String text) {
        // Only the most recent dialog is searched, so an older dialog carrying the text does not
        // satisfy the wait.
        return ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private String field(String key) {
        // Reads the first seeded exhibitor; numeric fields come back as strings, so qna set to 1
        // reads "1".
        return backend.list("bravano").get(0).getAsJsonObject().get(key).getAsString();
    }

    private void typeAndSave(Fragment page, String text) {
        ((EditText) page.requireView().findViewById(R.id.field)).setText(text);
        page.requireView().findViewById(R.id.save).performClick();
    }

    @Test
    public void boothTabOpensCentralForAnExhibitor() throws Exception { // entry of I21-I36
        // Seeds the navigation answer with role EXHIBITOR and exhibitor id 7, and a state with two
        // mobile tabs, PEOPLE then VIRTUAL_BOOTH.
        backend.seed("tagSettings", "[{}]");
        backend.seed("navigation", "[{\"userRole\": \"EXHIBITOR\", \"profile\": {\"onboardingDone\": \"YES\", \"exhibitorId\": 7}}]");
        backend.seed("state", "[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"PEOPLE\"}, {\"eventSectionMetaName\": \"VIRTUAL_BOOTH\"}], \"webTab\": []}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until both tabs are bound and the role has been stored before clicking the second,
        // VIRTUAL_BOOTH, tab.
        await(() -> laidOut(main.getBinding().bottomTabsRecycler).getChildCount() == 2
                && "EXHIBITOR".equals(AppPreferences.getInstance(main).getString("USER_ROLE", "")));
        main.getBinding().bottomTabsRecycler.getChildAt(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ExhibitorCentralActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("EXHIBITOR_ID"));
    }

    @Test
    public void loadErrorsAlertOnEachPage() throws Exception { // I21, I28, I29, I30
        // From here every exhibitor/central request answers 500. The count of shown dialogs is
        // waited on after each page change: two after page 3, three after page 8, four after page
        // 2.
        seedError(backend, "exhibitor/central", 500, "Down");
        open(3);
        await(() -> ShadowDialog.getShownDialogs().size() == 2 && alerted("Internal Server Error"));
        page(8);
        await(() -> ShadowDialog.getShownDialogs().size() == 3);
        page(2);
        await(() -> ShadowDialog.getShownDialogs().size() == 4);
    }

    @Test
    public void setupAndDetailsSavedOpenPageOne() throws Exception { // I22, I27
        Fragment setup = open(0);
        // Waits for the home header to show the loaded name before editing, so the load cannot
        // overwrite the typed text.
        await(() -> ((TextView) home().requireView().findViewById(R.id.text)).getText().toString().equals("Acme"));
        // Set before the save so the test can see the save reset it to "".
        AppUtils.exhibitorId = "7";
        typeAndSave(setup, "Acme Farm");
        // A successful save moves home to page 1, both in its EC_NAVIGATION_PAGE argument and in
        // the pager's current item.
        await(() -> home().getArguments().getInt("EC_NAVIGATION_PAGE") == 1 && pager().getCurrentItem() == 1);
        assertEquals("", AppUtils.exhibitorId);
        assertEquals("Acme Farm", field("name"));
        Fragment details = page(2);
        EditText description = details.requireView().findViewById(R.id.field);
        await(() -> description.getText().toString().equals("Seeds"));
        typeAndSave(details, "Seeds and tools");
        // After the details save the page 2 fragment is gone from the child manager and the pager
        // is back on page 1.
        await(() -> shown(2) == null && pager().getCurrentItem() == 1);
        assertEquals("Seeds and tools", field("description"));
        Fragment again = page(2);
        // Waits for the reopened page's text to load, so the alert that follows comes from the
        // failing save, not from the load.
        await(() -> ((EditText) again.requireView().findViewById(R.id.field)).getText().length() > 0);
        seedError(backend, "exhibitor/central", 500, "Down");
        typeAndSave(again, "x");
        await(() -> alerted("Internal Server Error"));
    }

    @Test
    public void contactFormShowsItsMessageThenPageOne() throws Exception { // I23
        Fragment form = open(7);
        typeAndSave(form, "sales@acme.test");
        await(() -> shows(central.getWindow().getDecorView(), "Saved"));
        assertEquals("sales@acme.test", field("email"));
        // Advances the main looper's clock by 200 ms, running tasks posted with a delay, after
        // which home must report page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> home().getArguments().getInt("EC_NAVIGATION_PAGE") == 1);
    }

    @Test
    public void profileLoadsAndSettingsSwitchesFollowTheFlags() throws Exception { // I24, I25
        ExhibitorProfileFragment profile = (ExhibitorProfileFragment) open(4);
        await(() -> profile.isLoaded() && shows(profile.requireView(), "a@acme.test"));
        ExhibitorSettingsFragment settings = (ExhibitorSettingsFragment) page(5);
        ExhibitorSettingsFragment.Binding binding = settings.fragmentLayoutBinding;
        // Live chat must load checked and Q&A unchecked, with the moderation row hidden while Q&A
        // is off.
        await(() -> binding.getLiveChatSwitch().isChecked());
        assertFalse(binding.getQnaSwitch().isChecked());
        assertEquals(View.GONE, binding.getQnaModerationRow().getVisibility());
        binding.getQnaSwitch().performClick();
        // Clicking Q&A on shows the moderation row and saves qna as 1 in the backend.
        await(() -> binding.getQnaModerationRow().getVisibility() == View.VISIBLE && binding.getQnaSwitch().isChecked());
        assertEquals("1", field("qna"));
        seedError(backend, "exhibitor/central", 500, "Down");
        binding.getLivePollsSwitch().performClick();
        await(() -> alerted("Internal Server Error"));
    }

    @Test
    public void teamPagesThenShowsItsError() throws Exception { // I26
        // Twelve members, M0 to M11. The first load must hold at least ten; one scroll to the end
        // brings the count to 12, and a second scroll makes getHasMore false.
        StringBuilder team = new StringBuilder("[");
        for (int i = 0; i < 12; i++) team.append(i == 0 ? "" : ", ").append("{\"exhibitorId\": \"7\", \"name\": \"M").append(i).append("\"}");
        backend.seed("team", team.append("]").toString());
        ExhibitorTeamFragment members = (ExhibitorTeamFragment) open(6);
        await(() -> members.getMemberAdapter() != null && members.getMemberAdapter().getItemCount() >= 10);
        RecyclerView list = members.fragmentLayoutBinding.getMemberList();
        assertEquals("M0", rows(list).get(0));
        scrollToEnd(list);
        await(() -> members.getMemberAdapter().getItemCount() == 12);
        scrollToEnd(list);
        await(() -> !members.getHasMore());
        // With the team endpoint failing, a newly opened central must show the error somewhere in
        // its window.
        seedError(backend, "exhibitor/team", 500, "Down");
        open(6);
        await(() -> shows(central.getWindow().getDecorView(), "Internal Server Error"));
    }

    private static void scrollToEnd(RecyclerView list) {
        // Gives the list a fixed 480 by 200 px size so it can scroll under Robolectric, then
        // scrolls 10000 px down to reach its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        list.scrollBy(0, 10000);
    }

    @Test
    public void productImagesAndVideosWithDelete() throws Exception { // I31, I32, I34
        Fragment images = open(9);
        RecyclerView imageList = images.requireView().findViewById(R.id.mediaList);
        await(() -> imageList.getAdapter() != null && rows(imageList).equals(Collections.singletonList("Tractor")));
        ProductVideosFragment videos = (ProductVideosFragment) page(10);
        RecyclerView videoList = videos.requireView().findViewById(R.id.mediaList);
        await(() -> videoList.getAdapter() != null && rows(videoList).equals(Collections.singletonList("Demo")));
        // Deleting the only video must show the empty layout, hide the list and leave two products
        // in the backend.
        deleteFirstRow(videoList);
        await(() -> videos.binding.getEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, videoList.getVisibility());
        assertEquals(2, backend.list("products").size());
    }

    @Test
    public void productLinkDeleted() throws Exception { // I35
        RecyclerView links = open(11).requireView().findViewById(R.id.list);
        await(() -> links.getAdapter() != null && rows(links).equals(Collections.singletonList("Shop")));
        deleteFirstRow(links);
        await(() -> links.getAdapter().getItemCount() == 0);
        // The two products left are IMAGE then VIDEO, so exactly the LINK was removed.
        assertEquals(Arrays.asList("IMAGE", "VIDEO"), Arrays.asList(productType(0), productType(1)));
    }

    private String productType(int product) {
        return backend.list("products").get(product).getAsJsonObject().get("type").getAsString();
    }

    private void deleteFirstRow(RecyclerView list) {
        // Clicks the first laid-out row's delete icon, then idles the looper so the confirmation
        // dialog fragment is added. It checks the click disabled the icon, then confirms with the
        // positive button.
        View delete = laidOut(list).getChildAt(0).findViewById(R.id.imgDelete);
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(delete.isEnabled());
        DeleteConfirmationDialog dialog = (DeleteConfirmationDialog) central.getSupportFragmentManager().findFragmentByTag(DeleteConfirmationDialog.TAG);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void analyticsAndVisitorRowsOpenTheProfile() throws Exception { // I33, I36
        // Pages 12 and 13 both list the seeded visitor; page 12's row reads "Ann · Viewed", page
        // 13's only "Ann".
        for (int page : new int[] {12, 13}) {
            RecyclerView visits = open(page).requireView().findViewById(R.id.list);
            await(() -> visits.getAdapter() != null && rows(visits).size() == 1);
            assertEquals(page == 12 ? "Ann · Viewed" : "Ann", rows(visits).get(0));
            visits.getChildAt(0).performClick();
            // Idles the looper so the profile dialog fragment is committed before it is looked up;
            // the clicked row must then be disabled.
            shadowOf(Looper.getMainLooper()).idle();
            ProfileDialogFragment profile = (ProfileDialogFragment) central.getSupportFragmentManager().findFragmentByTag(ProfileDialogFragment.TAG);
            assertEquals("u1", profile.requireArguments().getString("AttendeeId"));
            assertFalse(visits.getChildAt(0).isEnabled());
        }
    }
}
