/*
 * Declares holder classes whose nested sealed classes are the event and state types that result
 * mappers return; each subclass wraps one payload, exposed to Java as a field through @JvmField.
 * Most holders take no constructor arguments and contain nothing but these nested types. A few
 * also make one ApiService call each, turn its Single into an Observable, map the answer to an
 * item and, in some, replace a failure with an item; only ChatRepository yields typed
 * ChatMessagesState values.
 */
package app.chat.state

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.torritra.models.meeting.MeetingJoinResponse
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.notification.NotificationResponse
import com.torritra.models.people.RecommendationResponse
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse
import com.torritra.models.virtualBooth.GetPollResponse
import com.torritra.models.virtualBooth.SubmitVoteResponse
import io.reactivex.Observable
import network.ApiService

// The event families the result mappers build for requests that no view model sends yet.

class AgendaRepository {
    sealed class AgendaEvent {
        class AgendaSuccess(@JvmField val payload: CommonResponse<*>) : AgendaEvent()
        class AgendaFailure(@JvmField val payload: Throwable) : AgendaEvent()
    }

    /**
     * The families below reuse the plain names Success and Failure, so code outside must qualify
     * them, as AgendaRepository.SaveEvent.Failure, to pick the right class.
     */
    sealed class FetchEvent {
        class Failure(@JvmField val payload: Throwable) : FetchEvent()
    }

    sealed class LoadEvent {
        class Success(@JvmField val payload: CommonResponse<*>) : LoadEvent()
    }

    sealed class UpdateEvent {
        class Failure(@JvmField val payload: Throwable) : UpdateEvent()
    }

    /**
     * Apart from AgendaEvent, this is the one family in this holder with both a Success and a
     * Failure.
     */
    sealed class SaveEvent {
        class Success(@JvmField val payload: CommonResponse<*>) : SaveEvent()
        class Failure(@JvmField val payload: Throwable) : SaveEvent()
    }

    sealed class RemoveEvent {
        class Failure(@JvmField val payload: Throwable) : RemoveEvent()
    }

    sealed class JoinEvent {
        class Success(@JvmField val payload: CommonResponse<*>) : JoinEvent()
    }

    sealed class LeaveEvent {
        class Failure(@JvmField val payload: Throwable) : LeaveEvent()
    }

    sealed class SyncEvent {
        class Success(@JvmField val payload: CommonResponse<*>) : SyncEvent()
    }

    sealed class SearchEvent {
        class Failure(@JvmField val payload: Throwable) : SearchEvent()
    }

    sealed class FilterEvent {
        /**
         * Unlike the other success events in this holder, it wraps a CommonArrayResponse.
         */
        class Success(@JvmField val payload: CommonArrayResponse) : FilterEvent()
    }
}

/**
 * Groups the booth event families; the names BoothSuccess and BoothFailure recur in several
 * families, so each must be reached through its family, as
 * BoothRepository.BoothVisit.BoothSuccess.
 */
class BoothRepository {
    sealed class BoothState {
        class BoothFailure(@JvmField val payload: Throwable) : BoothState()
        /**
         * Carries a plain List<*>, the one payload here that is neither a CommonResponse, a
         * CommonArrayResponse nor a Throwable.
         */
        class BoothList(@JvmField val payload: List<*>) : BoothState()
    }

    sealed class BoothDetail {
        class BoothSuccess(@JvmField val payload: CommonResponse<*>) : BoothDetail()
    }

    sealed class BoothVisit {
        class BoothFailure(@JvmField val payload: Throwable) : BoothVisit()
        /**
         * Its success wraps a CommonArrayResponse, while BoothDetail, BoothCall, BoothReview and
         * BoothStatus wrap CommonResponse<*>.
         */
        class BoothSuccess(@JvmField val payload: CommonArrayResponse) : BoothVisit()
    }

    sealed class BoothCall {
        class BoothSuccess(@JvmField val payload: CommonResponse<*>) : BoothCall()
    }

    sealed class BoothReview {
        class BoothFailure(@JvmField val payload: Throwable) : BoothReview()
        class BoothSuccess(@JvmField val payload: CommonResponse<*>) : BoothReview()
    }

    sealed class BoothStatus {
        class BoothSuccess(@JvmField val payload: CommonResponse<*>) : BoothStatus()
        class BoothFailure(@JvmField val payload: Throwable) : BoothStatus()
    }

    sealed class BoothSync {
        class BoothFailure(@JvmField val payload: Throwable) : BoothSync()
    }

