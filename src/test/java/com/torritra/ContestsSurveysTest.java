/*
 * Robolectric tests drive the survey, contest and leaderboard screens against a local EventBackend
 * started through TestBackend. Each test seeds JSON collections, builds the activity, then polls
 * with await until the asynchronous loads reach the views. Contest tests share a chain of helpers:
 * openContest starts ContestNavigationActivity with the CONTEST item, shown finds a fragment by
 * container id or tag, openEntry goes through the entries sheet, and pickPhoto drives the gallery
 * pick. Error paths seed a failing response with seedError and then read the latest AlertDialog's
 * message.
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

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.survey.GeneralSurveyActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import android.Manifest;
import android.widget.VideoView;

import com.torritra.ui.activity.ContestNavigationActivity;

import app.contest.ContestListFragment;
import app.reception.ContestFragment;
import app.utils.AppPreferences;
import backend.EventBackend;
import contest.ContestDetailFragment;
import contest.PostContestFragment;
import sheets.ContestInfoBottomSheetFragment;
import sheets.LikesBottomSheetFragment;
import sheets.VoteBottomSheetFragment;
import fragments.ProfileDialogFragment;
import screens.LeaderboardFragment;

/** Surveys from the main screen's survey link, contests from its CONTEST module and the leaderboard from its LEADERBOARD module. */
@RunWith(RobolectricTestRunner.class)
public class ContestsSurveysTest {
    /**
     * Assigned by each test or by openModule or openContest before any screen is built, because
     * stop reads it after every test.
     */
    private EventBackend backend;

    /**
     * Runs after every test, whether it passed or failed, so each backend a test started is
     * stopped.
     */
    @After
    public void stop() {
        backend.stop();
    }

    /** The main screen with the one module [name] as its first tab, showing that module's screen over the items seeded. */
    private MainActivity openModule(String name, String collection, String items) throws Exception {
        // The state is one event with id 1 whose mobileTab list holds a single tab named by [name]
        // with meta id 9. [name] is concatenated into the JSON as it is, so it must not contain a
        // quote.
        backend = TestBackend.startWithState("[{\"eventId\": \"1\", \"mobileTab\": [{\"eventSectionMetaName\": \"" + name + "\", \"eventSectionMetaId\": \"9\"}]}]");
        // Seeded before the activity is built, so the screen's first load already sees [items].
        backend.seed(collection, items);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main container receives the first tab's screen only after setup returns, so callers
        // wait here before looking it up.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainContainer) != null);
        return main;
    }

    // K18, K17: the leaderboard lists the top ten and the signed-in user below them; a row opens that user's profile;
    // the points screen shows the user's points, and a failed load its error.
    @Test
    public void leaderboardRowsOpenProfilesAndThePointsScreenShowsAnError() throws Exception {
        // Twelve users u1 to u12 score 100 minus i, so u1 has 99 points and u12 has 88, and the
        // ranks follow that order.
        StringBuilder points = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) points.append(i > 1 ? ", " : "").append("{\"userId\": \"u").append(i).append("\", \"name\": \"N").append(i).append("\", \"points\": ").append(100 - i).append("}");
        // Clearing the singleton makes getInstance build a fresh one on this application, which
        // then marks u12 as the signed-in user.
        AppPreferences.instance = null;
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("LoggedInUSerMongoId", "u12");
        MainActivity main = openModule("LEADERBOARD", "points", points.append("]").toString());
        Fragment board = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertTrue(board instanceof LeaderboardFragment);
        RecyclerView list = board.requireView().findViewById(R.id.rvLeaderboard);
        // Eleven rows are the top ten plus u12, the signed-in user, who is ranked twelfth and is
        // listed below them.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        assertEquals("1. N1: 99 points", rows(list).get(0));
        // The eleventh row, at index 10, keeps u12's true rank of 12 rather than its position in
        // the list.
        assertEquals("12. N12: 88 points", rows(list).get(10));
        list.getChildAt(10).performClick();
        // Runs the pending fragment transaction so the profile dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ProfileDialogFragment profile = (ProfileDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ProfileDialogFragment.TAG);
        assertEquals("u12", profile.requireArguments().getString("AttendeeId"));

