/*
 * Manages the user's blocked members and reports on members, each through one ApiService call run
 * on an IO thread and delivered on the main thread. Unblocking reduces the answer to its data and
 * hands it to a ViewModelEventObserver that is given this view model. The list, block and report
 * calls set their own LiveData, and all three send failures through errorOf into the shared error
 * field.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import network.ApiService
import observers.errorOf

/** The members the user blocked: the list, block, unblock, and reports on a member. */
class BlockedUsersViewModel(private val api: ApiService) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val response = MutableLiveData<Int>()
    @JvmField val blockedUsers = MutableLiveData<ArrayList<BlockedUsers>>()
    /** The answer to a block: the number of users blocked. */
    @JvmField val blocked = MutableLiveData<Long>()
    @JvmField val reportResponse = MutableLiveData<CommonResponse<Any>>()
    @JvmField val error = MutableLiveData<Error>()

    /** Only a successful unblock answers, with the number of users still blocked. */
    fun unblockUser(request: Request<Any>) {
        // filter drops any answer without data, and map's !! relies on that filter having run.
        // onErrorComplete turns a failure into plain completion, so the observer never receives an
        // error from this call.
        api.unblockUser(request)
            .filter { it.success?.data != null }
            .map { it.success!!.data!! }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    fun loadBlockedUsers() {
        // A success with no data part sets blockedUsers to null, not to an empty list.
        api.blockedUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ blockedUsers.value = it.success?.data }, { error.value = errorOf(it) })
            .addTo(disposables)
    }

    fun blockUser(id: String) {
        // The member id goes in a one-entry map under "id". A success with no data part sets
        // blocked to null.
        api.blockUser(Request(Payload<Any>(mapOf("id" to id))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ blocked.value = it.success?.data }, { error.value = errorOf(it) })
            .addTo(disposables)
    }

    /** Reports the member [id] to the organiser, for the given reason. */
    fun reportUser(id: String, reason: String) {
        // The whole answer, error part included, goes to reportResponse. Only a failed call uses
        // the shared error field.
        api.reportUser(Request(Payload<Any>(mapOf("id" to id, "reason" to reason))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reportResponse.value = it }, { error.value = errorOf(it) })
            .addTo(disposables)
    }
}
