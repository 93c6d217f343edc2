/*
 * Converts stream results and errors into event objects for exhibitor, feed, agenda, poll, QnA,
 * chat, leaderboard, lounge, group, session, navigation, notification, people and recommendation
 * flows. Each instance fixes an index at construction, and apply switches on it to cast the input
 * and construct exactly one nested event. Even indexes take a Throwable and odd ones take a
 * response. The response types vary more here: CommonResponse, one CommonArrayResponse, or a
 * feature-specific type such as GetPollResponse or LeaderBoardResponse. The constants are the
 * prepared instances and hold only that index.
 */
package app.chat.state;

import com.torritra.models.common.CommonArrayResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.leaderboard.LeaderBoardResponse;
import com.torritra.models.lounge.LoungePeopleResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleFilterResponse;
import com.torritra.models.people.RecommendationResponse;
import com.torritra.models.virtualBooth.GetPollResponse;
import com.torritra.models.virtualBooth.GetQnAVoteListResponse;

import io.reactivex.functions.Function;

/**
 * Uses the raw io.reactivex Function like the other two mappers, so its constants fit wherever an
 * untyped RxJava function is accepted. All type checking happens through the casts inside apply.
 */
public final class TertiaryResultMapper implements Function {
    /**
     * Some constants build the same event types as PrimaryResultMapper constants. roomSuccess (15)
     * and PrimaryResultMapper.roomSuccess both build RoomSuccess, and chatGroupError (22) matches
     * PrimaryResultMapper.chatGroupError, as does qnaQuestionsError.
     */
    public static final TertiaryResultMapper exhibitorTagListFailure = new TertiaryResultMapper(0);
    public static final TertiaryResultMapper feedPostLoadSuccess = new TertiaryResultMapper(1);
    public static final TertiaryResultMapper feedPostListError = new TertiaryResultMapper(2);
    public static final TertiaryResultMapper joinSuccess = new TertiaryResultMapper(3);
    public static final TertiaryResultMapper leaveError = new TertiaryResultMapper(4);
    public static final TertiaryResultMapper syncSuccess = new TertiaryResultMapper(5);
    public static final TertiaryResultMapper searchError = new TertiaryResultMapper(6);
    public static final TertiaryResultMapper filterSuccess = new TertiaryResultMapper(7);
    public static final TertiaryResultMapper saveError = new TertiaryResultMapper(8);
    public static final TertiaryResultMapper pollCached = new TertiaryResultMapper(9);
    public static final TertiaryResultMapper qnaQuestionsError = new TertiaryResultMapper(10);
    public static final TertiaryResultMapper qnaVoteCached = new TertiaryResultMapper(11);
    public static final TertiaryResultMapper chatLoadError = new TertiaryResultMapper(12);
    public static final TertiaryResultMapper chatMarkSuccess = new TertiaryResultMapper(13);
    public static final TertiaryResultMapper chatTypingError = new TertiaryResultMapper(14);
    public static final TertiaryResultMapper roomSuccess = new TertiaryResultMapper(15);
    public static final TertiaryResultMapper chatMessageError = new TertiaryResultMapper(16);
    public static final TertiaryResultMapper leaderBoardCached = new TertiaryResultMapper(17);
    public static final TertiaryResultMapper liveStatusError = new TertiaryResultMapper(18);
    public static final TertiaryResultMapper loungePeopleSuccess = new TertiaryResultMapper(19);
    public static final TertiaryResultMapper loungeError = new TertiaryResultMapper(20);
    public static final TertiaryResultMapper messageSuccess = new TertiaryResultMapper(21);
    public static final TertiaryResultMapper chatGroupError = new TertiaryResultMapper(22);
    public static final TertiaryResultMapper chatGroupListSuccess = new TertiaryResultMapper(23);
    public static final TertiaryResultMapper mySessionError = new TertiaryResultMapper(24);
    public static final TertiaryResultMapper navigationCached = new TertiaryResultMapper(25);
    public static final TertiaryResultMapper notificationError = new TertiaryResultMapper(26);
    public static final TertiaryResultMapper peopleFilterCached = new TertiaryResultMapper(27);
    public static final TertiaryResultMapper recommendationLoadError = new TertiaryResultMapper(28);
    public static final TertiaryResultMapper recommendationCached = new TertiaryResultMapper(29);

