/*
 * Wraps three ApiService calls for attendees. The list call is turned into an Observable and
 * mapped by SecondaryResultMapper.attendeeSuccess into an untyped item; the single-attendee and
 * people-detail calls return the API's Singles as they are.
 */
package app.chat.state

import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.people.PeopleDetailResponse
import io.reactivex.Observable
import io.reactivex.Single
import network.ApiService

class AttendeeRepository(private val api: ApiService) {

    /**
     * There is no onErrorReturn, so a failed request reaches the subscriber's onError instead of
     * arriving as an item.
     */
    fun attendees(request: Request<AttendeeRequest>, type: Int): Observable<Any> =
        api.attendees(request, type).toObservable()
            .map(SecondaryResultMapper.attendeeSuccess)

    fun attendee(id: String): Single<CommonResponse<Attendees>> = api.attendee(id)

    fun peopleDetail(id: String): Single<CommonResponse<PeopleDetailResponse>> = api.peopleDetail(id)

    sealed class AttendeeEvent {
        class AttendeeSuccess(@JvmField val payload: CommonResponse<*>) : AttendeeEvent()
    }
}
