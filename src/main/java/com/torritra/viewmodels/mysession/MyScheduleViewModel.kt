/*
 * Requests the calendar from the session repository on an IO thread. Each answer is switched to
 * the main thread and handed unchanged to downloadResponse.
 */
package com.torritra.viewmodels.mysession

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.MySessionRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.mySchedule.DownloadResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/** The my-schedule screen's calendar download: the answer naming the file's address, or its error. */
class MyScheduleViewModel(private val mySessionUseCase: MySessionRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    @JvmField val downloadResponse = MutableLiveData<CommonResponse<DownloadResponse>>()

    /**
     * Each call adds a new subscription and leaves earlier ones running, so two quick calls can
     * set downloadResponse twice.
     */
    fun downloadCalendar() {
        mySessionUseCase.calendar()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> downloadResponse.value = response }
            .addTo(disposables)
    }
}
