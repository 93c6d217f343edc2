package com.torritra.viewmodels.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.BookmarkRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class AddBookmarkViewModel(private val repository: BookmarkRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    /** The server's answer to the last bookmark asked for. */
    val addBookmarkResponse = MutableLiveData<CommonResponse<ExhibitorRemoveBookmarkResponse>>()

    /** Emits true when a bookmark request gets no answer from the server. */
    val bookmarkEvents: PublishSubject<Boolean> = PublishSubject.create()

    /** The same answer and failures, under the names the reception's speakers section reads. */
    val listState: MutableLiveData<CommonResponse<ExhibitorRemoveBookmarkResponse>> get() = addBookmarkResponse
    val events: PublishSubject<Boolean> get() = bookmarkEvents

    /** Bookmarks the item the request names, with no headers. Bookmarks are not cached, so isOnline does not change the request. */
    fun bookmark(isOnline: Boolean, request: Request<ExhibitorListRequest>) = addBookmark(emptyMap(), request)

    /** Bookmarks the item the request names, sending the headers that name the user and the event. */
    fun addBookmark(headers: Map<String, String>, request: Request<ExhibitorListRequest>) {
        repository.addBookmark(headers, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ addBookmarkResponse.value = it }, { bookmarkEvents.onNext(true) })
            .addTo(disposable)
    }
}
