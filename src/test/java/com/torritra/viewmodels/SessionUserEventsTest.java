/*
 * Drives the room, session, speaker, survey, briefcase download and user view models against an
 * EventBackend that is started before each test and stopped after it. Each test seeds the
 * backend's lists, calls the model's request method and waits with await until the LiveData that
 * method fills is set. It then asserts on the answer. Most tests then make the same route answer
 * 500 with seedError and check the model's error through assertServerError. The data helper
 * unwraps answers whose success data is an untyped map.
 */
package com.torritra.viewmodels;

import static com.torritra.TestBackend.await;
import static com.torritra.TestBackend.seedError;
import static com.torritra.TestBackend.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.torritra.TestBackend;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.error.Error;
import com.torritra.models.onboarding.IndustryListResponse;
import com.torritra.models.onboarding.ProfileSettingResponse;
import com.torritra.models.onboarding.ProfileUpdateRequest;
import com.torritra.models.profile.BriefcaseActionRequest;
import com.torritra.models.session.SessionRequest;
import com.torritra.models.speakers.SpeakerRequest;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.models.userinteraction.UserInteractionRequest;
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.speaker.SpeakerViewModel;
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel;
import com.torritra.viewmodels.user.BlockedUsersViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.torritra.viewmodels.user.UserTimeZoneViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.EventBackend;

