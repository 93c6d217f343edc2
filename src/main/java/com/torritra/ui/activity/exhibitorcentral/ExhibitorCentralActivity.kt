/*
 * Hosts the exhibitor's booth pages in a FragmentHost. The home page's factory is registered in
 * FragmentHost's shared pages map, and the host is then created on the container. On first
 * creation only, it opens that page on navigation page 0.
 */
package com.torritra.ui.activity.exhibitorcentral

import android.os.Bundle
import androidx.core.os.bundleOf
import app.exhibitor.ExhibitorHomeFragment
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.common.AppFragmentState
import navigation.FragmentHost

/** Exhibitor central: the signed-in exhibitor's booth (EXHIBITOR_ID), whose pages its fragment host shows. */
class ExhibitorCentralActivity : InjectedActivity() {
    var fragmentHost: FragmentHost? = null

    /**
     * This is read from the intent on each access; a missing extra gives an empty string.
     */
    val exhibitorId: String
        get() = intent.getStringExtra("EXHIBITOR_ID").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exhibitor_central)
        // The factory is put in the shared map under the same state that navigate is given below.
        FragmentHost.pages[AppFragmentState.EXHIBITOR_CENTRAL] = { ExhibitorHomeFragment() }
        fragmentHost = FragmentHost(this, R.id.centralContainer)
        // This runs on first creation only; after recreation, the fragment manager restores the
        // page that was shown.
        if (savedInstanceState == null) fragmentHost?.navigate(AppFragmentState.EXHIBITOR_CENTRAL, bundleOf("EC_NAVIGATION_PAGE" to 0), false)
    }
}
