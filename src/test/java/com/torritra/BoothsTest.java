/*
 * Robolectric tests of booths as MainActivity opens them from a single module: the virtual booth
 * list and its detail pages, the exhibitors list with search and paging, and the booth filter.
 * open() builds the event with one section of the given name and seeds twelve booths, one
 * bookmark, one briefcase file, and products and a video for booth 1. It then starts the activity.
 * Tests reach the booth detail through detail() or tap(), which wait on the fragment in the main
 * container. They assert on views, started intents, dialogs, snackbars and the backend's lists.
 * Each test calls open() itself, and stop() ends the backend afterwards.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.click;
import static com.torritra.TestBackend.laidOut;
import static com.torritra.TestBackend.pull;
import static com.torritra.TestBackend.rows;
import static com.torritra.TestBackend.seedError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.exhibitorcentral.ProductVideoActivity;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.QnaQuestionAdapter;
import app.attr.BoothProfileFragment;
import app.booth.BoothFilterFragment;
import app.bravano.filter.ExhibitorFilterFragment;
import app.bravano.filter.ExhibitorListFragment;
import app.chat.QnaListFragment;
import app.chat.ListFragment;
import app.chat.PollsFragment;
import app.exhibitor.ExhibitorFragment;
import app.reception.AttendeeListDialogFragment;
import app.reception.ReviewFragment;
import app.virtualbooth.BoothDetailFragment;
import backend.EventBackend;
import bottomsheet.ProductListBottomSheetFragment;
import files.FilesAndDocumentsFragment;
import app.virtualbooth.VirtualBoothFragment;

/** Booths from MainActivity's modules: a booth row's detail and its pages, the exhibitors' search list and the booth filter. */
@RunWith(RobolectricTestRunner.class)
public class BoothsTest {
    /**
     * Set by open(), so every test must call open() (directly or through detail()) before stop()
     * runs.
     */
    private EventBackend backend;
    private MainActivity main;

