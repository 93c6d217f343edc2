/*
 * Runs two requests through the navigation call API. The tag settings request starts as soon as
 * the view model is built, and the navigation status request starts whenever loadNavigation is
 * called. Each wraps its single answer in a stream of Loading, then Success or Failure, which
 * reaches an observer built with this view model on the main thread. Both subscriptions share one
 * CompositeDisposable, and onCleared empties it.
 */
package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cache.TagCache
import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.tagging.TagSettingsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.ViewModelResultObserver
import app.chat.state.NavigationCallRepository
import app.viewmodel.events.ViewModelEventObserver

class NavigationCallViewModel(@JvmField val navigationCallUseCase: NavigationCallRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()

    @JvmField val navigateResponse: MutableLiveData<CommonResponse<NavigateCallResponse>> = MutableLiveData()
    private val tagCache = TagCache<Any>(12)

    val tagSettingsResponse: MutableLiveData<CommonResponse<TagSettingsResponse>> = MutableLiveData<CommonResponse<TagSettingsResponse>>()

    @JvmField val throwable = MutableLiveData<Throwable>()

    /**
     * The explicit event type on map lets onErrorReturn and startWith add the Failure and Loading
     * events. A call therefore emits Loading and then exactly one of Success or Failure, and never
     * reaches onError.
     */
    fun loadNavigation() {
        navigationCallUseCase.navigationCallApi.navigationStatus()
                .toObservable()
                .map<NavigationCallRepository.NavigationCallEvent> { NavigationCallRepository.NavigationCallEvent.NavigationCallSuccess(it) }
                .onErrorReturn { NavigationCallRepository.NavigationCallEvent.NavigationCallFailure(it) }
                .startWith(NavigationCallRepository.NavigationCallEvent.NavigationCallLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelEventObserver(this))
                .addTo(disposables)
    }

    /**
     * Kotlin runs this block after every property declared above it, so disposables and the
     * LiveData already exist when the subscription is added. The tag request is sent once per view
     * model instance.
     */
    init {
        navigationCallUseCase.navigationCallApi.navigationTags()
                .toObservable()
                .map<NavigationCallRepository.TagSettingsResult> { NavigationCallRepository.TagSettingsResult.Success(it) }
                .onErrorReturn { NavigationCallRepository.TagSettingsResult.Failure(it) }
                .startWith(NavigationCallRepository.TagSettingsResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultObserver(this))
                .addTo(disposables)
    }

    override fun onCleared() {
        // clear() disposes every subscription still held but leaves the container usable, unlike
        // dispose().
        disposables.clear()
    }
}
