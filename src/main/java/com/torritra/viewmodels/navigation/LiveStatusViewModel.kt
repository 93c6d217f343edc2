/*
 * Asks LiveStatusUseCase for the live status on the IO scheduler and turns its events, on the main
 * thread, into the loading flag, a stored response or an error. Every subscription goes into one
 * CompositeDisposable.
 */
package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.livestatus.LiveStatusCallResponse
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.LiveStatusUseCase
import app.chat.state.LiveStatusUseCase.LiveStatusEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

/**
 * Holds the loading flag, the live status response and the error as LiveData; fetchLiveStatus
 * fills them.
 */
class LiveStatusViewModel(private val liveStatusUseCase: LiveStatusUseCase) : ViewModel() {
    private val disposables = CompositeDisposable()

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val liveStatusResponse: MutableLiveData<CommonResponse<LiveStatusCallResponse>> = MutableLiveData()
    val error: MutableLiveData<Error> = MutableLiveData<Error>()

    /**
     * The cast to CommonResponse<LiveStatusCallResponse> is unchecked because generics are erased:
     * at runtime only CommonResponse itself is checked.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchLiveStatus() {
        // Set before subscribing, so the flag is already up when the request starts on the IO
        // thread.
        loading.value = true
        liveStatusUseCase.liveStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Lowered on the first event of any kind, before the event type is tested.
                loading.value = false
                if (it is LiveStatusEvent.LiveStatusSuccess) liveStatusResponse.value = it.payload as CommonResponse<LiveStatusCallResponse>
                // A failure's payload goes through errorOf; an event of neither type changes only
                // the loading flag.
                if (it is LiveStatusEvent.LiveStatusFailure) error.value = errorOf(it.payload)
            }
            .addTo(disposables)
    }

    override fun onCleared() {
    }
}
