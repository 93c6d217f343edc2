/*
 * Fetches a page of Q&A questions on an io thread and subscribes, on the main thread, a
 * ViewModelEventObserver built on this view model. The observer and the screen share the public
 * loading, response and error fields.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.GetQnAQuestionsRepository
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class GetQnAQuestionsViewModel(private val getQnAQuestionsUseCase: GetQnAQuestionsRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    /**
     * Typed Any, so readers must cast the data to the shape they expect.
     */
    @JvmField val response = MutableLiveData<CommonResponse<Any>>()
    @JvmField val error = MutableLiveData<Boolean>()

    /**
     * Gives Java callers four overloads: none, (id), (id, page) and (id, page, sort). The defaults
     * are a null id, page 1 and sort 0.
     */
    @JvmOverloads
    fun fetchQnAQuestions(id: String? = null, page: Int = 1, sort: Int = 0) {
        // The arguments are passed unchanged to the repository.
        getQnAQuestionsUseCase.qnaQuestions(id, page, sort)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
