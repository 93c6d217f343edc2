/*
 * Sends a scanned code to the repository. Each answer comes back on the main thread and is
 * published in scanResponse.
 */
package com.torritra.viewmodels.scanlead

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.ScanLeadRepository
import com.google.gson.JsonObject
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ScanLeadViewModel(private val scanLeadUseCase: ScanLeadRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The answer to a scan: its data names the member as "userId", or its error says why not. */
    @JvmField val scanResponse = MutableLiveData<CommonResponse<JsonObject>>()

    fun scanLead(code: String) {
        // The code goes in a one-entry map under "qrCode". The answer is passed on unchanged,
        // whether it carries data or an error.
        scanLeadUseCase.scanLead(Request(Payload<Any>(mapOf("qrCode" to code))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> scanResponse.value = response }
            .addTo(disposables)
    }
}
