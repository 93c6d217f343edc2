package com.torritra.ui.activity.event_list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.callbacks.ResponseObserver
import app.config.EventConfig
import com.torritra.di.Store
import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.user.UserViewModel
import ui.BaseEventListActivity

/** The event-list screen: on opening it checks for an app update as MainActivity does, and offers it in a dialog. */
class EventListActivity : BaseEventListActivity<ViewDataBinding>("EventListActivity") {
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        userViewModel.appUpdateResponse.observe(this, ResponseObserver(this))
        userViewModel.errorResponse.observe(this, ui.ResponseObserver.eventListError)
        // Single-event apps send their event; multi-event apps none.
        val eventId = if (Store.appType == Store.EventType.MULTI.name) null else EventConfig.eventId
        userViewModel.checkAppUpdate(Request(Payload(AppUpdateRequest("1.0.0", "ANDROID", eventId, EventConfig.organiserId.toInt()))))
    }
}
