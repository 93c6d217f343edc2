/*
 * Declares the result states that WebSettingsObserver and CommonResultObserver route into
 * ProfileSectionsViewModel.
 */
package profileusecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.WebSettings
import network.ApiService

/** ProfileSectionsViewModel builds its requests on api itself. */
class ProfileSectionsUseCase(val api: ApiService) {

    sealed class WebSettingsResult {
        object Loading : WebSettingsResult()
        /**
         * WebSettingsObserver posts either this whole response or only its success data, depending
         * on its kind.
         */
        class Success(@JvmField val payload: CommonResponse<WebSettings>) : WebSettingsResult()
        class Failure(@JvmField val payload: Throwable) : WebSettingsResult()
    }

    sealed class CommonResult {
        object Loading : CommonResult()
        /**
         * CommonResultObserver posts this payload whole to commonUpdateResponse.
         */
        class Success(@JvmField val payload: CommonResponse<Any>) : CommonResult()
        class Failure(@JvmField val payload: Throwable) : CommonResult()
    }
}
