/*
 * Requests the members recommended for one member id through RecommendationUseCase on the IO
 * scheduler and handles the events on the main thread. It raises the loading flag per call, lowers
 * it on the first event, and turns failures into an Error through errorOf. All subscriptions share
 * one CompositeDisposable, which onCleared empties.
 */
package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.people.RecommendationResponse
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.RecommendationUseCase
import app.chat.state.RecommendationRepository.RecommendationSaveEvent
import app.chat.state.RecommendationUseCase.RecommendationEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

/**
 * Holds the loading flag, the recommendation response and the error as LiveData;
 * fetchRecommendations fills them.
 */
class RecommendationViewModel(private val recommendationUseCase: RecommendationUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val recommendationResponse: MutableLiveData<CommonResponse<RecommendationResponse>> = MutableLiveData()
    val error = MutableLiveData<Error>()

    /** The members recommended next to the member [id]. */
    @Suppress("UNCHECKED_CAST")
    fun fetchRecommendations(id: String) {
        // Raised before subscribing, so observers see loading even before the request leaves the
        // IO thread.
        loading.value = true
        recommendationUseCase.recommendations(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Lowered on whatever event comes first, before its type is checked.
                loading.value = false
                if (it is RecommendationSaveEvent.RecommendationSaveSuccess) recommendationResponse.value = it.payload as CommonResponse<RecommendationResponse>
                // The failure payload goes through errorOf before it reaches error.
                if (it is RecommendationEvent.RecommendationFailure) error.value = errorOf(it.payload)
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // clear() disposes any running request but keeps the container usable.
        disposables.clear()
    }
}
