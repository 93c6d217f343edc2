/*
 * Sends one user interaction to the repository and publishes the outcome as LiveData.
 * postUserInteraction runs the call on the io scheduler and delivers on the main thread through a
 * ViewModelEventObserver built on this view model. A success event fills userInteractionResponse
 * and a failure fills error. Every subscription goes into one CompositeDisposable.
 */
package com.torritra.viewmodels.userinteraction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.UserInteractionRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.userinteraction.UserInteractionRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class UserInteractionViewModel(private val userInteractionUseCase: UserInteractionRepository) : ViewModel() {

    /**
     * Collects the subscription each postUserInteraction call starts.
     */
    private val disposables = CompositeDisposable()

    val userInteractionResponse = MutableLiveData<CommonResponse<Any>>()
    val error = MutableLiveData<Error>()

    fun postUserInteraction(eventId: String, request: Request<UserInteractionRequest>, type: String) {
        // Each call starts its own request, so overlapping calls each post a result and the
        // LiveData keeps whichever is set last.
        userInteractionUseCase.userInteraction(eventId, request, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    /** ViewModelEventObserver hands each event of postUserInteraction here. */
    fun onUserInteraction(event: UserInteractionRepository.UserInteractionEvent) {
        // Setting value directly is allowed here because observeOn already moved delivery to the
        // main thread.
        when (event) {
            is UserInteractionRepository.UserInteractionEvent.UserInteractionSuccess -> userInteractionResponse.value = event.payload
            is UserInteractionRepository.UserInteractionEvent.UserInteractionFailure -> error.value = errorOf(event.payload)
        }
    }
}
