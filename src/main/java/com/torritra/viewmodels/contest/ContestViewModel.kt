/*
 * Every request goes through load. load uses onErrorReturn to turn a failure into a CommonResponse
 * whose only content is the error from errorOf. So each LiveData gets one answer per call, and the
 * subscriber never sees an Rx error. The two overrides serve PostContestFragment.PostViewModel.
 */
package com.torritra.viewmodels.contest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestFeedLikesResponse
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ContestResponse
import com.torritra.models.contest.EntryContestResponse
import com.torritra.models.contest.ResponseContestItem
import contest.PostContestFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.ApiService
import observers.errorOf

/** Contests: their lists, a contest's entries and an entry's likes, posting entries and responses, and votes; a failure arrives as the answer's error part. */
class ContestViewModel(private val api: ApiService) : ViewModel(), PostContestFragment.PostViewModel {

    /**
     * Holds each request's subscription.
     */
    private val disposables = CompositeDisposable()

    @JvmField val contestList = MutableLiveData<CommonResponse<ContestResponse>>()
    @JvmField val entries = MutableLiveData<CommonResponse<EntryContestResponse>>()
    @JvmField val likes = MutableLiveData<CommonResponse<ContestFeedLikesResponse>>()
    /**
     * The answer to the last voteEntry; voteEntry refers to it as this.vote because its Boolean
     * parameter has the same name.
     */
    @JvmField val vote = MutableLiveData<CommonResponse<Any>>()
    /**
     * Typed Any? as the interface requires; because load's target is declared in
     * CommonResponse<T>, a CommonResponse of any type can be written here.
     */
    override val responseContestLiveData = MutableLiveData<Any?>()
    override val entryContestLiveData = MutableLiveData<Any?>()

    /**
     * The in projection lets one load write both into exact CommonResponse<T> LiveData and into
     * the Any? ones the interface requires.
     */
    private fun <T> load(call: Single<CommonResponse<T>>, into: MutableLiveData<in CommonResponse<T>>) {
        // onErrorReturn comes first so that any failure in the call becomes an ordinary answer;
        // that is why subscribe needs only a success handler.
        call.onErrorReturn { CommonResponse<T>().apply { error = errorOf(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { answer -> into.value = answer }
            .addTo(disposables)
    }

    /**
     * status, type and page are passed unchanged to the API; paging is left to the caller.
     */
    fun fetchContests(status: String, type: String, page: Int) = load(api.contests(status, type, page), contestList)

    fun fetchEntries(contestId: Int, page: Int) = load(api.contestEntries(contestId, page), entries)

    fun fetchLikes(id: Int, page: Int) = load(api.contestLikes(id, page), likes)

    /**
     * The Boolean vote parameter shadows the field, so the target is named this.vote.
     */
    fun voteEntry(contestId: String, id: String, vote: Boolean) = load(api.voteContestEntry(contestId, id, vote), this.vote)

    override fun createResponseContest(request: Request<ResponseContestItem>) = load(api.createResponseContest(request), responseContestLiveData)

    /**
     * An entry's answer goes to entryContestLiveData, kept apart from responseContestLiveData.
     */
    override fun createEntryContest(request: Request<ContestRequest>) = load(api.createEntryContest(request), entryContestLiveData)
}
