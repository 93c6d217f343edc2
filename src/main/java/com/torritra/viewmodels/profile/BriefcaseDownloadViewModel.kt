/*
 * Starts a briefcase file download through BriefcaseDownloadRepository, whose call already returns
 * an event stream. The stream is subscribed on the IO scheduler, and its events go, on the main
 * thread, to a ViewModelEventObserver built with this view model.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import profileusecases.BriefcaseDownloadRepository

/**
 * Exposes loading, download response and error LiveData; downloadFile fills them.
 */
class BriefcaseDownloadViewModel(val briefcaseDownloadUseCase: BriefcaseDownloadRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val briefcaseDownloadResponse: MutableLiveData<BriefcaseFileDownloadResponse> = MutableLiveData()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * Each call adds its own subscription to disposables; requests made one after another run
     * independently.
     */
    fun downloadFile(request: Request<BriefcaseActionRequest>) {
        briefcaseDownloadUseCase.downloadFile(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
