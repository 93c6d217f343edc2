/*
 * Loads survey questions through the repository and hands each event to a ViewModelEventObserver
 * that is given this view model, whose loading, response and error fields are public LiveData.
 */
package com.torritra.viewmodels.survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.SurveyQuestionsRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SurveyQuestionsViewModel(private val surveyQuestionsUseCase: SurveyQuestionsRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<Any>>()
    @JvmField val error = MutableLiveData<Error>()

    /** The questions of the survey [surveyId], or of every survey for none. */
    @JvmOverloads
    fun fetchSurveyQuestions(surveyId: String = "") {
        // @JvmOverloads gives Java callers a form with no argument, which passes the empty string.
        // The id goes to the repository unchanged.
        surveyQuestionsUseCase.surveyQuestions(surveyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
