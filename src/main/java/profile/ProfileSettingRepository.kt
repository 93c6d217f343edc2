/*
 * Wraps each profile API call as a stream of events. Each stream gives a Loading event first, then
 * a ProfileSettingSuccess wrapping the server's answer, or whatever
 * SecondaryResultMapper.profileSettingError makes of a failure. All five public calls go through
 * events(), so a subscriber handles the same event types whichever request ran. uploadImage wraps
 * the bytes in a ProgressRequestBody so the upload's progress reaches the callback.
 */
package profile

import app.chat.state.SecondaryResultMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import io.reactivex.Observable
import network.ApiService

class ProfileSettingRepository(private val api: ApiService) {

    fun options(request: Request<Any>, eventId: String, listName: String): Observable<Any> =
        events(api.profileOptions(request, eventId, listName).toObservable())

    fun updateProfile(request: Request<ProfileUpdateRequest>): Observable<Any> =
        events(api.saveProfile(request).toObservable())

    fun saveSettings(request: Request<ProfileSettingResponse>): Observable<Any> =
        events(api.saveProfileSettings(request).toObservable())

    fun profile(request: Request<UserProfileFieldsItem>): Observable<Any> =
        events(api.profile(request).toObservable())

    /** Uploads an image's bytes, telling [progress] the percentage sent; the answer names the kept file. */
    fun uploadImage(fileName: String, bytes: ByteArray, progress: app.callbacks.IntCallback): Observable<Any> =
        events(api.uploadImage(fileName, network.ProgressRequestBody(bytes, "image/*", progress)).toObservable())

    /**
     * startWith puts Loading ahead of the request's result. onErrorReturn turns an error into one
     * last item and completes the stream, so subscribers never get onError from these streams.
     */
    private fun events(response: Observable<out CommonResponse<*>>): Observable<Any> =
        response.map<Any> { ProfileSettingEvent.ProfileSettingSuccess(it) }
            .onErrorReturn(SecondaryResultMapper.profileSettingError)
            .startWith(ProfileSettingEvent.ProfileSettingLoading)

    /**
     * A sealed hierarchy, so a when over these events needs no else branch; ProfileSettingLoading
     * is a single shared object, compared with == rather than is.
     */
    sealed class ProfileSettingEvent {
        object ProfileSettingLoading : ProfileSettingEvent()
        // This keeps the whole CommonResponse, success and error parts alike, for the subscriber
        // to inspect.
        class ProfileSettingSuccess(@JvmField val payload: CommonResponse<*>) : ProfileSettingEvent()
        class ProfileSettingFailure(@JvmField val payload: Throwable) : ProfileSettingEvent()
    }
}
