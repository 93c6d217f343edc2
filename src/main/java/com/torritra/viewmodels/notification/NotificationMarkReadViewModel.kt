/*
 * Sends a mark-read request through NotificationMarkReadUseCase on the IO scheduler. On the main
 * thread it stores a success payload in markReadResponse or a failure's errorOf result in error.
 * Subscriptions collect in one CompositeDisposable that is also exposed as pendingRequests.
 */
package com.torritra.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.NotificationMarkReadUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class NotificationMarkReadViewModel(private val notificationMarkReadUseCase: NotificationMarkReadUseCase) : ViewModel() {

    val markReadResponse: MutableLiveData<CommonResponse<Any>> = MutableLiveData<CommonResponse<Any>>()

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * pendingRequests is this same CompositeDisposable object, so clearing it from outside also
     * cancels any markRead subscription still running.
     */
    val disposables = CompositeDisposable()

    /** The requests still running, which the notifications sheet clears once their answer is in. */
    @JvmField
    val pendingRequests: CompositeDisposable = disposables

    val error: MutableLiveData<Error> = MutableLiveData<Error>()

    /** Marks the user's notifications read. */
    fun markRead() {
        // Each call adds a new subscription. The cast to CommonResponse<Any> checks only
        // CommonResponse at runtime, and loading is never touched here.
        notificationMarkReadUseCase.markRead().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                is NotificationMarkReadUseCase.NotificationMarkReadEvent.NotificationMarkReadSuccess -> markReadResponse.value = it.payload as CommonResponse<Any>
                is NotificationMarkReadUseCase.NotificationMarkReadEvent.NotificationMarkReadFailure -> error.value = errorOf(it.payload)
            }
        }.addTo(disposables)
    }
}
