/*
 * Sends a time-zone update through the repository. Each event is handed, on the main thread, to a
 * ViewModelEventObserver that is given this view model and its public loading, response and error
 * fields.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timezone.UserTimeZoneRepository

class UserTimeZoneViewModel(private val userTimeZoneUseCase: UserTimeZoneRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<Any>>()
    @JvmField val error = MutableLiveData<Error>()

    fun updateTimeZone(request: Request<Any>) {
        // The request is passed on unchanged. A new call does not cancel one that is still
        // running, so answers may arrive in any order.
        userTimeZoneUseCase.updateTimeZone(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
