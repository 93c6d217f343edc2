/*
 * Drives profile settings through one repository: option lists, profile updates, image upload,
 * saving and loading. Every call runs off the main thread and hands its events to a
 * ViewModelEventObserver that is given this view model. fetchOptions and saveProfile also copy
 * each success's payload into lookingForList or saved, so screens can observe those answers apart
 * from the shared response field.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.events.ViewModelEventObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import profile.ProfileSettingRepository

class ProfileSettingViewModel(private val profileSettingUseCase: ProfileSettingRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val response = MutableLiveData<CommonResponse<*>>()
    @JvmField val error = MutableLiveData<Error>()

    /** The answers to fetchOptions: the option lists (IndustryListResponse) a profile step offers. */
    @JvmField val lookingForList = MutableLiveData<CommonResponse<*>>()

    /**
     * eventId and listName go to the repository together with the request. Each success replaces
     * lookingForList, so after two fetches in a row only the answer that arrived last remains
     * there.
     */
    fun fetchOptions(request: Request<Any>, eventId: String, listName: String) {
        profileSettingUseCase.options(request, eventId, listName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it is ProfileSettingRepository.ProfileSettingEvent.ProfileSettingSuccess) lookingForList.value = it.payload }
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    fun updateProfile(request: Request<ProfileUpdateRequest>) {
        profileSettingUseCase.updateProfile(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    /** Uploads a picked image; its answer (a UrlListsItem) comes into [response]. */
    fun uploadImage(fileName: String, bytes: ByteArray, progress: app.callbacks.IntCallback) {
        // progress is handed to the repository as it is, and nothing in this class reads it.
        profileSettingUseCase.uploadImage(fileName, bytes, progress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    /** The answers to saveProfile (also in [response]): the profile as the server now keeps it. */
    @JvmField val saved = MutableLiveData<CommonResponse<*>>()

    fun saveProfile(request: Request<ProfileSettingResponse>) {
        // doOnNext runs before the observer is called, so saved already holds the new payload when
        // the observer handles the same event.
        profileSettingUseCase.saveSettings(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it is ProfileSettingRepository.ProfileSettingEvent.ProfileSettingSuccess) saved.value = it.payload }
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }

    /** Loads the user's profile settings (the fields' values) into [response]. */
    fun fetchProfile(request: Request<UserProfileFieldsItem>) {
        profileSettingUseCase.profile(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelEventObserver(this))
            .addTo(disposables)
    }
}
