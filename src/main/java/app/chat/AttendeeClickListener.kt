/*
 * Handles two kinds of taps for the lounge chat screen, chosen by actionId. Action 0 opens the
 * attendee list dialog for the fragment's pinned user and briefly blocks the attendees button. Any
 * other action discards the chosen GIF preview and decides from the typed text whether the send
 * button should stay visible.
 */
package app.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.adapters.GroupChatMessageAdapter
import app.adapters.ImageEnableRunnable
import app.reception.AttendeeListDialogFragment

internal class AttendeeClickListener(
    private val fragment: LoungeChatFragment,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val bundle = Bundle()
                // The dialog reads the pinned user from its arguments under the key "AttendeeId";
                // the bundle is attached after the factory call, so these arguments replace any
                // the factory set.
                bundle.putString("AttendeeId", fragment.pinnedUserId)
                val attendeeListDialogFragment = AttendeeListDialogFragment.newInstance(
                    0,
                    LoungeChatFragment::class.java.simpleName,
                    "",
                )
                // Dialog events go to a new GroupChatMessageAdapter.AttendeeDialogListener, not
                // back to this fragment.
                attendeeListDialogFragment.listener = GroupChatMessageAdapter.AttendeeDialogListener()
                attendeeListDialogFragment.arguments = bundle
                attendeeListDialogFragment.show(
                    fragment.requireActivity().supportFragmentManager,
                    AttendeeListDialogFragment.TAG,
                )
                // The button is disabled so repeat taps cannot stack dialogs. ImageEnableRunnable is
                // posted on the main thread 500 ms later.
                fragment.binding.ivAttendees.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(ImageEnableRunnable(fragment.binding.ivAttendees, 1), 500)
            }
            else -> {
                // Clearing the media also matters for sending, since the send path checks
                // gifView.media for an id.
                fragment.binding.gifView.setMedia(null)
                fragment.binding.gifPreviewLayout.visibility = View.GONE
                // Null text counts as length 0, and trimming means whitespace-only text hides the
                // button: "  hi " gives 2 and shows it, while "   " gives 0 and hides it.
                if ((fragment.binding.etMessage.text?.toString()?.trim()?.length ?: 0) > 0) {
                    fragment.binding.ivSend.visibility = View.VISIBLE
                } else {
                    fragment.binding.ivSend.visibility = View.GONE
                }
            }
        }
    }
}
