package com.torritra.viewmodels.mysession

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.MySessionRepository

/**
 * Holds the loading flag, the session response and the error as LiveData. Nothing in this class
 * posts to them itself.
 */
class MySessionViewModel(private val mySessionUseCase: MySessionRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val mySessionResponse: MutableLiveData<CommonResponse<MySessionResponse>> = MutableLiveData()
    val error: MutableLiveData<Error> = MutableLiveData<Error>()

    override fun onCleared() {
    }
}