        board.requireView().findViewById(R.id.btnPointsRewards).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // rewards activity itself from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LeadearboardPointsRewardActivity.class.getName(), next.getComponent().getClassName());
        Activity rewards = Robolectric.buildActivity(LeadearboardPointsRewardActivity.class, next).setup().get();
        TextView mine = rewards.findViewById(R.id.tvPoints);
        // 88 is u12's score from the seeded points.
        await(() -> "Your points: 88".equals(mine.getText().toString()));
        // After the failure is seeded, a second rewards activity is built from the same intent.
        // Its dialog shows the status reason for 500, "Internal Server Error", not the body
        // "Down".
        seedError(backend, "leaderboard/points", 500, "Down");
        Robolectric.buildActivity(LeadearboardPointsRewardActivity.class, next).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Internal Server Error", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    // K1: the surveys come a page at a time as the list reaches its end; a tap opens a survey's questions.
    @Test
    public void surveysPageInAndATapOpensTheQuestions() throws Exception {
        backend = TestBackend.start();
        StringBuilder surveys = new StringBuilder("[");
        // Twelve surveys s1 to s12 are seeded so that the list spans two pages, and getTotalPages
        // reports 2 once the first page has loaded.
        for (int i = 1; i <= 12; i++) surveys.append(i > 1 ? ", " : "").append("{\"id\": \"s").append(i).append("\", \"name\": \"Survey ").append(i).append("\"}");
        backend.seed("surveys", surveys.append("]").toString());
        GeneralSurveyActivity surveyScreen = Robolectric.buildActivity(GeneralSurveyActivity.class).setup().get();
        RecyclerView list = surveyScreen.getBinding().recyclerView;
        await(() -> surveyScreen.getTotalPages() == 2);
        // A Robolectric RecyclerView has no size of its own. A 480 by 200 layout gives it a
        // viewport, so scrolling past the rows of the first page reaches the end of the list and
        // asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        list.scrollBy(0, 1000);
        // Paging has finished when no further page is expected and the adapter holds all twelve
        // surveys. The progress bar must then be hidden.
        await(() -> !surveyScreen.getHasMorePages() && surveyScreen.getSurveyAdapter().getItemCount() == 12);
        assertEquals(View.GONE, surveyScreen.getBinding().progressBar.getVisibility());
        list.scrollToPosition(0);
        assertEquals("Survey 12", rows(list).get(11));
        // Child 1 is the second survey, so s2 travels to the questions screen under SURVEY_ID.
        list.getChildAt(1).performClick();
        Intent questions = shadowOf(surveyScreen).getNextStartedActivity();
        assertEquals(SurveyQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("s2", questions.getStringExtra("SURVEY_ID"));
    }

    // K2, K4, K3: a file answer uploads with its progress shown, "remove" brings the upload area back and empties
    // the answer, and the close button ends the survey.
    @Test
    public void aFileAnswerUploadsWithProgressAndCanBeRemoved() throws Exception {
        backend = TestBackend.start();
        // The question for s2 sits between the two s1 questions, so the screen for s1 must skip it
        // and show "Your name?" then the FILE question.
        backend.seed("surveyQuestions", "[{\"surveyId\": \"s1\", \"question\": \"Your name?\"}, {\"surveyId\": \"s2\", \"question\": \"Other\"},"
                + " {\"surveyId\": \"s1\", \"question\": \"Your resume\", \"questionType\": \"FILE\"}]");
        SurveyQuestionActivity survey = Robolectric.buildActivity(SurveyQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SurveyQuestionActivity.class).putExtra("SURVEY_ID", "s1")).setup().get();
        TextView question = survey.findViewById(R.id.tvQuestion);
        await(() -> "Your name?".equals(question.getText().toString()));
        ((EditText) survey.findViewById(R.id.etAnswer)).setText("Ann");
        // Next stores the typed "Ann" in the first question's answer details before the second
        // question is shown.
        survey.findViewById(R.id.btnNext).performClick();
        assertEquals("Your resume", question.getText().toString());
        assertEquals("Ann", survey.surveyQuestions.get(0).getAnswerDetails().getAnswer());
        File resume = File.createTempFile("resume", ".pdf");
        // Three bytes are enough for the picked document to be a real, non-empty file.
        Files.write(resume.toPath(), new byte[] {1, 2, 3});
        survey.findViewById(R.id.linUploadLayout).performClick();
        Intent pick = shadowOf(survey).getNextStartedActivityForResult().intent;
        // Delivers the file's uri as if the picker had returned OK, which starts the upload.
        shadowOf(survey).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(resume)));
        TextView file = survey.findViewById(R.id.tvFileName);
        await(() -> resume.getName().equals(file.getText().toString()));
        assertEquals("Uploading 100%", survey.progressText.getText().toString());
        assertEquals(View.VISIBLE, survey.contentLayout.getVisibility());
        // The stored location is the backend's upload name: "upload1-" for the first upload in
        // this backend run, followed by the file name.
        assertEquals("upload1-" + resume.getName(), ((Map<?, ?>) survey.answerItem.getAnswer()).get("location"));

        survey.findViewById(R.id.ivRemove).performClick();
        assertEquals(View.VISIBLE, survey.findViewById(R.id.linUploadLayout).getVisibility());
        assertEquals(View.GONE, survey.findViewById(R.id.linFileName).getVisibility());
        assertEquals("", ((Map<?, ?>) survey.answerItem.getAnswer()).get("name"));
        // After the file is removed, the file question still counts as saved, and its answer map
        // keeps an empty name.
        assertTrue(survey.surveyQuestions.get(1).isSaveSurvey());
        survey.findViewById(R.id.ivClose).performClick();
        assertTrue(survey.isFinishing());
    }

    /**
     * The contest is of type ENTRY, is ONGOING, has rules and requires an attachment. It is both
     * the first list item and the contestListItem extra that openContest passes.
     */
    private static final String CONTEST = "{\"id\": 1, \"name\": \"Best photo\", \"contestName\": \"Best photo\", \"contestType\": \"ENTRY\","
            + " \"status\": \"ONGOING\", \"rules\": \"One photo each\", \"isAttachmentMandatory\": 1}";

    // K6: the CONTEST module lists the ongoing contests with the type tags, ALL checked; a tag narrows the list, a failed
    // load shows its error; a tap opens the contest.
    @Test
    public void contestListFiltersByTypeAndOpensAContest() throws Exception {
        // Contest 3 is UPCOMING, so only the two ONGOING contests may be listed.
        MainActivity main = openModule("CONTEST", "contests", "[" + CONTEST + ", {\"id\": 2, \"name\": \"Trivia\", \"contestType\": \"QUIZ\","
                + " \"status\": \"ONGOING\"}, {\"id\": 3, \"name\": \"Later\", \"contestType\": \"QUIZ\", \"status\": \"UPCOMING\"}]");
        ContestListFragment contests = (ContestListFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        await(() -> contests.getContestAdapter() != null);
        RecyclerView list = contests.fragmentLayoutBinding.getContestList();
        assertEquals(java.util.Arrays.asList("Best photo", "Trivia"), rows(list));
        assertEquals(java.util.Arrays.asList("All", "Entry", "Response", "Quiz"), rows(contests.fragmentLayoutBinding.getTagList()));
        assertTrue(contests.fragmentLayoutBinding.getTagList().getChildAt(0).isSelected());
        // Both ongoing contests arrive in one response, so no further page is expected.
        assertFalse(contests.getHasMore());
        // laidOut gives the tag list its children. Child 3, Quiz, narrows the list to the single
        // QUIZ contest, Trivia.
        laidOut(contests.fragmentLayoutBinding.getTagList()).getChildAt(3).performClick();
        await(() -> contests.getContestAdapter() != null && contests.getContestAdapter().getItemCount() == 1);
        assertEquals("Trivia", rows(list).get(0));
        assertTrue(contests.fragmentLayoutBinding.getTagList().getChildAt(3).isSelected());
        // With contests failing, tapping the Entry tag reloads the list and shows the status
        // reason in a dialog.
        seedError(backend, "contests", 500, "Down");
        contests.fragmentLayoutBinding.getTagList().getChildAt(1).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Internal Server Error", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The failed reload leaves Trivia in the list, so row 0 opens contest 2. The extra is the
        // item serialised again as JSON, which is why it holds "id":2 without a space.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ContestNavigationActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("contestListItem").contains("\"id\":2"));
    }

    private ContestNavigationActivity openContest() throws Exception {
        backend = TestBackend.start();
        // Entries 5 and 6 belong to contest 1, in position order; entry 6 is a VIDEO. Entry 7
        // belongs to contest 9 and must not appear. Both likes point at entry 5.
        backend.seed("contestEntries", "[{\"id\": 5, \"contestId\": 1, \"comment\": \"Sunset\", \"likes\": 2, \"position\": 0},"
                + " {\"id\": 6, \"contestId\": 1, \"comment\": \"Clip\", \"likes\": 0, \"position\": 1, \"feedType\": \"VIDEO\", \"video\": \"clip.mp4\"},"
                + " {\"id\": 7, \"contestId\": 9, \"comment\": \"Elsewhere\"}]");
        backend.seed("contestLikes", "[{\"entryId\": 5, \"id\": \"a\", \"name\": \"Ann\"}, {\"entryId\": 5, \"id\": \"b\", \"name\": \"Bo\"}]");
        return Robolectric.buildActivity(ContestNavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContestNavigationActivity.class)
                .putExtra("contestListItem", CONTEST)).setup().get();
    }

    /**
     * A null [tag] looks in the vpContestNavigation container by id, and any other tag looks the
     * fragment up by that tag. The lookup is made once inside await and again for the return
     * value, because the lambda cannot hand the fragment out.
     */
    private static <T extends Fragment> T shown(ContestNavigationActivity host, Class<T> type, String tag) throws InterruptedException {
        await(() -> type.isInstance(tag == null ? host.getSupportFragmentManager().findFragmentById(R.id.vpContestNavigation)
                : host.getSupportFragmentManager().findFragmentByTag(tag)));
        return type.cast(tag == null ? host.getSupportFragmentManager().findFragmentById(R.id.vpContestNavigation) : host.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Opens the entries sheet from the contest's page and taps entry [index], whose page then shows. */
    private static ContestDetailFragment openEntry(ContestNavigationActivity host, int index) throws InterruptedException {
        host.findViewById(R.id.btnEntries).performClick();
        ContestFragment entries = shown(host, ContestFragment.class, ContestFragment.TAG);
        await(() -> entries.getContestAdapter() != null);
        // Only contest 1's entries appear, as "Sunset" then "Clip", ordered by their position
        // field.
        assertEquals(java.util.Arrays.asList("Sunset", "Clip"), rows(entries.layoutBottomSheetBinding.getRvContests()));
        assertEquals(View.VISIBLE, entries.layoutBottomSheetBinding.getTvContestHeader().getVisibility());
        entries.layoutBottomSheetBinding.getRvContests().getChildAt(index).performClick();
        return shown(host, ContestDetailFragment.class, null);
    }

    // K9, K7, K12, K8: the info button shows the contest's rules on its page and the vote sheet on an entry's, whose vote the backend counts;
    // the entries sheet lists the contest's entries; an entry's likes open the list of who liked it.
    @Test
    public void entriesSheetOpensAnEntryWithItsLikesAndVote() throws Exception {
        ContestNavigationActivity host = openContest();
        // On the contest's own page the info button opens the rules sheet, whose root view is the
        // TextView that shows the rules.
        host.findViewById(R.id.btnInfo).performClick();
        ContestInfoBottomSheetFragment info = shown(host, ContestInfoBottomSheetFragment.class, "ContestInfoBottomSheetFragment");
        assertEquals("One photo each", ((TextView) info.requireView()).getText().toString());
        // Dismissed so that the next sheet is the one the later lookups find.
        info.dismiss();

        ContestDetailFragment entry = openEntry(host, 0);
        TextView likes = entry.requireView().findViewById(R.id.tvLikes);
        // The count comes from the entry's likes field, 2, and not from the likes list.
        assertEquals("2 likes", likes.getText().toString());
        likes.performClick();
        LikesBottomSheetFragment likers = shown(host, LikesBottomSheetFragment.class, LikesBottomSheetFragment.TAG);
        await(() -> likers.getLikesAdapter() != null);
        assertEquals(java.util.Arrays.asList("Ann", "Bo"), rows(likers.layoutBottomSheetBinding.getRvLikes()));
        likers.dismiss();

        // With an entry page shown, the same info button opens the vote sheet instead of the rules
        // sheet.
        host.findViewById(R.id.btnInfo).performClick();
        VoteBottomSheetFragment vote = shown(host, VoteBottomSheetFragment.class, VoteBottomSheetFragment.TAG_VOTE_BOTTOM_SHEET_FRAGMENT);
        // The sheet carries the shown entry's id, 5, as a string.
        assertEquals("5", vote.getContestItemId());
        vote.requireView().performClick();
        // A finished vote marks the entry as voted and removes the sheet.
        await(() -> entry.isVoted() && !vote.isAdded());
        // Index 0 of the stored entries is entry 5, whose votes field the backend has set to 1.
        assertEquals(1, backend.list("contestEntries").get(0).getAsJsonObject().get("votes").getAsInt());
    }

    // K13: a video entry plays in its page; a tap pauses it with the header and resume bar shown, and resume hides them and plays on.
    @Test
    public void aPausedContestVideoResumes() throws Exception {
        ContestNavigationActivity host = openContest();
        // Entry index 1 is the VIDEO entry "Clip", and its play button replaces the page with
        // ContestVideoFragment.
        openEntry(host, 1).requireView().findViewById(R.id.btnPlay).performClick();
        contest.ContestVideoFragment video = shown(host, contest.ContestVideoFragment.class, null);
        VideoView player = video.getBinding().getVideoView();
        // The player's uri ends with the seeded video name, clip.mp4.
        assertTrue(shadowOf(player).getVideoURIString().endsWith("clip.mp4"));
        // Tapping the playing video pauses it and shows the bottom bar.
        player.performClick();
        assertEquals(View.VISIBLE, video.getBinding().getRlBottom().getVisibility());
        host.findViewById(R.id.btnResume).performClick();
        assertEquals(View.GONE, video.getBinding().getRlHeader().getVisibility());
        assertEquals(View.GONE, video.getBinding().getRlBottom().getVisibility());
        // Resume restarts playback, so the shadow player reports START.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    /** Picks [file] as a photo through the post form's gallery, the media choice and the document picker. */
    private static void pickPhoto(ContestNavigationActivity host, PostContestFragment form, File file) throws InterruptedException {
        host.findViewById(R.id.btnGallery).performClick();
        // laidOut gives the media options list its children, and option 0 launches the document
        // picker for images.
        laidOut((RecyclerView) host.findViewById(R.id.rvMediaOptions)).getChildAt(0).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The media file name is set only once the picked photo has been handled, so the caller
        // can check the submit button right after this.
        await(() -> form.getMediaFileName() != null);
    }

    // K16, K15, K14, K10: the details' post button opens the post form; the gallery picks a photo, which uploads and
    // allows submit; removing it makes the post text only and, the attachment being required, disables submit; submit
    // sends the entry, logged, and closes the form.
    @Test
    public void aPostWithAPhotoIsSentFromTheContestDetails() throws Exception {
        ContestNavigationActivity host = openContest();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.findViewById(R.id.btnDetails).performClick();
        shown(host, contest.ContestDetailsFragment.class, null).requireView().findViewById(R.id.btnPost).performClick();
        PostContestFragment form = shown(host, PostContestFragment.class, null);
        // The type comes from the CONTEST extra, ENTRY, when the form is opened from the details
        // page.
        assertEquals("ENTRY", form.getContestType());
        View submit = host.findViewById(R.id.btnSubmit);
        // The contest has isAttachmentMandatory set to 1, so submit stays disabled until a file is
        // attached.
        assertFalse(submit.isEnabled());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        pickPhoto(host, form, photo);
        assertTrue(submit.isEnabled());
        assertEquals("IMAGE", form.getFeedType());

        host.findViewById(R.id.ivRemove).performClick();
        // Removing the attachment turns the post into a DISCUSSION and hides the attachment row.
        // Because the attachment is required, submit becomes disabled again.
        assertEquals("DISCUSSION", form.getFeedType());
        assertEquals(View.GONE, host.findViewById(R.id.rlAttachment).getVisibility());
        assertFalse(submit.isEnabled());

        pickPhoto(host, form, photo);
        ((EditText) host.findViewById(R.id.etPost)).setText("  My view ");
        submit.performClick();
        // Three entries were seeded, so the new post is the fourth, at index 3.
        await(() -> backend.list("contestEntries").size() == 4);
        com.google.gson.JsonObject sent = backend.list("contestEntries").get(3).getAsJsonObject();
        // The post text "  My view " is sent trimmed.
        assertEquals("My view", sent.get("info").getAsString());
        assertEquals("IMAGE", sent.get("feedType").getAsString());
        // "upload2-" because this is the second photo uploaded in this backend run.
        assertEquals("upload2-" + photo.getName(), sent.get("imageFileName").getAsString());
        // The last analytics event must mention the contest action, and the assertion message
        // shows the event that was found.
        String logged = analytics.service.AnalyticsService.getInstance(host).events.get(analytics.service.AnalyticsService.getInstance(host).events.size() - 1);
        assertTrue(logged, logged.contains("contest action"));
        await(() -> !(host.getSupportFragmentManager().findFragmentById(R.id.vpContestNavigation) instanceof PostContestFragment));
    }

    // K11: the post button's type popup closes and opens the post form for an entry (type 1).
    @Test
    public void theTypePopupOpensThePostForm() throws Exception {
        ContestNavigationActivity host = openContest();
        // On the contest page the post button shows a PopupWindow instead of opening the form
        // directly.
        host.findViewById(R.id.btnPost).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        // This path gives the form the type "1", whereas the details path gives it "ENTRY".
        assertEquals("1", shown(host, PostContestFragment.class, null).getContestType());
    }
}
