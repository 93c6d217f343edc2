/*
 * Turns values and errors from reactive streams into typed event objects, with one class covering
 * thirty conversions. Each instance keeps a fixed index, and apply switches on it to choose the
 * cast for its input and the nested event type to build. Even indexes from 0 to 28 wrap a
 * response, most often CommonResponse and twice a more specific response type. Odd indexes from 1
 * to 29 wrap a Throwable. The public static constants are the prepared instances, and an instance
 * holds nothing but its index.
 */
package app.chat.state;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.mysession.MySessionResponse;
import com.torritra.models.virtualBooth.ExhibitorTagListResponse;

import io.reactivex.functions.Function;

/**
 * Implements the raw io.reactivex Function, so apply takes and returns Object and the compiler
 * checks nothing about the input. A wrong input type shows up only at run time, as a
 * ClassCastException from the cast in the chosen case.
 */
public final class PrimaryResultMapper implements Function {
    /**
     * A constant's argument is the switch case it selects. What it builds is decided only by that
     * case in apply, so the names are labels and reordering these lines changes nothing.
     */
    public static final PrimaryResultMapper exhibitorTagListSuccess = new PrimaryResultMapper(0);
    public static final PrimaryResultMapper virtualBoothError = new PrimaryResultMapper(1);
    public static final PrimaryResultMapper feedPostSuccess = new PrimaryResultMapper(2);
    public static final PrimaryResultMapper agendaFetchError = new PrimaryResultMapper(3);
    public static final PrimaryResultMapper agendaLoadSuccess = new PrimaryResultMapper(4);
    public static final PrimaryResultMapper agendaUpdateError = new PrimaryResultMapper(5);
    public static final PrimaryResultMapper agendaSaveSuccess = new PrimaryResultMapper(6);
    public static final PrimaryResultMapper agendaRemoveError = new PrimaryResultMapper(7);
    public static final PrimaryResultMapper agendaSuccess = new PrimaryResultMapper(8);
    public static final PrimaryResultMapper agendaError = new PrimaryResultMapper(9);
    public static final PrimaryResultMapper pollSuccess = new PrimaryResultMapper(10);
    public static final PrimaryResultMapper qnaQuestionsError = new PrimaryResultMapper(11);
    public static final PrimaryResultMapper qnaVoteSuccess = new PrimaryResultMapper(12);
    public static final PrimaryResultMapper chatSendError = new PrimaryResultMapper(13);
    public static final PrimaryResultMapper chatReceiveSuccess = new PrimaryResultMapper(14);
    public static final PrimaryResultMapper chatHistoryError = new PrimaryResultMapper(15);
    public static final PrimaryResultMapper roomSuccess = new PrimaryResultMapper(16);
    public static final PrimaryResultMapper leaderBoardPointError = new PrimaryResultMapper(17);
    public static final PrimaryResultMapper leaderBoardSuccess = new PrimaryResultMapper(18);
    public static final PrimaryResultMapper loungeError = new PrimaryResultMapper(19);
    public static final PrimaryResultMapper loungeSuccess = new PrimaryResultMapper(20);
    public static final PrimaryResultMapper messageViewHolderError = new PrimaryResultMapper(21);
    public static final PrimaryResultMapper messageSuccess = new PrimaryResultMapper(22);
    public static final PrimaryResultMapper chatGroupError = new PrimaryResultMapper(23);
    public static final PrimaryResultMapper mySessionSuccess = new PrimaryResultMapper(24);
    public static final PrimaryResultMapper navigationLoadError = new PrimaryResultMapper(25);
    public static final PrimaryResultMapper navigationSuccess = new PrimaryResultMapper(26);
    public static final PrimaryResultMapper notificationError = new PrimaryResultMapper(27);
    public static final PrimaryResultMapper peopleFilterSuccess = new PrimaryResultMapper(28);
    public static final PrimaryResultMapper recommendationError = new PrimaryResultMapper(29);