/**
 * The room, session, speaker, survey, briefcase download and user view models: each request
 * through the API client to the stand-in backend, and its answer or HTTP error through its
 * ViewModelEventObserver kind into the LiveData the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionUserEventsTest {
    /**
     * The backend of the running test, replaced in startBackend. Tests seed its lists, make its
     * routes fail and read what it kept.
     */
    private EventBackend backend;

    /**
     * JUnit runs this before each test, so every test body finds a started backend in the field
     * before it seeds anything.
     */
    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * JUnit runs this after each test, passed or failed, so a test that stops at a failed
     * assertion still stops its backend.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Waits for an Error before reading it, since getValue is null until the failure arrives and
     * the message check would throw on it. The expected message is the standard reason phrase of
     * HTTP 500, not the "Down" text each test passes to seedError.
     */
    private static void assertServerError(LiveData<Error> error) throws InterruptedException {
        await(() -> error.getValue() != null);
        assertEquals("Internal Server Error", error.getValue().getMessage());
    }

    /**
     * Casts the success data to a raw Map for answers asserted by key, such as questions,
     * meetings, timeZone and type. It throws on a null value or a non-Map data, so callers use it
     * only after awaiting a value.
     */
    private static Map<?, ?> data(LiveData<? extends CommonResponse<?>> response) {
        return (Map<?, ?>) response.getValue().getSuccess().getData();
    }

    /** Kind 11: a file the backend lacks arrives as the Error; a kept one is saved and arrives unwrapped. */
    @Test
    public void briefcaseDownloadPostsTheFileOrTheError() throws Exception {
        BriefcaseDownloadViewModel model = viewModel(BriefcaseDownloadViewModel.class);
        // Nothing is kept under media yet, so the empty request finds no file. The error gets "Not
        // Found", the reason phrase of 404, and briefcaseDownloadResponse stays null.
        model.downloadFile(new Request<>(new Payload<>(new BriefcaseActionRequest())));
        await(() -> model.error.getValue() != null);
        assertEquals("Not Found", model.error.getValue().getMessage());
        assertNull(model.briefcaseDownloadResponse.getValue());

        // Once agenda.pdf is seeded, the request naming it succeeds. The file path must end in the
        // stored name /agenda.pdf, not the display name Agenda.pdf given beside it.
        backend.seed("media", "[{\"filename\": \"agenda.pdf\", \"content\": \"%PDF\"}]");
        model.downloadFile(new Request<>(new Payload<>(new BriefcaseActionRequest("DOWNLOAD", "agenda.pdf", "Agenda.pdf", null, null))));
        await(() -> model.briefcaseDownloadResponse.getValue() != null);
        // In this and most tests below, loading is still expected true after the answer has been
        // posted.
        assertTrue(model.loading.getValue());
        assertTrue(model.briefcaseDownloadResponse.getValue().getFile().endsWith("/agenda.pdf"));
    }

    /** Kind 13: the room's live users reach onJoinRoomSuccess and the response. */
    @Test
    public void roomJoinHandsTheRoomOn() throws Exception {
        // Two live users are seeded, in rooms r1 and r2, before uid c joins r1. The room status is
        // pinned to exactly two live users.
        backend.seed("liveUsers", "[{\"roomId\": \"r1\", \"uid\": \"a\"}, {\"roomId\": \"r2\", \"uid\": \"b\"}]");
        RoomViewModel model = viewModel(RoomViewModel.class);
        model.joinRoom(new Request<>(new Payload<>(Map.of("roomId", "r1", "uid", "c"))));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals(2, model.getRoomStatus().getValue().getLiveUserData().size());
        // assertSame, not assertEquals: the room status must be the very object carried in the
        // response's success data, so both are filled from one answer.
        assertSame(model.response.getValue().getSuccess().getData(), model.getRoomStatus().getValue());

        seedError(backend, "rooms/join", 500, "Down");
        model.joinRoom(new Request<>(new Payload<>(Map.of("roomId", "r1"))));
        assertServerError(model.error);
    }

    /** Kind 14: the sessions the search finds reach onSessionSuccess and the response. */
    @Test
    public void sessionSearchHandsTheSessionsOn() throws Exception {
        // The search for keynote must match both "Opening keynote" and "Closing Keynote", so
        // matching ignores case. Panel is left out, which gives the expected 2.
        backend.seed("sessions", "[{\"name\": \"Opening keynote\"}, {\"name\": \"Panel\"}, {\"name\": \"Closing Keynote\"}]");
        SessionViewModel model = viewModel(SessionViewModel.class);
        SessionRequest request = new SessionRequest();
        request.setSearch("keynote");
        model.fetchSessions(true, new Request<>(new Payload<>(request)));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals(2, model.getSessionList().getValue().getAgenda().size());
        assertSame(model.response.getValue().getSuccess().getData(), model.getSessionList().getValue());

        seedError(backend, "sessions", 500, "Down");
        model.fetchSessions(true, new Request<>(new Payload<>(request)));
        assertServerError(model.error);

        // With no backend to answer, the failure is no HTTP error, and an error still comes.
        model.error.setValue(null);
        backend.stop();
        model.fetchSessions(true, new Request<>(new Payload<>(request)));
        await(() -> model.error.getValue() != null);
    }

    /** Kind 15: a page of the speakers the search finds. */
    @Test
    public void speakersArriveSearchedAndPaged() throws Exception {
        // The search "ann" matches Ann and Joanna. A page count of 2 for two matches means one
        // speaker per page, and Joanna coming first means the request asks for the second page.
        backend.seed("speakers", "[{\"name\": \"Ann\"}, {\"name\": \"Bo\"}, {\"name\": \"Joanna\"}]");
        SpeakerViewModel model = viewModel(SpeakerViewModel.class);
        model.fetchSpeakers(true, new Request<>(new Payload<>(new SpeakerRequest(null, null, null, 1, 2, "ann", null))));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        SpeakerResponse speakers = model.response.getValue().getSuccess().getData();
        assertEquals("Joanna", speakers.getSpeakers().get(0).getName());
        assertEquals(2, (int) speakers.getPages());

        seedError(backend, "speakers", 500, "Down");
        model.fetchSpeakers(true, new Request<>(new Payload<>(new SpeakerRequest())));
        assertServerError(model.error);
    }

    /** Kind 17: the survey's questions. */
    @Test
    public void surveyQuestionsArrive() throws Exception {
        // Two questions are seeded. The answer carries them under the questions key of an untyped
        // map, hence data and the List cast.
        backend.seed("surveyQuestions", "[{\"question\": \"Rate the event\"}, {\"question\": \"Come again?\"}]");
        SurveyQuestionsViewModel model = viewModel(SurveyQuestionsViewModel.class);
        model.fetchSurveyQuestions();
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals(2, ((List<?>) data(model.response).get("questions")).size());

        // The failing route is named by its path, survey/questions, which differs from the list
        // key surveyQuestions used to seed it. The same split holds below for users/timezone and
        // timezone.
        seedError(backend, "survey/questions", 500, "Down");
        model.fetchSurveyQuestions();
        assertServerError(model.error);
    }

    /** Kind 18: a refused unblock posts nothing; a done one the number still blocked. */
    @Test
    public void unblockPostsTheNumberStillBlocked() throws Exception {
        // Three blocked users are seeded, and both unblocks are sent before any wait. The expected
        // 2 is the 3 seeded minus u2. Response holds a bare Integer, not a CommonResponse, hence
        // the int cast.
        backend.seed("blockedUsers", "[{\"id\": \"u1\"}, {\"id\": \"u2\"}, {\"id\": \"u3\"}]");
        BlockedUsersViewModel model = viewModel(BlockedUsersViewModel.class);
        model.unblockUser(new Request<>(new Payload<>(Map.of("id", "u9"))));
        model.unblockUser(new Request<>(new Payload<>(Map.of("id", "u2"))));
        await(() -> model.response.getValue() != null);
        assertEquals(2, (int) model.response.getValue());
    }

    /** Kind 19: the options of the asked list, then a profile update. */
    @Test
    public void profileSettingOptionsAndUpdate() throws Exception {
        backend.seed("options", "[{\"listName\": \"LOOKING_FOR_LIST\", \"name\": \"Investors\"}, {\"listName\": \"INDUSTRY_LIST\", \"name\": \"Retail\"}]");
        ProfileSettingViewModel model = viewModel(ProfileSettingViewModel.class);
        // Two options on different lists are seeded. Asking for LOOKING_FOR_LIST leaves only
        // Investors in lookingFor, so its size is 1.
        model.fetchOptions(new Request<>(new Payload<>()), "e1", "LOOKING_FOR_LIST");
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        // fetchOptions and updateProfile post to the same response, so its data is cast to
        // whichever answer the step expects.
        IndustryListResponse options = (IndustryListResponse) model.response.getValue().getSuccess().getData();
        assertEquals("Investors", options.getLookingFor().get(0).getName());
        assertEquals(1, options.getLookingFor().size());

        model.updateProfile(new Request<>(new Payload<>(new ProfileUpdateRequest("Investors", "Advice"))));
        // Response still holds the options answer, so a non-null wait would pass at once. The wait
        // is therefore on the data becoming a ProfileSettingResponse.
        await(() -> model.response.getValue().getSuccess().getData() instanceof ProfileSettingResponse);
        assertEquals("Advice", ((ProfileSettingResponse) model.response.getValue().getSuccess().getData()).getOffering());

        seedError(backend, "profile/options", 500, "Down");
        model.fetchOptions(new Request<>(new Payload<>()), "e1", "LOOKING_FOR_LIST");
        assertServerError(model.error);
    }

    /** Kind 20: the time zone is kept and answered. */
    @Test
    public void timeZoneIsUpdated() throws Exception {
        UserTimeZoneViewModel model = viewModel(UserTimeZoneViewModel.class);
        // Nothing is seeded. The time zone is checked both as echoed in the answer and as the
        // first entry kept under the backend's timezone list.
        model.updateTimeZone(new Request<>(new Payload<>(Map.of("timeZone", "Europe/Rome"))));
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals("Europe/Rome", data(model.response).get("timeZone"));
        assertEquals("Europe/Rome", backend.first("timezone").getAsJsonObject().get("timeZone").getAsString());

        seedError(backend, "users/timezone", 500, "Down");
        model.updateTimeZone(new Request<>(new Payload<>(Map.of("timeZone", "UTC"))));
        assertServerError(model.error);
    }

    /** Kind 21 (Z38): onUserInteraction posts the answer to userInteractionResponse, or the Error. */
    @Test
    public void userInteractionAnswerReachesItsResponse() throws Exception {
        UserInteractionViewModel model = viewModel(UserInteractionViewModel.class);
        UserInteractionRequest note = new UserInteractionRequest("SESSION", "s1", "Good talk", false, null);
        // The type argument comes back as the answer's type, and the note's text is kept as the
        // stored interaction's payload.
        model.postUserInteraction("e1", new Request<>(new Payload<>(note)), "SESSION_TAKE_NOTE");
        await(() -> model.getUserInteractionResponse().getValue() != null);
        assertEquals("SESSION_TAKE_NOTE", data(model.getUserInteractionResponse()).get("type"));
        assertEquals("Good talk", backend.list("interactions").get(0).getAsJsonObject().get("payload").getAsString());

        seedError(backend, "interactions", 500, "Down");
        model.postUserInteraction("e1", new Request<>(new Payload<>(note)), "SESSION_TAKE_NOTE");
        // This model is read through getError and getUserInteractionResponse rather than public
        // fields.
        assertServerError(model.getError());
    }

    /** Kind 22: the user's meetings. */
    @Test
    public void userMeetingsArrive() throws Exception {
        backend.seed("meetings", "[{\"id\": \"m1\"}, {\"id\": \"m2\"}]");
        UserMeetingViewModel model = viewModel(UserMeetingViewModel.class);
        model.fetchUserMeetings();
        await(() -> model.response.getValue() != null);
        assertTrue(model.loading.getValue());
        assertEquals(2, ((List<?>) data(model.response).get("meetings")).size());

        seedError(backend, "meetings", 500, "Down");
        model.fetchUserMeetings();
        assertServerError(model.error);
    }
}
