/*
 * Signs a member in by email and password or by a code, or sets a password, and routes each server
 * answer by its error part. All three public calls build a Request around a map and pass it to
 * send. send runs the call off the main thread and splits the result: an answer with no error goes
 * to response, and otherwise only its error goes to error.
 */
package com.torritra.viewmodels.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.LoginRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.login.LoginResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LoginViewModel(private val repository: LoginRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The member signed in, or whose password was set. */
    @JvmField val response = MutableLiveData<CommonResponse<LoginResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    fun login(email: String, password: String) =
        send(repository.login(Request(Payload(mapOf("email" to email, "password" to password)))))

    fun loginWithCode(code: String) = send(repository.loginWithCode(Request(Payload(mapOf("code" to code)))))

    fun setPassword(email: String, password: String) =
        send(repository.setPassword(Request(Payload(mapOf("email" to email, "password" to password)))))

    /**
     * LiveData.value may only be set on the main thread, so observeOn must come before subscribe.
     * A single send serves all three Single calls because they share the same answer type.
     */
    private fun send(call: Single<CommonResponse<LoginResponse>>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it.error == null) response.value = it else error.value = it.error }
            .addTo(disposables)
    }
}
