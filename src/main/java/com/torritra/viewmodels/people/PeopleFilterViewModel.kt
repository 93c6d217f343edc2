/*
 * Loads people filters through the people filter API. Depending on a toggle, it either asks for
 * the plain filters or clears the people first and sends a filter request. Either branch becomes a
 * stream of Loading, then Success or Failure. The stream is subscribed on the IO scheduler and
 * delivered on the main thread to a ViewModelEventObserver built with this view model.
 */
package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.viewmodel.events.ViewModelEventObserver
import app.chat.state.PeopleFilterRepository

class PeopleFilterViewModel(@JvmField val peopleFilterUseCase: PeopleFilterRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val peopleFilterResponse: MutableLiveData<CommonResponse<PeopleFilterResponse>> = MutableLiveData()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * toggle picks the branch. For example, loadPeople(false, r) calls peopleFilters() and never
     * reads r, while loadPeople(true, r) calls clearPeople() and then peopleFilterRequest(r).
     */
    fun loadPeople(toggle: Boolean, request: Request<FilterRequest>) {
        // Both branches use the explicit PeopleFilterEvent type on map, so Failure and Loading can
        // join the Success events in one stream.
        val observable = if (!toggle) {
            peopleFilterUseCase.peopleFilterApi
                    .peopleFilters()
                    .toObservable()
                    .map<PeopleFilterRepository.PeopleFilterEvent> { PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess(it) }
                    .onErrorReturn { PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure(it) }
                    .startWith(PeopleFilterRepository.PeopleFilterEvent.PeopleFilterLoading)
        } else {
            // Called at once on the caller's thread, while loadPeople runs and before the filter
            // request below is subscribed.
            peopleFilterUseCase.peopleFilterApi.clearPeople()
            peopleFilterUseCase.peopleFilterApi
                    .peopleFilterRequest(request)
                    .toObservable()
                    .map<PeopleFilterRepository.PeopleFilterEvent> { PeopleFilterRepository.PeopleFilterEvent.PeopleFilterSuccess(it) }
                    .onErrorReturn { PeopleFilterRepository.PeopleFilterEvent.PeopleFilterFailure(it) }
                    .startWith(PeopleFilterRepository.PeopleFilterEvent.PeopleFilterLoading)
        }
        // The scheduler and observer setup is shared, so it is written once for whichever stream
        // was chosen.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelEventObserver(this))
                .addTo(disposables)
    }

    override fun onCleared() {
        // Cancels every loadPeople subscription still running when the view model is cleared.
        disposables.clear()
    }
}
