/*
 * Maps success values and errors from reactive streams onto typed event wrappers for lobby, booth,
 * chat, room, lounge, meeting, navigation and notification flows. Each static constant fixes an
 * integer, and apply switches on it to pick one cast and one wrapper constructor. Even indexes
 * cast to Throwable and build failures, and odd indexes cast to a response model and build
 * success, list or cached wrappers. Several wrappers built here have their counterpart built in
 * MeetingResponseMapper, so one flow can need constants from both classes. Instances hold nothing
 * but their integer.
 */
package app.chat.state;

import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.meeting.MeetingResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Raw Function: apply takes and returns Object, so only the runtime cast checks the input type.
 */
public final class RoomResponseMapper implements Function {
    public static final RoomResponseMapper LOBBY_FAILURE = new RoomResponseMapper(0);
    /**
     * Expects an ExhibitorRemoveBookmarkResponse and builds MeetingStatusCached.
     * MeetingStatusFailure comes from MeetingResponseMapper.MEETING_STATUS_FAILURE.
     */
    public static final RoomResponseMapper MEETING_STATUS_CACHED = new RoomResponseMapper(1);
    public static final RoomResponseMapper EXHIBITOR_TAG_LIST_FAILURE = new RoomResponseMapper(2);
    public static final RoomResponseMapper AGENDA_SUCCESS = new RoomResponseMapper(3);
    public static final RoomResponseMapper FEED_POST_FAILURE = new RoomResponseMapper(4);
    /**
     * Casts to a raw List, so any List passes and its element type is never checked here.
     */
    public static final RoomResponseMapper BOOTH_LIST = new RoomResponseMapper(5);
    public static final RoomResponseMapper BOOTH_SYNC_FAILURE = new RoomResponseMapper(6);
    /**
     * Expects a CommonArrayResponse. Its BoothVisit.BoothFailure sibling is built by
     * MeetingResponseMapper.BOOTH_VISIT_FAILURE.
     */
    public static final RoomResponseMapper BOOTH_VISIT_SUCCESS = new RoomResponseMapper(7);
    public static final RoomResponseMapper BOOTH_STATUS_FAILURE = new RoomResponseMapper(8);
    public static final RoomResponseMapper BOOTH_REVIEW_SUCCESS = new RoomResponseMapper(9);
    public static final RoomResponseMapper BOOTH_EVENT_FAILURE = new RoomResponseMapper(10);
    public static final RoomResponseMapper CONTACT_SUCCESS = new RoomResponseMapper(11);
    public static final RoomResponseMapper ROOM_JOIN_FAILURE = new RoomResponseMapper(12);
    /**
     * Builds the same GetQnAQuestionsSuccess type as
     * MeetingResponseMapper.QNA_QUESTIONS_EVENT_SUCCESS, also from a CommonResponse.
     */
    public static final RoomResponseMapper QNA_QUESTIONS_STATE_SUCCESS = new RoomResponseMapper(13);
    public static final RoomResponseMapper QNA_VOTE_FAILURE = new RoomResponseMapper(14);
    public static final RoomResponseMapper CHAT_CALL_SUCCESS = new RoomResponseMapper(15);
    public static final RoomResponseMapper CHAT_STATE_FAILURE = new RoomResponseMapper(16);
    /**
     * ROOM_CACHED expects a JoinRoomResponse. ROOM_FAILURE builds the same RoomFailure type as
     * MeetingResponseMapper.ROOM_FAILURE.
     */
    public static final RoomResponseMapper ROOM_CACHED = new RoomResponseMapper(17);
    public static final RoomResponseMapper ROOM_FAILURE = new RoomResponseMapper(18);
    public static final RoomResponseMapper LEADER_BOARD_POINT_SUCCESS = new RoomResponseMapper(19);
    public static final RoomResponseMapper ROOM_SETTINGS_FAILURE = new RoomResponseMapper(20);
    /**
     * Builds LoungeCompleted from a CommonResponse. LOUNGE_FAILURE builds the same LoungeFailure
     * as the constant of that name in MeetingResponseMapper.
     */
    public static final RoomResponseMapper LOUNGE_COMPLETED = new RoomResponseMapper(21);
    public static final RoomResponseMapper LOUNGE_FAILURE = new RoomResponseMapper(22);
    public static final RoomResponseMapper MEETING_INTERACTION_SUCCESS = new RoomResponseMapper(23);
    public static final RoomResponseMapper MEETING_INTERACTION_FAILURE = new RoomResponseMapper(24);
    /**
     * Expects a MeetingResponse. MeetingDetailFailure comes from
     * MeetingResponseMapper.MEETING_DETAIL_FAILURE.
     */
    public static final RoomResponseMapper MEETING_DETAIL_CACHED = new RoomResponseMapper(25);
    public static final RoomResponseMapper MY_SESSION_FAILURE = new RoomResponseMapper(26);
    /**
     * Expects a NavigateCallResponse. The failure beside it builds the NavigationCallFailure that
     * both other mappers also build.
     */
    public static final RoomResponseMapper NAVIGATION_CALL_CACHED = new RoomResponseMapper(27);
    public static final RoomResponseMapper NAVIGATION_CALL_FAILURE = new RoomResponseMapper(28);
    /**
     * Index 29 has no case label of its own and is handled by the default branch.
     */
    public static final RoomResponseMapper NOTIFICATION_SUCCESS = new RoomResponseMapper(29);

