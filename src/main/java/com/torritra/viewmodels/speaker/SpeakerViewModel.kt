/*
 * Lists speakers, and loads one speaker by id, through the speaker repository. Each list event
 * goes to a ViewModelEventObserver that is given this view model. Through doAfterNext, each event
 * is also stored in speakerList as a ListResult holding either the data or the failure payload. A
 * single speaker's data goes to speaker, or a failure goes to error as an Error made by errorOf.
 */
package com.torritra.viewmodels.speaker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.ListResult
import app.chat.state.SpeakerRepository
import app.chat.state.SpeakerRepository.SpeakerEvent
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import com.torritra.models.speakers.SpeakersItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

class SpeakerViewModel(private val speakerUseCase: SpeakerRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<SpeakerResponse>>()
    @JvmField val error = MutableLiveData<Error>()
    /** The same answers as response, as the list screens read them; set after response and error. */
    val speakerList = MutableLiveData<ListResult<SpeakerResponse>>()
    val speaker = MutableLiveData<SpeakersItem>()

    /** Speakers are not cached, so isOnline does not change the request. */
    fun fetchSpeakers(isOnline: Boolean, request: Request<SpeakerRequest>) {
        speakerUseCase.speakers(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                // A Success keeps only its data list, null when the answer has none, with no
                // error. A Failure keeps its payload with no data. Any other event kind leaves
                // speakerList unchanged.
                if (it is SpeakerEvent.SpeakerSuccess) speakerList.value = ListResult(it.payload.success?.data, null)
                if (it is SpeakerEvent.SpeakerFailure) speakerList.value = ListResult(null, it.payload)
            }
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposable)
    }

    /**
     * A success whose data part is missing sets speaker to null.
     */
    fun fetchSpeaker(id: String) {
        speakerUseCase.speaker(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ speaker.value = it.success?.data }, { error.value = errorOf(it) })
            .addTo(disposable)
    }
}
