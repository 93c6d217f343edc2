/*
 * Each fetch is a single API call. onErrorReturn turns a failure into an empty CommonResponse
 * carrying the Error made by errorOf, so the one-argument subscribe receives a value either way.
 * Observers therefore check the error part instead of a separate field.
 */
package com.torritra.viewmodels.survey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.survey.GeneralSurveyResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.ApiService
import observers.errorOf

/** The event's surveys, a page at a time; the page, or a failure as its error part, reaches [response]. */
class GeneralSurveyViewModel(private val api: ApiService) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val response = MutableLiveData<CommonResponse<GeneralSurveyResponse>>()

    fun fetchSurveys(page: Int) {
        // Pages are not merged here: each answer replaces the last one in response, so a screen
        // that adds pages must keep the earlier ones itself.
        api.surveys(page)
            .onErrorReturn { CommonResponse<GeneralSurveyResponse>().apply { error = errorOf(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { answer -> response.value = answer }
            .addTo(disposables)
    }
}
