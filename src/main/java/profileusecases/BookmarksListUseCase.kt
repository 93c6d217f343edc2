/*
 * Declares the three states of a bookmark-list request that ViewModelResultObserver routes into
 * BookmarksListViewModel.
 */
package profileusecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.profile.BookmarkListResponse
import network.ApiService

/** BookmarksListViewModel builds its request on api itself. */
class BookmarksListUseCase(val api: ApiService) {

    sealed class Result {
        object Loading : Result()
        /**
         * Only success?.data of this payload reaches the view model.
         */
        class Success(@JvmField val payload: CommonResponse<BookmarkListResponse>) : Result()
        class Failure(@JvmField val payload: Throwable) : Result()
    }
}
