/*
 * Turns single values or errors from reactive streams into typed success or failure wrapper
 * objects for many repositories and use cases, with one wrapper kind per preset instance. Each
 * static constant is built with a fixed integer, and apply switches on that integer to choose one
 * cast and one wrapper constructor. Even indexes take a Throwable and build a failure wrapper, and
 * odd indexes take a response model and build a success wrapper. An instance carries only that
 * integer, so one constant can be reused by any number of streams. The input must already have the
 * type that the chosen branch casts to.
 */
package app.chat.state;

import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.meeting.MeetingJoinResponse;
import io.reactivex.functions.Function;

/**
 * Implements the raw RxJava Function, so apply takes and returns Object and the compiler checks
 * neither the input type nor the result type. A mismatch shows up only as a ClassCastException
 * when apply runs.
 */
public final class MeetingResponseMapper implements Function {
    /**
     * The number passed to each constant is the case label that apply switches on. Changing that
     * number, not the constant's position, changes which wrapper the constant builds.
     */
    public static final MeetingResponseMapper MEETING_FAILURE = new MeetingResponseMapper(0);
    public static final MeetingResponseMapper LOBBY_SUCCESS = new MeetingResponseMapper(1);
    public static final MeetingResponseMapper MEETING_STATUS_FAILURE = new MeetingResponseMapper(2);
    public static final MeetingResponseMapper EXHIBITOR_TAG_LIST_SUCCESS = new MeetingResponseMapper(3);
    public static final MeetingResponseMapper AGENDA_FAILURE = new MeetingResponseMapper(4);
    public static final MeetingResponseMapper FEED_POST_SUCCESS = new MeetingResponseMapper(5);
    /**
     * Indexes 6 to 11 all build wrappers named BoothFailure or BoothSuccess, but each is nested in
     * a different BoothRepository holder (BoothState, BoothDetail, BoothVisit, BoothCall,
     * BoothReview, BoothStatus), so the holder is what tells them apart.
     */
    public static final MeetingResponseMapper BOOTH_STATE_FAILURE = new MeetingResponseMapper(6);
    public static final MeetingResponseMapper BOOTH_DETAIL_SUCCESS = new MeetingResponseMapper(7);
    public static final MeetingResponseMapper BOOTH_VISIT_FAILURE = new MeetingResponseMapper(8);
    public static final MeetingResponseMapper BOOTH_CALL_SUCCESS = new MeetingResponseMapper(9);
    public static final MeetingResponseMapper BOOTH_REVIEW_FAILURE = new MeetingResponseMapper(10);
    public static final MeetingResponseMapper BOOTH_STATUS_SUCCESS = new MeetingResponseMapper(11);
    public static final MeetingResponseMapper CONTACT_FAILURE = new MeetingResponseMapper(12);
    /**
     * Both QnA constants build wrappers nested in GetQnAQuestionsRepository.GetQnAQuestionsEvent:
     * index 13 from a CommonResponse and index 14 from a Throwable.
     */
    public static final MeetingResponseMapper QNA_QUESTIONS_EVENT_SUCCESS = new MeetingResponseMapper(13);
    public static final MeetingResponseMapper QNA_QUESTIONS_STATE_FAILURE = new MeetingResponseMapper(14);
    /**
     * The chat wrappers in this class are nested in ChatRepository, as in MultiResponseMapper.
     */
    public static final MeetingResponseMapper CHAT_EVENT_SUCCESS = new MeetingResponseMapper(15);
    public static final MeetingResponseMapper CHAT_CALL_FAILURE = new MeetingResponseMapper(16);
    public static final MeetingResponseMapper CHAT_SYNC_SUCCESS = new MeetingResponseMapper(17);
    public static final MeetingResponseMapper ROOM_FAILURE = new MeetingResponseMapper(18);
    public static final MeetingResponseMapper MEETING_USER_SUCCESS = new MeetingResponseMapper(19);
    public static final MeetingResponseMapper LEADER_BOARD_POINT_FAILURE = new MeetingResponseMapper(20);
    public static final MeetingResponseMapper LIVE_STATUS_SUCCESS = new MeetingResponseMapper(21);
    public static final MeetingResponseMapper LOUNGE_FAILURE = new MeetingResponseMapper(22);
    /**
     * Both lounge wrappers, failure and success, come from this class. RoomResponseMapper has its
     * own LOUNGE_FAILURE that builds the same LoungeFailure type.
     */
    public static final MeetingResponseMapper LOUNGE_SUCCESS = new MeetingResponseMapper(23);
    public static final MeetingResponseMapper MEETING_INTERACTION_FAILURE = new MeetingResponseMapper(24);
    /**
     * This is the only branch here whose input must be a MeetingJoinResponse.
     */
    public static final MeetingResponseMapper MEETING_JOIN_SUCCESS = new MeetingResponseMapper(25);
    public static final MeetingResponseMapper MEETING_DETAIL_FAILURE = new MeetingResponseMapper(26);
    public static final MeetingResponseMapper MY_SESSION_SUCCESS = new MeetingResponseMapper(27);
    public static final MeetingResponseMapper NAVIGATION_CALL_FAILURE = new MeetingResponseMapper(28);
    /**
     * Index 29 has no case label of its own and is served by the default branch in apply.
     */
    public static final MeetingResponseMapper NOTIFICATION_MARK_READ_SUCCESS = new MeetingResponseMapper(29);

