/*
 * Posts a feed item on an io thread and subscribes, on the main thread, a ViewModelEventObserver
 * built on this view model. The observer and the screen share the loading, response and error
 * fields.
 */
package com.torritra.viewmodels.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.FeedPostRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class FeedPostViewModel(private val feedPostUseCase: FeedPostRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<Any>>()
    /**
     * Holds an Error, where the Q&A view models use a Boolean for error.
     */
    @JvmField val error = MutableLiveData<Error>()

    fun postFeed(request: Request<Any>) {
        // The request is sent as given; repeated calls each post again.
        feedPostUseCase.postFeed(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
