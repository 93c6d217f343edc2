/*
 * Performs a briefcase file action for a request through the file action API. The single answer is
 * turned into Loading, then Success or Failure, on the IO scheduler, and those events go on the
 * main thread to a ViewModelEventObserver built with this view model. onCleared cancels pending
 * actions.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseActionResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.viewmodel.events.ViewModelEventObserver
import profileusecases.FileActionUseCase

class FilesActionViewModel(val fileActionUseCase: FileActionUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val fileActionResponse: MutableLiveData<CommonResponse<BriefcaseActionResponse>> = MutableLiveData()
    @JvmField val error = MutableLiveData<Error>()

    fun performFileAction(request: Request<BriefcaseActionRequest>) {
        // The explicit FilesActionEvent type on map lets onErrorReturn and startWith add Failure
        // and Loading. A call thus emits Loading and then exactly one of Success or Failure, with
        // no onError.
        fileActionUseCase.api.fileAction(request)
                .toObservable()
                .map<FileActionUseCase.FilesActionEvent> { FileActionUseCase.FilesActionEvent.FilesActionSuccess(it) }
                .onErrorReturn { FileActionUseCase.FilesActionEvent.FilesActionFailure(it) }
                .startWith(FileActionUseCase.FilesActionEvent.FilesActionLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelEventObserver(this))
                .addTo(disposables)
    }

    override fun onCleared() {
        // clear() disposes all running file actions but keeps the container usable.
        disposables.clear()
    }
}