    /**
     * Selects the branch in apply. It is final and set once, and the class holds no other state.
     */
    public final int index;

    /**
     * Public, so callers can build instances with any int, not just the presets 0 to 29. Any value
     * without a case label, 29 included, reaches the default branch.
     */
    public MeetingResponseMapper(int index) {
        this.index = index;
    }

    /**
     * Casts the input to the type the selected branch expects and passes it to that wrapper's
     * constructor. A null input passes any cast unchanged and goes on to the constructor. An input
     * of another type throws ClassCastException before any wrapper is built.
     */
    @Override
    public final Object apply(Object it) {
        // Example: MEETING_STATUS_FAILURE has index 2, so apply(new IOException()) takes case 2
        // and returns a MeetingStatusFailure that holds that exception.
        switch (index) {
            case 0: {
                Throwable e = (Throwable) it;
                return new MeetingRepository.MeetingEvent.MeetingFailure(e);
            }
            case 1: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new LobbyRepository.LobbyEvent.LobbySuccess(commonResponse);
            }
            case 2: {
                Throwable e = (Throwable) it;
                return new MeetingStatusRepository.MeetingStatusEvent.MeetingStatusFailure(e);
            }
            case 3: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListSuccess(commonResponse);
            }
            case 4: {
                Throwable e = (Throwable) it;
                return new AgendaRepository.AgendaEvent.AgendaFailure(e);
            }
            // This is the only branch here that casts to CommonArrayResponse. The cast throws
            // unless the value is of that type.
            case 5: {
                CommonArrayResponse commonArrayResponse = (CommonArrayResponse) it;
                return new FeedPostRepository.FeedPostState.FeedPostSuccess(commonArrayResponse);
            }
            case 6: {
                Throwable e = (Throwable) it;
                return new BoothRepository.BoothState.BoothFailure(e);
            }
            case 7: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new BoothRepository.BoothDetail.BoothSuccess(commonResponse);
            }
            case 8: {
                Throwable e = (Throwable) it;
                return new BoothRepository.BoothVisit.BoothFailure(e);
            }
            case 9: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new BoothRepository.BoothCall.BoothSuccess(commonResponse);
            }
            case 10: {
                Throwable e = (Throwable) it;
                return new BoothRepository.BoothReview.BoothFailure(e);
            }
            case 11: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new BoothRepository.BoothStatus.BoothSuccess(commonResponse);
            }
            case 12: {
                Throwable e = (Throwable) it;
                return new ContactRepository.ContactEvent.ContactFailure(e);
            }
            case 13: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsSuccess(commonResponse);
            }
            case 14: {
                Throwable e = (Throwable) it;
                return new GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsFailure(e);
            }
            case 15: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ChatRepository.ChatEvent.ChatSuccess(commonResponse);
            }
            case 16: {
                Throwable e = (Throwable) it;
                return new ChatRepository.ChatCall.ChatFailure(e);
            }
            case 17: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ChatRepository.ChatSync.ChatSuccess(commonResponse);
            }
            case 18: {
                Throwable e = (Throwable) it;
                return new RoomRepository.RoomEvent.RoomFailure(e);
            }
            case 19: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new MeetingUserRepository.MeetingUserEvent.MeetingUserSuccess(commonResponse);
            }
            case 20: {
                Throwable e = (Throwable) it;
                return new LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointFailure(e);
            }
            case 21: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new LiveStatusUseCase.LiveStatusEvent.LiveStatusSuccess(commonResponse);
            }
            case 22: {
                Throwable e = (Throwable) it;
                return new LoungeRepository.LoungeEvent.LoungeFailure(e);
            }
            case 23: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new LoungeRepository.LoungeEvent.LoungeSuccess(commonResponse);
            }
            case 24: {
                Throwable e = (Throwable) it;
                return new MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionFailure(e);
            }
            case 25: {
                MeetingJoinResponse meetingJoinResponse = (MeetingJoinResponse) it;
                return new MeetingJoinRepository.MeetingJoinEvent.MeetingJoinSuccess(meetingJoinResponse);
            }
            case 26: {
                Throwable e = (Throwable) it;
                return new MeetingDetailRepository.MeetingDetailEvent.MeetingDetailFailure(e);
            }
            case 27: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new MySessionRepository.MySessionEvent.MySessionSuccess(commonResponse);
            }
            case 28: {
                Throwable e = (Throwable) it;
                return new NavigationCallRepository.NavigationCallEvent.NavigationCallFailure(e);
            }
            // Serves index 29 and every unmatched index. For example, new
            // MeetingResponseMapper(42).apply(r) also casts r to CommonResponse and returns a
            // NotificationMarkReadSuccess. A new constant needs its own case label, or it ends up
            // here and throws if its input is not a CommonResponse.
            default: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new NotificationMarkReadUseCase.NotificationMarkReadEvent.NotificationMarkReadSuccess(commonResponse);
            }
        }
    }

}
