/*
 * Fetches meeting data and sends meeting invites through the repository, publishing each answer in
 * its own LiveData. fetchUserMeetings routes its events through a ViewModelEventObserver built on
 * this view model. The other three calls share load, which turns success and failure alike into a
 * CommonResponse on the same LiveData. Each call runs on the io scheduler, delivers on the main
 * thread and adds its subscription to one CompositeDisposable.
 */
package com.torritra.viewmodels.usermeeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.UserMeetingRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.meeting.SetMeetingRequest
import com.torritra.models.usermeeting.MeetingDetails
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class UserMeetingViewModel(private val userMeetingUseCase: UserMeetingRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<Any>>()
    @JvmField val error = MutableLiveData<Error>()

    fun fetchUserMeetings() {
        userMeetingUseCase.userMeetings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    /** The meetings page: a page of the user's meetings; a failed call answers with its error. */
    val meetingList = MutableLiveData<CommonResponse<MeetingResponse>>()
    /**
     * Each page number starts its own request, and meetingList holds whichever answer arrives
     * last, which is not always the last page asked for.
     */
    fun fetchMeetingList(page: Int) = load(userMeetingUseCase.meetingList(page), meetingList)

    /** An invited member's busy slots. */
    val meetingDetails = MutableLiveData<CommonResponse<MeetingDetails>>()
    fun fetchMeetingDetails(userId: String) = load(userMeetingUseCase.meetingDetails(userId), meetingDetails)

    /** The answer to an invite sent. */
    val setMeetingLiveData = MutableLiveData<Any?>()
    /**
     * setMeetingLiveData is typed Any?, which load accepts because its target is declared with an
     * in-projection.
     */
    fun setMeeting(attendeeId: String, request: Request<SetMeetingRequest>) =
        load(userMeetingUseCase.setMeeting(attendeeId, request), setMeetingLiveData)

    /**
     * The in-projection lets this one helper fill LiveData typed exactly CommonResponse<T> or any
     * wider type. On failure, errorOf turns the throwable into an Error on a new CommonResponse,
     * so observers get one value type for both outcomes and tell them apart by that error.
     */
    private fun <T> load(call: Single<CommonResponse<T>>, into: MutableLiveData<in CommonResponse<T>>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ into.value = it }, { into.value = CommonResponse<T>().apply { setError(errorOf(it)) } })
            .addTo(disposables)
    }
}
