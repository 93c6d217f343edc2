/*
 * Holds the API service and declares the three states of a briefcase file action: loading, the
 * server's answer, or the thrown error.
 */
package profileusecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BriefcaseActionResponse
import network.ApiService

/** FilesActionViewModel builds its request on api itself. */
class FileActionUseCase(val api: ApiService) {

    sealed class FilesActionEvent {
        object FilesActionLoading : FilesActionEvent()
        /**
         * The payload keeps the whole CommonResponse, so both its success and error parts stay
         * visible.
         */
        class FilesActionSuccess(@JvmField val payload: CommonResponse<BriefcaseActionResponse>) : FilesActionEvent()
        class FilesActionFailure(@JvmField val payload: Throwable) : FilesActionEvent()
    }
}
