/*
 * Fetches the user's sessions through MySessionRepository on the IO scheduler and hands each
 * event, on the main thread, to a ViewModelEventObserver built with this view model. The screen
 * watches the LiveData fields below; nothing in this class writes them.
 */
package com.torritra.viewmodels.mysession

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.chat.state.MySessionRepository
import app.viewmodel.events.ViewModelEventObserver

class MySessionViewModel(@JvmField val mySessionUseCase: MySessionRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    @JvmField val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField val mySessionResponse: MutableLiveData<CommonResponse<MySessionResponse>> = MutableLiveData()
    @JvmField val error: MutableLiveData<Error> = MutableLiveData<Error>()
    /** The my-sessions screen's progress indicator, hidden once a page arrives. */
    val progressState = ProgressState()

    /**
     * The isOnline flag goes straight to the repository. Each call adds one more subscription to
     * disposables, and events arrive on the main thread, where LiveData values may be set.
     */
    fun fetchMySessions(isOnline: Boolean) {
        mySessionUseCase.mySessions(isOnline)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    override fun onCleared() {
    }
}
