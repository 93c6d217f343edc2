package profile

import app.chat.state.SecondaryResultMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import io.reactivex.Observable
import network.ApiService

class ProfileSettingRepository(private val api: ApiService) {

    fun options(request: Request<Any>, eventId: String, listName: String): Observable<Any> =
        events(api.profileOptions(request, eventId, listName).toObservable())

    fun updateProfile(request: Request<ProfileUpdateRequest>): Observable<Any> =
        events(api.saveProfile(request).toObservable())

    fun profile(request: Request<UserProfileFieldsItem>): Observable<Any> =
        events(api.profile(request).toObservable())

    private fun events(response: Observable<out CommonResponse<*>>): Observable<Any> =
        response.map<Any> { ProfileSettingEvent.ProfileSettingSuccess(it) }
            .onErrorReturn(SecondaryResultMapper.profileSettingError)
            .startWith(ProfileSettingEvent.ProfileSettingLoading)

    sealed class ProfileSettingEvent {
        object ProfileSettingLoading : ProfileSettingEvent()
        class ProfileSettingSuccess(@JvmField val payload: CommonResponse<*>) : ProfileSettingEvent()
        class ProfileSettingFailure(@JvmField val payload: Throwable) : ProfileSettingEvent()
    }
}
