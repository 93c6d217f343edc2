package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import io.reactivex.disposables.CompositeDisposable
import profileusecases.BriefcaseDownloadRepository

/**
 * Exposes loading, download response and error LiveData. This class has no method that fills them.
 */
class BriefcaseDownloadViewModel(val briefcaseDownloadUseCase: BriefcaseDownloadRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseDownloadResponse: MutableLiveData<BriefcaseFileDownloadResponse> = MutableLiveData()
    val error = MutableLiveData<Error>()
}
