/*
 * Fetches a page of Q&A votes on an io thread and subscribes, on the main thread, a
 * ViewModelEventObserver built on this view model. The observer and the screen share the loading,
 * response and error fields.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.GetQnAVoteRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.GetQnAVoteListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class GetQnAVoteViewModel(@JvmField val getQnAVoteUseCase: GetQnAVoteRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<GetQnAVoteListResponse>>()
    @JvmField val error = MutableLiveData<Boolean>()

    /**
     * isOnline is always required; Java gets the overloads (isOnline), (isOnline, id) and
     * (isOnline, id, page). The defaults are a null id and page 1.
     */
    @JvmOverloads
    fun fetchQnAVotes(isOnline: Boolean, id: String? = null, page: Int = 1) {
        // isOnline, id and page are passed unchanged to the repository.
        getQnAVoteUseCase.qnaVotes(isOnline, id, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
