/*
 * Converts values and errors from reactive streams into typed event or result wrappers for
 * navigation, notification, session, speaker, survey, profile, briefcase and chat flows. Each
 * static constant fixes an integer when it is built, and apply switches on that integer to pick
 * one cast and one wrapper constructor. Odd indexes take a Throwable and even indexes take a
 * response model, so a constant only fits the stream side that delivers its type. Instances hold
 * nothing but that integer and can be shared.
 */
package app.chat.state;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.notification.NotificationResponse;
import com.torritra.models.speakers.SpeakerResponse;
import com.torritra.models.virtualBooth.SubmitVoteResponse;
import profileusecases.BriefcaseDownloadRepository;
import profileusecases.BriefcaseNoteUseCase;
import profileusecases.ProfileSectionsUseCase;
import io.reactivex.functions.Function;

/**
 * As a raw Function, apply works on Object, and a wrong input type surfaces only as a
 * ClassCastException at run time.
 */
public final class MultiResponseMapper implements Function {
    /**
     * Indexes 0 and 1 build NavigationCallSuccess and NavigationCallFailure. The same
     * NavigationCallFailure type is also built by NAVIGATION_CALL_FAILURE in MeetingResponseMapper
     * and in RoomResponseMapper.
     */
    public static final MultiResponseMapper NAVIGATION_CALL_SUCCESS = new MultiResponseMapper(0);
    public static final MultiResponseMapper NAVIGATION_CALL_FAILURE = new MultiResponseMapper(1);
    /**
     * Expects a NotificationResponse rather than a CommonResponse.
     */
    public static final MultiResponseMapper NOTIFICATION_CACHED = new MultiResponseMapper(2);
    public static final MultiResponseMapper PEOPLE_FILTER_FAILURE = new MultiResponseMapper(3);
    public static final MultiResponseMapper POLL_SUCCESS = new MultiResponseMapper(4);
    public static final MultiResponseMapper RECOMMENDATION_FAILURE = new MultiResponseMapper(5);
    public static final MultiResponseMapper PROFILE_SUCCESS = new MultiResponseMapper(6);
    public static final MultiResponseMapper REACTION_FAILURE = new MultiResponseMapper(7);
    /**
     * Index 8 builds SessionCached from a CommonResponse, and index 9 builds SessionFailure from a
     * Throwable. Both are nested in SessionRepository.SessionEvent.
     */
    public static final MultiResponseMapper SESSION_CACHED = new MultiResponseMapper(8);
    public static final MultiResponseMapper SESSION_FAILURE = new MultiResponseMapper(9);
    /**
     * Index 10 builds SpeakerState.SpeakerSuccess from a SpeakerResponse, while index 12 builds
     * SpeakerEvent.SpeakerSuccess from a CommonResponse. The simple name is the same but the
     * holder and input type differ, so using the wrong constant throws a ClassCastException.
     */
    public static final MultiResponseMapper SPEAKER_STATE_SUCCESS = new MultiResponseMapper(10);
    public static final MultiResponseMapper SPEAKER_FAILURE = new MultiResponseMapper(11);
    public static final MultiResponseMapper SPEAKER_CALL_SUCCESS = new MultiResponseMapper(12);
    public static final MultiResponseMapper STATE_CALL_FAILURE = new MultiResponseMapper(13);
    /**
     * Expects a SubmitVoteResponse, and its wrapper is nested in
     * EnableViewRunnable.EnableViewEvent.
     */
    public static final MultiResponseMapper ENABLE_VIEW_SUCCESS = new MultiResponseMapper(14);
    public static final MultiResponseMapper SURVEY_QUESTIONS_FAILURE = new MultiResponseMapper(15);
    public static final MultiResponseMapper USER_INTERACTION_SUCCESS = new MultiResponseMapper(16);
    public static final MultiResponseMapper VIDEO_FAILURE = new MultiResponseMapper(17);
    public static final MultiResponseMapper BRIEFCASE_DOWNLOAD_SUCCESS = new MultiResponseMapper(18);
    public static final MultiResponseMapper BRIEFCASE_NOTE_FAILURE = new MultiResponseMapper(19);
    /**
     * The four profile-sections constants pair across the block: 20 and 23 build WebSettingsResult
     * Success and Failure, while 22 and 21 build CommonResult Success and Failure.
     */
    public static final MultiResponseMapper PROFILE_SECTIONS_STATE_SUCCESS = new MultiResponseMapper(20);
    public static final MultiResponseMapper PROFILE_SECTIONS_EVENT_FAILURE = new MultiResponseMapper(21);
    public static final MultiResponseMapper PROFILE_SECTIONS_EVENT_SUCCESS = new MultiResponseMapper(22);
    public static final MultiResponseMapper PROFILE_SECTIONS_CALL_FAILURE = new MultiResponseMapper(23);
    /**
     * Indexes 24 and 26 both build ChatRepository.ChatState.ChatSuccess from a CommonResponse.
     * Index 25 builds ChatEvent.ChatFailure, and index 27 builds ChatState.ChatFailure.
     */
    public static final MultiResponseMapper CHAT_SUCCESS = new MultiResponseMapper(24);
    public static final MultiResponseMapper CHAT_EVENT_FAILURE = new MultiResponseMapper(25);
    public static final MultiResponseMapper CHAT_STATE_SUCCESS = new MultiResponseMapper(26);
    public static final MultiResponseMapper CHAT_STATE_FAILURE = new MultiResponseMapper(27);

