package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse
import io.reactivex.Single
import network.ApiService

/** Bookmarks, or stops bookmarking, the item the request names (its moduleId and moduleType). */
class BookmarkRepository(private val api: ApiService) {

    /** The headers name the user and the event (none where the caller sends none). */
    fun addBookmark(headers: Map<String, String>, request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRemoveBookmarkResponse>> =
        api.addBookmark(headers, request)

    fun removeBookmark(headers: Map<String, String>, request: Request<ExhibitorListRequest>): Single<CommonResponse<ExhibitorRemoveBookmarkResponse>> =
        api.removeBookmark(headers, request)
}
