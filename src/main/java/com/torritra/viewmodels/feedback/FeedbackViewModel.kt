/*
 * Sends the user's feedback text as one request and publishes the server's answer as LiveData. A
 * failed call becomes an empty CommonResponse whose error comes from errorOf, so observers of
 * response see both outcomes in one field.
 */
package com.torritra.viewmodels.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.ApiService
import observers.errorOf

/** The user's feedback to the organiser; the answer, or a failure as its error part, reaches [response]. */
class FeedbackViewModel(private val api: ApiService) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val response = MutableLiveData<CommonResponse<Any>>()

    fun sendFeedback(text: String) {
        // The body is a one-entry map under the key "feedback". onErrorReturn comes before the
        // thread hops, so a failure reaches the single success consumer as a value and not as an
        // error signal.
        api.sendFeedback(Request(Payload<Any>(mapOf("feedback" to text))))
            .onErrorReturn { CommonResponse<Any>().apply { error = errorOf(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { answer -> response.value = answer }
            .addTo(disposables)
    }
}
