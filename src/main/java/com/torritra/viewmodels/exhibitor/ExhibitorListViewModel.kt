/*
 * Loads the exhibitor list, one booth and a booth's product pages from the repository on io and
 * delivers each answer on the main thread. The list and the booth send an answer's error to
 * exhibitorError. A list answer with an error sets only exhibitorError, while a booth's answer is
 * always set on booth, errors included. Product pages go only to products, with their errors
 * inside.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.ExhibitorListRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.models.virtualBooth.ExhibitorListResponse
import com.torritra.models.virtualBooth.ProductListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ExhibitorListViewModel(val repository: ExhibitorListRepository) : ViewModel() {

    val disposable = CompositeDisposable()

    /**
     * Set only by answers to fetchBravano that carry no error, so a failed request leaves the last
     * good list in place.
     */
    val exhibitorList = MutableLiveData<CommonResponse<ExhibitorListResponse>>()
    val filteredExhibitorList = MutableLiveData<CommonResponse<ExhibitorListResponse>>()
    val exhibitorError = MutableLiveData<Error>()

    /** The same errors, as the booth list observes them. */
    val errorLiveData: LiveData<Error> get() = exhibitorError

    /**
     * isOnline and the request are passed unchanged to the repository, which decides what isOnline
     * changes.
     */
    fun fetchBravano(isOnline: Boolean, request: Request<ExhibitorListRequest>) {
        repository.getBravano(isOnline, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it.error != null) exhibitorError.value = it.error else exhibitorList.value = it }
            .addTo(disposable)
    }

    /** One booth, with its bookmark state; a failure comes as its error, also on [exhibitorError]. */
    val booth = MutableLiveData<CommonResponse<BravanoItem>>()

    /** A page (from 1) of a booth's products. */
    val products = MutableLiveData<CommonResponse<ProductListResponse>>()

    fun fetchBooth(id: String) {
        repository.getBooth(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                booth.value = it
                // Set after booth, so observers of exhibitorError find the failed answer already
                // in booth.
                if (it.error != null) exhibitorError.value = it.error
            }
            .addTo(disposable)
    }

    /**
     * page and limit are passed unchanged; see products for where pages start.
     */
    fun fetchProducts(exhibitorId: String, page: Int, limit: Int) {
        // An error stays inside the products answer and does not reach exhibitorError.
        repository.getProducts(exhibitorId, page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { products.value = it }
            .addTo(disposable)
    }
}
