/*
 * Updates a meeting's status through the repository and exposes loading, response and error as
 * LiveData. Requests started here go to a ViewModelEventObserver that is given this view model.
 * Results produced elsewhere arrive through handleStatusResponse, which maps each Response case
 * onto one of the three fields.
 */
package com.torritra.viewmodels.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.MeetingInteractionRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class MeetingInteractionViewModel(private val meetingInteractionUseCase: MeetingInteractionRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<Any>>()
    @JvmField val error = MutableLiveData<Error>()

    fun updateMeetingStatus(request: Request<Any>) {
        meetingInteractionUseCase.meetingStatus(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    /** MeetingStatusConsumer hands each result of a meeting's status change here. */
    fun handleStatusResponse(meetingId: String, status: String, result: MeetingInteractionRepository.Response) {
        // Only the result picks the field: Loading sets loading to true, and Success and Failure
        // leave loading as it is. A Failure's payload passes through errorOf before it reaches
        // error, so observers of error always get an Error rather than the raw payload.
        when (result) {
            MeetingInteractionRepository.Response.Loading -> loading.value = true
            is MeetingInteractionRepository.Response.Success -> response.value = result.payload
            is MeetingInteractionRepository.Response.Failure -> error.value = errorOf(result.payload)
        }
    }
}
