/*
 * Fetches the exhibitor tag list on an io thread and subscribes, on the main thread, a
 * ViewModelEventObserver built on this view model. The public loading, response and error fields
 * are the state that the observer and the screen share.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.ExhibitorTagListRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.ExhibitorTagListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ExhibitorTagListViewModel(@JvmField val exhibitorTagListUseCase: ExhibitorTagListRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<ExhibitorTagListResponse>>()
    @JvmField val error = MutableLiveData<Boolean>()

    /**
     * isOnline is passed unchanged to the repository.
     */
    fun fetchExhibitorTags(isOnline: Boolean) {
        // Each call adds a new subscription to disposables, so calls are not merged and earlier
        // calls are not cancelled.
        exhibitorTagListUseCase.exhibitorTags(isOnline)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
