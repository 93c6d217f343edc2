/*
 * Loads exhibitors, one exhibitor and a page of its products from ApiService. Each call becomes an
 * Observable whose failure is replaced by a new CommonResponse carrying errorOf's result, so a
 * subscriber gets exactly one response and then completion, and must check its error field rather
 * than rely on onError.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.models.virtualBooth.ExhibitorListResponse
import com.torritra.models.virtualBooth.ProductListResponse
import io.reactivex.Observable
import network.ApiService
import observers.errorOf

class ExhibitorListRepository(private val api: ApiService) {

    /** Exhibitors are not cached, so isOnline does not change the request; a failure comes as the answer's error. */
    fun getBravano(isOnline: Boolean, request: Request<ExhibitorListRequest>): Observable<CommonResponse<ExhibitorListResponse>> =
        api.exhibitors(request).toObservable()
            .onErrorReturn { CommonResponse<ExhibitorListResponse>().apply { error = errorOf(it) } }

    fun getBooth(id: String): Observable<CommonResponse<BravanoItem>> =
        api.exhibitor(id).toObservable().onErrorReturn { CommonResponse<BravanoItem>().apply { error = errorOf(it) } }

    /**
     * page and limit go to the API unchanged.
     */
    fun getProducts(exhibitorId: String, page: Int, limit: Int): Observable<CommonResponse<ProductListResponse>> =
        api.products(exhibitorId, page, limit).toObservable()
            .onErrorReturn { CommonResponse<ProductListResponse>().apply { error = errorOf(it) } }
}
