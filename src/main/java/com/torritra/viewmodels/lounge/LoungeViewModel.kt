package com.torritra.viewmodels.lounge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.LoungeRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LoungeViewModel(private val loungeUseCase: LoungeRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<LoungeResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    /** The answer to leaving the lounge the user sits in. */
    @JvmField val leaveLoungeResponse = MutableLiveData<CommonResponse<*>?>()

    /** Lounges are not cached, so isOnline does not change the request. */
    fun fetchLounges(isOnline: Boolean, request: Request<LoungeRequest>) {
        loungeUseCase.lounges(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposable)
    }

    /** Sits the user at a table; its answer comes as [response], holding the table. */
    fun joinTable(request: Request<Any>) {
        loungeUseCase.joinTable(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposable)
    }

    /** Takes the user from the lounge; a failure answers null. */
    fun leaveLounge(request: Request<Any>) {
        loungeUseCase.leaveLounge(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { leaveLoungeResponse.value = (it as? LoungeRepository.LoungeEvent.LoungeCompleted)?.payload }
            .addTo(disposable)
    }
}
