package com.torritra.viewmodels.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.FeedRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class FeedViewModel(private val repository: FeedRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The answer to the last poll vote; a failed request arrives as an answer with its error. */
    val pollVoteResponse = MutableLiveData<CommonResponse<FeedsItem>>()

    fun votePoll(request: Request<FeedRequest>) {
        repository.votePoll(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pollVoteResponse.value = it }, { pollVoteResponse.value = CommonResponse<FeedsItem>().apply { error = errorOf(it) } })
            .addTo(disposables)
    }
}