    /**
     * Chooses the branch in apply. It is fixed at construction.
     */
    public final int index;

    /**
     * Accepts any int. Values with no case label, including 27, fall to the default branch.
     */
    public MultiResponseMapper(int index) {
        this.index = index;
    }

    /**
     * Picks the branch from index, casts the input to that branch's type and wraps it. A null
     * input passes the cast and reaches the constructor.
     */
    @Override
    public final Object apply(Object it) {
        switch (index) {
            case 0: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess(commonResponse);
            }
            case 1: {
                Throwable e = (Throwable) it;
                return new NavigationCallRepository.NavigationCallEvent.NavigationCallFailure(e);
            }
            case 2: {
                NotificationResponse notificationResponse = (NotificationResponse) it;
                return new NotificationUseCase.NotificationEvent.NotificationCached(notificationResponse);
            }
            case 3: {
                Throwable e = (Throwable) it;
                return new PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure(e);
            }
            case 4: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new PollRepository.PollEvent.PollSuccess(commonResponse);
            }
            case 5: {
                Throwable e = (Throwable) it;
                return new RecommendationUseCase.RecommendationEvent.RecommendationFailure(e);
            }
            case 6: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ProfileRepository.ProfileEvent.ProfileSuccess(commonResponse);
            }
            case 7: {
                Throwable e = (Throwable) it;
                return new ReactionRepository.ReactionEvent.ReactionFailure(e);
            }
            case 8: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new SessionRepository.SessionEvent.SessionCached(commonResponse);
            }
            case 9: {
                Throwable e = (Throwable) it;
                return new SessionRepository.SessionEvent.SessionFailure(e);
            }
            case 10: {
                SpeakerResponse speakerResponse = (SpeakerResponse) it;
                return new SpeakerRepository.SpeakerState.SpeakerSuccess(speakerResponse);
            }
            case 11: {
                Throwable e = (Throwable) it;
                return new SpeakerRepository.SpeakerEvent.SpeakerFailure(e);
            }
            case 12: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new SpeakerRepository.SpeakerEvent.SpeakerSuccess(commonResponse);
            }
            case 13: {
                Throwable throwable = (Throwable) it;
                return new StateCallRepository.StateCallEvent.StateCallFailure(throwable);
            }
            case 14: {
                SubmitVoteResponse submitVoteResponse = (SubmitVoteResponse) it;
                return new EnableViewRunnable.EnableViewEvent.EnableViewSuccess(submitVoteResponse);
            }
            case 15: {
                Throwable e = (Throwable) it;
                return new SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsFailure(e);
            }
            case 16: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new UserInteractionRepository.UserInteractionEvent.UserInteractionSuccess(commonResponse);
            }
            case 17: {
                Throwable e = (Throwable) it;
                return new VideoRepository.VideoEvent.VideoFailure(e);
            }
            case 18: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new BriefcaseDownloadRepository.BriefcaseDownloadEvent.BriefcaseDownloadSuccess(commonResponse);
            }
            case 19: {
                Throwable e = (Throwable) it;
                return new BriefcaseNoteUseCase.BriefcaseNoteEvent.BriefcaseNoteFailure(e);
            }
            case 20: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ProfileSectionsUseCase.WebSettingsResult.Success(commonResponse);
            }
            case 21: {
                Throwable e = (Throwable) it;
                return new ProfileSectionsUseCase.CommonResult.Failure(e);
            }
            case 22: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ProfileSectionsUseCase.CommonResult.Success(commonResponse);
            }
            case 23: {
                Throwable e = (Throwable) it;
                return new ProfileSectionsUseCase.WebSettingsResult.Failure(e);
            }
            case 24: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ChatRepository.ChatState.ChatSuccess(commonResponse);
            }
            case 25: {
                Throwable e = (Throwable) it;
                return new ChatRepository.ChatEvent.ChatFailure(e);
            }
            case 26: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ChatRepository.ChatState.ChatSuccess(commonResponse);
            }
            // Serves index 27 and every unmatched index. For example, new MultiResponseMapper(99)
            // casts its input to Throwable, so feeding it a success value throws
            // ClassCastException.
            default: {
                Throwable e = (Throwable) it;
                return new ChatRepository.ChatState.ChatFailure(e);
            }
        }
    }

}
