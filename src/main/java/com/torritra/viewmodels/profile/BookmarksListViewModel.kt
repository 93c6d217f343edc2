/*
 * Loads a page of bookmarks for a request through the bookmarks API. The single answer is wrapped
 * in BookmarksListUseCase.Result events, which a ViewModelResultObserver built with this view
 * model receives on the main thread. onCleared cancels whatever request is still running.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.profile.BookmarkListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.ViewModelResultObserver
import profileusecases.BookmarksListUseCase

class BookmarksListViewModel(val bookmarksListUseCase: BookmarksListUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    /**
     * Holds the bare BookmarkListResponse rather than a CommonResponse wrapper.
     */
    val bookmarkListResponse: MutableLiveData<BookmarkListResponse> = MutableLiveData()
    val error = MutableLiveData<Error>()

    /**
     * Emits Loading, then Success or Failure, on the main thread. onErrorReturn keeps errors out
     * of onError. Repeated calls each add a separate subscription, cancelled when the view model
     * is cleared.
     */
    fun fetchBookmarks(request: Request<BookmarkListRequest>) {
        // The explicit Result type on map lets the Failure from onErrorReturn and the Loading from
        // startWith share the stream with Success.
        bookmarksListUseCase.api.bookmarks(request)
                .toObservable()
                .map<BookmarksListUseCase.Result> { BookmarksListUseCase.Result.Success(it) }
                .onErrorReturn { BookmarksListUseCase.Result.Failure(it) }
                .startWith(BookmarksListUseCase.Result.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultObserver(this))
                .addTo(disposables)
    }

    override fun onCleared() {
        // clear() disposes the subscriptions still held while leaving the container reusable.
        disposables.clear()
    }
}
