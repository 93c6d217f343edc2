package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseNoteResponse
import io.reactivex.disposables.CompositeDisposable
import profileusecases.BriefcaseNoteUseCase

/**
 * Exposes loading, note response and error LiveData. This class has no method that fills them.
 */
class BriefcaseNoteViewModel(val briefcaseNoteUseCase: BriefcaseNoteUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val briefcaseNoteResponse: MutableLiveData<BriefcaseNoteResponse> = MutableLiveData()
    val error = MutableLiveData<Error>()
}
