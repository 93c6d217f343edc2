package com.torritra.ui.adapters

import androidx.recyclerview.widget.RecyclerView

/** The members the user blocked, a row each with its unblock button; its rows come with the profile sheet's area. */
abstract class BlockedUsersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val blockedUsers: MutableList<*>?
    abstract val actionListener: ActionListener

    /** Told of a row's action, or with UPDATE_UI and no row once the list changed as a whole. */
    interface ActionListener {
        fun onAction(item: Any?, position: Int, type: ActionType)
    }

    enum class ActionType { UPDATE_UI }
}
