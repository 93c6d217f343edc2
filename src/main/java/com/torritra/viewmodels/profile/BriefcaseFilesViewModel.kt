/*
 * Fetches briefcase files for a note request through BriefcaseFilesUseCase on the IO scheduler. It
 * maps each event, on the main thread, onto the loading flag, the file response or an error. Every
 * subscription goes into one CompositeDisposable.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileResponse
import com.torritra.models.profile.BriefcaseNoteRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf
import profileusecases.BriefcaseFilesUseCase

/**
 * Exposes loading, file response and error LiveData; fetchFiles fills them.
 */
class BriefcaseFilesViewModel(val briefcaseFilesUseCase: BriefcaseFilesUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseFileResponse: MutableLiveData<BriefcaseFileResponse> = MutableLiveData()
    val error = MutableLiveData<Error>()

    /**
     * Each call adds a separate subscription.
     */
    fun fetchFiles(request: Request<BriefcaseNoteRequest>) {
        briefcaseFilesUseCase.files(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    // Loading raises the flag. A success stores payload.success?.data cast to
                    // BriefcaseFileResponse?, so a missing success part stores null. A failure
                    // stores the errorOf result in error.
                    BriefcaseFilesUseCase.BriefcaseFilesEvent.BriefcaseFilesLoading -> loading.value = true
                    is BriefcaseFilesUseCase.BriefcaseFilesEvent.BriefcaseFilesSuccess -> briefcaseFileResponse.value = event.payload.success?.data as BriefcaseFileResponse?
                    is BriefcaseFilesUseCase.BriefcaseFilesEvent.BriefcaseFilesFailure -> error.value = errorOf(event.payload)
                }
            }
            .addTo(disposables)
    }
}
