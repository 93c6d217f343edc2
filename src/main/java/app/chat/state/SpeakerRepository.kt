/*
 * Loads the speaker list as an event stream of loading, mapped answer or mapped failure, and loads
 * one speaker by id as a plain Single. SpeakerEvent carries wrapped server results, while
 * SpeakerState holds only a bare SpeakerResponse success.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import com.torritra.models.speakers.SpeakersItem
import io.reactivex.Observable
import io.reactivex.Single
import network.ApiService

class SpeakerRepository(private val api: ApiService) {

    fun speakers(request: Request<SpeakerRequest>): Observable<Any> =
        api.speakers(request).toObservable()
            .map(MultiResponseMapper.SPEAKER_CALL_SUCCESS)
            .onErrorReturn(MultiResponseMapper.SPEAKER_FAILURE)
            .startWith(SpeakerEvent.SpeakerLoading)

    /**
     * Returned unchanged, so errors reach the subscriber as onError, unlike speakers, whose
     * failures arrive as an item.
     */
    fun speaker(id: String): Single<CommonResponse<SpeakersItem>> = api.speaker(id)

    sealed class SpeakerEvent {
        object SpeakerLoading : SpeakerEvent()
        class SpeakerSuccess(@JvmField val payload: CommonResponse<SpeakerResponse>) : SpeakerEvent()
        class SpeakerFailure(@JvmField val payload: Throwable) : SpeakerEvent()
    }

    sealed class SpeakerState {
        class SpeakerSuccess(@JvmField val payload: SpeakerResponse) : SpeakerState()
    }
}
