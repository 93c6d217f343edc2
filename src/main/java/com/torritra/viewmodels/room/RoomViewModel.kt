package com.torritra.viewmodels.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.RoomRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.joinroom.JoinRoomResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RoomViewModel(private val roomUseCase: RoomRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<JoinRoomResponse>>()
    @JvmField val error = MutableLiveData<Error>()
    val roomStatus = MutableLiveData<JoinRoomResponse>()

    fun joinRoom(request: Request<Any>) {
        roomUseCase.joinRoom(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposable)
    }

    /** ViewModelEventObserver hands the joined room here before it posts the response. */
    fun onJoinRoomSuccess(data: JoinRoomResponse) {
        roomStatus.value = data
    }
}