    sealed class BoothEvent {
        class BoothFailure(@JvmField val payload: Throwable) : BoothEvent()
    }
}

/**
 * In messages, the explicit type argument widens map's result to ChatMessagesState, so
 * onErrorReturn can emit a Failure and startWith a Loading into the same stream; with Success
 * inferred, those calls would not type-check. A subscriber sees Loading, then one Success or
 * Failure, then completion.
 */
class ChatRepository(private val api: ApiService) {
    /** A page of the room's chat: Loading, then Success, or Failure. */
    fun messages(room: String, userId: String, page: Int): Observable<ChatMessagesStore.ChatMessagesState> =
        api.chatMessages(room, userId, page).toObservable()
            .map<ChatMessagesStore.ChatMessagesState> { ChatMessagesStore.ChatMessagesState.Success(it) }
            .onErrorReturn { ChatMessagesStore.ChatMessagesState.Failure(it) }
            .startWith(ChatMessagesStore.ChatMessagesState.Loading)

    /**
     * Each chat family below wraps either a CommonResponse<*> or a Throwable.
     */
    sealed class ChatEvent {
        class ChatSuccess(@JvmField val payload: CommonResponse<*>) : ChatEvent()
        class ChatFailure(@JvmField val payload: Throwable) : ChatEvent()
    }

    sealed class ChatCall {
        class ChatSuccess(@JvmField val payload: CommonResponse<*>) : ChatCall()
        class ChatFailure(@JvmField val payload: Throwable) : ChatCall()
    }

    sealed class ChatSync {
        class ChatSuccess(@JvmField val payload: CommonResponse<*>) : ChatSync()
    }

    sealed class ChatState {
        class ChatSuccess(@JvmField val payload: CommonResponse<*>) : ChatState()
        class ChatFailure(@JvmField val payload: Throwable) : ChatState()
    }

    sealed class SendEvent {
        class Failure(@JvmField val payload: Throwable) : SendEvent()
    }

    sealed class ReceiveEvent {
        class Success(@JvmField val payload: CommonResponse<*>) : ReceiveEvent()
    }

    sealed class HistoryEvent {
        class Failure(@JvmField val payload: Throwable) : HistoryEvent()
    }

    /**
     * This LoadEvent is a different class from AgendaRepository.LoadEvent, which holds a Success;
     * this one holds a Failure.
     */
    sealed class LoadEvent {
        class Failure(@JvmField val payload: Throwable) : LoadEvent()
    }

    sealed class MarkEvent {
        class Success(@JvmField val payload: CommonResponse<*>) : MarkEvent()
    }

    sealed class TypingEvent {
        class Failure(@JvmField val payload: Throwable) : TypingEvent()
    }
}

/**
 * This holder and the four after it each hold one family with one event class.
 */
class ChatGroupListRepository {
    sealed class ChatGroupListEvent {
        class ChatGroupListSuccess(@JvmField val payload: CommonResponse<*>) : ChatGroupListEvent()
    }
}

class ChatGroupRepository {
    sealed class ChatGroupEvent {
        /**
         * Named plainly Failure, so reach it as ChatGroupRepository.ChatGroupEvent.Failure.
         */
        class Failure(@JvmField val payload: Throwable) : ChatGroupEvent()
    }
}

class ChatMessageRepository {
    sealed class ChatMessageEvent {
        class ChatMessageFailure(@JvmField val payload: Throwable) : ChatMessageEvent()
    }
}

class ChatRoomRepository {
    sealed class ChatRoomEvent {
        class ChatRoomSuccess(@JvmField val payload: CommonResponse<*>) : ChatRoomEvent()
    }
}

class ConnectionRepository {
    sealed class ConnectionEvent {
        class ConnectionSuccess(@JvmField val payload: CommonResponse<*>) : ConnectionEvent()
    }
}

/**
 * Its family has both a success and a failure class, unlike the five holders before it.
 */
class ContactRepository {
    sealed class ContactEvent {
        class ContactSuccess(@JvmField val payload: CommonResponse<*>) : ContactEvent()
        class ContactFailure(@JvmField val payload: Throwable) : ContactEvent()
    }
}

/**
 * Its one event class wraps a SubmitVoteResponse rather than a CommonResponse.
 */
class EnableViewRunnable {
    sealed class EnableViewEvent {
        class EnableViewSuccess(@JvmField val payload: SubmitVoteResponse) : EnableViewEvent()
    }
}

