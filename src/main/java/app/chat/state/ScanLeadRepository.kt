package app.chat.state

import com.google.gson.JsonObject
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Single
import network.ApiService
import observers.errorOf

class ScanLeadRepository(private val api: ApiService) {

    /** A failed request comes back as an answer with its error part, as the scan-lead screen reads it. */
    fun scanLead(request: Request<Any>): Single<CommonResponse<JsonObject>> =
        api.scanLead(request)
            .onErrorReturn { CommonResponse<JsonObject>().apply { error = errorOf(it) } }
}
