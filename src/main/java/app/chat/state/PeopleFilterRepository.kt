/*
 * Holds the API service and the DAO for the people filter and declares its event type. An event is
 * loading, a server answer wrapped in CommonResponse, a cached bare PeopleFilterResponse, or the
 * Throwable of a failed load.
 */
package app.chat.state

import cache.AppDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.PeopleFilterResponse
import network.ApiService

/** PeopleFilterViewModel builds its requests on peopleFilterApi itself. */
class PeopleFilterRepository(val peopleFilterApi: ApiService, @JvmField val dao: AppDao) {

    sealed class PeopleFilterEvent {
        object PeopleFilterLoading : PeopleFilterEvent()
        class PeopleFilterSuccess(@JvmField val payload: CommonResponse<PeopleFilterResponse>) : PeopleFilterEvent()
        class PeopleFilterCached(@JvmField val payload: PeopleFilterResponse) : PeopleFilterEvent()
        class PeopleFilterFailure(@JvmField val payload: Throwable) : PeopleFilterEvent()
    }
}