    /** The main screen with the one module; booth 1 "Acme" (featured, bookmarked, 11 products, a video) and booths B1-B11. */
    private void open(String section) throws Exception {
        // The same section is used for both mobile and web tabs. Its one subsection, "Hall A",
        // lists the category "Seeds" that every seeded booth has.
        String tab = "{\"eventSectionMetaName\": \"" + section + "\", \"eventSubsections\": [{\"label\": \"Hall A\", \"categoryList\": [{\"exhibitorCategoryName\": \"Seeds\"}]}]}";
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [" + tab + "], \"webTab\": [" + tab + "]}]");
        StringBuilder booths = new StringBuilder("[{\"id\": \"1\", \"name\": \"Acme\", \"category\": \"Seeds\", \"featured\": true, \"description\": \"Seeds and more\","
                + " \"brochures\": [{\"filename\": \"cat.pdf\", \"real_filename\": \"Catalogue\", \"format\": \"PDF\"}],"
                + " \"productVideos\": [{\"link\": \"https://acme.example/seed.mp4\"}], \"products\": [");
        // Emits P1..P11 with commas only between items: 11 products, one more than a first page of
        // 10.
        for (int i = 1; i <= 11; i++) booths.append(i > 1 ? ", " : "").append("{\"title\": \"P").append(i).append("\", \"link\": \"https://acme.example/p").append(i).append("\"}");
        booths.append("]}");
        // Adds b1..b11 after Acme, 12 booths in all: a first page of 10, then a second page of 2
        // that ends the list.
        for (int i = 1; i < 12; i++) booths.append(", {\"id\": \"b").append(i).append("\", \"name\": \"B").append(i).append("\", \"category\": \"Seeds\"}");
        backend.seed("bravano", booths.append("]").toString());
        // Only booth 1 starts bookmarked, so its profile starts selected and a later
        // exhibitor-list bookmark makes a second entry.
        backend.seed("bookmarks", "[{\"id\": \"1\", \"type\": \"EXHIBITOR\"}]");
        // The briefcase already holds cat.pdf, the filename of Acme's only brochure.
        backend.seed("briefcase", "[{\"filename\": \"cat.pdf\", \"realFilename\": \"Catalogue\"}]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Can be null or an earlier fragment until pending transactions run, so callers wrap it in
     * await.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** Taps the first booth row of the booth module's first hall. */
    private void tapFirstBooth() throws Exception {
        await(() -> shown() instanceof ExhibitorFilterFragment);
        ExhibitorFilterFragment filter = (ExhibitorFilterFragment) shown();
        // Waits for the first hall's page to be added and to hold its first 10 booths before any
        // row is touched.
        await(() -> laidOut(filter.getView()) != null && filter.getPages().get(0).getFragment().isAdded()
                && ((ExhibitorListFragment) filter.getPages().get(0).getFragment()).getBoothAdapter().getItemCount() == 10);
        // View holders exist only after layout, so the list is laid out before asking for position
        // 0.
        RecyclerView list = laidOut(((ExhibitorListFragment) filter.getPages().get(0).getFragment()).fragmentVirtualBoothBinding.getRvBooths());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private BoothDetailFragment detail() throws Exception {
        open("VIRTUAL_BOOTH");
        tapFirstBooth();
        // Waiting for the name "Acme" confirms the detail has loaded booth 1, the first seeded
        // booth and so the first row.
        await(() -> shown() instanceof BoothDetailFragment && shown().getView() != null && text(shown(), R.id.tvBoothName).equals("Acme"));
        return (BoothDetailFragment) shown();
    }

    /** The page a booth detail's button opens. */
    private Fragment tap(int button) throws Exception {
        Fragment detail = detail();
        detail.getView().findViewById(button).performClick();
        // Compared by identity: the tap has worked once any other fragment with a view is shown.
        await(() -> shown() != detail && shown().getView() != null);
        return shown();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void boothDetailErrorShowsInASnackbar() throws Exception { // I8 (the detail itself: every test below)
        open("VIRTUAL_BOOTH");
        // The detail request answers with status 200 but carries an error message, which is
        // expected in a Snackbar.
        seedError(backend, "exhibitors/detail", 200, "No such booth");
        tapFirstBooth();
        // The Snackbar is looked up in the window's decor view, as it is not part of the
        // fragment's view.
        await(() -> main.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("No such booth", ((TextView) main.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void boothQnaRowOpensTheAskersProfile() throws Exception { // J10 (the asker's profile, outside a session)
        Fragment detail = detail();
        // Both questions have parentId "1", booth 1's id, so both belong to this booth's Q&A.
        backend.seed("questions", "[{\"id\": \"q1\", \"parentId\": \"1\", \"question\": \"Organic?\", \"userId\": \"u1\", \"user\": {\"firstName\": \"Ann\"}},"
                + " {\"id\": \"q2\", \"parentId\": \"1\", \"question\": \"Price?\", \"userId\": \"u2\", \"user\": {\"firstName\": \"Bea\"}}]"); // newest first
        detail.getView().findViewById(R.id.btnQna).performClick();
        await(() -> shown() instanceof QnaListFragment && shown().getView() != null);
        RecyclerView questions = shown().getView().findViewById(R.id.rvQuestions);
        await(() -> questions.getAdapter().getItemCount() == 2);
        // The first question goes; before the list is laid out again, its row's picture opens nothing and the next row's opens its asker.
        View leaving = laidOut(questions).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profileImage);
        // Both row views are taken while the list is still laid out; after the removal below, the
        // first one belongs to a removed position.
        View next = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.profileImage);
        ((QnaQuestionAdapter) questions.getAdapter()).questions.remove(0);
        questions.getAdapter().notifyItemRemoved(0);
        leaving.performClick();
        next.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG) != null);
        // The profile dialog is found by its TAG, and its "AttendeeId" argument holds the user id
        // of the asker.
        assertEquals("u1", main.getSupportFragmentManager().findFragmentByTag(AttendeeListDialogFragment.TAG).requireArguments().getString("AttendeeId"));
    }

    @Test
    public void boothPollsListTheBoothsPolls() throws Exception { // J2 (a booth's polls)
        Fragment detail = detail();
        // A BOOTH-type poll whose parentId is booth 1's id.
        backend.seed("polls", "[{\"pollId\": \"p1\", \"type\": \"BOOTH\", \"parentId\": \"1\", \"title\": \"Best seed?\", \"option\": [{\"title\": \"Rye\"}]}]");
        detail.getView().findViewById(R.id.btnPolls).performClick();
        await(() -> shown() instanceof PollsFragment && shown().getView() != null);
        RecyclerView polls = shown().getView().findViewById(R.id.rvPolls);
        await(() -> rows(polls).equals(Arrays.asList("Best seed?")));
    }

    @Test
    public void viewMoreLoadsTheNextProductsAndAProductOpensItsLink() throws Exception { // I9, I16
        VirtualBoothFragment more = (VirtualBoothFragment) tap(R.id.btnViewMore);
        // The first request gives 10 of the 11 products, with the button enabled again for the
        // next page.
        await(() -> more.getProducts().size() == 10 && more.binding.viewMoreButton.isEnabled());
        View button = more.binding.viewMoreButton;
        button.performClick();
        // Right after the click the button is disabled while the next page is loading.
        assertFalse(button.isEnabled());
        await(() -> more.getProducts().size() == 11 && button.isEnabled());
        // With all 11 loaded there is nothing more to fetch, so the button is hidden.
        assertEquals(View.GONE, button.getVisibility());
        laidOut(more.getView());
        // "f0" is the tag a ViewPager2 fragment adapter gives the fragment of item 0, here the
        // first product, P1.
        await(() -> more.getChildFragmentManager().findFragmentByTag("f0") != null);
        Fragment product = more.getChildFragmentManager().findFragmentByTag("f0");
        product.getView().findViewById(R.id.btnLink).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The product's link button opens its "link" value in an ACTION_VIEW intent.
        assertEquals("https://acme.example/p1", view.getDataString());
    }

    @Test
    public void filesListTheBrochuresAndTheirDownloadOpensThem() throws Exception { // E30, E28 (files and documents from the booth)
        FilesAndDocumentsFragment files = (FilesAndDocumentsFragment) tap(R.id.btnFiles);
        // The row shows the brochure's real_filename, not its stored filename.
        assertEquals(Arrays.asList("Catalogue"), rows(files.binding.getList()));
        // "YES" because the seeded briefcase holds a file with the same filename.
        assertEquals("YES", files.brochures.get(0).isInBriefcase());
        // Seeded only now, so the download fetches this content and writes it to the app's files
        // directory as cat.pdf.
        backend.seed("media", "[{\"filename\": \"cat.pdf\", \"content\": \"%PDF-cat\"}]");
        click(files.binding.getImgMore());
        // The download action is in the popup window that the more icon opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDownload).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        File saved = new File(main.getFilesDir(), "cat.pdf");
        // The opened intent points at the saved file's path.
        assertEquals(saved.getAbsolutePath(), shadowOf(main).getNextStartedActivity().getData().getPath());
        assertEquals("%PDF-cat", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void profileBookmarkIsRemovedAndAFailedAddShowsItsError() throws Exception { // I10, I11
        BoothProfileFragment profile = (BoothProfileFragment) tap(R.id.btnProfile);
        ImageView icon = profile.getFragmentVirtualBoothViewProfileBinding().getIvBookmark();
        // True at first because booth 1 is seeded as bookmarked.
        await(profile::getBookmarked);
        assertEquals(R.drawable.ic_bookmark_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        ArrayList<String> results = new ArrayList<>();
        profile.setCallback(results::add);
        View button = profile.getFragmentVirtualBoothViewProfileBinding().getBookmarkButton();
        // Each click toggles the bookmark; the button stays disabled until the request ends.
        button.performClick();
        assertFalse(button.isEnabled());
        await(() -> results.equals(Arrays.asList("BOOKMARK_REMOVED")) && button.isEnabled());
        assertEquals(R.drawable.ic_bookmark, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Booth 1's mark was the only one seeded, so none remain.
        assertEquals(0, backend.list("bookmarks").size());
        // The add request now answers 200 with an error message, which the click is expected to
        // show in a dialog.
        seedError(backend, "bookmarks/add", 200, "Bookmarks are full");
        button.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && button.isEnabled());
        assertEquals("Bookmarks are full", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void reviewStarsProductsSheetAndVideoFromTheBooth() throws Exception { // I14, H20
        ReviewFragment review = (ReviewFragment) tap(R.id.btnReview);
        RatingBar stars = review.getView().findViewById(R.id.ratingBar);
        // Each right-arrow press raises the rating by one step: three presses give 3, shown as "3
        // of 5".
        for (int i = 0; i < 3; i++) stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(3, review.getRating());
        assertEquals("3 of 5", text(review, R.id.tvRating));
        // Goes back to the booth detail, the fragment beneath the review.
        main.getSupportFragmentManager().popBackStackImmediate();
        shown().getView().findViewById(R.id.btnProducts).performClick();
        // The products sheet is shown through a transaction, so the main looper is run before
        // looking up the sheet by its TAG.
        shadowOf(Looper.getMainLooper()).idle();
        ProductListBottomSheetFragment sheet = (ProductListBottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag(ProductListBottomSheetFragment.TAG);
        RecyclerView products = sheet.getView().findViewById(R.id.rvProducts);
        // The sheet lists all 11 products at once, with no second page.
        await(() -> products.getAdapter() != null && rows(products).size() == 11);
        assertEquals("P1", rows(products).get(0));
    }

    @Test
    public void productVideoPlaysGoesFullScreenAndBackAndCloses() throws Exception { // I17, I18
        detail().getView().findViewById(R.id.btnVideo).performClick();
        // The video button starts ProductVideoActivity; the test builds that activity from the
        // started intent.
        Intent start = shadowOf(main).getNextStartedActivity();
        ProductVideoActivity video = Robolectric.buildActivity(ProductVideoActivity.class, start).setup().get();
        assertEquals("https://acme.example/seed.mp4", video.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        video.findViewById(R.id.imgFullScreen).performClick();
        assertTrue(video.isFullScreen());
        video.findViewById(R.id.imgExitFullScreen).performClick();
        assertFalse(video.isFullScreen());
        video.findViewById(R.id.imgClose).performClick();
        assertTrue(video.isFinishing());
        // Closing finishes the activity and leaves the player idle.
        assertEquals(Player.STATE_IDLE, video.getPlayer().getPlaybackState());
    }

    @Test
    public void exhibitorListPagesOnScrollAndRedrawsABookmarkedRow() throws Exception { // I19, I20
        open("EXHIBITORS");
        await(() -> shown() instanceof ExhibitorFragment && shown().getChildFragmentManager().findFragmentById(R.id.listContainer) != null);
        ListFragment list = (ListFragment) shown().getChildFragmentManager().findFragmentById(R.id.listContainer);
        await(() -> list.items.size() == 10);
        NestedScrollView scroll = list.getView().findViewById(R.id.scrollView);
        // A 200 px-high scroll view, scrolled to 10000, reaches the bottom, which shows the
        // loading row and asks for the next page.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 200);
        scroll.scrollTo(0, 10000);
        assertEquals(View.VISIBLE, list.binding.loadingLayout.getVisibility());
        // Moves the main looper's clock 500 ms ahead so work posted with a delay in that window
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 10 + 2 = 12, the whole seeded list, so it is marked as the last page.
        await(() -> list.items.size() == 12 && list.binding.loadingLayout.getVisibility() == View.GONE);
        assertTrue(list.isLastPage);
        RecyclerView exhibitorList = laidOut(list.binding.recyclerView);
        // Position 1 is b1, since Acme is first in the seed.
        ImageView star = exhibitorList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivBookmark);
        star.performClick();
        // Bookmarking b1 adds a second mark to Acme's, and the row's icon is expected to be
        // redrawn as selected.
        await(() -> backend.list("bookmarks").size() == 2 && shadowOf(((ImageView) laidOut(exhibitorList).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.ivBookmark)).getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark_selected);
        // The new mark is appended after Acme's, at index 1.
        assertEquals("b1", backend.list("bookmarks").get(1).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void exhibitorSearchIsClearedByAPull() throws Exception { // I12
        open("EXHIBITORS");
        await(() -> shown() instanceof ExhibitorFragment && shown().getChildFragmentManager().findFragmentById(R.id.listContainer) != null);
        ExhibitorFragment exhibitors = (ExhibitorFragment) shown();
        ListFragment list = (ListFragment) exhibitors.getChildFragmentManager().findFragmentById(R.id.listContainer);
        EditText search = exhibitors.binding.searchBar.searchInput;
        await(() -> list.items.size() == 10);
        // Typing "Acm" narrows the list to the one booth whose name matches.
        search.setText("Acm");
        await(() -> rows(list.binding.recyclerView).equals(Arrays.asList("Acme")));
        pull(exhibitors.binding.swipeRefresh);
        // The refresh indicator is already off right after the pull.
        assertFalse(exhibitors.binding.swipeRefresh.isRefreshing());
        assertEquals("", search.getText().toString());
        // With the search cleared, the list holds the first 10 booths again.
        await(() -> list.items.size() == 10);
    }

    @Test
    public void boothFilterPullAppliesTheSwitch() throws Exception { // I13
        open("BOOTHS");
        await(() -> shown() instanceof BoothFilterFragment);
        BoothFilterFragment booths = (BoothFilterFragment) shown();
        await(() -> booths.getBoothAdapter().getItemCount() == 10 && !booths.binding.swipeRefresh.isRefreshing());
        // Checking the switch leaves one row. Acme is the only booth seeded as featured.
        booths.binding.filterSwitch.setChecked(true);
        await(() -> booths.getBoothAdapter().getItemCount() == 1 && !booths.binding.swipeRefresh.isRefreshing());
        // A page other than 0, so the pull's reset of the current page can be seen.
        booths.setCurrentPage(3);
        pull(booths.binding.swipeRefresh);
        assertEquals(0, booths.getCurrentPage());
        // The checked switch is still applied after the pull, as the filter value "YES".
        assertEquals("YES", booths.getFilter());
        await(() -> !booths.binding.swipeRefresh.isRefreshing());
        assertEquals(Arrays.asList("Acme"), rows(booths.binding.rvBooths));
    }
}
