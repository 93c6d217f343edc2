/*
 * Maps stream values and errors to typed event or result objects for people, recommendation,
 * profile, session, speaker, meeting, briefcase and chat-settings flows, among others. An instance
 * is chosen by its fixed index, and apply switches on that index to cast the input and wrap it in
 * exactly one nested event or result class. Even indexes from 0 to 24 take a Throwable. Odd
 * indexes take a response, which is CommonResponse except at index 5, where it is a
 * SessionResponse.
 */
package app.chat.state;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.session.SessionResponse;

import io.reactivex.functions.Function;
import profileusecases.BriefcaseFilesUseCase;
import profileusecases.ProfileSectionsUseCase;
import profile.ProfileSettingRepository;
import settings.ChatSettingsRepository;

/**
 * Follows the same raw-Function pattern as PrimaryResultMapper, but with the parity reversed: here
 * an even index expects a Throwable. Using a constant from the wrong mapper on a given input can
 * fail its cast at run time.
 */
public final class SecondaryResultMapper implements Function {
    /**
     * recommendationEventError (index 2) builds the same RecommendationFailure as
     * PrimaryResultMapper index 29, so the two give equal kinds of result for a Throwable.
     */
    public static final SecondaryResultMapper peopleFilterError = new SecondaryResultMapper(0);
    public static final SecondaryResultMapper recommendationSaveSuccess = new SecondaryResultMapper(1);
    public static final SecondaryResultMapper recommendationEventError = new SecondaryResultMapper(2);
    public static final SecondaryResultMapper connectionSuccess = new SecondaryResultMapper(3);
    public static final SecondaryResultMapper profileError = new SecondaryResultMapper(4);
    public static final SecondaryResultMapper sessionCached = new SecondaryResultMapper(5);
    public static final SecondaryResultMapper sessionError = new SecondaryResultMapper(6);
    public static final SecondaryResultMapper speakerSuccess = new SecondaryResultMapper(7);
    public static final SecondaryResultMapper speakerError = new SecondaryResultMapper(8);
    public static final SecondaryResultMapper attendeeSuccess = new SecondaryResultMapper(9);
    public static final SecondaryResultMapper stateCallError = new SecondaryResultMapper(10);
    public static final SecondaryResultMapper chatRoomSuccess = new SecondaryResultMapper(11);
    public static final SecondaryResultMapper surveyError = new SecondaryResultMapper(12);
    public static final SecondaryResultMapper userMeetingSuccess = new SecondaryResultMapper(13);
    public static final SecondaryResultMapper meetingError = new SecondaryResultMapper(14);
    public static final SecondaryResultMapper briefcaseSuccess = new SecondaryResultMapper(15);
    public static final SecondaryResultMapper profileSettingError = new SecondaryResultMapper(16);
    public static final SecondaryResultMapper profileSectionsSuccess = new SecondaryResultMapper(17);
    public static final SecondaryResultMapper profileSectionsError = new SecondaryResultMapper(18);
    public static final SecondaryResultMapper profileSectionsLoadSuccess = new SecondaryResultMapper(19);
    public static final SecondaryResultMapper profileSectionsEventError = new SecondaryResultMapper(20);
    public static final SecondaryResultMapper chatSettingsSuccess = new SecondaryResultMapper(21);
    public static final SecondaryResultMapper chatSettingsError = new SecondaryResultMapper(22);
    public static final SecondaryResultMapper chatSettingsSuccessAlt = new SecondaryResultMapper(23);
    public static final SecondaryResultMapper chatSettingsOtherError = new SecondaryResultMapper(24);

    /**
     * Fixed at construction and never checked against the 25 cases. An unmatched value is handled
     * by the default branch in apply.
     */
    public final int index;

    public SecondaryResultMapper(int idx) {
        index = idx;
    }

    /**
     * Returns a fresh object on each call, built from the cast input. For example,
     * sessionCached.apply(r) casts r to SessionResponse and returns a new SessionCached. Passing a
     * CommonResponse to any even-index constant fails at the Throwable cast.
     */
    @Override
    public Object apply(Object o) {
        switch (index) {
            case  0: return new PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure((Throwable)o);
            case  1: return new RecommendationRepository.RecommendationSaveEvent.RecommendationSaveSuccess((CommonResponse)o);
            case  2: return new RecommendationUseCase.RecommendationEvent.RecommendationFailure((Throwable)o);
            case  3: return new ConnectionRepository.ConnectionEvent.ConnectionSuccess((CommonResponse)o);
            case  4: return new ProfileRepository.ProfileEvent.ProfileFailure((Throwable)o);
            case  5: return new SessionRepository.SessionEvent.SessionCached((SessionResponse)o);
            case  6: return new SessionRepository.SessionEvent.SessionFailure((Throwable)o);
            case  7: return new SpeakerRepository.SpeakerEvent.SpeakerSuccess((CommonResponse)o);
            case  8: return new SpeakerRepository.SpeakerEvent.SpeakerFailure((Throwable)o);
            case  9: return new AttendeeRepository.AttendeeEvent.AttendeeSuccess((CommonResponse)o);
            case 10: return new StateCallRepository.StateCallEvent.StateCallFailure((Throwable)o);
            case 11: return new ChatRoomRepository.ChatRoomEvent.ChatRoomSuccess((CommonResponse)o);
            case 12: return new SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsFailure((Throwable)o);
            case 13: return new UserMeetingRepository.UserMeetingEvent.UserMeetingSuccess((CommonResponse)o);
            case 14: return new MeetingRepository.MeetingEvent.MeetingFailure((Throwable)o);
            case 15: return new BriefcaseFilesUseCase.BriefcaseFilesEvent.BriefcaseFilesSuccess((CommonResponse)o);
            case 16: return new ProfileSettingRepository.ProfileSettingEvent.ProfileSettingFailure((Throwable)o);
            // Indexes 17 and 19 build the same WebSettingsResult success, so their constants
            // behave identically.
            case 17: return new ProfileSectionsUseCase.WebSettingsResult.Success((CommonResponse)o);
            case 18: return new ProfileSectionsUseCase.WebSettingsResult.Failure((Throwable)o);
            case 19: return new ProfileSectionsUseCase.WebSettingsResult.Success((CommonResponse)o);
            // Unlike 18, this failure belongs to CommonResult, not WebSettingsResult.
            case 20: return new ProfileSectionsUseCase.CommonResult.Failure((Throwable)o);
            case 21: return new ChatSettingsRepository.ChatSettingsEvent.ChatSettingsSuccess((CommonResponse)o);
            case 22: return new ChatSettingsRepository.ChatSettingsEvent.ChatSettingsFailure((Throwable)o);
            // Index 23 repeats index 21 exactly, so chatSettingsSuccess and chatSettingsSuccessAlt
            // return the same event type for the same input.
            case 23: return new ChatSettingsRepository.ChatSettingsEvent.ChatSettingsSuccess((CommonResponse)o);
            // default falls through into case 24 because no statement separates them. An unmatched
            // index such as 25 or -1 therefore requires a Throwable and yields a
            // ChatSettingsOtherFailure.
            default :
            case 24: return new ChatSettingsRepository.ChatSettingsOtherEvent.ChatSettingsOtherFailure((Throwable)o);
        }
    }
}
