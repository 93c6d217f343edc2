package com.torritra.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.notification.NotificationResponse
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.NotificationUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

/**
 * Holds the loading flag, the notification response and the error as LiveData; fetchNotifications
 * fills the last two.
 */
class NotificationViewModel(private val notificationUseCase: NotificationUseCase) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    val notificationResponse: MutableLiveData<CommonResponse<NotificationResponse>> = MutableLiveData()

    val error: MutableLiveData<Error> = MutableLiveData()

    private val disposables = CompositeDisposable()

    /** The requests still running, which the notifications sheet clears once their answer is in. */
    @JvmField
    val pendingRequests: CompositeDisposable = disposables

    /** Asks for the page [page] (from 0) of the user's notifications. */
    fun fetchNotifications(page: Int) {
        notificationUseCase.notifications(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                is NotificationUseCase.NotificationEvent.NotificationSuccess -> notificationResponse.value = it.payload as CommonResponse<NotificationResponse>
                is NotificationUseCase.NotificationEvent.Failure -> error.value = errorOf(it.payload)
            }
        }.addTo(disposables)
    }

    override fun onCleared() {
    }
}
