package profileusecases

import com.torritra.models.common.CommonResponse

class BriefcaseFilesUseCase {

    sealed class BriefcaseFilesEvent {
        class BriefcaseFilesSuccess(@JvmField val payload: CommonResponse<*>) : BriefcaseFilesEvent()
    }
}
