package com.torritra.ui.activity.blocked.users

import androidx.appcompat.app.AppCompatActivity
import com.torritra.ui.adapters.BlockedUsersAdapter

/** The list of members the user blocked, each with an unblock button; its screen comes with the profile sheet's area. */
abstract class BlockedUsersActivity : AppCompatActivity() {
    /** The row whose unblock is under way. */
    abstract val selectedPosition: Int?
    abstract val blockedUsersAdapter: BlockedUsersAdapter?
}
