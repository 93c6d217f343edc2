/*
 * Drives the feed screens under Robolectric against an EventBackend that is rebuilt for every
 * test, then checks rendered rows, opened sheets, started intents, toasts, dialogs and the lists
 * the backend stored. seed() starts the backend with one event whose mobile tab is FEED, saves the
 * logged-in user's id and first name in AppPreferences, and seeds two posts and one like; stop()
 * shuts the backend down afterwards. Screen work finishes asynchronously, so the helpers wait
 * through TestBackend.await before reading any view. Each test therefore opens a screen, waits,
 * clicks, waits again and asserts.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.views.GiphyDialogFragment;
import com.google.gson.JsonArray;
import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.chat.NewChatActivity;
import com.torritra.ui.activity.feed.FeedCreateActivity;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.attr.FeedDialogFragment;
import app.feed.FeedFragment;
import app.reception.AttendeeListDialogFragment;
import app.reception.FeedLikeFragment;
import app.reception.PostReportFragment;
import app.utils.AppPreferences;
import backend.EventBackend;
import fragments.BookmarkingSheetFragment;
import fragments.LikedByBottomSheetFragment;
import fragments.ReactionsBottomSheetFragment;
import sheets.CommentBottomSheetFragment;

/** The community feed from the main screen's FEED section, its post screen from a notification, and the new-post screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Created in seed() and stopped in stop(), so no test sees another's data; tests read its
     * named lists to confirm what the screens wrote.
     */
    private EventBackend backend;
    /**
     * Set by feed() or directly by a test; profileShown() and the gif test look up fragments on
     * its manager, so they need it set first.
     */
    private MainActivity main;

    @Before
    public void seed() throws Exception {
        // The single event's only mobile tab has section meta name FEED; the tests then wait for a
        // FeedFragment in MainActivity's main container.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"FEED\", \"eventSectionMetaId\": \"9\"}]}]");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // "me" is the logged-in id, so post f2 counts as the user's own post, and own-profile
        // clicks and the likers' chat expect this id.
        prefs.putString("LoggedInUSerMongoId", "me");
        // This first name labels the post box row and the user's own newly added comments.
        prefs.putString("FIRST_NAME", "Ann");
        // Two posts: f1 by u1, with two poll options, and f2 by the logged-in user. The feed lists
        // them after the post box in reverse seeded order, so row 1 is f2 and row 2 is f1.
        backend.seed("feeds", "[{\"id\": \"f1\", \"feedType\": \"DISCUSSION\", \"description\": \"Hello all\", \"userId\": {\"id\": \"u1\", \"firstName\": \"Bob\"},"
                + " \"option\": [{\"id\": \"o1\", \"name\": \"Yes\"}, {\"id\": \"o2\", \"name\": \"No\"}]},"
                + " {\"id\": \"f2\", \"description\": \"Mine\", \"userId\": {\"id\": \"me\", \"firstName\": \"Ann\"}}]");
        // One like on f1 by u2, so f1 starts at one like, a new like makes "2 likes", and u2 is
        // the single liker and reactor the sheets list.
        backend.seed("feedLikes", "[{\"feedId\": \"f1\", \"userId\": \"u2\", \"name\": \"Cy Dee\", \"reactionType\": 3}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Builds a fresh MainActivity, waits until its main container holds a FeedFragment, then waits
     * until the adapter exists and the first load has ended.
     */
    private FeedFragment feed() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof FeedFragment);
        FeedFragment feed = (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        await(() -> feed.getFeedAdapter() != null && !feed.isLoading());
        return feed;
    }

    /** The view of the id on row [row] of the feed. */
    private View onRow(FeedFragment feed, int row, int id) {
        // laidOut runs first so the recycler has child views; the row index is a child position,
        // with 0 the post box, and it matches the post order only while every row fits on screen.
        return laidOut(feed.fragmentLayoutBinding.getFeedRecycler()).getChildAt(row).findViewById(id);
    }

    /**
     * Idles the main looper on each poll so that pending fragment transactions commit; the
     * returned cast is unchecked, so a wrong target type fails at the caller's assignment.
     */
    private static <T extends Fragment> T shown(FragmentManager manager, String tag) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return manager.findFragmentByTag(tag) != null;
        });
        return (T) manager.findFragmentByTag(tag);
    }

    private String profileShown() throws InterruptedException {
        // Profile clicks show this sheet on the activity's manager, not on the feed's child
        // manager.
        AttendeeListDialogFragment sheet = shown(main.getSupportFragmentManager(), AttendeeListDialogFragment.TAG);
        // Dismissing and idling removes the sheet, so the next click's sheet is a new one;
        // otherwise shown() would find the old one straight away.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The arguments stay readable after dismissal; the result is the id the click passed.
        return sheet.requireArguments().getString("AttendeeId");
    }

    /** The last analytics event sent: "mode event properties". */
    private static String lastEvent() {
        // Recorded events of the AnalyticsService singleton; an empty list makes the next line
        // throw.
        java.util.List<String> events = analytics.service.AnalyticsService.getInstance(null).events;
        return events.get(events.size() - 1);
    }

    private static String dialogText() throws InterruptedException {
        // Waits until the newest dialog is a showing AlertDialog, then reads the platform message
        // view.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    // L1, L3, L4, L5: the post box heads the newest posts; author, own post's author and own picture open profiles, "see who liked" the likers; the box opens the new-post screen
    @Test
    public void feedPageWithItsPostBoxAndProfiles() throws Exception {
        FeedFragment feed = feed();
        // Post box first, then f2 (own) and f1.
        assertEquals(Arrays.asList("Write a post", "Ann", "Bob"), rows(feed.fragmentLayoutBinding.getFeedRecycler()));
        assertEquals(View.GONE, feed.fragmentLayoutBinding.getPostHeader().getVisibility());
        // The two seeded posts are all there is, so the fragment reports no further page.
        assertTrue(!feed.getHasMore());
        onRow(feed, 2, R.id.tvAuthor).performClick();
        assertEquals("u1", profileShown());
        onRow(feed, 1, R.id.tvAuthor).performClick();
        assertEquals("me", profileShown());
        // Both the picture and the name in the post box open the user's own profile.
        onRow(feed, 0, R.id.profilePic).performClick();
        assertEquals("me", profileShown());
        onRow(feed, 0, R.id.tvMyName).performClick();
        assertEquals("me", profileShown());
        onRow(feed, 2, R.id.tvLikedBy).performClick();
        // Only checks that the sheet opens; its contents are tested in
        // likersAreBookmarkedAndChattedWith.
        shown(feed.getChildFragmentManager(), LikedByBottomSheetFragment.TAG);
        onRow(feed, 0, R.id.tvCreatePost).performClick();
        // getNextStartedActivity consumes that intent, so each started screen can be checked only
        // once.
        assertEquals(FeedCreateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // L1 (empty state, error): no posts shows the feed icon's empty state; a failed page shows the server's message
    @Test
    public void emptyFeedThenAFailedPage() throws Exception {
        // Index 1 goes before index 0 because removing 0 first would shift the second post to 0,
        // and remove(1) would then throw.
        backend.list("feeds").remove(1);
        backend.list("feeds").remove(0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof FeedFragment);
        FeedFragment feed = (FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Waits on the empty container itself, since the empty feed shows no rows to wait for.
        await(() -> feed.fragmentLayoutBinding.getEmptyContainer().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feed.fragmentLayoutBinding.getFeedRecycler().getVisibility());
        assertEquals(View.GONE, feed.fragmentLayoutBinding.getEmptyScreen().emptyTitle.getVisibility());
        // From here the feeds path answers with this message; loadFeeds() is called directly to
        // fetch again.
        seedError(backend, "feeds", 200, "Feed is closed");
        feed.loadFeeds();
        assertEquals("Feed is closed", dialogText());
    }

    // L2 (like), L7: the like sheet's reaction likes the post, the feed shows it; a failed like shows the server's message
    @Test
    public void likeAPostWithAReaction() throws Exception {
        FeedFragment feed = feed();
        // The like button on f1 opens the reaction sheet rather than liking at once.
        onRow(feed, 2, R.id.tvLike).performClick();
        FeedLikeFragment sheet = shown(feed.getChildFragmentManager(), FeedLikeFragment.TAG);
        sheet.requireView().findViewById(R.id.reactionHeart).performClick();
        await(() -> "You liked this post".equals(ShadowToast.getTextOfLatestToast()));
        // Both checks read the last event, so no other event may be sent between the like and this
        // line.
        assertTrue(lastEvent().contains("enagage with post") && lastEvent().contains("\"post id\":\"f1\""));
        // The new like follows the seeded one at index 1; the heart reaction is stored as type 2.
        assertEquals("2", backend.list("feedLikes").get(1).getAsJsonObject().get("reactionType").getAsString());
        // The label turns to Liked only after the reload ends, so both conditions are awaited
        // together.
        await(() -> !feed.isLoading() && ((TextView) onRow(feed, 2, R.id.tvLike)).getText().toString().equals("Liked"));
        // One seeded like plus the new one gives 2.
        assertEquals("2 likes", ((TextView) onRow(feed, 2, R.id.tvLikeCount)).getText().toString());
        seedError(backend, "feeds/like", 200, "Likes are off");
        // Row 1 is the user's own post f2; its like request now fails.
        onRow(feed, 1, R.id.tvLike).performClick();
        FeedLikeFragment again = shown(feed.getChildFragmentManager(), FeedLikeFragment.TAG);
        again.requireView().findViewById(R.id.reactionThumbs).performClick();
        assertEquals("Likes are off", dialogText());
        // The like sheet's progress dialog must be closed again after the failure.
        assertTrue(!again.progressDialog().isShowing());
    }

    // L2 (options), L8: the post's options report it with the reason typed; the server's message shows
    @Test
    public void reportAPostFromItsOptions() throws Exception {
        FeedFragment feed = feed();
        onRow(feed, 2, R.id.optionsIcon).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is fired through the shadow's listener, since no popup view is clicked; item 0
        // is the report action.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        PostReportFragment sheet = shown(feed.getChildFragmentManager(), PostReportFragment.TAG);
        ((EditText) sheet.requireView().findViewById(R.id.etReason)).setText("Spam");
        sheet.requireView().findViewById(R.id.btnReport).performClick();
        // dialogText() waits for the answer, so the stored report below is read only once it
        // exists.
        assertEquals("Thank you, the post was reported", dialogText());
        assertEquals("f1", backend.list("feedReports").get(0).getAsJsonObject().get("feedId").getAsString());
        assertTrue(lastEvent().contains("enagage with post") && lastEvent().contains("report"));
        assertEquals("Spam", backend.list("feedReports").get(0).getAsJsonObject().get("reason").getAsString());
    }

    // L2 (likes list), L3 (likes), L11, L12: the like count opens who liked; a liker is bookmarked, then not; chat opens with them
    @Test
    public void likersAreBookmarkedAndChattedWith() throws Exception {
        FeedFragment feed = feed();
        // Row 1 is f2, which has no likes, so tapping its count must open no sheet.
        onRow(feed, 1, R.id.tvLikeCount).performClick();
        // Idling first makes sure a sheet would already be committed if the tap had opened one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feed.getChildFragmentManager().findFragmentByTag(LikedByBottomSheetFragment.TAG) == null);
        onRow(feed, 2, R.id.tvLikeCount).performClick();
        LikedByBottomSheetFragment sheet = shown(feed.getChildFragmentManager(), LikedByBottomSheetFragment.TAG);
        await(() -> rows(sheet.list).equals(Arrays.asList("Cy Dee")));
        // The first toggle stores u2 as an ATTENDEE bookmark and the second removes it, leaving an
        // empty array.
        toggleBookmark(sheet, "[{\"id\":\"u2\",\"type\":\"ATTENDEE\"}]");
        toggleBookmark(sheet, "[]");
        laidOut(sheet.list).getChildAt(0).findViewById(R.id.imgChat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(NewChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat starts from the logged-in user's id toward the liker.
        assertEquals("me", chat.getStringExtra("CHAT_ID"));
        assertEquals("u2", chat.getStringExtra("TARGET_ID"));
        assertEquals("Cy Dee", chat.getStringExtra("CHAT_NAME"));
    }

    /**
     * Taps the first row's bookmark, waits for its flag to flip, then checks the backend's
     * bookmarks JSON exactly and the saved itemPosition; the -1 default makes a missing key fail.
     */
    private void toggleBookmark(BookmarkingSheetFragment sheet, String bookmarks) throws InterruptedException {
        // A null flag counts as not bookmarked, so the expected state after the tap is true.
        boolean was = Boolean.TRUE.equals(sheet.getItems().get(0).getBookmarked());
        laidOut(sheet.list).getChildAt(0).findViewById(R.id.imgBookmark).performClick();
        await(() -> Boolean.valueOf(!was).equals(sheet.getItems().get(0).getBookmarked()));
        assertEquals(bookmarks, backend.list("bookmarks").toString());
        assertEquals(0, AppPreferences.getInstance(sheet.requireContext()).prefs.getInt("itemPosition", -1));
    }

    // D6 -> L10, L13, L14: a post opened as a notification does: its poll takes a vote; its reactors are bookmarked and chatted with
    @Test
    public void postScreenVotesAndShowsReactors() throws Exception {
        // Stored before the post screen is built, so the navigate call it makes reads vote set to
        // YES.
        backend.put("navigation", com.google.gson.JsonParser.parseString("{\"profile\": {\"onboardingDone\": \"YES\"}, \"communityFunctionality\": {\"vote\": \"YES\"}}"));
        // Opened with the extras a notification supplies: post f1 and type POST_CREATED.
        FeedDetailActivity post = Robolectric.buildActivity(FeedDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("FEED_ID", "f1").putExtra("TYPE", "POST_CREATED")).setup().get();
        LinearLayout options = post.findViewById(R.id.pollOptions);
        // Two children are f1's two options; waiting for the navigate answer as well means voting
        // is set up before the tap.
        await(() -> options.getChildCount() == 2 && post.getNavigateCallResponse() != null);
        options.getChildAt(1).performClick();
        // A vote on the second option, "No", raises its count to one while "Yes" stays at zero.
        await(() -> ((TextView) options.getChildAt(1)).getText().toString().equals("No (1)"));
        assertTrue(lastEvent().contains("poll option"));
        assertEquals("Yes (0)", ((TextView) options.getChildAt(0)).getText().toString());
        post.findViewById(R.id.tvLikeCount).performClick();
        ReactionsBottomSheetFragment sheet = shown(post.getSupportFragmentManager(), ReactionsBottomSheetFragment.TAG);
        // The seeded like is the post's only reaction.
        await(() -> sheet.getItems().size() == 1);
        // The seeded reaction type 3 shows as this emoji.
        assertEquals("👏", ((TextView) laidOut(sheet.list).getChildAt(0).findViewById(R.id.tvReaction)).getText().toString());
        toggleBookmark(sheet, "[{\"id\":\"u2\",\"type\":\"ATTENDEE\"}]");
        laidOut(sheet.list).getChildAt(0).findViewById(R.id.imgChat).performClick();
        Intent chat = shadowOf(post).getNextStartedActivity();
        assertEquals(NewChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("", chat.getStringExtra("CHAT_ID"));
        assertEquals("u2", chat.getStringExtra("TARGET_ID"));
    }

    // L6, L15, L16, L18: a link typed is previewed from the page held; a template and tags are picked; the photo row asks for a document; the post is kept
    @Test
    public void newPostWithLinkTemplateTagsAndMedia() throws Exception {
        // The backend holds this page, so the link typed below is previewed from its title and
        // description.
        backend.seed("pages", "[{\"url\": \"https://example.com/talk\", \"title\": \"The talk\", \"description\": \"All about it\"}]");
        // Two templates; tapping the second row yields a URL ending in its name under
        // feed/default.
        backend.seed("feedTemplates", "[{\"name\": \"default\"}, {\"name\": \"blue.png\"}]");
        FeedCreateActivity create = Robolectric.buildActivity(FeedCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.etPost)).setText("See https://example.com/talk");
        await(() -> create.findViewById(R.id.linkPreviewLayout).getVisibility() == View.VISIBLE);
        assertEquals("The talk", ((TextView) create.findViewById(R.id.tvLinkTitle)).getText().toString());
        assertEquals("All about it", ((TextView) create.findViewById(R.id.tvLinkDescription)).getText().toString());
        // Text holding a link sets the post type to LINKS.
        assertEquals("LINKS", create.getFeedType());
        RecyclerView templates = create.findViewById(R.id.templateRecycler);
        await(() -> rows(templates).size() == 2);
        templates.getChildAt(1).performClick();
        assertTrue(create.getTemplateUrl().endsWith("feed/default/blue.png"));
        // Adds the tags in order, so the tag row at index 0 is the first one typed.
        for (String tag : new String[] {"ai", "ml"}) {
            ((EditText) create.findViewById(R.id.etTag)).setText(tag);
            create.findViewById(R.id.btnAddTag).performClick();
        }
        // Removing row 0 drops the first tag, leaving only the second.
        laidOut((RecyclerView) create.findViewById(R.id.tagsRecycler)).getChildAt(0).findViewById(R.id.imgRemoveTag).performClick();
        assertEquals(Arrays.asList("ml"), create.getTags());
        // The first media row asks for an image through the system document picker.
        laidOut((RecyclerView) create.findViewById(R.id.mediaRecycler)).getChildAt(0).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        create.findViewById(R.id.btnPost).performClick();
        // The screen finishes once the post is saved, so the stored list is read only after that.
        await(create::isFinishing);
        JsonArray feeds = backend.list("feeds");
        // The new post follows the two seeded ones at index 2.
        assertEquals("LINKS", feeds.get(2).getAsJsonObject().get("feedType").getAsString());
        assertEquals("[\"ml\"]", feeds.get(2).getAsJsonObject().get("tags").toString());
    }

    /** The first post's comments (Bob's seeded), as its comments link opens them. */
    private FeedDialogFragment openComments() throws InterruptedException {
        // Seeded before feed() builds the screen, so the first comments load includes it.
        backend.seed("feedComments", "[{\"id\": \"c0\", \"feedId\": \"f1\", \"comment\": \"Nice\", \"user\": {\"id\": \"u1\", \"firstName\": \"Bob\"}}]");
        FeedFragment feed = feed();
        // Row 2 is f1; its comments link opens the comment dialog on the feed's child manager.
        onRow(feed, 2, R.id.tvComments).performClick();
        FeedDialogFragment dialog = shown(feed.getChildFragmentManager(), FeedDialogFragment.TAG);
        // Each comment row shows the commenter's first name.
        await(() -> rows(dialog.requireView().findViewById(R.id.commentsList)).equals(Arrays.asList("Bob")));
        return dialog;
    }

    // L19, L17, L9: a comment is submitted from the comment sheet, one's own deleted from its menu; a failure shows as a snackbar
    @Test
    public void commentsAreAddedDeletedAndFailuresShown() throws Exception {
        FeedDialogFragment dialog = openComments();
        RecyclerView list = dialog.requireView().findViewById(R.id.commentsList);
        dialog.requireView().findViewById(R.id.tvAddComment).performClick();
        CommentBottomSheetFragment box = shown(dialog.getChildFragmentManager(), CommentBottomSheetFragment.TAG);
        // Text is set through the sheet's binding before submitting.
        box.layoutBottomSheetBinding.getEtComment().setText("Great");
        box.requireView().findViewById(R.id.btnSubmitComment).performClick();
        // The new comment follows the seeded one under the user's own first name.
        await(() -> rows(list).equals(Arrays.asList("Bob", "Ann")));
        // The more menu is hidden on another user's comment and shown on the user's own.
        assertEquals(View.GONE, laidOut(list).getChildAt(0).findViewById(R.id.imgMore).getVisibility());
        laidOut(list).getChildAt(1).findViewById(R.id.imgMore).performClick();
        // The delete action lives in a popup window, reached through the application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete).performClick();
        await(() -> rows(list).equals(Arrays.asList("Bob")));
        // Only the seeded comment is left stored.
        assertEquals(1, backend.list("feedComments").size());
        seedError(backend, "feeds/comments/add", 200, "Comments are closed");
        // onSubmit is called directly with the text, skipping the comment sheet.
        dialog.onSubmit("Again");
        // The snackbar's text view is found in the activity's decor view once it shows.
        await(() -> dialog.requireActivity().getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        assertEquals("Comments are closed", ((TextView) dialog.requireActivity().getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString());
    }

    // L20: a gif tapped in the picker that the comments' gif button opens is posted as a comment
    @Test
    public void aPickedGifIsPostedAsAComment() throws Exception {
        // Set before the dialog opens, so the gif picker lists a single item, g1.
        GiphyDialogFragment.gifs = Arrays.asList(new Media("g1"));
        FeedDialogFragment dialog = openComments();
        RecyclerView list = dialog.requireView().findViewById(R.id.commentsList);
        dialog.requireView().findViewById(R.id.btnGif).performClick();
        // The gif picker is added to the activity's manager under the tag "gifs_dialog".
        GiphyDialogFragment gifs = shown(main.getSupportFragmentManager(), "gifs_dialog");
        ((ViewGroup) gifs.requireView()).getChildAt(0).performClick();
        await(() -> rows(list).equals(Arrays.asList("Bob", "Ann")));
        // The posted comment's text is the picked media's id.
        assertEquals("g1", ((TextView) list.getChildAt(1).findViewById(R.id.tvComment)).getText().toString());
    }
}
