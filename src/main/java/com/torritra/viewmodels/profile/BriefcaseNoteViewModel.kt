/*
 * Fetches briefcase notes for a request through BriefcaseNoteUseCase on the IO scheduler. It maps
 * each event, on the main thread, onto the loading flag, the note response or an error.
 * Subscriptions collect in one CompositeDisposable.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.profile.BriefcaseNoteResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf
import profileusecases.BriefcaseNoteUseCase

/**
 * Exposes loading, note response and error LiveData; fetchNotes fills them.
 */
class BriefcaseNoteViewModel(val briefcaseNoteUseCase: BriefcaseNoteUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseNoteResponse: MutableLiveData<BriefcaseNoteResponse> = MutableLiveData()
    val error = MutableLiveData<Error>()

    /**
     * Every call subscribes anew; earlier requests keep running alongside it.
     */
    fun fetchNotes(request: Request<BriefcaseNoteRequest>) {
        briefcaseNoteUseCase.notes(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    // Loading only raises the flag. A success stores payload.success?.data with no
                    // cast, which is null when the answer has no success part. A failure goes
                    // through errorOf into error.
                    BriefcaseNoteUseCase.BriefcaseNoteEvent.BriefcaseNoteLoading -> loading.value = true
                    is BriefcaseNoteUseCase.BriefcaseNoteEvent.BriefcaseNoteSuccess -> briefcaseNoteResponse.value = event.payload.success?.data
                    is BriefcaseNoteUseCase.BriefcaseNoteEvent.BriefcaseNoteFailure -> error.value = errorOf(event.payload)
                }
            }
            .addTo(disposables)
    }
}
