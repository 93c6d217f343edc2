/*
 * Opens a drop-down menu under the tapped chat row with three options. Pin and delete are each
 * handed to a FieldClickListener, which gets the holder, the adapter, an action key and the popup
 * window. The third option closes the popup and asks the adapter for the main-stage choices.
 */
package com.google.android.exoplayer2.ui

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.adapters.GroupChatMessageAdapter
import app.onboarding.listeners.FieldClickListener
import com.torritra.agchemsummit2022.R
import databinding.PopupChatOptionsBinding

/** The options of a plain chat row: pin or delete the message (sent through the chat), or its main-stage choice. */
class ChatMessageOptionsClickListener(
    private val adapter: GroupChatMessageAdapter,
    private val holder: GroupChatMessageAdapter.ChatMessageViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val options = PopupChatOptionsBinding.inflate(LayoutInflater.from(view.context))
        // The popup sizes itself to its content and is created focusable.
        val window = PopupWindow(options.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        options.tvOptionOne.setText(R.string.PIN)
        options.tvOptionTwo.setText(R.string.DELETE)
        options.tvOptionThree.setText(R.string.MAIN_STAGE)
        options.layoutOptionOne.setOnClickListener(FieldClickListener(holder, adapter, "PIN", window))
        options.layoutOptionTwo.setOnClickListener(FieldClickListener(holder, adapter, "DELETE", window))
        // The row position is read when this option is tapped, not when the menu opened, so it
        // follows the row if the list has changed since. The popup is dismissed before the adapter
        // shows the next choices.
        options.layoutOptionThree.setOnClickListener {
            window.dismiss()
            adapter.showMainStageOptions(holder.absoluteAdapterPosition)
        }
        window.showAsDropDown(view)
    }
}
