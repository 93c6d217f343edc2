package profileobservers

import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer
import observers.errorOf
import profileusecases.ProfileSectionsUseCase.CommonResult

/** Puts a profile update's answer into the view model; kind 1 is the profile update. */
class CommonResultObserver(private val viewModel: ProfileSectionsViewModel, private val kind: Int) : Consumer<CommonResult> {

    override fun accept(result: CommonResult) {
        when (result) {
            CommonResult.Loading -> viewModel.loading.value = true
            is CommonResult.Success -> viewModel.commonUpdateResponse.value = result.payload
            is CommonResult.Failure -> viewModel.error.value = errorOf(result.payload)
        }
    }
}
