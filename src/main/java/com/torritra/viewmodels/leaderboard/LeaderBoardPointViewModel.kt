/*
 * Loads the leaderboard points from the repository on an IO thread. Each emitted event is handed,
 * on the main thread, to a ViewModelEventObserver that is given this view model. The loading,
 * response and error fields are public LiveData, which that observer can reach through the
 * instance it holds.
 */
package com.torritra.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.LeaderBoardPointRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LeaderBoardPointViewModel(private val leaderBoardPointUseCase: LeaderBoardPointRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonArrayResponse>()
    @JvmField val error = MutableLiveData<Error>()

    fun fetchLeaderBoardPoints() {
        // Each call starts a new subscription and does not cancel earlier ones, so overlapping
        // requests may answer in any order.
        leaderBoardPointUseCase.leaderBoardPoints()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
