/*
 * Loads attendee lists, single attendees and member profiles from the repository on an io thread,
 * and sets the results on LiveData on the main thread. Every failure is turned into an Error by
 * errorOf and goes to attendeeError. A failed list load also reaches attendeeList as a ListResult
 * that carries the throwable. Each subscription is added to disposable.
 */
package com.torritra.viewmodels.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.AttendeeRepository
import app.chat.state.AttendeeRepository.AttendeeEvent
import app.chat.state.ListResult
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.chat.Attendees
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class AttendeeViewModel(private val attendeeUseCase: AttendeeRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    /** The answer's attendees, set before attendeeList on success. */
    val attendeeResponse = MutableLiveData<AttendeeResponse?>()
    /**
     * On success it carries the same response as attendeeResponse; on failure it carries only the
     * throwable.
     */
    val attendeeList = MutableLiveData<ListResult<AttendeeResponse>>()
    val attendeeError = MutableLiveData<Error>()
    /**
     * Null when the answer has no success part or no data.
     */
    val attendee = MutableLiveData<Attendees>()

    /** A member's profile; then their id and the user's block of them (null for none). */
    val peopleDetail = MutableLiveData<PeopleDetailResponse>()
    val memberId = MutableLiveData<String>()
    val blocked = MutableLiveData<BlockedUsers>()

    /** The list of the given type: 2 is the people list. A failure also reaches attendeeError. */
    fun fetchAttendees(request: Request<AttendeeRequest>, type: Int) {
        attendeeUseCase.attendees(request, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any other kind of event is ignored, so none of the LiveData change for it.
                if (it is AttendeeEvent.AttendeeSuccess) {
                    // Null when the answer has no success part or no data; the cast allows for
                    // that null.
                    attendeeResponse.value = it.payload.success?.data as AttendeeResponse?
                    attendeeList.value = ListResult(attendeeResponse.value, null)
                }
            }, {
                // Set before attendeeError, so an attendeeList observer sees the failure first.
                attendeeList.value = ListResult(null, it)
                attendeeError.value = errorOf(it)
            })
            .addTo(disposable)
    }

    fun fetchAttendee(id: String) {
        attendeeUseCase.attendee(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ attendee.value = it.success?.data }, { attendeeError.value = errorOf(it) })
            .addTo(disposable)
    }

    fun fetchPeopleDetail(id: String) {
        attendeeUseCase.peopleDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                peopleDetail.value = it.success?.data
                // Set after peopleDetail, so an observer of memberId finds that member's profile
                // already in place.
                memberId.value = id
                // Null both when the user has no block of the member and when the answer has no
                // data.
                blocked.value = it.success?.data?.blockedUsers
            }, { attendeeError.value = errorOf(it) })
            .addTo(disposable)
    }
}