    /**
     * Set once by the constructor with no range check. An out-of-range value is accepted and
     * reaches the default branch in apply.
     */
    public final int index;

    public TertiaryResultMapper(int idx) {
        index = idx;
    }

    /**
     * Allocates a new event on each call after casting the input to the type its case expects. For
     * example, pollCached.apply(p) needs a GetPollResponse and returns a PollCached, while
     * pollCached.apply(someThrowable) throws ClassCastException before any event is built.
     */
    @Override
    public Object apply(Object o) {
        switch (index) {
            case  0: return new ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListFailure((Throwable)o);
            case  1: return new FeedPostRepository.FeedPostEvent.FeedPostSuccess((CommonResponse)o);
            case  2: return new FeedPostRepository.FeedPostEvent.FeedPostFailure((Throwable)o);
            case  3: return new AgendaRepository.JoinEvent.Success((CommonResponse)o);
            case  4: return new AgendaRepository.LeaveEvent.Failure((Throwable)o);
            case  5: return new AgendaRepository.SyncEvent.Success((CommonResponse)o);
            case  6: return new AgendaRepository.SearchEvent.Failure((Throwable)o);
            // Index 7 is the only case in the three mappers that casts to CommonArrayResponse, so
            // filterSuccess fails when it is given a plain CommonResponse.
            case  7: return new AgendaRepository.FilterEvent.Success((CommonArrayResponse)o);
            case  8: return new AgendaRepository.SaveEvent.Failure((Throwable)o);
            case  9: return new PollRepository.PollEvent.PollCached((GetPollResponse)o);
            case 10: return new GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsFailure((Throwable)o);
            case 11: return new GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteCached((GetQnAVoteListResponse)o);
            case 12: return new ChatRepository.LoadEvent.Failure((Throwable)o);
            case 13: return new ChatRepository.MarkEvent.Success((CommonResponse)o);
            case 14: return new ChatRepository.TypingEvent.Failure((Throwable)o);
            case 15: return new RoomRepository.RoomEvent.RoomSuccess((CommonResponse)o);
            case 16: return new ChatMessageRepository.ChatMessageEvent.ChatMessageFailure((Throwable)o);
            case 17: return new LeaderBoardRepository.LeaderBoardEvent.LeaderBoardCached((LeaderBoardResponse)o);
            case 18: return new LiveStatusUseCase.LiveStatusEvent.LiveStatusFailure((Throwable)o);
            case 19: return new LoungeRepository.LoungeEvent.LoungePeopleSuccess((LoungePeopleResponse)o);
            case 20: return new LoungeRepository.LoungeEvent.LoungeFailure((Throwable)o);
            // Builds the MessageSuccess nested in MessageViewHolder2. This is a different class
            // from the MessageActionCallback.MessageSuccess built by PrimaryResultMapper index 22.
            case 21: return new MessageListAdapter.MessageViewHolder2.MessageSuccess((CommonResponse)o);
            case 22: return new ChatGroupRepository.ChatGroupEvent.Failure((Throwable)o);
            case 23: return new ChatGroupListRepository.ChatGroupListEvent.ChatGroupListSuccess((CommonResponse)o);
            case 24: return new MySessionRepository.MySessionEvent.MySessionFailure((Throwable)o);
            case 25: return new NavigationCallRepository.NavigationCallEvent.NavigationCallCached((NavigateCallResponse)o);
            case 26: return new NotificationMarkReadUseCase.NotificationMarkReadEvent.NotificationMarkReadFailure((Throwable)o);
            case 27: return new PeopleFilterRepository.PeopleFilterEvent.PeopleFilterCached((PeopleFilterResponse)o);
            case 28: return new RecommendationRepository.RecommendationLoadEvent.RecommendationLoadFailure((Throwable)o);
            // default falls through into case 29. Any unmatched index, such as 30, therefore
            // expects a RecommendationResponse and yields a RecommendationCached, whereas the
            // fallbacks of the other two mappers expect a Throwable.
            default :
            case 29: return new RecommendationUseCase.RecommendationEvent.RecommendationCached((RecommendationResponse)o);
        }
    }
}