class LeaderBoardRepository {
    sealed class LeaderBoardEvent {
        class LeaderBoardSuccess(@JvmField val payload: CommonResponse<*>) : LeaderBoardEvent()
        /**
         * The cached case wraps a LeaderBoardResponse itself, while the success case wraps a
         * CommonResponse<*>.
         */
        class LeaderBoardCached(@JvmField val payload: LeaderBoardResponse) : LeaderBoardEvent()
    }
}

/**
 * Fetches live sessions with no loading item: the subscriber sees MeetingResponseMapper's success
 * item or TertiaryResultMapper's failure item, then completion.
 */
class LiveStatusUseCase(private val api: ApiService) {
    /** The sessions live now; a failure arrives as LiveStatusFailure. */
    fun liveStatus(): Observable<Any> =
        api.liveStatus().toObservable()
            .map(MeetingResponseMapper.LIVE_STATUS_SUCCESS)
            .onErrorReturn(TertiaryResultMapper.liveStatusError)

    sealed class LiveStatusEvent {
        class LiveStatusSuccess(@JvmField val payload: CommonResponse<*>) : LiveStatusEvent()
        class LiveStatusFailure(@JvmField val payload: Throwable) : LiveStatusEvent()
    }
}

class LobbyRepository {
    sealed class LobbyEvent {
        class LobbySuccess(@JvmField val payload: CommonResponse<*>) : LobbyEvent()
        class LobbyFailure(@JvmField val payload: Throwable) : LobbyEvent()
    }
}

/**
 * Its cached case wraps a MeetingResponse directly, and this family declares no success class.
 */
class MeetingDetailRepository {
    sealed class MeetingDetailEvent {
        class MeetingDetailCached(@JvmField val payload: MeetingResponse) : MeetingDetailEvent()
        class MeetingDetailFailure(@JvmField val payload: Throwable) : MeetingDetailEvent()
    }
}

class MeetingJoinRepository {
    sealed class MeetingJoinEvent {
        /**
         * Wraps a MeetingJoinResponse rather than a CommonResponse.
         */
        class MeetingJoinSuccess(@JvmField val payload: MeetingJoinResponse) : MeetingJoinEvent()
    }
}

class MeetingRepository {
    sealed class MeetingEvent {
        class MeetingFailure(@JvmField val payload: Throwable) : MeetingEvent()
    }
}

class MeetingStatusRepository {
    sealed class MeetingStatusEvent {
        /**
         * The cached status wraps an ExhibitorRemoveBookmarkResponse.
         */
        class MeetingStatusCached(@JvmField val payload: ExhibitorRemoveBookmarkResponse) : MeetingStatusEvent()
        class MeetingStatusFailure(@JvmField val payload: Throwable) : MeetingStatusEvent()
    }
}

class MeetingUserRepository {
    sealed class MeetingUserEvent {
        class MeetingUserSuccess(@JvmField val payload: CommonResponse<*>) : MeetingUserEvent()
    }
}

/**
 * Holds three families with one class each; MessageSuccess appears in two of them, as
 * MessageActionCallback.MessageSuccess and MessageViewHolder2.MessageSuccess, which are unrelated
 * types.
 */
class MessageListAdapter {
    sealed class MessageActionCallback {
        class MessageSuccess(@JvmField val payload: CommonResponse<*>) : MessageActionCallback()
    }

    sealed class MessageViewHolder {
        class MessageFailure(@JvmField val payload: Throwable) : MessageViewHolder()
    }

    sealed class MessageViewHolder2 {
        class MessageSuccess(@JvmField val payload: CommonResponse<*>) : MessageViewHolder2()
    }
}

/**
 * markRead sends a Payload built with no arguments, maps the answer with MeetingResponseMapper and
 * a failure with TertiaryResultMapper, and emits no loading item first.
 */
class NotificationMarkReadUseCase(private val api: ApiService) {
    /** Marks the user's notifications read; a failure arrives as NotificationMarkReadFailure. */
    fun markRead(): Observable<Any> = api.markNotificationsRead(Request(Payload())).toObservable()
        .map(MeetingResponseMapper.NOTIFICATION_MARK_READ_SUCCESS).onErrorReturn(TertiaryResultMapper.notificationError)

    sealed class NotificationMarkReadEvent {
        class NotificationMarkReadSuccess(@JvmField val payload: CommonResponse<*>) : NotificationMarkReadEvent()
        class NotificationMarkReadFailure(@JvmField val payload: Throwable) : NotificationMarkReadEvent()
    }
}

