/*
 * Checks for an app update and logs the user out, each with a single ApiService call run on an IO
 * thread and delivered on the main thread. Each call has its own success LiveData. Both send
 * failures, turned into an Error by errorOf, to the one errorResponse field, so an observer there
 * cannot tell which request failed.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.ApiService
import observers.errorOf

class UserViewModel(private val api: ApiService) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val appUpdateResponse = MutableLiveData<CommonResponse<AppUpdateResponse>>()
    @JvmField val errorResponse = MutableLiveData<Error>()

    /** Asks whether this app version has an update; a failed request reaches errorResponse. */
    fun checkAppUpdate(request: Request<AppUpdateRequest>) {
        api.checkAppUpdate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ appUpdateResponse.value = it }, { errorResponse.value = errorOf(it) })
            .addTo(disposables)
    }

    /**
     * Holds the server's answer to logout as it came, error part included. Only a failed call goes
     * to errorResponse.
     */
    @JvmField val logoutResponse = MutableLiveData<CommonResponse<Any>>()

    /** Signs the user out on the server; a failed request reaches errorResponse. */
    fun logout(request: Request<Any>) {
        api.logout(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logoutResponse.value = it }, { errorResponse.value = errorOf(it) })
            .addTo(disposables)
    }
}
