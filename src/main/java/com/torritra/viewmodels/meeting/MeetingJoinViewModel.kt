/*
 * Joins a meeting only while online and publishes whatever comes back in one untyped LiveData. A
 * successful answer is stored as it is. A failure becomes a fresh CommonResponse whose error is
 * built by errorOf, so observers must check the type or the error part.
 */
package com.torritra.viewmodels.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.UserMeetingRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

/** Joins a meeting; the answer (or its error) reaches joinMeetingState. */
class MeetingJoinViewModel(private val userMeetingUseCase: UserMeetingRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    val joinMeetingState = MutableLiveData<Any?>()

    /** [type] names the action for the server's records; offline nothing is sent. */
    fun joinMeeting(isOnline: Boolean, request: Request<MeetingJoinRequest>, type: String) {
        // When offline the method returns before any call, so joinMeetingState keeps its previous
        // value and observers get no new event.
        if (!isOnline) return
        userMeetingUseCase.joinMeeting(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ joinMeetingState.value = it }, { joinMeetingState.value = CommonResponse<Any>().apply { setError(errorOf(it)) } })
            .addTo(disposables)
    }
}
