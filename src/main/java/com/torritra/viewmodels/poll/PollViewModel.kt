package com.torritra.viewmodels.poll

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.PollRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

/** The polls of a session, room or booth page by page, and the answer to a created (or duplicated) poll; a failure comes as a response with its error. */
class PollViewModel(private val pollUseCase: PollRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    @JvmField val polls = MutableLiveData<CommonResponse<*>>()
    @JvmField val created = MutableLiveData<CommonResponse<*>>()

    fun fetchPolls(type: String?, id: String?, page: Int) = load(pollUseCase.polls(type, id, page), polls)

    fun createPoll(request: Request<Any>) = load(pollUseCase.createPoll(request), created)

    private fun load(call: Observable<Any>, into: MutableLiveData<CommonResponse<*>>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ into.value = (it as PollRepository.PollEvent.PollSuccess).payload },
                { into.value = CommonResponse<Any>().apply { error = errorOf(it) } })
            .addTo(disposables)
    }

    override fun onCleared() = disposables.clear()
}
