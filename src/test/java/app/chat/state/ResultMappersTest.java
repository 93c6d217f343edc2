/*
 * Checks every mapper constant of six mapper classes by reflection. Each constant is cast to an
 * RxJava Function and applied to an input. The result must be an instance of exactly the expected
 * event class, and its public payload field must hold that same input object. The input comes from
 * a row's optional third element or from sample, which builds one from the type of the event's
 * first constructor parameter. An identity set records the constants exercised. A second pass then
 * fails if any public field whose type is its own mapper class has no row, so a new constant added
 * without a row breaks the test.
 */
package app.chat.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.session.SessionResponse;

import io.reactivex.functions.Function;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import profile.ProfileSettingRepository;
import profileusecases.BriefcaseDownloadRepository;
import profileusecases.BriefcaseFilesUseCase;
import profileusecases.BriefcaseNoteUseCase;
import profileusecases.ProfileSectionsUseCase;
import settings.ChatSettingsRepository;

/** Each constant of the six result mappers builds the event its name says, around its input. */
public class ResultMappersTest {
    /**
     * Constant, the event it builds, and its input where the event's payload is typed Object. Two
     * constants named as successes, PrimaryResultMapper's exhibitorTagListSuccess and
     * mySessionSuccess, take the cached model and build the cached event.
     */
    private static final Object[][] ROWS = {
        {MeetingResponseMapper.MEETING_FAILURE, MeetingRepository.MeetingEvent.MeetingFailure.class},
        {MeetingResponseMapper.LOBBY_SUCCESS, LobbyRepository.LobbyEvent.LobbySuccess.class},
        {MeetingResponseMapper.MEETING_STATUS_FAILURE, MeetingStatusRepository.MeetingStatusEvent.MeetingStatusFailure.class},
        {MeetingResponseMapper.EXHIBITOR_TAG_LIST_SUCCESS, ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListSuccess.class},
        {MeetingResponseMapper.AGENDA_FAILURE, AgendaRepository.AgendaEvent.AgendaFailure.class},
        {MeetingResponseMapper.FEED_POST_SUCCESS, FeedPostRepository.FeedPostState.FeedPostSuccess.class},
        {MeetingResponseMapper.BOOTH_STATE_FAILURE, BoothRepository.BoothState.BoothFailure.class},
        {MeetingResponseMapper.BOOTH_DETAIL_SUCCESS, BoothRepository.BoothDetail.BoothSuccess.class},
        {MeetingResponseMapper.BOOTH_VISIT_FAILURE, BoothRepository.BoothVisit.BoothFailure.class},
        {MeetingResponseMapper.BOOTH_CALL_SUCCESS, BoothRepository.BoothCall.BoothSuccess.class},
        {MeetingResponseMapper.BOOTH_REVIEW_FAILURE, BoothRepository.BoothReview.BoothFailure.class},
        {MeetingResponseMapper.BOOTH_STATUS_SUCCESS, BoothRepository.BoothStatus.BoothSuccess.class},
        {MeetingResponseMapper.CONTACT_FAILURE, ContactRepository.ContactEvent.ContactFailure.class},
        {MeetingResponseMapper.QNA_QUESTIONS_EVENT_SUCCESS, GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsSuccess.class},
        {MeetingResponseMapper.QNA_QUESTIONS_STATE_FAILURE, GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsFailure.class},
        {MeetingResponseMapper.CHAT_EVENT_SUCCESS, ChatRepository.ChatEvent.ChatSuccess.class},
        {MeetingResponseMapper.CHAT_CALL_FAILURE, ChatRepository.ChatCall.ChatFailure.class},
        {MeetingResponseMapper.CHAT_SYNC_SUCCESS, ChatRepository.ChatSync.ChatSuccess.class},
        {MeetingResponseMapper.ROOM_FAILURE, RoomRepository.RoomEvent.RoomFailure.class},
        {MeetingResponseMapper.MEETING_USER_SUCCESS, MeetingUserRepository.MeetingUserEvent.MeetingUserSuccess.class},
        {MeetingResponseMapper.LEADER_BOARD_POINT_FAILURE, LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointFailure.class},
        {MeetingResponseMapper.LIVE_STATUS_SUCCESS, LiveStatusUseCase.LiveStatusEvent.LiveStatusSuccess.class},
        {MeetingResponseMapper.LOUNGE_FAILURE, LoungeRepository.LoungeEvent.LoungeFailure.class},
        {MeetingResponseMapper.LOUNGE_SUCCESS, LoungeRepository.LoungeEvent.LoungeSuccess.class},
        {MeetingResponseMapper.MEETING_INTERACTION_FAILURE, MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionFailure.class},
        {MeetingResponseMapper.MEETING_JOIN_SUCCESS, MeetingJoinRepository.MeetingJoinEvent.MeetingJoinSuccess.class},
        {MeetingResponseMapper.MEETING_DETAIL_FAILURE, MeetingDetailRepository.MeetingDetailEvent.MeetingDetailFailure.class},
        {MeetingResponseMapper.MY_SESSION_SUCCESS, MySessionRepository.MySessionEvent.MySessionSuccess.class},
        {MeetingResponseMapper.NAVIGATION_CALL_FAILURE, NavigationCallRepository.NavigationCallEvent.NavigationCallFailure.class},
        {MeetingResponseMapper.NOTIFICATION_MARK_READ_SUCCESS, NotificationMarkReadUseCase.NotificationMarkReadEvent.NotificationMarkReadSuccess.class},

        {MultiResponseMapper.NAVIGATION_CALL_SUCCESS, NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess.class},
        {MultiResponseMapper.NAVIGATION_CALL_FAILURE, NavigationCallRepository.NavigationCallEvent.NavigationCallFailure.class},
        {MultiResponseMapper.NOTIFICATION_CACHED, NotificationUseCase.NotificationEvent.NotificationCached.class},
        {MultiResponseMapper.PEOPLE_FILTER_FAILURE, PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure.class},
        {MultiResponseMapper.POLL_SUCCESS, PollRepository.PollEvent.PollSuccess.class},
        {MultiResponseMapper.RECOMMENDATION_FAILURE, RecommendationUseCase.RecommendationEvent.RecommendationFailure.class},
        {MultiResponseMapper.PROFILE_SUCCESS, ProfileRepository.ProfileEvent.ProfileSuccess.class},
        {MultiResponseMapper.REACTION_FAILURE, ReactionRepository.ReactionEvent.ReactionFailure.class},
        {MultiResponseMapper.SESSION_CACHED, SessionRepository.SessionEvent.SessionCached.class, new CommonResponse<>()},
        {MultiResponseMapper.SESSION_FAILURE, SessionRepository.SessionEvent.SessionFailure.class},
        {MultiResponseMapper.SPEAKER_STATE_SUCCESS, SpeakerRepository.SpeakerState.SpeakerSuccess.class},
        {MultiResponseMapper.SPEAKER_FAILURE, SpeakerRepository.SpeakerEvent.SpeakerFailure.class},
        {MultiResponseMapper.SPEAKER_CALL_SUCCESS, SpeakerRepository.SpeakerEvent.SpeakerSuccess.class},
        {MultiResponseMapper.STATE_CALL_FAILURE, StateCallRepository.StateCallEvent.StateCallFailure.class},
        {MultiResponseMapper.ENABLE_VIEW_SUCCESS, EnableViewRunnable.EnableViewEvent.EnableViewSuccess.class},
        {MultiResponseMapper.SURVEY_QUESTIONS_FAILURE, SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsFailure.class},
        {MultiResponseMapper.USER_INTERACTION_SUCCESS, UserInteractionRepository.UserInteractionEvent.UserInteractionSuccess.class},
        {MultiResponseMapper.VIDEO_FAILURE, VideoRepository.VideoEvent.VideoFailure.class},
        {MultiResponseMapper.BRIEFCASE_DOWNLOAD_SUCCESS, BriefcaseDownloadRepository.BriefcaseDownloadEvent.BriefcaseDownloadSuccess.class},
        {MultiResponseMapper.BRIEFCASE_NOTE_FAILURE, BriefcaseNoteUseCase.BriefcaseNoteEvent.BriefcaseNoteFailure.class},
        {MultiResponseMapper.PROFILE_SECTIONS_STATE_SUCCESS, ProfileSectionsUseCase.WebSettingsResult.Success.class},
        {MultiResponseMapper.PROFILE_SECTIONS_EVENT_FAILURE, ProfileSectionsUseCase.CommonResult.Failure.class},
        {MultiResponseMapper.PROFILE_SECTIONS_EVENT_SUCCESS, ProfileSectionsUseCase.CommonResult.Success.class},
        {MultiResponseMapper.PROFILE_SECTIONS_CALL_FAILURE, ProfileSectionsUseCase.WebSettingsResult.Failure.class},
        {MultiResponseMapper.CHAT_SUCCESS, ChatRepository.ChatState.ChatSuccess.class},
        {MultiResponseMapper.CHAT_EVENT_FAILURE, ChatRepository.ChatEvent.ChatFailure.class},
        {MultiResponseMapper.CHAT_STATE_SUCCESS, ChatRepository.ChatState.ChatSuccess.class},
        {MultiResponseMapper.CHAT_STATE_FAILURE, ChatRepository.ChatState.ChatFailure.class},

        {PrimaryResultMapper.exhibitorTagListSuccess, ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListCached.class},
        {PrimaryResultMapper.virtualBoothError, VirtualBoothRepository.VirtualBoothEvent.VirtualBoothFailure.class},
        {PrimaryResultMapper.feedPostSuccess, FeedPostRepository.FeedPostEvent.FeedPostSuccess.class},
        {PrimaryResultMapper.agendaFetchError, AgendaRepository.FetchEvent.Failure.class},
        {PrimaryResultMapper.agendaLoadSuccess, AgendaRepository.LoadEvent.Success.class},
        {PrimaryResultMapper.agendaUpdateError, AgendaRepository.UpdateEvent.Failure.class},
        {PrimaryResultMapper.agendaSaveSuccess, AgendaRepository.SaveEvent.Success.class},
        {PrimaryResultMapper.agendaRemoveError, AgendaRepository.RemoveEvent.Failure.class},
        {PrimaryResultMapper.agendaSuccess, AgendaRepository.AgendaEvent.AgendaSuccess.class},
        {PrimaryResultMapper.agendaError, AgendaRepository.AgendaEvent.AgendaFailure.class},
        {PrimaryResultMapper.pollSuccess, PollRepository.PollEvent.PollSuccess.class},
        {PrimaryResultMapper.qnaQuestionsError, GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsFailure.class},
        {PrimaryResultMapper.qnaVoteSuccess, GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteSuccess.class},
        {PrimaryResultMapper.chatSendError, ChatRepository.SendEvent.Failure.class},
        {PrimaryResultMapper.chatReceiveSuccess, ChatRepository.ReceiveEvent.Success.class},
        {PrimaryResultMapper.chatHistoryError, ChatRepository.HistoryEvent.Failure.class},
        {PrimaryResultMapper.roomSuccess, RoomRepository.RoomEvent.RoomSuccess.class},
        {PrimaryResultMapper.leaderBoardPointError, LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointFailure.class},
        {PrimaryResultMapper.leaderBoardSuccess, LeaderBoardRepository.LeaderBoardEvent.LeaderBoardSuccess.class},
        {PrimaryResultMapper.loungeError, LoungeRepository.LoungeEvent.LoungeFailure.class},
        {PrimaryResultMapper.loungeSuccess, LoungeRepository.LoungeEvent.LoungeSuccess.class},
        {PrimaryResultMapper.messageViewHolderError, MessageListAdapter.MessageViewHolder.MessageFailure.class},
        {PrimaryResultMapper.messageSuccess, MessageListAdapter.MessageActionCallback.MessageSuccess.class},
        {PrimaryResultMapper.chatGroupError, ChatGroupRepository.ChatGroupEvent.Failure.class},
        {PrimaryResultMapper.mySessionSuccess, MySessionRepository.MySessionEvent.MySessionCached.class},
        {PrimaryResultMapper.navigationLoadError, NavigationCallRepository.NavigationCallEvent.NavigationCallFailure.class},
        {PrimaryResultMapper.navigationSuccess, NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess.class},
        {PrimaryResultMapper.notificationError, NotificationUseCase.NotificationEvent.Failure.class},
        {PrimaryResultMapper.peopleFilterSuccess, PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess.class},
        {PrimaryResultMapper.recommendationError, RecommendationUseCase.RecommendationEvent.RecommendationFailure.class},

        {RoomResponseMapper.LOBBY_FAILURE, LobbyRepository.LobbyEvent.LobbyFailure.class},
        {RoomResponseMapper.MEETING_STATUS_CACHED, MeetingStatusRepository.MeetingStatusEvent.MeetingStatusCached.class},
        {RoomResponseMapper.EXHIBITOR_TAG_LIST_FAILURE, ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListFailure.class},
        {RoomResponseMapper.AGENDA_SUCCESS, AgendaRepository.AgendaEvent.AgendaSuccess.class},
        {RoomResponseMapper.FEED_POST_FAILURE, FeedPostRepository.FeedPostEvent.FeedPostFailure.class},
        {RoomResponseMapper.BOOTH_LIST, BoothRepository.BoothState.BoothList.class},
        {RoomResponseMapper.BOOTH_SYNC_FAILURE, BoothRepository.BoothSync.BoothFailure.class},
        {RoomResponseMapper.BOOTH_VISIT_SUCCESS, BoothRepository.BoothVisit.BoothSuccess.class},
        {RoomResponseMapper.BOOTH_STATUS_FAILURE, BoothRepository.BoothStatus.BoothFailure.class},
        {RoomResponseMapper.BOOTH_REVIEW_SUCCESS, BoothRepository.BoothReview.BoothSuccess.class},
        {RoomResponseMapper.BOOTH_EVENT_FAILURE, BoothRepository.BoothEvent.BoothFailure.class},
        {RoomResponseMapper.CONTACT_SUCCESS, ContactRepository.ContactEvent.ContactSuccess.class},
        {RoomResponseMapper.ROOM_JOIN_FAILURE, RoomJoinRepository.RoomJoinEvent.RoomJoinFailure.class},
        {RoomResponseMapper.QNA_QUESTIONS_STATE_SUCCESS, GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsSuccess.class},
        {RoomResponseMapper.QNA_VOTE_FAILURE, GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteFailure.class},
        {RoomResponseMapper.CHAT_CALL_SUCCESS, ChatRepository.ChatCall.ChatSuccess.class},
        {RoomResponseMapper.CHAT_STATE_FAILURE, ChatRepository.ChatState.ChatFailure.class},
        {RoomResponseMapper.ROOM_CACHED, RoomRepository.RoomEvent.RoomCached.class},
        {RoomResponseMapper.ROOM_FAILURE, RoomRepository.RoomEvent.RoomFailure.class},
        {RoomResponseMapper.LEADER_BOARD_POINT_SUCCESS, LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointSuccess.class},
        {RoomResponseMapper.ROOM_SETTINGS_FAILURE, RoomSettingsRepository.RoomSettingsEvent.RoomSettingsFailure.class},
        {RoomResponseMapper.LOUNGE_COMPLETED, LoungeRepository.LoungeEvent.LoungeCompleted.class},
        {RoomResponseMapper.LOUNGE_FAILURE, LoungeRepository.LoungeEvent.LoungeFailure.class},
        {RoomResponseMapper.MEETING_INTERACTION_SUCCESS, MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionSuccess.class},
        {RoomResponseMapper.MEETING_INTERACTION_FAILURE, MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionFailure.class},
        {RoomResponseMapper.MEETING_DETAIL_CACHED, MeetingDetailRepository.MeetingDetailEvent.MeetingDetailCached.class},
        {RoomResponseMapper.MY_SESSION_FAILURE, MySessionRepository.MySessionEvent.MySessionFailure.class},
        {RoomResponseMapper.NAVIGATION_CALL_CACHED, NavigationCallRepository.NavigationCallEvent.NavigationCallCached.class},
        {RoomResponseMapper.NAVIGATION_CALL_FAILURE, NavigationCallRepository.NavigationCallEvent.NavigationCallFailure.class},
        {RoomResponseMapper.NOTIFICATION_SUCCESS, NotificationUseCase.NotificationEvent.NotificationSuccess.class},

        {SecondaryResultMapper.peopleFilterError, PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure.class},
        {SecondaryResultMapper.recommendationSaveSuccess, RecommendationRepository.RecommendationSaveEvent.RecommendationSaveSuccess.class},
        {SecondaryResultMapper.recommendationEventError, RecommendationUseCase.RecommendationEvent.RecommendationFailure.class},
        {SecondaryResultMapper.connectionSuccess, ConnectionRepository.ConnectionEvent.ConnectionSuccess.class},
        {SecondaryResultMapper.profileError, ProfileRepository.ProfileEvent.ProfileFailure.class},
        {SecondaryResultMapper.sessionCached, SessionRepository.SessionEvent.SessionCached.class, new SessionResponse()},
        {SecondaryResultMapper.sessionError, SessionRepository.SessionEvent.SessionFailure.class},
        {SecondaryResultMapper.speakerSuccess, SpeakerRepository.SpeakerEvent.SpeakerSuccess.class},
        {SecondaryResultMapper.speakerError, SpeakerRepository.SpeakerEvent.SpeakerFailure.class},
        {SecondaryResultMapper.attendeeSuccess, AttendeeRepository.AttendeeEvent.AttendeeSuccess.class},
        {SecondaryResultMapper.stateCallError, StateCallRepository.StateCallEvent.StateCallFailure.class},
        {SecondaryResultMapper.chatRoomSuccess, ChatRoomRepository.ChatRoomEvent.ChatRoomSuccess.class},
        {SecondaryResultMapper.surveyError, SurveyQuestionsRepository.SurveyQuestionsEvent.SurveyQuestionsFailure.class},
        {SecondaryResultMapper.userMeetingSuccess, UserMeetingRepository.UserMeetingEvent.UserMeetingSuccess.class},
        {SecondaryResultMapper.meetingError, MeetingRepository.MeetingEvent.MeetingFailure.class},
        {SecondaryResultMapper.briefcaseSuccess, BriefcaseFilesUseCase.BriefcaseFilesEvent.BriefcaseFilesSuccess.class},
        {SecondaryResultMapper.profileSettingError, ProfileSettingRepository.ProfileSettingEvent.ProfileSettingFailure.class},
        {SecondaryResultMapper.profileSectionsSuccess, ProfileSectionsUseCase.WebSettingsResult.Success.class},
        {SecondaryResultMapper.profileSectionsError, ProfileSectionsUseCase.WebSettingsResult.Failure.class},
        {SecondaryResultMapper.profileSectionsLoadSuccess, ProfileSectionsUseCase.WebSettingsResult.Success.class},
        {SecondaryResultMapper.profileSectionsEventError, ProfileSectionsUseCase.CommonResult.Failure.class},
        {SecondaryResultMapper.chatSettingsSuccess, ChatSettingsRepository.ChatSettingsEvent.ChatSettingsSuccess.class},
        {SecondaryResultMapper.chatSettingsError, ChatSettingsRepository.ChatSettingsEvent.ChatSettingsFailure.class},
        {SecondaryResultMapper.chatSettingsSuccessAlt, ChatSettingsRepository.ChatSettingsEvent.ChatSettingsSuccess.class},
        {SecondaryResultMapper.chatSettingsOtherError, ChatSettingsRepository.ChatSettingsOtherEvent.ChatSettingsOtherFailure.class},

        {TertiaryResultMapper.exhibitorTagListFailure, ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListFailure.class},
        {TertiaryResultMapper.feedPostLoadSuccess, FeedPostRepository.FeedPostEvent.FeedPostSuccess.class},
        {TertiaryResultMapper.feedPostListError, FeedPostRepository.FeedPostEvent.FeedPostFailure.class},
        {TertiaryResultMapper.joinSuccess, AgendaRepository.JoinEvent.Success.class},
        {TertiaryResultMapper.leaveError, AgendaRepository.LeaveEvent.Failure.class},
        {TertiaryResultMapper.syncSuccess, AgendaRepository.SyncEvent.Success.class},
        {TertiaryResultMapper.searchError, AgendaRepository.SearchEvent.Failure.class},
        {TertiaryResultMapper.filterSuccess, AgendaRepository.FilterEvent.Success.class},
        {TertiaryResultMapper.saveError, AgendaRepository.SaveEvent.Failure.class},
        {TertiaryResultMapper.pollCached, PollRepository.PollEvent.PollCached.class},
        {TertiaryResultMapper.qnaQuestionsError, GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsFailure.class},
        {TertiaryResultMapper.qnaVoteCached, GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteCached.class},
        {TertiaryResultMapper.chatLoadError, ChatRepository.LoadEvent.Failure.class},
        {TertiaryResultMapper.chatMarkSuccess, ChatRepository.MarkEvent.Success.class},
        {TertiaryResultMapper.chatTypingError, ChatRepository.TypingEvent.Failure.class},
        {TertiaryResultMapper.roomSuccess, RoomRepository.RoomEvent.RoomSuccess.class},
        {TertiaryResultMapper.chatMessageError, ChatMessageRepository.ChatMessageEvent.ChatMessageFailure.class},
        {TertiaryResultMapper.leaderBoardCached, LeaderBoardRepository.LeaderBoardEvent.LeaderBoardCached.class},
        {TertiaryResultMapper.liveStatusError, LiveStatusUseCase.LiveStatusEvent.LiveStatusFailure.class},
        {TertiaryResultMapper.loungePeopleSuccess, LoungeRepository.LoungeEvent.LoungePeopleSuccess.class},
        {TertiaryResultMapper.loungeError, LoungeRepository.LoungeEvent.LoungeFailure.class},
        {TertiaryResultMapper.messageSuccess, MessageListAdapter.MessageViewHolder2.MessageSuccess.class},
        {TertiaryResultMapper.chatGroupError, ChatGroupRepository.ChatGroupEvent.Failure.class},
        {TertiaryResultMapper.chatGroupListSuccess, ChatGroupListRepository.ChatGroupListEvent.ChatGroupListSuccess.class},
        {TertiaryResultMapper.mySessionError, MySessionRepository.MySessionEvent.MySessionFailure.class},
        {TertiaryResultMapper.navigationCached, NavigationCallRepository.NavigationCallEvent.NavigationCallCached.class},
        {TertiaryResultMapper.notificationError, NotificationMarkReadUseCase.NotificationMarkReadEvent.NotificationMarkReadFailure.class},
        {TertiaryResultMapper.peopleFilterCached, PeopleFilterRepository.PeopleFilterEvent.PeopleFilterCached.class},
        {TertiaryResultMapper.recommendationLoadError, RecommendationRepository.RecommendationLoadEvent.RecommendationLoadFailure.class},
        {TertiaryResultMapper.recommendationCached, RecommendationUseCase.RecommendationEvent.RecommendationCached.class}
    };

