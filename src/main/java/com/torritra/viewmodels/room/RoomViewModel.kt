/*
 * Joins rooms, lists rooms, and loads organisations and room details, each through the room
 * repository. joinRoom hands its events to a ViewModelEventObserver that is given this view model.
 * The three fetch calls share load, which writes the answer into the LiveData it is given or, on
 * failure, writes an Error into the shared error field.
 */
package com.torritra.viewmodels.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.RoomRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.userinteraction.UserInteractionResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class RoomViewModel(private val roomUseCase: RoomRepository) : ViewModel() {

    /**
     * Public, so code outside this class can add subscriptions to this collection or clear it.
     */
    val disposable = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<JoinRoomResponse>>()
    @JvmField val error = MutableLiveData<Error>()
    /**
     * Holds the room joined last, as onJoinRoomSuccess sets it. It is separate from response,
     * which holds the whole answer.
     */
    val roomStatus = MutableLiveData<JoinRoomResponse>()
    val roomList = MutableLiveData<CommonResponse<RoomResponse>>()

    fun joinRoom(request: Request<Any>) {
        roomUseCase.joinRoom(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposable)
    }

    /** Rooms are not cached, so isOnline does not change the request. A failure reaches error. */
    fun fetchRooms(isOnline: Boolean, request: Request<RoomRequest>) = load(roomUseCase.rooms(request), roomList)

    /** The organisations the rooms can be filtered by. */
    val organisations = MutableLiveData<CommonResponse<UserInteractionResponse>>()
    fun fetchOrganisations() = load(roomUseCase.organisations(), organisations)

    /** A room's details, by its id. */
    val roomDetails = MutableLiveData<CommonResponse<RoomResponse>>()
    fun fetchRoomDetails(id: String) = load(roomUseCase.roomDetails(id), roomDetails)

    /**
     * Generic, so one path serves every fetch; the Single's type must match the LiveData's. Every
     * failure lands in the one error field, whichever fetch it came from, so an observer cannot
     * tell which request failed.
     */
    private fun <T : Any> load(call: Single<T>, into: MutableLiveData<T>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ into.value = it }, { error.value = errorOf(it) })
            .addTo(disposable)
    }

    /** ViewModelEventObserver hands the joined room here before it posts the response. */
    fun onJoinRoomSuccess(data: JoinRoomResponse) {
        roomStatus.value = data
    }
}