/**
 * For example, notifications(2) sends a payload map of currentPage to 2; the answer goes through
 * RoomResponseMapper and a failure through PrimaryResultMapper, with no loading item.
 */
class NotificationUseCase(private val api: ApiService) {
    /** The page [page] (from 0) of the user's notifications; a failure arrives as Failure. */
    fun notifications(page: Int): Observable<Any> = api.notifications(Request(Payload(mapOf("currentPage" to page)))).toObservable()
        .map(RoomResponseMapper.NOTIFICATION_SUCCESS).onErrorReturn(PrimaryResultMapper.notificationError)

    sealed class NotificationEvent {
        class NotificationSuccess(@JvmField val payload: CommonResponse<*>) : NotificationEvent()
        // The cached case wraps a NotificationResponse itself; the failure class is named plainly
        // Failure.
        class NotificationCached(@JvmField val payload: NotificationResponse) : NotificationEvent()
        class Failure(@JvmField val payload: Throwable) : NotificationEvent()
    }
}

/**
 * Both calls map their answer with PrimaryResultMapper.pollSuccess and have no onErrorReturn, so a
 * failed request reaches the subscriber's onError and both streams' items come from the same
 * mapper.
 */
class PollRepository(private val api: network.ApiService) {

    /** A page (from 0) of the polls of the session, room or booth [id] of [type]. */
    fun polls(type: String?, id: String?, page: Int): io.reactivex.Observable<Any> =
        api.polls(type, id, page).toObservable().map(PrimaryResultMapper.pollSuccess)

    /** A new poll, or (with pollId and action) a copy of one. */
    fun createPoll(request: com.torritra.models.common.Request<Any>): io.reactivex.Observable<Any> =
        api.createPoll(request).toObservable().map(PrimaryResultMapper.pollSuccess)

    sealed class PollEvent {
        class PollSuccess(@JvmField val payload: CommonResponse<*>) : PollEvent()
        // Wraps a GetPollResponse directly, not a CommonResponse.
        class PollCached(@JvmField val payload: GetPollResponse) : PollEvent()
    }
}

class ProfileRepository {
    sealed class ProfileEvent {
        class ProfileSuccess(@JvmField val payload: CommonResponse<*>) : ProfileEvent()
        class ProfileFailure(@JvmField val payload: Throwable) : ProfileEvent()
    }
}

class ReactionRepository {
    sealed class ReactionEvent {
        class ReactionFailure(@JvmField val payload: Throwable) : ReactionEvent()
    }
}

class RecommendationRepository {
    /**
     * Loading and saving recommendations are separate families, each with one class.
     */
    sealed class RecommendationLoadEvent {
        class RecommendationLoadFailure(@JvmField val payload: Throwable) : RecommendationLoadEvent()
    }

    sealed class RecommendationSaveEvent {
        class RecommendationSaveSuccess(@JvmField val payload: CommonResponse<*>) : RecommendationSaveEvent()
    }
}

/**
 * recommendations maps its answer with SecondaryResultMapper.recommendationSaveSuccess and a
 * failure with recommendationEventError, and emits no loading item.
 */
class RecommendationUseCase(private val api: ApiService) {
    /** Members like the given one; a failure arrives as RecommendationFailure. */
    fun recommendations(id: String): Observable<Any> =
        api.recommendations(id).toObservable()
            .map(SecondaryResultMapper.recommendationSaveSuccess)
            .onErrorReturn(SecondaryResultMapper.recommendationEventError)

    sealed class RecommendationEvent {
        // Wraps a RecommendationResponse directly; this family declares no success class.
        class RecommendationCached(@JvmField val payload: RecommendationResponse) : RecommendationEvent()
        class RecommendationFailure(@JvmField val payload: Throwable) : RecommendationEvent()
    }
}

/**
 * RoomJoinRepository and the three holders after it each declare one family holding one failure
 * class that wraps a Throwable.
 */
class RoomJoinRepository {
    sealed class RoomJoinEvent {
        class RoomJoinFailure(@JvmField val payload: Throwable) : RoomJoinEvent()
    }
}

class RoomSettingsRepository {
    sealed class RoomSettingsEvent {
        class RoomSettingsFailure(@JvmField val payload: Throwable) : RoomSettingsEvent()
    }
}

class VideoRepository {
    sealed class VideoEvent {
        class VideoFailure(@JvmField val payload: Throwable) : VideoEvent()
    }
}

class VirtualBoothRepository {
    sealed class VirtualBoothEvent {
        class VirtualBoothFailure(@JvmField val payload: Throwable) : VirtualBoothEvent()
    }
}