    /**
     * One test walks the whole table, so the first failing row throws and stops it. The unchecked
     * suppression covers the cast of each row's constant to Function<Object, Object>.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void eachConstantBuildsItsEventAroundItsInput() throws Exception {
        // The set compares by reference, not by equals. Two distinct constants that happen to be
        // equal therefore count separately, and an overridden equals cannot mark another constant
        // as checked. A row repeated for the same constant adds nothing.
        Set<Object> checked = Collections.newSetFromMap(new IdentityHashMap<>());
        // Rows run in table order. Each row holds the constant, the expected event class, and
        // optionally an explicit input.
        for (Object[] row : ROWS) {
            // Element 1 must be a Class; a row with anything else there fails here with
            // ClassCastException.
            Class<?> event = (Class<?>) row[1];
            // Only two rows carry a third element: MultiResponseMapper.SESSION_CACHED with a
            // CommonResponse and SecondaryResultMapper.sessionCached with a SessionResponse, both
            // expecting SessionCached. Every other row derives its input from the first public
            // constructor's first parameter. For example, an event whose constructor takes
            // Throwable gets a new Exception from sample. getConstructors returns public
            // constructors in no guaranteed order. An event class with no public constructor, or
            // whose first constructor has no parameters, throws ArrayIndexOutOfBoundsException
            // here.
            Object input = row.length > 2 ? row[2] : sample(event.getConstructors()[0].getParameterTypes()[0]);
            // A constant that is not a Function fails here with ClassCastException. RxJava 2's
            // Function.apply declares Exception, which is one reason the test method declares
            // throws Exception.
            Object result = ((Function<Object, Object>) row[0]).apply(input);
            // Requires the exact class, not instanceof, so a subclass fails. It also tells apart
            // same-named nested events such as ChatRepository.ChatState.ChatSuccess and
            // ChatRepository.ChatEvent.ChatSuccess, which different rows expect.
            assertEquals(event, result.getClass());
            // getField finds a public field named payload, including one inherited from a
            // superclass, and throws NoSuchFieldException if there is none. assertSame requires
            // the very object that was passed in, so a mapper that copies, wraps or converts its
            // argument fails. For SESSION_CACHED, the payload must be the exact CommonResponse
            // instance created in ROWS.
            assertSame(input, event.getField("payload").get(result));
            // A constant is recorded only after both assertions for its row have passed.
            checked.add(row[0]);
        }
        // The six classes whose constants must all have rows. A mapper whose constants appear in
        // ROWS but whose class is missing from this list is still exercised by the first loop, but
        // it is not checked for completeness.
        for (Class<?> mapper : List.of(MeetingResponseMapper.class, MultiResponseMapper.class, PrimaryResultMapper.class,
                RoomResponseMapper.class, SecondaryResultMapper.class, TertiaryResultMapper.class)) {
            // getFields returns public fields only, including inherited ones, so only public
            // constants are required to have a row.
            for (Field constant : mapper.getFields()) {
                // A field counts as a constant only when its declared type is exactly the mapper
                // class; fields of any other type are skipped. get(null) reads the field
                // statically, and an instance field of that type would throw NullPointerException
                // here. The field name is the failure message, so a constant named X with no row
                // fails with the message X.
                if (constant.getType() == mapper) assertTrue(constant.getName(), checked.contains(constant.get(null)));
            }
        }
    }

    /** A failure's Throwable, or a response or model of the payload's type. */
    private static Object sample(Class<?> type) throws Exception {
        // Exact type comparison: a parameter typed Exception or a narrower class falls through to
        // the reflective constructor below. The new Exception is a distinct object that the
        // assertSame check can identify.
        if (type == Throwable.class) return new Exception("failed");
        // List is an interface, so reflection cannot instantiate it; list payloads get an empty
        // ArrayList instead. Any other interface or abstract type would throw in the line below.
        if (type == List.class) return new ArrayList<>();
        // Everything else needs a no-argument constructor. getDeclaredConstructor finds one of any
        // visibility, but newInstance throws IllegalAccessException if that constructor is not
        // accessible from this class. Either exception propagates and fails the test. Each call
        // builds a fresh object, so no two rows share an input.
        return type.getDeclaredConstructor().newInstance();
    }
}
