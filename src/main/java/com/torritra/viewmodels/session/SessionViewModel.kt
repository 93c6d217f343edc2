/*
 * Loads sessions through the session repository and hands the resulting events to a
 * ViewModelEventObserver that is given this view model. Besides loading, response and error, the
 * class keeps sessionList, which onSessionSuccess overwrites with the latest data.
 */
package com.torritra.viewmodels.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.SessionRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SessionViewModel(private val sessionUseCase: SessionRepository) : ViewModel() {

    /**
     * Public, so code outside this class can add subscriptions to this collection or clear it.
     */
    val disposable = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<SessionResponse>>()
    @JvmField val error = MutableLiveData<Error>()
    /**
     * Nullable so that an answer holding no sessions replaces a list shown before rather than
     * leaving it in place.
     */
    val sessionList = MutableLiveData<SessionResponse?>()

    /** Sessions are not cached, so isOnline does not change the request. */
    fun fetchSessions(isOnline: Boolean, request: Request<SessionRequest>) {
        sessionUseCase.sessions(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposable)
    }

    /** ViewModelEventObserver hands the sessions here, null when the answer has none, before it posts the response. */
    fun onSessionSuccess(data: SessionResponse?) {
        sessionList.value = data
    }
}
