package buttonobservers

import com.torritra.customview.ProgressButton
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import observers.errorOf
import profileusecases.ProfileSectionsUseCase.WebSettingsResult

/** Shows a settings update on the button that sent it, then puts the answer into the view model. */
class ViewModelClickObserver(private val viewModel: ProfileSectionsViewModel, private val button: ProgressButton) : Consumer<WebSettingsResult> {

    override fun accept(result: WebSettingsResult) {
        button.setLoading(result == WebSettingsResult.Loading)
        when (result) {
            WebSettingsResult.Loading -> viewModel.loading.value = true
            is WebSettingsResult.Success -> viewModel.webSettingsUpdateResponse.value = result.payload.success?.data
            is WebSettingsResult.Failure -> viewModel.error.value = errorOf(result.payload)
        }
    }
}
