/*
 * Lists the members the user blocked and unblocks one on request. Each time the view model
 * delivers the list, a new adapter is built with this activity as its listener. A null or empty
 * list shows the no-data text. The adapter reports actions through onAction, which either shows
 * that text or sends an unblock request for the row's member.
 */
package com.torritra.ui.activity.blocked.users

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ResponseObserver
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.ui.adapters.BlockedUsersAdapter
import com.torritra.viewmodels.user.BlockedUsersViewModel

/** The list of members the user blocked, each with an unblock button; an unblocked member leaves the list. */
class BlockedUsersActivity : InjectedActivity(), BlockedUsersAdapter.ActionListener {
    /** The row whose unblock is under way. */
    var selectedPosition: Int? = null
    /**
     * A new adapter replaces this one each time the list is delivered.
     */
    var blockedUsersAdapter: BlockedUsersAdapter? = null
    private val blockedUsersViewModel: BlockedUsersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_users)
        val list = findViewById<RecyclerView>(R.id.rvBlockedUsers)
        list.layoutManager = LinearLayoutManager(this)
        blockedUsersViewModel.blockedUsers.observe(this) {
            blockedUsersAdapter = BlockedUsersAdapter(it, this)
            list.adapter = blockedUsersAdapter
            // A null or empty list goes through the same UPDATE_UI path the adapter uses, so the
            // no-data text is shown in one place.
            if (it.isNullOrEmpty()) onAction(null, 0, BlockedUsersAdapter.ActionType.UPDATE_UI)
        }
        blockedUsersViewModel.response.observe(this, ResponseObserver(this))
        blockedUsersViewModel.loadBlockedUsers()
    }

    /**
     * Any type other than UPDATE_UI is taken as an unblock, and item must then be a BlockedUsers;
     * anything else fails the cast.
     */
    override fun onAction(item: Any?, position: Int, type: BlockedUsersAdapter.ActionType) {
        if (type == BlockedUsersAdapter.ActionType.UPDATE_UI) {
            findViewById<View>(R.id.tvNoData).visibility = View.VISIBLE
        } else {
            selectedPosition = position
            // The payload is a map that holds only the member's id.
            blockedUsersViewModel.unblockUser(Request(Payload<Any>(mapOf("id" to (item as BlockedUsers).id))))
        }
    }
}
