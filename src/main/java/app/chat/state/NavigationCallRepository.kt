/*
 * Holds the API service and the local DAO for the navigation-call screen and declares its result
 * types. A navigation-call event is loading, a fresh server answer in CommonResponse, a cached
 * bare answer, or a failure. The tag-settings result has the same cases except a cached one.
 */
package app.chat.state

import cache.AppDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.tagging.TagSettingsResponse
import network.ApiService

/** NavigationCallViewModel builds its requests on navigationCallApi itself. */
class NavigationCallRepository(val navigationCallApi: ApiService, @JvmField val dao: AppDao) {

    sealed class NavigationCallEvent {
        object NavigationCallLoading : NavigationCallEvent()
        class NavigationCallSuccess(@JvmField val payload: CommonResponse<NavigateCallResponse>) : NavigationCallEvent()
        class NavigationCallCached(@JvmField val payload: NavigateCallResponse) : NavigationCallEvent()
        class NavigationCallFailure(@JvmField val payload: Throwable) : NavigationCallEvent()
    }

    sealed class TagSettingsResult {
        object Loading : TagSettingsResult()
        class Success(@JvmField val payload: CommonResponse<TagSettingsResponse>) : TagSettingsResult()
        class Failure(@JvmField val payload: Throwable) : TagSettingsResult()
    }
}
