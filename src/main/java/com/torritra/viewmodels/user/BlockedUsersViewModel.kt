package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.Request
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.ApiService

class BlockedUsersViewModel(private val api: ApiService) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val response = MutableLiveData<Int>()

    /** Only a successful unblock answers, with the number of users still blocked. */
    fun unblockUser(request: Request<Any>) {
        api.unblockUser(request)
            .filter { it.success?.data != null }
            .map { it.success!!.data!! }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
