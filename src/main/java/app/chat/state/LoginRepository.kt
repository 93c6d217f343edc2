package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.login.LoginResponse
import io.reactivex.Single
import network.ApiService
import observers.errorOf

/** Signs a member in, with email and password or with an event code, and sets a member's password. */
class LoginRepository(private val api: ApiService) {

    fun login(request: Request<Any>) = answer(api.login(request))

    fun loginWithCode(request: Request<Any>) = answer(api.loginWithCode(request))

    fun setPassword(request: Request<Any>) = answer(api.setPassword(request))

    /** A request that fails answers as the server's errors do: an envelope with its error. */
    private fun answer(call: Single<CommonResponse<LoginResponse>>): Single<CommonResponse<LoginResponse>> =
        call.onErrorReturn { CommonResponse<LoginResponse>().apply { error = errorOf(it) } }
}
