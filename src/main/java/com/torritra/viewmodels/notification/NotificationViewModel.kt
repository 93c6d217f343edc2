package com.torritra.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.notification.NotificationResponse
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.NotificationUseCase

/**
 * Holds the loading flag, the notification response and the error as LiveData. Nothing in this
 * class posts to them itself.
 */
class NotificationViewModel(private val notificationUseCase: NotificationUseCase) : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    val notificationResponse: MutableLiveData<CommonResponse<NotificationResponse>> = MutableLiveData()

    val error: MutableLiveData<Error> = MutableLiveData()

    private val disposables = CompositeDisposable()

    /** The requests still running, which the notifications sheet clears once their answer is in. */
    @JvmField
    val pendingRequests: CompositeDisposable = disposables

    override fun onCleared() {
    }
}
