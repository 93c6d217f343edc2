package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import io.reactivex.Observable
import io.reactivex.Single
import network.ApiService
import observers.errorOf

/** The exhibitor's booth as exhibitor central edits it: its details, products, team and visitors; a failure comes as the answer's error. */
class ExhibitorCentralRepository(private val api: ApiService) {

    fun load(id: String) = answer(api.exhibitorCentral(id))

    fun save(fields: Map<String, Any?>) = answer(api.saveExhibitorCentral(Request(Payload(fields))))

    fun deleteProduct(fields: Map<String, Any?>) = answer(api.deleteExhibitorProduct(Request(Payload(fields))))

    fun team(id: String, page: Int) = answer(api.exhibitorTeam(id, page, 10))

    fun visitors(id: String) = answer(api.exhibitorVisitors(id))

    private fun <T> answer(call: Single<CommonResponse<T>>): Observable<CommonResponse<T>> =
        call.toObservable().onErrorReturn { CommonResponse<T>().apply { error = errorOf(it) } }
}
