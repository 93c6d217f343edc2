/*
 * Fetches state through the repository, passing isOnline through unchanged. The events go to a
 * ViewModelEventObserver that is given this view model.
 */
package com.torritra.viewmodels.statecall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.StateCallRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.statecall.StateCallResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The repository is a public field, so Java callers can reach it without a getter.
 */
class StateCallViewModel(@JvmField val stateCallUseCase: StateCallRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<StateCallResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    fun fetchStateCall(isOnline: Boolean) {
        stateCallUseCase.stateCall(isOnline)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