    /**
     * Set once by the constructor, and read only by the switch in apply.
     */
    public final int index;

    /**
     * Any int is accepted. An index without a case label, 29 included, reaches default and is
     * treated as a notification success.
     */
    public RoomResponseMapper(int index) {
        this.index = index;
    }

    /**
     * Casts the input to the type the chosen branch needs and returns a new wrapper around it. A
     * mismatched input throws ClassCastException, and a null input passes the cast unchanged.
     */
    @Override
    public final Object apply(Object it) {
        // Example: BOOTH_LIST has index 5, so apply(list) takes case 5 and returns
        // BoothState.BoothList(list), while apply(new IOException()) on the same instance throws
        // at the List cast.
        switch (index) {
            case 0: {
                Throwable e = (Throwable) it;
                return new LobbyRepository.LobbyEvent.LobbyFailure(e);
            }
            case 1: {
                ExhibitorRemoveBookmarkResponse exhibitorRemoveBookmarkResponse = (ExhibitorRemoveBookmarkResponse) it;
                return new MeetingStatusRepository.MeetingStatusEvent.MeetingStatusCached(exhibitorRemoveBookmarkResponse);
            }
            case 2: {
                Throwable e = (Throwable) it;
                return new ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListFailure(e);
            }
            case 3: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new AgendaRepository.AgendaEvent.AgendaSuccess(commonResponse);
            }
            case 4: {
                Throwable e = (Throwable) it;
                return new FeedPostRepository.FeedPostEvent.FeedPostFailure(e);
            }
            case 5: {
                List list = (List) it;
                return new BoothRepository.BoothState.BoothList(list);
            }
            case 6: {
                Throwable e = (Throwable) it;
                return new BoothRepository.BoothSync.BoothFailure(e);
            }
            case 7: {
                CommonArrayResponse commonArrayResponse = (CommonArrayResponse) it;
                return new BoothRepository.BoothVisit.BoothSuccess(commonArrayResponse);
            }
            case 8: {
                Throwable e = (Throwable) it;
                return new BoothRepository.BoothStatus.BoothFailure(e);
            }
            case 9: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new BoothRepository.BoothReview.BoothSuccess(commonResponse);
            }
            case 10: {
                Throwable e = (Throwable) it;
                return new BoothRepository.BoothEvent.BoothFailure(e);
            }
            case 11: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ContactRepository.ContactEvent.ContactSuccess(commonResponse);
            }
            case 12: {
                Throwable e = (Throwable) it;
                return new RoomJoinRepository.RoomJoinEvent.RoomJoinFailure(e);
            }
            case 13: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsSuccess(commonResponse);
            }
            case 14: {
                Throwable e = (Throwable) it;
                return new GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteFailure(e);
            }
            // ChatRepository.ChatCall.ChatSuccess is built here and its failure counterpart by
            // MeetingResponseMapper.CHAT_CALL_FAILURE.
            case 15: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new ChatRepository.ChatCall.ChatSuccess(commonResponse);
            }
            case 16: {
                Throwable e = (Throwable) it;
                return new ChatRepository.ChatState.ChatFailure(e);
            }
            case 17: {
                JoinRoomResponse joinRoomResponse = (JoinRoomResponse) it;
                return new RoomRepository.RoomEvent.RoomCached(joinRoomResponse);
            }
            case 18: {
                Throwable e = (Throwable) it;
                return new RoomRepository.RoomEvent.RoomFailure(e);
            }
            case 19: {
                CommonArrayResponse commonArrayResponse = (CommonArrayResponse) it;
                return new LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointSuccess(commonArrayResponse);
            }
            case 20: {
                Throwable e = (Throwable) it;
                return new RoomSettingsRepository.RoomSettingsEvent.RoomSettingsFailure(e);
            }
            case 21: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new LoungeRepository.LoungeEvent.LoungeCompleted(commonResponse);
            }
            case 22: {
                Throwable e = (Throwable) it;
                return new LoungeRepository.LoungeEvent.LoungeFailure(e);
            }
            case 23: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionSuccess(commonResponse);
            }
            case 24: {
                Throwable e = (Throwable) it;
                return new MeetingInteractionRepository.MeetingInteractionEvent.MeetingInteractionFailure(e);
            }
            case 25: {
                MeetingResponse meetingResponse = (MeetingResponse) it;
                return new MeetingDetailRepository.MeetingDetailEvent.MeetingDetailCached(meetingResponse);
            }
            case 26: {
                Throwable e = (Throwable) it;
                return new MySessionRepository.MySessionEvent.MySessionFailure(e);
            }
            case 27: {
                NavigateCallResponse navigateCallResponse = (NavigateCallResponse) it;
                return new NavigationCallRepository.NavigationCallEvent.NavigationCallCached(navigateCallResponse);
            }
            case 28: {
                Throwable e = (Throwable) it;
                return new NavigationCallRepository.NavigationCallEvent.NavigationCallFailure(e);
            }
            // Serves index 29 and every unmatched index. new RoomResponseMapper(40) also casts to
            // CommonResponse and returns a NotificationSuccess, so a new constant needs its own
            // case label.
            default: {
                CommonResponse commonResponse = (CommonResponse) it;
                return new NotificationUseCase.NotificationEvent.NotificationSuccess(commonResponse);
            }
        }
    }

}
