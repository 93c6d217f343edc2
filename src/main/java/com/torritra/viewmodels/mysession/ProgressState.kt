package com.torritra.viewmodels.mysession

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether a screen shows its progress indicator; the screen observes [visible]. */
class ProgressState {
    private val shown = MutableLiveData(false)
    val visible: LiveData<Boolean> get() = shown

    fun show() {
        shown.value = true
    }

    fun hide() {
        shown.value = false
    }
}
