package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileResponse
import io.reactivex.disposables.CompositeDisposable
import profileusecases.BriefcaseFilesUseCase

/**
 * Exposes loading, file response and error LiveData. This class has no method that fills them.
 */
class BriefcaseFilesViewModel(val briefcaseFilesUseCase: BriefcaseFilesUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseFileResponse: MutableLiveData<BriefcaseFileResponse> = MutableLiveData()
    val error = MutableLiveData<Error>()
}
