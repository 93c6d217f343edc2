/*
 * Drives the profile sections through ProfileSectionsUseCase's API: fetching web settings,
 * updating them in two ways, and updating the profile. Each call turns its single answer into
 * Success or Failure events, subscribes on the IO scheduler and hands the events, on the main
 * thread, to an observer built with this view model. The observers are WebSettingsObserver,
 * ViewModelClickObserver or CommonResultObserver. The LiveData fields below are never assigned in
 * this class. All subscriptions share one CompositeDisposable, which onCleared empties.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import buttonobservers.ViewModelClickObserver
import com.torritra.customview.ProgressButton
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.profile.WebSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import profileobservers.CommonResultObserver
import profileobservers.WebSettingsObserver
import profileusecases.ProfileSectionsUseCase

class ProfileSectionsViewModel(val profileSectionsUseCase: ProfileSectionsUseCase) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Nothing here writes these fields; the observers handed this view model are the only code
     * given access to them.
     */
    val loading = MutableLiveData<Boolean>()
    val ticketInvoiceResponse: MutableLiveData<TicketInvoiceResponse> = MutableLiveData()
    val briefcaseDownloadResponse: MutableLiveData<BriefcaseFileDownloadResponse> = MutableLiveData()
    val error = MutableLiveData<Error>()
    val webSettingsResponse: MutableLiveData<WebSettings> = MutableLiveData()
    val webSettingsUpdateResponse: MutableLiveData<WebSettings> = MutableLiveData()
    val webSettingsCommonResponse: MutableLiveData<CommonResponse<WebSettings>> = MutableLiveData()
    val webSettingsDetailResponse: MutableLiveData<WebSettings> = MutableLiveData()
    val commonResponse: MutableLiveData<CommonResponse<Any>> = MutableLiveData()
    val commonUpdateResponse: MutableLiveData<CommonResponse<Any>> = MutableLiveData()
    val profileResponse: MutableLiveData<WebSettings> = MutableLiveData()

    /**
     * Emits Loading first, then Success or Failure. The WebSettingsObserver gets 1 as its second
     * argument, where saveSettings passes 2.
     */
    fun fetchWebSettings(request: Request<WebSettings>) {
        profileSectionsUseCase.api.webSettings(request)
                .toObservable()
                .map<ProfileSectionsUseCase.WebSettingsResult> { ProfileSectionsUseCase.WebSettingsResult.Success(it) }
                .onErrorReturn { ProfileSectionsUseCase.WebSettingsResult.Failure(it) }
                .startWith(ProfileSectionsUseCase.WebSettingsResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WebSettingsObserver(this, 1))
                .addTo(disposables)
    }

    /**
     * Uses the same updateSetting endpoint as saveSettings, but emits Loading first and routes the
     * events to a ViewModelClickObserver that is also handed the pressed button.
     */
    fun updateSettings(button: ProgressButton, request: Request<WebSettings>) {
        profileSectionsUseCase.api.updateSetting(request)
                .toObservable()
                .map<ProfileSectionsUseCase.WebSettingsResult> { ProfileSectionsUseCase.WebSettingsResult.Success(it) }
                .onErrorReturn { ProfileSectionsUseCase.WebSettingsResult.Failure(it) }
                .startWith(ProfileSectionsUseCase.WebSettingsResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelClickObserver(this, button))
                .addTo(disposables)
    }

    /** Saves settings whose whole answer (its message, the button it names) goes to webSettingsCommonResponse. */
    fun saveSettings(request: Request<WebSettings>) {
        // There is no startWith here, so its observer sees only Success or Failure and never a
        // Loading event.
        profileSectionsUseCase.api.updateSetting(request)
                .toObservable()
                .map<ProfileSectionsUseCase.WebSettingsResult> { ProfileSectionsUseCase.WebSettingsResult.Success(it) }
                .onErrorReturn { ProfileSectionsUseCase.WebSettingsResult.Failure(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WebSettingsObserver(this, 2))
                .addTo(disposables)
    }

    /**
     * Wraps the answer in CommonResult rather than WebSettingsResult, starting with Loading, and
     * delivers it to a CommonResultObserver with second argument 1.
     */
    fun updateProfile(request: Request<Any>) {
        profileSectionsUseCase.api.updateProfile(request)
                .toObservable()
                .map<ProfileSectionsUseCase.CommonResult> { ProfileSectionsUseCase.CommonResult.Success(it) }
                .onErrorReturn { ProfileSectionsUseCase.CommonResult.Failure(it) }
                .startWith(ProfileSectionsUseCase.CommonResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CommonResultObserver(this, 1))
                .addTo(disposables)
    }

    override fun onCleared() {
        // clear() disposes every pending profile request, including any ViewModelClickObserver
        // still holding its button.
        disposables.clear()
    }
}
