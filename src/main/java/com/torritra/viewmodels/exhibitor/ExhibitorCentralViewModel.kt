/*
 * Each request is an Observable of CommonResponse from the repository and runs through post, on
 * io, with delivery on the main thread. Every answer replaces its LiveData. Only the loads of the
 * booth and of its visitors also copy an answer's error to error. Saves and product deletions
 * share saved, so its observers see whichever of them emitted last.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.ExhibitorCentralRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.exhibitorcentral.ExhibitorVisitorsResponse
import com.torritra.models.virtualBooth.ExhibitorTeamMemberResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/** A page of exhibitor central: the booth as loaded and as saved, its team and visitors; a load's error also goes to [error]. */
class ExhibitorCentralViewModel(val repository: ExhibitorCentralRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    val exhibitor = MutableLiveData<CommonResponse<ExhibitorResponse>>()
    val saved = MutableLiveData<CommonResponse<ExhibitorResponse>>()
    val team = MutableLiveData<CommonResponse<ExhibitorTeamMemberResponse>>()
    val visitors = MutableLiveData<CommonResponse<ExhibitorVisitorsResponse>>()
    /**
     * Nullable, but post writes it only when an answer's error is non-null.
     */
    val error = MutableLiveData<Error?>()

    fun load(id: String) = post(repository.load(id), exhibitor, true)

    /**
     * The "id" pair is added last, so it replaces any "id" already in fields. For example, {"name"
     * to "A", "id" to "x"} with id "7" becomes {"name" to "A", "id" to "7"}.
     */
    fun save(id: String, fields: Map<String, Any?>) = post(repository.save(fields + ("id" to id)), saved, false)

    /** Removes the booth's product of [type] (VIDEO, LINK) with that [link]. */
    fun deleteProduct(id: String, type: String, link: String?) =
        post(repository.deleteProduct(mapOf("id" to id, "type" to type, "link" to link)), saved, false)

    /**
     * A team page's error stays in its answer and is not copied to error.
     */
    fun loadTeam(id: String, page: Int) = post(repository.team(id, page), team, false)

    fun loadVisitors(id: String) = post(repository.visitors(id), visitors, true)

    /**
     * An Observable can emit more than once; each emission replaces target's value, and each
     * error-bearing emission on a load sets error again.
     */
    private fun <T> post(source: Observable<CommonResponse<T>>, target: MutableLiveData<CommonResponse<T>>, isLoad: Boolean) {
        source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // target is set before error, so an observer of error finds the failed answer
                // already in target.
                target.value = it
                if (isLoad && it.error != null) error.value = it.error
            }
            .addTo(disposable)
    }

    override fun onCleared() {
        // clear, unlike dispose, leaves the container usable, although the view model is not used
        // after onCleared.
        disposable.clear()
    }
}
