package com.torritra.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.block.user.BlockedUsers

/** The members the user blocked, a row each with its unblock button; a tap on it goes to the listener. */
class BlockedUsersAdapter(
    @JvmField val blockedUsers: MutableList<BlockedUsers>?,
    @JvmField val actionListener: ActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told of a row's action, or with UPDATE_UI and no row once the list changed as a whole. */
    interface ActionListener {
        fun onAction(item: Any?, position: Int, type: ActionType)
    }

    enum class ActionType { UPDATE_UI, UNBLOCK }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_blocked_user, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = blockedUsers!![position]
        holder.itemView.findViewById<TextView>(R.id.tvName).text = user.name
        holder.itemView.findViewById<View>(R.id.tvUnblock).setOnClickListener {
            actionListener.onAction(user, holder.bindingAdapterPosition, ActionType.UNBLOCK)
        }
    }

    override fun getItemCount(): Int = blockedUsers?.size ?: 0
}
