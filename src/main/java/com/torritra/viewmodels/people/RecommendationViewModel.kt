package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.people.RecommendationResponse
import io.reactivex.disposables.CompositeDisposable
import app.chat.state.RecommendationUseCase

/**
 * Holds the loading flag, the recommendation response and the error as LiveData. Nothing in this
 * class posts to them itself.
 */
class RecommendationViewModel(private val recommendationUseCase: RecommendationUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val recommendationResponse: MutableLiveData<CommonResponse<RecommendationResponse>> = MutableLiveData()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
    }
}
