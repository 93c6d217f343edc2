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
import observers.errorOf

class RemoveBookmarkViewModel(private val repository: BookmarkRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    /** The answer to the last removal; a failed removeBookmark arrives as an answer with its error. */
    val removeBookmarkResponse = MutableLiveData<CommonResponse<ExhibitorRemoveBookmarkResponse>>()

    /** The same answer, under the name the reception's speakers section reads. */
    val listState: MutableLiveData<CommonResponse<ExhibitorRemoveBookmarkResponse>> get() = removeBookmarkResponse

    /** Emits true when a removal asked for with fetchList gets no answer from the server. */
    val events: PublishSubject<Boolean> = PublishSubject.create()

    /** Stops bookmarking the item the request names, with no headers. Bookmarks are not cached, so isOnline does not change the request. */
    fun unbookmark(isOnline: Boolean, request: Request<ExhibitorListRequest>) =
        remove(emptyMap(), request) { events.onNext(true) }

    /** Stops bookmarking the item the request names, sending the headers that name the user and the event. */
    fun removeBookmark(headers: Map<String, String>, request: Request<ExhibitorListRequest>) =
        remove(headers, request) {
            removeBookmarkResponse.value = CommonResponse<ExhibitorRemoveBookmarkResponse>().apply { error = errorOf(it) }
        }

    private fun remove(headers: Map<String, String>, request: Request<ExhibitorListRequest>, onFailure: (Throwable) -> Unit) {
        repository.removeBookmark(headers, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ removeBookmarkResponse.value = it }, onFailure)
            .addTo(disposable)
    }
}
