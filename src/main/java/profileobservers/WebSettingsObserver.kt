package profileobservers

import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import observers.errorOf
import profileusecases.ProfileSectionsUseCase.WebSettingsResult

/** Puts the fetched web settings into the view model; kind 1 is the settings fetch, kind 2 a save answered whole. */
class WebSettingsObserver(private val viewModel: ProfileSectionsViewModel, private val kind: Int) : Consumer<WebSettingsResult> {

    override fun accept(result: WebSettingsResult) {
        when (result) {
            WebSettingsResult.Loading -> viewModel.loading.value = true
            is WebSettingsResult.Success -> if (kind == 2) viewModel.webSettingsCommonResponse.value = result.payload
                else viewModel.webSettingsResponse.value = result.payload.success?.data
            is WebSettingsResult.Failure -> viewModel.error.value = errorOf(result.payload)
        }
    }
}