    /**
     * Set once by the constructor and read on every apply call. The public constructor does no
     * range check and accepts any int.
     */
    public final int index;

    public PrimaryResultMapper(int idx) {
        index = idx;
    }

    /**
     * Builds a new event on each call, passing the input straight to its constructor after a cast.
     * For example, exhibitorTagListSuccess.apply(resp) casts resp to ExhibitorTagListResponse and
     * returns a new ExhibitorTagListCached around it. A null input passes the cast unchanged, so
     * the event constructor decides what happens to it.
     */
    @Override
    public Object apply(Object o) {
        switch (index) {
            case  0: return new ExhibitorTagListRepository.ExhibitorTagListEvent.ExhibitorTagListCached((ExhibitorTagListResponse)o);
            case  1: return new VirtualBoothRepository.VirtualBoothEvent.VirtualBoothFailure((Throwable)o);
            case  2: return new FeedPostRepository.FeedPostEvent.FeedPostSuccess((CommonResponse)o);
            case  3: return new AgendaRepository.FetchEvent.Failure((Throwable)o);
            case  4: return new AgendaRepository.LoadEvent.Success((CommonResponse)o);
            case  5: return new AgendaRepository.UpdateEvent.Failure((Throwable)o);
            case  6: return new AgendaRepository.SaveEvent.Success((CommonResponse)o);
            case  7: return new AgendaRepository.RemoveEvent.Failure((Throwable)o);
            case  8: return new AgendaRepository.AgendaEvent.AgendaSuccess((CommonResponse)o);
            case  9: return new AgendaRepository.AgendaEvent.AgendaFailure((Throwable)o);
            case 10: return new PollRepository.PollEvent.PollSuccess((CommonResponse)o);
            case 11: return new GetQnAQuestionsRepository.GetQnAQuestionsEvent.GetQnAQuestionsFailure((Throwable)o);
            case 12: return new GetQnAVoteRepository.GetQnAVoteEvent.GetQnAVoteSuccess((CommonResponse)o);
            case 13: return new ChatRepository.SendEvent.Failure((Throwable)o);
            case 14: return new ChatRepository.ReceiveEvent.Success((CommonResponse)o);
            case 15: return new ChatRepository.HistoryEvent.Failure((Throwable)o);
            case 16: return new RoomRepository.RoomEvent.RoomSuccess((CommonResponse)o);
            case 17: return new LeaderBoardPointRepository.LeaderBoardPointEvent.LeaderBoardPointFailure((Throwable)o);
            case 18: return new LeaderBoardRepository.LeaderBoardEvent.LeaderBoardSuccess((CommonResponse)o);
            case 19: return new LoungeRepository.LoungeEvent.LoungeFailure((Throwable)o);
            case 20: return new LoungeRepository.LoungeEvent.LoungeSuccess((CommonResponse)o);
            case 21: return new MessageListAdapter.MessageViewHolder.MessageFailure((Throwable)o);
            case 22: return new MessageListAdapter.MessageActionCallback.MessageSuccess((CommonResponse)o);
            case 23: return new ChatGroupRepository.ChatGroupEvent.Failure((Throwable)o);
            case 24: return new MySessionRepository.MySessionEvent.MySessionCached((MySessionResponse)o);
            case 25: return new NavigationCallRepository.NavigationCallEvent.NavigationCallFailure((Throwable)o);
            case 26: return new NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess((CommonResponse)o);
            case 27: return new NotificationUseCase.NotificationEvent.Failure((Throwable)o);
            case 28: return new PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess((CommonResponse)o);
            // default sits directly above case 29 with no statement of its own. Any index no case
            // matches, such as -1 or 30, therefore falls into case 29, needs a Throwable and
            // yields a RecommendationFailure.
            default :
            case 29: return new RecommendationUseCase.RecommendationEvent.RecommendationFailure((Throwable)o);
        }
    }
}
