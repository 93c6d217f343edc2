package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.livestatus.LiveStatusCallResponse
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.LiveStatusUseCase

/**
 * Holds the loading flag, the live status response and the error as LiveData. Nothing in this
 * class posts to them itself.
 */
class LiveStatusViewModel(private val liveStatusUseCase: LiveStatusUseCase) : ViewModel() {
    private val disposables = CompositeDisposable()

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val liveStatusResponse: MutableLiveData<CommonResponse<LiveStatusCallResponse>> = MutableLiveData()
    val error: MutableLiveData<Error> = MutableLiveData<Error>()

    override fun onCleared() {
    }
}
