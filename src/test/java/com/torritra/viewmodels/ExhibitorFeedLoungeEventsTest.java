/*
 * Calls each ViewModel's fetch or submit method against the test backend and awaits its LiveData.
 * A success posts response, and loading must read true by then. The models with a DAO cache are
 * then asked with false and a cleared response, and they answer from that cache. A seeded error,
 * an unknown id or a stopped backend then checks error. Across the models, error takes three
 * shapes: Boolean true, an Error with the HTTP code and reason phrase, or an empty Error when no
 * HTTP answer came.
 */
package com.torritra.viewmodels;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.seedError;
import static com.torritra.TestBackend.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torritra.TestBackend;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.lounge.LoungeRequest;
import com.torritra.models.lounge.LoungeResponse;
import com.torritra.models.virtualBooth.GetQnAVoteListResponse;
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel;
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.models.meeting.ListSchedule;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.EventBackend;

/**
 * ViewModelEventObserver kinds 0-7 (exhibitor tags, Q&A, feed post, leaderboard, lounges, meeting
 * status): each request through the API client to the stand-in backend, and its loading, success,
 * cached and failure events into the view model's LiveData.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorFeedLoungeEventsTest {
    /**
     * The Error for an HTTP 500: code is the status as a string and message is the reason phrase,
     * not the seeded 'Down'.
     */
    private static final String SERVER_ERROR = "{\"code\":\"500\",\"message\":\"Internal Server Error\"}";
    /**
     * Serializes error values so their whole shape is compared as one string.
     */
    private final Gson gson = new Gson();
    private EventBackend backend;

    @Before
    public void startBackend() throws Exception {
        // A new backend per test; the tests that stop it early still get stopBackend.
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Wraps request data in Payload and then Request, the body the view models send.
     */
    private static <T> Request<T> request(T data) {
        return new Request<>(new Payload<>(data));
    }

    /** Kind 0: the tags arrive and are cached; offline the cache answers; a failure posts true. */
    @Test
    public void exhibitorTagsAreCachedAndAnswerOffline() throws Exception {
        backend.seed("exhibitorTags", "[\"Robotics\"]");
        ExhibitorTagListViewModel model = viewModel(ExhibitorTagListViewModel.class);
        // true asks the network; the answer is also written to the DAO.
        model.fetchExhibitorTags(true);
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertNotNull(model.response.getValue().getSuccess().getData());
        // The cache write can land after the response is posted, so this waits for the DAO's list
        // too.
        await(() -> model.exhibitorTagListUseCase.dao.getExhibitorTagList().blockingGet() != null);

        // Cleared so the next await sees only the cached answer.
        model.response.setValue(null);
        model.fetchExhibitorTags(false);
        await(() -> model.response.getValue() != null);
        assertNotNull(model.response.getValue().getSuccess().getData());

        seedError(backend, "exhibitors/tags", 500, "Down");
        model.fetchExhibitorTags(true);
        await(() -> model.error.getValue() != null);
        // This model posts Boolean true on failure, not an Error.
        assertTrue(model.error.getValue());
    }

    /** Kind 1: the first page of the questions; a failure posts true. */
    @Test
    public void qnaQuestionsArriveAPage() throws Exception {
        // Eleven questions with pages of 10 give 10 on the first page and totalPages 2.
        backend.seed("questions", "[{}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}]");
        GetQnAQuestionsViewModel model = viewModel(GetQnAQuestionsViewModel.class);
        model.fetchQnAQuestions();
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        Map<?, ?> page = (Map<?, ?>) model.response.getValue().getSuccess().getData();
        assertEquals(10, ((List<?>) page.get("questions")).size());
        // The untyped data parses into a Map, so totalPages is the Double 2.0.
        assertEquals(2.0, page.get("totalPages"));

        seedError(backend, "qna/questions", 500, "Down");
        model.fetchQnAQuestions();
        await(() -> model.error.getValue() != null);
        assertTrue(model.error.getValue());
    }

    /** Kind 2: a page of the votes, cached; offline the cache answers; a failure posts true. */
    @Test
    public void qnaVotesAreCachedAndAnswerOffline() throws Exception {
        // Twelve votes with pages of 10 give 10 on the first page and totalPages 2.
        backend.seed("qnaVotes", "[{}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}]");
        GetQnAVoteViewModel model = viewModel(GetQnAVoteViewModel.class);
        model.fetchQnAVotes(true);
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals(10, model.response.getValue().getSuccess().getData().getList().size());
        await(() -> model.getQnAVoteUseCase.dao.getQnAVoteList().blockingGet() != null);

        model.response.setValue(null);
        model.fetchQnAVotes(false);
        await(() -> model.response.getValue() != null);
        GetQnAVoteListResponse cached = model.response.getValue().getSuccess().getData();
        assertEquals(10, cached.getList().size());
        // The cached answer keeps totalPages as well as the list.
        assertEquals(2, (int) cached.getTotalPages());

        seedError(backend, "qna/votes", 500, "Down");
        model.fetchQnAVotes(true);
        await(() -> model.error.getValue() != null);
        assertTrue(model.error.getValue());
    }

    /** Kind 3: the answers are kept by the backend and echoed; a failure posts true. */
    @Test
    public void qnaAnswersAreSubmitted() throws Exception {
        SubmitQnAAnswersViewModel model = viewModel(SubmitQnAAnswersViewModel.class);
        model.submitQnAAnswers(request(Map.of("questionId", "q1", "answer", "Yes")));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals("Yes", ((Map<?, ?>) model.response.getValue().getSuccess().getData()).get("answer"));
        // The backend stores each answer under 'qnaAnswers'.
        assertEquals("q1", backend.list("qnaAnswers").get(0).getAsJsonObject().get("questionId").getAsString());

        seedError(backend, "qna/answers", 500, "Down");
        // An empty payload is enough, since the seeded error answers any request to this path.
        model.submitQnAAnswers(request(Map.of()));
        await(() -> model.error.getValue() != null);
        assertTrue(model.error.getValue());
    }

    /** Kind 4: the post gets the next id; an HTTP error arrives as its code and reason. */
    @Test
    public void feedPostIsAddedOrFailsWithTheHttpError() throws Exception {
        // With feed '1' already present, the new post gets id '2' and the list grows to 2.
        backend.seed("feeds", "[{\"id\": \"1\", \"text\": \"Welcome\"}]");
        FeedPostViewModel model = viewModel(FeedPostViewModel.class);
        model.postFeed(request(Map.of("text", "Hello")));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals("2", ((Map<?, ?>) model.response.getValue().getSuccess().getData()).get("id"));
        assertEquals(2, backend.list("feeds").size());

        seedError(backend, "feeds", 500, "Down");
        model.postFeed(request(Map.of("text", "Again")));
        await(() -> model.error.getValue() != null);
        assertEquals(SERVER_ERROR, gson.toJson(model.error.getValue()));
    }

    /** Kind 4: a failure that is no HTTP error gives an empty code and the exception's message. */
    @Test
    public void feedPostUnreachableBackendGivesItsMessage() throws Exception {
        FeedPostViewModel model = viewModel(FeedPostViewModel.class);
        // With the backend stopped, the connection fails, so there is no HTTP status: code is
        // empty and message is the exception's text.
        backend.stop();
        model.postFeed(request(Map.of("text", "Hello")));
        await(() -> model.error.getValue() != null);
        assertTrue(gson.toJson(model.error.getValue()).startsWith("{\"code\":\"\",\"message\":\"Failed to connect"));
    }

    /** Kind 5: the points arrive highest first; an HTTP error arrives as its code and reason. */
    @Test
    public void leaderBoardPointsArriveHighestFirst() throws Exception {
        // Points are 5, 9 and 7. Highest first gives Bo, Cy, Al, and the regex checks that order
        // in the serialized response.
        backend.seed("points", "[{\"name\": \"Al\", \"points\": 5}, {\"name\": \"Bo\", \"points\": 9}, {\"name\": \"Cy\", \"points\": 7}]");
        LeaderBoardPointViewModel model = viewModel(LeaderBoardPointViewModel.class);
        model.fetchLeaderBoardPoints();
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertTrue(gson.toJson(model.response.getValue()).matches(".*Bo.*Cy.*Al.*"));

        seedError(backend, "leaderboard/points", 500, "Down");
        model.fetchLeaderBoardPoints();
        await(() -> model.error.getValue() != null);
        assertEquals(SERVER_ERROR, gson.toJson(model.error.getValue()));
    }

    /** Kind 5: an error answer is posted as the response; a failure that is no HTTP error posts an empty Error. */
    @Test
    public void leaderBoardErrorAnswerIsPostedAsTheResponse() throws Exception {
        // A status-200 answer carrying an error body is posted as response, and error stays null.
        seedError(backend, "leaderboard/points", 200, "Closed");
        LeaderBoardPointViewModel model = viewModel(LeaderBoardPointViewModel.class);
        model.fetchLeaderBoardPoints();
        await(() -> model.response.getValue() != null);
        assertEquals("Closed", model.response.getValue().getError().getMessage());
        assertNull(model.error.getValue());

        backend.stop();
        model.fetchLeaderBoardPoints();
        await(() -> model.error.getValue() != null);
        // With no HTTP answer at all, this model posts an Error with no fields, which serializes
        // to '{}'.
        assertEquals("{}", gson.toJson(model.error.getValue()));
    }

    /** Kind 6: the asked page of the lounges the search finds; an HTTP error arrives as its code and reason. */
    @Test
    public void loungesArriveSearchedAndPaged() throws Exception {
        // 'coffee' matches 'Coffee corner' and 'Coffee bar' whatever the case. With the paging
        // asked here, the page holds one lounge, 'Coffee bar', and there are 2 pages.
        backend.seed("lounges", "[{\"tableName\": \"Coffee corner\"}, {\"tableName\": \"Tea room\"}, {\"tableName\": \"Coffee bar\"}]");
        LoungeViewModel model = viewModel(LoungeViewModel.class);
        model.fetchLounges(true, request(new LoungeRequest("coffee", null, null, 1, 2)));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        LoungeResponse page = model.response.getValue().getSuccess().getData();
        assertEquals("Coffee bar", page.getLoungeTables().get(0).getTableName());
        assertEquals(1, page.getLoungeTables().size());
        assertEquals(2, (int) page.getTotalPages());

        seedError(backend, "lounges", 500, "Down");
        // The default LoungeRequest is enough, since the seeded error answers any request to
        // lounges.
        model.fetchLounges(true, request(new LoungeRequest()));
        await(() -> model.error.getValue() != null);
        assertEquals(SERVER_ERROR, gson.toJson(model.error.getValue()));
    }

    /** Kind 7: the meeting takes the new status; an unknown meeting is an HTTP 404. */
    @Test
    public void meetingStatusIsUpdatedOrNotFound() throws Exception {
        backend.seed("meetings", "[{\"id\": \"m1\", \"status\": \"PENDING\"}]");
        MeetingInteractionViewModel model = viewModel(MeetingInteractionViewModel.class);
        model.updateMeetingStatus(request(Map.of("meetingId", "m1", "status", "ACCEPTED")));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals("ACCEPTED", ((ListSchedule) model.response.getValue().getSuccess().getData()).getStatus());
        // The backend's stored meeting changes too, not just the echoed answer.
        assertEquals("ACCEPTED", backend.list("meetings").get(0).getAsJsonObject().get("status").getAsString());

        // 'm2' was never seeded, so the backend answers 404 'Not Found' with no error seeded.
        model.updateMeetingStatus(request(Map.of("meetingId", "m2", "status", "ACCEPTED")));
        await(() -> model.error.getValue() != null);
        assertEquals("{\"code\":\"404\",\"message\":\"Not Found\"}", gson.toJson(model.error.getValue()));
    }
}
